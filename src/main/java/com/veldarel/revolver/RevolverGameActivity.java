package com.veldarel.revolver;

import android.app.Activity;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.adclient.android.sdk.view.AdClientView;
import com.veldarel.relib.AdBanners;
import com.veldarel.relib.GameHelper;
import com.veldarel.relib.GameView;
import com.veldarel.relib.TouchController;

/**
 * Game screen: hosts the GameView and two ad banners. The back key steps the game through its
 * phases instead of leaving the screen.
 */
public class RevolverGameActivity extends Activity {

    private GameView gameView;
    private TouchController touchController;

    private AdClientView firstAdView;
    private AdClientView secondAdView;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // After opening settings this falls through, and because the menu key is not the back key
        // it still reaches the default key handling.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            ActivityLauncher menuListener = new ActivityLauncher(SettingsActivity.class);
            menuListener.onClick(this.gameView);
        }
        // Every key but back gets the default handling.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        // Back key advances the game phase: spin the cylinder first, then move on
        if (this.gameView.state.state == 0) {
            this.gameView.state.state = 1;
            GameHelper.playSound(R.raw.spin, 0);
            // One of the six chambers, 0 to 5.
            this.gameView.state.chamberIndex = GameHelper.random.nextInt(this.gameView.state.chamberSize);
            return true;
        } else if (this.gameView.state.state != 1) {
            // In any phase other than 0 or 1, back gets the default handling and leaves the
            // screen.
            return super.onKeyDown(keyCode, event);
        } else {
            this.gameView.state.state = 2;
            return true;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The volume keys adjust the music stream, which the game's sounds play on.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        setContentView(R.layout.game);
        GameHelper.activity = this;
        // The display must be initialised before getPlayAreaSize is read below.
        GameHelper.updateScreenSize(this);
        this.gameView = (GameView) findViewById(R.id.baView);
        ViewGroup.LayoutParams layoutParams = this.gameView.getLayoutParams();
        layoutParams.height = GameHelper.getPlayAreaSize();
        this.gameView.setLayoutParams(layoutParams);
        this.touchController = new TouchController(this.gameView);
        this.gameView.setOnTouchListener(this.touchController);
        // Publishing the view here makes the home screen skip its loading screen on later starts.
        GameHelper.gameView = this.gameView;
        this.gameView.state.reset();
        this.firstAdView = AdBanners.createEpomBanner(this, findViewById(R.id.adLayout), 0, false);
        this.secondAdView = AdBanners.createEpomBanner(this, findViewById(R.id.adLayout), 2, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((SensorManager) getSystemService(SENSOR_SERVICE)).registerListener(this.touchController, SensorManager.SENSOR_ACCELEROMETER);
        if (this.firstAdView != null) {
            this.firstAdView.resume();
        }
        if (this.secondAdView != null) {
            this.secondAdView.resume();
        }
    }

    @Override
    protected void onPause() {
        // Banners are paused before super.onPause and destroyed before super.onDestroy. Either may
        // be null if creation returned null.
        if (this.firstAdView != null) {
            this.firstAdView.pause();
        }
        if (this.secondAdView != null) {
            this.secondAdView.pause();
        }
        ((SensorManager) getSystemService(SENSOR_SERVICE)).unregisterListener(this.touchController);
        super.onPause();
        GameHelper.pauseMediaPlayer();
    }

    @Override
    public void onDestroy() {
        if (this.firstAdView != null) {
            this.firstAdView.destroy();
        }
        if (this.secondAdView != null) {
            this.secondAdView.destroy();
        }
        super.onDestroy();
    }
}
