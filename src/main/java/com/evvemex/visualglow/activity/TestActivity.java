/*
 * A test screen that loads one PNG from the directory given by
 * FileHelper.getHairsExternalFilesDir, shows it, and lets three buttons redraw it through a
 * different Android color filter each. The filters are a 4x5 ColorMatrix filled from text fields,
 * a LightingColorFilter, and a PorterDuffColorFilter with a blend mode chosen by number. Clicks
 * reach singleClick, which uses the view id to pick the matching process method. Every process
 * method paints mBitmap onto a new bitmap of the same size and shows that result, so mBitmap stays
 * the unfiltered source and filters never build on each other.
 */
package com.evvemex.visualglow.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.annotation.InjectRes;
import com.evvemex.visualglow.annotation.OnClick;
import com.evvemex.visualglow.base.BaseActivity;
import com.evvemex.visualglow.utils.BitmapHelper;
import com.evvemex.visualglow.utils.FileHelper;
import com.evvemex.visualglow.utils.ToastHelper;

import java.io.File;

/**
 * 测试专用界面
 */
@InjectRes(R.layout.activity_test)
public class TestActivity extends BaseActivity {


    //----------------矩阵设置颜色值-------------------------
    //矩阵4x5参数
    private EditText et_row_1_column_1;
    /**
     * The fields are named by the row and column of the matrix grid. processColorMatrix reads only
     * columns 1 to 5 of each row, in row-major order, into its 20-element array.
     */
    private EditText et_row_1_column_2;
    private EditText et_row_1_column_3;
    private EditText et_row_1_column_4;
    private EditText et_row_1_column_5;
    private EditText et_row_1_column_6;
    private EditText et_row_2_column_1;
    private EditText et_row_2_column_2;
    private EditText et_row_2_column_3;
    private EditText et_row_2_column_4;
    private EditText et_row_2_column_5;
    private EditText et_row_2_column_6;
    private EditText et_row_3_column_1;
    private EditText et_row_3_column_2;
    private EditText et_row_3_column_3;
    private EditText et_row_3_column_4;
    private EditText et_row_3_column_5;
    private EditText et_row_3_column_6;
    private EditText et_row_4_column_1;
    private EditText et_row_4_column_2;
    private EditText et_row_4_column_3;
    private EditText et_row_4_column_4;
    private EditText et_row_4_column_5;
    private EditText et_row_4_column_6;

    /**
     * Pressing this button runs processColorMatrix through singleClick.
     */
    @OnClick
    private Button btn;

    //------------------lightColor设置颜色值-----------------
    //lightColor参数
    private EditText et_r;
    private EditText et_g;
    private EditText et_b;

    @OnClick
    private Button btn_light;

    //------------------changeColor设置颜色值----------------
    //changeColor参数
    private EditText et_porter_r;
    private EditText et_porter_g;
    private EditText et_porter_b;
    /**
     * Holds a number from 1 to 18 that processPorterMatrix maps to a PorterDuff.Mode. Any other
     * integer falls back to DARKEN.
     */
    private EditText et_porter_mode;

    @OnClick
    private Button btn_porter;

    private ImageView iv;
    /**
     * The unfiltered source image, decoded once in onCreateFinish. The process methods only read
     * its pixels and size, so it is never changed.
     */
    private Bitmap mBitmap;

    @Override
    protected void onCreateFinish() {
        ToastHelper.init(mAppContext);
        // BitmapFactory.decodeFile returns null when the file is missing or cannot be decoded.
        // Every process method calls mBitmap.getWidth(), so the buttons depend on this file being
        // present.
        mBitmap = BitmapFactory.decodeFile(FileHelper.getHairsExternalFilesDir(mAppContext)
                + File.separator + "jf_21nv_x293y411w335.png");
        iv.setImageBitmap(mBitmap);
    }

