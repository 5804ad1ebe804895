/*
 * Shows a searchable, filterable list of parish members, each entry built from one member row plus
 * that household's family names and vehicle numbers read from the local database. onCreate binds
 * views, inflates the prayer-group filter panel into a right-hand drawer, loads everything in
 * FetchData and only then attaches the text watchers, because the watchers use the adapter
 * FetchData creates. Each search or filter builds a new list from mParishMember and hands it to
 * MyAdapter.setFilter, while an EventBus event carrying selected prayer-group ids narrows the list
 * by group. The two search fields are alternatives: the buttons show one, hide the other and clear
 * both.
 */
package com.allelia.stmtcmarathahalli.activities;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allelia.stmtcmarathahalli.FastScrollRecycler.FastScrollRecyclerViewItemDecoration;
import com.allelia.stmtcmarathahalli.R;
import com.allelia.stmtcmarathahalli.adapter.FilterAdapter;
import com.allelia.stmtcmarathahalli.adapter.MyAdapter;
import com.allelia.stmtcmarathahalli.custom.CustomEditText;
import com.allelia.stmtcmarathahalli.database.Database;
import com.allelia.stmtcmarathahalli.model.ParishMemberData;
import com.allelia.stmtcmarathahalli.model.PrayerGroupData;
import com.allelia.stmtcmarathahalli.util.BaseActivity;
import com.allelia.stmtcmarathahalli.util.Singleton;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ParishDirectory extends BaseActivity implements View.OnClickListener {


    /**
     * Created in FetchData; the text watchers, click handlers and event handler all call it, so
     * they must not run before FetchData.
     */
    private MyAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private TextView activity_name;
    private ImageView back_button, filter_back;
    private ImageButton filter_bt;
    private FrameLayout layout;
    private DrawerLayout drawerLayout;
    private RecyclerView rfilter_group;
    private View menuLayout;
    private FilterAdapter adapter;
    private ImageView search, close;
    /**
     * String-to-int map read from get_ParishMapIndex and passed to MyAdapter; it starts empty and
     * stays empty if that query returns no rows.
     */
    HashMap<String, Integer> mapIndext = new HashMap<>();

    @BindView(R.id.search_name)
    EditText searchName;
    @BindView(R.id.search_vehicle)
    CustomEditText searchVehicle;
    @BindView(R.id.search_name_bt)
    AppCompatImageButton searchNameBt;
    @BindView(R.id.search_vehicle_bt)
    AppCompatImageButton searchVehicleBt;
    /**
     * The complete member list. Every search and filter reads from it, and clearing a search hands
     * this same list back to the adapter.
     */
    private ArrayList<ParishMemberData> mParishMember;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before init, which sets listeners on the bound search buttons.
        ButterKnife.bind(this);
        // init must run before the inflate below, because it looks up the FrameLayout the filter
        // panel is inflated into.
        init();

        // Resets the shared Singleton's filterData to a new empty list each time this screen is
        // created.
        Singleton.getInstance().filterData = new ArrayList<>();

        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

        // With attachToRoot set to true, inflate returns the root (the FrameLayout), so the
        // findViewById calls below search inside it.
        menuLayout = inflater.inflate(R.layout.filter_layout, layout, true);

        rfilter_group = (RecyclerView) menuLayout.findViewById(R.id.rview_group);
        filter_back = (ImageView) menuLayout.findViewById(R.id.filter_back);
        filter_back.setOnClickListener(this);
        search = (ImageView) menuLayout.findViewById(R.id.search_group_bt);
        search.setOnClickListener(this);
        close = (ImageView) menuLayout.findViewById(R.id.close_search);
        close.setOnClickListener(this);

        mRecyclerView = (RecyclerView) findViewById(R.id.rview_members);
        mRecyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);


        // FetchData creates mAdapter, so it must run before Listners installs watchers that call
        // it.
        FetchData();
        
        Listners();

    }

    private void Listners() {

        searchName.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Non-empty text filters by name. Empty text restores the full list only when
                // characters were removed (before > 0), so clearing an already empty field does
                // nothing.
                if (s.length() > 0)
                    mAdapter.setFilter(Searchfilter(s.toString()));
                else if (before > 0)
                    mAdapter.setFilter(mParishMember);

            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        searchVehicle.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Same rule as the name watcher, but matching against vehicle numbers.
                if (s.length() > 0)
                    mAdapter.setFilter(SearchVehicle(s.toString()));
                else if (before > 0)
                    mAdapter.setFilter(mParishMember);

            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        try {

            // Registration is wrapped because EventBus throws if this subscriber is already
            // registered, for example when onResume runs again without a matching unregister.
            EventBus.getDefault().register(this);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs three queries in turn: prayer groups for the filter panel, members with their family
     * and vehicle lists, and the index map. It then sets up both RecyclerViews, which share
     * prayer_group_Data.
     */
    private void FetchData() {

        final Database db = new Database(this);
        db.openToRead();

        ArrayList<PrayerGroupData> prayer_group_Data = new ArrayList<PrayerGroupData>();

        // Each row gives an int from column 0 and a string from column 1 for one PrayerGroupData.
        Cursor cursor_prayer = db.getDistinctPrayerGroup();

        if (cursor_prayer.moveToFirst()) {

            do {
                PrayerGroupData prayerGroupData = new PrayerGroupData(
                        cursor_prayer.getInt(0),
                        cursor_prayer.getString(1)
                );

                prayer_group_Data.add(prayerGroupData);

            } while (cursor_prayer.moveToNext());
        }

        cursor_prayer.close();
        db.close();


        final Database db_members = new Database(this);
        db_members.openToRead();

        Cursor cursor = db_members.getallMembers();

        // mParishMember and mAdapter are created even when the member query returns no rows; the
        // list is then empty.
        mParishMember = new ArrayList<ParishMemberData>();

        // For each member row, two further queries keyed on that row's hof_id gather its family
        // names and vehicle numbers. Each query opens and closes its own Database instance.
        if (cursor.moveToFirst()) {

            do {

                ArrayList<String> td_family_members = new ArrayList<>();

                Database db_family = new Database(context);
                db_family.openToRead();


                // The member's own name goes first, so a name search also matches it. With two
                // family rows the list has three names.
                td_family_members.add(cursor.getString(1)); //Member Name


                //get family members name

                Cursor cursor_family = db_family.get_allFamily(cursor.getInt(cursor.getColumnIndex("hof_id")));


                if (cursor_family.moveToFirst()) {

                    do {

                        td_family_members.add(cursor_family.getString(2));


                    } while (cursor_family.moveToNext());
                }

                cursor_family.close();
                db_family.close();


                //get vehicle no

                Database db_vehivle = new Database(this);
                ArrayList<String> td_vehicle_no = new ArrayList<>();

                db_vehivle.openToRead();


                // Column 6 of the member row is added first, then every vehicle row for the same
                // hof_id.
                td_vehicle_no.add(cursor.getString(6));


                Cursor cursor_vehicle = db_vehivle.getVehicle(cursor.getInt(cursor.getColumnIndex("hof_id")));


                if (cursor_vehicle.moveToFirst()) {

                    do {

                        td_vehicle_no.add(cursor_vehicle.getString(0));


                    } while (cursor_vehicle.moveToNext());
                }

                cursor_vehicle.close();
                db_vehivle.close();


                // Fields are read by column name here, while the earlier reads on this row use
                // fixed positions 1 and 6.
                ParishMemberData parishMemberData = new ParishMemberData(
                        cursor.getInt(cursor.getColumnIndex("hof_id")),
                        cursor.getString(cursor.getColumnIndex("member_name")),
                        cursor.getString(cursor.getColumnIndex("member_photo")),
                        cursor.getString(cursor.getColumnIndex("family_name")),
                        cursor.getString(cursor.getColumnIndex("prayer_group")),
                        cursor.getInt(cursor.getColumnIndex("prayer_group_id")),
                        td_vehicle_no,
                        td_family_members

                );

                mParishMember.add(parishMemberData);


            } while (cursor.moveToNext());
        }
        cursor.close();

        Cursor mapIndexCursor = db_members.get_ParishMapIndex();


        // The map is cleared and refilled only when the query returns rows; otherwise earlier
        // contents are kept.
        if (mapIndexCursor.moveToFirst()) {

            mapIndext.clear();

            do {

                mapIndext.put(mapIndexCursor.getString(0), mapIndexCursor.getInt(1));

            } while (mapIndexCursor.moveToNext());
        }

        mapIndexCursor.close();

        db_members.close();


        FastScrollRecyclerViewItemDecoration decoration = new FastScrollRecyclerViewItemDecoration(this);
        mRecyclerView.addItemDecoration(decoration);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new MyAdapter(this, mParishMember, mapIndext, prayer_group_Data);
        mRecyclerView.setAdapter(mAdapter);

        rfilter_group.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        rfilter_group.setLayoutManager(mLayoutManager);
        adapter = new FilterAdapter(context, prayer_group_Data);
        rfilter_group.setAdapter(adapter);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Receives the ids of the prayer groups chosen in the filter panel through EventBus while
     * registered.
     */
    @Subscribe
    public void onPrayerGroupsSelected(ArrayList<Integer> ids) {

        // An empty selection shows all members through refresh; any other selection uses setFilter
        // with the matching members.
        if (ids.size() == 0)
            mAdapter.refresh(mParishMember);
        else
            mAdapter.setFilter(filter(ids));

    }


    private void init() {

        activity_name = (TextView) findViewById(R.id.activity_name);
        activity_name.setText("Members List");
        back_button = (ImageView) findViewById(R.id.search_back);
        back_button.setOnClickListener(this);
        filter_bt = (ImageButton) findViewById(R.id.filter_button);
        filter_bt.setOnClickListener(this);
        layout = (FrameLayout) findViewById(R.id.filter_layout);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout1);

        searchNameBt.setOnClickListener(this);
        searchVehicleBt.setOnClickListener(this);

    }


    /**
     * Case-insensitive substring match against every name in a member's list. Searching "jo"
     * matches a member whose list holds "John" in any position.
     */
    private ArrayList<ParishMemberData> Searchfilter(String text) {
        ArrayList<ParishMemberData> filterdNames = new ArrayList<ParishMemberData>();

        //looping through existing elements
        for (int i = 0; i < mParishMember.size(); i++) {


            for (int j = 0; j < mParishMember.get(i).getNames().size(); j++) {

                //if the existing elements contains the search input
                if (mParishMember.get(i).getNames().get(j).toLowerCase().contains(text.toLowerCase())) {
                    //adding the element to filtered list
                    filterdNames.add(mParishMember.get(i));
                    // Stops at the first matching name so each member is added at most once.
                    break;
                }
            }
        }

        return filterdNames;

    }

    /**
     * Same matching as Searchfilter, applied to the member's vehicle number list.
     */
    private ArrayList<ParishMemberData> SearchVehicle(String text) {
        ArrayList<ParishMemberData> filterdNames = new ArrayList<ParishMemberData>();

        //looping through existing elements
        for (int i = 0; i < mParishMember.size(); i++) {


            for (int j = 0; j < mParishMember.get(i).getVehicle_no().size(); j++) {

                //if the existing elements contains the search input
                if (mParishMember.get(i).getVehicle_no().get(j).toLowerCase().contains(text.toLowerCase())) {
                    //adding the element to filtered list
                    filterdNames.add(mParishMember.get(i));
                    break;
                }
            }
        }

        return filterdNames;

    }

    /**
     * Goes through the ids in the order given and, for each id, adds every member in that group.
     * For ids [3, 1], all group 3 members come first and then all group 1 members, each in list
     * order.
     */
    private ArrayList<ParishMemberData> filter(ArrayList<Integer> group_ids) {
        ArrayList<ParishMemberData> filterdNames = new ArrayList<ParishMemberData>();

        for (int j = 0; j < group_ids.size(); j++) {
            for (ParishMemberData member : mParishMember) {
                if (member.getPrayer_group_id() == group_ids.get(j).intValue()) {
                    filterdNames.add(member);

                }
            }

        }
        return filterdNames;

    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            // Toggles the right-hand filter drawer open or closed.
            case R.id.filter_button:

                if (drawerLayout.isDrawerOpen(Gravity.RIGHT))
                    drawerLayout.closeDrawer(Gravity.RIGHT);
                else
                    drawerLayout.openDrawer(Gravity.RIGHT);

                break;

            // The back arrow inside the filter panel toggles the drawer in the same way as the
            // filter button.
            case R.id.filter_back:

                if (drawerLayout.isDrawerOpen(Gravity.RIGHT))
                    drawerLayout.closeDrawer(Gravity.RIGHT);
                else
                    drawerLayout.openDrawer(Gravity.RIGHT);

                break;

            case R.id.search_back:

                onBackPressed();

                break;

            // Switches to name search. Clearing both fields may fire their watchers, and the
            // explicit setFilter restores the full list in every case.
            case R.id.search_name_bt:

                searchName.setVisibility(View.VISIBLE);
                searchName.setText("");
                searchVehicle.setText("");
                searchVehicle.setVisibility(View.GONE);
                mAdapter.setFilter(mParishMember);

                break;

            // Switches to vehicle search, mirroring the name-search case.
            case R.id.search_vehicle_bt:

                searchName.setVisibility(View.GONE);
                searchVehicle.setVisibility(View.VISIBLE);
                searchName.setText("");
                searchVehicle.setText("");

                mAdapter.setFilter(mParishMember);
                break;

        }

    }

    /**
     * Layout resource this activity reports to BaseActivity.
     */
    @Override
    protected int getLayoutResource() {
        return R.layout.parish_directory;
    }
}
