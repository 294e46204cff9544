/*
 * Static tables of resource ids for the game: HomeLoadingThread passes the drawables and sounds to
 * GameHelper.init, and LoadingHandler uses the drawable count to size its progress steps.
 */
package com.veldarel.revolver;

public class GameResources {
    public static int[] backgroundIds = {R.drawable.bg};
    /**
     * 16 entries, so LoadingHandler divides 100 by 17.
     */
    public static int[] drawableIds = {R.drawable.bg, R.drawable.revolver_0_normal, R.drawable.revolver_0_fire, R.drawable.revolver_0_cylinder, R.drawable.revolver_1_normal, R.drawable.revolver_1_fire, R.drawable.revolver_1_cylinder, R.drawable.bullet, R.drawable.bullet_empty, R.drawable.bullet_tail, R.drawable.cylinder, R.drawable.back, R.drawable.fire_left, R.drawable.fire_right, R.drawable.settings, R.drawable.bang_chance};
    public static int[] soundIds = {R.raw.bang, R.raw.load_bullet, R.raw.block, R.raw.spin, R.raw.deagle_fire};

    public static int getDrawableCount() {
        // The arrays are public and not final, so a reassigned null counts as zero drawables.
        if (drawableIds == null) {
            return 0;
        }
        return drawableIds.length;
    }
}
