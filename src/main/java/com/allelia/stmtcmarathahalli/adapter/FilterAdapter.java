/*
 * Shows prayer groups as checkable rows, each in its own text color, and keeps the ids of ticked
 * groups in the shared Singleton's filterData list. Ticking a box adds the row's group id, and
 * unticking removes the first matching id. After either change the whole filterData list is posted
 * on the default EventBus. onBindViewHolder reads the same list back, so the ticks survive
 * scrolling and row reuse.
 */
package com.allelia.stmtcmarathahalli.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.allelia.stmtcmarathahalli.R;
import com.allelia.stmtcmarathahalli.model.PrayerGroupData;
import com.allelia.stmtcmarathahalli.util.Singleton;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.ViewHolder> {
    private static ArrayList<PrayerGroupData> mDataset;
    private Context context;
    String[] allColors;
    public FilterAdapter(Context context, ArrayList<PrayerGroupData> mDataset){
        this.mDataset=mDataset;
        this.context=context;
        // Colors are picked by row position, so the textcolor array needs at least as many entries
        // as there are groups; row 2 uses the third color string, which Color.parseColor reads.
        allColors = context.getResources().getStringArray(R.array.textcolor);
    }
    @Override
    public FilterAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_prayer_view, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String color=allColors[position];
        holder.prayer_group.setTextColor(Color.parseColor(color));
        holder.prayer_group.setText(mDataset.get(position).getPrayer_group());
        // A recycled row shows its own group's state: ticked when its id is in filterData.
        holder.checkbox.setChecked(Singleton.getInstance().filterData.contains(mDataset.get(position).getPrayer_group_id()));
    }
    @Override
    public int getItemCount() {
        return mDataset.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        public TextView prayer_group;
        private CheckBox checkbox;
        public ViewHolder(View itemView) {
            super(itemView);
            prayer_group=(TextView)itemView.findViewById(R.id.prayer_group_name);
            checkbox=(CheckBox)itemView.findViewById(R.id.prayer_group_check);
            checkbox.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int viewid=v.getId();
            switch (viewid){
                case R.id.prayer_group_check:
                    // A CheckBox toggles itself before its click listener runs, so isChecked
                    // already gives the new state, and false means the user just unticked it.
                    if(checkbox.isChecked()==false){
                        // Only the first matching id is removed before the loop stops, so an id
                        // added twice would leave one copy.
                        for(int i=0;i<Singleton.getInstance().filterData.size();i++){
                            if(Singleton.getInstance().filterData.get(i).equals(mDataset.get(getAdapterPosition()).getPrayer_group_id())){
                                Singleton.getInstance().filterData.remove(i);
                                break;
                            }
                        }
                    }else{
                        Singleton.getInstance().filterData.add(mDataset.get(getAdapterPosition()).getPrayer_group_id());
                    }
                    // The shared list itself is posted, not a copy, so a subscriber that keeps it
                    // sees later ticks as well.
                    EventBus.getDefault().post(Singleton.getInstance().filterData);
                    break;
            }
        }
    }
}
