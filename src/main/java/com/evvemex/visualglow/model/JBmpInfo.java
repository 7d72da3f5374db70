/*
 * Raw image holder with width, height, channel count and a byte buffer that the constructor leaves
 * null. The log line reports w*h*c as the size; for example, 100×50×4 gives 20000.
 */
package com.evvemex.visualglow.model;

import android.util.Log;

public class JBmpInfo {
	public byte[] bmpdata;// 图片数据
	public int width;// 宽
	public int height;// 高
	public int channels;

    public JBmpInfo(int w, int h, int c) {
        Log.i("BmpInfo", "w:" + w + " h:" + h + " c:" + c
			+ " size:" + w * h * c);
        bmpdata = null;
        width = w;
        height = h;
        channels = c;
    }
}
