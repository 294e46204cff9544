// Stand-in for the AdClient ad SDK, which is not available here: only the members this app calls.
package com.adclient.android.sdk.listeners;

import com.adclient.android.sdk.view.AbstractAdClientView;

public interface ClientAdListener {
    void onReceivedAd(AbstractAdClientView view);

    void onFailedToReceiveAd(AbstractAdClientView view);

    void onShowAdScreen(AbstractAdClientView view);

    void onLoadingAd(AbstractAdClientView view, String message);

    void onClosedAd(AbstractAdClientView view);
}
