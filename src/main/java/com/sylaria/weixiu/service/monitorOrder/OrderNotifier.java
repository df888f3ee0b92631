package com.sylaria.weixiu.service.monitorOrder;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.sylaria.weixiu.R;
import com.sylaria.weixiu.activity.message.OrderInfoActivity;
import com.sylaria.weixiu.activity.mine.MineMessageA;
import com.sylaria.weixiu.util.UserPrefs;

public class OrderNotifier {

	/**
	 * infoStr is pipe-separated, and its second field becomes the notification title. A string
	 * without a '|' makes strs[1] throw ArrayIndexOutOfBoundsException.
	 */
	public static void notifyOrderChanged(Context context, String infoStr) {
		boolean isNotify = true;
		String notifySetting = UserPrefs.getNotifySetting(context);
		// An empty setting counts as enabled, so notifications stay on until the user stores a
		// choice. Any value other than "" or "Y" turns them off.
		if (notifySetting.equals("") || notifySetting.equals("Y")) {
			isNotify = true;
		} else {
			isNotify = false;
		}
		if (isNotify) {
			long when = System.currentTimeMillis();
			System.out.println("Message--->" + infoStr);
			// split takes a regular expression, so the pipe must be escaped. Unescaped, it would
			// split between every character.
			String[] strs = infoStr.split("\\|");
			for (String val : strs) {
				System.out.println(val);
			}
			String currentAddress = strs[1];
			Intent intent = new Intent(context, OrderInfoActivity.class);
			intent.putExtra("message", infoStr);
			System.out.println("TANCHANG-Message:" + infoStr);
			NotificationManager notificationManager = (NotificationManager) context
					.getSystemService(Context.NOTIFICATION_SERVICE);

			// The request code is the current time cast to int, so each notification gets its own
			// PendingIntent carrying its own message extra. With flags 0, a matching earlier
			// PendingIntent would keep its old extras.
			PendingIntent pendingIntent = PendingIntent.getActivity(context,
					(int) when, intent, 0);

			Notification notification = new Notification();

			// 设置通知在状态栏显示的图标
			notification.icon = R.drawable.ic_launcher;

			// 当我们点击通知时显示的内容
			notification.tickerText = "维修：您的订单发生变化，请点击查看！";

			// 通知时间
			notification.when = System.currentTimeMillis();

			String isYY = UserPrefs.getSoundSetting(context);
			System.out.println("y+:" + isYY);
			// Sound follows the same empty-means-on rule. It is set with '=', which clears
			// defaults, so vibrate has to be OR-ed in after it.
			if (isYY.equals("") || isYY.equals("Y")) {
				System.out.println("y-:" + isYY);
				notification.defaults = Notification.DEFAULT_SOUND;
			}

			// 设置通知显示的参数
			notification.defaults |= Notification.DEFAULT_VIBRATE;
			notification.setLatestEventInfo(context, currentAddress,
					"你的派送已被接单", pendingIntent);

			// A fresh Notification starts with number 0, so this is always 1.
			notification.number += 1;

			// Auto-cancel removes the notification when tapped. It is posted under the fixed id 1,
			// so a newer order change replaces the previous one instead of stacking.
			notification.flags |= Notification.FLAG_AUTO_CANCEL;

			// 可以理解为执行这个通知
			notificationManager.notify(1, notification);
		}
	}

	/**
	 * infoStr is used unparsed as the title. Posting under id 2 keeps this notification apart from
	 * the order-change one.
	 */
	public static void notifyOrderPublished(Context context, String infoStr) {

		//是否开启通知
		boolean isNotify = true;
		String notifySetting = UserPrefs.getNotifySetting(context);
		if (notifySetting.equals("") || notifySetting.equals("Y")) {
			isNotify = true;
		} else {
			isNotify = false;
		}
		if (isNotify) {

			Intent intent = new Intent(context, MineMessageA.class);
			NotificationManager notificationManager = (NotificationManager) context
					.getSystemService(Context.NOTIFICATION_SERVICE);
			
			// This intent carries no extras, so reusing one PendingIntent under a fixed request
			// code loses nothing.
			PendingIntent pendingIntent = PendingIntent.getActivity(context,957, intent, 0);
			

			Notification notification = new Notification();

			// 设置通知在状态栏显示的图标
			notification.icon = R.drawable.weixiu_log;

			// 当我们点击通知时显示的内容
			notification.tickerText = "维修：您刚刚发布了订单，请点击查看！";

			// 通知时间
			notification.when = System.currentTimeMillis();

			String isYY = UserPrefs.getSoundSetting(context);
			System.out.println("y+:" + isYY);
			if (isYY.equals("") || isYY.equals("Y")) {
				System.out.println("y-:" + isYY);
				// 设置通知时发出的默认声音
				notification.defaults = Notification.DEFAULT_SOUND;
			}

			// 设置通知显示的参数
			notification.defaults |= Notification.DEFAULT_VIBRATE;
			notification.setLatestEventInfo(context, infoStr, "维修：您刚刚发布了订单，请点击查看！",
					pendingIntent);

			notification.number += 1;

			notification.flags |= Notification.FLAG_AUTO_CANCEL;

			// 可以理解为执行这个通知
			notificationManager.notify(2, notification);
		}

	}

}
