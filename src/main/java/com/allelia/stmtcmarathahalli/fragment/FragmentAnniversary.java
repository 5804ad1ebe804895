/*
 * Shows anniversaries on a month calendar, with a bottom-sheet list of the people whose
 * anniversary falls on a chosen day. onViewCreated calls Ini, which makes the RecyclerView a
 * bottom sheet that peeks at view1's height, loads today's list and marks each member and family
 * anniversary on the calendar. Listners then reloads the list when a day is tapped and relabels
 * the header when the month changes. Ini must run first, since it assigns compactCalendarView,
 * which Listners and the prev and next buttons use.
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
import com.allelia.stmtcmarathahalli.adapter.AnniversaryAdapter;
import com.allelia.stmtcmarathahalli.calendar.CalendarDayEvent;
import com.allelia.stmtcmarathahalli.calendar.CompactCalendarView;
import com.allelia.stmtcmarathahalli.database.Database;
import com.allelia.stmtcmarathahalli.model.AnniversaryViewData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class FragmentAnniversary extends Fragment {
    @BindView(R.id.dob_text)
    TextView dobText;
    @BindView(R.id.compactcalendar_view)
    CompactCalendarView compactcalendarView;
    @BindView(R.id.view1)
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
     * Drops the year so one key fits every year: 15 March formats as "-03-15", which Update_List
     * passes to both of its queries.
     */
    SimpleDateFormat dateFormatForMonths = new SimpleDateFormat("-MM-dd", Locale.getDefault());
    @BindView(R.id.my_recycler_view)
    RecyclerView myRecyclerView;
    BottomSheetBehavior behavior;
    /**
     * Assigned by findViewById in Ini, apart from the bound compactcalendarView field; all
     * calendar calls here use this one, so it is null until Ini runs.
     */
    CompactCalendarView compactCalendarView;
    private SimpleDateFormat dateFormatForMonth = new SimpleDateFormat("MMMM", Locale.getDefault());
    /**
     * Static, so it holds the adapter last built by any instance; each Update_List call replaces
     * it.
     */
    public static RecyclerView.Adapter mAdapter;
    /**
     * height is the peek view's measured height, known only after layout; total_height is the
     * screen height in pixels.
     */
    private int height = 0, total_height = 0;
    public static final String ARG_PAGE = "ARG_PAGE";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view =inflater.inflate(R.layout.fragment_anniversary, container, false);
        // Fills the @BindView fields and wires the @OnClick handler, which onViewCreated needs.
        ButterKnife.bind(this, view);
        return view;
    }
    public static FragmentAnniversary newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        FragmentAnniversary fragment = new FragmentAnniversary();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        total_height = displayMetrics.heightPixels;
        this.Ini(view);
        Listners();
    }

    private void Listners() {
        compactCalendarView.setListener(new CompactCalendarView.CompactCalendarViewListener() {
            @Override
            public void onDayClick(Date dateClicked) {
                // A tap reloads the list for that month and day, whatever year the calendar shows.
                Update_List(dateFormatForMonths.format(dateClicked));
            }

            @Override
            public void onMonthScroll(Date firstDayOfNewMonth) {
                // Only the header changes on a month change; the list still shows the last chosen
                // day.
                dobText.setText(dateFormatForMonth.format(firstDayOfNewMonth));
            }
        });
    }

    private void Ini(View view) {
        myRecyclerView.setHasFixedSize(true);
        GridLayoutManager glm = new GridLayoutManager(getContext(), 1);
        myRecyclerView.setLayoutManager(glm);
        // from() throws IllegalArgumentException unless the layout makes the RecyclerView a
        // CoordinatorLayout child with a bottom-sheet behavior.
        behavior = BottomSheetBehavior.from(myRecyclerView);
        final View peekView = view.findViewById(R.id.view1);
        // Posted so the height is read after layout; read at once, it would still be 0.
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
     * Lists the members, then the families, whose anniversary matches the "-MM-dd" key, and
     * installs a new AnniversaryAdapter. An empty result still replaces the old list with an empty
     * one. Each family row also looks up its head of family by hof_id to get a name and, when
     * needed, phone numbers.
     */
    private void Update_List(String Date) {
        Database db = new Database(getContext());
        db.openToRead();
        Cursor cursor = db.queue_anniversary(Date);
        ArrayList<AnniversaryViewData> Data = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                // Column 3 is read by position, so it depends on the column order that
                // queue_anniversary returns; the other columns are found by name.
                Data.add(new AnniversaryViewData("member", cursor.getInt(cursor.getColumnIndex("member_id")), cursor.getString(cursor.getColumnIndex("member_name")), cursor.getString(cursor.getColumnIndex("member_photo")),
                        cursor.getInt(cursor.getColumnIndex("hof_id")), cursor.getString(3), cursor.getString(cursor.getColumnIndex("member_phone1")), cursor.getString(cursor.getColumnIndex("member_landline1"))));
            } while (cursor.moveToNext());
        }
        cursor.close();
        String hof_mob = "";
        String hof_land = "";
        String name = "";
        Cursor cursor1 = db.queue_fam_anniversary(Date);
        if (cursor1.moveToFirst()) {
            do {
                // A family whose head is not found shows no head name or numbers.
                name = hof_mob = hof_land = "";
                // A separate Database is opened and closed for each family row, while db stays
                // open for cursor1.
                Database db_fam = new Database(getContext());
                db_fam.openToRead();
                Cursor cursor_hof = db_fam.getMember(cursor1.getInt(cursor1.getColumnIndex("hof_id")));
                if (cursor_hof.moveToFirst()) {
                    // The head's name is read by position, from column 2 of getMember's row.
                    name = cursor_hof.getString(2);
                    // The head's numbers are used only when the member's mobile and landline are
                    // both empty. With mobile "" and a landline set, the member's own pair is
                    // kept, which leaves the mobile empty.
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
                Data.add(new AnniversaryViewData("family", cursor1.getInt(cursor1.getColumnIndex("member_id")), cursor1.getString(cursor1.getColumnIndex("family_mem_name")), "",
                        cursor1.getInt(cursor1.getColumnIndex("hof_id")), name, hof_mob, hof_land));
            } while (cursor1.moveToNext());
        }
        cursor1.close();
        db.close();
        mAdapter = new AnniversaryAdapter(getContext(), Data);
        myRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Marks each stored anniversary in the current year and, when that date is not later than now,
     * again one year on, so dates already passed still show ahead. Each date is split on "-", with
     * parts 1 and 2 taken as month and day. With now in June, a stored "...-03-15" gives 15 March
     * this year and next year, while "...-08-20" gives only 20 August this year.
     */
    private void addEvents(CompactCalendarView compactCalendarView) {
        long today = 0;
        Calendar currentCalender = Calendar.getInstance();
        // The calendar keeps today's time of day for every event. An anniversary falling today
        // therefore equals today exactly, fails the > test and is marked in both years.
        today = currentCalender.getTimeInMillis();
        int year = currentCalender.get(Calendar.YEAR);
        Database db = new Database(getContext());
        db.openToRead();
        Cursor cursor = db.qet_mem_anniversary();
        if (cursor.moveToFirst()) {
            do {
                String dob[] = cursor.getString(2).split("-");
                // Reset for each row, because the else branch leaves the year one ahead.
                currentCalender.set(Calendar.YEAR, year);
                // Calendar months count from 0, so "03" becomes 2; the lenient default rolls 29
                // February in a non-leap year to 1 March.
                currentCalender.set(Calendar.MONTH, Integer.parseInt(dob[1]) - 1);
                currentCalender.set(Calendar.DAY_OF_MONTH, Integer.parseInt(dob[2]));
                if (currentCalender.getTimeInMillis() > today) {
                    compactCalendarView.addEvent(new CalendarDayEvent(currentCalender.getTimeInMillis(), Color.parseColor("#FFA92E")), false);
                } else {
                    compactCalendarView.addEvent(new CalendarDayEvent(currentCalender.getTimeInMillis(), Color.parseColor("#FFA92E")), false);
                    currentCalender.add(Calendar.YEAR, 1);
                    compactCalendarView.addEvent(new CalendarDayEvent(currentCalender.getTimeInMillis(), Color.parseColor("#FFA92E")), false);
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        Cursor cursor1 = db.qet_fam_anniversary();
        if (cursor1.moveToFirst()) {
            do {
                String dob[] = cursor1.getString(2).split("-");
                currentCalender.set(Calendar.YEAR, year);
                currentCalender.set(Calendar.MONTH, Integer.parseInt(dob[1]) - 1);
                currentCalender.set(Calendar.DAY_OF_MONTH, Integer.parseInt(dob[2]));
                if (currentCalender.getTimeInMillis() > today) {
                    compactCalendarView.addEvent(new CalendarDayEvent(currentCalender.getTimeInMillis(), Color.parseColor("#FFA92E")), false);
                } else {
                    compactCalendarView.addEvent(new CalendarDayEvent(currentCalender.getTimeInMillis(), Color.parseColor("#FFA92E")), false);
                    currentCalender.add(Calendar.YEAR, 1);
                    compactCalendarView.addEvent(new CalendarDayEvent(currentCalender.getTimeInMillis(), Color.parseColor("#FFA92E")), false);
                }
            } while (cursor1.moveToNext());
        }
        cursor1.close();
        db.close();
    }
}
