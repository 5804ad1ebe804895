/*
 * Shows contact pages as swipeable tabs. onCreate gives the ViewPager a FragmentContactAdapter
 * backed by the support FragmentManager, then links the TabLayout to the pager.
 */
package com.allelia.stmtcmarathahalli.activities;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allelia.stmtcmarathahalli.R;
import com.allelia.stmtcmarathahalli.fragment.adapter.FragmentContactAdapter;
import com.allelia.stmtcmarathahalli.util.BaseActivity;

public class ContactUs extends BaseActivity {
    @BindView(R.id.appbar2)
    AppBarLayout appbar2;
    @BindView(R.id.pagetab2)
    TabLayout pagetab2;
    @BindView(R.id.viewpager2)
    ViewPager viewpager2;

    private FragmentManager manager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        manager=getSupportFragmentManager();
        FragmentContactAdapter adapter=new FragmentContactAdapter(manager);
        viewpager2.setAdapter(adapter);
        viewpager2.setOffscreenPageLimit(0);
        // setupWithViewPager builds the tabs from the adapter's pages and titles and keeps tab
        // selection and swiping in step, so the adapter must be set first.
        pagetab2.setupWithViewPager(viewpager2);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Up acts like Back, and the item still reaches the superclass afterwards.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.contact_us_layout;
    }
}
