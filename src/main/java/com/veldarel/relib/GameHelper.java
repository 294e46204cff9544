/*
 * Holds static game resources and device services that the other classes share. init must run
 * first: it stores the bitmap and sound resource ids, decodes every bitmap except background ids,
 * loads sounds into a SoundPool and records the screen size. loadBitmap returns the preloaded
 * bitmaps, and loadScaledBitmap and loadRotatedBitmap build transformed copies that they keep in
 * scaledCache. drawAligned fits a bitmap into a rect. playSound and vibrate read user preferences
 * through gameView's context, so gameView must be set before they are called. The timing and frame
 * constants at the end pace firing and spinning.
 */
package com.veldarel.relib;

import com.veldarel.revolver.GameResources;

public class GameHelper
{

	static public android.app.Activity activity; 
	static public GameView gameView;
	static public java.util.Random random = new java.util.Random();

	public static java.util.HashMap<String, android.graphics.Bitmap> bitmapCache =
			new java.util.HashMap<String, android.graphics.Bitmap>();
	private static android.media.SoundPool soundPool;

	private static int screenWidth, screenHeight;

	private static int[] resIds, soundResIds;				 
	private static android.graphics.Bitmap bitmaps[];

	private static android.media.MediaPlayer mediaPlayer;

	private static java.util.Map<Integer, Integer> soundIds =
			new java.util.HashMap<Integer, Integer>();
	private static java.util.Map<String, android.graphics.Bitmap> scaledCache = new java.util.HashMap<String, android.graphics.Bitmap>();

	static public int topOffset = 0;//top offset in pixels

	/**
	 * Returns the rect the bitmap was drawn into, or null when the bitmap is missing or recycled.
	 * Alignment 3 stretches; 0, 1, 2 and 4 keep the aspect ratio. Any other value leaves the rect
	 * at 0,0,0,0.
	 */
	public static android.graphics.Rect drawAligned(android.graphics.Rect rect,
			android.graphics.Bitmap bmp, android.graphics.Canvas canvas, int alignType)
	{
		android.graphics.Rect ret = null;

		if (bmp != null && !bmp.isRecycled())
		{
			ret = new android.graphics.Rect();

			//alignment 3 stretches the bitmap to fill the whole rect
			if (alignType == 3)
			{
				ret.left = rect.left;
				ret.right = rect.right;
				ret.top = rect.top;
				ret.bottom = rect.bottom;
			}
			else
			{
				int w1 = rect.width();
				int h1 = rect.height();

				int w = w1;
				int h = h1;

				float f1 = (float)w / h;
				float f2 = (float)bmp.getWidth() / bmp.getHeight();

				// If the rect is wider than the bitmap's aspect ratio, the height is kept and the
				// width is derived, and otherwise the reverse. For example, a 200x100 rect and a
				// 50x50 bitmap give 100x100.
				if (f1 >= f2)
				{
					// The multiplication comes before the integer division so that precision is
					// not lost to truncation.
					w = h * bmp.getWidth() / bmp.getHeight();
				}
				else
				{
					h = w * bmp.getHeight() / bmp.getWidth();
				}

				if (alignType == 0)
				{
					ret.left = rect.left;
					ret.right = ret.left + w;
					ret.top = rect.centerY() - h / 2;
					ret.bottom = ret.top + h;
				}

				if (alignType == 4)
				{
					//align top/left
					ret.left = rect.left;
					ret.right = ret.left + w;
					ret.top = rect.top;
					ret.bottom = ret.top + h;
				}

				if (alignType == 1)
				{
					ret.left = rect.centerX() - w / 2;
					ret.right = ret.left + w;
					ret.top = rect.centerY() - h / 2;
					ret.bottom = ret.top + h;
				}

				if (alignType == 2)
				{
					ret.left = rect.right - w;
					ret.right = rect.right;
					ret.top = rect.centerY() - h / 2;
					ret.bottom = ret.top + h;
				}
			}

			//draw only if we have a canvas
			if (canvas != null && !bmp.isRecycled())
			{
				android.graphics.Paint paint = new android.graphics.Paint();
				paint.setAntiAlias(true);
				canvas.drawBitmap(bmp, null, ret, paint);
			}
		}

		return ret;
	}

