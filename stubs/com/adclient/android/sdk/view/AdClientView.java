// Stand-in for the AdClient ad SDK, which is not available here: only the members this app calls.
package com.adclient.android.sdk.view;

import android.content.Context;

public class AdClientView extends AbstractAdClientView {
    public AdClientView(Context context) {
        super(context);
    }
}
