/*
 * Turns touch events and accelerometer readings into changes to the GameState that GameView
 * shares. In the menu (state 2), a release resets the game, picks a hand from the half of the
 * screen touched and starts aiming (state 1). While loading (state 0), releases toggle, fill or
 * empty chamber holes, or go back to aiming with a random spin. While aiming, taps toggle the odds
 * display, spin, open loading or settings, or pull the trigger. A hard shake can fire the same way
 * when the preference allows it.
 */
package com.veldarel.relib;

public class GameTouchListener implements android.hardware.SensorListener, android.view.View.OnTouchListener
{
	GameView gameView;

	public GameTouchListener(GameView view)
	{
		gameView = view;
	}

	@Override
    public boolean onTouch(android.view.View v, android.view.MotionEvent e)
	{
		// This must be read before updateTouch, because updateTouch sets touchDown on a down event
		// and isFirstDown would then always be false.
		boolean firstDown = gameView.state.isFirstDown(e);
		
		//store stuff we need in state so we don't need to pass around motionevent
		gameView.state.updateTouch(e);
		float y = e.getY();
		float x = e.getX();
		
		if (gameView.state.state == 2 && e.getAction() == android.view.MotionEvent.ACTION_UP)
		{
			gameView.state.reset();
			// A touch on the left half of the screen selects hand 0 and one on the right half
			// selects hand 1.
			if (x < GameHelper.getMaxDimension() / 2)
			{
				gameView.state.hand = 0;
			}
			else
			{
				gameView.state.hand = 1;
			}
			gameView.state.state = 1;//playState;

			gameView.state.touchRect = null;
		}
		else if (gameView.state.state == 0 && e.getAction() == android.view.MotionEvent.ACTION_UP)
		{
			android.graphics.Rect rect = gameView.getBulletRect(0);

			//clicked random selection of bullets
			if (rect.contains((int)x, (int)y))
			{
				int c = gameView.state.countBullets();
				// If the chamber is empty, every hole is loaded; otherwise every hole is emptied.
				// For example, 2 bullets give c=2 and fillChamber(false).
				gameView.state.fillChamber(c == 0);

				GameHelper.playSound(com.veldarel.revolver.R.raw.load_bullet, 0 /*loop*/);
				return true;
			}

			//clicked on cylinder holes
			for (int i = 0; i < gameView.state.loaded.length; i++)
			{
				// Single holes are tested before the whole cylinder, so where the rects overlap a
				// tap toggles one hole.
				rect = gameView.getCylinderHoleRect(i);

				if (rect.contains((int)x, (int)y))
				{
					gameView.state.loaded[i] = !gameView.state.loaded[i];

					GameHelper.playSound(com.veldarel.revolver.R.raw.load_bullet, 0 /*loop*/);
					return true;
				}
			}

			//clicked on cylinder which fills bullet holes
			rect = gameView.getCylinderRect();
			if (rect.contains((int)x, (int)y))
			{
				// Each tap loads only the first empty hole; a full cylinder takes the tap without
				// a sound.
				for (int i = 0; i < gameView.state.loaded.length; i++)
				{
					if (!gameView.state.loaded[i])
					{
						gameView.state.loaded[i] = true;

						GameHelper.playSound(com.veldarel.revolver.R.raw.load_bullet, 0 /*loop*/);
						return true;
					}
				}
				
				return true;
			}

			rect = gameView.getBackRect();
			if (rect.contains((int)x, (int)y))
			{
				gameView.state.state = 1;//playState;
				GameHelper.playSound(com.veldarel.revolver.R.raw.spin, 0 /*loop*/);
				gameView.state.chamberIndex = GameHelper.random.nextInt(gameView.state.chamberSize);
				// The new layout replaces the chamber's bullets and clears its observations, so
				// the firing odds start from the loaded holes.
				gameView.state.chamber.setChamber(gameView.state.loaded);
				return true;
			}
		}
		else if (gameView.state.state == 1)
		{
			android.graphics.Rect hammerRect = gameView.getHammerRect();
			android.graphics.Rect bulletRect = gameView.getBulletRect(1);
			android.graphics.Rect settingsRect = gameView.getSettingsRect();
			android.graphics.Rect trigger = gameView.getTriggerRect();
			android.graphics.Rect chance = gameView.getChanceRect();
			
            // The odds toggle and the hammer act only on a fresh down; bullets and settings act on
            // release. The trigger branch is reached by any action that no earlier rect caught.
            if (chance.contains((int)x, (int)y) && firstDown)
			{
            	gameView.state.showCount = !gameView.state.showCount;
			}
			else if (hammerRect.contains((int)x, (int)y) && firstDown)
			{
				GameHelper.playSound(com.veldarel.revolver.R.raw.spin, 0 /*loop*/);
				
				gameView.state.chamberIndex = GameHelper.random.nextInt(gameView.state.chamberSize);
				gameView.state.spinTicks = GameHelper.spinFrames;
				gameView.state.lastSpinTime = System.currentTimeMillis();
				// A spin snapshots the current holes into the chamber and resets its observation
				// count.
				gameView.state.chamber.setChamber(gameView.state.loaded);
			}
			else if (bulletRect.contains((int)x, (int)y) && e.getAction() == android.view.MotionEvent.ACTION_UP)
			{
				gameView.state.state = 0;
			}
			else if (settingsRect.contains((int)x, (int)y) && e.getAction() == android.view.MotionEvent.ACTION_UP)
			{
				try
				{
				
					android.content.Intent settings = new android.content.Intent(gameView.getContext(), com.veldarel.revolver.SettingsActivity.class);
					gameView.getContext().startActivity(settings);
				}
				catch (Exception exception)
				{
					exception.printStackTrace();
				}
			}
			else if (gameView.state.cooldown <= 0)
			{
				if (trigger.contains((int)x, (int)y))
				{
					android.content.SharedPreferences prefs = android.preference.PreferenceManager.getDefaultSharedPreferences(GameHelper.gameView.getContext());
					boolean enableRepeatingfire = prefs.getBoolean("enable_repeatingfire", false);
					
					long nowTime = System.currentTimeMillis();
					// With repeating fire off, only a fresh down fires. Either way, more than
					// fireCooldown ms must pass; the first shot passes because lastFireTime starts
					// at -1.
					if ((enableRepeatingfire || firstDown) &&
							nowTime - gameView.state.lastFireTime > GameHelper.fireCooldown)
					{
						gameView.state.cooldown = GameHelper.fireFrames;
						gameView.state.lastFireTime = nowTime;

						// The hole is read before it is emptied, and the observation updates the
						// chamber's odds for the next shot.
						gameView.state.firedBullet = gameView.state.loaded[gameView.state.chamberIndex];
						gameView.state.chamber.addObservation(gameView.state.firedBullet);
						
						//bullet goes away after firing
						gameView.state.loaded[gameView.state.chamberIndex] = false;
						
						//move to next bullet
						gameView.state.chamberIndex++;
						// The index wraps around, so in a 6-hole chamber index 5 moves to 0.
						gameView.state.chamberIndex %= gameView.state.loaded.length;							
					}
				}
			}
		}

        return  true;
	}

