package com.google.android.gms.common;

/**
 * Stand-in for Google Play services' com.google.android.gms.common.ConnectionResult: the outcome
 * of a failed connection. The stand-in client never fails, so it carries nothing.
 */
public final class ConnectionResult {
}
