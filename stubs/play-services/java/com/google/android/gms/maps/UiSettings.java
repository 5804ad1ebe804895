package com.google.android.gms.maps;

/**
 * Stand-in for Google Maps' com.google.android.gms.maps.UiSettings. The stand-in map has no
 * gestures; the setting is only kept.
 */
public final class UiSettings {

    private boolean allGesturesEnabled = true;

    UiSettings() {
    }

    public void setAllGesturesEnabled(boolean enabled) {
        allGesturesEnabled = enabled;
    }

    /**
     * Stand-in only.
     */
    public boolean isAllGesturesEnabled() {
        return allGesturesEnabled;
    }
}