    /**
     * 颜色矩阵处理（4x5矩阵）
     */
    private void processColorMatrix() {
        // Drawing into a new ARGB_8888 bitmap of the source's size leaves mBitmap untouched and
        // keeps an alpha channel for the filtered pixels.
        final Bitmap result = Bitmap.createBitmap(mBitmap.getWidth(), mBitmap.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(result);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        ColorMatrix mColorMatrix = new ColorMatrix();

        // Android reads this array as a 4x5 matrix in row-major order. The rows give the new R, G,
        // B and A; the columns weight the old R, G, B and A and add a constant offset. For
        // example, row 1 = 1, 0, 0, 0, 20 makes each new red value equal old red plus 20, clamped
        // to 0..255.
        float[] mmm = new float[20];
        // Float.parseFloat throws NumberFormatException for an empty or non-numeric field, which
        // stops the whole method before anything is drawn.
        mmm[0] = Float.parseFloat(et_row_1_column_1.getText().toString().trim());
        mmm[1] = Float.parseFloat(et_row_1_column_2.getText().toString().trim());
        mmm[2] = Float.parseFloat(et_row_1_column_3.getText().toString().trim());
        mmm[3] = Float.parseFloat(et_row_1_column_4.getText().toString().trim());
        mmm[4] = Float.parseFloat(et_row_1_column_5.getText().toString().trim());
        mmm[5] = Float.parseFloat(et_row_2_column_1.getText().toString().trim());
        mmm[6] = Float.parseFloat(et_row_2_column_2.getText().toString().trim());
        mmm[7] = Float.parseFloat(et_row_2_column_3.getText().toString().trim());
        mmm[8] = Float.parseFloat(et_row_2_column_4.getText().toString().trim());
        mmm[9] = Float.parseFloat(et_row_2_column_5.getText().toString().trim());
        mmm[10] = Float.parseFloat(et_row_3_column_1.getText().toString().trim());
        mmm[11] = Float.parseFloat(et_row_3_column_2.getText().toString().trim());
        mmm[12] = Float.parseFloat(et_row_3_column_3.getText().toString().trim());
        mmm[13] = Float.parseFloat(et_row_3_column_4.getText().toString().trim());
        mmm[14] = Float.parseFloat(et_row_3_column_5.getText().toString().trim());
        mmm[15] = Float.parseFloat(et_row_4_column_1.getText().toString().trim());
        mmm[16] = Float.parseFloat(et_row_4_column_2.getText().toString().trim());
        mmm[17] = Float.parseFloat(et_row_4_column_3.getText().toString().trim());
        mmm[18] = Float.parseFloat(et_row_4_column_4.getText().toString().trim());
        mmm[19] = Float.parseFloat(et_row_4_column_5.getText().toString().trim());

        // 对角线上的缩放值固定覆盖输入值
        mmm[0] = 1.7f;
        mmm[6] = 1.53f;
        mmm[12] = 1.078f;
        mmm[18] = 1.0f;
        mColorMatrix.set(mmm);
        // Drawing through this paint applies the matrix to every pixel of mBitmap as it is drawn
        // into result.
        paint.setColorFilter(new ColorMatrixColorFilter(mColorMatrix));
        canvas.drawBitmap(mBitmap, 0, 0, paint);

        // Only this path hands its output to BitmapHelper.saveBitmap2Sd. It targets result1.png in
        // the shared Pictures directory, using the same name on every press.
        BitmapHelper.saveBitmap2Sd(mAppContext,
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath()
                        + File.separator + "result1.png", result);
        iv.setImageBitmap(result);
    }

    /**
     * LightingColorFilter.LightingColorFilter(int mul, int add)
     */
    private void processLightMatrix() {

        Bitmap result = Bitmap.createBitmap(mBitmap.getWidth(), mBitmap.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(result);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // Integer.parseInt throws NumberFormatException on empty or non-numeric text in any of
        // these three fields, which ends the method before drawing.
        int r = Integer.parseInt(et_r.getText().toString().trim());
        int g = Integer.parseInt(et_g.getText().toString().trim());
        int b = Integer.parseInt(et_b.getText().toString().trim());
        int result_light = r * 16 * 16 * 16 * 16 + g * 16 * 16 + b;

        // LightingColorFilter multiplies each pixel's R, G and B by the matching channel of the
        // first argument divided by 255. It then adds the matching channel of the second argument,
        // clamping at 255, and leaves alpha as it is.
        paint.setColorFilter(new LightingColorFilter(293634176, 14599306));
        canvas.drawBitmap(mBitmap, 0, 0, paint);
        // Unlike processColorMatrix, this result is only shown, not saved.
        iv.setImageBitmap(result);
    }

    /**
     * PorterDuffColorFilter.PorterDuffColorFilter(int color, PorterDuff.Mode mode)
     */
    private void processPorterMatrix() {
        Bitmap result = Bitmap.createBitmap(mBitmap.getWidth(), mBitmap.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(result);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        int pr = Integer.parseInt(et_porter_r.getText().toString().trim());
        int pg = Integer.parseInt(et_porter_g.getText().toString().trim());
        int pb = Integer.parseInt(et_porter_b.getText().toString().trim());

        int result_porter = (int) (Math.pow(16, 6) + pr * Math.pow(16, 4) + pg * Math.pow(16, 2) + pb);
        PorterDuff.Mode porterMode;
        // Maps the typed number to a blend mode; for example, 10 gives MULTIPLY and 18 gives XOR.
        // 0, 19 or a negative number reach the default and give DARKEN, while non-numeric text
        // throws NumberFormatException.
        switch (Integer.parseInt(et_porter_mode.getText().toString().trim())) {
            case 1:
                porterMode = PorterDuff.Mode.ADD;
                break;
            case 2:
                porterMode = PorterDuff.Mode.CLEAR;
                break;
            case 3:
                porterMode = PorterDuff.Mode.DARKEN;
                break;
            case 4:
                porterMode = PorterDuff.Mode.DST;
                break;
            case 5:
                porterMode = PorterDuff.Mode.DST_ATOP;
                break;
            case 6:
                porterMode = PorterDuff.Mode.DST_IN;
                break;
            case 7:
                porterMode = PorterDuff.Mode.DST_OUT;
                break;
            case 8:
                porterMode = PorterDuff.Mode.DST_OVER;
                break;
            case 9:
                porterMode = PorterDuff.Mode.LIGHTEN;
                break;
            case 10:
                porterMode = PorterDuff.Mode.MULTIPLY;
                break;
            case 11:
                porterMode = PorterDuff.Mode.OVERLAY;
                break;
            case 12:
                porterMode = PorterDuff.Mode.SCREEN;
                break;
            case 13:
                porterMode = PorterDuff.Mode.SRC;
                break;
            case 14:
                porterMode = PorterDuff.Mode.SRC_ATOP;
                break;
            case 15:
                porterMode = PorterDuff.Mode.SRC_IN;
                break;
            case 16:
                porterMode = PorterDuff.Mode.SRC_OUT;
                break;
            case 17:
                porterMode = PorterDuff.Mode.SRC_OVER;
                break;
            case 18:
                porterMode = PorterDuff.Mode.XOR;
                break;
            default:
                porterMode = PorterDuff.Mode.DARKEN;
        }
        // PorterDuffColorFilter treats the given solid color as the source and each pixel of
        // mBitmap as the destination, and blends them with porterMode. CLEAR, for example, leaves
        // fully transparent pixels, and DST leaves the original pixels.
        paint.setColorFilter(new PorterDuffColorFilter(-8774132, porterMode));
        canvas.drawBitmap(mBitmap, 0, 0, paint);

        iv.setImageBitmap(result);
    }

    @Override
    public void singleClick(View v) {
        // Ids other than the three buttons fall through with no action.
        switch (v.getId()) {
            case R.id.btn:
                processColorMatrix();
                break;
            case R.id.btn_light:
                processLightMatrix();

                break;
            case R.id.btn_porter:
                processPorterMatrix();
                break;
        }
    }
}
