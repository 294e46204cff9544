/*
 * Keeps the activity given at construction, and on any click starts RevolverGameActivity from it
 * with an explicit intent; the clicked view is ignored.
 */
package com.veldarel.revolver;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Opens the game screen from the home screen.
 */
public class StartClickListener implements View.OnClickListener {
    Activity activity;

    public StartClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.startActivity(new Intent(this.activity, RevolverGameActivity.class));
    }
}
