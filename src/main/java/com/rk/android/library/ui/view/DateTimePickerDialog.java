/*
 * Shows a wheel-based date and time chooser in a MaterialDialog. The mode picks the layout, and so
 * which of the year, month, day, hour, minute, second, quarter and week PickerViews exist; a
 * picker absent from the layout stays null, and every method skips or adapts to it. Construction
 * builds the dialog, then fills the date-level pickers from the minTime/maxTime limits, then the
 * time-level pickers. Each refresh method rebuilds one picker's list of strings from the coarser
 * pickers' current selections, so refreshes must run from year down to second. The selected*
 * fields carry the wanted value across list rebuilds and fall back when it is no longer offered.
 * On confirm, the selections are joined into text in the mode's pattern, parsed to milliseconds,
 * and both are handed to the OnPickedListener with the request code.
 */
package com.rk.android.library.ui.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import app.util4.DateUtils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.rk.android.library.R;

import dialog.picker.DayPickerListener;
import dialog.picker.HourPickerListener;
import dialog.picker.MinutePickerListener;
import dialog.picker.MonthPickerListener;
import dialog.picker.SecondPickerListener;
import dialog.picker.WeekPickerListener;
import dialog.picker.YearPickerListener;
import dialog.picker.ZonePickerListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * 通用滚轮选择器工具
 */
public class DateTimePickerDialog{

	/**
	 * Values each refresh method tries to reselect after rebuilding its list. Null or empty means
	 * use the current time, and a value missing from the new list is replaced, mostly by "01", so
	 * a choice survives a rebuild only when it is still offered.
	 */
	public String selectedYear, selectedMonth, selectedDay, selectedHour,
			selectedMinute, selectedSecond, selectedQuarter,selectedWeek;
	/**
	 * Calendar fields of minTime (start*) and maxTime (end*), set only when limitType is non-null.
	 * Months and days are 1-based, hours 0–23, quarters 1–4, and weeks are counted with Monday as
	 * first day; initPickers sets the date parts and initTimePickers the time parts.
	 */
	public int startYear, endYear,startMonth, endMonth,startDay, endDay,startHour,endHour,startMinute,startSecond,endMinute,endSecond,
		startQuarter,endQuarter	,startWeek,endWeek;
	/**
	 * Read by buildDialog to choose layout and pattern: 1 yyyy, 2 yyyy-MM, 3 yyyy-MM-dd, 4 adds
	 * HH, 5 adds mm, 6 full, 7 HH:mm:ss, 8 HH:mm, 9 and 10 parse as yyyy-MM-dd, 11 as dd. Any
	 * other value keeps the full layout and the current format.
	 */
	public int mode = 6;
	/**
	 * Pattern handed to DateUtils.parseMillis on confirm; it has to match the text the confirm
	 * handler builds, e.g. mode 4 builds "2023-05-06 13" for "yyyy-MM-dd HH".
	 */
	public String format = "yyyy-MM-dd HH:mm:ss";
	/**
	 * Null means no limit: years run from 1900 to the current year plus yearRange, and every other
	 * list is full. BEFORE treats minTime as the latest allowed instant, AFTER as the earliest,
	 * and BETWEEN bounds by minTime and maxTime.
	 */
	public LIMIT_TYPE limitType;
	/**
	 * Bounds in epoch milliseconds; maxTime is read only for BETWEEN.
	 */
	public long minTime,maxTime;
	public static enum LIMIT_TYPE{BEFORE,AFTER,BETWEEN};
	// 页面所有控件
	public PickerView yearPicker, monthPicker, dayPicker, hourPicker,
			minutePicker, secondPicker,weekPicker,quarterPicker;
	/**
	 * Built once per instance by buildDialog; it stays null when the constructor returns early,
	 * which show() checks.
	 */
	public MaterialDialog dialog;
	/**
	 * Extra years listed past the current year (no limit) or past startYear (AFTER). The
	 * constructors run initPickers while this is still 0, so a nonzero value takes effect only if
	 * initPickers runs again.
	 */
	public int yearRange = 0;
	public OnPickedListener listener;
	/**
	 * Echoed back unchanged in every onPicked call, so one listener can tell several dialogs
	 * apart.
	 */
	public int requestCode;
	/**
	 * Passed to the four-argument onPicked; when null, that call is skipped.
	 */
	public View view;
	
	/**
	 * Builds an unlimited picker: limitType stays null, so minTime and maxTime are unused. The
	 * three steps run in this order because initPickers reads the pickers found by buildDialog,
	 * and initTimePickers narrows the hour list using the day already selected.
	 */
	public DateTimePickerDialog(int requestCode, Activity activity, int colorResId, String title, OnPickedListener listener, int mode, View view) {
		this.listener = listener;
		this.requestCode = requestCode;
		this.mode = mode;
		this.view = view;
		buildDialog(activity, title, colorResId);
		initPickers();
		initTimePickers();
	}

	/**
	 * Each confirm with a listener set calls both the String and long overloads, then the
	 * four-argument one when view is non-null, so an implementation receives each pick at least
	 * twice.
	 */
	public interface OnPickedListener {
		public void onPicked(int requestCode, String pickedTime);
		public void onPicked(int requestCode, long pickedTime);
		public void onPicked(int requestCode,long pickedTime,String timeText,View view);
	}
	
	/**
	 * Single-bound variant for BEFORE or AFTER. maxTime stays 0, so the end* values come from the
	 * epoch and are not read by those branches.
	 */
	public DateTimePickerDialog(int requestCode, Activity activity, int colorResId, String title, OnPickedListener listener, int mode, View view, long minTime, LIMIT_TYPE limitType) {
		this.listener = listener;
		this.requestCode = requestCode;
		this.mode = mode;
		this.view = view;
		this.minTime = minTime;
		this.limitType = limitType;
		buildDialog(activity, title, colorResId);
		initPickers();
		initTimePickers();
	}

