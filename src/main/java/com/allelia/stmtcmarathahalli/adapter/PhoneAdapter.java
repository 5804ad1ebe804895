package com.allelia.stmtcmarathahalli.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.allelia.stmtcmarathahalli.R;
import com.allelia.stmtcmarathahalli.custom.CustomTextView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * Rows of the phone bottom sheet, one number each. Tapping a row posts its number as a String on
 * the default EventBus, where FamilyDetails opens the dialer with it.
 */
public class PhoneAdapter extends RecyclerView.Adapter<PhoneAdapter.ViewHolder> {
    private Context context;
    private ArrayList<String> mDataset;

    public PhoneAdapter(Context context, ArrayList<String> mDataset) {
        this.context = context;
        this.mDataset = mDataset;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.phone_adapter, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.phone_number.setText(mDataset.get(position));
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private CustomTextView phone_number;

        public ViewHolder(View itemView) {
            super(itemView);
            phone_number = (CustomTextView) itemView.findViewById(R.id.phone_number);
            phone_number.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            EventBus.getDefault().post(mDataset.get(getAdapterPosition()));
        }
    }
}
