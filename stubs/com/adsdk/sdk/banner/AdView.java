// Stand-in for the banner of the adsdk ad SDK, which is not available here: an empty view with
// only the members this app calls. It takes the size of its ad space, in dp, and shows no ad.
package com.adsdk.sdk.banner;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    private int adspaceWidth;
    private int adspaceHeight;

    public AdView(Context context, String requestUrl, String publisherId, boolean includeLocation,
            boolean animation) {
        super(context);
    }

    public void setAdspaceWidth(int width) {
        adspaceWidth = width;
        requestLayout();
    }

    public void setAdspaceHeight(int height) {
        adspaceHeight = height;
        requestLayout();
    }

    public void setAdspaceStrict(boolean strict) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize(Math.round(adspaceWidth * density), widthMeasureSpec),
                resolveSize(Math.round(adspaceHeight * density), heightMeasureSpec));
    }
}
