package com.veldarel.revolver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ProgressBar;

import com.veldarel.relib.GameHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    @Test
    public void startLoadsThenShowsHome() throws Exception {
        GameHelper.gameView = null;
        ActivityController<RevolverHomeActivity> controller = Robolectric.buildActivity(RevolverHomeActivity.class).create();
        RevolverHomeActivity home = controller.get();
        ProgressBar bar = (ProgressBar) home.findViewById(R.id.progressbar_updown);
        assertNotNull(bar);
        assertNull(home.findViewById(R.id.Start));
        Launch.joinLoading();
        // Each loaded image and sound advances the bar by 100 / 17; the last message shows home.
        int steps = 0;
        while (home.findViewById(R.id.Start) == null) {
            int before = bar.getProgress();
            shadowOf(Looper.getMainLooper()).runOneTask();
            if (home.findViewById(R.id.Start) == null) {
                assertEquals(Math.min(before + 5, 100), bar.getProgress());
            }
            steps++;
        }
        assertTrue(steps > 1);
        assertEquals(100, bar.getProgress());
        controller.start().resume().visible();
        for (int id : new int[] {R.id.Start, R.id.Help, R.id.Settings, R.id.Share, R.id.More}) {
            assertTrue(home.findViewById(id).isShown());
        }
    }
}
