package com.google.android.gms.maps;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Google Maps' com.google.android.gms.maps.GoogleMap. It draws no tiles, only the
 * markers' icons and the shown info window, and a tap shows or hides a marker's window; it keeps the
 * markers, the camera and the info window adapter, so a screen's result can be read from it.
 * Camera moves take effect at once, without animation.
 */
public final class GoogleMap {

    public static final int MAP_TYPE_NORMAL = 1;

    private static final float MIN_ZOOM = 2f;
    private static final float MAX_ZOOM = 21f;

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    private final View view;
    private final List<Marker> markers = new ArrayList<Marker>();
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), MIN_ZOOM);
    private InfoWindowAdapter infoWindowAdapter;

    GoogleMap(View view) {
        this.view = view;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    public void clear() {
        for (Marker marker : markers) {
            marker.hideInfoWindow();
        }
        markers.clear();
        view.invalidate();
    }

    /**
     * Draws each marker's icon with its bottom centre on the marker's point, then the shown info
     * window with its bottom centre on the top of its marker's icon.
     */
    void drawMarkers(Canvas canvas) {
        Marker shown = null;
        for (Marker marker : markers) {
            if (marker.getIcon() != null) {
                icon(marker).draw(canvas);
            }
            if (marker.isInfoWindowShown()) {
                shown = marker;
            }
        }
        if (shown != null) {
            Rect at = windowBounds(shown);
            canvas.save();
            canvas.translate(at.left, at.top);
            shown.getInfoWindow().draw(canvas);
            canvas.restore();
        }
    }

    /**
     * A tap at (x, y) of the map view: on a marker's icon (the topmost) it shows that marker's
     * window, on the shown window it does nothing, elsewhere it hides the window.
     */
    void tap(int x, int y) {
        Marker hit = null;
        for (Marker marker : markers) {
            if (marker.isInfoWindowShown() && windowBounds(marker).contains(x, y)) {
                return;
            }
            if (marker.getIcon() != null && icon(marker).getBounds().contains(x, y)) {
                hit = marker;
            }
        }
        for (Marker marker : markers) {
            marker.hideInfoWindow();
        }
        if (hit != null) {
            hit.showInfoWindow();
        }
        view.invalidate();
    }

    private Drawable icon(Marker marker) {
        Drawable icon = ContextCompat.getDrawable(view.getContext(), marker.getIcon().getResourceId());
        Point point = getProjection().toScreenLocation(marker.getPosition());
        int half = icon.getIntrinsicWidth() / 2;
        icon.setBounds(point.x - half, point.y - icon.getIntrinsicHeight(), point.x + half, point.y);
        return icon;
    }

    private Rect windowBounds(Marker marker) {
        View window = marker.getInfoWindow();
        Point point = getProjection().toScreenLocation(marker.getPosition());
        int bottom = marker.getIcon() == null ? point.y : icon(marker).getBounds().top;
        int left = point.x - window.getWidth() / 2;
        return new Rect(left, bottom - window.getHeight(), left + window.getWidth(), bottom);
    }

    /**
     * Stand-in only: the markers on the map, in the order they were added.
     */
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(new ArrayList<Marker>(markers));
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    /**
     * Stand-in only.
     */
    public InfoWindowAdapter getInfoWindowAdapter() {
        return infoWindowAdapter;
    }

    /**
     * Bounds are fitted as the real map does: centred, at the highest zoom at which they fit in
     * the given size less the padding on each side.
     */
    public void animateCamera(CameraUpdate update) {
        LatLng target = update.target;
        double zoom = update.zoom;
        if (update.bounds != null) {
            LatLngBounds bounds = update.bounds;
            int width = update.width - 2 * update.padding;
            int height = update.height - 2 * update.padding;
            if (width <= 0 || height <= 0) {
                throw new IllegalStateException("View size is too small after padding is applied.");
            }
            double perDegree = Projection.pixelsPerDegree(view, 0);
            double fit = Math.min(width / ((bounds.northeast.longitude - bounds.southwest.longitude) * perDegree),
                    height / ((bounds.northeast.latitude - bounds.southwest.latitude) * perDegree));
            target = bounds.getCenter();
            zoom = Math.log(fit) / Math.log(2);
        }
        camera = new CameraPosition(target, (float) Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom)));
        view.invalidate();
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public Projection getProjection() {
        return new Projection(view, camera);
    }

    /** The stand-in draws no tiles, so the type changes nothing. */
    public void setMapType(int type) {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /** The stand-in draws no location dot, so this changes nothing. */
    public void setMyLocationEnabled(boolean enabled) {
    }
}
