package com.veldarel.relib;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.hardware.SensorListener;
import android.hardware.SensorManager;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;

import com.veldarel.revolver.R;
import com.veldarel.revolver.SettingsActivity;

/**
 * Routes touches by state.state and fires on accelerometer shakes. Both fire paths share
 * lastFireTime, so a tap and a shake within fireCooldown of each other give only one shot.
 */
public class TouchController implements SensorListener, View.OnTouchListener {
	GameView gameView;
	private long lastSensorTime = -1;
	private long lastShakeTime = -1;
	private float lastX, lastY, lastZ;

	public TouchController(GameView v) {
		gameView = v;
	}

	@Override
	public boolean onTouch(View v, MotionEvent m) {
		// Each layer accepts touches in a restricted area.
		boolean firstDown = gameView.state.isFirstDown(m);
		gameView.state.updateTouch(m);

		float y = m.getY();
		float x = m.getX();

		// State 2: revolver choice, state 0: loading, state 1: main screen
		if (gameView.state.state == 2 && m.getAction() == MotionEvent.ACTION_UP) {
			gameView.state.reset();
			if (x < GameHelper.getMaxDimension() / 2) {
				gameView.state.hand = 0;
			} else {
				gameView.state.hand = 1;
			}
			gameView.state.state = 1;
			gameView.state.touchRect = null;
		} else if (gameView.state.state == 0 && m.getAction() == MotionEvent.ACTION_UP) {
			// These rects are tested in order and the first hit consumes the touch, so where areas
			// overlap the earlier one wins.
			Rect bulletRect = gameView.getBulletRect(0);
			if (bulletRect.contains((int) x, (int) y)) {
				int total = gameView.state.countBullets();
				// Passes true only when no chamber is loaded.
				gameView.state.fillChamber(total == 0);
				GameHelper.playSound(R.raw.load_bullet, 0);
				return true;
			}

			for (int i = 0; i < gameView.state.loaded.length; i++) {
				Rect rect = gameView.getCylinderHoleRect(i);
				if (rect.contains((int) x, (int) y)) {
					gameView.state.loaded[i] = !gameView.state.loaded[i];
					GameHelper.playSound(R.raw.load_bullet, 0);
					return true;
				}
			}

			Rect cylinder = gameView.getCylinderRect();
			if (cylinder.contains((int) x, (int) y)) {
				// Fills the lowest-numbered empty chamber. With every chamber full, the touch is
				// still consumed, with no sound.
				for (int i = 0; i < gameView.state.loaded.length; i++) {
					if (!gameView.state.loaded[i]) {
						gameView.state.loaded[i] = true;
						GameHelper.playSound(R.raw.load_bullet, 0);
						return true;
					}
				}
				return true;
			}

			Rect back = gameView.getBackRect();
			if (back.contains((int) x, (int) y)) {
				gameView.state.state = 1;
				GameHelper.playSound(R.raw.spin, 0);
				// setChamber also starts a fresh shot history in the chamber.
				gameView.state.chamberIndex = GameHelper.random.nextInt(gameView.state.chamberSize);
				gameView.state.chamber.setChamber(gameView.state.loaded);
				return true;
			}
		} else if (gameView.state.state == 1) {
			Rect hammerRect = gameView.getHammerRect();
			Rect bulletRect = gameView.getBulletRect(1);
			Rect settingsRect = gameView.getSettingsRect();
			Rect triggerRect = gameView.getTriggerRect();
			Rect chanceRect = gameView.getChanceRect();

			// chanceRect is tested first, so it wins where it overlaps the hammer. These two act
			// on the first down; the bullet and settings buttons act on the lift.
			if (chanceRect.contains((int) x, (int) y) && firstDown) {
				gameView.state.showCount = !gameView.state.showCount;
			} else if (hammerRect.contains((int) x, (int) y) && firstDown) {
				GameHelper.playSound(R.raw.spin, 0);
				gameView.state.chamberIndex = GameHelper.random.nextInt(gameView.state.chamberSize);
				gameView.state.spinTicks = GameHelper.spinFrames;
				gameView.state.lastSpinTime = System.currentTimeMillis();
				gameView.state.chamber.setChamber(gameView.state.loaded);
			} else if (bulletRect.contains((int) x, (int) y) && m.getAction() == MotionEvent.ACTION_UP) {
				gameView.state.state = 0;
			} else if (settingsRect.contains((int) x, (int) y) && m.getAction() == MotionEvent.ACTION_UP) {
				try {
					Intent settings = new Intent(gameView.getContext(), SettingsActivity.class);
					gameView.getContext().startActivity(settings);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			} else {
				// A shot needs the cooldown spent, the trigger hit, and more than fireCooldown
				// since the last shot. With repeating fire on, later events of a held finger can
				// fire too, not only the first down.
				if (gameView.state.cooldown <= 0) {
					if (triggerRect.contains((int) x, (int) y)) {
						SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(GameHelper.gameView
								.getContext());
						boolean enabled = pref.getBoolean("enable_repeatingfire", false);

						long currentTime = System.currentTimeMillis();
						if ((enabled || firstDown) && currentTime - gameView.state.lastFireTime > GameHelper.fireCooldown) {
							gameView.state.cooldown = GameHelper.fireFrames;
							gameView.state.lastFireTime = currentTime;
							// The shot is recorded before the chamber is emptied, so the history
							// sees whether it was loaded. The chamber index then wraps, e.g.
							// chamber 5 of 6 goes to 0.
							gameView.state.firedBullet = gameView.state.loaded[gameView.state.chamberIndex];
							gameView.state.chamber.addObservation(gameView.state.firedBullet);
							gameView.state.loaded[gameView.state.chamberIndex] = false;
							gameView.state.chamberIndex++;
							gameView.state.chamberIndex %= gameView.state.loaded.length;
						}
					}
				}
			}
		}
		// Consuming every event keeps the following move and up events coming to this listener.
		return true;
	}

	@Override
	public void onAccuracyChanged(int sensor, int accuracy) {
	}

	@Override
	public void onSensorChanged(int sensor, float[] values) {
		if (sensor != SensorManager.SENSOR_ACCELEROMETER) return;

		long curTime = System.currentTimeMillis();

		// Samples under 100 ms apart, or within fireCooldown of the last shot, are dropped without
		// updating lastX/Y/Z. The next delta is then measured against the last kept sample.
		if ((curTime - lastSensorTime) < 100) return;
		if ((curTime - gameView.state.lastFireTime) < GameHelper.fireCooldown) return;

		long diffTime = (curTime - lastSensorTime);
		lastSensorTime = curTime;
		if (values != null && values.length > 2) {
			float x = values[0];
			float y = values[1];
			float z = values[2];
			// Summed change across the three axes per ms, times 10000. E.g. a total change of 15
			// over 100 ms gives 1500, the threshold. On the first sample diffTime is about the
			// current epoch millis, so its speed is near zero and cannot fire.
			float speed = (Math.abs(x - lastX) + Math.abs(y - lastY) + Math.abs(z - lastZ)) / diffTime * 10000;

			lastX = x;
			lastY = y;
			lastZ = z;

			if (speed > 1500 && lastSensorTime > 0) {
				if (gameView.state.state == 1 && gameView.state.cooldown <= 0) {
					// Shakes under 500 ms apart are ignored. lastShakeTime advances even when
					// shake-to-fire is off.
					if ((curTime - lastShakeTime) < 500) return;
					lastShakeTime = curTime;
					SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(GameHelper.gameView
							.getContext());
					boolean enabled = pref.getBoolean("enable_shaketofire", false);
					if (enabled) {
						gameView.state.cooldown = GameHelper.fireFrames;
						gameView.state.lastFireTime = System.currentTimeMillis();
						gameView.state.firedBullet = gameView.state.loaded[gameView.state.chamberIndex];
						gameView.state.chamber.addObservation(gameView.state.firedBullet);
						gameView.state.loaded[gameView.state.chamberIndex] = false;
						gameView.state.chamberIndex++;
						gameView.state.chamberIndex %= gameView.state.loaded.length;
					}
				}
			}
		}

	}
}
