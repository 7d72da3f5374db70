/*
 * Builds and shows the app's dialogs with one call each, passing texts, images and listeners into
 * the dialog before showing it. Most dialogs are fragments shown through the support
 * FragmentManager, which requires the Context to be a FragmentActivity. The telephone,
 * save-pictures and choose dialogs instead take an Activity in their constructor and show
 * themselves.
 */
package com.evvemex.visualglow.utils;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.bean.SubbranchBean;
import com.evvemex.visualglow.dialog.ChooseAlbumDialog;
import com.evvemex.visualglow.dialog.ChooseDialog;
import com.evvemex.visualglow.dialog.ConfirmDialog;
import com.evvemex.visualglow.dialog.NoticeDialog;
import com.evvemex.visualglow.dialog.OnDialogConfirmListener;
import com.evvemex.visualglow.dialog.RegisterSuccessDialog;
import com.evvemex.visualglow.dialog.SavePicsDialog;
import com.evvemex.visualglow.dialog.TelephoneDialog;
import com.evvemex.visualglow.ui.dialog2.TipsDialog;
import com.evvemex.visualglow.ui.dialog2.WaitDialog;

/****************************************
 * 功能说明: 窗口工具类
 ******************************************/
public class MessageHelper {

    /**
     * Returns the dialog so the caller can close it later. The cast throws ClassCastException when
     * context is not a FragmentActivity.
     */
    public static WaitDialog showWaitDialog(Context context) {
        WaitDialog wd = new WaitDialog();
        wd.show(((FragmentActivity) context).getSupportFragmentManager(), "WaitDialog");
        return wd;
    }

    public static WaitDialog showWaitDialog(Context context, String notice) {
        WaitDialog wd = new WaitDialog();
        wd.setNotice(notice);
        wd.show(((FragmentActivity) context).getSupportFragmentManager(), "WaitDialog");
        return wd;
    }
    
    /**
     * Every tips dialog built here gets the icon_dialog_takepic image, while the one-argument
     * overload below sets nothing and relies on TipsDialog's defaults. Both use the tag Loading.
     */
    public static void showTips(Context context, String notice, String buttonStr) {
        TipsDialog tdg = new TipsDialog();
        tdg.setNotice(notice);
        tdg.setImg(R.drawable.icon_dialog_takepic);
        tdg.setPositiveText(buttonStr);
        tdg.show(((FragmentActivity) context).getSupportFragmentManager(), "Loading");
    }
    
    public static void showTips(Context context) {
        TipsDialog tdg = new TipsDialog();
        tdg.show(((FragmentActivity) context).getSupportFragmentManager(), "Loading");
    }

    public static void showNotice(Context context, String notice) {
        NoticeDialog nd = new NoticeDialog();
        nd.setNotice(notice);
        nd.show(((FragmentActivity) context).getSupportFragmentManager(), "Notice");
    }

    /**
     * The listener is set before setNotice and show, so it is in place when the dialog appears.
     */
    public static void showNotice(Context context, String notice, OnDialogConfirmListener ondocl) {
        NoticeDialog nd = new NoticeDialog();
        nd.setOnDialogConfirmListener(ondocl);
        nd.setNotice(notice);
        nd.show(((FragmentActivity) context).getSupportFragmentManager(), "Notice");
    }

    /**
     * confirmInfo is a string resource id resolved with context.getString, so an id that does not
     * exist throws Resources.NotFoundException.
     */
    public static void showConfirm(Context context, int confirmInfo, OnDialogConfirmListener ondcl) {
        ConfirmDialog confirmDialog = new ConfirmDialog();
        String info = context.getString(confirmInfo);
        confirmDialog.setConfirmInfo(info);
        confirmDialog.setOnDialogConfirmListener(ondcl);
        confirmDialog.show(((FragmentActivity) context).getSupportFragmentManager(), "confirm");
    }

    /**
     * Takes a FragmentActivity directly, so no cast is needed; the SubbranchBean and the click
     * listener are handed over before show.
     */
    public static void showRegisterSuccess(FragmentActivity activity, SubbranchBean bean, View.OnClickListener listener) {
        RegisterSuccessDialog rsd = new RegisterSuccessDialog();
        rsd.setSubbranchInfo(bean);
        rsd.setOnClickListener(listener);
        rsd.show(activity.getSupportFragmentManager(), "showRegisterSuccess");
    }

    /**
     * Unlike the fragment dialogs, this one is built with the Activity and shown with its own
     * show(), with no FragmentManager tag.
     */
    public static void showTelephoneDiaolog(Activity context, String title, TelephoneDialog.OnTelephoneListener ot) {
        TelephoneDialog telephone = new TelephoneDialog(context, title, ot);
        telephone.show();
    }

    public static void showSavePicsDiaolog(Activity context, SavePicsDialog.OnSavePicsListener os) {
        SavePicsDialog savePics = new SavePicsDialog(context, os);
        savePics.show();
    }

    public static void showChooseDialog(Activity context, String[] items, ChooseDialog.OnChoseListener ocl) {
        ChooseDialog cd = new ChooseDialog(context, items, ocl);
        cd.show();
    }

    public static void showChooseAlbumDialog(Context context, View.OnClickListener listener) {
        ChooseAlbumDialog cad = new ChooseAlbumDialog();
        cad.setListener(listener);
        cad.show(((FragmentActivity) context).getSupportFragmentManager(), "Album");
    }
}
