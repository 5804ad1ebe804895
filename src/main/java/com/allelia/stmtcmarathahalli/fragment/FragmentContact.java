/*
 * Shows the parish and priest contact details read from the local database, and turns taps on the
 * contact icons into email, web, map and dial actions. After ButterKnife fills the view fields in
 * onCreateView, onViewCreated reads the first parish row, fills the text views and loads the
 * priest's photo through a Picasso instance backed by an OkHttp disk cache; onDestroyView shuts
 * that instance down. onClick switches on the tapped view's id. Email and website taps read back
 * the text shown on screen, while phone and landline taps run a fresh two-column query and let the
 * user pick a non-empty number for the dialer.
 */
package com.allelia.stmtcmarathahalli.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allelia.stmtcmarathahalli.R;
import com.allelia.stmtcmarathahalli.custom.CustomTextView;
import com.allelia.stmtcmarathahalli.database.Database;
import com.squareup.okhttp.Cache;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.picasso.OkHttpDownloader;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

public class FragmentContact extends Fragment{

    /**
     * Argument key under which newInstance stores the page number.
     */
    public static final String ARG_PAGE = "ARG_PAGE";
    /**
     * Built in onViewCreated and shut down in onDestroyView, so it is set only between those two
     * callbacks.
     */
    private Picasso picasso;
    /**
     * Holds the mailto address built by the last email tap in onClick; each email tap overwrites
     * it.
     */
    private String  email;
    @BindView(R.id.priest_email) CustomTextView priestEmail;
    @BindView(R.id.website_parish) CustomTextView websiteParish;
    @BindView(R.id.parish_email) CustomTextView parishEmail;
    @BindView(R.id.parish_phone_no) CustomTextView parishPhoneNo;
    @BindView(R.id.priest_landline) CustomTextView priestLandline;
    @BindView(R.id.parish_land_no) CustomTextView parishLandNo;
    @BindView(R.id.achan_address) CustomTextView achanAddress;
    @BindView(R.id.church_address) CustomTextView churchAddress;
    @BindView(R.id.priest_phone_no) CustomTextView priestPhoneNo;
    @BindView(R.id.parish_phone) ImageView parishPhone;
    @BindView(R.id.parish_website) ImageView parishWebsite;
    @BindView(R.id.parish_map) ImageView parishMap;
    @BindView(R.id.achans_image) ImageView achansImage;
    @BindView(R.id.achans_name) CustomTextView achansName;
    @BindView(R.id.priest_phone) ImageView priestPhone;
    @BindView(R.id.parish_email_bt) ImageView parishEmailBt;
    @BindView(R.id.priest_email_bt) ImageView priestEmailBt;
    @BindView(R.id.priest_land_bt) ImageView priestLandBt;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View rootView = inflater.inflate(R.layout.contact_us, container, false);
        // Assigns the @BindView fields from rootView and wires the @OnClick ids, so the fields can
        // be used from onViewCreated onward.
        ButterKnife.bind(this,rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view,savedInstanceState);
        ButterKnife.bind(getActivity());
        OkHttpClient client = new OkHttpClient();
        // The cache lives under external storage, so downloaded images persist across fragment
        // recreation and app launches.
        File cacheDir = new File(Environment.getExternalStorageDirectory().getAbsoluteFile() + "/ChurchDirectory/images/contact");
        // The size limit is Integer.MAX_VALUE bytes, so in practice the cache is not trimmed for
        // size.
        client.setCache(new Cache(cacheDir, Integer.MAX_VALUE));
        OkHttpDownloader downloader = new OkHttpDownloader(client);

        // Loads through this instance read from and write to the disk cache configured above.
        // onDestroyView shuts it down.
        picasso = new Picasso.Builder(getContext())
                .downloader(downloader)
                .build();

