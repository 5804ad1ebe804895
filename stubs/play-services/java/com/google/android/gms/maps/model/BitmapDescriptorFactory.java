/*
 * Unlike Google Maps, it needs no map initialization first.
 */
package com.google.android.gms.maps.model;

/**
 * Stand-in for Google Maps' com.google.android.gms.maps.model.BitmapDescriptorFactory.
 */
public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
