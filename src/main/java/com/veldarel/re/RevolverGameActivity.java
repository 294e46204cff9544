package com.veldarel.re;

import android.app.Activity;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.veldarel.relib.GameHelper;
import com.veldarel.relib.GameTouchListener;
import com.veldarel.relib.GameView;
import com.veldarel.revolver.ActivityLauncher;
import com.veldarel.revolver.R;
import com.veldarel.revolver.SettingsActivity;

public class RevolverGameActivity extends Activity 
{
	private GameView gameView;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
		// Opening settings does not consume the key, so the menu key still reaches the base class
		// below.
		if ( keyCode == KeyEvent.KEYCODE_MENU ) {
			ActivityLauncher menuListener = new ActivityLauncher(SettingsActivity.class);
			menuListener.onClick(gameView);
		}
		
		// Back leaves the menu for the game, and the game for the revolver choice
		if ( keyCode == KeyEvent.KEYCODE_BACK ) {
			// State 0 draws the menu, 1 the game and 2 the revolver choice. Entering the game
			// plays the spin sound and picks a chamber index from 0 to 5. In state 2, Back is
			// passed on to the base class.
			if ( gameView.state.state == 0 ) {
				gameView.state.state = 1;
				GameHelper.playSound(R.raw.spin, 0);
				gameView.state.chamberIndex = GameHelper.random.nextInt(gameView.state.chamberSize);
				return true;
			} else if ( gameView.state.state == 1 ) {
				gameView.state.state = 2;
				return true;
			}
		}
		
		// assume all is OK, let base class handle things
		return super.onKeyDown(keyCode, event);
    }
	
    @Override
	public void onCreate(Bundle savedInstanceState) 
    {
    	super.onCreate(savedInstanceState);
    	
    	// Removes the title bar and sets the game view
    	// in fullscreen mode
    	requestWindowFeature(Window.FEATURE_NO_TITLE);
    	// The requestWindowFeature call above must come before setContentView, or Android throws.
    	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
    			             WindowManager.LayoutParams.FLAG_FULLSCREEN);
    	
    	// Keeps the screen on while playing
    	getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    	
    	// Sets the control stream in order for it to
    	// control the multimedia volume
    	setVolumeControlStream(AudioManager.STREAM_MUSIC);

    	// Sets the view of the app, in our case the game
		setContentView(R.layout.game);
		
        // Calculates the area to display the game
		GameHelper.activity = this;
        // Must run before getPlayAreaSize is read below to size the view's height.
        GameHelper.updateScreenSize(this);
		
		gameView = (GameView) findViewById(R.id.baView);
		
		// Updates the layout in order to use the newly calculated
		// height
		ViewGroup.LayoutParams layoutParams = gameView.getLayoutParams();
		layoutParams.height = GameHelper.getPlayAreaSize();
		gameView.setLayoutParams(layoutParams);
		
		// Initializes the touch listener and assigns it to the view
		GameTouchListener touchListener = new GameTouchListener(gameView);
		gameView.setOnTouchListener(touchListener);

        // RevolverHomeActivity skips its loading screen once this is set, and drawBullets reads
        // preferences through this view's context.
        GameHelper.gameView = gameView;
		// Init the variables/data
        gameView.state.reset();
        
		Display display = getWindowManager().getDefaultDisplay(); 
		DisplayMetrics dm = new DisplayMetrics();
		display.getMetrics(dm);
    }

    @Override
    protected void onResume() 
    {
    	super.onResume();
    }

    @Override 
    protected void onPause()
    {
    	super.onPause();
        GameHelper.pauseMediaPlayer();
    }

    @Override
	public void onDestroy() 
    {
		super.onDestroy();
    }
}
