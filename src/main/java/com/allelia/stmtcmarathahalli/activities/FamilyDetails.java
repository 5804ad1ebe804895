/*
 * Shows one family from the local database. onCreate reads the head of family named by the hof_id
 * extra and fills the header views, then builds mDataset with the head first and each family
 * member row after it. mDataset feeds the member list, and on demand a birthday, blood-group or
 * anniversary list in rviewFamily. The phone and landline buttons gather up to two non-empty
 * numbers into a bottom sheet, and a number posted on EventBus opens the dialer only while that
 * sheet is open. The options menu adds the head as a contact or shares the name and numbers
 * through a chooser.
 */
package com.allelia.stmtcmarathahalli.activities;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Parcelable;
import android.provider.ContactsContract;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allelia.stmtcmarathahalli.R;
import com.allelia.stmtcmarathahalli.adapter.FamilyAnniversaryAdapter;
import com.allelia.stmtcmarathahalli.adapter.FamilyBirthdayAdapter;
import com.allelia.stmtcmarathahalli.adapter.FamilyBloodAdapter;
import com.allelia.stmtcmarathahalli.adapter.FamilyMemberAdapter;
import com.allelia.stmtcmarathahalli.adapter.PhoneAdapter;
import com.allelia.stmtcmarathahalli.custom.CustomTextView;
import com.allelia.stmtcmarathahalli.database.Database;
import com.allelia.stmtcmarathahalli.model.FamilyViewData;
import com.allelia.stmtcmarathahalli.util.BaseActivity;
import com.squareup.okhttp.Cache;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.picasso.OkHttpDownloader;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The click handlers and menu actions read the contact strings loaded in onCreate, so they act on
 * whatever that method stored, including the empty defaults when no row was found.
 */
