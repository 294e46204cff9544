package com.veldarel.relib;

public class BulletChamber
{
	public boolean[] bullets = null;
	
	//results of the shots fired so far
	public boolean[] observed = null;
	public int size;
	public int count;
	
	private float probability = 0;

	public BulletChamber(int size)
	{
		this.size = size;
		bullets = new boolean[size];
		observed = new boolean[size];
		count = 0;
		probability = 0;
	}

	/**
	 * The first size entries of bullets are copied, so the array must be at least that long. count
	 * is reset, which drops all earlier observations.
	 */
	public void setChamber(boolean[] bullets)
	{
		count = 0;

		for(int i=0;i<size;i++)
		{
			this.bullets[i] = bullets[i];
		}
		
		computeProbability();
	}

	//add observation for every bullet fired, and update the probability
	public void addObservation(boolean bullet)
	{
		// Shots past size are not stored, but probability is still recomputed, and it becomes 0
		// once count reaches size.
		if (count < size)
		{
			observed[count++] = bullet;
		}
		
		computeProbability();
	}
	
	//compute probability of bullet #(count) firing
	//start reading observation from position = k
	//return n(A)/n(S)
	private float computeProbability()
	{
		float ret = 0;

		if (bullets == null ||
				observed == null)
		{
			probability = 0;
			return ret;
		}
		
		//every chamber has been fired, probability is zero
		if (count >= size)
		{
			probability = 0;
			return ret;
		}

		// consider all possible start positions in bullet chamber
		int nS = 0;
		int nA = 0;
		// Each k is a possible unknown start hole; observation i is checked against hole (k+i) mod
		// size. For example, with only hole 0 loaded and no shots, nS is 6 and nA is 1, giving
		// 1/6. After one empty shot, 5 starts match and only k=5 fires next, giving 1/5.
		for(int k = 0; k < size; k++)
		{
			boolean foundObservation = true;

			// check to see if it's in the wrong state
			for(int i = 0; i < count; i++)
			{
				int testIndex = (k + i) % size;  // this loops it if required
				if(observed[i] != bullets[testIndex])
				{
					// any mismatch, and observation is not true positive
					foundObservation = false;
				}
			}

			// start position matches all observations, count it and check whether the next bullet goes bang
			if(foundObservation)
			{
				nS++;
				int testIndex = (count+k) % size;
			
				if(bullets[testIndex])
				{
					nA++;
				}
			}
		}

		// This happens when the shots seen cannot come from the current layout. The result is 0,
		// not a division by zero.
		if(nS == 0)
		{
			//no start position matches the observations
			probability = 0;
			return ret;
		}

		ret = (float)nA / nS;
		probability = ret;
		return ret;
	}

	public float getProbability()
	{
		return probability;
	}
}
