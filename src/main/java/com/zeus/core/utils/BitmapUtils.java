/*
 * Static helpers that make Bitmaps from a view's current drawing, a file path, a region of the GL
 * framebuffer or QR content, plus one that encodes a Bitmap to bytes. The methods keep no state
 * and do not call each other.
 */
package com.zeus.core.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.ByteArrayOutputStream;
import java.nio.IntBuffer;
import java.util.HashMap;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;

/**
 * Description:Bitmap的生成与转换
 */
public class BitmapUtils {

    /**
     * View当前的样子画成Bitmap
     */
    public static Bitmap view2Bitmap(View view) {
        // Clamps to 1 so that a view not yet laid out, with size 0, still gives a valid 1×1
        // bitmap, since createBitmap rejects a size of 0.
        int width = Math.max(view.getWidth(), 1);
        int height = Math.max(view.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static Bitmap getBitmap(String path) {
        return BitmapFactory.decodeFile(path);
    }

    public static byte[] bitmap2Bytes(Bitmap bitmap, Bitmap.CompressFormat format) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 100 is the highest; lossless formats such as PNG ignore it.
        bitmap.compress(format, 100, out);
        return out.toByteArray();
    }

    /**
     * 读取GL帧缓冲区中的区域；GL的行从下往上、像素为RGBA，转成Bitmap的ARGB并上下翻转
     */
    public static Bitmap createBitmapFromGLSurface(int x, int y, int w, int h, GL10 gl) {
        int[] buffer = new int[w * h];
        int[] pixels = new int[w * h];
        IntBuffer intBuffer = IntBuffer.wrap(buffer);
        intBuffer.position(0);
        // Reads w×h RGBA bytes straight into the int array behind intBuffer.
        gl.glReadPixels(x, y, w, h, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, intBuffer);
        for (int row = 0; row < h; row++) {
            for (int col = 0; col < w; col++) {
                int pixel = buffer[row * w + col];
                // Red sits in the low byte and blue in bits 16–23. The two are swapped while alpha
                // and green stay in place, so 0x80112233 becomes 0x80332211.
                int blue = (pixel >> 16) & 0xff;
                int red = (pixel << 16) & 0x00ff0000;
                // GL row 0 is the bottom one, so it goes to bitmap row h-1.
                pixels[(h - row - 1) * w + col] = (pixel & 0xff00ff00) | red | blue;
            }
        }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }

    /**
     * 生成黑白二维码，内容为空或编码失败时返回null
     */
    public static Bitmap createQRCode(String content, int width, int height) {
        if (content == null || content.isEmpty() || width <= 0 || height <= 0) {
            return null;
        }
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            // Leaves a quiet zone one module wide around the code.
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            int[] pixels = new int[width * height];
            for (int row = 0; row < height; row++) {
                for (int col = 0; col < width; col++) {
                    // BitMatrix.get takes (x, y), so col comes before row.
                    pixels[row * width + col] = matrix.get(col, row) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        } catch (WriterException e) {
            return null;
        }
    }
}