	/**
	 * The previous accelerometer reading, kept for computing shake speed.
	 */
	private float lastX;
	private float lastY;
	private float lastZ;

	private long lastSensorTime = -1;
	private long lastShakeTime = -1;

	@Override
	public void onAccuracyChanged(int sensor, int accuracy)
	{

	}

	@Override
	public void onSensorChanged(int sensor, float[] values)
	{
		if (sensor == android.hardware.SensorManager.SENSOR_ACCELEROMETER)
		{
			long curTime = System.currentTimeMillis();
			// only allow one update every 100ms.
			if ((curTime - lastSensorTime >= 100) &&
					(curTime - gameView.state.lastFireTime >= GameHelper.fireCooldown))
			{
				// The first reading has lastSensorTime -1, so diffTime is huge and the speed stays
				// near 0. This stops a false shake at start.
				long diffTime = curTime - lastSensorTime;
				lastSensorTime = curTime;

				if (values != null && values.length > 2)
				{
					float x = values[0];
					float y = values[1];
					float z = values[2];

					float speed = Math.abs(x - lastX) + Math.abs(y - lastY) + Math.abs(z - lastZ);
					// The sum of axis changes per millisecond is scaled by 10000. For example, a
					// total change of 15 over 100 ms gives 1500, which does not pass the
					// threshold.
					speed = speed / diffTime * 10000;

					lastX = x;
					lastY = y;
					lastZ = z;

					// Besides speed, a shake needs the aiming state, no cooldown and 500 ms since
					// the last shake.
					if (speed > 1500 && lastSensorTime > 0 && gameView.state.state == 1 && gameView.state.cooldown <= 0 && curTime - lastShakeTime >= 500) 
					{
						// The shake time is recorded before the preference is read, so shakes with
						// the preference off still start the 500 ms wait.
						lastShakeTime = curTime;
						android.content.SharedPreferences prefs = android.preference.PreferenceManager.getDefaultSharedPreferences(GameHelper.gameView.getContext());
						boolean shakeFire = prefs.getBoolean("enable_shaketofire", false);

						if (shakeFire)
						{
							// These are the same firing steps as the trigger path; the
							// fireCooldown check was already done in the outer condition.
							gameView.state.cooldown = GameHelper.fireFrames;
							gameView.state.lastFireTime = System.currentTimeMillis();
							gameView.state.firedBullet = gameView.state.loaded[gameView.state.chamberIndex];
							gameView.state.chamber.addObservation(gameView.state.firedBullet);
							gameView.state.loaded[gameView.state.chamberIndex] = false;//bullet goes away once fired

							//move to next bullet
							gameView.state.chamberIndex++;
							gameView.state.chamberIndex %= gameView.state.loaded.length;							
						}
					}
				}
			}
		}
	}
}
