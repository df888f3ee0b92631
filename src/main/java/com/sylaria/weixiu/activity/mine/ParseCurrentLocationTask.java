/*
 * Background job that splits the activity's currentLocation "latitude,longitude" text into
 * extraLatitude and extraLongitude and sends message 9 to uiHandler; with fewer than two
 * comma-separated parts it stores and sends nothing.
 */
package com.sylaria.weixiu.activity.mine;

import android.os.Message;

class ParseCurrentLocationTask implements Runnable {
	final ReleaseTaskDetailHistory activity;

	ParseCurrentLocationTask(ReleaseTaskDetailHistory activity) {
		this.activity = activity;
	}

	public void parseLocation() {
		System.out.println("进来了！！！");

		String[] location = this.activity.currentLocation.split("\\,");

		if (location.length > 1) {
			this.activity.extraLatitude = Double.valueOf(location[0]);
			this.activity.extraLongitude = Double.valueOf(location[1]);
			System.out.println("start_latitude:"
					+ String.valueOf(this.activity.extraLatitude)
					+ "start_longitude:"
					+ String.valueOf(this.activity.extraLongitude));

			Message msg = new Message();
			msg.what = 9;
			this.activity.uiHandler.sendMessage(msg);

		}
	}

	public void run() {
		parseLocation();
	}
}
