package com.google.android.gms.maps;

import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for Google Maps' com.google.android.gms.maps.SupportMapFragment (support-library
 * build). Its view is a plain map-coloured panel showing the markers' icons and taking taps; the
 * GoogleMap it hands out belongs to that view.
 */
public class SupportMapFragment extends Fragment {

    private GoogleMap map;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout view = new FrameLayout(inflater.getContext()) {
            @Override
            protected void dispatchDraw(Canvas canvas) {
                super.dispatchDraw(canvas);
                map.drawMarkers(canvas);
            }

            @Override
            public boolean onTouchEvent(MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    map.tap((int) event.getX(), (int) event.getY());
                }
                return true;
            }
        };
        view.setBackgroundColor(Color.rgb(0xE5, 0xE3, 0xDF));
        TextView label = new TextView(inflater.getContext());
        label.setText("Map");
        view.addView(label, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        map = new GoogleMap(view);
        return view;
    }

    /**
     * Like the real fragment, hands the map over later on the main thread, never during this call.
     */
    public void getMapAsync(final OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onMapReady(map);
            }
        });
    }
}
