/*
 * Shows a month calendar marking upcoming meeting dates, with a bottom-sheet list of the meetings
 * on the selected day. Init configures the sheet, loads today's meetings, marks event days with
 * addEvents and sets the month title. Listners then reloads the list when a day is tapped.
 * Update_List rebuilds the data and adapter from the database for a dd-MM-yyyy date string. The
 * prev/next buttons move the calendar, and onMonthScroll keeps the month title in step.
 */
package com.allelia.stmtcmarathahalli.activities;

import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allelia.stmtcmarathahalli.R;
import com.allelia.stmtcmarathahalli.adapter.MeetingsAdapter;
import com.allelia.stmtcmarathahalli.calendar.CalendarDayEvent;
import com.allelia.stmtcmarathahalli.calendar.CompactCalendarView;
import com.allelia.stmtcmarathahalli.database.Database;
import com.allelia.stmtcmarathahalli.model.MeetingAdapterData;
import com.allelia.stmtcmarathahalli.util.BaseActivity;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class PrayerMeeting extends BaseActivity {

    
    @BindView(R.id.month_text)
    TextView monthText;

    @BindView(R.id.root1)
    LinearLayout root1;

    @BindView(R.id.compactcalendar_view1)
    CompactCalendarView compactcalendarView1;

    @BindView(R.id.view2)
    View view;

    @BindView(R.id.rview_meeting)
    RecyclerView rviewMeeting;

    @BindView(R.id.main_content)
    CoordinatorLayout mainContent;

    private LinearLayoutManager mLayoutManager;

    private int height = 0, total_height = 0;
    /**
     * Formats only the month name, used for the calendar title.
     */
    private SimpleDateFormat dateFormatForMonth = new SimpleDateFormat("MMMM", Locale.getDefault());

    @BindView(R.id.prev_button2)
    ImageButton prevButton2;
    @BindView(R.id.next_button2)
    ImageButton nextButton2;

    private ArrayList<MeetingAdapterData> myDataset,mdataset;

    BottomSheetBehavior behavior;
    private MeetingsAdapter adapter;

    /**
     * Date format passed to get_Meeting as the query key.
     */
    SimpleDateFormat dateFormatForMonths = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the bound views must already be in the window at that
        // point.
        ButterKnife.bind(this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        Init();
        Listners();

    }

    private void Init() {

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        total_height = displayMetrics.heightPixels;

        rviewMeeting.setHasFixedSize(true);

        mLayoutManager = new LinearLayoutManager(this);
        rviewMeeting.setLayoutManager(mLayoutManager);

        // Makes the meeting list a bottom sheet inside the CoordinatorLayout.
        behavior = BottomSheetBehavior.from(rviewMeeting);


        // The view's height is 0 until layout has run, so the peek height is set in a posted
        // Runnable after the first layout pass.
        view.post(new Runnable() {
            @Override
            public void run() {

                height = view.getHeight();
                behavior.setPeekHeight(height);
            }
        });


        Update_List(dateFormatForMonths.format(new Date()));

        compactcalendarView1.drawSmallIndicatorForEvents(false);
        compactcalendarView1.invalidate();
        compactcalendarView1.setShouldShowMondayAsFirstDay(false);
        compactcalendarView1.shouldScrollMonth(false);

        // Marks every meeting whose end time has not yet passed.
        addEvents(compactcalendarView1);

        monthText.setText(dateFormatForMonth.format(compactcalendarView1.getFirstDayOfCurrentMonth()));

    }


    private void Listners() {

        compactcalendarView1.setListener(new CompactCalendarView.CompactCalendarViewListener() {
            @Override
            public void onDayClick(Date dateClicked) {

                DateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                Date Today = new Date();
                Date curday = null;
                try {
                    // today's date without the time of day
                    curday = sdf.parse(sdf.format(Today));
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // Days from today onward load their meetings. Earlier days empty the list instead
                // of querying.
                if (dateClicked.after(curday) || dateClicked.equals(curday)) {

                    Update_List(dateFormatForMonths.format(dateClicked));

                } else {

                    // Clears the list the current adapter was built with, so notifyDataSetChanged
                    // shows an empty sheet.
                    mdataset.clear();
                    adapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onMonthScroll(Date firstDayOfNewMonth) {
                monthText.setText(dateFormatForMonth.format(firstDayOfNewMonth));

            }
        });
    }

    /**
     * Reads every meeting row for the given date string and replaces the list's adapter with a new
     * one over the fresh rows.
     */
    private void Update_List(String date) {

        final Database db_meeting = new Database(this);
        db_meeting.openToRead();

        Cursor cursor_meeting = db_meeting.get_Meeting(date);

        mdataset = new ArrayList<MeetingAdapterData>();

        if (cursor_meeting.moveToFirst()) {

            do {

                // Columns are passed in the order the MeetingAdapterData constructor expects, not
                // in cursor order: 1, 2, 3, then 7 to 10, then 4 and 5, then 11 to 14.
                MeetingAdapterData data = new MeetingAdapterData(
                        cursor_meeting.getInt(1),
                        cursor_meeting.getInt(2),
                        cursor_meeting.getString(3),
                        cursor_meeting.getString(7),
                        cursor_meeting.getString(8),
                        cursor_meeting.getString(9),
                        cursor_meeting.getString(10),
                        cursor_meeting.getString(4),
                        cursor_meeting.getString(5),
                        cursor_meeting.getString(11),
                        cursor_meeting.getString(12),
                        cursor_meeting.getString(13),
                        cursor_meeting.getString(14)

                );
                mdataset.add(data);

            } while (cursor_meeting.moveToNext());
        }

        cursor_meeting.close();
        db_meeting.close();

        // A new adapter is made on every call, and mdataset is replaced too, so onDayClick's clear
        // acts on the list shown last.
        adapter = new MeetingsAdapter(this, mdataset );

        rviewMeeting.setAdapter(adapter);

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {

            onBackPressed();

        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Reuses one Calendar and overwrites only its year, month and day for each row, so hour and
     * minute stay at the current time.
     */
    private void addEvents(CompactCalendarView compactCalendarView) {

        Calendar currentCalender = Calendar.getInstance();
        currentCalender.getTimeInMillis();

        int current_year = currentCalender.get(Calendar.YEAR);

        final Database db_meetingdate = new Database(this);
        db_meetingdate.openToRead();
        Date d1 = new Date();
        // current time in seconds
        String strDate = String.valueOf(d1.getTime()).substring(0, 10);
        Log.e("timestamp", strDate);
        Cursor cursor_meetingenddate = db_meetingdate.queue_meeting();
        if (cursor_meetingenddate.moveToFirst()) {
            do {
                Log.e("timestamp in db:", "" + cursor_meetingenddate.getLong(6));
                // Column 6 is compared in seconds against now in seconds; the row is marked only
                // if it is not yet over.
                if (Long.parseLong(strDate) <= cursor_meetingenddate.getLong(6)) {
                    // Column 5 is split on "-" as day-month-year. Only the first four characters
                    // of the third piece are used, so text after the year is ignored. The month is
                    // reduced by one because Calendar months count from 0, so a month piece of
                    // "03" sets MONTH to 2.
                    String[] Dates = cursor_meetingenddate.getString(5).split("-");
                    currentCalender.set(Calendar.YEAR, Integer.parseInt(Dates[2].substring(0, 4)));
                    currentCalender.set(Calendar.MONTH, Integer.parseInt(Dates[1]) - 1);
                    currentCalender.set(Calendar.DATE, Integer.parseInt(Dates[0]));

                    if ((Integer.parseInt(Dates[2].substring(0, 4))) == current_year) {
                        int color = Color.parseColor("#ffa92e");

                        compactCalendarView.addEvent(new CalendarDayEvent(currentCalender.getTimeInMillis(), color), false);
                    } else {
                        int color = Color.parseColor("#ffa92e");

                        compactCalendarView.addEvent(new CalendarDayEvent(currentCalender.getTimeInMillis(), color), false);
                    }
                }
            } while (cursor_meetingenddate.moveToNext());
        }
        cursor_meetingenddate.close();
        db_meetingdate.close();


    }

    /**
     * Bound through PrayerMeeting_ViewBinding; each button moves the calendar by one month.
     */
    @OnClick({R.id.prev_button2, R.id.next_button2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.prev_button2:

                compactcalendarView1.showPreviousMonth();
                break;
            case R.id.next_button2:

                compactcalendarView1.showNextMonth();
                break;
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.prayer_meeting;
    }
}
