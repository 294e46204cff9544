package com.veldarel.relib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.veldarel.revolver.R;

/**
 * Draws one of three scenes chosen by state.state (0 menu, 1 game, 2 revolver choice). It drives
 * its own frame loop through FrameHandler, which ticks the state, schedules the next frame and
 * invalidates. The loop stops when the view leaves its window and starts again when it is attached.
 */
public class GameView extends View
{
	private long lastFrameTime = 0;
	public GameState state;
	private FrameHandler frameTimer;
	private int framesPerReport = 50;
	private int frameCounter = 0;
	private int lateFrames = 0;
	private boolean showFps = false;
	private long lastDrawTime = -1;
	Paint fpsPaint = new Paint();
	
	public GameView(Context context) {
		super(context);
		state = new GameState();
		frameTimer = new FrameHandler();
		updateFrame();
	}

	public GameView(Context context, AttributeSet attrs) {
		super(context, attrs);
		state = new GameState();
		frameTimer = new FrameHandler();
		updateFrame();
	}

	public GameView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		state = new GameState();
		frameTimer = new FrameHandler();
		updateFrame();		
	}

	/**
	 * Created in the constructor with no looper argument, so its messages run on the thread that
	 * built the view.
	 */
	class FrameHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			state.tick();
			updateFrame();
			invalidate();
		}
		
		public void scheduleNext(long delayMillis) {
			// Drops any pending tick first, so at most one frame is ever queued however often
			// updateFrame runs.
			removeMessages(0);
			sendMessageDelayed(obtainMessage(0), delayMillis);
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		updateFrame();
	}

	@Override
	protected void onDetachedFromWindow() {
		frameTimer.removeMessages(0);
		super.onDetachedFromWindow();
	}
	
	public void updateFrame()
	{
        long now = System.currentTimeMillis();

        // Aim for one frame every 100 ms
        long delay = 100L - (now - lastFrameTime);
        // lastFrameTime is when the previous frame was due. If it was due at 1000 and now is 1030,
        // the delay is 70 and the next frame is due at 1100. At now 1120 the delay would be -20,
        // so it becomes 0 and counts as late. The very first call always counts as late, because
        // lastFrameTime starts at 0.
        if (delay < 0) {
            delay = 0;
            lateFrames += 1;
        }
        frameCounter += 1;
        if (frameCounter == framesPerReport) {
        	String text = String.valueOf(lateFrames) + "/" + String.valueOf(framesPerReport);
            Log.v("DEBUGTAG", text);
            frameCounter = 0;
            lateFrames = 0;
        }
        // Stores the due time rather than now, so lateness is measured against the schedule and
        // does not accumulate drift.
        lastFrameTime = now + delay;
        
        frameTimer.scheduleNext(delay);
	}
	
	/**
	 * A triangle ramp that rises from init toward dst and back down. With init 0, dst 5 and
	 * totalFrame 4, frames 0 to 3 give 0, 2.5, 5, 2.5. Out-of-range frames return init, and that
	 * check also prevents dividing by a zero totalFrame.
	 */
	private float interpolate(float init, float dst, int totalFrame, int currentFrame)
	{
		if ( currentFrame < 0 || currentFrame >= totalFrame ) return init;
		
		int remainFrame = totalFrame - currentFrame;
		float step = 2*(dst - init)/totalFrame;
		
		int frame = Math.min(currentFrame, remainFrame);
		return init + frame*step;
	}
	
	// Draw the revolver and its firing animation
	private void drawRevolver(Canvas canvas)
	{
		float angleInit = 0;
		float angle = 0;
		Paint paint = new Paint();
		
		int bmpID = R.drawable.revolver_0_normal;
		if ( state.hand == 1 ) bmpID = R.drawable.revolver_1_normal;
		
		// Counts up as cooldown counts down. Cooldown loses one per game-scene draw at the end of
		// this method.
		int currentFrame = GameHelper.fireFrames - state.cooldown;
		
		// To avoid lagging, the frame is also computed from the time
        // elapsed since the shot, which fast-forwards the animation
        long currentTime = System.currentTimeMillis();
        int frameInTime = (int)(GameHelper.fireFrames*(currentTime - state.lastFireTime)/GameHelper.fireCooldown);
        
        // Decides which animation to run
		int animFrame = Math.min(currentFrame, frameInTime);
		// Only animation frames 1 and 2 show the firing bitmap.
		if ( animFrame == 1 || animFrame == 2 ) {
			bmpID = R.drawable.revolver_0_fire;
			if ( state.hand == 1 ) bmpID = R.drawable.revolver_1_fire;
		}

		Bitmap bmp = GameHelper.loadBitmap(bmpID);

		// Keyed to currentFrame rather than animFrame, so the sound follows the cooldown count,
		// not the clock.
		if ( currentFrame == 2 ) {
			if (state.firedBullet == true) {
			    if ( state.hand == 0 ) {
                    GameHelper.playSound(R.raw.bang, 0);
			    } else {
			    	GameHelper.playSound(R.raw.deagle_fire, 0);
			    }
				GameHelper.vibrate(200L);
			} else {
				GameHelper.playSound(R.raw.block, 0);
			}
		}
		
		// For frames 3 to fireFrames the gun tilts up toward 5 and back. At animFrame ==
		// fireFrames the offset equals the total, so interpolate returns 0.
		if ( animFrame >= 3 && animFrame <= GameHelper.fireFrames ) {
			if (state.firedBullet == true)
				// TODO: Make 5 a constant
		        angle = interpolate(angleInit, 5, GameHelper.fireFrames - 3, animFrame - 3);
		}
		
		Rect rect = new Rect();
		rect.left = (int)(GameHelper.getMaxDimension()*0.1f);
		rect.right = GameHelper.getMaxDimension();
		rect.top = 0;
		rect.bottom = GameHelper.getPlayAreaSize();
		
		// Computed once, from the first normal bitmap drawn. Trigger, hammer and cylinder
		// placement all depend on it, and until then getTriggerRect and getHammerRect return empty
		// rects. drawScale is drawn width over bitmap width.
		if ( state.touchRect == null )
		{
			state.touchRect = GameHelper.drawAligned(rect, bmp, null, 4);
			state.drawScale = 1.0f*state.touchRect.width()/bmp.getWidth();
		}
		
		if ( Math.abs(angle) > 0.001f ) {
			bmp = GameHelper.loadScaledBitmap(bmpID, 1, angle, 0.10f, 0.04f, false);
		} else 
		    bmp = GameHelper.loadRotatedBitmap(bmpID, angle);
		
		GameHelper.drawAligned(rect, bmp, canvas, 4);
		
		// Draw the spinning cylinder while a spin is in progress
		if ( state.spinTicks > 0 ) {
			int x = 0;
			int y = 0;
			Bitmap cylinderBmp = null;
			boolean cylinderValid = false;
			
			if ( state.hand == 0 ) {
				x = (int)(state.touchRect.width()*0.42f);
				y = (int)(state.touchRect.height()*0.088f);
				cylinderBmp = GameHelper.loadRotatedBitmap(R.drawable.revolver_0_cylinder, 0);
				// state.drawCount rises on every draw. Hand 0 therefore shows its cylinder on two
				// draws out of three, and hand 1 on every other draw.
				if (state.drawCount % 3 != 0) cylinderValid = true;
			}
			
			if ( state.hand == 1 ) {
				x = (int)(state.touchRect.width()*0.54f);
				y = (int)(state.touchRect.height()*0.1f);
				cylinderBmp = GameHelper.loadRotatedBitmap(R.drawable.revolver_1_cylinder, 0);
				if (state.drawCount % 2 == 0) cylinderValid = true;
			}

			if ( cylinderValid )
			{
				Rect cylinderRect = new Rect();
				cylinderRect.left = state.touchRect.left + x;
				cylinderRect.top = state.touchRect.top + y;
				cylinderRect.right = (int)(cylinderRect.left + cylinderBmp.getWidth()*state.drawScale);
				cylinderRect.bottom = (int)(cylinderRect.top + cylinderBmp.getHeight()*state.drawScale);

				GameHelper.drawAligned(cylinderRect, cylinderBmp, canvas, 3);
			}
			
			// Count down the remaining spin frames, catching up
			// with the time elapsed since the spin started
			int spinTimeFrameElapse = (int)(GameHelper.spinFrames*(currentTime - state.lastSpinTime)/GameHelper.animDelay);
			state.spinTicks = Math.max(state.spinTicks-1, GameHelper.spinFrames - spinTimeFrameElapse);
		}
		
		// Left flame spans 0 to state.flameWidth. Right flame starts at the larger of the gun's
		// left edge and that width.
		if ( state.firedBullet && (animFrame == 1 || animFrame == 2) ) {
			// Draw the fire
			Rect leftFireRect = new Rect();
			leftFireRect.left = 0;
			leftFireRect.right = (int)state.flameWidth;
			leftFireRect.top = 0;
			leftFireRect.bottom = GameHelper.getPlayAreaSize();
			
			Bitmap fireBmpLeft = GameHelper.loadBitmap(R.drawable.fire_left);
			canvas.drawBitmap(fireBmpLeft, null, leftFireRect, paint);
			
			Bitmap fireBmpRight = GameHelper.loadBitmap(R.drawable.fire_right);
			
			Rect rightFireRect = new Rect();
			rightFireRect.left = (int)Math.max(state.touchRect.left, state.flameWidth);
			rightFireRect.top = 0;
			rightFireRect.right = GameHelper.getMaxDimension();
			rightFireRect.bottom = GameHelper.getPlayAreaSize();
			
			canvas.drawBitmap(fireBmpRight, null, rightFireRect, paint);
		}
		
        // This handles the update of cooldown tick;
        // a blocked shot ends the cooldown early
        if ( animFrame == 2 && !state.firedBullet )
        	state.cooldown = 0;
		// Runs on every game draw, so cooldown goes negative when idle. The > 0 checks in the draw
		// methods treat that as idle. A blocked shot jumps straight to -1.
		state.cooldown--;
	}
	
	/**
	 * Hit box as fractions of touchRect per hand. For any other hand, or before touchRect exists,
	 * the result is an empty rect.
	 */
	public Rect getTriggerRect()
	{
		Rect rect = new Rect();
		if ( state.hand == 0 && state.touchRect != null ) {
			rect.left = (int)(state.touchRect.left + state.touchRect.width()*0.45f);
			rect.right = (int)(rect.left + state.touchRect.width()*0.18f);
			rect.top = (int)(state.touchRect.top + state.touchRect.height()*0.42f);
			rect.bottom = (int)(rect.top + state.touchRect.height()*0.25f);
		}

		if ( state.hand == 1 && state.touchRect != null ) {
			rect.left = (int)(state.touchRect.left + state.touchRect.width()*0.55f);
			rect.right = (int)(rect.left + state.touchRect.width()*0.2f);
			rect.top = (int)(state.touchRect.top + state.touchRect.height()*0.45f);
			rect.bottom = (int)(rect.top + state.touchRect.height()*0.23f);					
		}

		return rect;
	}
	
	public Rect getHammerRect()
	{
		Rect rect = new Rect();
		if ( state.hand == 0 && state.touchRect != null ) {
			rect.left = (int)(state.touchRect.left + state.touchRect.width()*0.42f);
			rect.right = (int)(rect.left + state.touchRect.width()*0.18f);
			rect.top = (int)(state.touchRect.top + state.touchRect.height()*0.09f);
			rect.bottom = (int)(rect.top + state.touchRect.height()*0.25f);
		}

		if ( state.hand == 1 && state.touchRect != null ) {
			rect.left = (int)(state.touchRect.left + state.touchRect.width()*0.53f);
			rect.right = (int)(rect.left + state.touchRect.width()*0.17f);
			rect.top = (int)(state.touchRect.top + state.touchRect.height()*0.10f);
			rect.bottom = (int)(rect.top + state.touchRect.height()*0.25f);					
		}
		
		return rect;
	}
	
	/**
	 * Mutates the fresh rect from getBulletRect. With a 40 px bullet row, the cog sits 4 px to its
	 * right and is 40 px wide.
	 */
	public Rect getSettingsRect()
	{
        // Place the settings cogwheel at the right of the bullet row,
        // separated by a tenth of the bullet height
        Rect bulletRow = getBulletRect(1);		
        int bulletSize = bulletRow.height();
		Rect rect = bulletRow;
		rect.left = rect.right + bulletSize/10;
		rect.right = rect.left + bulletSize;
		return rect;
	}
	
	/**
	 * With a 60 px cog, the text box starts 6 px to its right and is 100 px wide (10/6 of the
	 * height).
	 */
	public Rect getChanceRect()
	{
		// Place the chance of blocking string to the right immediately
		// with a small gap
		Rect settings = getSettingsRect();
		int height = settings.height();
		Rect rect = settings;
		rect.left = rect.right + height/10;
		rect.right = (int)(rect.left + height*10.0f/6);
		
		return rect;
	}

	/**
	 * Orientation 1 must match the row in drawBullets, and orientation 0 the column in
	 * drawBulletRow. Other values give an empty rect. With a 500 px play area and a 20x60 bullet,
	 * orientation 1 gives height 100, width 33 and a rect from x 66 to 264, y 390 to 490.
	 */
	public Rect getBulletRect(int orientation)
	{
		Rect rect = new Rect();
		
		if ( orientation == 1 ) {
			Bitmap bulletBmp = GameHelper.loadBitmap(R.drawable.bullet);
			int height = (int)(GameHelper.getPlayAreaSize()*0.2f);
			int width = height*bulletBmp.getWidth()/bulletBmp.getHeight();
			
			// Align the row near the bottom, leaving some space at the left side
			// for the cylinder to show
			int xStart = width*2;
			int yStart = (int)(GameHelper.getPlayAreaSize() - 1.1*height);
			
    		rect.left = xStart;
    		rect.top = yStart;
    		rect.right = xStart + width*6;
    		rect.bottom = rect.top + height;
		}
		
		if ( orientation == 0 ) {
			Bitmap bulletBmp = GameHelper.loadRotatedBitmap(R.drawable.bullet, 90);
			int width = (int)(GameHelper.getMaxDimension()*0.3f);
			int height = width*bulletBmp.getHeight()/bulletBmp.getWidth();
			
			// Shrinks the cells so that six always fit in the play area height.
			if ( height*6 > GameHelper.getPlayAreaSize() ) {
				height = GameHelper.getPlayAreaSize()/6;
				width = height*bulletBmp.getWidth()/bulletBmp.getHeight();
			}
			
			// Place the column at the left side, centered vertically
			int xStart = (int)(width*0.2f);
			int yStart = (GameHelper.getPlayAreaSize() - height*6)/2;
			
    		rect.left = xStart;
    		rect.top = yStart;
    		rect.right = xStart + width;
    		rect.bottom = rect.top + height*6;
		}
		
		return rect;
	}
	
	private void drawSettings(Canvas canvas)
	{
		if ( state.cooldown > 0 ) return;
		
		Rect rect = getSettingsRect();
		Bitmap bmp = GameHelper.loadBitmap(R.drawable.settings);
		Paint paint = new Paint();
		canvas.drawBitmap(bmp, null, rect, paint);
	}
	
	// Draws the % chance of the gun firing
	private void drawChance(Canvas canvas)
	{
		if ( state.cooldown > 0 ) return;
		
		Rect rect = getChanceRect();				
		Paint paint = new Paint();
		
		if ( state.showCount == false )
		{
			Bitmap bmp = GameHelper.loadBitmap(R.drawable.bang_chance);
			canvas.drawBitmap(bmp, null, rect, paint);			
		} else {
			// Show the probability of firing the gun
			float chance = state.chamber.getProbability();
			// For chance 0.25 the text color is rgb(63,191,0) and the text reads 25%.
			paint.setColor(Color.rgb((int)(chance*255), (int)((1-chance)*255), 0));
			paint.setTextSize(rect.height());
			paint.setAntiAlias(true);
			int c = (int)(chance*100);
			// drawText takes a baseline y, so the text stands on rect.bottom.
			canvas.drawText(String.valueOf(c) + "%", rect.left, rect.bottom, paint);
		}
	}
	
	private void drawBullets(Canvas canvas)
	{
		if ( state.cooldown > 0 ) return;
		
		Bitmap bmp = GameHelper.loadBitmap(R.drawable.bullet);
		Bitmap empty = GameHelper.loadBitmap(R.drawable.bullet_empty);
		Paint paint = new Paint();
		
		// Draw bullets as a row near the bottom
		int xStart, yStart;
		int cellHeight = (int)(GameHelper.getPlayAreaSize()*0.2f);
		int cellWidth = cellHeight*bmp.getWidth()/bmp.getHeight();
		
		// Leave some space at the left side
		// for the cylinder to show
		xStart = cellWidth*2;
		yStart = (int)(GameHelper.getPlayAreaSize() - 1.1*cellHeight);
		
        int bullets = state.countBullets();
        int i;
        Rect rect = new Rect();
        for ( i = 0; i < 6; ++i )
        {
        	rect.left = xStart + i*cellWidth;
        	rect.top = yStart;
        	rect.right = rect.left + cellWidth;
        	rect.bottom = rect.top + cellHeight;
        	
        	if ( i < bullets ) {
        		canvas.drawBitmap(bmp, null, rect, paint);
        	} else {
        		canvas.drawBitmap(empty, null, rect, paint);
        	}
        }

        // Auto reload if it is enabled in the settings
        if (bullets == 0) {
	        boolean autoReload = PreferenceManager.getDefaultSharedPreferences(GameHelper.gameView.getContext()).getBoolean("enable_autoreload", false);
	        if (autoReload) {
	        	state.fillChamber(true);
                state.chamber.setChamber(state.loaded);
	        }
        }
	}
	
	private void drawBulletRow(Canvas canvas)
	{
		Bitmap bmp = GameHelper.loadRotatedBitmap(R.drawable.bullet, 90);
		Bitmap empty = GameHelper.loadRotatedBitmap(R.drawable.bullet_empty, 90);
		Paint paint = new Paint();
		
		// Draw the bullets as a column at the left side
		int xStart, yStart;
		int cellWidth = (int)(GameHelper.getMaxDimension()*0.3f);
		int cellHeight = cellWidth*bmp.getHeight()/bmp.getWidth();
		
		if ( cellHeight*6 > GameHelper.getPlayAreaSize() ) {
			cellHeight = GameHelper.getPlayAreaSize()/6;
			cellWidth = cellHeight*bmp.getWidth()/bmp.getHeight();
		}
		
		// Center the column vertically
		xStart = (int)(cellWidth*0.2f);
		yStart = (GameHelper.getPlayAreaSize() - cellHeight*6)/2;
		
        int bullets = state.countBullets();
        int i;
        Rect rect = new Rect();
        for ( i = 0; i < 6; ++i )
        {
        	rect.left = xStart;
        	rect.top = yStart + i*cellHeight;
        	rect.right = rect.left + cellWidth;
        	rect.bottom = rect.top + cellHeight;
        	
        	// The last cell's right edge is what remains, and getCylinderRect centers from it.
        	// drawMenuScene therefore draws this column before the cylinder.
        	state.cylinderAreaLeft = rect.right;
        	
        	// Here the first 6 - bullets cells get the bullet image, the reverse of the split
        	// drawBullets uses.
        	if ( i < 6 - bullets ) {
        		canvas.drawBitmap(bmp, null, rect, paint);
        	} else {
        		canvas.drawBitmap(empty, null, rect, paint);
        	}
        }
	}
	
	/**
	 * Six holes 60 degrees apart starting at 27, going counterclockwise on screen since y
	 * subtracts the sine. For a 400 px cylinder the ring radius is 123 and each hole is about 105
	 * px across. Indices beyond 5 wrap onto the same holes.
	 */
	public Rect getCylinderHoleRect(int index)
	{
		Rect rect = getCylinderRect();
		
		// Adjust the location so that it fits in the cylinder
		float radius = 0.615f*rect.width()/2;
		float holeRadius = radius*0.430f;

		float angle1 = 27; // Adjust these numbers for the hole locations
		float angle = angle1 + (index)*60;
		double theta = angle*Math.PI/180;
		
		double x = rect.centerX() + radius*Math.cos(theta);
		double y = rect.centerY() - radius*Math.sin(theta);

		Rect hole = new Rect();
		hole.left = (int)(x - holeRadius);
		hole.right = (int)(x + holeRadius);
		hole.top = (int)(y - holeRadius);
		hole.bottom = (int)(y + holeRadius);
		
		return hole;
	}

    public Rect getCylinderRect()
    {
    	// Centers between the bullet column's edge and the right screen edge. The square is sized
    	// to the nearer of the right and bottom edges, times 0.8. With width 800, cylinderAreaLeft
    	// 200 and play area 480, that gives center (500, 240) and halfW 192.
    	int centerX = (GameHelper.getMaxDimension() + state.cylinderAreaLeft)/2;
    	int centerY = GameHelper.getPlayAreaSize()/2;
    	int halfW = Math.min(GameHelper.getMaxDimension() - centerX, GameHelper.getPlayAreaSize() - centerY);
    	// The compound assignment truncates the float product back to int.
    	halfW *= 0.80f;
    	
    	Rect rect = new Rect();
    	rect.left = centerX - halfW;
    	rect.right = centerX + halfW;
    	rect.top = centerY - halfW;
    	rect.bottom = centerY + halfW;

    	return rect;
    }
    
    private void drawCylinder(Canvas canvas)
    {
    	Bitmap bmp = GameHelper.loadBitmap(R.drawable.cylinder);
    	Rect dst = getCylinderRect();
    	Paint paint = new Paint();
    	
    	canvas.drawBitmap(bmp, null, dst, paint);
    	
    	for (int i = 0; i < state.loaded.length; ++i)
    	{
    		if ( state.loaded[i] == true )
    		{
    			Rect holeRect = getCylinderHoleRect(i);
    			Bitmap bullet = GameHelper.loadBitmap(R.drawable.bullet_tail);
    			canvas.drawBitmap(bullet, null, holeRect, paint);
    		}
    	}
    }

    public Rect getBackRect()
    {
    	Rect cylinder = getCylinderRect();
    	
    	// With the cylinder ending at 692 on an 800 px width, padding is 54 and the button is a
    	// 108 px square in the bottom-right corner.
    	int padding = (GameHelper.getMaxDimension() - cylinder.right)/2;
    	Rect rect = new Rect();

    	rect.left = GameHelper.getMaxDimension() - padding*2;
    	rect.right = GameHelper.getMaxDimension();

    	rect.top = GameHelper.getPlayAreaSize() - padding*2;
    	rect.bottom = GameHelper.getPlayAreaSize();
    	
    	return rect;
    }
    
    private void drawBackButton(Canvas canvas)
    {
    	Paint paint = new Paint();
    	Rect rect = getBackRect();
    	Bitmap bmp = GameHelper.loadBitmap(R.drawable.back);
    	canvas.drawBitmap(bmp, null, rect, paint);
    }
    
	public void drawMenuScene(Canvas canvas)
	{
		// Must come first, because it sets state.cylinderAreaLeft, which the cylinder and back
		// button positions read.
		drawBulletRow(canvas);
		drawCylinder(canvas);
		drawBackButton(canvas);
	}
	
	public void drawGameScene(Canvas canvas)
	{
    	drawRevolver(canvas);
    	drawBullets(canvas);
    	drawSettings(canvas);
    	drawChance(canvas);		
	}
	
	private void drawRevolverChoice(Canvas canvas)
	{
		Paint paint = new Paint();
		paint.setColor(Color.GREEN);
		paint.setTextAlign(Paint.Align.CENTER);
		float height = GameHelper.getPlayAreaSize()*0.1f;
		paint.setTextSize(height*0.6875f);
		float yStart = GameHelper.getPlayAreaSize()*0.1f;
		float xCenter = GameHelper.getMaxDimension()*0.5f;
		canvas.drawText("Please Choose your revolver", xCenter, yStart, paint);

		paint.setColor(Color.WHITE);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(0.46875f*height);
		canvas.drawText("Taurus Model 44 .44 Magnum", 0.25f*GameHelper.getMaxDimension(), yStart * 2, paint);
		canvas.drawText("Taurus Model 66 .357 Magnum", 0.75f*GameHelper.getMaxDimension(), yStart * 2, paint);
		
		Bitmap bmp;
		bmp = GameHelper.loadBitmap(R.drawable.revolver_0_normal);
		
		// Draw the first revolver to the left half of the screen
		Rect rect = new Rect();
		rect.left = 0;
		rect.top = (int)yStart;
		rect.bottom = GameHelper.getPlayAreaSize();
		rect.right = (int)(GameHelper.getMaxDimension()*0.5f);
		
		GameHelper.drawAligned(rect, bmp, canvas, 1);
		
		bmp = GameHelper.loadBitmap(R.drawable.revolver_1_normal);
		
		// Draw the second revolver to the right half of the screen
		rect.left = (int)(GameHelper.getMaxDimension()*0.5f);
		rect.top = (int)yStart;
		rect.bottom = GameHelper.getPlayAreaSize();
		rect.right = GameHelper.getMaxDimension();
		
		GameHelper.drawAligned(rect, bmp, canvas, 1);
	}
	
    /**
     * Draws the scene of the current game state.
     *
     * @param canvas the canvas on which the background will be drawn
     */
	@Override
    public void onDraw(Canvas canvas)
    {
		// First draw the background
		canvas.drawColor(Color.BLACK);
		
		if ( state.state == 2 ) {
			drawRevolverChoice(canvas);
		}
		
        if ( state.state == 1 ) {
        	drawGameScene(canvas);
        }

        if ( state.state == 0 ) {
        	drawMenuScene(canvas);
        }
        
        if ( showFps == true ) {
            long thisTime = System.currentTimeMillis();
            if (lastDrawTime != -1) {
    	        		fpsPaint.setColor(Color.RED);
    	        		fpsPaint.setTextSize(20);
    	        		long fps = (long)(1000/(thisTime - lastDrawTime == 0?0.0001:thisTime - lastDrawTime));
    	        		canvas.drawText("FPS == " + String.valueOf(fps), 100, 100, fpsPaint);
            }
            lastDrawTime = thisTime;
        }
        
        // The counter that makes the spinning cylinder blink in drawRevolver.
        state.drawCount++;
    }
}
