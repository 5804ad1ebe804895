package com.allelia.stmtcmarathahalli.activities;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;

import com.allelia.stmtcmarathahalli.R;
import com.allelia.stmtcmarathahalli.adapter.FragmentAdapter;
import com.allelia.stmtcmarathahalli.util.BaseActivity;

/**
 * Two tabs, Birthday and Anniversary, paged by FragmentAdapter.
 */
public class BirthdayAnniversary extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        ViewPager viewPager = (ViewPager) findViewById(R.id.ba_viewpager);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.ba_tabs);
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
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
        return R.layout.birthday_anniversary;
    }
}
