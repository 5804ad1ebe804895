/*
 * Lists prayer meetings with the group name, the head-of-family name and photo, and the meeting
 * date. Tapping a row opens MeetingLocation for that row's hof_id. Photos with a URL load through
 * a shared Picasso instance that caches downloads on external storage. Rows without a URL show the
 * no_person drawable through the default Picasso. The dataset, context and Picasso are static, so
 * the static ViewHolder's click handler uses whatever the most recently built adapter stored.
 */
package com.allelia.stmtcmarathahalli.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allelia.stmtcmarathahalli.R;
import com.allelia.stmtcmarathahalli.activities.MeetingLocation;
import com.allelia.stmtcmarathahalli.model.MeetingAdapterData;
import com.squareup.okhttp.Cache;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.picasso.OkHttpDownloader;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

public class MeetingsAdapter extends RecyclerView.Adapter<MeetingsAdapter.ViewHolder> {
    private static Context context;
    private static ArrayList<MeetingAdapterData>mDataset;
    private static Picasso picasso;
    public MeetingsAdapter(Context context, ArrayList<MeetingAdapterData>mDataset){
        this.context=context;
        this.mDataset=mDataset;
        if(picasso==null) {
            OkHttpClient okHttpClient=new OkHttpClient();
            // Downloads are cached under ChurchDirectory/images/meeting on external storage. The
            // size limit is Integer.MAX_VALUE bytes, about 2 GiB, before OkHttp evicts entries.
            File sdcard=new File(Environment.getExternalStorageDirectory().getAbsoluteFile()+ "/ChurchDirectory/images/meeting");
            Cache cache=new Cache(sdcard,Integer.MAX_VALUE);
            okHttpClient.setCache(cache);
            OkHttpDownloader downloader=new OkHttpDownloader(okHttpClient);
            // The first adapter builds one Picasso instance with this disk cache, separate from
            // Picasso.with, and every later one shares it.
            picasso=new Picasso.Builder(context).downloader(downloader).build();
        }
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.prayer_meeting_adapter, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.prayer_group.setText(mDataset.get(position).getPrayer_group());
        holder.hof_name.setText(mDataset.get(position).getHof_name());
        // An empty URL takes the else branch, where loading no_person explicitly also replaces any
        // photo a reused row still shows.
        if(!mDataset.get(position).getHof_image().equals("")) {
            picasso.load(mDataset.get(position).getHof_image()).placeholder(R.drawable.no_person).into(holder.hof_photo);
        }else{
            Picasso.with(context).load(R.drawable.no_person).into(holder.hof_photo);
        }
        holder.pm_time.setText(mDataset.get(position).getPm_date());
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private TextView prayer_group,hof_name,pm_time;
        private ImageView hof_photo;
        private LinearLayout meeting_layout;
        public ViewHolder(View itemView) {
            super(itemView);
            prayer_group=(TextView)itemView.findViewById(R.id.pm_group);
            hof_name=(TextView)itemView.findViewById(R.id.pm_hof_name);
            pm_time=(TextView)itemView.findViewById(R.id.pm_datetime);
            hof_photo=(ImageView)itemView.findViewById(R.id.pm_hof_photo);
            meeting_layout=(LinearLayout)itemView.findViewById(R.id.meeting_view);
            meeting_layout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int viewid=v.getId();
            switch (viewid){
                case R.id.meeting_view:
                    // The activity is started from the stored Context, and the intent carries the
                    // head-of-family id as an int extra named hof_id.
                    int hof=mDataset.get(getAdapterPosition()).getHof_id();
                    Intent intent=new Intent(context, MeetingLocation.class);
                    intent.putExtra("hof_id",hof);
                    context.startActivity(intent);
                    break;
            }
        }
    }

}