	/**
	 * Two-bound variant for BETWEEN.
	 */
	public DateTimePickerDialog(int requestCode, Activity activity, int colorResId, String title, OnPickedListener listener, int mode, View view, long minTime, long maxTime, LIMIT_TYPE limitType) {
		this.listener = listener;
		this.requestCode = requestCode;
		this.mode = mode;
		this.view = view;
		this.minTime = minTime;
		this.maxTime = maxTime;
		this.limitType = limitType;
		// An inverted range returns before buildDialog, leaving the dialog and every picker null,
		// so show() displays nothing.
		if(minTime > maxTime)return;
		buildDialog(activity, title, colorResId);
		initPickers();
		initTimePickers();
	}
	
	/**
	 * Chooses layout and pattern from mode, builds the dialog with a confirm callback, then looks
	 * up all eight pickers. Those the layout lacks come back null from findViewById, and that null
	 * is how the rest of the class knows which fields the mode has.
	 */
	public final void buildDialog(Activity activity, String title, int colorResId) {
		int res = R.layout.dialog_datetime_picker_all;
		switch (mode) {
		case 1:res = R.layout.dialog_datetime_picker_yyyy;format= "yyyy";break;
		case 2:res = R.layout.dialog_datetime_picker_yyyymm;format= "yyyy-MM";break;
		case 3:res = R.layout.dialog_datetime_picker_yyyymmdd;format= "yyyy-MM-dd";break;
		case 4:res = R.layout.dialog_datetime_picker_yyyymmddhh;format= "yyyy-MM-dd HH";break;
		case 5:res = R.layout.dialog_datetime_picker_yyyymmddhhmm;format= "yyyy-MM-dd HH:mm";break;
		case 6:res = R.layout.dialog_datetime_picker_all;format= "yyyy-MM-dd HH:mm:ss";break;
		case 7:res = R.layout.dialog_datetime_picker_hhmmss;format= "HH:mm:ss";break;
		case 8:res = R.layout.dialog_datetime_picker_hhmm;format= "HH:mm";break;
		case 9:res = R.layout.dialog_datetime_picker_yyyyjd;format= "yyyy-MM-dd";break;
		case 10:res = R.layout.dialog_datetime_picker_yyyyweek;format= "yyyy-MM-dd";break;
		case 11:res = R.layout.dialog_datetime_picker_day; format = "dd";break;
		}
		// Only the positive button has a callback; the negative button is given just text and
		// colour.
		dialog = new MaterialDialog.Builder(activity)
				.theme(Theme.LIGHT)
				.title(title)
				.customView(res, false)
				.positiveText("确认")
				.onPositive(new MaterialDialog.SingleButtonCallback(){
					@Override
					public void onClick(MaterialDialog dialog, DialogAction which) {
						if (null != listener) {
							String result = "";
							// Quarter and week layouts are detected by picker presence, not by
							// mode; any other layout joins the date and time texts.
							if(quarterPicker == null && weekPicker == null){
								String dateStr = "";
								String timeStr = getTimeText();
								// Date and time are joined with a space only when both are
								// non-empty, e.g. "2023-04-05" and "13:20" give "2023-04-05
								// 13:20". A time-only layout yields just the time, and a date-only
								// layout just the date.
								if(TextUtils.isEmpty(timeStr)){
									dateStr = getDateText();
								}else if(TextUtils.isEmpty(getDateText())){
									dateStr = timeStr;
								}else{
									dateStr = getDateText() + " " + getTimeText();
								}
								result = dateStr;
							}else{
								//季度  or 周
								if(null != quarterPicker){
									// Each quarter maps to its first day: "1" January, "2" April,
									// "3" July, "4" October, so year 2023 with quarter "3" gives
									// "2023-07-01". The comparisons rely on refreshQuarters
									// listing quarters without zero padding.
									String month = "01-01";
									String item = quarterPicker.getSelectedItem();
									if("1".equals(item)){
										month = "01-01";
									}else if("2".equals(item)){
										month = "04-01";
									}else if("3".equals(item)){
										month = "07-01";
									}else if("4".equals(item)){
										month = "10-01";
									}
									result = yearPicker.getSelectedItem()+"-"+month;
								}else{
									// Week mode counts from 1 January of the selected year
									// and adds (week - 1) * 7 days. Week "03" gives 1 January + 14
									// days, which is "01-15". That month and day are then joined
									// to the selected year, e.g. "2024-01-15".
									Calendar ca = Calendar.getInstance();
									// The calendar starts from the current instant and only year,
									// month and day are reset; the time of day left in it does not
									// change the month and day read back.
									ca.set(Calendar.YEAR, Integer.parseInt(yearPicker.getSelectedItem()));
									ca.set(Calendar.MONTH, 0); 
							        ca.set(Calendar.DAY_OF_MONTH, 1);
							        Calendar caa = (Calendar) ca.clone();
							        caa.add( Calendar.DAY_OF_MONTH, (Integer.parseInt(weekPicker.getSelectedItem()) - 1) * 7);
							        result = yearPicker.getSelectedItem()+"-"+formatTwoDigits(caa.get(Calendar.MONTH) + 1)+"-"+formatTwoDigits(caa.get(Calendar.DATE));
								}
							}
							// The same result string is parsed with the mode's pattern, so the
							// text and millisecond callbacks describe the same pick.
							long mills = DateUtils.parseMillis(result, format);
							listener.onPicked(requestCode, result);
							listener.onPicked(requestCode, mills);
							if(null != view)
							listener.onPicked(requestCode, mills, result, view);
						}
					}
				})
				.positiveColorRes(colorResId)
				.negativeText("取消")
				.negativeColorRes(R.color.picker_gray)
				.build();
		yearPicker = (PickerView) dialog.getCustomView().findViewById(R.id.yearPicker);
		monthPicker = (PickerView) dialog.getCustomView().findViewById(R.id.monthPicker);
		dayPicker = (PickerView) dialog.getCustomView().findViewById(R.id.dayPicker);
		hourPicker = (PickerView) dialog.getCustomView().findViewById(R.id.hourPicker);
		minutePicker = (PickerView) dialog.getCustomView().findViewById(R.id.minutePicker);
		secondPicker = (PickerView) dialog.getCustomView().findViewById(R.id.secondPicker);
		quarterPicker = (PickerView) dialog.getCustomView().findViewById(R.id.quarterPicker);
		weekPicker = (PickerView) dialog.getCustomView().findViewById(R.id.weekPicker);
	}
	
