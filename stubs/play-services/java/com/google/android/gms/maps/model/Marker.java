package com.google.android.gms.maps.model;

import android.view.View;

import com.google.android.gms.maps.GoogleMap;

/**
 * Stand-in for Google Maps' com.google.android.gms.maps.model.Marker. Its info window is the view
 * the map's InfoWindowAdapter returns, measured and laid out as the map would before drawing it.
 * As on the real map, at most one marker's window is shown at a time.
 */
public final class Marker {

    private final GoogleMap map;
    private final LatLng position;
    private final String title;
    private final BitmapDescriptor icon;
    private View infoWindow;

    public Marker(GoogleMap map, MarkerOptions options) {
        this.map = map;
        this.position = options.getPosition();
        this.title = options.getTitle();
        this.icon = options.getIcon();
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Stand-in only: the image the marker is drawn with.
     */
    public BitmapDescriptor getIcon() {
        return icon;
    }

    /**
     * Asks the map's adapter for the window (getInfoWindow, else getInfoContents) each time, so a
     * window already shown is redrawn. The stand-in has no default window: without an adapter view
     * nothing is shown.
     */
    public void showInfoWindow() {
        for (Marker marker : map.getMarkers()) {
            marker.hideInfoWindow();
        }
        GoogleMap.InfoWindowAdapter adapter = map.getInfoWindowAdapter();
        if (adapter == null) {
            return;
        }
        View window = adapter.getInfoWindow(this);
        if (window == null) {
            window = adapter.getInfoContents(this);
        }
        if (window != null) {
            int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            window.measure(unspecified, unspecified);
            window.layout(0, 0, window.getMeasuredWidth(), window.getMeasuredHeight());
        }
        infoWindow = window;
    }

    public void hideInfoWindow() {
        infoWindow = null;
    }

    public boolean isInfoWindowShown() {
        return infoWindow != null;
    }

    /**
     * Stand-in only: the view shown as this marker's info window, or null.
     */
    public View getInfoWindow() {
        return infoWindow;
    }
}
