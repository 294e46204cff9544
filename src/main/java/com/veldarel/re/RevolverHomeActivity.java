/*
 * Shows either a loading screen or the home screen. On creation, a null GameHelper.gameView
 * selects the loading path: showLoading sets the loading layout, builds a LoadHandler around its
 * progress bar and starts a LoadingThread that initialises GameHelper and then messages that
 * handler. Otherwise showHome wires the five home buttons to their listeners and adds the ad
 * banner. showHome is public and can be called from outside this class.
 */
package com.veldarel.re;

import android.app.Activity;
import android.media.AudioManager;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.veldarel.relib.AdBanners;
import com.veldarel.relib.GameHelper;
import com.veldarel.revolver.ActivityLauncher;
import com.veldarel.revolver.HelpActivity;
import com.veldarel.revolver.MarketLauncher;
import com.veldarel.revolver.R;
import com.veldarel.revolver.SettingsActivity;
import com.veldarel.revolver.ShareClickListener;
import com.veldarel.revolver.StartClickListener;

public class RevolverHomeActivity extends Activity 
{
	public void showHome()
	{
        // Sets the view of the app, in our case the home screen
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
        
        // Add the ad banner
	    RelativeLayout adLayout = (RelativeLayout) this.findViewById(R.id.home_adLayout);
	    AdBanners.addBannerIfSupported(this, adLayout, false);
	}
	
	private void showLoading() 
	{
        // Sets the view of the app, in our case the loading screen
		setContentView(R.layout.loading);
        ProgressBar progressBar = (ProgressBar) findViewById(R.id.progressbar_updown);
        LoadHandler loadHandler = new LoadHandler(this, progressBar);
        
		LoadingThread loadingThread = new LoadingThread(this, loadHandler);
		// The thread is started rather than run, so init runs off the UI thread while the loading
		// layout stays on screen.
		loadingThread.start();
	}

    @Override
	public void onCreate(Bundle savedInstanceState) 
    {
    	super.onCreate(savedInstanceState);
        // GameHelper.gameView is a static field that RevolverGameActivity.onCreate sets, so it
        // stays null in this process until the game screen has been created once.
        if (GameHelper.gameView == null)
            showLoading();
        else
            showHome();
	}
}