	/**
	 * Four-digit current year from the device clock; it is the year default and, with
	 * getCurrentMonth, sets the day count when there is no year or month picker.
	 */
	@SuppressLint("SimpleDateFormat")
	public final String getCurrentYear(){return new SimpleDateFormat("yyyy").format(new Date(System.currentTimeMillis()));}
	/**
	 * Joins whichever of the year, month and day pickers exist with hyphens, checking the widest
	 * combination first. Year and day without month give only the year, and no picker gives an
	 * empty string, which the confirm handler treats as a time-only layout.
	 */
	public final String getDateText(){
		String result = "";
		if(null != yearPicker && null != monthPicker && null != dayPicker){
			result = yearPicker.getSelectedItem() + "-" + monthPicker.getSelectedItem() + "-" + dayPicker.getSelectedItem();
		}else if(null != yearPicker && null != monthPicker){
			result = yearPicker.getSelectedItem() + "-" + monthPicker.getSelectedItem();
		}else if(null != yearPicker){
			result = yearPicker.getSelectedItem();
		}else if(null != monthPicker){
			result = monthPicker.getSelectedItem();
		}else if(null != dayPicker){
			result = dayPicker.getSelectedItem();
		}
		return result;
	}
	/**
	 * Chooses the shape by the finest picker present: a second picker gives "HH:mm:ss", a minute
	 * picker "HH:mm", an hour picker "HH". The first two branches also read the hour and minute
	 * pickers, so they expect those to exist alongside.
	 */
	public final String getTimeText(){
		String result = "";
		if(null != secondPicker){
			result = hourPicker.getSelectedItem() + ":" + minutePicker.getSelectedItem() + ":" + secondPicker.getSelectedItem();
		}else if(null != minutePicker){
			result = hourPicker.getSelectedItem() + ":" + minutePicker.getSelectedItem();
		}else if(null != hourPicker){
			result = hourPicker.getSelectedItem();
		}
		return result;
	}
	/**
	 * Two-digit current month, e.g. "03"; refreshQuarters parses it to derive the default quarter.
	 */
	@SuppressLint("SimpleDateFormat")
	public final String getCurrentMonth(){return new SimpleDateFormat("MM").format(new Date(System.currentTimeMillis()));}

	
	/**
	 * When limits are set, splits minTime and maxTime into date fields, then builds the year list.
	 * It then refreshes months, days, weeks and quarters in that order, since each reads coarser
	 * selections, and finally attaches a listener, built with this dialog, to each picker present.
	 */
	public final void initPickers() {
		
		if(null != limitType){
			//解析时间  年月日
			Calendar ca = Calendar.getInstance();
			// Monday as first day keeps WEEK_OF_YEAR consistent with the week numbering in
			// refreshWeeks and setCalendar.
			ca.setFirstDayOfWeek(Calendar.MONDAY);  
			ca.setTimeInMillis(minTime);
			startYear = ca.get(Calendar.YEAR);
			startMonth =  ca.get(Calendar.MONTH)+1;
			startDay = ca.get(Calendar.DAY_OF_MONTH);
			startWeek = ca.get(Calendar.WEEK_OF_YEAR);
			// A late-December day can fall in the next year's week 1. It then becomes one past the
			// year's actual maximum, e.g. 52 becomes 53, so it orders after every other week of
			// its own year.
			if(startWeek == 1 && ca.get(Calendar.DAY_OF_YEAR) > 350){
				startWeek = ca.getActualMaximum(Calendar.WEEK_OF_YEAR)+1;
			}
			// Calendar months are 0-based, so August (7) gives 7/3+1 = 3.
			startQuarter = ca.get(Calendar.MONTH)/3+1;
			Calendar cal = Calendar.getInstance();
			cal.setFirstDayOfWeek(Calendar.MONDAY);  
			cal.setTimeInMillis(maxTime);
			endYear = cal.get(Calendar.YEAR);
			endMonth = cal.get(Calendar.MONTH)+1;
			endDay = cal.get(Calendar.DAY_OF_MONTH);
			endWeek = cal.get(Calendar.WEEK_OF_YEAR);
			if(endWeek == 1 && cal.get(Calendar.DAY_OF_YEAR) > 350){
				endWeek = cal.getActualMaximum(Calendar.WEEK_OF_YEAR)+1;
			}
			endQuarter = cal.get(Calendar.MONTH)/3+1;
		}
		
		if (yearPicker != null) {
			//根据参数生成年月日
			ArrayList<String> yearList = new ArrayList<String>();
			if(limitType == null){
				// Unlimited: 1900 through the current year plus yearRange.
				for(int i = 1900; i <= Integer.parseInt(getCurrentYear()) + yearRange; i++) {
					yearList.add(i + "");
				}
			}else{
				// BEFORE lists 1900 through minTime's year, AFTER lists that year through
				// yearRange years later, and BETWEEN lists minTime's year through maxTime's, e.g.
				// 2021 to 2023 gives three entries.
				if(limitType == LIMIT_TYPE.BEFORE){
					for(int i = 1900; i <= startYear; i++) {
						yearList.add(i + "");
					}
				}else if(limitType == LIMIT_TYPE.AFTER){
					for(int i = startYear; i <= startYear + yearRange; i++) {
						yearList.add(i + "");
					}
				}if(limitType == LIMIT_TYPE.BETWEEN){
					for(int i = startYear; i <= endYear; i++) {
						yearList.add(i + "");
					}
				}
			}
			yearPicker.setData(yearList);
			// Without a prior choice, the current year is preferred.
			if (TextUtils.isEmpty(selectedYear)){
				selectedYear = getCurrentYear();
			}
			// A default year that is not in the list is replaced with the first year in the list.
			if(!yearList.contains(selectedYear))
				selectedYear = yearList.get(0);
			yearPicker.setSelected(selectedYear);
		}
		// Months refresh after the year is selected and days after months, since the day count and
		// the boundary checks read those selections.
		refreshMonths();		
		refreshDays();
		refreshWeeks();
		refreshQuarters();
			
		//滚动事件
		if(null != yearPicker)yearPicker.setOnSelectListener(new YearPickerListener(this));
		if (monthPicker!=null) monthPicker.setOnSelectListener(new MonthPickerListener(this));
		if (dayPicker!=null) dayPicker.setOnSelectListener(new DayPickerListener(this));
		if (hourPicker!=null) hourPicker.setOnSelectListener(new HourPickerListener(this));
		if (minutePicker!=null) minutePicker.setOnSelectListener(new MinutePickerListener(this));
		if (secondPicker!=null) secondPicker.setOnSelectListener(new SecondPickerListener(this));
		if (weekPicker!=null) weekPicker.setOnSelectListener(new WeekPickerListener(this));
		if (quarterPicker!=null) quarterPicker.setOnSelectListener(new ZonePickerListener(this));
	}
	
