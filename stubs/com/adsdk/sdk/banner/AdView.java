// Stand-in for the banner of the adsdk ad SDK, which is not available here: an empty view with
// only the members this app calls.
package com.adsdk.sdk.banner;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, String requestUrl, String publisherId, boolean includeLocation,
            boolean animation) {
        super(context);
    }

    public void setAdspaceWidth(int width) {
    }

    public void setAdspaceHeight(int height) {
    }

    public void setAdspaceStrict(boolean strict) {
    }
}
