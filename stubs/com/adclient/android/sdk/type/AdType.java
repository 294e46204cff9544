// Stand-in for the AdClient ad SDK, which is not available here: only the members this app calls.
package com.adclient.android.sdk.type;

public enum AdType {
    BANNER_320X50
}
