package com.allelia.stmtcmarathahalli.activities;

import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.allelia.stmtcmarathahalli.R;
import com.allelia.stmtcmarathahalli.database.Database;
import com.allelia.stmtcmarathahalli.util.BaseActivity;

import java.util.ArrayList;

/**
 * One list holds the months, then a "Special Occasions" heading and the occasions. Choosing a
 * month lists its days; choosing an occasion lists its readings; back returns to the first list.
 */
public class Lectionary extends BaseActivity implements AdapterView.OnItemClickListener {
    private ListView listView;
    private ArrayList<String> months = new ArrayList<>();
    private ArrayList<String> occasions = new ArrayList<>();
    private boolean showingReadings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        Database database = new Database(this);
        database.openToRead();
        Cursor cMonth = database.Get_Lectionary_Month();
        while (cMonth.moveToNext()) {
            months.add(cMonth.getString(cMonth.getColumnIndex(Database.MONTH)));
        }
        cMonth.close();
        Cursor cOccasion = database.get_specialoccasions();
        while (cOccasion.moveToNext()) {
            occasions.add(cOccasion.getString(cOccasion.getColumnIndex(Database.TITTLE)));
        }
        cOccasion.close();
        database.close();

        findViewById(R.id.no_lectionary_tv).setVisibility(
                months.isEmpty() && occasions.isEmpty() ? View.VISIBLE : View.GONE);
        listView = (ListView) findViewById(R.id.lectionary_list);
        listView.setOnItemClickListener(this);
        showLists();
    }

    private void showLists() {
        ArrayList<String> items = new ArrayList<>(months);
        if (!occasions.isEmpty()) {
            items.add(getString(R.string.screens_special_occasions));
            items.addAll(occasions);
        }
        showingReadings = false;
        getSupportActionBar().setTitle(getTitle());
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, items));
    }

    private void showReadings(String title, ArrayList<String> readings) {
        showingReadings = true;
        getSupportActionBar().setTitle(title);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, readings));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position months.size() is the "Special Occasions" heading.
        if (showingReadings || position == months.size()) {
            return;
        }
        ArrayList<String> readings = new ArrayList<>();
        Database database = new Database(this);
        database.openToRead();
        if (position < months.size()) {
            String month = months.get(position);
            Cursor cursor = database.Get_Lectionary_Weeks(month);
            while (cursor.moveToNext()) {
                StringBuilder day = new StringBuilder();
                append(day, "", cursor.getString(cursor.getColumnIndex(Database.DATE)), null);
                append(day, "", cursor.getString(cursor.getColumnIndex(Database.TITTLE)), null);
                append(day, "Lessons: ", cursor.getString(cursor.getColumnIndex(Database.LESSON1)),
                        cursor.getString(cursor.getColumnIndex(Database.LESSON2)));
                append(day, "Epistle & Gospel: ", cursor.getString(cursor.getColumnIndex(Database.GOSPEL1)),
                        cursor.getString(cursor.getColumnIndex(Database.GOSPEL2)));
                append(day, "Evening: ", cursor.getString(cursor.getColumnIndex(Database.READING1)),
                        cursor.getString(cursor.getColumnIndex(Database.READING2)));
                readings.add(day.toString());
            }
            cursor.close();
            database.close();
            showReadings(month, readings);
        } else {
            String title = occasions.get(position - months.size() - 1);
            Cursor cursor = database.get_specialoccasions(title);
            while (cursor.moveToNext()) {
                readings.add(cursor.getString(cursor.getColumnIndex(Database.READINGS)));
            }
            cursor.close();
            database.close();
            showReadings(title, readings);
        }
    }

    /**
     * Adds a line of label and the non-empty parts, joined by ", "; adds nothing when both are empty.
     */
    private void append(StringBuilder sb, String label, String first, String second) {
        String parts = TextUtils.isEmpty(first) ? "" : first;
        if (!TextUtils.isEmpty(second)) {
            parts = parts.isEmpty() ? second : parts + ", " + second;
        }
        if (parts.isEmpty()) {
            return;
        }
        if (sb.length() > 0) {
            sb.append('\n');
        }
        sb.append(label).append(parts);
    }

    @Override
    public void onBackPressed() {
        if (showingReadings) {
            showLists();
        } else {
            super.onBackPressed();
        }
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
        return R.layout.lectionary;
    }
}