	/**
	 * Rebuilds the day list for the selected year and month, narrowed on a boundary month, then
	 * reselects selectedDay or falls back to "01".
	 */
	public final void refreshDays() {

		if(null == dayPicker){
			return;
		}
		
		ArrayList<String> dayList = new ArrayList<String>();
		int daysInMonth;
        // With neither a year nor a month picker, the current month sets the day count. The else
        // branch reads both pickers, so it expects both whenever either exists.
        if(null == yearPicker && null == monthPicker){
        	daysInMonth = DateUtils.daysInMonth(Integer.parseInt(getCurrentYear()), Integer.parseInt(getCurrentMonth()));    
        }else{
        	daysInMonth = DateUtils.daysInMonth(Integer.parseInt(yearPicker.getSelectedItem()), Integer.parseInt(monthPicker.getSelectedItem()));
        }
        
        // On minTime's own month, BEFORE lists days 1 to startDay and AFTER lists startDay to the
        // month end, with startDay capped at the month length. startDay 31 in a 30-day month gives
        // 01–30 or just "30".
        if(limitType == LIMIT_TYPE.BEFORE || limitType == LIMIT_TYPE.AFTER){
        	if(isSelectedWithin(2, new int[]{startYear,startMonth})){
        		if(limitType == LIMIT_TYPE.BEFORE){
            		for(int i = 1; i <= (daysInMonth < startDay ? daysInMonth : startDay); i++){
	            		dayList.add(formatTwoDigits(i));
            		}        		
	            }else{
            		for(int i = (daysInMonth < startDay ? daysInMonth : startDay); i <= daysInMonth; i++){
	            		dayList.add(formatTwoDigits(i));
            		}        		
	            }
        	}else{
        		for(int i = 1; i <= daysInMonth; i++){
            		dayList.add(formatTwoDigits(i));
        		}        		
        	}
        }else if(limitType == LIMIT_TYPE.BETWEEN){
        	// On the start month the list runs from startDay to the month end, or to endDay if the
        	// end falls in the same month, e.g. start day 10 and end day 20 in one month give
        	// 10–20. On the end month alone, it runs from 1 to endDay.
        	if(isSelectedWithin(2, new int[]{startYear,startMonth})){
        		for(int i = (daysInMonth < startDay ? daysInMonth : startDay); i <= (isSelectedWithin(2, new int[]{endYear,endMonth}) && endDay < daysInMonth ? endDay : daysInMonth); i++){
            		dayList.add(formatTwoDigits(i));
        		}        		
        	}else if(isSelectedWithin(2, new int[]{endYear,endMonth})){
        		for(int i = 1; i <= (daysInMonth < endDay ? daysInMonth : endDay); i++){
            		dayList.add(formatTwoDigits(i));
        		}        		
        	}else{
        		for(int i = 1; i <= daysInMonth; i++){
            		dayList.add(formatTwoDigits(i));
        		}        		
        	}
        }else{
    		for(int i = 1; i <= daysInMonth; i++){
        		dayList.add(formatTwoDigits(i));
        		}	
        }
        
        dayPicker.setData(dayList);
		// The default is today's day of month. A value not offered, such as "31" after switching
		// to a 30-day month, falls back to "01".
		if (TextUtils.isEmpty(selectedDay)){
			selectedDay = new SimpleDateFormat("dd").format(new Date(System.currentTimeMillis()));
		}
		if(!dayList.contains(selectedDay))
			selectedDay = "01";
		dayPicker.setSelected(selectedDay);
	}
	
	/**
	 * Works like refreshDays one level down: the hour list is narrowed only when the selected
	 * year, month and day equal the bound's date.
	 */
	public final void refreshHours() {
		
		if(null == hourPicker){
			return;
		}
		
		ArrayList<String> hourList = new ArrayList<String>();

		if(limitType == LIMIT_TYPE.BEFORE || limitType == LIMIT_TYPE.AFTER){
        	// isSelectedWithin(3) returns true when any date picker is missing, so in time-only
        	// layouts the hour bound always applies.
        	if(isSelectedWithin(3, new int[]{startYear,startMonth,startDay})){
        		if(limitType == LIMIT_TYPE.BEFORE){
        			for (int i=0; i<=startHour; i++) {hourList.add(formatTwoDigits(i));}
        		}else{
        			for (int i=startHour; i<=23; i++) {hourList.add(formatTwoDigits(i));}
        		}        		
        	}else{
        		for (int i=0; i<=23; i++) {hourList.add(formatTwoDigits(i));}
        	}
        }else if(limitType == LIMIT_TYPE.BETWEEN){
        	// The start-day branch is tested first, so when minTime and maxTime share a day, the
        	// list runs from startHour to 23 without the end cap.
        	if(isSelectedWithin(3, new int[]{startYear,startMonth,startDay})){
        		for (int i=startHour; i<=23; i++) {hourList.add(formatTwoDigits(i));}
        	}else if(isSelectedWithin(3, new int[]{endYear,endMonth,endDay})){
        		for (int i=0; i<=endHour; i++) {hourList.add(formatTwoDigits(i));}
        	}else{
        		for (int i=0; i<=23; i++) {hourList.add(formatTwoDigits(i));}
        	}
        }else{
    		for (int i=0; i<=23; i++) {hourList.add(formatTwoDigits(i));}
    	}
		
		hourPicker.setData(hourList);
		// Current hour by default, "01" when not listed.
		if (TextUtils.isEmpty(selectedHour)){
			selectedHour = new SimpleDateFormat("HH").format(new Date(System.currentTimeMillis()));
		}
		if(!hourList.contains(selectedHour))
			selectedHour = "01";
		hourPicker.setSelected(selectedHour);
	}

