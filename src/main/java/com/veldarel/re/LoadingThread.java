/*
 * Runs GameHelper.init off the main thread with the activity, handler and the game's drawable and
 * sound id tables.
 */
package com.veldarel.re;

import com.veldarel.relib.GameHelper;
import com.veldarel.revolver.GameResources;

// Loads the game resources in the background
class LoadingThread extends Thread {

    RevolverHomeActivity activity;
    LoadHandler handler;
    
    public LoadingThread(RevolverHomeActivity activity, LoadHandler handler)
    {
        this.activity = activity;
        this.handler = handler;
    }
    
    @Override
    public void run() 
    {
        GameHelper.init(activity, handler, GameResources.drawableIds, GameResources.soundIds);
        // Sent only after init has returned.
        handler.sendEmptyMessage(100);
    }
}
