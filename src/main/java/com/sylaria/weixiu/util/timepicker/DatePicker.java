package com.sylaria.weixiu.util.timepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

/**
 * 时间选择框：年、月、日、时、分五个滚轮，点“确定”后把选中的时间交给监听器
 */
public class DatePicker {

	/** 选择的内容：ALL 为年月日时分 */
	public enum DatePickerType {
		ALL
	}

	/** 选中时间的回调 */
	public interface DatePickedListener {
		void onDateSelected(Date date);
	}

	private final Context context;
	private final Calendar calendar = Calendar.getInstance();
	private boolean cyclic;
	private DatePickedListener listener;

	public DatePicker(Context context, DatePickerType type) {
		this.context = context;
	}

	/** 设置滚轮初始显示的时间 */
	public void setTime(Date date) {
		calendar.setTime(date);
	}

	/** 滚轮是否循环滚动 */
	public void setCyclic(boolean cyclic) {
		this.cyclic = cyclic;
	}

	public void setOnTimeSelectListener(DatePickedListener listener) {
		this.listener = listener;
	}

	public void show() {
		LinearLayout wheels = new LinearLayout(context);
		int thisYear = calendar.get(Calendar.YEAR);
		final NumberPicker year = wheel(wheels, thisYear - 10, thisYear + 10, thisYear);
		final NumberPicker month = wheel(wheels, 1, 12, calendar.get(Calendar.MONTH) + 1);
		final NumberPicker day = wheel(wheels, 1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH),
				calendar.get(Calendar.DAY_OF_MONTH));
		final NumberPicker hour = wheel(wheels, 0, 23, calendar.get(Calendar.HOUR_OF_DAY));
		final NumberPicker minute = wheel(wheels, 0, 59, calendar.get(Calendar.MINUTE));
		// 换年、换月时，日的最大值随当月天数变化
		NumberPicker.OnValueChangeListener monthDays = new NumberPicker.OnValueChangeListener() {
			@Override
			public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
				Calendar c = Calendar.getInstance();
				c.clear();
				c.set(year.getValue(), month.getValue() - 1, 1);
				day.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
				day.setWrapSelectorWheel(cyclic);
			}
		};
		year.setOnValueChangedListener(monthDays);
		month.setOnValueChangedListener(monthDays);
		new AlertDialog.Builder(context).setView(wheels)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						calendar.clear();
						calendar.set(year.getValue(), month.getValue() - 1, day.getValue(), hour.getValue(),
								minute.getValue());
						listener.onDateSelected(calendar.getTime());
					}
				}).setNegativeButton("取消", null).show();
	}

	private NumberPicker wheel(LinearLayout wheels, int min, int max, int value) {
		NumberPicker picker = new NumberPicker(context);
		picker.setMinValue(min);
		picker.setMaxValue(max);
		picker.setValue(value);
		picker.setWrapSelectorWheel(cyclic);
		wheels.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		return picker;
	}
}
