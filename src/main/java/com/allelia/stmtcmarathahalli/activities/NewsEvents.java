package com.allelia.stmtcmarathahalli.activities;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;

import com.allelia.stmtcmarathahalli.R;
import com.allelia.stmtcmarathahalli.adapter.NewsAdapter;
import com.allelia.stmtcmarathahalli.adapter.NewsDataAdapter;
import com.allelia.stmtcmarathahalli.database.Database;
import com.allelia.stmtcmarathahalli.util.BaseActivity;

import java.util.ArrayList;

/**
 * Lists the stored news, newest first, or "No news" when there is none.
 */
public class NewsEvents extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        ArrayList<NewsDataAdapter> news = new ArrayList<>();
        Database database = new Database(this);
        database.openToRead();
        // get_news already orders the rows by time stamp, newest first.
        Cursor cursor = database.get_news();
        while (cursor.moveToNext()) {
            news.add(new NewsDataAdapter(cursor.getString(cursor.getColumnIndex(Database.NEWS_TITLE)),
                    cursor.getString(cursor.getColumnIndex(Database.NEWS_DATE)),
                    cursor.getString(cursor.getColumnIndex(Database.NEWS_URL))));
        }
        cursor.close();
        database.close();

        findViewById(R.id.no_news_tv).setVisibility(news.isEmpty() ? View.VISIBLE : View.GONE);
        RecyclerView newsList = (RecyclerView) findViewById(R.id.news_list);
        newsList.setLayoutManager(new LinearLayoutManager(this));
        newsList.setAdapter(new NewsAdapter(this, news));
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
        return R.layout.news_events;
    }
}
