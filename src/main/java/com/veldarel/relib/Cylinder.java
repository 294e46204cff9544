/*
 * Estimates the chance that the next pull fires a bullet, given a known loading pattern and the
 * shots seen so far. setBullets fixes the pattern and clears the count, recordShot appends each
 * observed result, and each call recomputes bangProbability, which getBangProbability then
 * returns.
 */
package com.veldarel.relib;

public class Cylinder {
	public boolean[] chamberBullets = null;
	public boolean[] shotHistory = null;
	public int chamberSize;
	public int shotCount;
	private float bangProbability = 0f;

	public Cylinder(int size) {
		chamberSize = size;
		chamberBullets = new boolean[size];
		shotHistory = new boolean[size];
		shotCount = 0;
		bangProbability = 0f;
	}

	/**
	 * bullets must hold at least chamberSize entries; resetting shotCount lets new shots overwrite
	 * the old history.
	 */
	public void setBullets(boolean[] bullets) {
		shotCount = 0;
		for (int i = 0; i < chamberSize; i++) {
			chamberBullets[i] = bullets[i];
		}

		computeBangProbability();
	}

	public void recordShot(boolean hasBullet) {
		if (shotCount < chamberSize) {
			shotHistory[shotCount++] = hasBullet;
		}

		computeBangProbability();
	}

	/**
	 * Tries every start chamber whose rotation matches the history. With bullets [T,F,F] and
	 * history [F], starts 1 and 2 match, their next chambers are 2 (F) and 0 (T), so the result is
	 * 1/2.
	 */
	private float computeBangProbability() {
		float computedProbability = 0f;
		if (chamberBullets == null || shotHistory == null) {
			bangProbability = 0f;
		} else if (shotCount >= chamberSize) {
			bangProbability = 0f;
		} else {
			int feasibleCaseCount = 0; // possible cases that have same shotHistory
			int feasibleCaseWithBangCount = 0; // cases among those where the next shot fires
			int i, j;
			for (i = 0; i < chamberSize; i++) {
				boolean canStartWithi = true;
				for (j = 0; j < shotCount; j++) {
					int idx = (i + j) % chamberSize;
					if (shotHistory[j] != chamberBullets[idx]) {
						canStartWithi = false;
					}
				}
				if (canStartWithi == true) {
					feasibleCaseCount++;
					// The chamber after the shotCount chambers already fired from start i.
					int bangIdx = (shotCount + i) % chamberSize;
					if (chamberBullets[bangIdx] == true) {
						// bang!
						feasibleCaseWithBangCount++;
					}
				}
			}
			if (feasibleCaseCount == 0) {
				bangProbability = 0f;
			} else {
				computedProbability = 1f * feasibleCaseWithBangCount / feasibleCaseCount;
				bangProbability = computedProbability;
			}
		}
		return computedProbability;
	}

	public float getBangProbability() {
		return bangProbability;
	}
}
