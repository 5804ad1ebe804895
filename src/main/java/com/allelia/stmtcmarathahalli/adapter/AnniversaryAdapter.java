/*
 * Feeds a RecyclerView with anniversary rows, each showing a name, a prayer group, a rounded
 * profile photo and call and message buttons. The constructor stores the context and data list in
 * static fields, and the static ViewHolder reads those fields when it is clicked, so every holder
 * works against the context and list of the most recently built adapter. Photos with a URL load
 * through a shared Picasso instance backed by an OkHttp disk cache, while rows without a URL get
 * the bundled placeholder image. Tapping a row opens FamilyDetails for that row's family, and the
 * two buttons open the dialer or the messaging app with the mobile number, or with the landline
 * when the mobile is empty.
 */
package com.allelia.stmtcmarathahalli.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allelia.stmtcmarathahalli.R;
import com.allelia.stmtcmarathahalli.activities.FamilyDetails;
import com.allelia.stmtcmarathahalli.model.AnniversaryViewData;
import com.allelia.stmtcmarathahalli.util.RoundedTransformation;
import com.squareup.okhttp.Cache;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.picasso.OkHttpDownloader;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

public class AnniversaryAdapter extends RecyclerView.Adapter<AnniversaryAdapter.ViewHolder> {

    /**
     * Overwritten by each onCreateViewHolder call, so it only ever refers to the holder created
     * last.
     */
    static ViewHolder vh;
    /**
     * Static so the static ViewHolder can start activities with it; each new adapter replaces the
     * value for all holders.
     */
    static Context context;
    /**
     * Static so ViewHolder.onClick can look up the clicked row; building another adapter swaps the
     * list seen by every existing holder.
     */
    private static ArrayList<AnniversaryViewData> mDataset;
    /**
     * Used only for rows with a non-empty image URL; the placeholder case goes through the default
     * Picasso.with instance instead.
     */
    private static Picasso picasso;

    // Provide a suitable constructor (depends on the kind of dataset)
    public AnniversaryAdapter(Context ctx, ArrayList<AnniversaryViewData> myDataset) {
        context = ctx;
        mDataset = myDataset;
        // The first adapter builds the Picasso instance that every later one shares.
        if (picasso == null) {
            OkHttpClient client = new OkHttpClient();
            // Downloaded anniversary photos are cached on disk in this folder on external storage,
            // kept apart from the folder Dob_Adapter uses.
            File root = new File(Environment.getExternalStorageDirectory().getAbsoluteFile() + "/ChurchDirectory/images/Anniversary");
            // The size cap is Integer.MAX_VALUE bytes, about 2 GB, so OkHttp starts evicting
            // entries only past that size.
            client.setCache(new Cache(root, Integer.MAX_VALUE));
            OkHttpDownloader downloader = new OkHttpDownloader(client);
            // Network loads go through the OkHttp client above, so responses are written to and
            // served from the disk cache.
            picasso = new Picasso.Builder(context)
                    .downloader(downloader)
                    .build();
        }
    }

