package com.allelia.stmtcmarathahalli.activities;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Toast;

import com.allelia.stmtcmarathahalli.R;
import com.allelia.stmtcmarathahalli.database.Database;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * Shows one family's home on the map: a marker at the lat and lon of Database.getMember(hof_id),
 * titled with the member's name, with the camera on it. Without a location, or for hof_id -1, the
 * map stays empty and a toast says so.
 */
public class MeetingLocation extends AppCompatActivity implements OnMapReadyCallback {

    private int hof_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.meeting_location);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        hof_id = getIntent().getIntExtra("hof_id", -1);
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        boolean found = false;
        if (hof_id != -1) {
            Database database = new Database(this);
            database.openToRead();
            Cursor cursor = database.getMember(hof_id);
            if (cursor.moveToFirst() && !TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("lat")))) {
                LatLng point = new LatLng(cursor.getDouble(cursor.getColumnIndex("lat")),
                        cursor.getDouble(cursor.getColumnIndex("lon")));
                googleMap.addMarker(new MarkerOptions().position(point).title(cursor.getString(cursor.getColumnIndex("member_name")))
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.marker)));
                googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(point, 15f));
                found = true;
            }
            cursor.close();
            database.close();
        }
        if (!found) {
            Toast.makeText(this, "Location not available", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
