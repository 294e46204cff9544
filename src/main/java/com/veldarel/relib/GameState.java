package com.veldarel.relib;

public class GameState
{
	public int state = 1;//0: loading bullets, 1: aiming, 2: menu
	public int spinTicks = 0;
	public long lastFireTime = -1;
	public long lastSpinTime = -1;

	public String label = "";
	public int drawCount = 0;
	private int frameCounter = 0;

	/**
	 * velocity and damping are never reset by reset().
	 */
	public float velocity  = 0, damping = 0.2f; 

	public final int chamberSize = 6;
	public boolean loaded[] = new boolean[chamberSize];
	public int hand = -1;

	public float flameWidth = 0;//reset in reset()

	private boolean touchDown = false;
	public android.graphics.Rect touchRect = null;

	public int cooldown;//count down after firing
	public int animationFrame;
	public boolean animating;

	public float drawScale = 1;
	public int chamberIndex;
	public boolean firedBullet;
	public int cylinderAreaLeft;

	public BulletChamber chamber = new BulletChamber(chamberSize);
	public boolean showCount = false;//reset on game reset, show chance of firing a bullet
	
	/**
	 * The field initialisers already allocate loaded and chamber; these lines replace them with
	 * fresh arrays of the same size.
	 */
	public GameState()
	{
		loaded = new boolean[chamberSize];
		chamber = new BulletChamber(chamberSize);
	}

	public void updateTouch(android.view.MotionEvent e)
	{
		if (e.getAction() == android.view.MotionEvent.ACTION_DOWN)
		{
			touchDown = true;
		}

		if (e.getAction() == android.view.MotionEvent.ACTION_UP)
		{
			touchDown = false;
		}
	}

	//returns true only if touch isn't repeat of old one (ie when you hold down mouse)
	public boolean isFirstDown(android.view.MotionEvent e)
	{
		return e.getAction() == android.view.MotionEvent.ACTION_DOWN && touchDown == false;
	}

	public void reset()
	{
		lastFireTime = -1;
		lastSpinTime = -1;
		touchDown = false;

		spinTicks = 0;
		hand = -1;
		// This needs GameHelper's screen size already set, or flameWidth and cylinderAreaLeft come
		// out as 0. For example, 800x480 gives flameWidth 80 and cylinderAreaLeft 400.
		flameWidth = .1f * GameHelper.getMaxDimension();
		drawCount = 0;
		state = 2;//menu
		cooldown = 0;
		animationFrame = 0;
		animating = false;
		chamberIndex = 0;
		firedBullet = false;
		cylinderAreaLeft = GameHelper.getMaxDimension() / 2;

		touchRect = null;
		// Every hole starts loaded, and the chamber copy is synced so its observations and
		// probability restart.
		for (int i = 0; i < loaded.length; i++)
		{
			loaded[i] = true;
		}

		chamber.setChamber(loaded);
		showCount = false;
	}

	public int countBullets()
	{
		int count = 0;
		for (int i = 0; i < loaded.length; i++)
		{
			if (loaded[i])
			{
				count++;
			}
		}

		return count;
	}

	public void fillChamber(boolean value)
	{
		for (int i = 0; i < loaded.length; i++)
		{
			loaded[i] = value;
		}
	}

	public void tick()
	{
		frameCounter++;
		// Every 10th call forces a collection. Resetting to 0 keeps the counter from growing
		// without bound.
		if (frameCounter % 10 == 0)
		{
			frameCounter = 0;
			System.gc();
		}
	}
}
