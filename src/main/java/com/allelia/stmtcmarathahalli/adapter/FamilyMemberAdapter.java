/*
 * Lists every family member except the first entry, showing relation and name per row. Tapping a
 * row posts that member's non-empty phone and landline numbers on the default EventBus as a list
 * of strings. The dataset is a static field shared with the static ViewHolder, so the click
 * handler reads the list that the most recently built adapter stored. Binding, counting and
 * clicking all apply the same one-entry offset, which keeps the three aligned.
 */
package com.allelia.stmtcmarathahalli.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allelia.stmtcmarathahalli.R;
import com.allelia.stmtcmarathahalli.model.FamilyViewData;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class FamilyMemberAdapter extends RecyclerView.Adapter<FamilyMemberAdapter.ViewHolder>{
    private static Context context;
    private static ArrayList<FamilyViewData> mDataset;
    /**
     * Static because the static ViewHolder assigns it; it is replaced on each row click and then
     * posted.
     */
    private static ArrayList<String> data;
    public FamilyMemberAdapter(Context context, ArrayList<FamilyViewData> mDataset){
        this.context=context;
        this.mDataset=mDataset;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.family_members_view, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // the first entry is not listed, so rows are shifted by one
        holder.relation.setText(mDataset.get(position+1).getRelation());
        holder.family_mem_name.setText(mDataset.get(position+1).getFamily_mem_name());
    }

    @Override
    public int getItemCount() {
        // A list of four entries gives three rows, positions 0 to 2, bound to entries 1 to 3.
        return mDataset.size()-1;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private TextView relation,family_mem_name;
        private LinearLayout layout;
        public ViewHolder(View itemView) {
            super(itemView);
            relation=(TextView)itemView.findViewById(R.id.family_relation);
            family_mem_name=(TextView)itemView.findViewById(R.id.family_mem_name);
            layout=(LinearLayout)itemView.findViewById(R.id.member_layout);
            layout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int viewid=v.getId();
            // same one-entry shift as in onBindViewHolder
            int pos=getAdapterPosition()+1;
            switch (viewid){
                case R.id.member_layout:
                    // A new list is made for each click, so a subscriber that keeps an earlier
                    // event does not see it change.
                    data=new ArrayList<>();
                    // Numbers are added in the order phone1, phone2, landline1, landline2, and
                    // empty strings are skipped; a member with only phone1 and landline2 set posts
                    // a two-element list.
                    if(!(mDataset.get(pos).getPhone1().equals("")))
                        data.add(mDataset.get(pos).getPhone1());
                    if(!(mDataset.get(pos).getPhone2().equals("")))
                        data.add(mDataset.get(pos).getPhone2());
                    if(!(mDataset.get(pos).getLandline1().equals("")))
                        data.add(mDataset.get(pos).getLandline1());
                    if(!(mDataset.get(pos).getLandline2().equals("")))
                        data.add(mDataset.get(pos).getLandline2());
                    EventBus.getDefault().post(data);
                    break;
            }
        }
    }
}
