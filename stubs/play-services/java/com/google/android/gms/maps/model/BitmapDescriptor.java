package com.google.android.gms.maps.model;

/**
 * Stand-in for Google Maps' com.google.android.gms.maps.model.BitmapDescriptor: names the image of
 * a marker, here by its drawable resource id.
 */
public final class BitmapDescriptor {

    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    /**
     * Stand-in only: the drawable resource the marker is drawn with.
     */
    public int getResourceId() {
        return resourceId;
    }
}
