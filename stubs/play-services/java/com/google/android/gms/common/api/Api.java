package com.google.android.gms.common.api;

/**
 * Stand-in for Google Play services' com.google.android.gms.common.api.Api: the type of an API
 * handed to GoogleApiClient.Builder.addApi.
 */
public final class Api {
}