        Database database = new Database(getContext());
        database.openToRead();
        // Only the first row is read. The numbers below are fixed column positions in that row, so
        // changing the query's column order shifts every label.
        Cursor cursor = database.get_Parish();
        if(cursor.moveToFirst()){
            achansName.setText(cursor.getString(1));
            achanAddress.setText(cursor.getString(10));
            // Two stored numbers share one line, joined by a space: columns holding A and B
            // display "A B". An empty second column leaves a trailing space.
            parishPhoneNo.setText(cursor.getString(7)+" "+cursor.getString(8));
            priestPhoneNo.setText(cursor.getString(12)+" "+cursor.getString(13));
            parishEmail.setText(cursor.getString(6));
            // The priest email click later addresses both, with the space turned into a comma.
            priestEmail.setText(cursor.getString(11)+" "+cursor.getString(20));
            priestLandline.setText(cursor.getString(21));
            parishLandNo.setText(cursor.getString(26)+" "+cursor.getString(27));
            churchAddress.setText(cursor.getString(4));
            // The placeholder shows while the photo at the URL in column 2 is fetched.
            picasso.load(cursor.getString(2))
                    .placeholder(R.drawable.no_person)
                    .into(achansImage);
        }
        // The cursor is closed before its database, and both are closed even when the query
        // returns no rows.
        cursor.close();
        database.close();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // picasso is non-null here because onViewCreated runs before the view can be destroyed;
        // shutdown stops the instance built for this view from taking further requests.
        picasso.shutdown();
    }

    /**
     * Stores page in the arguments bundle under ARG_PAGE; unlike constructor parameters, the
     * arguments survive when the system recreates the fragment.
     */
    public static FragmentContact newInstance(int page){

        Bundle args = new Bundle();
        args.putInt(ARG_PAGE,page);
        FragmentContact fragmentContact = new FragmentContact();
        fragmentContact.setArguments(args);
        return fragmentContact;
    }

    /**
     * One handler serves all eight ids. ButterKnife routes each listed view's clicks here, and the
     * switch picks the action by view id.
     */
    @OnClick({R.id.parish_email_bt,R.id.parish_website,R.id.parish_phone,R.id.parish_map,R.id.priest_email_bt,R.id.priest_land_bt,R.id.parish_land_bt,R.id.priest_phone})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.parish_email_bt:
                // The address is read back from the on-screen text rather than the database, so
                // the mail goes to whatever the view shows.
                email = parishEmail.getText().toString();
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
                // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle email.
                // The null title lets the system use its default title.
                startActivity(Intent.createChooser(emailIntent,null));
                break;
            case R.id.parish_website:
                String url = "http://"+websiteParish.getText().toString();
                Intent websiteIntent = new Intent(Intent.ACTION_VIEW);
                websiteIntent.setData(Uri.parse(url));
                startActivity(websiteIntent);
                break;
            case R.id.parish_phone:
                Database db = new Database(getContext());
                db.openToRead();
                // A fresh query is used instead of the text view because the dialog needs the two
                // numbers as separate entries.
                Cursor cursor = db.get_Parish_phone();
                ArrayList<String> list = new ArrayList<String>();
                if(cursor.moveToFirst()) {
                    // Blank numbers are left out of the list. With one of the two blank, the
                    // dialog offers a single choice.
                    if (!cursor.getString(0).equals("")) {
                        list.add(cursor.getString(0));
                    }
                    if (!cursor.getString(1).equals("")) {
                        list.add(cursor.getString(1));
                    }
                    // Copied into a final array so the anonymous listener can capture it. The
                    // dialog's index maps directly onto it: if column 0 is blank and column 1
                    // holds X, phone is [X] and tapping row 0 dials X.
                    final CharSequence[] phone = list.toArray(new CharSequence[list.size()]);
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setTitle("Select Phone number");
                    builder.setItems(phone, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            String phone_no = String.valueOf(phone[which]);
                            // ACTION_DIAL opens the dialer with the number filled in but does not
                            // place the call, so no call permission is needed.
                            Intent call = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone_no));
                            startActivity(call);
                        }
                    });
                    builder.show();
                }
                // Closing here is fine while the dialog is still open, because the numbers were
                // already copied out of the cursor into phone.
                cursor.close();
                db.close();
                break;
            case R.id.parish_map:
                // Opens a fixed maps address in a viewer app; it does not use the church address
                // text shown in the layout.
                Intent map = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.co.in/maps/place/Example+Church/@0.0,0.0,17z"));
                startActivity(map);
                break;
            case R.id.priest_email_bt:
                email = priestEmail.getText().toString().trim().replace(" ", ",");
                Intent emailIntent1 = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
                startActivity(Intent.createChooser(emailIntent1,null));
                break;
            // Same pick-and-dial flow as the parish phone case, fed by the priest landline query.
            case R.id.priest_land_bt:
                Database db1 = new Database(getContext());
                db1.openToRead();
                Cursor cursor1 = db1.get_Priest_landline();
                ArrayList<String> list1 = new ArrayList<String>();
                if(cursor1.moveToFirst()) {
                    if (!cursor1.getString(0).equals("")) {
                        list1.add(cursor1.getString(0));
                    }
                    if (!cursor1.getString(1).equals("")) {
                        list1.add(cursor1.getString(1));
                    }
                    final CharSequence[] phone = list1.toArray(new CharSequence[list1.size()]);
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setTitle("Select Phone number");
                    builder.setItems(phone, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            String phone_no = String.valueOf(phone[which]);
                            Intent call = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone_no));
                            startActivity(call);
                        }
                    });
                    builder.show();
                }
                cursor1.close();
                db1.close();
                break;
            // Same flow, using the parish landline query; this id has a click binding but no view
            // field in the fragment.
            case R.id.parish_land_bt:
                Database db2 = new Database(getContext());
                db2.openToRead();
                Cursor cursor2 = db2.get_Parish_landline();
                ArrayList<String> list2 = new ArrayList<String>();
                if(cursor2.moveToFirst()) {
                    if (!cursor2.getString(0).equals("")) {
                        list2.add(cursor2.getString(0));
                    }
                    if (!cursor2.getString(1).equals("")) {
                        list2.add(cursor2.getString(1));
                    }
                    final CharSequence[] phone = list2.toArray(new CharSequence[list2.size()]);
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setTitle("Select Phone number");
                    builder.setItems(phone, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            String phone_no = String.valueOf(phone[which]);
                            Intent call = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone_no));
                            startActivity(call);
                        }
                    });
                    builder.show();
                }
                cursor2.close();
                db2.close();
                break;
            // Same flow, using the priest phone query.
            case R.id.priest_phone:
                Database db3 = new Database(getContext());
                db3.openToRead();
                Cursor cursor3 = db3.get_Priest_phone();
                ArrayList<String> list3 = new ArrayList<String>();
                if(cursor3.moveToFirst()) {
                    if (!cursor3.getString(0).equals("")) {
                        list3.add(cursor3.getString(0));
                    }
                    if (!cursor3.getString(1).equals("")) {
                        list3.add(cursor3.getString(1));
                    }
                    final CharSequence[] phone = list3.toArray(new CharSequence[list3.size()]);
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setTitle("Select Phone number");
                    builder.setItems(phone, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            String phone_no = String.valueOf(phone[which]);
                            Intent call = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone_no));
                            startActivity(call);
                        }
                    });
                    builder.show();
                }
                cursor3.close();
                db3.close();
                break;
        }
    }
}
