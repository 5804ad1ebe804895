/*
 * Lists members with their distance, and opens FamilyDetails with the tapped member's id as
 * hof_id. setFilter replaces the shown list with a copy of the given list and refreshes every row.
 * mOriginalMemberModel keeps the list given at construction, and setFilter does not change it.
 */
package com.allelia.stmtcmarathahalli.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.allelia.stmtcmarathahalli.R;
import com.allelia.stmtcmarathahalli.activities.FamilyDetails;
import com.allelia.stmtcmarathahalli.model.MemberLocationModel;

import java.util.ArrayList;
import java.util.List;

public class Member_Location_Adapter extends RecyclerView.Adapter<Member_Location_Adapter.ViewHolder>{
    private List<MemberLocationModel> mMemberModel;
    /**
     * It is the same list object as mMemberModel until setFilter replaces mMemberModel.
     */
    public List<MemberLocationModel> mOriginalMemberModel;
    static Context context;
    public Member_Location_Adapter(Context context, List<MemberLocationModel> mMemberModel) {
        this.context=context;
        this.mMemberModel = mMemberModel;
        this.mOriginalMemberModel = mMemberModel;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.member_location_adapter, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(mMemberModel.get(position));
    }

    @Override
    public int getItemCount() {
        return mMemberModel.size();
    }

    /**
     * An inner, non-static class, so its click handler reads the adapter's current mMemberModel,
     * including a list set by setFilter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView Name_tv,Distance_tv;
        public ViewHolder(View itemView) {
            super(itemView);
            Name_tv=(TextView)itemView.findViewById(R.id.parish_adapter_txt);
            Distance_tv=(TextView)itemView.findViewById(R.id.parish_address_adapter_txt);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // member_id is stored as a string and parsed here, so a non-numeric id throws
            // NumberFormatException.
            int hofId = Integer.parseInt(mMemberModel.get(getAdapterPosition()).getMember_id());
            Intent intent = new Intent(context, FamilyDetails.class);
            intent.putExtra("hof_id", hofId);
            context.startActivity(intent);
        }

        public void bind(MemberLocationModel model) {
            Name_tv.setText(model.getMember_name());
            // The distance is shown as stored with " KM" appended; a distance of 3.2 shows as "3.2
            // KM".
            Distance_tv.setText(model.getMember_distance()+" KM");
        }
    }

    public void setFilter(List<MemberLocationModel> memberModels) {
        // Copying into a new list means later changes to the caller's list do not change the rows
        // shown.
        mMemberModel = new ArrayList<>();
        mMemberModel.addAll(memberModels);
        notifyDataSetChanged();
    }
}
