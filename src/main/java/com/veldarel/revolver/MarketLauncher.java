/*
 * Click listener that opens a market search URI with ACTION_VIEW from the clicked view's context;
 * if no app handles it, the exception is printed and ignored.
 */
package com.veldarel.revolver;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class MarketLauncher implements View.OnClickListener {
    public MarketLauncher() {
    }

    @Override
    public void onClick(View v) {
        try {
            Uri uri = Uri.parse("market://search?q=pub%3AExampleStudio");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            v.getContext().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
