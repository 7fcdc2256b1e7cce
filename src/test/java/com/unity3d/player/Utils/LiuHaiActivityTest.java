/*
 * Robolectric tests that set the device maker, launch MainActivity, and check GetLiuHai,
 * IsFullScreen and GetSafeInsets. Notch sizes come from the maker, a system feature and a system
 * property. The inset test puts a display cutout into the live view root and forces the insets to
 * be recomputed.
 */
package com.unity3d.player.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Insets;
import android.graphics.Rect;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewRootImpl;

import com.unity3d.player.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemProperties;

import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
public class LiuHaiActivityTest {

    private static MainActivity launchOn(String maker) {
        ShadowBuild.setManufacturer(maker);
        return Robolectric.setupActivity(MainActivity.class);
    }

    /**
     * Sets the oppo feature after launch but before the first GetLiuHai call. It then idles the
     * main looper and calls again, to prove that later main-thread work does not replace the first
     * value.
     */
    private static int notchOn(String maker) {
        MainActivity activity = launchOn(maker);
        if (maker.equals("oppo")) {
            shadowOf(activity.getPackageManager()).setSystemFeature("com.oppo.feature.screen.heteromorphism", true);
        }
        int first = activity.GetLiuHai();
        ShadowLooper.idleMainLooper();
        assertEquals("the value found first is kept", first, activity.GetLiuHai());
        return first;
    }

    @Test
    public void notchSizeDependsOnTheMaker() {
        assertEquals(24, notchOn("samsung"));
        // The override is never undone, so the oppo and acme launches below also run with it set.
        ShadowSystemProperties.override("ro.miui.notch", "1");
        assertEquals(64, notchOn("xiaomi"));
        assertEquals(64, notchOn("oppo"));
        assertEquals(0, notchOn("acme"));
    }

    @Test
    public void onlyOppoDrawsIntoTheCutout() {
        assertTrue(launchOn("oppo").IsFullScreen());
        assertFalse(launchOn("samsung").IsFullScreen());
    }

    @Test
    public void safeInsetsComeFromTheDisplayCutout() throws Exception {
        MainActivity activity = launchOn("google");
        assertEquals("0,0,0,0", activity.GetSafeInsets());

        View decor = activity.getWindow().getDecorView();
        ViewRootImpl root = decor.getViewRootImpl();
        // A top cutout: a safe inset of 80 on top and a bounding rect 120 wide and 80 tall.
        root.getInsetsController().getState().setDisplayCutout(new DisplayCutout(
                Insets.of(0, 80, 0, 0), null, new Rect(100, 0, 220, 80), null, null));
        // Calls the private getWindowInsets(true) so the view root rebuilds its insets from the
        // changed state.
        Method recompute = ViewRootImpl.class.getDeclaredMethod("getWindowInsets", boolean.class);
        recompute.setAccessible(true);
        recompute.invoke(root, true);
        assertEquals("the cutout is found on the first call", 64, activity.GetLiuHai());
        // Called again so GetSafeInsets reads the new cutout; top comes first, so Insets.of(0, 80,
        // 0, 0) becomes 80,0,0,0.
        activity.onAttachedToWindow();
        assertEquals("80,0,0,0", activity.GetSafeInsets());
    }
}
