/*
 * Shows church members' locations on a Google Map around the device's position, with a distance
 * filter and a member-name search. onCreate looks up views and attaches listeners. The map arrives
 * later in onMapReady, which connects a GoogleApiClient, and onConnected fixes the current
 * position and draws members within 10 km through UpdateMapByDistance. Each redraw clears the map
 * and mHashMap together, then refills mHashMap with marker-to-id entries that the info window
 * adapters and the three info window button listeners read. A single inflated infoWindow view is
 * refilled for whichever marker is tapped, and id 0 is reserved for the church marker.
 */
package com.allelia.stmtcmarathahalli.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.allelia.stmtcmarathahalli.R;
import com.allelia.stmtcmarathahalli.custom.MapWrapperLayout;
import com.allelia.stmtcmarathahalli.database.Database;
import com.allelia.stmtcmarathahalli.listener.OnInfoWindowElemTouchListener;
import com.allelia.stmtcmarathahalli.util.SharedPrefsUtils;
import com.allelia.stmtcmarathahalli.util.Util;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.Holder;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;
import com.rey.material.widget.Slider;

import java.util.ArrayList;
import java.util.HashMap;

public class Locations extends AppCompatActivity implements OnMapReadyCallback, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Null until onMapReady; addChurch, UpdateMapByMember and the slider release handler check it
     * before use.
     */
    private GoogleMap mMap;
    SupportMapFragment mapFragment;
    /**
     * Created in Ini on the UI thread, so runnables posted to it run on that thread.
     */
    private Handler handler;
    private TextView infoTitle, infoSnippet;
    private TextView clergy_name;
    RelativeLayout Map_Laoding_rl,Map_Root_ll;
    MapWrapperLayout mapWrapperLayout;
    private OnInfoWindowElemTouchListener infoButtonListener;
    private OnInfoWindowElemTouchListener callButtonListener;
    private OnInfoWindowElemTouchListener cDetailButtonListener;
    /** The church's info window adapter, set by addChurch. */
    private GoogleMap.InfoWindowAdapter churchWindow;
    private ViewGroup infoWindow;
    ImageButton Filter_bt;
    private ImageButton infoButton, callButton, detailButton;
    AutoCompleteTextView textView;
    Toolbar toolbar;
    /**
     * Current position as decimal strings, set in onConnected from the last known location or from
     * saved preferences; UpdateMapByDistance parses them, so it relies on onConnected having run
     * first.
     */
    private String longitude, latitude;

    /**
     * Maps each marker on the map to the id passed to Database.getMember, with 0 for the church;
     * it is cleared together with mMap.clear() so it never keeps markers from an earlier draw.
     */
    private HashMap<Marker, Integer> mHashMap = new HashMap<Marker, Integer>();
    /**
     * Parallel lists filled by SetupAutoCompletion: index j of member_list names the member whose
     * id is at index j of member_id.
     */
    ArrayList<String> member_list = new ArrayList<String>();
    ArrayList<Integer> member_id = new ArrayList<Integer>();
    /**
     * Slider value in km, starting at 10; the position listener updates it, the release handler
     * redraws with it, and it seeds the slider the next time the dialog opens.
     */
    int km = 10;

    GoogleApiClient mGoogleApiClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.locations);
        // Ini must run before Listners, which attaches listeners to the buttons and fields that
        // Ini looks up.
        Ini();
        Listners();
    }

    /**
     * Only builds the client; onMapReady connects it right after, and onConnected or
     * onConnectionFailed then reports back to this activity.
     */
    protected synchronized void buildGoogleApiClient() {
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
    }

    private void Listners() {

        // Each of the three listeners is given the marker through setMarker by whichever adapter
        // filled the window, and onClickConfirmed receives that marker to look up its id in
        // mHashMap.
        infoButtonListener = new OnInfoWindowElemTouchListener(infoButton,
                getResources().getDrawable(R.drawable.addess),
                getResources().getDrawable(R.drawable.bible)) {
            @Override
            protected void onClickConfirmed(View v, Marker marker) {
                // Here we can perform some action triggered after clicking the button

                int hof_id = mHashMap.get(marker);

                // Columns 15 and 16 of the member row are passed to OpenMap as latitude and
                // longitude; when getMember returns no row, nothing opens.
                Database database = new Database(Locations.this);
                database.openToRead();
                Cursor cursor = database.getMember(hof_id);
                if (cursor.moveToFirst()) {
                    OpenMap(cursor.getDouble(15), cursor.getDouble(16));
                }
                cursor.close();
                database.close();
            }
        };
        callButtonListener = new OnInfoWindowElemTouchListener(callButton,
                getResources().getDrawable(R.drawable.addess),
                getResources().getDrawable(R.drawable.bible)) {
            @Override
            protected void onClickConfirmed(View v, Marker marker) {
                // Here we can perform some action triggered after clicking the button

                int hof_id = mHashMap.get(marker);

                Database database = new Database(Locations.this);
                database.openToRead();
                Cursor cursor = database.getMember(hof_id);
                if (cursor.moveToFirst()) {
                    // Column 7 is shown through Util.CustomAlert when it is non-empty; an empty
                    // value shows the toast instead.
                    if (!cursor.getString(7).equals("")) {
                        Util.CustomAlert(Locations.this, cursor.getString(7));
                    } else
                        Toast.makeText(Locations.this, "Phone number not available", Toast.LENGTH_SHORT).show();
                }
                cursor.close();
                database.close();
            }
        };
        cDetailButtonListener = new OnInfoWindowElemTouchListener(detailButton,
                getResources().getDrawable(R.drawable.addess),
                getResources().getDrawable(R.drawable.bible)) {
            @Override
            protected void onClickConfirmed(View v, Marker marker) {


                // The church marker maps to 0, so tapping details on its window starts
                // FamilyDetails with hof_id 0.
                int hof_id = mHashMap.get(marker);
                Intent intent = new Intent(Locations.this, FamilyDetails.class);
                intent.putExtra("hof_id", hof_id);
                startActivity(intent);
            }
        };

        infoButton.setOnTouchListener(infoButtonListener);
        callButton.setOnTouchListener(callButtonListener);
        detailButton.setOnTouchListener(cDetailButtonListener);

        Filter_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // custom dialog
                LayoutInflater inflater = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
                // The filter layout is inflated anew on every tap, so its slider and label start
                // from the current km field each time.
                View layout = inflater.inflate(R.layout.location_distance_filter, null);
                Holder holder = new ViewHolder(layout);


                Slider Distance_sl = (Slider) layout.findViewById(R.id.filter_distance);
                Distance_sl.setValue(km, true);
                final TextView km_tv = (TextView) layout.findViewById(R.id.textView14);
                km_tv.setText(km + " Km");

                // Redraws only on ACTION_UP, so dragging just updates the label; returning false
                // leaves the touch to the slider itself. The post defers the redraw to a later
                // pass of the UI thread's queue, after this event is handled, and km is read when
                // the runnable runs.
                Distance_sl.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                            Map_Laoding_rl.setVisibility(View.VISIBLE);
                            if (mMap != null) {
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        UpdateMapByDistance(km);
                                    }
                                });
                            }
                        }
                        return false;
                    }
                });

                // newValue is the slider's integer value; storing it in km is what the release
                // handler later redraws with.
                Distance_sl.setOnPositionChangeListener(new Slider.OnPositionChangeListener() {
                    @Override
                    public void onPositionChanged(Slider slider, boolean fromUser, float oldPos, float newPos, int oldValue, int newValue) {
                        km_tv.setText(newValue + " Km");
                        km = newValue;
                    }
                });


                // Passed to DialogPlus; taps inside the dialog do nothing here, since the slider
                // handles its own events.
                OnClickListener clickListener = new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {


                    }
                };
                showCompleteDialog(holder, Gravity.TOP, clickListener);
            }
        });

        textView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {


                // In onTextChanged the third argument counts the characters replaced, so this
                // fires when an edit empties the field by deleting text: clearing "Abe" gives
                // length 0 with i1 = 3, and the map returns to the 10 km view while the km field
                // keeps its slider value.
                if (charSequence.length() < 1 && i1 > 0) {
                    UpdateMapByDistance(10);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        textView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // Rows use simple_dropdown_item_1line, whose view is a TextView, so the cast
                // yields the picked name.
                TextView tv = (TextView) view;
                String Selected = tv.getText().toString();

                // The first entry whose name is the picked text wins. With duplicate names, the
                // earliest in query order is shown.
                for (int j = 0; j < member_list.size(); j++) {
                    if (member_list.get(j).equals(Selected)) {
                        UpdateMapByMember(member_id.get(j));

                        break;
                    }
                }

            }
        });
    }

    /**
     * Adds the church marker at fixed coordinates under id 0 and installs churchWindow, which
     * fills the shared infoWindow with fixed text; it does nothing until the map is ready.
     */
    private void addChurch() {

        if (mMap != null) {
            LatLng Church = new LatLng(12.9485198, 77.7047163);
            Marker marker = mMap.addMarker(new MarkerOptions().position(Church).title("St. Thomas Mar Thoma Church,Marathahalli,Bangalore").icon(BitmapDescriptorFactory.fromResource(R.drawable.marker1)));
            // Id 0 marks the church; the adapter in UpdateMapByDistance checks for it before
            // querying the database.
            mHashMap.put(marker, 0);
            // The map holds only one info window adapter. UpdateMapByDistance calls this first,
            // then sets its own adapter whenever any member is found, which hands the church's
            // marker (id 0) back to this one.
            mMap.setInfoWindowAdapter(churchWindow = new GoogleMap.InfoWindowAdapter() {
                @Override
                public View getInfoWindow(Marker marker) {
                    int hof_id = mHashMap.get(marker);

                    infoTitle.setText("St. Thomas Mar Thoma Church,");
                    infoSnippet.setText("SGR Dental College Road,Munnekolala");
                    clergy_name.setText("Marathahalli,Bangalore");
                    // Setting up the infoWindow with current's marker info
                    infoButtonListener.setMarker(marker);
                    callButtonListener.setMarker(marker);
                    cDetailButtonListener.setMarker(marker);
                    // Handing the marker and infoWindow to mapWrapperLayout pairs the window being
                    // shown with its marker; the returned view is the same object for every
                    // marker, so each call overwrites the previous text.
                    mapWrapperLayout.setMarkerWithInfoWindow(marker, infoWindow);

                    return infoWindow;
                }

                @Override
                public View getInfoContents(Marker marker) {
                    return null;
                }
            });
        }
    }


    /**
     * Shows a single member: clears all markers, including the church, adds one marker for
     * memberId and zooms to it at level 10. If getMember returns no row, the map is left empty and
     * the adapter from the previous draw stays set.
     */
    private void UpdateMapByMember(int memberId) {
        if (mMap != null) {
            mMap.clear();
            mHashMap.clear();
            Database database = new Database(this);
            database.openToRead();
            Cursor cursor = database.getMember(memberId);
            if (cursor.moveToFirst()) {


                LatLng point = new LatLng(cursor.getDouble(cursor.getColumnIndex("lat")),
                        cursor.getDouble(cursor.getColumnIndex("lon")));
                Marker marker = mMap.addMarker(new MarkerOptions().position(point).title(cursor.getString(cursor.getColumnIndex("member_name")))
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.marker)));
                // Column 0 of the member row becomes the marker's id, which the adapter below
                // reads back through getMember.
                mHashMap.put(marker, cursor.getInt(0));

                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
                        point, 10f));

                // No church branch is needed here, because the map was just cleared and holds only
                // this marker.
                mMap.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
                    @Override
                    public View getInfoWindow(Marker marker) {
                        int hof_id = mHashMap.get(marker);
                        Database database = new Database(Locations.this);
                        database.openToRead();
                        Cursor cursor = database.getMember(hof_id);
                        String Clergy = "";
                        if (cursor.moveToFirst()) {
                            // Walks every row from getMember: the first row sets title and snippet
                            // from columns 1 and 5 and starts the clergy text from column 3, and
                            // each later row steps forward and appends its column 3, so rows with
                            // "A", "B", "C" give "A,B,C". With no rows, the window keeps the
                            // previous marker's text.
                            for (int i = 0; i < cursor.getCount(); i++) {
                                if (i == 0) {
                                    infoTitle.setText(cursor.getString(1));
                                    infoSnippet.setText(cursor.getString(5));
                                    Clergy = cursor.getString(3);
                                } else {
                                    cursor.moveToNext();
                                    Clergy = Clergy + "," + cursor.getString(3);
                                }
                            }
                            clergy_name.setText(Clergy);
                        }
                        cursor.close();
                        database.close();
                        // Setting up the infoWindow with current's marker info
                        infoButtonListener.setMarker(marker);
                        callButtonListener.setMarker(marker);
                        cDetailButtonListener.setMarker(marker);
                        mapWrapperLayout.setMarkerWithInfoWindow(marker, infoWindow);

                        return infoWindow;
                    }

                    @Override
                    public View getInfoContents(Marker marker) {
                        return null;
                    }
                });


            }
            cursor.close();
            database.close();
        }
    }

    /**
     * Redraws the church plus every member returned by database.dis for a radius of km around
     * latitude and longitude, fits the camera to those members and hides the loading overlay. The
     * parameter shadows the km field, so onConnected and the search reset pass 10 without changing
     * the slider value.
     */
    private void UpdateMapByDistance(int km) {

        mMap.clear();
        mHashMap.clear();

        // The church goes in first and sets churchWindow; if no member is found, its adapter is
        // the one left on the map.
        addChurch();


        Database database = new Database(this);
        database.openToRead();

        // For km = 10 the first argument to dis is cos(10 / 6380) = cos(0.0015674) ≈ 0.9999988,
        // passed as a string; the other four are the cosine and sine of the position's latitude
        // and longitude in radians, e.g. latitude 12.9485198 gives about 0.2260 rad.
        double lat1 = Double.parseDouble(latitude);
        double lon1 = Double.parseDouble(longitude);

        // Distance divided by the earth radius in km gives the angular distance
        Cursor cursor = database.dis(String.valueOf(Math.cos(km / 6380.0)), Math.cos(deg2rad(lat1)), Math.sin(deg2rad(lat1)), Math.cos(deg2rad(lon1)), Math.sin(deg2rad(lon1)));
        if (cursor.moveToFirst()) {
            // The builder collects only member points, not the church, so the camera fits the
            // members alone.
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            do {


                int hof_id1 = cursor.getInt(cursor.getColumnIndex("hof_id"));
                LatLng point = new LatLng(cursor.getDouble(cursor.getColumnIndex("lat")),
                        cursor.getDouble(cursor.getColumnIndex("lon")));
                Marker marker = mMap.addMarker(new MarkerOptions().position(point).title(cursor.getString(cursor.getColumnIndex("member_name")))
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.marker)));
                mHashMap.put(marker, hof_id1);

                builder.include(point);

            } while (cursor.moveToNext());

            LatLngBounds bounds = builder.build();

            // The target area is the screen size less 60 and 250 pixels, with 50 pixels of
            // padding; any exception from the camera update is printed, and the markers stay drawn
            // without the camera move.
            try {
                mMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds,
                        getResources().getDisplayMetrics().widthPixels - 60,
                        getResources().getDisplayMetrics().heightPixels - 250,
                        50));
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Installed only when at least one member row exists; it replaces churchWindow, so id
            // 0 is forwarded to it and every other id is read from the database as in
            // UpdateMapByMember.
            mMap.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
                @Override
                public View getInfoWindow(Marker marker) {
                    int hof_id = mHashMap.get(marker);
                    if (hof_id == 0) {
                        return churchWindow.getInfoWindow(marker);
                    }
                    Database database = new Database(Locations.this);
                    database.openToRead();
                    Cursor cursor = database.getMember(hof_id);
                    String Clergy = "";
                    if (cursor.moveToFirst()){
                        for (int i = 0; i < cursor.getCount(); i++) {
                            if (i == 0) {
                                infoTitle.setText(cursor.getString(1));
                                infoSnippet.setText(cursor.getString(5));
                                Clergy = cursor.getString(3);
                            }else
                            {
                                cursor.moveToNext();
                                Clergy = Clergy+","+cursor.getString(3);
                            }
                        }
                        clergy_name.setText(Clergy);}

                    cursor.close();
                    database.close();
                    // Setting up the infoWindow with current's marker info
                    infoButtonListener.setMarker(marker);
                    callButtonListener.setMarker(marker);
                    cDetailButtonListener.setMarker(marker);
                    mapWrapperLayout.setMarkerWithInfoWindow(marker, infoWindow);

                    return infoWindow;
                }

                @Override
                public View getInfoContents(Marker marker) {
                    return null;
                }
            });
        }
        cursor.close();
        database.close();
        // Hides the overlay that the slider shows before posting the redraw; it runs whether or
        // not any member was found.
        Map_Laoding_rl.setVisibility(View.GONE);

    }

    /**
     * Looks up views, inflates the single info window layout whose title, snippet, clergy text and
     * three buttons every adapter reuses, sets up the toolbar, requests the map asynchronously and
     * loads the search list. The map is not ready when this returns; onMapReady arrives later.
     */
    private void Ini() {

        TextView toolBaarTitle = (TextView) findViewById(R.id.toolbar_title);
        handler = new Handler();
        Map_Laoding_rl = (RelativeLayout) findViewById(R.id.map_loading_rl);
        // Inflated once with no parent; every adapter returns this same view for every marker.
        infoWindow = (ViewGroup) getLayoutInflater().inflate(R.layout.info_window, null);
        infoTitle = (TextView) infoWindow.findViewById(R.id.title);
        infoSnippet = (TextView) infoWindow.findViewById(R.id.snippet);
        clergy_name = (TextView) infoWindow.findViewById(R.id.clergy_name);
        infoButton = (ImageButton) infoWindow.findViewById(R.id.button);
        callButton = (ImageButton) infoWindow.findViewById(R.id.button4);
        detailButton = (ImageButton) infoWindow.findViewById(R.id.button3);
        Filter_bt = (ImageButton) findViewById(R.id.all_filter_ib);
        textView = (AutoCompleteTextView) findViewById(R.id.search_et);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Locations");
        toolbar.setTitleTextColor(Color.parseColor("#FFFFFF"));
        toolbar.setNavigationIcon(R.drawable.home);
        // The home icon moves the camera to the same church coordinates used in addChurch, at zoom
        // 80.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LatLng church = new LatLng(12.9485198, 77.7047163);
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(church, 80f));
            }
        });
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);

        mapWrapperLayout = (MapWrapperLayout) findViewById(R.id.map_relative_layout);
        Map_Root_ll = (RelativeLayout) findViewById(R.id.map_root);


        SetupAutoCompletion();
    }

    /**
     * Reads every member that has a location once, at startup; the list is not refreshed
     * afterwards. Column 1 supplies the dropdown names and column 0 the matching ids.
     */
    private void SetupAutoCompletion() {

        Database database = new Database(this);
        database.openToRead();
        Cursor cursor = database.queueAllMembersHaveLocation();
        if (cursor.moveToFirst()) {
            do {
                member_list.add(cursor.getString(1));
                member_id.add(cursor.getInt(0));

            } while (cursor.moveToNext());
        }
        Log.e("Member List", "Member_list : " + member_list.size());
        cursor.close();
        database.close();

        ArrayAdapter<String> autoAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, member_list);
        textView.setAdapter(autoAdapter);
    }

    /**
     * The wrapper is initialised with 59 dp converted to pixels. The location layer is enabled
     * only when both fine and coarse permissions are already granted; no request is made here. The
     * client is built and connected only now, so onConnected always finds mMap set.
     */
    @Override
    public void onMapReady(final GoogleMap googleMap) {
        mMap = googleMap;
        mapWrapperLayout.init(mMap, getPixelsFromDp(this, 59));
        mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        googleMap.getUiSettings().setAllGesturesEnabled(true);
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

            mMap.setMyLocationEnabled(true);
        }

        buildGoogleApiClient();
        mGoogleApiClient.connect();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mGoogleApiClient stays null if the map never became ready, hence the check.
        if (mGoogleApiClient != null) {
            mGoogleApiClient.disconnect();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.location_mennu, menu);
        return true;
    }


    /**
     * The location_list item opens Member_Location; every other item goes to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.location_list) {
            startActivity(new Intent(this, Member_Location.class));
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows the given content at the given gravity, full width with wrapped height, expanded and
     * cancelable.
     */
    private void showCompleteDialog(Holder holder, int gravity, OnClickListener clickListener) {
        DialogPlus.newDialog(this)
                .setContentHolder(holder)
                .setCancelable(true)
                .setGravity(gravity)
                .setOnClickListener(clickListener)
                .setExpanded(true)  // This will enable the expand feature
                .setContentWidth(WindowManager.LayoutParams.MATCH_PARENT)
                .setContentHeight(WindowManager.LayoutParams.WRAP_CONTENT)
                .create()
                .show();
    }

    /**
     * Opens an external map app with a geo URI: 12.5, 77.5 gives "geo:12.5,77.5?q=" followed by
     * the encoded "12.5,77.5(ABC Label)" and "&z=16". Uri.encode escapes only the query part, not
     * the geo: prefix.
     */
    private void OpenMap(double latitude, double longitude) {
        String uriBegin = "geo:" + latitude + "," + longitude;
        String query = latitude + "," + longitude + "(" + "ABC Label" + ")";
        String encodedQuery = Uri.encode(query);
        String uriString = uriBegin + "?q=" + encodedQuery + "&z=16";
        Uri uri = Uri.parse(uriString);
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(mapIntent);
    }

    public static int getPixelsFromDp(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 59 dp at density 1.5 gives
        // 88.5 + 0.5 = 89.
        return (int) (dp * scale + 0.5f);
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {


        // Uses the last known fix when there is one and saves it to preferences; otherwise it
        // falls back to the saved values, so a position from an earlier run is reused.
        Location mLastLocation = LocationServices.FusedLocationApi.getLastLocation(
                mGoogleApiClient);
        if (mLastLocation != null) {
            latitude = String.valueOf(mLastLocation.getLatitude());
            longitude = String.valueOf(mLastLocation.getLongitude());
            SharedPrefsUtils.set_latitude(this, latitude);
            SharedPrefsUtils.set_longitude(this, longitude);
        } else {
            latitude = SharedPrefsUtils.getStringLatitudePreference(this);
            longitude = SharedPrefsUtils.getStringLongitudePreference(this);
        }

        LatLng point = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));

        // Zooms to the position first; the redraw below then moves the camera again to fit any
        // members found.
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
                point, 10f));

        UpdateMapByDistance(10);
    }

    @Override
    public void onConnectionSuspended(int i) {
        // Only a toast is shown; nothing reconnects or redraws.
        Toast.makeText(Locations.this, "onConnectionSuspended", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        // Only a toast is shown; latitude and longitude stay unset and no members are drawn.
        Toast.makeText(Locations.this, "onConnectionFailed", Toast.LENGTH_SHORT).show();
    }


    /**
     * Converts degrees to radians, e.g. 180 gives π and 90 gives about 1.5708.
     */
    public static double deg2rad(double deg) {
        return (deg * Math.PI / 180.0);
    }
}
