package com.google.android.gms.maps;

import android.graphics.Point;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

/**
 * Stand-in for Google Maps' com.google.android.gms.maps.Projection: a linear projection with the
 * camera target at the centre of the map view. As on the real map at the equator, the whole world
 * is 256 dp wide at zoom 0 and twice as wide at each further zoom level.
 */
public final class Projection {

    private final View view;
    private final CameraPosition camera;

    Projection(View view, CameraPosition camera) {
        this.view = view;
        this.camera = camera;
    }

    static double pixelsPerDegree(View view, float zoom) {
        return 256 * view.getResources().getDisplayMetrics().density * Math.pow(2, zoom) / 360;
    }

    public Point toScreenLocation(LatLng location) {
        double scale = pixelsPerDegree(view, camera.zoom);
        return new Point(
                (int) Math.round(view.getWidth() / 2.0 + (location.longitude - camera.target.longitude) * scale),
                (int) Math.round(view.getHeight() / 2.0 - (location.latitude - camera.target.latitude) * scale));
    }
}