	/**
	 * Narrowed only when the selected date and hour equal the bound's. Without date pickers only
	 * the hour is compared, which reads the hour picker refreshed just before.
	 */
	public final void refreshMinutes() {
		
		if(null == minutePicker){
			return;
		}
		
		ArrayList<String> minuteList = new ArrayList<String>();
		// With AFTER and minTime at 09:45, selecting hour 09 on that day lists 45–59, while any
		// later hour lists 00–59.
		if(limitType == LIMIT_TYPE.BEFORE || limitType == LIMIT_TYPE.AFTER){
        	if(isSelectedWithin(4, new int[]{startYear,startMonth,startDay,startHour})){
        		if(limitType == LIMIT_TYPE.BEFORE){
        			for (int i=0; i<=startMinute; i++) {minuteList.add(formatTwoDigits(i));}
        		}else{
        			for (int i=startMinute; i<=59; i++) {minuteList.add(formatTwoDigits(i));}
        		}        		
        	}else{
        		for (int i=0; i<=59; i++) {minuteList.add(formatTwoDigits(i));}
        	}
        }else if(limitType == LIMIT_TYPE.BETWEEN){
        	if(isSelectedWithin(4, new int[]{startYear,startMonth,startDay,startHour})){
        		for (int i=startMinute; i<=59; i++) {minuteList.add(formatTwoDigits(i));}
        	}else if(isSelectedWithin(4, new int[]{endYear,endMonth,endDay,endHour})){
        		for (int i=0; i<=endMinute; i++) {minuteList.add(formatTwoDigits(i));}
        	}else{
        		for (int i=0; i<=59; i++) {minuteList.add(formatTwoDigits(i));}
        	}
        }else{
    		for (int i=0; i<=59; i++) {minuteList.add(formatTwoDigits(i));}
    	}
		
		minutePicker.setData(minuteList);
		if (TextUtils.isEmpty(selectedMinute)){
			selectedMinute = new SimpleDateFormat("mm").format(new Date(System.currentTimeMillis()));
		}
		if(!minuteList.contains(selectedMinute))
			selectedMinute = "01";
		minutePicker.setSelected(selectedMinute);
	}
	
	/**
	 * Month list bounded by the selected year: on startYear, BEFORE gives 1 to startMonth and
	 * AFTER gives startMonth to 12.
	 */
	public final void refreshMonths() {
		
		if(null == monthPicker){
			return;
		}
		
		ArrayList<String> monthList = new ArrayList<String>();
		
		if(limitType == LIMIT_TYPE.BEFORE || limitType == LIMIT_TYPE.AFTER){
        	if(isSelectedWithin(1, new int[]{startYear})){
        		if(limitType == LIMIT_TYPE.BEFORE){
        			for (int i=1; i<=startMonth; i++) {monthList.add(formatTwoDigits(i));}
        		}else{
        			for (int i=startMonth; i<=12; i++) {monthList.add(formatTwoDigits(i));}
        		}        		
        	}else{
        		for (int i=1; i<=12; i++) {monthList.add(formatTwoDigits(i));}
        	}
        }else if(limitType == LIMIT_TYPE.BETWEEN && null != yearPicker){
        	if(isSelectedWithin(1, new int[]{startYear})){
        		for (int i=startMonth; i<=(isSelectedWithin(1, new int[]{endYear}) ? endMonth : 12); i++) {monthList.add(formatTwoDigits(i));}
        	}else if(isSelectedWithin(1, new int[]{endYear})){
        		for (int i=1; i<=endMonth; i++) {monthList.add(formatTwoDigits(i));}
        	}else{
        		for (int i=1; i<=12; i++) {monthList.add(formatTwoDigits(i));}
        	}
        }else{
    		for (int i=1; i<=12; i++) {monthList.add(formatTwoDigits(i));}
    	}

		monthPicker.setData(monthList);
		// Defaults to the current month, or "01" if not listed.
		if (TextUtils.isEmpty(selectedMonth)){
			selectedMonth = getCurrentMonth();
		}
		if(!monthList.contains(selectedMonth))
			selectedMonth = "01";
		monthPicker.setSelected(selectedMonth);
	}
	
