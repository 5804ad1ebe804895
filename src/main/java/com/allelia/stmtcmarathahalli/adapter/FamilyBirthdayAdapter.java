/*
 * Lists family members who have a date of birth, showing each name next to the day with an ordinal
 * suffix and the text CommonUtil.getMonth returns for the month number. getItemCount rebuilds
 * index with the mDataset positions whose date string is non-empty, and onBindViewHolder reads its
 * rows through that index. Binding therefore relies on the index produced by the most recent
 * getItemCount call. The date is cut at fixed offsets, with the month at characters 5–6 and the
 * day at 8–9.
 */
package com.allelia.stmtcmarathahalli.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.allelia.stmtcmarathahalli.R;
import com.allelia.stmtcmarathahalli.model.FamilyViewData;
import com.allelia.stmtcmarathahalli.util.CommonUtil;

import java.util.ArrayList;

public class FamilyBirthdayAdapter extends RecyclerView.Adapter<FamilyBirthdayAdapter.ViewHolder> {
    private static Context context;
    private ArrayList<FamilyViewData> mDataset;
    /**
     * Holds the mDataset position behind each visible row; entries 1 and 3 having dates gives [1,
     * 3].
     */
    private ArrayList<Integer> index;

    public FamilyBirthdayAdapter(Context ctx, ArrayList<FamilyViewData> myDataset) {
        context = ctx;
        mDataset = myDataset;
        index = new ArrayList<Integer>();
    }

    // Create new views (invoked by the layout manager)
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.family_custom_view, parent, false);
        return new ViewHolder(view);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.family_mem_name.setText(mDataset.get(index.get(position)).getFamily_mem_name());
        // No empty check is made here, because index only contains members whose date string is
        // non-empty; "03" at characters 5–6 gives month 3.
        String month = CommonUtil.getMonth(Integer.parseInt(mDataset.get(index.get(position)).getDob().substring(5, 7)));
        String date_ordinal = "";
        // The suffix comes from the last digit of the day unless the tens digit is 1: "01" gives
        // "st", "11" gives "th" and "22" gives "nd".
        if (mDataset.get(index.get(position)).getDob().substring(9, 10).equals("1") && !mDataset.get(index.get(position)).getDob().substring(8, 9).equals("1")) {
            date_ordinal = "st";
        } else if (mDataset.get(index.get(position)).getDob().substring(9, 10).equals("2") && !mDataset.get(index.get(position)).getDob().substring(8, 9).equals("1")) {
            date_ordinal = "nd";
        } else if (mDataset.get(index.get(position)).getDob().substring(9, 10).equals("3") && !mDataset.get(index.get(position)).getDob().substring(8, 9).equals("1")) {
            date_ordinal = "rd";
        } else {
            date_ordinal = "th";
        }
        // The two-digit day is shown as is, so "05" reads "05th" before the month text.
        holder.family_birthday.setText(mDataset.get(index.get(position)).getDob().substring(8, 10) + date_ordinal + " " + month);
    }

    @Override
    public int getItemCount() {
        // Each empty date lowers the count by one, so the value returned always matches
        // index.size().
        int count = mDataset.size();
        // Rebuild the positions of members that have a date of birth
        index.clear();
        for (int i = 0; i < mDataset.size(); i++) {
            if (mDataset.get(i).getDob().equals("")) {
                count--;
            } else {
                index.add(i);
            }
        }
        return count;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView family_birthday;
        private TextView family_mem_name;

        public ViewHolder(View v) {
            super(v);
            family_birthday = (TextView) v.findViewById(R.id.family_mem_name);
            family_mem_name = (TextView) v.findViewById(R.id.family_relation);
        }
    }
}
