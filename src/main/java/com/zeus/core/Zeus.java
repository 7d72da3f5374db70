/*
 * A static entry point over ZeusConfigurator's key-value store. init stores the Application, the
 * bug collector and the debug flag, and the getters cast values back out by key. The toast methods
 * and onBug read the stored Application or collector, so init must have run before they are
 * called. The class also builds WeChat API objects from the stored app id, turns exceptions into
 * Bug records for the collector, and shows toasts through Toasty.
 */
package com.zeus.core;

import android.app.Activity;
import android.app.Application;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.widget.Toast;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zeus.core.config.Bug;
import com.zeus.core.config.BugCollect;
import com.zeus.core.config.ZeusConfigKeys;
import com.zeus.core.config.ZeusConfigurator;
import com.zeus.core.toast.Toasty;
import com.zeus.core.utils.DateHelper;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;

/**
 * 静态门面模式,中转类
 */

public final class Zeus {

    /**
     * Returns the configurator instance so that further setup can be done on it.
     */
    public static final ZeusConfigurator init(Application application, BugCollect collect, boolean isDebug) {
        ZeusConfigurator.getInstance().getZeusConfigs().put(ZeusConfigKeys.APPLICATION, application);
        ZeusConfigurator.getInstance().getZeusConfigs().put(ZeusConfigKeys.BUG, collect);
        ZeusConfigurator.getInstance().getZeusConfigs().put(ZeusConfigKeys.DEBUG_MODEL, isDebug);
        return ZeusConfigurator.getInstance();
    }

    public static final Application getApp() {
        return (Application) getConfig(ZeusConfigKeys.APPLICATION);
    }

    public static final Boolean isDebugModel() {
        return (boolean) getConfig(ZeusConfigKeys.DEBUG_MODEL);
    }

    public static final long getClickIntervalTime() {
        return (long) getConfig(ZeusConfigKeys.CLICK_INTERVAL_TIME);
    }

    public static final String getApiHost() {
        // The debug flag stored at init decides which host is returned; for example, init with
        // isDebug true yields DEBUG_HOST.
        if (isDebugModel()) {
            return (String) getConfig(ZeusConfigKeys.DEBUG_HOST);
        } else {
            return (String) getConfig(ZeusConfigKeys.RELEASE_HOST);
        }
    }

    public static final String getAppClient() {
        return (String) getConfig(ZeusConfigKeys.APP_CLIENT);
    }

    public static final String getWxAppId() {
        return (String) getConfig(ZeusConfigKeys.WX_APP_ID);
    }

    public static final String getWxAppSecret() {
        return (String) getConfig(ZeusConfigKeys.WX_APP_SECRET);
    }

    public static final IWXAPI getIWXAPI(Activity activity) {
        // Unlike WXEntryActivity, this also registers the app id with the SDK, and it builds a new
        // object on every call.
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(activity, getWxAppId(), true);
        iwxapi.registerApp(getWxAppId());
        return iwxapi;
    }

    public static final void onBug(Class clazz, Exception e) {
        // Nothing happens when either argument is null. Otherwise a generic error toast is shown
        // and the Bug record goes to the collector stored at init.
        if (e != null && clazz != null) {
            toast(R.string.zeus_tips_error);
            ((BugCollect) getConfig(ZeusConfigKeys.BUG)).onBug(getExceptionInfo(clazz, e));
        }
    }

    /**
     * The record contains a formatted timestamp, the class name as the error site, and a log made
     * of e's stack trace followed by the trace of each cause in its chain.
     */
    public static final Bug getExceptionInfo(Class clazz, Exception e) {
        Bug bug = new Bug();
        bug.setTime(DateHelper.getFullTime(System.currentTimeMillis()));
        bug.setError_site(clazz.getName());
        Writer writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        e.printStackTrace(printWriter);
        Throwable cause = e.getCause();
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        bug.setError_log(writer.toString());
        printWriter.close();
        return bug;
    }

    public static final void setConfig(Object key, Object value) {
        ZeusConfigurator.getInstance().getZeusConfigs().put(key, value);
    }

    @SuppressWarnings(value = {"unchecked"})
    public static final <T> T getConfig(Object key) {
        return (T) ZeusConfigurator.getInstance().getConfiguration(key);
    }

    public static final void removeConfig(Object key) {
        ZeusConfigurator.getInstance().getZeusConfigs().remove(key);
    }

    public static final void toast(CharSequence msg) {
        Toasty.normal(getApp(), msg, Toast.LENGTH_SHORT).show();
    }

    public static final void toast(@StringRes int res) {
        Toasty.normal(getApp(), getApp().getString(res), Toast.LENGTH_SHORT).show();
    }

    public static final void toast(CharSequence msg, @DrawableRes int res) {
        // This overload shows the given drawable resource as the toast's icon.
        Toasty.normal(getApp(), msg, getApp().getResources().getDrawable(res)).show();
    }
}
