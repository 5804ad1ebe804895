package com.google.android.gms.maps;

/**
 * Stand-in for Google Maps' com.google.android.gms.maps.UiSettings. The stand-in map has no
 * gestures, so the setting changes nothing.
 */
public final class UiSettings {

    UiSettings() {
    }

    public void setAllGesturesEnabled(boolean enabled) {
    }
}
