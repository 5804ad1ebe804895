/*
 * Shows the parish member directory: name, family name, prayer group in that group's color, and a
 * rounded photo. Tapping a row opens FamilyDetails for that row's hof_id. The adapter also
 * supplies the letter-to-row index that a fast-scroll RecyclerView reads through
 * FastScrollRecyclerViewInterface. setFilter and refresh replace the dataset and rebuild the index
 * before notifying, so after either call the index matches the rows shown. Dataset, context and
 * Picasso are static and shared with the static ViewHolder, so clicks read the list last set by
 * any instance.
 */
package com.allelia.stmtcmarathahalli.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allelia.stmtcmarathahalli.FastScrollRecycler.FastScrollRecyclerViewInterface;
import com.allelia.stmtcmarathahalli.R;
import com.allelia.stmtcmarathahalli.activities.FamilyDetails;
import com.allelia.stmtcmarathahalli.model.ParishMemberData;
import com.allelia.stmtcmarathahalli.model.PrayerGroupData;
import com.allelia.stmtcmarathahalli.util.RoundedTransformation;
import com.squareup.okhttp.Cache;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.picasso.OkHttpDownloader;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> implements FastScrollRecyclerViewInterface {
    private static ArrayList<ParishMemberData>mDataset;
    /**
     * Maps a capital letter such as "C" to the row the fast scroller jumps to.
     */
    private HashMap<String,Integer>mMapIndex;
    private static Context context;
    private ArrayList<PrayerGroupData>groupDatas;
    String[] allColors;
    private static Picasso picasso;

    public MyAdapter(Context context, ArrayList<ParishMemberData>mDataset, HashMap<String,Integer> mMapIndex, ArrayList<PrayerGroupData>groupDatas){
        this.mDataset=mDataset;
        this.context=context;
        this.groupDatas=groupDatas;
        this.mMapIndex=mMapIndex;
        allColors=this.context.getResources().getStringArray(R.array.textcolor);
        // The first adapter builds the Picasso instance that every later one shares.
        if(picasso==null) {
            OkHttpClient client=new OkHttpClient();
            // Photos are cached under ChurchDirectory/images/directory, separate from the meeting
            // photo cache, with a limit of Integer.MAX_VALUE bytes.
            File sdcard=new File(Environment.getExternalStorageDirectory().getAbsoluteFile()+ "/ChurchDirectory/images/directory");
            Cache cache=new Cache(sdcard,Integer.MAX_VALUE);
            client.setCache(cache);
            OkHttpDownloader downloader=new OkHttpDownloader(client);
            picasso=new Picasso.Builder(context).downloader(downloader).build();
        }
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.hof_view_list, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.member_name.setText(mDataset.get(position).getName());
        // The color is chosen by the group's index in groupDatas, not by its id, so the textcolor
        // array must follow groupDatas order; a member whose group is third in groupDatas gets the
        // third color.
        String color=allColors[prayer_group(mDataset.get(position).getPrayer_group_id())];
        holder.prayer_group.setTextColor(Color.parseColor(color));
        holder.prayer_group.setText(mDataset.get(position).getPrayer_group());
        holder.family_name.setText(mDataset.get(position).getFamily_name());

        if(!mDataset.get(position).getPhoto_url().equals("")) {
            // The image is resized to list_detail_image_size in both directions, center-cropped
            // and rounded by RoundedTransformation, and the person drawable shows until the
            // download finishes.
            picasso.load(mDataset.get(position).getPhoto_url()).placeholder(R.drawable.person).transform(new RoundedTransformation(10, 4))
                    .resizeDimen(R.dimen.list_detail_image_size,R.dimen.list_detail_image_size).centerCrop().into(holder.member_photo);
        }else{
            // Loading the drawable explicitly replaces any photo that a reused row may still show.
            Picasso.with(context).load(R.drawable.person).into(holder.member_photo);
        }


    }

    // index of the group in groupDatas, or groupDatas.size() when not found
    private int prayer_group(int prayer_group_id) {
        int pos;
        // The search stops at the first match; with group ids 5, 9 and 12 in groupDatas, id 9
        // returns 1.
        for(pos=0;pos<groupDatas.size();pos++){
            if(prayer_group_id==groupDatas.get(pos).getPrayer_group_id()){
                break;
            }
        }
        return pos;
    }
    @Override
    public int getItemCount() {
        return mDataset.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private TextView member_name,prayer_group,family_name;
        private ImageView member_photo;
        private LinearLayout view_layout;
        public ViewHolder(View itemView) {
            super(itemView);
            member_name=(TextView)itemView.findViewById(R.id.hof_name);
            member_photo=(ImageView)itemView.findViewById(R.id.hof_photo3);
            prayer_group=(TextView)itemView.findViewById(R.id.prayer_group_name);
            family_name=(TextView)itemView.findViewById(R.id.hof_house_name);
            view_layout=(LinearLayout)itemView.findViewById(R.id.hof_view_layout);
            view_layout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int viewid=v.getId();
            int pos=getAdapterPosition();
            switch (viewid){
                case R.id.hof_view_layout:
                    Intent intent=new Intent(context, FamilyDetails.class);
                    intent.putExtra("hof_id",mDataset.get(getAdapterPosition()).getHof_id());
                    context.startActivity(intent);
                    break;
            }
        }
    }

    @Override
    public HashMap<String, Integer> getMapIndex() {
        // The sync's index at first; setFilter and refresh rebuild it for the list they are given.
        return mMapIndex;
    }

    public void setFilter(ArrayList<ParishMemberData> memberDatas) {
        this.mDataset=memberDatas;
        rebuildMapIndex();
        notifyDataSetChanged();
    }

    /**
     * Does the same as setFilter.
     */
    public void refresh(ArrayList<ParishMemberData>memberDatas){
        this.mDataset=memberDatas;
        rebuildMapIndex();
        notifyDataSetChanged();
    }

    // Each letter A to Z points, as in the sync's index, at the first row whose name starts with
    // that letter or a later one, else at the last row.
    private void rebuildMapIndex() {
        mMapIndex=new HashMap<>();
        for(char letter='A';letter<='Z';letter++){
            int pos=0;
            // Expects rows sorted by name, and every name non-empty since charAt(0) is read. With
            // names Abel, Cara and Dan: A gives 0, B and C give 1, and D to Z give 2. An empty
            // list gives 0 for every letter, because the loop condition is false at once.
            while(pos<mDataset.size()-1 && mDataset.get(pos).getName().toUpperCase().charAt(0)<letter){
                pos++;
            }
            mMapIndex.put(String.valueOf(letter),pos);
        }
    }
}
