/*
 * Lists only the family members who have a wedding date, showing each name with the day and an
 * ordinal suffix, followed by the text CommonUtil.getMonth returns for the month number.
 * getItemCount rebuilds index, the positions in mDataset whose wedding string is non-empty.
 * onBindViewHolder maps each RecyclerView position through index, so it depends on the index built
 * by the latest getItemCount call. The wedding string is read at fixed offsets: characters 5–6
 * hold the month and characters 8–9 hold the day.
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

public class FamilyAnniversaryAdapter extends RecyclerView.Adapter<FamilyAnniversaryAdapter.ViewHolder> {
    private static Context context;
    private ArrayList<FamilyViewData> mDataset;
    /**
     * Maps each visible row to its position in mDataset, for example a list whose entries 0 and 2
     * have dates gives [0, 2].
     */
    private ArrayList<Integer> index;

    public FamilyAnniversaryAdapter(Context ctx, ArrayList<FamilyViewData> myDataset) {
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
        if (!mDataset.get(index.get(position)).getWedding().equals("")) {
            // Characters 5–6 are parsed as the month number, so "03" gives 3; a non-digit there
            // would throw NumberFormatException.
            String month = CommonUtil.getMonth(Integer.parseInt(mDataset.get(index.get(position)).getWedding().substring(5, 7)));
            String date_ordinal = "";
            // The suffix follows the day's last digit unless the tens digit is 1: "21" gives "st",
            // "12" gives "th" and "03" gives "rd".
            if (mDataset.get(index.get(position)).getWedding().substring(9, 10).equals("1") && !mDataset.get(index.get(position)).getWedding().substring(8, 9).equals("1")) {
                date_ordinal = "st";
            } else if (mDataset.get(index.get(position)).getWedding().substring(9, 10).equals("2") && !mDataset.get(index.get(position)).getWedding().substring(8, 9).equals("1")) {
                date_ordinal = "nd";
            } else if (mDataset.get(index.get(position)).getWedding().substring(9, 10).equals("3") && !mDataset.get(index.get(position)).getWedding().substring(8, 9).equals("1")) {
                date_ordinal = "rd";
            } else {
                date_ordinal = "th";
            }
            // The day keeps its leading zero, so day "03" is shown as "03rd" followed by the month
            // text.
            holder.family_anniversary.setText(mDataset.get(index.get(position)).getWedding().substring(8, 10) + date_ordinal + " " + month);
        }
    }

    @Override
    public int getItemCount() {
        // The count starts at the full list size and drops by one for each empty wedding date, so
        // on return it always equals index.size().
        int count = mDataset.size();
        // Rebuild the positions of members that have a wedding date
        index.clear();
        for (int i = 0; i < mDataset.size(); i++) {
            if (mDataset.get(i).getWedding().equals("")) {
                count--;
            } else {
                index.add(i);
            }
        }
        return count;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView family_anniversary;
        private TextView family_mem_name;

        public ViewHolder(View v) {
            super(v);
            family_anniversary = (TextView) v.findViewById(R.id.family_mem_name);
            family_mem_name = (TextView) v.findViewById(R.id.family_relation);
        }
    }
}
