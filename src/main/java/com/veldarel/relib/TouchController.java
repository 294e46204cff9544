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
 * Routes touches by gameState.mode and fires on accelerometer shakes. Both fire paths share
 * lastFireTime, so a tap and a shake within fireInterval of each other give only one shot.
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
		boolean firstDown = gameView.gameState.isFirstDown(m);
		gameView.gameState.trackTouch(m);

		float y = m.getY();
		float x = m.getX();

		// Mode 2: unloading, mode 0: loading, mode 1: main screen
		if (gameView.gameState.mode == 2 && m.getAction() == MotionEvent.ACTION_UP) {
			gameView.gameState.finishUnloading();
			if (x < GameHelper.getMaxDisplaySide() / 2) {
				gameView.gameState.turnDirection = 0;
			} else {
				gameView.gameState.turnDirection = 1;
			}
			gameView.gameState.mode = 1;
			gameView.gameState.touchedItem = null;
		} else if (gameView.gameState.mode == 0 && m.getAction() == MotionEvent.ACTION_UP) {
			// These rects are tested in order and the first hit consumes the touch, so where areas
			// overlap the earlier one wins.
			Rect bulletRect = gameView.getBulletButtonRect(0);
			if (bulletRect.contains((int) x, (int) y)) {
				int total = gameView.gameState.getBulletCount();
				// Passes true only when no chamber is loaded.
				gameView.gameState.setAllBullets(total == 0);
				GameHelper.playSound(R.raw.load_bullet, 0);
				return true;
			}

			for (int i = 0; i < gameView.gameState.bullets.length; i++) {
				Rect rect = gameView.getChamberRect(i);
				if (rect.contains((int) x, (int) y)) {
					gameView.gameState.bullets[i] = !gameView.gameState.bullets[i];
					GameHelper.playSound(R.raw.load_bullet, 0);
					return true;
				}
			}

			Rect cylinder = gameView.getLoadingCylinderRect();
			if (cylinder.contains((int) x, (int) y)) {
				// Fills the lowest-numbered empty chamber. With every chamber full, the touch is
				// still consumed, with no sound.
				for (int i = 0; i < gameView.gameState.bullets.length; i++) {
					if (!gameView.gameState.bullets[i]) {
						gameView.gameState.bullets[i] = true;
						GameHelper.playSound(R.raw.load_bullet, 0);
						return true;
					}
				}
				return true;
			}

			Rect back = gameView.getBackButtonRect();
			if (back.contains((int) x, (int) y)) {
				gameView.gameState.mode = 1;
				GameHelper.playSound(R.raw.spin, 0);
				// nextInt(6) assumes bullets has six entries. setBullets also starts a fresh shot
				// history in the cylinder.
				gameView.gameState.currentChamber = GameHelper.random.nextInt(6);
				gameView.gameState.cylinder.setBullets(gameView.gameState.bullets);
				return true;
			}
		} else if (gameView.gameState.mode == 1) {
			Rect cylinderRect = gameView.getCylinderRect();
			Rect bulletRect = gameView.getBulletButtonRect(1);
			Rect settingsRect = gameView.getSettingsRect();
			Rect triggerRect = gameView.getTriggerRect();
			Rect showNumber = gameView.getShowNumberRect();

			// showNumber is tested first, so it wins where it overlaps the cylinder. These two act
			// on the first down; the bullet and settings buttons act on the lift.
			if (showNumber.contains((int) x, (int) y) && firstDown) {
				gameView.gameState.showNumber = !gameView.gameState.showNumber;
			} else if (cylinderRect.contains((int) x, (int) y) && firstDown) {
				GameHelper.playSound(R.raw.spin, 0);
				gameView.gameState.currentChamber = GameHelper.random.nextInt(6);
				gameView.gameState.spinFramesLeft = GameHelper.spinFrames;
				gameView.gameState.spinStartTime = System.currentTimeMillis();
				gameView.gameState.cylinder.setBullets(gameView.gameState.bullets);
			} else if (bulletRect.contains((int) x, (int) y) && m.getAction() == MotionEvent.ACTION_UP) {
				gameView.gameState.mode = 0;
			} else if (settingsRect.contains((int) x, (int) y) && m.getAction() == MotionEvent.ACTION_UP) {
				try {
					Intent game = new Intent(gameView.getContext(), SettingsActivity.class);
					gameView.getContext().startActivity(game);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			} else {
				// A shot needs the cooldown spent, the trigger hit, and more than fireInterval
				// since the last shot. With repeating fire on, later events of a held finger can
				// fire too, not only the first down.
				if (gameView.gameState.cooldownFramesLeft <= 0) {
					if (triggerRect.contains((int) x, (int) y)) {
						SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(GameHelper.gameView
								.getContext());
						boolean enabled = pref.getBoolean("enable_repeatingfire", false);

						long currentTime = System.currentTimeMillis();
						if ((enabled || firstDown) && currentTime - gameView.gameState.lastFireTime > GameHelper.fireInterval) {
							gameView.gameState.cooldownFramesLeft = GameHelper.cooldownFrames;
							gameView.gameState.lastFireTime = currentTime;
							// The shot is recorded before the chamber is emptied, so the history
							// sees whether it was loaded. The chamber index then wraps, e.g.
							// chamber 5 of 6 goes to 0.
							gameView.gameState.lastShotHadBullet = gameView.gameState.bullets[gameView.gameState.currentChamber];
							gameView.gameState.cylinder.recordShot(gameView.gameState.lastShotHadBullet);
							gameView.gameState.bullets[gameView.gameState.currentChamber] = false;
							gameView.gameState.currentChamber++;
							gameView.gameState.currentChamber %= gameView.gameState.bullets.length;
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

		// Samples under 100 ms apart, or within fireInterval of the last shot, are dropped without
		// updating lastX/Y/Z. The next delta is then measured against the last kept sample.
		if ((curTime - lastSensorTime) < 100) return;
		if ((curTime - gameView.gameState.lastFireTime) < GameHelper.fireInterval) return;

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
				if (gameView.gameState.mode == 1 && gameView.gameState.cooldownFramesLeft <= 0) {
					// Shakes under 500 ms apart are ignored. lastShakeTime advances even when
					// shake-to-fire is off.
					if ((curTime - lastShakeTime) < 500) return;
					lastShakeTime = curTime;
					SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(GameHelper.gameView
							.getContext());
					boolean enabled = pref.getBoolean("enable_shaketofire", false);
					if (enabled) {
						gameView.gameState.cooldownFramesLeft = GameHelper.cooldownFrames;
						gameView.gameState.lastFireTime = System.currentTimeMillis();
						gameView.gameState.lastShotHadBullet = gameView.gameState.bullets[gameView.gameState.currentChamber];
						gameView.gameState.cylinder.recordShot(gameView.gameState.lastShotHadBullet);
						gameView.gameState.bullets[gameView.gameState.currentChamber] = false;
						gameView.gameState.currentChamber++;
						gameView.gameState.currentChamber %= gameView.gameState.bullets.length;
					}
				}
			}
		}

	}
}
