/*
 * Turns a captured camera frame into a saved, screen-sized photo and a face-detection result for
 * the UI. The camera calls onPictureTaken, which posts message 1280, names the file by timestamp
 * and passes the bytes to a background task. That task posts 1024 with the target path and writes
 * a rotated, scaled image, mirrored for the front camera. It then runs native face detection on
 * the written file and posts 0x100 with the path or 0x200 with an error number. Context, handler,
 * orientation and camera id are shared fields that must be set before a picture is taken.
 */
package com.evvemex.visualglow.utils.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.evvemex.visualglow.app.BaseConstants;
import com.evvemex.visualglow.model.DetechFaceModel;
import com.evvemex.visualglow.utils.AndroidUtils;
import com.evvemex.visualglow.utils.BitmapHelper;
import com.evvemex.visualglow.utils.FileHelper;
import com.evvemex.visualglow.utils.GsonHelper;
import com.evvemex.visualglow.utils.LogUtil;
import com.evvemex.visualglow.utils.NdkUtils;
import com.evvemex.visualglow.utils.log.LogUtils;
import com.evvemex.visualglow.utils.thread.ExecutorHelper;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CameraPicManager implements Camera.PictureCallback {


	/**
	 * Fixed name of the intermediate file written by saveCameraBitmap; it is deleted once the
	 * media scan of the final image completes.
	 */
	private final String DEFALUT_TEMPFILE_NAME = "IMG_TEMP.PNG";


	/**
	 * Compared with CAMERA_FACING_FRONT to decide whether the saved image is mirrored; it stays 0
	 * until setCurrentCameraId is called.
	 */
	private int mCurrentCameraId;
	/**
	 * Rotation handed to the bitmap helpers; it is read on the worker thread, so the value in
	 * effect when the task runs is the one used.
	 */
	private int mOrientation;

	private String mFileName;

	private Context mContext;

	/**
	 * 单例对象
	 */
	private static CameraPicManager mCameraPicManagerInstance;

	/**
	 * 同步锁
	 */
	private static Object lock = new Object();

	/**
	 * 向UI分发消息的Handler
	 */
	private Handler deliverHandler;


	/**
	 * Set on each save in saveCameraBitmap and read again inside its scan callback to delete the
	 * intermediate file.
	 */
	private String tempFilePath;


	/**
	 * 获取单例
	 * 
	 * @return
	 */
	public static CameraPicManager getCameraPicManagerInstance() {
		// Builds the instance on first access; later calls return the stored one.
		if (mCameraPicManagerInstance == null) {
			synchronized (lock) {
				mCameraPicManagerInstance = new CameraPicManager();
			}
		}
		return mCameraPicManagerInstance;
	}



	public int getmOrientation() {
		return mOrientation;
	}

	public void setOrientation(int mOrientation) {
		this.mOrientation = mOrientation;
	}

	public void setContext(Context context) {
		this.mContext = context;
	}

	public void setDeliverHandler(Handler handler) {
		this.deliverHandler = handler;
	}

	@Override
	public void onPictureTaken(final byte[] data, Camera camera) {

		// 通知ui开始保存图片
		deliverHandler.sendEmptyMessage(1280);

		// Stored before saving so getFileName can report it.
		mFileName = getTimeStampFileName();
		// The picture size travels to the worker, which uses its width/height ratio to choose the
		// saved image height.
		Camera.Size cameraSize = camera.getParameters().getPictureSize();
		LogUtil.log("picture size=" + data.length + " width=" + cameraSize.width
				+ " height=" + cameraSize.height);

		createTempFile(mFileName, data, cameraSize);
	}

	/**
	 * 获取照片名字，IMG_，当前时间戳
	 * @return
	 */
	public String getTimeStampFileName() {
		// Names have one-second resolution, so two shots in the same second get the same name.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
		Date time = new Date();
		return "IMG_" + sdf.format(time) + ".PNG";
	}

	public String getFileName() {
		return mFileName;
	}

	/**
	 * 创建临时文件
	 */
	public void createTempFile(final String fileName, final byte[] data,
			final Camera.Size cameraSize) {
		// A null or empty name or null data ends the call silently, and no UI message follows the
		// 1280 already sent.
		if (fileName == null || TextUtils.isEmpty(fileName) || data == null) {
			return;
		}

		// Saving and detection run on the executor, so the camera callback returns without waiting
		// for disk writes or the native call.
		ExecutorHelper.execute(new Runnable() {
			@Override
			public void run() {
				saveCamearaPic(fileName, data, cameraSize);
			}
		});
	}



	/**
	 * 保存图片，人脸检测从文件中解析图片
	 * 
	 * @param fileName
	 * @param data
	 * @param cameraSize
	 */
	private void saveCameraBitmap(final String fileName, final byte[] data, final Camera.Size cameraSize) {

		// 先存一张临时照片，进行裁切，镜像操作
		FileHelper.mk2ndscanDir(BaseConstants.SD_CAMERA_PATH,mContext);

		tempFilePath = BaseConstants.SD_CAMERA_PATH+File.separator+DEFALUT_TEMPFILE_NAME;

		BitmapHelper.saveBitmap2Sd(tempFilePath, data);
		// 得到期望区域的大小
		int desireHeight = BaseConstants.sScreenWidth * cameraSize.width / cameraSize.height;
		Bitmap temp = BitmapFactory.decodeFile(tempFilePath);
		// 按当前方向旋转图片
		temp = BitmapHelper.bitmapMatrix(temp, mOrientation);
		// 裁切到适合屏幕的大小
		temp = BitmapHelper.createPerfectBitmap(temp, BaseConstants.sScreenWidth,
				desireHeight);
		// 保存图片
		String saveFilePath = BaseConstants.SD_CAMERA_PATH + File.separator + fileName;
		BitmapHelper.saveBitmap2Sd(saveFilePath, temp);

		// Detection waits for the media scanner to report the final file and uses the path the
		// scanner returns; the intermediate file is deleted first.
		MediaScannerConnection.scanFile(mContext, new String[]{saveFilePath}, new String[]{"image/*"}, new MediaScannerConnection.OnScanCompletedListener() {
			@Override
			public void onScanCompleted(String path, Uri uri) {

				//删除临时文件
				new File(tempFilePath).delete();
				LogUtils.e("time4: "+System.currentTimeMillis());
				String jsonBuffer = NdkUtils.detectFace(mContext, path);
				
				// 得到检测结果Model
				DetechFaceModel detechFaceModel = GsonHelper.Deserialize(jsonBuffer,
						DetechFaceModel.class);
				
				//封装消息，让ui中断处理
				Message message = new Message();
				if (detechFaceModel.succ) {

				
					message.what = 0x100;
					message.obj = path;
					
				} else {
					message.what = 0x200;
					message.arg1 = detechFaceModel.errnumber;
				}

				deliverHandler.sendMessage(message);

				LogUtils.e("time5: "+System.currentTimeMillis());
			}
		});


	}

	/**
	 * 保存照片到SD卡，进行镜像处理
	 * 
	 * @param fileName
	 * @param data
	 * @param cameraSize
	 */
	private void saveCamearaPic(final String fileName, final byte[] data,
			final Camera.Size cameraSize) {
		FileHelper.mk2ndscanDir(BaseConstants.SD_CAMERA_PATH,mContext);
		String saveFilePath = BaseConstants.SD_CAMERA_PATH + File.separator + fileName;

		// Height that keeps the picture's aspect ratio at screen width: with a 1080-pixel screen
		// and a 1920x1080 picture, 1080*1920/1080 = 1920. Integer division truncates any
		// remainder.
		int desireHeight = BaseConstants.sScreenWidth * cameraSize.width / cameraSize.height;

		// 通知UI开始保存照片
		Message message = new Message();
		// Posts the target path before the write begins, so the UI learns the path while the file
		// is still being written.
		message.what = 1024;
		message.obj = saveFilePath;
		deliverHandler.sendMessage(message);
		LogUtil.log("开始保存拍照图片："+System.currentTimeMillis());
		// Rotation, scaling to the screen-sized box and mirroring all happen in the helper;
		// mirroring is requested only when the stored camera id equals the front-facing constant.
		BitmapHelper.saveScaleMirrorBitmap2Sd(saveFilePath,
				BaseConstants.sScreenWidth, desireHeight,
				mOrientation, data, mCurrentCameraId == Camera.CameraInfo.CAMERA_FACING_FRONT);
	
		LogUtil.log("结束保存拍照图片："+System.currentTimeMillis());
		// Detection reads the file just written, so it must follow the save; it runs on the same
		// worker thread and blocks it until the native call returns.
		startFaceDetect(saveFilePath);

		// The scan broadcast goes out only after detection has finished and its message has been
		// posted.
		AndroidUtils.sendFileScanBroadcast(mContext, saveFilePath);
	}

	/**
	 * 开始进行图片人脸检测
	 */
	private void startFaceDetect(final String filePath) {
		LogUtil.log("开始A包识别人脸："+System.currentTimeMillis());
		String jsonBuffer = NdkUtils.detectFace(mContext, filePath);
		LogUtil.log("结束A包识别人脸："+System.currentTimeMillis());
		// 得到检测结果Model
		DetechFaceModel detechFaceModel = GsonHelper.Deserialize(jsonBuffer,
				DetechFaceModel.class);

		Message message = new Message();
		// Success posts 0x100 with the file path in obj; failure posts 0x200 with the detector's
		// errnumber in arg1 and no path.
		if (detechFaceModel.succ) {

		
			message.what = 0x100;
			message.obj = filePath;
			deliverHandler.sendMessage(message);

		} else {
			message.what = 0x200;
			message.arg1 = detechFaceModel.errnumber;
			deliverHandler.sendMessage(message);
		}

	}

	/**
	 * Must be set before a picture is taken, or the mirror decision may not match the active
	 * camera.
	 */
	public void setCurrentCameraId(int currentCameraId) {
		this.mCurrentCameraId = currentCameraId;
	}

}
