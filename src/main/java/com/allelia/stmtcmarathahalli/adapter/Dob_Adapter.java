/*
 * Feeds a RecyclerView with birthday rows, each showing a name, the member's relation to the head
 * of family, a rounded profile photo and call and message buttons. The context and data list sit
 * in static fields set by the constructor, and the static ViewHolder's click handler reads them,
 * so the most recently built adapter supplies them for every holder. Photos with a URL load
 * through one shared Picasso instance whose OkHttp client caches downloads on external storage,
 * while rows with no URL get the bundled placeholder. Tapping a row opens FamilyDetails with the
 * head-of-family id, and the buttons dial or message the mobile number, falling back to the
 * landline.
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
import com.allelia.stmtcmarathahalli.model.BirthdayViewData;
import com.allelia.stmtcmarathahalli.util.RoundedTransformation;
import com.squareup.okhttp.Cache;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.picasso.OkHttpDownloader;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

public class Dob_Adapter extends RecyclerView.Adapter<Dob_Adapter.ViewHolder> {

    /**
     * Replaced on each onCreateViewHolder call, so it holds only the newest holder.
     */
    static ViewHolder vh;
    /**
     * Static so the static ViewHolder can launch activities; a newer adapter overwrites it for all
     * holders.
     */
    static Context context;
    /**
     * Static so ViewHolder.onClick can read the tapped row; constructing another adapter changes
     * the list every holder sees.
     */
    private static ArrayList<BirthdayViewData> mDataset;
    /**
     * Serves only rows with a non-empty image URL; placeholder loads use Picasso.with instead.
     */
    private static Picasso picasso;

    // Provide a suitable constructor (depends on the kind of dataset)
    public Dob_Adapter(Context ctx, ArrayList<BirthdayViewData> myDataset) {
        context = ctx;
        mDataset = myDataset;
        // The first adapter builds the Picasso instance that every later one shares.
        if (picasso == null) {
            OkHttpClient client = new OkHttpClient();
            // Birthday photos are cached in their own folder on external storage, apart from the
            // anniversary folder.
            File root = new File(Environment.getExternalStorageDirectory().getAbsoluteFile() + "/ChurchDirectory/images/birthday");
            // With a cap of Integer.MAX_VALUE bytes, about 2 GB, eviction begins only once the
            // cache grows past that size.
            client.setCache(new Cache(root, Integer.MAX_VALUE));
            OkHttpDownloader downloader = new OkHttpDownloader(client);
            // Routing Picasso through this OkHttp client makes image responses land in, and be
            // served from, the disk cache.
            picasso = new Picasso.Builder(context)
                    .downloader(downloader)
                    .build();
        }

    }

    // Create new views (invoked by the layout manager)
    @Override
    public Dob_Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dob_layout, parent, false);
        vh = new Dob_Adapter.ViewHolder(view);
        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(Dob_Adapter.ViewHolder holder, int position) {
        holder.Name_tv.setText(mDataset.get(position).getName());

        String image_url = mDataset.get(position).getImage();
        // An empty string means the member has no photo; getImage must not return null, or equals
        // would throw.
        if (image_url.equals("")) {
            // No download is needed for the bundled image, so it skips the cached instance and
            // uses the default Picasso.
            Picasso.with(context)
                    .load(R.drawable.no_person)
                    .transform(new RoundedTransformation(10, 4))
                    .resizeDimen(R.dimen.list_detail_image_size, R.dimen.list_detail_image_size)
                    .centerCrop()
                    .into((holder.Profile_iv));
        } else {
            // The placeholder stays visible until the photo arrives. Both branches apply the same
            // transform, size and crop, so rows stay uniform.
            picasso.load(image_url)
                    .placeholder(R.drawable.no_person)
                    .transform(new RoundedTransformation(10, 4))
                    .resizeDimen(R.dimen.list_detail_image_size, R.dimen.list_detail_image_size)
                    .centerCrop()
                    .into((holder.Profile_iv));
        }

        // The relation is compared exactly, so case or spacing differences fall through to the
        // else branch.
        if (mDataset.get(position).getRelation().equals("Head Of Family")) {
            holder.relation.setText("Head Of Family");
        } else {
            // Any other relation is shown as "<relation> of <head's name>", so a relation of "Son"
            // becomes "Son of " followed by the head's name.
            holder.relation.setText(mDataset.get(position).getRelation() + " of " + mDataset.get(position).getHof_name());
        }
        // The phone and message buttons are shown when either the mobile or the landline number
        // is present, and hidden otherwise.
        if (!mDataset.get(position).getPhone().equals("")) {
            holder.phone_bt.setVisibility(View.VISIBLE);
        } else if (!mDataset.get(position).getLandline().equals("")) {
            holder.phone_bt.setVisibility(View.VISIBLE);
        } else {
            holder.phone_bt.setVisibility(View.GONE);
        }
        // The message button takes the phone button's visibility, so both appear or disappear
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
        public TextView Name_tv, relation;
        ImageView message_bt;
        public LinearLayout Root_Ll;

        /**
         * Binds the child views and also sends taps on the whole item view to onClick, where an id
         * with no matching case is ignored.
         */
        public ViewHolder(View v) {

            super(v);
            Ini(v);
            v.setOnClickListener(this);
        }

        /**
         * Finds the child views by id and points the message button, the phone button and the root
         * layout at the same onClick.
         */
        private void Ini(View v) {
            Name_tv = (TextView) v.findViewById(R.id.bishop_adapter_txt);
            Root_Ll = (LinearLayout) v.findViewById(R.id.bishop_root);
            relation = (TextView) v.findViewById(R.id.bday_relation);
            Profile_iv = (ImageView) v.findViewById(R.id.bishop_profile_image);
            message_bt = (ImageView) v.findViewById(R.id.birthday_msg);
            message_bt.setOnClickListener(this);
            phone_bt = (ImageView) v.findViewById(R.id.dob_phone);
            phone_bt.setOnClickListener(this);
            Root_Ll.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Both numbers are read for the row at its current adapter position, before the switch
            // chooses an action.
            String phone = mDataset.get(getAdapterPosition()).getPhone();
            String landline = mDataset.get(getAdapterPosition()).getLandline();
            int select = v.getId();
            Intent intent = null;
            switch (select) {
                case R.id.bishop_root:
                    intent = new Intent(context, FamilyDetails.class);
                    // FamilyDetails receives the row's head-of-family id under the "hof_id" extra.
                    intent.putExtra("hof_id", mDataset.get(getAdapterPosition()).getHof_id());
                    context.startActivity(intent);
                    break;
                case R.id.birthday_msg:
                    intent = new Intent(Intent.ACTION_SENDTO);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    // setData clears the type set here, so when a number is present the intent
                    // ends up with only the sms: URI.
                    intent.setType("vnd.android-dir/mms-sms");
                    // The mobile number is preferred, and the landline is used only when the
                    // mobile is empty.
                    if (!phone.equals("")) {
                        intent.setData(Uri.parse("sms:" + phone));
                    } else if (!landline.equals("")) {
                        intent.setData(Uri.parse("sms:" + landline));
                    }
                    context.startActivity(intent);
                    break;
                case R.id.dob_phone:
                    // ACTION_DIAL fills in the dialer without calling; the mobile is tried before
                    // the landline.
                    if (!phone.equals("")) {
                        intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null));
                    } else if (!landline.equals("")) {
                        intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", landline, null));
                    }
                    context.startActivity(intent);
                    break;
            }
        }
    }
}
