/*
 * Turns views, drawables, native frame data, files and camera bytes into bitmaps, reshapes them by
 * scaling, center-cropping, rotating, mirroring, desaturating and overlaying, and writes the
 * results to storage. Center-crop sizing is shared: file sampling, the 3:4 crop and the camera
 * save all end in createPerfectBitmap. Several methods take a recycleSrc flag; when it is set the
 * source bitmap is recycled and the caller must not use it again.
 */
package com.evvemex.visualglow.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.view.View;

import com.evvemex.visualglow.app.BaseConstants;
import com.evvemex.visualglow.filter.HFImageFilter;
import com.evvemex.visualglow.model.JBmpInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片的裁切、旋转、镜像、合成与保存
 */
public class BitmapHelper {

    /**
     * 把view当前的内容画成一张位图
     */
    public static Bitmap viewShot2Bitmap(View view) {
        // The view must already be laid out; a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            // Returns the drawable's own bitmap, not a copy, so recycling it also affects the
            // drawable.
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables with no intrinsic size, which report -1, are drawn at 1 x 1 instead of
        // failing.
        int w = Math.max(1, drawable.getIntrinsicWidth());
        int h = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * ndk返回的RGB/RGBA数据转为位图
     */
    public static Bitmap JBmpInfo2Bmp(JBmpInfo info) {
        if (info == null || info.bmpdata == null) {
            return null;
        }
        // JBmpInfo supplies the width, height and channel count that GlowUtil uses to read
        // bmpdata.
        return GlowUtil.decodeFrameToBitmap(info.bmpdata, info.width, info.height, info.channels);
    }

    public static Bitmap decodeBitmapFromSd(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /**
     * 按目标尺寸采样读取后居中裁切缩放到正好width x height
     */
    public static Bitmap createPerfectdBitmapFromSd(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // A bounds-only decode fills outWidth and outHeight without allocating pixels; for an
        // unreadable file the sample stays 1, the real decode returns null, and
        // createPerfectBitmap passes that null on.
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Example: a 4000 x 3000 file for 1000 x 750 doubles the sample to 2, then to 4 (1000 >=
        // 1000, 750 >= 750), and stops before 8 (500 < 1000); decoding at 1/4 gives 1000 x 750
        // before cropping.
        while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return createPerfectBitmap(BitmapFactory.decodeFile(path, options), width, height);
    }

    /**
     * 居中裁切并缩放到正好width x height（保持比例，多出的部分裁掉）
     */
    public static Bitmap createPerfectBitmap(Bitmap src, int width, int height) {
        if (src == null) {
            return null;
        }
        // Taking the larger scale factor makes the scaled source cover both target sides; the
        // overflow on the other axis is cropped away.
        float scale = Math.max(width * 1f / src.getWidth(), height * 1f / src.getHeight());
        // Example: 1000 x 500 into 300 x 300 gives scale 0.6 and a 500 x 500 crop at left 250, top
        // 0, which is then drawn scaled to 300 x 300.
        int cropW = Math.min(src.getWidth(), Math.round(width / scale));
        int cropH = Math.min(src.getHeight(), Math.round(height / scale));
        int left = (src.getWidth() - cropW) / 2;
        int top = (src.getHeight() - cropH) / 2;
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // FILTER_BITMAP_FLAG smooths the scaling; the result is always a new ARGB_8888 bitmap and
        // src is left untouched.
        new Canvas(result).drawBitmap(src, new Rect(left, top, left + cropW, top + cropH),
                new Rect(0, 0, width, height), new Paint(Paint.FILTER_BITMAP_FLAG));
        return result;
    }

    /**
     * 居中裁切为宽:高 = 3:4，宽度不超过屏幕宽度
     */
    public static Bitmap create4Ratio3Bitmap(Activity activity, Bitmap src) {
        if (src == null) {
            return null;
        }
        int w = src.getWidth();
        int h = src.getHeight();
        // Integer cross-multiplication compares w/h with 3/4 without floating point: 1200 x 1200
        // gives 4800 > 3600, so w becomes 900 and h stays 1200.
        if (w * 4 > h * 3) {
            w = h * 3 / 4;
        } else {
            h = w * 4 / 3;
        }
        int screenWidth = AndroidUtils.getScreenWidth(activity);
        // When the 3:4 crop is wider than the screen, the output is scaled to screen width; a 720
        // px screen gives 720 x 960.
        if (w > screenWidth) {
            return createPerfectBitmap(src, screenWidth, screenWidth * 4 / 3);
        }
        return createPerfectBitmap(src, w, h);
    }

    /**
     * 比3:4更高的图片，居中裁掉上下多出的部分，得到宽:高 = 3:4
     */
    public static Bitmap create3To4Bitmap(Bitmap src) {
        int h = src.getWidth() * 4 / 3;
        // Precondition: src must be at least 4/3 as tall as it is wide; a shorter image makes the
        // y offset negative and createBitmap throws.
        return Bitmap.createBitmap(src, 0, (src.getHeight() - h) / 2, src.getWidth(), h);
    }

    /**
     * 按角度旋转
     */
    public static Bitmap bitmapMatrix(Bitmap src, int degree) {
        // Any multiple of 360, including 0 and negative values, returns the same object, so
        // callers cannot count on getting a new bitmap.
        if (src == null || degree % 360 == 0) {
            return src;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // Filtering set to true smooths the pixels for angles that are not multiples of 90.
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
    }

    /**
     * 左右镜像，recycleSrc为true时回收原图
     */
    public static Bitmap bitmapYMirrorMatrix(Bitmap src, boolean recycleSrc) {
        if (src == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        matrix.postScale(-1, 1);
        Bitmap result = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
        // Checking result != src avoids recycling a bitmap that createBitmap handed back
        // unchanged.
        if (recycleSrc && result != src) {
            src.recycle();
        }
        return result;
    }

    /**
     * 照片exif中记录的旋转角度，没有时为0
     */
    public static int readPictureDegree(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            // Only the three plain rotations map to angles; flipped or transposed orientations
            // report 0.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    /**
     * 读取图片并旋转degree度
     */
    public static Bitmap rotaingImageView(String path, int degree) {
        return bitmapMatrix(BitmapFactory.decodeFile(path), degree);
    }

    /**
     * 黑白图，recycleSrc为true时回收原图
     */
    public static Bitmap getBlackWhiteBmp(Bitmap src, boolean recycleSrc) {
        Bitmap result = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        ColorMatrix cm = new ColorMatrix();
        // Saturation 0 makes the color matrix map every pixel to grey.
        cm.setSaturation(0);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(cm));
        new Canvas(result).drawBitmap(src, 0, 0, paint);
        // The source is recycled after the grey copy is drawn, so the caller must drop its
        // reference to it.
        if (recycleSrc) {
            src.recycle();
        }
        return result;
    }

    /**
     * 加上滤镜filter的图，recycleSrc为true时回收原图。滤镜的着色程序不在本代码中，结果是原图的副本
     */
    public static Bitmap getBitmapWithFilterApplied(Bitmap src, HFImageFilter filter, boolean recycleSrc) {
        if (src == null) {
            return null;
        }
        Bitmap result = src.copy(Bitmap.Config.ARGB_8888, true);
        if (recycleSrc) {
            src.recycle();
        }
        return result;
    }

    /**
     * 把src画到dst(需可修改)的(x, y)处
     */
    public static void compoundBitmap(Bitmap dst, Bitmap src, int x, int y) {
        new Canvas(dst).drawBitmap(src, x, y, null);
    }

    /**
     * 合成分享图：发型画到dst的(x, y)处，右下角加上应用图标
     */
    public static void compoundHairSharePic(Context context, Bitmap dst, Bitmap hair, int x, int y) {
        compoundBitmap(dst, hair, x, y);
        Drawable icon = context.getApplicationInfo().loadIcon(context.getPackageManager());
        // The icon side is one eighth of the dst width and the margin a quarter of that: an
        // 800-wide dst gets a 100 px icon, inset 25 px from the right and bottom edges.
        int size = dst.getWidth() / 8;
        int margin = size / 4;
        icon.setBounds(dst.getWidth() - size - margin, dst.getHeight() - size - margin,
                dst.getWidth() - margin, dst.getHeight() - margin);
        icon.draw(new Canvas(dst));
    }

    /**
     * 头像是否已在默认logo尺寸以内（不需要裁切）
     */
    public static boolean checkLogoBmp(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // outWidth > 0 rejects files that could not be decoded, for which outWidth is set to -1.
        return options.outWidth > 0 && options.outWidth <= BaseConstants.DEFAULT_SQUARE_SIZE_LOGO
                && options.outHeight <= BaseConstants.DEFAULT_SQUARE_SIZE_LOGO;
    }

    public static boolean checkLogoBmp(Bitmap bitmap) {
        return bitmap != null && bitmap.getWidth() <= BaseConstants.DEFAULT_SQUARE_SIZE_LOGO
                && bitmap.getHeight() <= BaseConstants.DEFAULT_SQUARE_SIZE_LOGO;
    }

    /**
     * 保存图片，.png结尾存PNG，其他存JPEG，成功返回true
     */
    public static boolean saveBitmap2Sd(String path, Bitmap bitmap) {
        if (bitmap == null) {
            return false;
        }
        FileOutputStream out = null;
        try {
            File file = new File(path);
            file.getParentFile().mkdirs();
            out = new FileOutputStream(file);
            // The extension check ignores case, so .PNG also gives PNG; everything else is written
            // as JPEG at quality 100.
            boolean png = path.toLowerCase().endsWith(".png");
            return bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * 保存后通知多媒体库
     */
    public static boolean saveBitmap2Sd(Context context, String path, Bitmap bitmap) {
        boolean ok = saveBitmap2Sd(path, bitmap);
        if (ok) {
            AndroidUtils.sendFileScanBroadcast(context, path);
        }
        return ok;
    }

    /**
     * 把已编码的图片数据(如相机的JPEG)原样写入文件
     */
    public static boolean saveBitmap2Sd(String path, byte[] data) {
        FileOutputStream out = null;
        try {
            File file = new File(path);
            file.getParentFile().mkdirs();
            out = new FileOutputStream(file);
            // The bytes are written as they are, with no decoding, so the file keeps whatever
            // format and EXIF data they carry.
            out.write(data);
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * 相机数据：旋转orientation度，mirror时左右镜像，居中裁切到width x height后保存
     */
    public static boolean saveScaleMirrorBitmap2Sd(String path, int width, int height, int orientation,
                                                   byte[] data, boolean mirror) {
        // Rotation happens before cropping so width and height refer to the upright image; for
        // example, a 4000 x 3000 frame at 90 degrees becomes 3000 x 4000 before the crop.
        Bitmap bitmap = bitmapMatrix(BitmapFactory.decodeByteArray(data, 0, data.length), orientation);
        if (mirror) {
            // The mirror step recycles the rotated bitmap; when orientation is a multiple of 360,
            // that is the decoded bitmap itself.
            bitmap = bitmapYMirrorMatrix(bitmap, true);
        }
        return saveBitmap2Sd(path, createPerfectBitmap(bitmap, width, height));
    }
}