	/**
	 * Same limit pattern as refreshMonths over quarters 1–4. Items are unpadded "1" to "4", as the
	 * confirm handler compares them.
	 */
	public final void refreshQuarters() {
		
		if(null == quarterPicker){
			return;
		}
		
		ArrayList<String> quarterList = new ArrayList<String>();
		
		if(limitType == LIMIT_TYPE.BEFORE || limitType == LIMIT_TYPE.AFTER){
        	if(isSelectedWithin(1, new int[]{startYear})){
        		if(limitType == LIMIT_TYPE.BEFORE){
        			for (int i=1; i<=startQuarter; i++) {quarterList.add(i+"");}
        		}else{
        			for (int i=startQuarter; i<=4; i++) {quarterList.add(i+"");}
        		}        		
        	}else{
        		for (int i=1; i<=4; i++) {quarterList.add(i+"");}
        	}
        }else if(limitType == LIMIT_TYPE.BETWEEN && null != yearPicker){
        	if(isSelectedWithin(1, new int[]{startYear})){
        		for (int i=startQuarter; i<=(isSelectedWithin(1, new int[]{endYear}) ? endQuarter : 4); i++) {quarterList.add(i+"");}
        	}else if(isSelectedWithin(1, new int[]{endYear})){
        		for (int i=1; i<=endQuarter; i++) {quarterList.add(i+"");}
        	}else{
        		for (int i=1; i<=4; i++) {quarterList.add(i+"");}
        	}
        }else{
    		for (int i=1; i<=4; i++) {quarterList.add(i+"");}
    	}

		quarterPicker.setData(quarterList);
		if (TextUtils.isEmpty(selectedQuarter)){
			// Current month "11" gives (11-1)/3+1 = 4. An unlisted quarter falls back to the first
			// listed one rather than "01", which a quarter list never contains.
			selectedQuarter = String.valueOf((Integer.parseInt(getCurrentMonth()) - 1) / 3 + 1);
		}
		if(!quarterList.contains(selectedQuarter))
			selectedQuarter = quarterList.get(0);
		quarterPicker.setSelected(selectedQuarter);
	}
	
	/**
	 * Builds week numbers 01 to weekNum for selectedYear, narrowed by startWeek and endWeek on the
	 * boundary years. It parses selectedYear, so initPickers must have set it first.
	 */
	public final void refreshWeeks() {
		
		if(null == weekPicker){
			return;
		}
		
		//获取当前时间  设置周一开始
		Calendar ca = Calendar.getInstance();
		ca.setFirstDayOfWeek(Calendar.MONDAY);  
		//如果选择年份不是当前年份则选择周数为每年最后一周
		if(ca.get(Calendar.YEAR) != Integer.parseInt(selectedYear)){
			ca.set(Calendar.DAY_OF_YEAR, 364);
		}
		
		ca.set(Calendar.YEAR, Integer.parseInt(selectedYear));
		// getMaximum is the calendar system's overall maximum for the field, not the selected
		// year's own count; for the Gregorian calendar it is 53.
		int weekNum =  ca.getMaximum(Calendar.WEEK_OF_YEAR);
		
		ArrayList<String> weekList = new ArrayList<String>();
		
		if(limitType == LIMIT_TYPE.BEFORE || limitType == LIMIT_TYPE.AFTER){
        	if(isSelectedWithin(1, new int[]{startYear})){
        		if(limitType == LIMIT_TYPE.BEFORE){
        			// startWeek can be one past the year's actual maximum after the late-December
        			// adjustment, so BEFORE may list up to that number.
        			for (int i=1; i<=startWeek; i++) {weekList.add(formatTwoDigits(i));}
        		}else{
        			for (int i=startWeek; i<=weekNum; i++) {weekList.add(formatTwoDigits(i));}
        		}        		
        	}else{
        		for (int i=1; i<=weekNum; i++) {weekList.add(formatTwoDigits(i));}
        	}
        }else if(limitType == LIMIT_TYPE.BETWEEN && null != yearPicker){
        	if(isSelectedWithin(1, new int[]{startYear})){
        		for (int i=startWeek; i<=(isSelectedWithin(1, new int[]{endYear}) ? endWeek : weekNum); i++) {weekList.add(formatTwoDigits(i));}
        	}else if(isSelectedWithin(1, new int[]{endYear})){
        		for (int i=1; i<=endWeek; i++) {weekList.add(formatTwoDigits(i));}
        	}else{
        		for (int i=1; i<=weekNum; i++) {weekList.add(formatTwoDigits(i));}
        	}
        }else{
    		for (int i=1; i<=weekNum; i++) {weekList.add(formatTwoDigits(i));}
    	}

		weekPicker.setData(weekList);
		// The default is the current week with Monday first, padded like the list items; an
		// unlisted week falls back to "01".
		if (TextUtils.isEmpty(selectedWeek)){
			Calendar now = Calendar.getInstance();
			now.setFirstDayOfWeek(Calendar.MONDAY);
			selectedWeek = formatTwoDigits(now.get(Calendar.WEEK_OF_YEAR));
		}
		if(!weekList.contains(selectedWeek))
			selectedWeek = "01";
		weekPicker.setSelected(selectedWeek);
	}
	