public class FamilyDetails extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.famity_photo)
    ImageView famityPhoto;
    @BindView(R.id.house_name)
    CustomTextView houseName;
    @BindView(R.id.rview_family)
    RecyclerView rviewFamily;
    @BindView(R.id.head_name)
    CustomTextView headName;
    @BindView(R.id.address1)
    CustomTextView address1;
    @BindView(R.id.family_phone)
    CustomTextView familyPhone;
    @BindView(R.id.family_email)
    CustomTextView familyEmail;
    @BindView(R.id.recycler_family)
    RecyclerView recyclerFamily;
    @BindView(R.id.family_scroll)
    NestedScrollView familyScroll;
    @BindView(R.id.family_details)
    LinearLayout familyDetails;
    @BindView(R.id.family_birthday)
    ImageButton familyBirthday;
    @BindView(R.id.family_anniversary)
    ImageButton familyAnniversary;
    @BindView(R.id.family_blood)
    ImageButton familyBlood;
    @BindView(R.id.family_landline)
    CustomTextView familyLandline;
    @BindView(R.id.phone_button)
    ImageView phoneButton;
    @BindView(R.id.phone_button1)
    ImageView phoneButton1;
    @BindView(R.id.parish)
    CustomTextView parish;
    @BindView(R.id.mem_map)
    ImageView memMap;
    /**
     * These flags record which detail list rviewFamily last showed. Each show branch sets its own
     * flag and clears the other two, so at most one is true at any time.
     */
    private boolean flag_birthday = false;
    private boolean flag_blood = false;
    private boolean flag_anniversary = false;

    /**
     * layoutManager belongs to rviewFamily and mLayoutManager to recyclerFamily. mAdapter holds
     * whichever adapter was set last, so after a detail tap it no longer refers to the member
     * list's adapter.
     */
    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    private ArrayList<FamilyViewData> mDataset;
    private Toolbar toolbar;
    private Picasso picasso;
    private int hof_id;
    private Intent intent;
    /**
     * The phone, landline and email strings start empty so the equals("") checks in onClick,
     * Add_Contact and the phone sheet still work when no head row was loaded. hof_name, address
     * and mem_parish have no default and stay null then.
     */
    private String phone1 = "", phone2 = "", landline1 = "", landline2 = "", hof_name, address, email1 = "", email2 = "", mem_parish;
    /**
     * Non-null from the moment a number sheet is created until that sheet is dismissed. onReceived
     * uses this to decide whether to dial.
     */
    private BottomSheetDialog mBottomSheetDialog;
    /**
     * A single list reused by both phone buttons. It is cleared and refilled on each tap.
     */
    private ArrayList<String> phoneno;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init and the cursor code below use the bound view fields, so binding must come before
        // them.
        ButterKnife.bind(this);

        OkHttpClient okHttpClient = new OkHttpClient();
        // The cache lives in a folder on external storage. Integer.MAX_VALUE as the byte cap
        // (2147483647, about 2 GB) leaves the cache practically unbounded.
        File cacheDirectory = new File(Environment.getExternalStorageDirectory().getAbsoluteFile() + "/ChurchDirectory/images/family");
        int cacheSize = Integer.MAX_VALUE;
        Cache cache = new Cache(cacheDirectory, cacheSize);
        okHttpClient.setCache(cache);
        OkHttpDownloader okHttpDownloader = new OkHttpDownloader(okHttpClient);
        // This Picasso instance reads through the cache above and is only used for the family
        // photo. onDestroy shuts it down.
        picasso = new Picasso.Builder(context).downloader(okHttpDownloader).build();
        toolbar=(Toolbar)findViewById(R.id.toolbar2);
        setSupportActionBar(toolbar);
        // An empty title leaves only the back arrow and the menu icons on the toolbar.
        getSupportActionBar().setTitle("");
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        init();

        intent = getIntent();
        // -1 means the extra was absent. The database is then not read, mDataset stays empty and
        // the phone, landline and email fields stay empty.
        hof_id = intent.getIntExtra("hof_id", -1);
        mDataset = new ArrayList<>();
        phoneno =new ArrayList<>();
        try {
            if (hof_id != -1) {

                /*

                 Get HOF Details

                 */
                Database db = new Database(context);
                db.openToRead();
                Cursor cursor = db.getMember(hof_id);
                // Only the first row that getMember returns is used. With no row, the header views
                // keep their layout text and mDataset gets no head entry.
                if (cursor.moveToFirst()) {


                    hof_name = cursor.getString(cursor.getColumnIndex("member_name"));
                    headName.setText(hof_name);

                    address = cursor.getString(cursor.getColumnIndex("member_address"));
                    address1.setText(address);

                    phone1 = cursor.getString(cursor.getColumnIndex("member_phone1"));
                    phone2 = cursor.getString(cursor.getColumnIndex("member_phone2"));
                    mem_parish = cursor.getString(cursor.getColumnIndex("member_parish"));
                    // An empty parish leaves the parish view's layout text unchanged.
                    if (!mem_parish.equals("")) {
                        parish.setText(mem_parish);
                    }
                    // The mobile button is hidden only when both numbers are empty. familyPhone
                    // then shows a single space.
                    if (phone1.equals("") && phone2.equals("")) {
                        phoneButton.setVisibility(View.GONE);
                    }
                    // Both numbers are joined by one space, so phone1 "111" and an empty phone2
                    // display as "111 ".
                    familyPhone.setText(phone1 + " " + phone2);
                    landline1 = cursor.getString(cursor.getColumnIndex("member_landline1"));
                    landline2 = cursor.getString(cursor.getColumnIndex("member_landline2"));
                    if (landline1.equals("") && landline2.equals(""))
                        phoneButton1.setVisibility(View.GONE);
                    familyLandline.setText(landline1 + " " + landline2);

                    email1 = cursor.getString(cursor.getColumnIndex("member_email1"));
                    email2 = cursor.getString(cursor.getColumnIndex("member_email2"));

                    familyEmail.setText(email1 + " " + email2);

                    // The family name column is read twice, once for the test and once for the
                    // text. An empty name keeps the layout's text.
                    if (!cursor.getString(cursor.getColumnIndex("family_name")).equals(""))
                        houseName.setText(cursor.getString(cursor.getColumnIndex("family_name")));
                    // Picasso shows the family placeholder drawable while the photo loads through
                    // the cached client. An empty path loads nothing, and the layout's image
                    // stays.
                    if (!cursor.getString(cursor.getColumnIndex("member_family_photo")).equals(""))
                        picasso.load(cursor.getString(cursor.getColumnIndex("member_family_photo")))
                                .placeholder(R.drawable.family)
                                .into(famityPhoto);


                    // The head's row goes first, labelled "Head of Family", and carries the same
                    // phone and landline values shown in the header.
                    mDataset.add(new FamilyViewData("Head of Family", cursor.getString(cursor.getColumnIndex("member_name"))
                            , cursor.getString(cursor.getColumnIndex("member_birthday"))
                            , cursor.getString(cursor.getColumnIndex("member_blood_group"))
                            , cursor.getString(cursor.getColumnIndex("member_wedding"))
                    , phone1,phone2,landline1,landline2));
                }
                cursor.close();

                /*

                 Get All Family Member Details

                 */
                Cursor cursor2 = db.get_allFamily(hof_id);
                // Member rows are appended after the head in cursor order, one FamilyViewData per
                // row, with the relation as the label.
                if (cursor2.moveToFirst()) {
                    do {
                        mDataset.add(new FamilyViewData(cursor2.getString(cursor2.getColumnIndex("family_mem_relation")),
                                cursor2.getString(cursor2.getColumnIndex("family_mem_name")),
                                cursor2.getString(cursor2.getColumnIndex("family_mem_birthday")),
                                cursor2.getString(cursor2.getColumnIndex("family_mem_blood")),
                                cursor2.getString(cursor2.getColumnIndex("family_mem_wedding")),
                                cursor2.getString(cursor2.getColumnIndex("family_mem_phone1")),
                                cursor2.getString(cursor2.getColumnIndex("family_mem_phone2")),
                                cursor2.getString(cursor2.getColumnIndex("family_mem_landline1")),
                                cursor2.getString(cursor2.getColumnIndex("family_mem_landline2"))));

                    } while (cursor2.moveToNext());
                }
                cursor2.close();
                // The database is closed only after both cursors have been read and closed.
                db.close();
            }
        } catch (Exception e) {
            // Any exception while reading stops filling mDataset. The adapters below still get
            // every row added before the failure.
            e.printStackTrace();
        }

        // The member list is always given an adapter, even when mDataset is empty because hof_id
        // was -1 or no rows matched.
        recyclerFamily.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this);
        recyclerFamily.setLayoutManager(mLayoutManager);
        mAdapter = new FamilyMemberAdapter(FamilyDetails.this, mDataset);
        recyclerFamily.setAdapter(mAdapter);

        // The action bar starts hidden. dispatchTouchEvent shows it again for two seconds after
        // touches.
        getSupportActionBar().hide();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Events reach the two subscribers below only between this registration and the unregister
        // in onPause, so a pause and resume (as under the share chooser) registers only once.
        EventBus.getDefault().register(this);
        }

        @Subscribe
        public void onReceived(String num) {
            // A number posted while no sheet is open is ignored, because mBottomSheetDialog is
            // null outside a shown sheet.
            if (mBottomSheetDialog != null){
                mBottomSheetDialog.dismiss();
                // ACTION_DIAL opens the dialer with the number filled in and places no call.
                // fromParts puts num into the tel URI as its scheme-specific part.
                Intent intent = new Intent(
                        Intent.ACTION_DIAL,
                        Uri.fromParts("tel", num, null)
                );
                startActivity(intent);
            }
        }

        @Subscribe
    public void onReceivedPhone(ArrayList<String> list) {
        // Any ArrayList<String> posted while the activity is resumed opens a sheet with that list.
        // showBottomSheetDialog ignores an empty list.
        showBottomSheetDialog(list);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the Picasso instance that onCreate built for this activity.
        picasso.shutdown();
    }

    private void init() {
        familyBirthday.setOnClickListener(this);
        familyAnniversary.setOnClickListener(this);
        familyBlood.setOnClickListener(this);
        phoneButton.setOnClickListener(this);
        phoneButton1.setOnClickListener(this);
        memMap.setOnClickListener(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Every touch event, moves included, shows the bar and queues its own hide for 2000 ms
        // later. A later touch does not cancel the earlier hide, so touches at 0 ms and 1500 ms
        // hide the bar at 2000 ms and again at 3500 ms.
        getSupportActionBar().show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getSupportActionBar().hide();

            }
        }, 2000);
        // Passing the event on means the views still get every touch after the bar is shown.
        return super.dispatchTouchEvent(motionEvent);

    }

    @Override
    public void onBackPressed(){
        super.onBackPressed();

    }

    @Override
    protected int getLayoutResource() {
        // The family_details layout holds every view id bound in this class.
        return R.layout.family_details;
    }

    private void showBottomSheetDialog(ArrayList<String> list) {
        // With an empty list no sheet is created and mBottomSheetDialog keeps its previous value.
        if (list.size() > 0) {
            // Each call makes a new dialog and points the field at it. The PhoneAdapter lists the
            // numbers in the order given.
            mBottomSheetDialog = new BottomSheetDialog(this);
            View modalbottomsheet = getLayoutInflater().inflate(R.layout.phone_layout, null);
            RecyclerView mrecyclerView = (RecyclerView) modalbottomsheet.findViewById(R.id.recycler_phone);
            mrecyclerView.setHasFixedSize(true);
            mrecyclerView.setLayoutManager(new LinearLayoutManager(this));
            mrecyclerView.setAdapter(new PhoneAdapter(context, list));

            mBottomSheetDialog.setContentView(modalbottomsheet);
            mBottomSheetDialog.show();
            // The listener resets the field on dismiss, so numbers posted after the sheet closes
            // do not start the dialer.
            mBottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    mBottomSheetDialog = null;
                }
            });

        }
    }

    private void scrollToTop(){
        // Runs after every list toggle, whether the list was just shown or hidden.
        familyScroll.scrollTo(0,0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.family_birthday:
                // A second tap on the same button hides the list. A tap while the list is hidden,
                // or while this flag is unset (showing a list unsets the other two), builds a fresh
                // adapter over the same mDataset and shows it.
                if (rviewFamily.getVisibility()!=View.GONE && flag_birthday) {
                    rviewFamily.setVisibility(View.GONE);
                    flag_birthday = false;
                } else {
                    rviewFamily.setVisibility(View.VISIBLE);
                    // Each show makes a new layout manager and adapter over the same mDataset, so
                    // the list always reflects the current rows.
                    rviewFamily.setHasFixedSize(true);
                    layoutManager = new LinearLayoutManager(FamilyDetails.this);
                    rviewFamily.setLayoutManager(layoutManager);
                    mAdapter = new FamilyBirthdayAdapter(this, mDataset);
                    rviewFamily.setAdapter(mAdapter);
                    flag_birthday = true;
                    flag_blood = flag_anniversary = false;
                }
                scrollToTop();
                break;

            case R.id.family_blood:
                // Example: the birthday list is showing and blood is tapped. flag_blood is false,
                // so the else branch swaps in the blood adapter and clears flag_birthday. A second
                // blood tap then hides the list.
                if (rviewFamily.getVisibility()!=View.GONE && flag_blood) {
                    rviewFamily.setVisibility(View.GONE);
                    flag_blood = false;
                } else {
                    rviewFamily.setVisibility(View.VISIBLE);
                    rviewFamily.setHasFixedSize(true);
                    layoutManager = new LinearLayoutManager(FamilyDetails.this);
                    rviewFamily.setLayoutManager(layoutManager);
                    mAdapter = new FamilyBloodAdapter(this, mDataset);
                    rviewFamily.setAdapter(mAdapter);
                    flag_blood = true;
                    flag_birthday = flag_anniversary = false;
                }
                scrollToTop();
                break;

            case R.id.family_anniversary:
                if (rviewFamily.getVisibility()!= View.GONE && flag_anniversary) {
                    rviewFamily.setVisibility(View.GONE);
                    flag_anniversary = false;
                } else {
                    rviewFamily.setVisibility(View.VISIBLE);
                    rviewFamily.setHasFixedSize(true);
                    layoutManager = new LinearLayoutManager(FamilyDetails.this);
                    rviewFamily.setLayoutManager(layoutManager);
                    mAdapter = new FamilyAnniversaryAdapter(this, mDataset);
                    rviewFamily.setAdapter(mAdapter);
                    flag_anniversary = true;
                    flag_birthday = flag_blood = false;
                }
                scrollToTop();
                break;

            case R.id.phone_button:
                // Only non-empty numbers are added. phone1 "" with phone2 "222" gives the list
                // ["222"], and a sheet with one row.
                if (phoneno.size()>0){
                    phoneno.clear();
                }
                if (!phone1.equals(""))
                phoneno.add(phone1);
                if (!phone2.equals(""))
                    phoneno.add(phone2);
                showBottomSheetDialog(phoneno);
                break;
            case R.id.phone_button1:
                if (phoneno.size()>0){
                    phoneno.clear();
                }
                // The landline sheet is built the same way from landline1 and landline2.
                if (!landline1.equals(""))
                phoneno.add(landline1);
                if (!landline2.equals(""))
                phoneno.add(landline2);
                showBottomSheetDialog(phoneno);
                break;
            case R.id.mem_map:
                // The map screen gets the same hof_id, including -1 when the extra was absent.
                Intent intent = new Intent( context, MeetingLocation.class);
                intent.putExtra("hof_id",hof_id);
                startActivity(intent);
                break;
        }
    }

    public void Add_Contact() {
        Intent intent;
            // The toast appears only when all four numbers are empty. Otherwise the insert screen
            // opens, even if only a landline exists.
            if (phone1.equals("") && phone2.equals("") && landline1.equals("") && landline2.equals("")){
                Toast.makeText(context, "No phone number", Toast.LENGTH_SHORT).show();
            }else{


        // ACTION_INSERT with the contacts content type opens the contacts app's new-contact screen
        // with the extras filled in.
        intent = new Intent(Intent.ACTION_INSERT);
        intent.setType(ContactsContract.Contacts.CONTENT_TYPE);
        intent.putExtra(ContactsContract.Intents.Insert.NAME, hof_name);
        // phone1 is put even when empty. Only phone1, phone2 and landline1 fill the three phone
        // slots.
        intent.putExtra(ContactsContract.Intents.Insert.PHONE, phone1);
        if (!phone2.equals(""))
        intent.putExtra(ContactsContract.Intents.Insert.SECONDARY_PHONE, phone2);
        if (!landline1.equals(""))
        intent.putExtra(ContactsContract.Intents.Insert.TERTIARY_PHONE, landline1);
        if (!email1.equals("")) {
            intent.putExtra(ContactsContract.Intents.Insert.EMAIL, email1);
        }
            if (!email2.equals("")) {
                intent.putExtra(ContactsContract.Intents.Insert.SECONDARY_EMAIL, email2);
            }


        startActivity(intent);}

    }




    public void onShareClick() {

        List<Intent> targetShareIntents = new ArrayList<Intent>();
        Intent shareIntent = new Intent();
        shareIntent.setAction(android.content.Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        // Lists every activity that accepts a plain-text ACTION_SEND.
        List<ResolveInfo> resInfos = getPackageManager().queryIntentActivities(shareIntent, 0);
        if (!resInfos.isEmpty()) {
            for (ResolveInfo resInfo : resInfos) {
                String packageName = resInfo.activityInfo.packageName;
                Log.i("Package Name", packageName);

                // Only activities whose package name contains one of these five fixed fragments
                // are kept. Each match gets its own intent, pinned to that exact activity.
                if (packageName.contains("com.twitter.android")
                        || packageName.contains("com.facebook.katana")
                        || packageName.contains("com.whatsapp")
                        || packageName.contains("com.facebook.orca")
                        || packageName.contains("com.viber.voip")) {

                    Intent intent = new Intent();
                    intent.setComponent(new ComponentName(packageName, resInfo.activityInfo.name));
                    intent.setAction(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    // The shared text has the form
                    // "Name:<hof_name>\nMobile:<phone1>\nLandline:<landline1>". A null hof_name
                    // appears as "null".
                    intent.putExtra(Intent.EXTRA_TEXT, "Name:"+hof_name+"\nMobile:"+phone1 +"\nLandline:"+landline1);
                    intent.putExtra(Intent.EXTRA_SUBJECT, "Example Parish,Sample City");
                    intent.setPackage(packageName);

                    targetShareIntents.add(intent);
                }
            }
            if (!targetShareIntents.isEmpty()) {
                System.out.println("Have Intent");
                // The first target becomes the chooser's base intent and the rest are added as
                // initial intents, so with three matches one base and two extras appear.
                Intent chooserIntent = Intent.createChooser(targetShareIntents.remove(0), "Choose app to share");
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetShareIntents.toArray(new Parcelable[]{}));

                intent.putExtra(Intent.EXTRA_TEXT, "Name:"+hof_name+"\nMobile:"+phone1 +"\nLandline:"+landline1);
                intent.putExtra(Intent.EXTRA_SUBJECT,"Example Parish,Sample City");
                startActivity(chooserIntent);
            } else {
                // When no installed app matches, nothing is shown and only a log line is printed.
                System.out.println("Do not Have Intent");
            }
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);

        // mutate gives this icon its own drawable state, so the white tint does not spread to
        // other users of the same drawable. Items 0 and 1 are assumed to be the add and share
        // items of menu_main.
        Drawable drawable_add = menu.getItem(0).getIcon();
        drawable_add.mutate();
        drawable_add.setColorFilter(ContextCompat.getColor(context, R.color.colorWhite), PorterDuff.Mode.SRC_IN);

        Drawable drawable_share = menu.getItem(1).getIcon();
        drawable_share.mutate();
        drawable_share.setColorFilter(ContextCompat.getColor(context, R.color.colorWhite), PorterDuff.Mode.SRC_IN);

        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The action_settings item runs Add_Contact, and action_share runs onShareClick. Any other
        // item goes to the superclass.
        if(id==R.id.action_settings){
            Add_Contact();
            return true;
        }
        else if (id == R.id.action_share) {
                onShareClick();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
