/*
 * Shows a list of family members in a RecyclerView, one row per FamilyViewData entry, filling two
 * text views per row from the entry's blood group and member name. RecyclerView calls
 * onCreateViewHolder to inflate a family_custom_view row, then onBindViewHolder to fill it for a
 * position, and getItemCount limits the positions to the list size.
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

import java.util.ArrayList;

public class FamilyBloodAdapter extends RecyclerView.Adapter<FamilyBloodAdapter.ViewHolder> {
    private static Context context;
    /**
     * The list is kept by reference, so changes made to it elsewhere show only after RecyclerView
     * is notified and rebinds.
     */
    private ArrayList<FamilyViewData> mDataset;
    public FamilyBloodAdapter(Context context, ArrayList<FamilyViewData> mDataset){
        this.context=context;
        this.mDataset=mDataset;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.family_custom_view, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.blood_group.setText(mDataset.get(position).getBloodgroup());
        holder.family_mem_name.setText(mDataset.get(position).getFamily_mem_name());
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView family_mem_name,blood_group;
        /**
         * The two text views are found once for each inflated row, so each bind only sets text and
         * does not search the view tree again.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            family_mem_name=(TextView)itemView.findViewById(R.id.family_relation);
            blood_group=(TextView)itemView.findViewById(R.id.family_mem_name);
        }
    }
}
