/*
 * Feeds a two-page pager with birthdays at position 0 and anniversaries at position 1, and takes
 * the tab titles from tabname at the same index. Each page fragment receives its one-based page
 * number, 1 or 2, as its newInstance argument.
 */
package com.allelia.stmtcmarathahalli.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.allelia.stmtcmarathahalli.fragment.FragmentAnniversary;
import com.allelia.stmtcmarathahalli.fragment.FragmentBirthday;

public class FragmentAdapter extends FragmentStatePagerAdapter {

    private final int pagecount=2;
    private String[] tabname={"Birthday","Anniversary"};
    public FragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position){
            case 0:
                return FragmentBirthday.newInstance(position+1);
            case 1:
                return FragmentAnniversary.newInstance(position+1);
        }
        // Reached only for a position other than 0 or 1.
        return null;
    }
    @Override
    public CharSequence getPageTitle(int position) {
        return tabname[position];
    }

    @Override
    public int getCount() {
        return pagecount;
    }
}
