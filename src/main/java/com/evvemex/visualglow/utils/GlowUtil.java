/*
 * Loads hairstyle and poster images, decodes encrypted hairstyle images, fits a hairstyle onto a
 * detected face, and turns raw pixel bytes into bitmaps. Image loads check ACache first, keyed by
 * the image URL, and fall back to HttpClient downloads or a POST to /product/GetSecImg. Most
 * results are posted as EventBus events (GetHairEvent, PosterEvent, HairEvent, MatchHairEvent,
 * PoseHairEvent) rather than returned, so callers must be subscribed before they call. Cache
 * writes, decoding and face matching run as Runnables on ExecutorHelper. Face matching reads the
 * photo stored in Configurator under RESOUCE_BITMAP, so that photo must be set before matching.
 */
package com.evvemex.visualglow.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import com.evvemex.visualglow.app.ConfigKeys;
import com.evvemex.visualglow.app.Configurator;
import com.evvemex.visualglow.bean.DataResultBean;
import com.evvemex.visualglow.bean.EncryptedPicBean;
import com.evvemex.visualglow.bean.HairBean;
import com.evvemex.visualglow.bean.PicBean;
import com.evvemex.visualglow.bean.PoseHairBean;
import com.evvemex.visualglow.event.MatchHairEvent;
import com.evvemex.visualglow.event.PoseHairEvent;
import com.evvemex.visualglow.events.GetHairEvent;
import com.evvemex.visualglow.events.HairEvent;
import com.evvemex.visualglow.events.PosterEvent;
import com.evvemex.visualglow.http.HttpClient;
import com.evvemex.visualglow.http.HttpListener;
import com.evvemex.visualglow.model.JBmpInfo;
import com.evvemex.visualglow.model.MatchHairModel;
import com.evvemex.visualglow.utils.thread.ExecutorHelper;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.BinaryHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.zeus.core.logger.Logger;
import com.zeus.core.toast.ZeusToast;
import com.zeus.core.utils.SecurityUtils;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.nio.ByteBuffer;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class GlowUtil {

    /**
     * 获取对应的头发 数据
     *
     * @param is3d true取3D图，false取2D图
     */
    public static void getHair(final Context context, HairBean hairBean, boolean is3d, final int getCode) {
        // A null hairBean, a null picture or a failed download posts nothing, so a subscriber
        // waiting for a GetHairEvent does not hear back in those cases.
        if (hairBean != null) {
            PicBean picBean = null;
            if (is3d) {
                picBean = hairBean.getThreeD();
            } else {
                picBean = hairBean.getTwoD();
            }

            if (picBean != null) {
                final String url = picBean.getUrl();
                // On a cache hit the event is posted at once on the calling thread, and getCode is
                // passed back unchanged so subscribers can tell one request from another.
                final byte[] data = ACache.get(context).getAsBinary(url);
                if (data != null) {
                    EventBus.getDefault().post(new GetHairEvent(data, getCode));
                } else {
                    HttpClient.getCurrent().download(context, url, new BinaryHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
                            EventBus.getDefault().post(new GetHairEvent(binaryData, getCode));
                            // The event is posted before the cache write is queued, so subscribers
                            // do not wait on disk I/O; the next call for the same URL is then
                            // served from the cache.
                            AsyncSaveHairData(context, url, binaryData);
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, byte[] binaryData, Throwable error) {
                            Logger.log("onFailure........................................" + statusCode);

                        }
                    });
                }
            }

        }
    }

    /**
     * 获取海报图
     */
    public static void getPoster(final Context context, HairBean hairBean) {
        if (hairBean != null) {
            PicBean picBean = hairBean.getHb_pic();
            if (picBean != null) {
                final String url = picBean.getUrl();
                // Posters are cached as Bitmap objects rather than raw bytes, under the poster
                // URL.
                final Bitmap bitmap = ACache.get(context).getAsBitmap(url);
                if (bitmap != null) {
                    EventBus.getDefault().post(new PosterEvent(bitmap));
                } else {
                    HttpClient.getCurrent().download(context, url, new BinaryHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
                            // BitmapFactory returns null for bytes it cannot decode, and that
                            // result is posted and cached unchanged.
                            Bitmap data = BitmapFactory.decodeByteArray(binaryData, 0, binaryData.length);
                            EventBus.getDefault().post(new PosterEvent(data));
                            saveBitmap(context, url, data);
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, byte[] binaryData, Throwable error) {
                            Logger.log("onFailure........................................" + statusCode);
                        }
                    });
                }
            }
        }
    }

    /**
     * Runs the cache write on the executor so the download callback returns without waiting on
     * disk I/O.
     */
    private static void saveBitmap(final Context context, final String key, final Bitmap data) {
        ExecutorHelper.execute(new Runnable() {
            @Override
            public void run() {
                ACache.get(context).put(key, data);
            }
        });
    }

    /**
     * Byte-array counterpart of saveBitmap, used by getHair to cache downloaded hair data under
     * its URL.
     */
    public static void AsyncSaveHairData(final Context context, final String key, final byte[] data) {
        ExecutorHelper.execute(new Runnable() {
            @Override
            public void run() {
                ACache.get(context).put(key, data);
            }
        });
    }

    /**
     * 异步获取真实的发型数据
     */
    public static final void getRealHair(final Context context, final HairBean hairBean) {
        if (hairBean != null) {
            // The cache holds the still-encrypted EncryptedPicBean under the real_pic URL. A hit
            // is decoded with isSaveData false because it is already stored; getReal_pic() must
            // not be null here.
            Object object = ACache.get(context).getAsObject(hairBean.getReal_pic().getUrl());
            if (object != null && object instanceof EncryptedPicBean) {
                decodeHairData(context, (EncryptedPicBean) object, hairBean, false);
            } else {
                // The TypeToken carries the generic type DataResultBean<EncryptedPicBean> so
                // postData can deserialize the response into it.
                Type type = new TypeToken<DataResultBean<EncryptedPicBean>>() {
                }.getType();
                RequestParams params = new RequestParams();
                params.put("new_pic", hairBean.getReal_pic().getUrl());
                HttpClient.getCurrent().postData(context, "/product/GetSecImg", params, type, false, new HttpListener() {
                    @Override
                    public void onSuccess(Object result) {
                        DataResultBean<EncryptedPicBean> resultModel = (DataResultBean<EncryptedPicBean>) result;
                        final EncryptedPicBean bean = resultModel.getData();
                        if (bean != null) {
                            // A response with null data ends the request silently. Otherwise the
                            // bean is decoded and cached so the next call skips the network.
                            decodeHairData(context, bean, hairBean, true);
                        }
                    }
                });
            }
        }

    }

    /**
     * Rebuilds a Base64 string on a worker thread and posts it as a HairEvent bitmap. sub is split
     * on '|', and for each entry x of SALT the single character of main at SALT[x] is replaced by
     * segment x. For example, main "Ab", SALT {0} and sub "QQ" give "QQb". A longer segment shifts
     * later characters, so later SALT indices point into the already edited string. Any exception,
     * such as too few segments or bad Base64, shows a toast and posts no event.
     */
    private static void decodeHairData(final Context context, final EncryptedPicBean bean, final HairBean hairBean, final boolean isSaveData) {
        ExecutorHelper.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    StringBuilder builder = new StringBuilder(bean.getMain());
                    if (bean != null) {
                        // The pipe is escaped because split takes a regex, in which a bare | means
                        // alternation.
                        String[] salts = bean.getSub().split("\\|");
                        for (int x = 0; x < SALT.length; x++) {
                            int index = SALT[x];
                            String salt = salts[x];
                            builder.replace(index, index + 1, salt);
                        }
                        byte[] data = SecurityUtils.base64Decode(builder.toString());
                        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                        HairEvent hairEvent = new HairEvent();
                        hairEvent.setHairBitmap(bitmap);
                        EventBus.getDefault().post(hairEvent);
                        // The cache write comes after the post, so the subscriber gets the bitmap
                        // first.
                        if (isSaveData) {
                            ACache.get(context).put(hairBean.getReal_pic().getUrl(), bean);
                        }
                    }

                } catch (Exception e) {
                    ZeusToast.show("获取发数据失败！");
                }
            }
        });
    }

    // 主串中需要被 sub 各段替换的位置（占位值）
    private static final int[] SALT = new int[]{0};


    /**
     * faceData holds {x, y, w} and angleData holds {pitch, yaw, roll}. The hair anchor and angles
     * come from the hair name after "_x". For example, "h_x10y20w300Y150P-200R50.png" splits on
     * x|y|w|Y|P|R|. into 10, 20, 300, 150, -200, 50, png, which gives hx=10, hy=20, hw=300,
     * hyaw=0.15, hpitch=-0.2 and hroll=0.05. The letters must appear in the order x y w Y P R.
     */
    private static MatchHairModel matchHairToFace(int[] faceData, float[] angleData, Bitmap hairData, String hairName) {
        // A malformed name, a non-numeric field or a missing JSON key throws and is caught, giving
        // null, the same result as an out-of-range match.
        try {
            int faceX = faceData[0];
            int faceY = faceData[1];
            int faceW = faceData[2];
            //得到人脸角度
            float facePitch = angleData[0];
            float faceYaw = angleData[1];
            float faceRoll = angleData[2];
            Logger.log("faceX=" + faceX + "  faceY=" + faceY + "  faceW=" + faceW);
            //从发型名中获取x,y,w,Y,P,R
            String[] hairParams = hairName.split("_x")[1].split("x|y|w|Y|P|R|\\.");
            int hx = Integer.parseInt(hairParams[0]);
            int hy = Integer.parseInt(hairParams[1]);
            int hw = Integer.parseInt(hairParams[2]);
            // The three angles are stored in thousandths in the name, so each is divided by 1000.
            float hyaw = Integer.parseInt(hairParams[3]) / 1000.0F;
            float hpitch = Integer.parseInt(hairParams[4]) / 1000.0F;
            float hroll = Integer.parseInt(hairParams[5]) / 1000.0F;

            // An empty output holder that the native call fills with the width, height and pixel
            // bytes of the fitted hair.
            JBmpInfo jbiZoomHair = new JBmpInfo(0, 0, 0);
            // Channel 4 matches the 4 bytes per pixel that the buffer receives from
            // copyPixelsToBuffer; the buffer is sized with getByteCount.
            JBmpInfo jbiHair = new JBmpInfo(hairData.getWidth(), hairData.getHeight(), 4);
            int bytes = hairData.getByteCount();
            ByteBuffer buf = ByteBuffer.allocate(bytes);
            hairData.copyPixelsToBuffer(buf);
            jbiHair.bmpdata = buf.array();
            Logger.log("begin   MatchHairAndBackground................");
            // Returns a JSON string. The hair angles are passed in pitch, yaw, roll order,
            // followed by the face angles in the same order.
            String ret = NdkUtils.MatchHairAndBackgroundFU(jbiHair, hx, hy, hw, faceX, faceY, faceW, hpitch, hyaw, hroll, facePitch, faceYaw, faceRoll, 25.0F, jbiZoomHair);
            Logger.log("end  MatchHairAndBackground:" + ret);
            JSONObject jsondetect = new JSONObject(ret);
            // When "inrange" is false the method returns null and the native output is discarded.
            boolean succ = jsondetect.getBoolean("inrange");
            if (succ) {
                MatchHairModel model = new MatchHairModel();
                int hairLeftTopX = jsondetect.getInt("hairLeftTopX");
                model.setHairLeftTopX(hairLeftTopX);
                int hairLeftTopY = jsondetect.getInt("hairLeftTopY");
                model.setHairLeftTopY(hairLeftTopY);
                int faceLeftTopX = jsondetect.getInt("faceLeftTopX");
                model.setFaceLeftTopX(faceLeftTopX);
                int faceLeftTopY = jsondetect.getInt("faceLeftTopY");
                model.setFaceLeftTopY(faceLeftTopY);
                // The output bytes are read as ARGB_8888. copyPixelsFromBuffer throws if they are
                // fewer than the bitmap needs, and the catch turns that into null.
                Bitmap bizoomair = Bitmap.createBitmap(jbiZoomHair.width, jbiZoomHair.height, Bitmap.Config.ARGB_8888);
                ByteBuffer bb = ByteBuffer.wrap(jbiZoomHair.bmpdata);
                bizoomair.copyPixelsFromBuffer(bb);
                model.setHairBitmap(bizoomair);
                return model;
            }

        } catch (Exception e) {
        }
        return null;
    }

    //人脸检测
    private static String faceDetect(Bitmap faceBitmap) {
        // Packs the face pixels the same way as the hair pixels: 4 channels, raw bitmap bytes.
        JBmpInfo face = new JBmpInfo(faceBitmap.getWidth(), faceBitmap.getHeight(), 4);
        int bytes = faceBitmap.getByteCount();
        ByteBuffer buf = ByteBuffer.allocate(bytes);
        faceBitmap.copyPixelsToBuffer(buf);
        face.bmpdata = buf.array();
        String result = NdkUtils.FUDetectFace(face, false, false);
        Logger.log("faceDetect result:" + result);
        return result;
    }

    /**
     * The timing log covers only face detection. A null result can mean no face was found, the
     * JSON was malformed, or the match was out of range; the caller cannot tell these apart.
     */
    public static MatchHairModel matchHairToFaceWithFaceDetect(Context context, Bitmap hairData, Bitmap faceData, String hairName) {
        long time = System.currentTimeMillis();

        String result = GlowUtil.faceDetect(faceData);
        Logger.log("...............人脸匹配耗时=" + (System.currentTimeMillis() - time));
        try {

            JSONObject jsondetect = new JSONObject(result);
            boolean succ = jsondetect.getBoolean("succ");
            if (succ) {
                int faceX = jsondetect.getInt("faceX");
                int faceY = jsondetect.getInt("faceY");
                int faceW = jsondetect.getInt("faceW");
                // The angles come back as doubles and are narrowed to float. They are packed in
                // pitch, yaw, roll order because the private overload reads them in that order.
                float facePitch = (float) jsondetect.getDouble("pitch");
                float faceYaw = (float) jsondetect.getDouble("yaw");
                float faceRoll = (float) jsondetect.getDouble("roll");

                int[] faceCoord = {faceX, faceY, faceW};
                float[] angleCoord = {facePitch, faceYaw, faceRoll};
                MatchHairModel model = matchHairToFace(faceCoord, angleCoord, hairData, hairName);
                return model;
            } else {
                return null;
            }
        } catch (Exception e) {

        }
        return null;
    }


    /**
     * 发型图匹配到拍下的原始照片(Configurator的RESOUCE_BITMAP)中的人脸(工作线程)，结果以MatchHairEvent发出，
     * 没有照片或没有人脸时为失败；isSaveData时先以发型图地址缓存发型图
     */
    public static void matchHairToFace(final Context context, final Bitmap hairData, final HairBean hairBean, boolean isSaveData) {
        if (isSaveData) {
            // Caches the hairstyle bitmap under hairBean.getPic(), a different key from the
            // real_pic URL used by getRealHair.
            AsyncSaveBitmap(context, hairBean.getPic(), hairData);
        }
        ExecutorHelper.execute(new Runnable() {
            @Override
            public void run() {
                // The face photo is shared global state. If it has not been set, matching is
                // skipped and a failed event is still posted.
                Object face = Configurator.getInstance().getConfig(ConfigKeys.RESOUCE_BITMAP);
                MatchHairModel model = face == null ? null
                        : matchHairToFaceWithFaceDetect(context, hairData, (Bitmap) face, hairBean.getReal_name());
                // Posted from the worker thread in every case; the third argument is true only
                // when a model was produced.
                EventBus.getDefault().post(new MatchHairEvent(model, 0, model != null));
            }
        });
    }

    /**
     * 获取人脸的bitmap
     */
    public static final Bitmap getFaceBitmap(Context context, String facePic) {
        // Reads the EXIF rotation, decodes the file (rotated when the rotation is non-zero), then
        // scales it to the screen width. Any exception, including a null decode reaching
        // checkMatchFaceSpec, returns null.
        Bitmap bitmap = null;
        try {

            int degree = BitmapHelper.readPictureDegree(facePic);
            Bitmap src = null;
            if (degree == 0) {
                src = BitmapFactory.decodeFile(facePic);
            } else {
                src = BitmapHelper.rotaingImageView(facePic, degree);
            }
            bitmap = checkMatchFaceSpec(context, src);

        } catch (Exception e) {

        }

        return bitmap;
    }


    /**
     * 处理发型匹配数据
     */
    private static void processPoseHairData(final Context context, final Bitmap modelBitmap,
                                            final Bitmap lineBitmap, final EncryptedPicBean bean,
                                            final PoseHairBean poseHairBean,
                                            final boolean isSaveData) {
        // Uses the same SALT reassembly and Base64 decoding as decodeHairData, but posts a
        // PoseHairEvent that carries the given model and line bitmaps. On an exception it posts a
        // failed PoseHairEvent, and it caches under the new_pic URL.
        ExecutorHelper.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    StringBuilder builder = new StringBuilder(bean.getMain());
                    if (bean != null) {
                        String[] salts = bean.getSub().split("\\|");
                        for (int x = 0; x < SALT.length; x++) {
                            int index = SALT[x];
                            String salt = salts[x];
                            builder.replace(index, index + 1, salt);
                        }
                        byte[] data = SecurityUtils.base64Decode(builder.toString());
                        Bitmap hairBitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                        EventBus.getDefault().post(new PoseHairEvent(true, modelBitmap,
                                hairBitmap, lineBitmap));
                        if (isSaveData) {
                            ACache.get(context).put(poseHairBean.getNew_pic(), bean);
                        }

                    }

                } catch (Exception e) {
                    ZeusToast.show("发型匹配失败！");
                    EventBus.getDefault().post(new PoseHairEvent(false, null, null, null));
                }
            }
        });
    }


    /**
     * Same as saveBitmap; it is kept separate and used by matchHairToFace.
     */
    private static void AsyncSaveBitmap(final Context context, final String key, final Bitmap bitmap) {
        ExecutorHelper.execute(new Runnable() {
            @Override
            public void run() {
                ACache.get(context).put(key, bitmap);
            }
        });
    }

    /**
     * Gives the unsigned 0–255 value of a signed byte. Masking after the shift removes sign
     * extension: for byte -1, (-1 >> 4) & 0x0F is 15 and the low nibble is 15, so 15 * 16 + 15 =
     * 255.
     */
    public static int convertByteToInt(byte data) {

        int heightBit = (data >> 4) & 0x0F;

        int lowBit = 0x0F & data;

        return heightBit * 16 + lowBit;

    }

    public static int[] convertByteToColor(byte[] data, int width, int height, int channel) {

        // data must hold at least width * height * channel bytes or indexing throws. A zero width,
        // height or channel returns null.
        int size = width * height * channel;

        if (size == 0)
            return null;

        // Any channel count other than 4 is read as packed 3-byte RGB.
        boolean hasAlpha = channel == 4;
        // 每个像素一个颜色值：RGBA 占4字节，RGB 占3字节
        int[] color = new int[hasAlpha ? size / 4 : size / 3];
        int w = 0, x = 0, y = 0, z = 0;
        if (!hasAlpha) {

            for (int i = 0; i < color.length; i++) {

                x = convertByteToInt(data[i * 3]);

                y = convertByteToInt(data[i * 3 + 1]);

                z = convertByteToInt(data[i * 3 + 2]);

                // RGB pixels get full alpha. For example, bytes 0x12, 0x34, 0x56 give 0xFF123456.
                color[i] = (x << 16) | (y << 8) | z | 0xff000000;

            }

        } else {

            for (int i = 0; i < color.length; i++) {

                // The fourth byte of each RGBA group becomes the alpha in the top 8 bits.
                w = convertByteToInt(data[i * 4 + 3]);

                x = convertByteToInt(data[i * 4 + 0]);

                y = convertByteToInt(data[i * 4 + 1]);

                z = convertByteToInt(data[i * 4 + 2]);

                // RGBA 字节顺序转为 ARGB 颜色值
                color[i] = (w << 24) | (x << 16) | (y << 8) | z;

            }

        }

        return color;

    }

    /**
     * frame data--> bitmap
     */
    public static Bitmap decodeFrameToBitmap(byte[] data, int width, int height, int channel) {
        int[] colors = convertByteToColor(data, width, height, channel);
        if (colors == null) {
            return null;
        }
        // Stride equals width, so colors must hold exactly width * height values, which both
        // branches produce for 3 or 4 channels.
        return Bitmap.createBitmap(colors, 0, width, width, height, Bitmap.Config.ARGB_8888);
    }


    /**
     * Scales the bitmap to the screen width and keeps its aspect ratio. For example, on a
     * 1080-wide screen, 3000x4000 becomes 1080 by (int)(4000 * 1080 / 3000) = 1440. A bitmap
     * already at screen width is returned as the same instance.
     */
    public static Bitmap checkMatchFaceSpec(Context context, Bitmap bitmap) {
        // 以手机屏幕分辨率为准
        int databaseSrceenWidth = AppUtil.getScreenWidth(context);

        // 先等比缩放到屏幕分辨率的图 face+bg
        Bitmap faceBitmap = null;
        if (bitmap.getWidth() != databaseSrceenWidth) {
            int outWidth = databaseSrceenWidth;
            int outHeight = (int) (bitmap.getHeight() * outWidth * 1.0f / bitmap.getWidth());

            faceBitmap = getScalPic(bitmap, outWidth, outHeight);
        } else {
            faceBitmap = bitmap;
        }

        return faceBitmap;
    }


    /**
     * 判断图片是否为3:4，比例小于3:4时转为3:4，大于时返回null
     */
    private static Bitmap check3To4Pic(Bitmap src) {

        // Compares width/height exactly against 0.75. Narrower images such as 600x900 (0.667) are
        // converted through create3To4Bitmap, wider ones such as 800x600 return null, and only an
        // exact match such as 300x400 returns src.
        int outWidth = src.getWidth();
        int outHeight = src.getHeight();

        Logger.log("outWidth=" + outWidth + " outHeight=" + outHeight);

        float radio = outWidth * 1.0f / outHeight;
        if (radio != 0.75f) {
            if (radio < 0.75) {
                return BitmapHelper.create3To4Bitmap(src);
            } else {
                return null;
            }
        }

        return src;
    }

    /**
     * 按指定宽高缩放图片
     */
    private static Bitmap getScalPic(Bitmap bm, int newWidth, int newHeight) {
        // Scales each axis on its own, so the aspect ratio can change. For example, 3000 to 1080
        // gives a factor of 0.36. The true argument turns on filtering while scaling.
        int width = bm.getWidth();
        int height = bm.getHeight();
        float scaleWidth = (float) newWidth / width;
        float scaleHeight = (float) newHeight / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap newbm = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);
        return newbm;
    }
}
