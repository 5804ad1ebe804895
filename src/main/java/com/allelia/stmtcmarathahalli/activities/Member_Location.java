package com.allelia.stmtcmarathahalli.activities;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.widget.EditText;

import com.allelia.stmtcmarathahalli.R;
import com.allelia.stmtcmarathahalli.adapter.Member_Location_Adapter;
import com.allelia.stmtcmarathahalli.database.Database;
import com.allelia.stmtcmarathahalli.model.MemberLocationModel;
import com.allelia.stmtcmarathahalli.util.BaseActivity;
import com.allelia.stmtcmarathahalli.util.SharedPrefsUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Members that have a location, nearest first from the location Locations saved, with a name
 * search. A row opens FamilyDetails.
 */
public class Member_Location extends BaseActivity implements TextWatcher {
    private List<MemberLocationModel> members = new ArrayList<>();
    private Member_Location_Adapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        double lat = Locations.deg2rad(Double.parseDouble(SharedPrefsUtils.getStringLatitudePreference(this)));
        double lon = Locations.deg2rad(Double.parseDouble(SharedPrefsUtils.getStringLongitudePreference(this)));
        Database database = new Database(this);
        database.openToRead();
        Cursor cursor = database.queueAllMembers(Math.cos(lat), Math.sin(lat), Math.cos(lon), Math.sin(lon));
        while (cursor.moveToNext()) {
            if (TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex(Database.LAT)))) {
                continue;
            }
            // Rounding can put the cosine a hair above 1, where acos gives NaN.
            double cosine = Math.min(1.0, cursor.getDouble(cursor.getColumnIndex("distance_acos")));
            double km = Math.acos(cosine) * 6380;
            members.add(new MemberLocationModel(cursor.getString(cursor.getColumnIndex(Database.NAME)),
                    String.valueOf(cursor.getInt(cursor.getColumnIndex(Database.HOF_ID))),
                    String.format(Locale.US, "%.2f", km)));
        }
        cursor.close();
        database.close();

        RecyclerView list = (RecyclerView) findViewById(R.id.member_location_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new Member_Location_Adapter(this, members);
        list.setAdapter(adapter);
        ((EditText) findViewById(R.id.member_search)).addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Empty text matches every name, which restores the full list.
        String query = s.toString().toLowerCase();
        List<MemberLocationModel> filtered = new ArrayList<>();
        for (MemberLocationModel member : members) {
            if (member.getMember_name().toLowerCase().contains(query)) {
                filtered.add(member);
            }
        }
        adapter.setFilter(filtered);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.member_location;
    }
}
