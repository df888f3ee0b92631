/*
 * List adapter for the task list that binds rows through SimpleAdapter's from/to mapping. It keeps
 * the context and handler passed in, and it keeps the backing list as an ArrayList of HashMaps.
 */
package com.sylaria.weixiu.activity.orders;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.sylaria.weixiu.R;
import com.sylaria.weixiu.util.HttpHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//接任务
public class TaskListAdapter extends SimpleAdapter {
	protected static final int DEFAULT_VALUE = 0;
	private ArrayList<HashMap<String, String>> dataList;
	Context context;
	Handler handler;
	private HttpHelper httpHelper;
	private String userRole;

	private String taskStatus;

	public TaskListAdapter(Context context,
			List<? extends Map<String, ?>> data, int resource, String[] from,
			int[] to, Handler handler) {
		super(context, data, resource, from, to);
		// The cast requires the caller to pass an ArrayList of HashMaps; any other List type makes
		// the constructor throw ClassCastException.
		this.dataList = (ArrayList<HashMap<String, String>>) data;
		this.context = context;
		this.handler = handler;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// SimpleAdapter fills each target view with the row value under the matching from key, and
		// it reuses convertView when one is given.
		View view = super.getView(position, convertView, parent);

		// 接单
		TextView tv_mjiedan = (TextView) view.findViewById(R.id.tv_mjiedan);

		return view;
	}
}