	//load scaled and rotated resource, optionally cropped back to its original size
	public static android.graphics.Bitmap loadScaledBitmap(int rid, float scale,
			float angle, float cropY, float cropX, boolean recycleOriginal)
	{
		android.graphics.Bitmap ret = null;

		// The key holds only rid and the angle in tenths of a degree. For example, rid 5 at 12.34
		// degrees gives "5_123". A later call with the same pair returns the cached bitmap
		// whatever scale or crop it passes.
		String key = String.valueOf(rid) + "_" + String.valueOf((int)(angle * 10));
		if (scaledCache.containsKey(key))
		{
			ret = scaledCache.get(key);
		}
		else
		{
			ret = loadBitmap(rid);

			android.graphics.Matrix matrix = new android.graphics.Matrix();

			matrix.postScale(scale, scale);
			matrix.postRotate(angle);
			int width = ret.getWidth();
			int height = ret.getHeight();

			// With near-unit scale and zero angle, both the transform and the crop are skipped,
			// and the cached result is the bitmap from loadBitmap itself.
			if (Math.abs(scale - 1) > 0.01f ||
					Math.abs(angle) > 0.001f)
			{
				android.graphics.Bitmap rotatedBitmap = android.graphics.Bitmap.createBitmap(ret, 0, 0, width, height, matrix, true);
				if (rotatedBitmap != ret)
				{
					// Bitmaps held in the preloaded array are shared through loadBitmap, so they
					// are never recycled here; a bitmap decoded on demand can be recycled.
					if (recycleOriginal && !java.util.Arrays.asList(bitmaps).contains(ret))
					{
						ret.recycle();
					}

					ret = rotatedBitmap;
				}

				// cropX and cropY are fractions of the transformed size, and the crop keeps the
				// original width and height, or the transformed ones where they are smaller. For
				// example, 100x100 scaled by 2 is 200x200, and cropX 0.25 gives startX 50, the centre
				// column. Passing negative values for both skips the crop.
				if (cropY >= 0 || cropX >= 0)
				{
					//size of the transformed image
					int scaledWidth = ret.getWidth();
					int scaledHeight = ret.getHeight();

					int startY = (int)(scaledHeight * cropY);
					int startX = (int)(scaledWidth * cropX);

					// width and height still hold the original size. For example, 100x100 scaled
					// by 0.5 is 50x50, so width becomes 50 and startX becomes 0.
					if (startX + width > scaledWidth)
					{
						String msg = "Width error: " + 
								String.valueOf(startX) + " + " +
								String.valueOf(width) + " > " + 
								String.valueOf(scaledWidth);
						android.util.Log.e("DEBUGTAG3", msg);

						width = Math.min(width, scaledWidth);
						startX = scaledWidth - width;//clamp to the right edge
					}

					if (startY + height > scaledHeight)
					{
						String msg = "Height error: " + 
								String.valueOf(startY) + " + " +
								String.valueOf(height) + " > " + 
								String.valueOf(scaledHeight);
						android.util.Log.e("DEBUGTAG3", msg);

						height = Math.min(height, scaledHeight);
						startY = scaledHeight - height;//clamp to the bottom edge
					}

					android.graphics.Bitmap croppedBitmap = android.graphics.Bitmap.createBitmap(ret, startX, startY,
							width, height);

					// The transformed intermediate bitmap is replaced by its cropped copy, so only
					// the copy is cached.
					if (croppedBitmap != ret)
					{
						ret.recycle();
						ret = croppedBitmap;
					}
				}
			}

			scaledCache.put(key, ret);
		}

		return ret;
	}

	public static android.graphics.Bitmap loadRotatedBitmap(int rid, float angle)
	{
		android.graphics.Bitmap ret = null;

		// The "_r" marker keeps these keys apart from loadScaledBitmap's keys in the shared cache.
		String key = String.valueOf(rid) + "_r" + String.valueOf((int)(angle * 10));
		if (scaledCache.containsKey(key))
		{
			ret = scaledCache.get(key);
		}
		else
		{
			ret = loadBitmap(rid);//get original

			if (ret == null)
			{
				return null;
			}

			//rotate a copy so the original stays untouched
			if (Math.abs(angle) > 0.001f)
			{
				android.graphics.Matrix matrix = new android.graphics.Matrix();
				matrix.postRotate(angle);
				int width = ret.getWidth();
				int height = ret.getHeight();
				// The bitmap from loadBitmap is not recycled, because it may be a shared preloaded
				// one.
				ret = android.graphics.Bitmap.createBitmap(ret, 0, 0, width, height, matrix, true);
			}

			scaledCache.put(key, ret);
		}

		return ret;
	}

	//returns the preloaded bitmap of a resource id, decoding it again if it was skipped or recycled
	//DO NOT recycle returned bitmap
	public static android.graphics.Bitmap loadBitmap(int rid)
	{
		android.graphics.Bitmap ret = null;

		// resIds is set by init, so this loop needs init to have run; an unknown rid falls through
		// and returns null.
		for (int i = 0; i < resIds.length; i++)
		{
			if (resIds[i] == rid)
			{
				// An on-demand decode is not stored back into bitmaps, so each call for a skipped
				// or recycled resource decodes it again.
				if (bitmaps[i] == null || bitmaps[i].isRecycled())
				{
					android.graphics.BitmapFactory.Options options = new android.graphics.BitmapFactory.Options();
					options.inSampleSize = 1;//no scaling
					ret = android.graphics.BitmapFactory.decodeResource(GameHelper.activity.getResources(),
							resIds[i], options);
				}
				else
				{
					ret = bitmaps[i];
				}

				break;
			}
		}

		return ret;
	}

