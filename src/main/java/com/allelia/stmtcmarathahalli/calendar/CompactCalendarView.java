package com.allelia.stmtcmarathahalli.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * A month calendar: a weekday header and the days of the shown month, with a mark in the event's
 * colour on each day that has an event. Tapping a day reports it at local midnight; the month
 * moves with showNextMonth/showPreviousMonth, or by a horizontal swipe when shouldScrollMonth(true).
 */
public class CompactCalendarView extends View {

    public interface CompactCalendarViewListener {
        void onDayClick(Date dateClicked);

        void onMonthScroll(Date firstDayOfNewMonth);
    }

    private CompactCalendarViewListener listener;
    private final ArrayList<CalendarDayEvent> events = new ArrayList<>();
    /**
     * First day of the shown month at local midnight.
     */
    private final Calendar currentMonth = Calendar.getInstance();
    private boolean smallIndicator = false;
    private boolean mondayFirst = true;
    private boolean scrollMonth = true;
    private float downX;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CompactCalendarView(Context context) {
        super(context);
        init();
    }

    public CompactCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        currentMonth.set(Calendar.DAY_OF_MONTH, 1);
        currentMonth.set(Calendar.HOUR_OF_DAY, 0);
        currentMonth.set(Calendar.MINUTE, 0);
        currentMonth.set(Calendar.SECOND, 0);
        currentMonth.set(Calendar.MILLISECOND, 0);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setListener(CompactCalendarViewListener listener) {
        this.listener = listener;
    }

    public void addEvent(CalendarDayEvent event, boolean shouldInvalidate) {
        events.add(event);
        if (shouldInvalidate) {
            invalidate();
        }
    }

    /**
     * true: a small dot under the day number; false: a filled circle behind it.
     */
    public void drawSmallIndicatorForEvents(boolean shouldDrawSmallIndicator) {
        smallIndicator = shouldDrawSmallIndicator;
        invalidate();
    }

    public void setShouldShowMondayAsFirstDay(boolean shouldShowMondayAsFirstDay) {
        mondayFirst = shouldShowMondayAsFirstDay;
        invalidate();
    }

    /**
     * false: swipes do not change the month, only showNextMonth/showPreviousMonth do.
     */
    public void shouldScrollMonth(boolean shouldScroll) {
        scrollMonth = shouldScroll;
    }

    public Date getFirstDayOfCurrentMonth() {
        return currentMonth.getTime();
    }

    public void showNextMonth() {
        moveMonth(1);
    }

    public void showPreviousMonth() {
        moveMonth(-1);
    }

    private void moveMonth(int months) {
        currentMonth.add(Calendar.MONTH, months);
        invalidate();
        if (listener != null) {
            listener.onMonthScroll(currentMonth.getTime());
        }
    }

    /**
     * Column (0..6) of the month's first day: Monday or Sunday is column 0.
     */
    private int firstColumn() {
        int firstDay = mondayFirst ? Calendar.MONDAY : Calendar.SUNDAY;
        return (currentMonth.get(Calendar.DAY_OF_WEEK) - firstDay + 7) % 7;
    }

    /*
     * Grid geometry, from the measured size: 7 columns of width / 7 and 7 rows of height / 7.
     * Row 0 is the weekday header; day d of the month (1-based) is cell
     * index = firstColumn() + d - 1, in row 1 + index / 7 and column index % 7, so its centre is
     * ((col + 0.5) * width / 7, (row + 0.5) * height / 7).
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = getMeasuredWidth() / 7f;
        float cellHeight = getMeasuredHeight() / 7f;
        float size = Math.min(cellWidth, cellHeight);
        paint.setTextSize(size * 0.4f);
        float textOffset = -(paint.descent() + paint.ascent()) / 2f;

        String[] weekdays = DateFormatSymbols.getInstance().getShortWeekdays();
        paint.setColor(Color.GRAY);
        for (int col = 0; col < 7; col++) {
            int weekday = (mondayFirst ? Calendar.MONDAY : Calendar.SUNDAY) + col;
            String name = weekdays[(weekday - 1) % 7 + 1];
            canvas.drawText(name, (col + 0.5f) * cellWidth, 0.5f * cellHeight + textOffset, paint);
        }

        int days = currentMonth.getActualMaximum(Calendar.DAY_OF_MONTH);
        int[] colors = eventColors(days);
        int first = firstColumn();
        for (int day = 1; day <= days; day++) {
            int index = first + day - 1;
            float cx = (index % 7 + 0.5f) * cellWidth;
            float cy = (1 + index / 7 + 0.5f) * cellHeight;
            boolean filled = false;
            if (colors[day] != 0) {
                paint.setColor(colors[day]);
                if (smallIndicator) {
                    canvas.drawCircle(cx, cy + size * 0.3f, size * 0.06f, paint);
                } else {
                    canvas.drawCircle(cx, cy, size * 0.4f, paint);
                    filled = true;
                }
            }
            paint.setColor(filled ? Color.WHITE : Color.BLACK);
            canvas.drawText(String.valueOf(day), cx, cy + textOffset, paint);
        }
    }

    /**
     * Colour of an event on each day (1..days) of the shown month, 0 where there is none.
     */
    private int[] eventColors(int days) {
        int[] colors = new int[days + 1];
        Calendar day = Calendar.getInstance();
        for (CalendarDayEvent event : events) {
            day.setTimeInMillis(event.getTimeInMillis());
            if (day.get(Calendar.YEAR) == currentMonth.get(Calendar.YEAR)
                    && day.get(Calendar.MONTH) == currentMonth.get(Calendar.MONTH)) {
                colors[day.get(Calendar.DAY_OF_MONTH)] = event.getColor();
            }
        }
        return colors;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                if (scrollMonth && Math.abs(dx) > getMeasuredWidth() / 7f) {
                    moveMonth(dx < 0 ? 1 : -1);
                } else {
                    dayClicked(event.getX(), event.getY());
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Reports the day whose cell holds (x, y), at local midnight; the header and empty cells do
     * nothing.
     */
    private void dayClicked(float x, float y) {
        int col = (int) (x / (getMeasuredWidth() / 7f));
        int row = (int) (y / (getMeasuredHeight() / 7f));
        int day = (row - 1) * 7 + col - firstColumn() + 1;
        if (row < 1 || col > 6 || day < 1 || day > currentMonth.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            return;
        }
        Calendar clicked = (Calendar) currentMonth.clone();
        clicked.set(Calendar.DAY_OF_MONTH, day);
        if (listener != null) {
            listener.onDayClick(clicked.getTime());
        }
    }
}
