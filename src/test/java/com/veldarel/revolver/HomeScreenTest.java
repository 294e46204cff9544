/*
 * Covers the home screen. On a first start, messages from the loading threads advance a progress
 * bar until the home buttons appear. Each button then starts the expected activity: the game,
 * help, settings, a share chooser or a market search. Share and More survive when no activity
 * takes their intent. Most tests use Launch.home() for a loaded home screen and clicked() to read
 * the intent a button started. Ad slots are checked to hold only pairs of a hidden banner and a
 * visible fallback banner.
 */
package com.veldarel.revolver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.adclient.android.sdk.view.AdClientView;
import com.adsdk.sdk.banner.AdView;
import com.veldarel.relib.GameHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    @Test
    public void startLoadsThenShowsHome() throws Exception {
        // A null GameHelper.gameView gives the first-start path, with the loading bar.
        GameHelper.gameView = null;
        // Only create() is called, so the loading state can be checked before the screen is shown.
        ActivityController<RevolverHomeActivity> controller = Robolectric.buildActivity(RevolverHomeActivity.class).create();
        RevolverHomeActivity home = controller.get();
        ProgressBar bar = (ProgressBar) home.findViewById(R.id.progressbar_updown);
        assertNotNull(bar);
        assertNull(home.findViewById(R.id.Start));
        // Waits for the loading threads; their progress messages stay queued on the main looper
        // until it runs them.
        Launch.joinLoading();
        // Each loaded image and sound advances the bar by 100 / 17; the last message shows home.
        int steps = 0;
        while (home.findViewById(R.id.Start) == null) {
            int before = bar.getProgress();
            // Runs one queued message at a time, so the progress after each message can be
            // checked.
            shadowOf(Looper.getMainLooper()).runOneTask();
            if (home.findViewById(R.id.Start) == null) {
                // The message that shows home is not checked here, since it sets the bar straight
                // to 100.
                assertEquals(Math.min(before + 5, 100), bar.getProgress());
            }
            steps++;
        }
        assertTrue(steps > 1);
        assertEquals(100, bar.getProgress());
        // isShown is only true once the activity is started, resumed and visible.
        controller.start().resume().visible();
        for (int id : new int[] {R.id.Start, R.id.Help, R.id.Settings, R.id.Share, R.id.More}) {
            assertTrue(home.findViewById(id).isShown());
        }
    }

    private static Intent clicked(RevolverHomeActivity home, int button) {
        // The shadow records the intent from the last startActivity; the next read returns null if
        // nothing was started.
        home.findViewById(button).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    /** Each banner of the slot was hidden for want of an ad, and a fallback banner stands beside it. */
    private static void assertFallbackBanners(ViewGroup slot, int banners) {
        int hidden = 0;
        int fallbacks = 0;
        for (int i = 0; i < slot.getChildCount(); i++) {
            View child = slot.getChildAt(i);
            if (child instanceof AdClientView && child.getVisibility() == View.GONE) {
                hidden++;
            } else if (child instanceof AdView && child.getVisibility() == View.VISIBLE) {
                fallbacks++;
            }
        }
        assertEquals(banners, hidden);
        assertEquals(banners, fallbacks);
        // The slot holds exactly these pairs and no other child.
        assertEquals(2 * banners, slot.getChildCount());
    }

    @Test
    public void startButtonOpensTheGameAndLaterStartsSkipLoading() throws Exception {
        RevolverHomeActivity home = Launch.home().get();
        Intent start = clicked(home, R.id.Start);
        assertEquals(RevolverGameActivity.class.getName(), start.getComponent().getClassName());
        RevolverGameActivity game = Robolectric.buildActivity(RevolverGameActivity.class, start).setup().get();
        // The game screen's slot holds two banners.
        assertFallbackBanners((ViewGroup) game.findViewById(R.id.adLayout), 2);
        RevolverHomeActivity again = Robolectric.buildActivity(RevolverHomeActivity.class).create().get();
        // The game view is now set, so a new start skips loading and shows the home buttons at
        // once.
        assertNull(again.findViewById(R.id.progressbar_updown));
        assertNotNull(again.findViewById(R.id.Start));
    }

    @Test
    @Config(qualifiers = "w800dp-h480dp-land-mdpi")
    public void helpShowsTheTextAndBackCloses() throws Exception {
        RevolverHomeActivity home = Launch.home().get();
        assertFallbackBanners((ViewGroup) home.findViewById(R.id.home_adLayout), 1);
        Intent intent = clicked(home, R.id.Help);
        assertEquals(HelpActivity.class.getName(), intent.getComponent().getClassName());
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class, intent).setup().get();
        WebView text = (WebView) help.findViewById(R.id.helpWebView);
        // The WebView got the HintText string itself as its page data.
        assertEquals(help.getString(R.string.HintText), shadowOf(text).getLastLoadData().data);
        assertFallbackBanners((ViewGroup) help.findViewById(R.id.help_adLayout), 1);
        View back = help.findViewById(R.id.backButton);
        View window = help.getWindow().getDecorView();
        // Robolectric's WebView keeps no frame, so its height is the one that the layout measured.
        assertTrue(back.isShown() && back.getHeight() > 0 && text.isShown() && text.getMeasuredHeight() > 0);
        int[] at = new int[2];
        back.getLocationInWindow(at);
        // The back button lies fully within the window's height, so the text and the banner do not
        // push it off the screen.
        assertTrue(at[1] >= 0 && at[1] + back.getHeight() <= window.getHeight());
        back.performClick();
        assertTrue(help.isFinishing());
    }

    @Test
    public void settingsListsFiveCheckboxesThatTheGameReads() throws Exception {
        RevolverHomeActivity home = Launch.home().get();
        Intent intent = clicked(home, R.id.Settings);
        assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        PreferenceScreen screen = settings.getPreferenceScreen();
        // The order of these keys must match the order of the preferences on the settings screen.
        String[] keys = {"enable_sound", "enable_vibrate", "enable_repeatingfire", "enable_shaketofire", "enable_autoreload"};
        assertEquals(keys.length, screen.getPreferenceCount());
        for (int i = 0; i < keys.length; i++) {
            assertEquals(keys[i], screen.getPreference(i).getKey());
            assertTrue(screen.getPreference(i) instanceof CheckBoxPreference);
        }
        // By default sound is checked and shake-to-fire is not.
        assertTrue(((CheckBoxPreference) screen.getPreference(0)).isChecked());
        assertFalse(((CheckBoxPreference) screen.getPreference(3)).isChecked());
        settings.getListView().performItemClick(null, 0, 0);
        // Clicking an item toggles its checkbox, so sound goes off and shake-to-fire goes on.
        settings.getListView().performItemClick(null, 3, 3);
        // The values land in the default SharedPreferences, which the game screen reads.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(home).getBoolean("enable_sound", true));
        assertTrue(PreferenceManager.getDefaultSharedPreferences(home).getBoolean("enable_shaketofire", false));
    }

    @Test
    public void shareOffersTheGameAndSurvivesNoTaker() throws Exception {
        RevolverHomeActivity home = Launch.home().get();
        Intent chooser = clicked(home, R.id.Share);
        // Share starts a chooser that wraps an ACTION_SEND intent in EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = (Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(home.getString(R.string.app_name)));
        // With checkActivities on, startActivity throws when no activity resolves the intent. The
        // listener catches the exception, so nothing is recorded and the home screen stays.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        home.findViewById(R.id.Share).performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
        assertFalse(home.isFinishing());
        assertTrue(home.findViewById(R.id.Share).isShown());
    }

    @Test
    public void moreSearchesTheMarketAndSurvivesNoTaker() throws Exception {
        RevolverHomeActivity home = Launch.home().get();
        Intent more = clicked(home, R.id.More);
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals("market", more.getData().getScheme());
        assertEquals("search", more.getData().getHost());
        // As with Share, an intent that no activity resolves must not close the home screen.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        home.findViewById(R.id.More).performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
        assertFalse(home.isFinishing());
        assertTrue(home.findViewById(R.id.More).isShown());
    }
}