	//resource ids that are not preloaded in init()
	public static boolean isSkippedResource(int rid)
	{
		for (int i = 0; i < GameResources.backgroundIds.length; i++)
		{
			if (rid == GameResources.backgroundIds[i])
			{
				return true;
			}
		}

		return false;
	}

	public static void updateScreenSize(android.app.Activity activity)
	{		  
		android.view.Display display =
				activity.getWindowManager().getDefaultDisplay(); 

		screenWidth = display.getWidth();  
		screenHeight = display.getHeight();  

		//top offset is currently zero
		android.util.DisplayMetrics dm = new android.util.DisplayMetrics();
		display.getMetrics(dm);
		float topBarInches = 0;
		float topBarPixels = topBarInches * dm.density;
		topOffset = Math.round(topBarPixels);
	}

	public static void init(android.app.Activity activity,
			android.os.Handler handler, int rids[], int soundResIds[])
	{
		// bitmaps is indexed in parallel with resIds, so loadBitmap can map an id to its position.
		resIds = rids;
		GameHelper.soundResIds = soundResIds;
		bitmaps = new android.graphics.Bitmap[resIds.length];

		updateScreenSize(activity);

		android.graphics.BitmapFactory.Options options = new android.graphics.BitmapFactory.Options();
		for (int i = 0; i < resIds.length; i++)
		{
			//skipped resources are decoded on demand
			if (!isSkippedResource(resIds[i]))
			{
				options.inSampleSize = 1;
				bitmaps[i] = android.graphics.BitmapFactory.decodeResource(activity.getResources(),
						resIds[i], options);
			}
			else
			{
				bitmaps[i] = null;
			}

			//report loading progress
			if (handler != null)
			{
				// With a handler, one message is sent for each bitmap id and then one for each
				// sound id, giving rids.length plus soundResIds.length messages for a progress
				// bar.
				handler.sendEmptyMessage(0);
			}
		}

		//Sound stuff
		soundPool = new android.media.SoundPool(10, android.media.AudioManager.STREAM_MUSIC, 100);
		for (int i = 0; i < soundResIds.length; i++)
		{
			int id = soundPool.load(activity, soundResIds[i], 1);
			// The map takes a resource id to the SoundPool's own sound id, which playSound looks
			// up.
			soundIds.put(soundResIds[i], id);

			if (handler != null)
			{
				handler.sendEmptyMessage(0);
			}
		}

		mediaPlayer = null;
	}

	//returns the size in pixels of the square the game must play inside
	public static int getPlayAreaSize()
	{
		// For example, an 800x480 screen with topOffset 0 gives 480.
		return Math.min(screenWidth, screenHeight) - topOffset;
	}

	public static int getMaxDimension()
	{
		return Math.max(screenWidth, screenHeight);
	}

	public static void playSound(int resID, int times)
	{
		android.content.SharedPreferences prefs = android.preference.PreferenceManager.getDefaultSharedPreferences(GameHelper.gameView.getContext());
		boolean sound = prefs.getBoolean("enable_sound", true);
		
		if (sound)
		{
			android.media.AudioManager mgr = (android.media.AudioManager)GameHelper.gameView.getContext()
					.getSystemService(android.content.Context.AUDIO_SERVICE);
			float streamVolumeCurrent = mgr.getStreamVolume(android.media.AudioManager.STREAM_MUSIC);
			float streamVolumeMax = mgr.getStreamMaxVolume(android.media.AudioManager.STREAM_MUSIC);
			// The current music volume as a fraction of the maximum; for example, 7 of 15 gives
			// about 0.47 for both channels.
			float volume = streamVolumeCurrent / streamVolumeMax;

			// times is SoundPool's loop count, so 0 plays once and -1 loops forever. A resID that
			// was not loaded in init has no map entry, and unboxing the null fails.
			soundPool.play(soundIds.get(resID), volume, volume, 1, times, 1f);
		}
	}

	public static void vibrate(long millis)
	{
		android.content.SharedPreferences prefs = android.preference.PreferenceManager.getDefaultSharedPreferences(GameHelper.gameView.getContext());
		boolean vibrate = prefs.getBoolean("enable_vibrate", true);
		
		if (vibrate)
		{
			android.os.Vibrator v = (android.os.Vibrator)GameHelper.gameView.getContext().getSystemService(android.content.Context.VIBRATOR_SERVICE);
			if (v != null)
			{
				v.vibrate(millis);
			}
		}
	}

	public static void pauseMediaPlayer()
	{
		if (mediaPlayer != null)
		{
			while (mediaPlayer.isPlaying())
			{
				mediaPlayer.pause();	
			}
		}
	}

	/**
	 * GameTouchListener compares this with the time since lastFireTime for both trigger and shake
	 * firing.
	 */
	public static long fireCooldown = 500;//millis between firing guns
	public static long clickDelay = 200;
	public static long menuDelay = 300;

	/**
	 * These frame counts are copied into GameState.cooldown after a shot and into spinTicks after
	 * a spin.
	 */
	public static int fireFrames = 5;
	public static int spinFrames = 5;

	public static long animDelay = 300;
}
