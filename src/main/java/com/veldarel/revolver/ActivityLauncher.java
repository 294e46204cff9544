/*
 * Click listener that starts the activity class given at construction from the clicked view's
 * context.
 */
package com.veldarel.revolver;

import android.content.Intent;
import android.view.View;

public class ActivityLauncher implements View.OnClickListener {
    Class<?> targetActivity;

    public ActivityLauncher(Class<?> targetActivity) {
        this.targetActivity = targetActivity;
    }

    @Override
    public void onClick(View v) {
        try {
            Intent intent = new Intent(v.getContext(), this.targetActivity);
            v.getContext().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
