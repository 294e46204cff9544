package com.veldarel.revolver;

import android.content.Context;
import android.content.Intent;
import android.view.View;

/**
 * Offers a text naming the game to the apps that share text. Start failures are logged and
 * swallowed.
 */
public class ShareClickListener implements View.OnClickListener {
    public ShareClickListener() {
    }

    @Override
    public void onClick(View v) {
        try {
            Context context = v.getContext();
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.app_name));
            context.startActivity(Intent.createChooser(share, context.getString(R.string.Share)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
