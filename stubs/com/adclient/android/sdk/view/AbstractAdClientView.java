// Stand-in for the AdClient ad SDK, which is not available here: only the members this app calls.
// There is no ad server, so load() tells every listener that no ad was received.
package com.adclient.android.sdk.view;

import android.content.Context;
import android.view.View;

import com.adclient.android.sdk.listeners.ClientAdListener;
import com.adclient.android.sdk.type.ParamsType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class AbstractAdClientView extends View {
    private final List<ClientAdListener> listeners = new ArrayList<ClientAdListener>();

    public AbstractAdClientView(Context context) {
        super(context);
    }

    public void setConfiguration(HashMap<ParamsType, Object> configuration) {
    }

    public void addClientAdListener(ClientAdListener listener) {
        listeners.add(listener);
    }

    public void load() {
        for (ClientAdListener listener : new ArrayList<ClientAdListener>(listeners)) {
            listener.onFailedToReceiveAd(this);
        }
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        listeners.clear();
    }
}
