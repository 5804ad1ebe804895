/*
 * Shows birthdays on a month calendar, with a bottom-sheet list of the people born on a chosen
 * day. onViewCreated reads the page argument and calls Ini, which sets the sheet's peek height
 * from the view with id view, loads today's list and marks each member and family birthday.
 * Listners then reloads the list when a day is tapped and relabels the month header. Ini must run
 * before Listners and before any button click, since it assigns compactCalendarView.
 */
package com.allelia.stmtcmarathahalli.fragment;

import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allelia.stmtcmarathahalli.R;
import com.allelia.stmtcmarathahalli.adapter.Dob_Adapter;
import com.allelia.stmtcmarathahalli.calendar.CalendarDayEvent;
import com.allelia.stmtcmarathahalli.calendar.CompactCalendarView;
import com.allelia.stmtcmarathahalli.database.Database;
import com.allelia.stmtcmarathahalli.model.BirthdayViewData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class FragmentBirthday extends Fragment {
    @BindView(R.id.dob_text)
    TextView dobText;
    @BindView(R.id.compactcalendar_view)
    CompactCalendarView compactcalendarView;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.main_content)
    CoordinatorLayout mainContent;
    @BindView(R.id.prev_button)
    ImageButton prevButton;
    @BindView(R.id.next_button)
    ImageButton nextButton;
    /**
     * Year-free key for the birthday queries: 15 March formats as "-03-15".
     */
    SimpleDateFormat dateFormatForMonths = new SimpleDateFormat("-MM-dd", Locale.getDefault());
    @BindView(R.id.my_recycler_view)
    RecyclerView myRecyclerView;
    BottomSheetBehavior behavior;
    /**
     * Set by findViewById in Ini, apart from the bound compactcalendarView; every calendar call
     * here goes through this one.
     */
    CompactCalendarView compactCalendarView;
    private SimpleDateFormat dateFormatForMonth = new SimpleDateFormat("MMMM", Locale.getDefault());
    private int height = 0, total_height = 0;
    /**
     * Static, so it holds the adapter last built by any instance; each Update_List call replaces
     * it.
     */
    public static RecyclerView.Adapter mAdapter;
    public static final String ARG_PAGE = "ARG_PAGE";
    /**
     * Page number from the arguments, read in onViewCreated.
     */
    private int mPage;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.fragment_birthday, container, false);
        ButterKnife.bind(this, rootview);
        return rootview;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Assumes the fragment was created through newInstance; with no arguments bundle,
        // getArguments returns null and this line throws.
        mPage = getArguments().getInt(ARG_PAGE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        total_height = displayMetrics.heightPixels;
        Ini(view);
        Listners();
    }

    private void Listners() {
        compactCalendarView.setListener(new CompactCalendarView.CompactCalendarViewListener() {
            @Override
            public void onDayClick(Date dateClicked) {
                // Reloads the list for the tapped month and day, ignoring the year.
                Update_List(dateFormatForMonths.format(dateClicked));
            }

            @Override
            public void onMonthScroll(Date firstDayOfNewMonth) {
                dobText.setText(dateFormatForMonth.format(firstDayOfNewMonth));

            }
        });
    }

    private void Ini(View view) {
        myRecyclerView.setHasFixedSize(true);
        GridLayoutManager glm = new GridLayoutManager(getContext(), 1);
        myRecyclerView.setLayoutManager(glm);
        behavior = BottomSheetBehavior.from(myRecyclerView);
        final View peekView = view.findViewById(R.id.view);
        // Posted to run after layout, when getHeight returns the measured value rather than 0.
        peekView.post(new Runnable() {
            @Override
            public void run() {
                height = peekView.getHeight();
                behavior.setPeekHeight(height);
            }
        });
        Update_List(dateFormatForMonths.format(new Date()));
        compactCalendarView = (CompactCalendarView) view.findViewById(R.id.compactcalendar_view);
        compactCalendarView.drawSmallIndicatorForEvents(false);
        compactCalendarView.invalidate();
        compactCalendarView.setShouldShowMondayAsFirstDay(false);
        compactCalendarView.shouldScrollMonth(false);
        addEvents(compactCalendarView);
        // Labels the first month shown; later changes arrive through onMonthScroll.
        dobText.setText(dateFormatForMonth.format(compactCalendarView.getFirstDayOfCurrentMonth()));
    }

    @OnClick({R.id.next_button, R.id.prev_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.prev_button:
                compactCalendarView.showPreviousMonth();
                break;
            case R.id.next_button:
                compactCalendarView.showNextMonth();
                break;
        }
    }

    /**
     * Collects the members, then the families, whose birthday matches the "-MM-dd" key, and
     * installs a new Dob_Adapter, so an empty day clears the list. Member rows pass the fixed
     * string "Head Of Family" and an empty string. Each family row looks up its head by hof_id to
     * get a name and phone numbers.
     */
    private void Update_List(String Date) {
        Database db = new Database(getContext());
        db.openToRead();
        Cursor cursor = db.queue_by_date(Date);
        ArrayList<BirthdayViewData> Data = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                Data.add(new BirthdayViewData("member", cursor.getInt(cursor.getColumnIndex("member_id")), cursor.getString(cursor.getColumnIndex("member_name")), cursor.getString(cursor.getColumnIndex("member_photo")),
                        cursor.getInt(cursor.getColumnIndex("hof_id")), "Head Of Family", "", cursor.getString(cursor.getColumnIndex("member_phone1")), cursor.getString(cursor.getColumnIndex("member_landline1"))));
            } while (cursor.moveToNext());
        }
        cursor.close();
        Cursor cursor1 = db.queue_date(Date);
        String hof_mob = "";
        String hof_land = "";
        String name = "";
        if (cursor1.moveToFirst()) {
            do {
                // A family whose head is not found shows no head name or numbers.
                name = hof_mob = hof_land = "";
                Database db_fam = new Database(getContext());
                db_fam.openToRead();
                Cursor cursor_hof = db_fam.getMember(cursor1.getInt(cursor1.getColumnIndex("hof_id")));
                if (cursor_hof.moveToFirst()) {
                    // The head's name is read by position, from column 1 of getMember's row.
                    name = cursor_hof.getString(1);
                    // The head's numbers replace the family member's only when the member's mobile
                    // and landline are both empty; if either is set, the member's pair is kept as
                    // it is.
                    if ((cursor1.getString(cursor1.getColumnIndex("family_mem_phone1")).equals("") && cursor1.getString(cursor1.getColumnIndex("family_mem_landline1")).equals(""))) {
                        hof_mob = cursor_hof.getString(cursor_hof.getColumnIndex("member_phone1"));
                        hof_land = cursor_hof.getString(cursor_hof.getColumnIndex("member_landline1"));
                    } else {
                        hof_mob = cursor1.getString(cursor1.getColumnIndex("family_mem_phone1"));
                        hof_land = cursor1.getString(cursor1.getColumnIndex("family_mem_landline1"));
                    }
                }
                cursor_hof.close();
                db_fam.close();
                // Column 8 of queue_date's row is read by position, so its column order matters
                // here.
                Data.add(new BirthdayViewData("family", cursor1.getInt(cursor1.getColumnIndex("member_id")), cursor1.getString(cursor1.getColumnIndex("family_mem_name")), "",
                        cursor1.getInt(cursor1.getColumnIndex("hof_id")), cursor1.getString(8), name, hof_mob, hof_land));
            } while (cursor1.moveToNext());
        }
        cursor1.close();
        db.close();
        mAdapter = new Dob_Adapter(getContext(), Data);
        myRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Marks each member and family birthday in the current year and, when that date is not after
     * now, also a year later, so birthdays already passed still appear ahead. Dates are split on
     * "-", with parts 1 and 2 giving month and day. With now in June, a stored "...-03-15" yields
     * 15 March this year and next year, while "...-08-20" yields only 20 August this year.
     */
    private void addEvents(CompactCalendarView compactCalendarView) {
        long today = 0;
        Calendar currentCalender = Calendar.getInstance();
        // Every event keeps this time of day, so a birthday falling today equals today, fails the
        // > test and is marked in both years.
        today = currentCalender.getTimeInMillis();
        int year = currentCalender.get(Calendar.YEAR);
        Database db = new Database(getContext());
        db.openToRead();
        Cursor cursor = db.qet_mem_dob();
        if (cursor.moveToFirst()) {
            do {
                String dob[] = cursor.getString(2).split("-");
                // Reset for each row, because the else branch moves the year ahead by one.
                currentCalender.set(Calendar.YEAR, year);
                // Calendar months are 0-based; a lenient Calendar turns 29 February in a non-leap
                // year into 1 March.
                currentCalender.set(Calendar.MONTH, Integer.parseInt(dob[1]) - 1);
                currentCalender.set(Calendar.DAY_OF_MONTH, Integer.parseInt(dob[2]));
                // Logs each member row's column 1 and the computed date at error level.
                Log.e("hof id:", String.valueOf(cursor.getInt(1)));
                Log.e("set date:", String.valueOf(currentCalender.getTime()));
                if (currentCalender.getTimeInMillis() > today) {
                    compactCalendarView.addEvent(new CalendarDayEvent(currentCalender.getTimeInMillis(), Color.parseColor("#ffa92e")), false);
                } else {
                    compactCalendarView.addEvent(new CalendarDayEvent(currentCalender.getTimeInMillis(), Color.parseColor("#ffa92e")), false);
                    currentCalender.add(Calendar.YEAR, 1);
                    compactCalendarView.addEvent(new CalendarDayEvent(currentCalender.getTimeInMillis(), Color.parseColor("#ffa92e")), false);
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        Cursor cursor1 = db.qet_fam_dob();
        if (cursor1.moveToFirst()) {
            do {
                String dob[] = cursor1.getString(2).split("-");
                currentCalender.set(Calendar.YEAR, year);
                currentCalender.set(Calendar.MONTH, Integer.parseInt(dob[1]) - 1);
                currentCalender.set(Calendar.DAY_OF_MONTH, Integer.parseInt(dob[2]));
                if (currentCalender.getTimeInMillis() > today) {
                    compactCalendarView.addEvent(new CalendarDayEvent(currentCalender.getTimeInMillis(), Color.parseColor("#ffa92e")), false);
                } else {
                    compactCalendarView.addEvent(new CalendarDayEvent(currentCalender.getTimeInMillis(), Color.parseColor("#ffa92e")), false);
                    currentCalender.add(Calendar.YEAR, 1);
                    compactCalendarView.addEvent(new CalendarDayEvent(currentCalender.getTimeInMillis(), Color.parseColor("#ffa92e")), false);
                }
            } while (cursor1.moveToNext());
        }
        cursor1.close();
        db.close();
    }

    /**
     * Stores the page under ARG_PAGE, which onViewCreated reads back into mPage.
     */
    public static FragmentBirthday newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        FragmentBirthday fragment = new FragmentBirthday();
        fragment.setArguments(args);
        return fragment;
    }
}
