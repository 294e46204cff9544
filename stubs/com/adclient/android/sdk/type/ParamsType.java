// Stand-in for the AdClient ad SDK, which is not available here: only the members this app calls.
package com.adclient.android.sdk.type;

public enum ParamsType {
    TEXT_ALIGN, REFRESH_INTERVAL, AD_PLACEMENT_KEY, ADTYPE, AD_SERVER_URL
}
