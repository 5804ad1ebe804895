/*
 * Shows a profile screen. onCreate reads the first row of get_Parish into a name, a parish line
 * and a photo loaded through a private Picasso instance, then keeps column 1 of get_message's
 * first row in pdfurl, and the button opens AchenMsgDetail. A single Database is opened for
 * reading and both cursors are closed before it. The Picasso instance built here lasts until
 * onDestroy.
 */
package com.allelia.stmtcmarathahalli.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Environment;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allelia.stmtcmarathahalli.R;
import com.allelia.stmtcmarathahalli.custom.CustomButton;
import com.allelia.stmtcmarathahalli.custom.CustomTextView;
import com.allelia.stmtcmarathahalli.database.Database;
import com.allelia.stmtcmarathahalli.util.BaseActivity;
import com.squareup.okhttp.Cache;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.picasso.OkHttpDownloader;
import com.squareup.picasso.Picasso;

import java.io.File;

public class AchanMessage extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.achans_photo)
    ImageView achansPhoto;
    @BindView(R.id.achans_name)
    CustomTextView achans_name;
    @BindView(R.id.achans_parish)
    CustomTextView achans_parish;
    private String fname, dirName;
    private String pdfurl="";
    private ProgressDialog progressDialog;
    private Picasso picasso;

    @BindView(R.id.view_message_bt)
    CustomButton viewMessageBt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding comes after super.onCreate because ButterKnife looks the views up in the
        // activity's window, which must already hold the layout.
        ButterKnife.bind(this);
        // Picasso downloads through an OkHttp client whose disk cache lives under
        // ChurchDirectory/images/contact on external storage, with Integer.MAX_VALUE bytes as its
        // size bound. onDestroy shuts it down.
        OkHttpClient okHttpClient = new OkHttpClient();
        File sdCard = Environment.getExternalStorageDirectory();
        File dir = new File(sdCard.getAbsoluteFile() + "/ChurchDirectory/images/contact");
        okHttpClient.setCache(new Cache(dir, Integer.MAX_VALUE));
        OkHttpDownloader okHttpDownloader = new OkHttpDownloader(okHttpClient);
        picasso = new Picasso.Builder(context).downloader(okHttpDownloader).build();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        viewMessageBt.setOnClickListener(this);
        Database database = new Database(AchanMessage.this);
        database.openToRead();
        Cursor cursor=database.get_Parish();
        // If there is no row, the views keep what the layout gives them and no photo is requested.
        // Column 2 is used as the image address, and no_person is shown while it loads.
        if(cursor.moveToFirst())
        {
            achans_name.setText(cursor.getString(1));
            achans_parish.setText(cursor.getString(4));
            picasso.load(cursor.getString(2)).
                    placeholder(R.drawable.no_person).into(achansPhoto);
        }
        cursor.close();

        Cursor cMessage=database.get_message();
        if(cMessage.moveToFirst())
        {
            pdfurl=cMessage.getString(1);
        }
        cMessage.close();
        database.close();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the Picasso instance built in onCreate so that it does not outlive the activity;
        // each onCreate builds a new one.
        picasso.shutdown();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The Up arrow acts like Back, and the item is still passed to the superclass afterwards.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.achan_message;
    }

    @Override
    public void onClick(View view) {
        if(view.getId()==R.id.view_message_bt){
            startActivity(new Intent(AchanMessage.this,AchenMsgDetail.class));
        }
    }
}