	/**
	 * Finest level, narrowed only when date, hour and minute all equal the bound's.
	 * isSelectedWithin(5) reads the hour and minute pickers, so this must run after refreshHours
	 * and refreshMinutes.
	 */
	public final void refreshSeconds() {
		
		if(null == secondPicker){
			return;
		}
		
		ArrayList<String> secondList = new ArrayList<String>();
		if(limitType == LIMIT_TYPE.BEFORE || limitType == LIMIT_TYPE.AFTER){
        	// BEFORE with minTime at 10:30:15 lists seconds 00–15 when 10:30 on that day is
        	// selected.
        	if(isSelectedWithin(5, new int[]{startYear,startMonth,startDay,startHour,startMinute})){
        		if(limitType == LIMIT_TYPE.BEFORE){
        			for (int i=0; i<=startSecond; i++) {secondList.add(formatTwoDigits(i));}
        		}else{
        			for (int i=startSecond; i<=59; i++) {secondList.add(formatTwoDigits(i));}
        		}        		
        	}else{
        		for (int i=0; i<=59; i++) {secondList.add(formatTwoDigits(i));}
        	}
        }else if(limitType == LIMIT_TYPE.BETWEEN){
        	if(isSelectedWithin(5, new int[]{startYear,startMonth,startDay,startHour,startMinute})){
        		for (int i=startSecond; i<=59; i++) {secondList.add(formatTwoDigits(i));}
        	}else if(isSelectedWithin(5, new int[]{endYear,endMonth,endDay,endHour,endMinute})){
        		for (int i=0; i<=endSecond; i++) {secondList.add(formatTwoDigits(i));}
        	}else{
        		for (int i=0; i<=59; i++) {secondList.add(formatTwoDigits(i));}
        	}
        }else{
    		for (int i=0; i<=59; i++) {secondList.add(formatTwoDigits(i));}
    	}
		
		secondPicker.setData(secondList);
		if (TextUtils.isEmpty(selectedSecond)){
			selectedSecond = new SimpleDateFormat("ss").format(new Date(System.currentTimeMillis()));
		}
		if(!secondList.contains(selectedSecond))
			selectedSecond = "01";
		secondPicker.setSelected(selectedSecond);
	}
	
	
	/**
	 * Derives the time parts of both bounds and fills the hour, minute and second pickers with
	 * full lists selected at the current time. It then narrows them through the refresh methods in
	 * hour, minute, second order, because each limit check reads the coarser selections.
	 */
	public final void initTimePickers() {
		
		if(null != limitType){
			Calendar ca = Calendar.getInstance();
			ca.setTimeInMillis(minTime);
			startHour = ca.get(Calendar.HOUR_OF_DAY);
			startMinute = ca.get(Calendar.MINUTE);
			startSecond = ca.get(Calendar.SECOND);
			Calendar cal = Calendar.getInstance();
			cal.setTimeInMillis(maxTime);
			endHour = cal.get(Calendar.HOUR_OF_DAY);
			endMinute = cal.get(Calendar.MINUTE);
			endSecond = cal.get(Calendar.SECOND);
		}
		
		ArrayList<String> hourList = new ArrayList<String>();
		for (int i=0; i<=23; i++) {
			hourList.add(formatTwoDigits(i));
		}
		ArrayList<String> minuteList = new ArrayList<String>();
		for (int i=0; i<=59; i++) {
			minuteList.add(formatTwoDigits(i));
		}
		ArrayList<String> secondList = new ArrayList<String>();
		for (int i=0; i<=59; i++) {
			secondList.add(formatTwoDigits(i));
		}
		if (hourPicker!=null) {
			hourPicker.setData(hourList);
			hourPicker.setSelected(new SimpleDateFormat("HH").format(new Date(System.currentTimeMillis())));
		}
		if (minutePicker!=null) {
			minutePicker.setData(minuteList);
			minutePicker.setSelected(new SimpleDateFormat("mm").format(new Date(System.currentTimeMillis())));
		}
		if (secondPicker!=null) {
			secondPicker.setData(secondList);
			secondPicker.setSelected(new SimpleDateFormat("ss").format(new Date(System.currentTimeMillis())));
		}
		
		if (hourPicker!=null) refreshHours();
		if (minutePicker!=null) refreshMinutes();
		if (secondPicker!=null) refreshSeconds();
	}

	/**
	 * Selects the date and time of calendar in the pickers the dialog has, within their limits.
	 */
	public void setCurrentDate(Calendar calendar) {
		// All six selected values are overwritten. The year is selected on the existing list
		// without rebuilding or checking it, while month, day and time go through their refresh
		// methods and fall back when out of range. Weeks and quarters are not refreshed here.
		Date date = calendar.getTime();
		selectedYear = new SimpleDateFormat("yyyy").format(date);
		selectedMonth = new SimpleDateFormat("MM").format(date);
		selectedDay = new SimpleDateFormat("dd").format(date);
		selectedHour = new SimpleDateFormat("HH").format(date);
		selectedMinute = new SimpleDateFormat("mm").format(date);
		selectedSecond = new SimpleDateFormat("ss").format(date);
		if (yearPicker != null) yearPicker.setSelected(selectedYear);
		if (monthPicker != null) refreshMonths();
		refreshDays();
		if (hourPicker != null) refreshHours();
		if (minutePicker != null) refreshMinutes();
		if (secondPicker != null) refreshSeconds();
	}

	public void show(){
		if(dialog != null){
			dialog.show();
		}
	}

	// 刷新所有选择器
	public final void refreshAll(){
		// Coarse to fine, then weeks and quarters, which depend only on the year. Hours come
		// before minutes before seconds because each limit check reads the coarser pickers.
		refreshMonths();
		refreshDays();
		refreshHours();
		refreshMinutes();
		refreshSeconds();
		refreshWeeks();
		refreshQuarters();
	}

