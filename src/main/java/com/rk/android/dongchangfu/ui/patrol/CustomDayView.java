/*
 * Draws one day cell of the calendar. refreshContent picks the label, the today and selected
 * backgrounds, and the text color from the day's state. It then shows a marker whose enabled flag
 * comes from the mark data, and hands off to the base class last. copy builds a new view on the
 * same layout, so cells never share child views.
 */
package com.rk.android.dongchangfu.ui.patrol;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ldf.calendar.Utils;
import com.ldf.calendar.component.State;
import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.DayView;
import com.rk.android.dongchangfu.R;

/**
 * Customize the appearance of the cell
 */
@SuppressLint("ViewConstructor")
public class CustomDayView extends DayView {
    /**
     * Compared with each cell's date to decide on the 今 label and on hiding the marker.
     */
    public final CalendarDate today = new CalendarDate();

    public TextView dateText;
    public ImageView markerView;
    public View selectedBackground;
    public View todayBackground;

    public CustomDayView(Context context, int layoutResource) {
        super(context, layoutResource);

        //初始化View
        dateText = (TextView) findViewById(R.id.date);
        markerView = (ImageView) findViewById(R.id.maker);
        selectedBackground = findViewById(R.id.selected_background);
        todayBackground = findViewById(R.id.today_background);
    }

    @Override
    public IDayRenderer copy() {
        return new CustomDayView(context, layoutResource);
    }

    @Override
    public void refreshContent() {
        // A null date leaves the label and today background as they were.
        final CalendarDate date = day.getDate();
        if (date != null) {
            if (date.equals(today)) {
                dateText.setText("今");
                todayBackground.setVisibility(View.VISIBLE);
            } else {
                dateText.setText(date.day + "");
                todayBackground.setVisibility(View.GONE);
            }
        }

        final State state = day.getState();
        // Selection wins over month: a selected day gets white text on the selected background,
        // days from the neighbouring months get lighter gray text, and the rest get dark text.
        if (state == State.SELECT) {
            selectedBackground.setVisibility(View.VISIBLE);
            dateText.setTextColor(Color.WHITE);
        } else if (state == State.NEXT_MONTH || state == State.PAST_MONTH) {
            selectedBackground.setVisibility(View.GONE);
            dateText.setTextColor(Color.parseColor("#d5d5d5"));
        } else {
            selectedBackground.setVisibility(View.GONE);
            dateText.setTextColor(Color.parseColor("#111111"));
        }

        CalendarDate nowDate = day.getDate();
        // Mark data is keyed by the date's string form; a cell with no entry hides its marker.
        if (Utils.loadMarkData().containsKey(nowDate.toString())) {
            // Selected cells and today's cell hide the marker even when the date is marked.
            if (state == State.SELECT || nowDate.toString().equals(today.toString())) {
                markerView.setVisibility(View.GONE);
            } else {
                markerView.setVisibility(View.VISIBLE);
                String clockinStatus = Utils.loadMarkData().get(nowDate.toString());
                // Status "0" enables the marker, and any other value, such as "1", disables it.
                if (clockinStatus.equals("0")){
                    markerView.setEnabled(true);
                }else {
                    markerView.setEnabled(false);
                }
            }
        } else {
            markerView.setVisibility(View.GONE);
        }
        // The base class's refresh runs last, after this cell's views are set.
        super.refreshContent();
    }
}
