/*
 * Fills an array with the requested number of calendar views, each a separate instance built from
 * the same context and callback and, in the first overload, the same start date.
 */
package cc.norvaria.widget.calendar.util;

import android.content.Context;

import cc.norvaria.widget.calendar.widget.CalendarDialogView;

public class CalendarViewBuilder {
	
	/**
	 * Replaced by each call, so it only refers to the most recently built array.
	 */
	private CalendarDialogView[] calendarDialogView;

	/**
	 * 创建对话框的日历视图数组
	 * @param totalCalendarCount 总共的日历视图数
	 * @param initDate 初始日期
	 */
	public CalendarDialogView[] createDialogCalendarViews(Context context,int totalCalendarCount,CustomDate initDate,CalendarDialogView.CallBack dayClickCallBack){
		// A count of 0 yields an empty array; a negative count throws NegativeArraySizeException.
		calendarDialogView=new CalendarDialogView[totalCalendarCount];
		for(int i=0;i<totalCalendarCount;i++){
			calendarDialogView[i]=new CalendarDialogView(context, initDate, dayClickCallBack);
		}
		return calendarDialogView;
	}

	public CalendarDialogView[] createDialogCalendarViews(Context context,int totalCalendarCount,CalendarDialogView.CallBack dayClickCallBack){
		calendarDialogView=new CalendarDialogView[totalCalendarCount];
		for(int i=0;i<totalCalendarCount;i++){
			calendarDialogView[i]=new CalendarDialogView(context, dayClickCallBack);
		}
		return calendarDialogView;
	}
}
