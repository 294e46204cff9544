/*
 * Background thread that runs GameHelper.init with the drawable and sound ids from GameResources,
 * passing the LoadingHandler along.
 */
package com.veldarel.revolver;

import com.veldarel.relib.GameHelper;

class HomeLoadingThread extends Thread {
    RevolverHomeActivity activity;
    LoadingHandler handler;

    public HomeLoadingThread(RevolverHomeActivity activity, LoadingHandler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        GameHelper.init(this.activity, this.handler, GameResources.drawableIds, GameResources.soundIds);
        // Sent only after init returns; code 100 makes the handler show the home screen.
        this.handler.sendEmptyMessage(100);
    }
}
