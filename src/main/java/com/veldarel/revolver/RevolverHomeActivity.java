/*
 * Entry screen that either shows a loading screen while resources load on a background thread or
 * goes straight to the home menu. Its buttons start the game, help and settings, share the app, or
 * open a market search. The banner's lifecycle calls follow the activity's.
 */
package com.veldarel.revolver;

import android.app.Activity;
import android.media.AudioManager;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ProgressBar;

import com.adclient.android.sdk.view.AdClientView;
import com.veldarel.relib.AdBanners;
import com.veldarel.relib.GameHelper;

public class RevolverHomeActivity extends Activity {

    private AdClientView adView;

    /**
     * Called from onCreate, or by LoadingHandler once loading finishes. The handler is created on
     * the main thread, so it also runs on the main thread. Only this method creates adView.
     */
    public void showHomeScreen() {
        setContentView(R.layout.home);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        Button startButton = (Button) findViewById(R.id.Start);
        startButton.setOnClickListener(new StartClickListener(this));
        Button helpButton = (Button) findViewById(R.id.Help);
        helpButton.setOnClickListener(new ActivityLauncher(HelpActivity.class));
        Button settingsButton = (Button) findViewById(R.id.Settings);
        settingsButton.setOnClickListener(new ActivityLauncher(SettingsActivity.class));
        Button shareButton = (Button) findViewById(R.id.Share);
        shareButton.setOnClickListener(new ShareClickListener());
        Button moreButton = (Button) findViewById(R.id.More);
        moreButton.setOnClickListener(new MarketLauncher());
        this.adView = AdBanners.createEpomBanner(this, findViewById(R.id.home_adLayout), 1, false);
    }

    /**
     * The handler is built here in onCreate, so it is bound to the main thread's looper, and the
     * thread posts its progress back through it.
     */
    private void showLoadingScreen() {
        setContentView(R.layout.loading);
        ProgressBar progressBar = (ProgressBar) findViewById(R.id.progressbar_updown);
        LoadingHandler loadingHandler = new LoadingHandler(this, progressBar);
        HomeLoadingThread loadingThread = new HomeLoadingThread(this, loadingHandler);
        loadingThread.start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before either screen is chosen.
        GameHelper.updateScreenSize(this);
        // RevolverGameActivity sets GameHelper.gameView in its onCreate, so once the game has been
        // opened, a new home activity skips loading.
        if (GameHelper.gameView == null) {
            showLoadingScreen();
        } else {
            showHomeScreen();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // adView stays null until showHomeScreen runs, for example while the loading screen is up.
        if (this.adView != null) {
            this.adView.resume();
        }
    }

    @Override
    protected void onPause() {
        if (this.adView != null) {
            this.adView.pause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (this.adView != null) {
            this.adView.destroy();
        }
        super.onDestroy();
    }
}
