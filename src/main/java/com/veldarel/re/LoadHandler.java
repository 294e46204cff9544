package com.veldarel.re;

import android.os.Handler;
import android.os.Message;
import android.widget.ProgressBar;

import com.veldarel.revolver.GameResources;

// Advances the loading bar, and shows the home screen once loading ends
class LoadHandler extends Handler
{
	RevolverHomeActivity activity;
	ProgressBar progressBar;

	public LoadHandler(RevolverHomeActivity activity, ProgressBar bar)
	{
		this.activity = activity;
		this.progressBar = bar;
	}

	@Override
	public void handleMessage(Message msg)
	{
		int current = progressBar.getProgress() + 100 / (GameResources.getDrawableCount() + 1);
		progressBar.setProgress(Math.min(current, 100));

		// Message 100 is sent once all resources are loaded
		if (msg.what == 100)
		{
			progressBar.setProgress(100);
			activity.showHome();
		}
	}
}
