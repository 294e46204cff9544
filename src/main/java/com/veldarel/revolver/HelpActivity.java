/*
 * Builds the help screen in onCreate. R.layout.help must be set before the findViewById lookups.
 * The text comes from the HintText string resource, loaded as HTML in UTF-8 rather than from a
 * URL. The back button ends the activity with finish().
 */
package com.veldarel.revolver;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import com.veldarel.relib.AdBanners;

/**
 * Shows the help text, with an ad banner below it. The back button closes the screen.
 */
public class HelpActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.help);
        WebView webView = (WebView) findViewById(R.id.helpWebView);
        // loadData treats the string itself as the page content, so any markup in HintText is
        // rendered.
        webView.loadData(getString(R.string.HintText), "text/html", "utf-8");
        Button backButton = (Button) findViewById(R.id.backButton);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // HomeScreenTest expects this slot to end up with one hidden banner beside one visible
        // fallback banner.
        AdBanners.createEpomBanner(this, findViewById(R.id.help_adLayout), 1, false);
    }
}
