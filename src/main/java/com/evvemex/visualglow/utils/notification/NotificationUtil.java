/*
 * Shows and updates custom-layout progress notifications keyed by an integer id. A map keeps the
 * Notification object for each id shown and not yet cancelled: showNotification adds to it,
 * updateProgress looks the id up, and cancel removes it along with the system notification.
 */
package com.evvemex.visualglow.utils.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.widget.RemoteViews;

import com.evvemex.visualglow.R;

import java.util.HashMap;
import java.util.Map;

public class NotificationUtil {

	private Context mContext;
	private NotificationManager manager;
	private Map<Integer,Notification> map = null;
	
	
	public NotificationUtil(Context context) {
		this.mContext = context;
		manager = (NotificationManager) mContext.getSystemService(mContext.NOTIFICATION_SERVICE);
		map = new HashMap<Integer,Notification>();
	}
	
	public void showNotification(int id) {
		//如果该id已经显示一个通知了，则返回不创建新的了
		if (map.containsKey(id)) {
			return;
		}
		Notification notification = new Notification();
		notification.tickerText = "开始下载xx文件";
		// 当该通知创建的时间
		notification.when = System.currentTimeMillis();
		// 通知栏左上角图标
		notification.icon = R.drawable.ic_launcher;
		// 设置该通知被点击后自动清除
		notification.flags = Notification.FLAG_AUTO_CANCEL;
		// 通知栏的布局
		RemoteViews contentView = new RemoteViews(mContext.getPackageName(),
				R.layout.notification_contentview);
		notification.contentView = contentView;

		// 发起通知
		manager.notify(id, notification);
		//设置该id通知为已经显示
		map.put(id, notification);
	}
	
	
	public void cancel(int id) {
		manager.cancel(id);
		// Dropping the entry lets showNotification post a fresh notification under this id later.
		map.remove(id);
	}
	
	public void updateProgress(int id,int progress) {
		// Ids never shown or already cancelled are ignored; otherwise the same RemoteViews is
		// changed on a 0 to 100 scale and reposted under the same id.
		Notification notify = map.get(id);
		if (notify != null) {
			notify.contentView.setProgressBar(R.id.pb_download, 100, progress, false);
			manager.notify(id, notify);
		}
		
	}
	
}
