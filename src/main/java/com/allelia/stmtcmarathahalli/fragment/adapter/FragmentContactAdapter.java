/*
 * Backs a two-page pager: position 0 builds the contact fragment and position 1 the history
 * fragment, each given a one-based page number, and the titles come from a fixed array that must
 * line up with the count.
 */
package com.allelia.stmtcmarathahalli.fragment.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.allelia.stmtcmarathahalli.fragment.FragmentContact;
import com.allelia.stmtcmarathahalli.fragment.FragmentHistory;

public class FragmentContactAdapter extends FragmentStatePagerAdapter {
    /**
     * Must equal tabname's length, because the pager asks for a title at every position below this
     * count.
     */
    private final int pagecount=2;
    private String [] tabname={"Contact Us","History"};

    public FragmentContactAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position){
            case 0:
                // newInstance gets position+1, so page 0 is numbered 1 and page 1 is numbered 2;
                // any position other than 0 or 1 falls through to null.
                return FragmentContact.newInstance(position+1);
            case 1:
                return FragmentHistory.newInstance(position+1);

        }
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