    // Create new views (invoked by the layout manager)
    @Override
    public AnniversaryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.anniversary_adapter, parent, false);
        vh = new AnniversaryAdapter.ViewHolder(view);
        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(AnniversaryAdapter.ViewHolder holder, int position) {
        // The position indexes mDataset directly, so rows appear in the same order as the list.
        holder.Name_tv.setText(mDataset.get(position).getName());

        String image_url = mDataset.get(position).getImage();
        // An empty string marks a missing photo, so the model must never return null here; a null
        // value would throw on equals.
        if (image_url.equals("")) {
            // The bundled drawable needs no download, so it is loaded with the default Picasso
            // instance rather than the cached one.
            Picasso.with(context)
                    .load(R.drawable.no_person)
                    .transform(new RoundedTransformation(10, 4))
                    .resizeDimen(R.dimen.list_detail_image_size, R.dimen.list_detail_image_size)
                    .centerCrop()
                    .into((holder.Profile_iv));
        } else {
            // The placeholder shows until the photo arrives from the network or the disk cache.
            // Both branches apply the same rounding, resize and crop so that every row looks
            // alike.
            picasso.load(image_url)
                    .placeholder(R.drawable.no_person)
                    .transform(new RoundedTransformation(10, 4))
                    .resizeDimen(R.dimen.list_detail_image_size, R.dimen.list_detail_image_size)
                    .centerCrop()
                    .into((holder.Profile_iv));
        }
        holder.prayer_group.setText(mDataset.get(position).getPrayer_group());
        // The phone and message buttons are shown when either the mobile or the landline number
        // is present, and hidden otherwise.
        if (!mDataset.get(position).getPhone().equals("")) {
            holder.phone_bt.setVisibility(View.VISIBLE);
        } else if (!mDataset.get(position).getLandline().equals("")) {
            holder.phone_bt.setVisibility(View.VISIBLE);
        } else {
            holder.phone_bt.setVisibility(View.GONE);
        }
        // Copying the phone button's visibility keeps both buttons shown together or hidden
        // together.
        holder.message_bt.setVisibility(holder.phone_bt.getVisibility());

    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView Profile_iv, phone_bt;
        public TextView Name_tv, prayer_group;
        ImageView message_bt;
        public LinearLayout Root_Ll;

        /**
         * Binds the child views and also routes taps on the whole item view to onClick, where any
         * id that matches no case does nothing.
         */
        public ViewHolder(View v) {

            super(v);
            Ini(v);
            v.setOnClickListener(this);
        }

        /**
         * Looks up the child views by id and sends taps on the message button, the phone button
         * and the row layout to the same onClick.
         */
        private void Ini(View v) {
            Name_tv = (TextView) v.findViewById(R.id.member_adapter_txt);
            Root_Ll = (LinearLayout) v.findViewById(R.id.anniversary_layout);
            prayer_group = (TextView) v.findViewById(R.id.ann_day_prayer_group);
            Profile_iv = (ImageView) v.findViewById(R.id.member_profile_image);
            phone_bt = (ImageView) v.findViewById(R.id.anniversary_phone);
            message_bt = (ImageView) v.findViewById(R.id.anniversary_msg);

            message_bt.setOnClickListener(this);
            phone_bt.setOnClickListener(this);
            Root_Ll.setOnClickListener(this);

        }

        //for call and message intent
        @Override
        public void onClick(View v) {
            int select = v.getId();
            Intent intent = null;
            // getAdapterPosition gives the row's current index in mDataset at the moment of the
            // tap.
            String phone_no = mDataset.get(getAdapterPosition()).getPhone();
            String land_no = mDataset.get(getAdapterPosition()).getLandline();
            switch (select) {
                case R.id.anniversary_layout:
                    intent = new Intent(context, FamilyDetails.class);
                    // The row's head-of-family id is passed to FamilyDetails under the "hof_id"
                    // extra.
                    intent.putExtra("hof_id", mDataset.get(getAdapterPosition()).getHof_id());
                    context.startActivity(intent);
                    break;

                case R.id.anniversary_phone:
                    // The mobile number takes priority, and the landline is used only when the
                    // mobile is empty. ACTION_DIAL fills in the dialer without placing the call.
                    if (!phone_no.equals("")) {
                        intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone_no, null));
                    } else if (!land_no.equals("")) {
                        intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", land_no, null));
                    }
                    context.startActivity(intent);
                    break;

                case R.id.anniversary_msg:
                    intent = new Intent(Intent.ACTION_SENDTO);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.setType("vnd.android-dir/mms-sms");
                    // Intent.setData clears any type set earlier, so once a number is added the
                    // intent carries only the sms: URI.
                    if (!phone_no.equals("")) {
                        intent.setData(Uri.parse("sms:" + phone_no));
                    } else if (!land_no.equals("")) {
                        intent.setData(Uri.parse("sms:" + land_no));
                    }
                    context.startActivity(intent);
                    break;
            }
        }
    }
}