	// 判断当前选中的时间在前 type 个字段上是否与给定时间一致
	public final boolean isSelectedWithin(int type, int[] timeArr){
    	// timeArr holds year, month, day, hour, minute. Any empty selection, or a type outside
    	// 1–5, gives false. Without all three date pickers, types 4 and 5 compare only the hour
    	// (and minute) with timeArr[3] and timeArr[4], type 3 returns true, and types 2 and 1 give
    	// false when their pickers are missing.
    	boolean isWithin = false;
    	switch(type){
    	case 5:
    		if(null != yearPicker && null != monthPicker && null != dayPicker){
    			if(!TextUtils.isEmpty(yearPicker.getSelectedItem()) && !TextUtils.isEmpty(monthPicker.getSelectedItem()) && !TextUtils.isEmpty(dayPicker.getSelectedItem()) && !TextUtils.isEmpty(hourPicker.getSelectedItem()) && !TextUtils.isEmpty(minutePicker.getSelectedItem())){
            		if(timeArr[0] == Integer.parseInt(yearPicker.getSelectedItem()) && timeArr[1] == Integer.parseInt(monthPicker.getSelectedItem()) && timeArr[2] == Integer.parseInt(dayPicker.getSelectedItem()) && timeArr[3] == Integer.parseInt(hourPicker.getSelectedItem()) && timeArr[4] == Integer.parseInt(minutePicker.getSelectedItem())){
            			isWithin = true;
            		}
    			}
        	}else {
        		if(!TextUtils.isEmpty(hourPicker.getSelectedItem()) && !TextUtils.isEmpty(minutePicker.getSelectedItem())){
            		if(timeArr[3] == Integer.parseInt(hourPicker.getSelectedItem()) && timeArr[4] == Integer.parseInt(minutePicker.getSelectedItem())){
            			isWithin = true;
            		}
    			}
        	}
    		break;
    	case 4:
    		if(null != yearPicker && null != monthPicker && null != dayPicker){
    			if(!TextUtils.isEmpty(yearPicker.getSelectedItem()) && !TextUtils.isEmpty(monthPicker.getSelectedItem()) && !TextUtils.isEmpty(dayPicker.getSelectedItem()) && !TextUtils.isEmpty(hourPicker.getSelectedItem())){
            		if(timeArr[0] == Integer.parseInt(yearPicker.getSelectedItem()) && timeArr[1] == Integer.parseInt(monthPicker.getSelectedItem()) && timeArr[2] == Integer.parseInt(dayPicker.getSelectedItem()) && timeArr[3] == Integer.parseInt(hourPicker.getSelectedItem())){
            			isWithin = true;
            		}
    			}
        	}else {
        		if(!TextUtils.isEmpty(hourPicker.getSelectedItem())){
            		if(timeArr[3] == Integer.parseInt(hourPicker.getSelectedItem())){
            			isWithin = true;
            		}
    			}
        	}
    		break;
    	case 3:
    		if(null != yearPicker && null != monthPicker && null != dayPicker){
    			if(!(TextUtils.isEmpty(yearPicker.getSelectedItem()) || TextUtils.isEmpty(monthPicker.getSelectedItem()) || TextUtils.isEmpty(dayPicker.getSelectedItem()))){
                		if(timeArr[0] == Integer.parseInt(yearPicker.getSelectedItem()) && timeArr[1] == Integer.parseInt(monthPicker.getSelectedItem()) && timeArr[2] == Integer.parseInt(dayPicker.getSelectedItem())){
                			isWithin = true;
                		}
    			}
    		}else {
    			// Returning true here lets time-only layouts apply the hour bound with no date to
    			// compare.
    			isWithin = true;
    		}
    		break;
    	case 2:
    		if(null != yearPicker && null != monthPicker){
    			if(!(TextUtils.isEmpty(yearPicker.getSelectedItem()) || TextUtils.isEmpty(monthPicker.getSelectedItem()))){
                		if(timeArr[0] == Integer.parseInt(yearPicker.getSelectedItem()) && timeArr[1] == Integer.parseInt(monthPicker.getSelectedItem())){
                			isWithin = true;
                		}
    			}
    		}
    		break;
    	case 1:
    		if(null != yearPicker){
    			if(!TextUtils.isEmpty(yearPicker.getSelectedItem())){
            		if(timeArr[0] == Integer.parseInt(yearPicker.getSelectedItem())){
            			isWithin = true;
            		}
    			}
    		}
    		break;
    	}
    	
    	return isWithin;
	}
	
	/**
	 * Clamps cal into the limits by writing into the caller's own Calendar, then stores its fields
	 * as selections and rebuilds every list.
	 */
	public void setCalendar(Calendar cal)
    {	
		// BEFORE pulls a later time back to minTime, AFTER pushes an earlier time up to it, and
		// BETWEEN clamps into minTime to maxTime.
		if(limitType == LIMIT_TYPE.BEFORE){
			if(cal.getTimeInMillis() > minTime){
				cal.setTimeInMillis(minTime);
			}
		}else if(limitType == LIMIT_TYPE.AFTER){
			if(cal.getTimeInMillis() < minTime){
				cal.setTimeInMillis(minTime);
			}
		}if(limitType == LIMIT_TYPE.BETWEEN){
			if(cal.getTimeInMillis() < minTime){
				cal.setTimeInMillis(minTime);
			}
			if(cal.getTimeInMillis() > maxTime){
				cal.setTimeInMillis(maxTime);
			}
		}
		
		// The year is selected on the existing year list directly; formatTwoDigits leaves a
		// four-digit year unchanged.
		yearPicker.setSelected(formatTwoDigits(cal.get(Calendar.YEAR)));
		if(null != monthPicker)selectedMonth = formatTwoDigits(cal.get(Calendar.MONTH)+1);
    	if(null != dayPicker)selectedDay = formatTwoDigits(cal.get(Calendar.DAY_OF_MONTH));
    	if(null != hourPicker)selectedHour = formatTwoDigits(cal.get(Calendar.HOUR_OF_DAY));
    	if(null != minutePicker)selectedMinute = formatTwoDigits(cal.get(Calendar.MINUTE));
    	if(null != secondPicker)selectedSecond = formatTwoDigits(cal.get(Calendar.SECOND));
    	// 0-based month divided by 3 plus 1, e.g. May (4) gives quarter 2.
    	if(null != quarterPicker)selectedQuarter = String.valueOf(cal.get(Calendar.MONTH)/3+1);
    	if(null != weekPicker){
			Calendar ca = (Calendar) cal.clone();
			ca.setFirstDayOfWeek(Calendar.MONDAY);  
			
			int week = ca.get(Calendar.WEEK_OF_YEAR);
			// Same late-December rule as initPickers, so the selected week matches the startWeek
			// and endWeek numbering.
			if(week == 1 && ca.get(Calendar.DAY_OF_YEAR) > 350){
				week = cal.getActualMaximum(Calendar.WEEK_OF_YEAR)+1;
			}
			selectedWeek = formatTwoDigits(week);
    	}
		
    	// Each list is bounded by the selections of coarser pickers, so they are refreshed coarse
    	// to fine.
    	refreshMonths();		
		refreshDays();
		refreshHours();
		refreshMinutes();
		refreshSeconds();
		refreshWeeks();
		refreshQuarters();
    }
    
    /**
     * Pads 0–9 with a leading zero so items match SimpleDateFormat's two-digit output, e.g. 7
     * gives "07" and 12 stays "12".
     */
    public final String formatTwoDigits(int timeNum){
    	return timeNum>9?String.valueOf(timeNum):"0" + timeNum;
    }

}
