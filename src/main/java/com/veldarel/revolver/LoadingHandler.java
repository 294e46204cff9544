/*
 * Handler that moves the loading ProgressBar forward one step for each message and switches the
 * activity to its home screen when code 100 arrives.
 */
package com.veldarel.revolver;

import android.os.Handler;
import android.os.Message;
import android.widget.ProgressBar;

class LoadingHandler extends Handler {
    RevolverHomeActivity activity;
    ProgressBar progressBar;

    public LoadingHandler(RevolverHomeActivity activity, ProgressBar bar) {
        this.activity = activity;
        this.progressBar = bar;
    }

    @Override
    public void handleMessage(Message msg) {
        int total = GameResources.getDrawableCount() + 1;
        // 16 drawables give a total of 17, so each message adds 100 / 17 = 5; after integer
        // division, 17 steps reach only 85.
        int perStep = 100 / total;
        int current = this.progressBar.getProgress() + perStep;
        if (current > 100) {
            current = 100;
        }
        this.progressBar.setProgress(current);
        // Code 100 fills the bar whatever the steps added up to.
        if (msg.what == 100) {
            this.progressBar.setProgress(100);
            this.activity.showHomeScreen();
        }
    }
}
