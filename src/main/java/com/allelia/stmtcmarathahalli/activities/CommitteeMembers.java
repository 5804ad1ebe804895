/*
 * Lists committee members grouped under headers. getArrayList reads getCommitteeMembers into one
 * flat list that mixes String headers from column 5 with CommitteeMemberData rows, and
 * ComplexRecyclerViewAdapter shows that list in a vertical RecyclerView. The data is read once in
 * onCreate and is not refreshed.
 */
package com.allelia.stmtcmarathahalli.activities;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allelia.stmtcmarathahalli.R;
import com.allelia.stmtcmarathahalli.adapter.ComplexRecyclerViewAdapter;
import com.allelia.stmtcmarathahalli.database.Database;
import com.allelia.stmtcmarathahalli.model.CommitteeMemberData;
import com.allelia.stmtcmarathahalli.util.BaseActivity;

import java.util.ArrayList;

public class CommitteeMembers extends BaseActivity {
    @BindView(R.id.rview_committee)
    RecyclerView rviewCommittee;
    private RecyclerView.Adapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        rviewCommittee = (RecyclerView) findViewById(R.id.rview_committee);
        // setHasFixedSize tells RecyclerView that adapter changes leave the view's own size
        // unchanged, so it can skip relaying out the view itself.
        rviewCommittee.setHasFixedSize(true);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        rviewCommittee.setLayoutManager(layoutManager);
        adapter = new ComplexRecyclerViewAdapter(this, getArrayList());
        rviewCommittee.setAdapter(adapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    private ArrayList<Object> getArrayList() {
        ArrayList<Object> items = new ArrayList<>();
        String category;
        Database database=new Database(getBaseContext());
        database.openToRead();
        Cursor cursor=database.getCommitteeMembers();
        // The first header is added before the loop; the loop then sees an equal category on the
        // first row, so that header is not added twice. A header is added only when column 5
        // differs from the row before, so rows must arrive sorted by it: categories A, A, B give
        // [A, m1, m2, B, m3], while A, B, A would add a second A header.
        if(cursor.moveToFirst()){
            category=cursor.getString(5);
            items.add(cursor.getString(5));
        do {
            // a new group header is added whenever column 5 changes
            if (!category.equals(cursor.getString(5))){
                category=cursor.getString(5);
                items.add(cursor.getString(5));
            }
            int hof_id=cursor.getInt(9);
            int mem_id=cursor.getInt(8);
            items.add(new CommitteeMemberData(cursor.getString(2),cursor.getString(3),cursor.getString(7),hof_id,mem_id));
        }while (cursor.moveToNext());
        }
        cursor.close();
        database.close();
        return items;
    }
    @Override
    protected int getLayoutResource() {
        return R.layout.committee_members;
    }
}
