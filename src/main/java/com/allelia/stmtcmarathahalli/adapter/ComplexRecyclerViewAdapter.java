/*
 * Shows a committee listing in which category headers and member rows are mixed in one
 * RecyclerView. In the items list, Strings stand for headers and CommitteeMemberData objects stand
 * for members. getItemViewType maps each entry's runtime class to a view type, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder casts the entry back and fills in the views.
 * Tapping a member row opens FamilyDetails for that member's head of family, reading the id from
 * the database when the member record carries none, and tapping the phone icon opens the dialer.
 */
package com.allelia.stmtcmarathahalli.adapter;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allelia.stmtcmarathahalli.R;
import com.allelia.stmtcmarathahalli.activities.FamilyDetails;
import com.allelia.stmtcmarathahalli.database.Database;
import com.allelia.stmtcmarathahalli.model.CommitteeMemberData;

import java.util.List;

public class ComplexRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // Committee member row view type.
    private final int USER = 0;
    // Committee category header view type.
    private final int CATEGORY = 1;

    // List of object to hold Items.
    private List<Object> items;
    private Context context;

    //Constructor.
    public ComplexRecyclerViewAdapter(Context context, List<Object> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes from the object's class alone, so the caller sets the order of
        // headers and members by how it fills items.
        if (items.get(position) instanceof CommitteeMemberData) {
            return USER;
        } else if (items.get(position) instanceof String) {
            return CATEGORY;
        }
        // Any other object, including null, yields -1, which matches neither case in
        // onCreateViewHolder, so viewHolder stays null.
        return -1;
    }

    // Depending upon View type inflate the layout.
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case USER:
                View v1 = inflater.inflate(R.layout.committee_viewholder1, parent, false);
                viewHolder = new ViewHolder1(v1);
                break;
            case CATEGORY:
                View v2 = inflater.inflate(R.layout.committee_viewholder2, parent, false);
                viewHolder = new ViewHolder2(v2);
                break;
        }
        return viewHolder;
    }

    // Binding data with layout according to its View type.
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder reports the type it was created for, so each cast matches the layout inflated
        // in onCreateViewHolder.
        switch (holder.getItemViewType()) {
            case USER:
                ViewHolder1 viewHolder1 = (ViewHolder1) holder;
                configureViewHolder1(viewHolder1, position);
                break;
            case CATEGORY:
                ViewHolder2 viewHolder2 = (ViewHolder2) holder;
                configureViewHolder2(viewHolder2, position);
                break;
        }
    }

    // Bind values to ViewHolder1 Item.
    private void configureViewHolder1(ViewHolder1 holder1, int position) {
        CommitteeMemberData data = (CommitteeMemberData) items.get(position);
        if (data != null) {
            holder1.designation.setText(data.getCom_cat_pos_name());
            holder1.com_mem_name.setText(data.getCommittee_mem_name());
            holder1.com_mem_phone.setText(data.getCommittee_mem_phone());
        }
    }

    // Bind values to ViewHolder2 Item.
    private void configureViewHolder2(ViewHolder2 holder2, int position) {
        // A header row shows the string itself as the category name.
        String category = (String) items.get(position);
        holder2.com_cat_name.setText(category);
    }

    // The committee member ViewHolder class.
    public class ViewHolder1 extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView designation;
        private TextView com_mem_name, com_mem_phone;
        private ImageView phone_bt;
        private LinearLayout committee_layout;

        /**
         * An inner, non-static class, so onClick can read the enclosing adapter's items and
         * context. Taps on both the phone icon and the whole row layout go to onClick.
         */
        public ViewHolder1(View itemView) {
            super(itemView);
            designation = (TextView) itemView.findViewById(R.id.designation);
            com_mem_name = (TextView) itemView.findViewById(R.id.committee_mem_name);
            com_mem_phone = (TextView) itemView.findViewById(R.id.committee_mem_phone);
            phone_bt = (ImageView) itemView.findViewById(R.id.committee_phone);
            phone_bt.setOnClickListener(this);
            committee_layout = (LinearLayout) itemView.findViewById(R.id.committee_layout);
            committee_layout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int select = v.getId();
            Intent intent = null;
            // The clicked member is read back from items at the row's current adapter position.
            CommitteeMemberData data = (CommitteeMemberData) items.get(getAdapterPosition());
            switch (select) {
                case R.id.committee_layout:
                    intent = new Intent(context, FamilyDetails.class);
                    // A head-of-family id of 0 counts as missing, which triggers the database
                    // lookup below.
                    if (data.getHof_id() != 0) {
                        intent.putExtra("hof_id", data.getHof_id());
                    } else {
                        // Look up the head of family through the member record
                        Database dbLookup = new Database(context);
                        dbLookup.openToRead();
                        Cursor cursor = dbLookup.getFamilyMember(data.getMem_id());
                        if (cursor.moveToFirst()) {
                            // The value in the first matching row's second column (index 1) is
                            // passed as "hof_id". If the cursor has no rows, the activity starts
                            // without that extra.
                            intent.putExtra("hof_id", cursor.getInt(1));
                        }
                        // The cursor and the database are closed before the activity starts, so
                        // the lookup keeps no connection open afterwards.
                        cursor.close();
                        dbLookup.close();
                    }
                    context.startActivity(intent);
                    break;
                case R.id.committee_phone:
                    // Dials the number shown in the row. ACTION_DIAL only fills in the dialer and
                    // does not place the call.
                    intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", data.getCommittee_mem_phone(), null));
                    context.startActivity(intent);
                    break;
            }
        }
    }

    // The category header ViewHolder class.
    public class ViewHolder2 extends RecyclerView.ViewHolder {
        private TextView com_cat_name;

        public ViewHolder2(View itemView) {
            super(itemView);
            com_cat_name = (TextView) itemView.findViewById(R.id.committee_cat_name);
        }
    }
}
