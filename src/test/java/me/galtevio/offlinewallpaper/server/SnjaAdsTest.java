/*
 * Robolectric tests that drive SnjaAds against the ad stubs. Those stubs answer each load on the
 * main looper and fail once the shadowed connectivity has no active network. Each test queues
 * loads and runs idle to deliver them. It then checks banners, interstitial timing or native ad
 * counts.
 */
package me.galtevio.offlinewallpaper.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SnjaAdsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final SnjaAds ads = new SnjaAds(activity);

    private void offline() {
        // The stub checks connectivity only when a posted answer runs, so loads queued earlier
        // also fail after this.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    private void idle() {
        // Delivers the posted ad answers; without it no load result arrives.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private long savedTime() {
        return activity.getSharedPreferences("adstimer", Context.MODE_PRIVATE).getLong("ads", 0);
    }

    @Test
    public void bannerKeepsOneAdViewAndEmptiesOnFailure() {
        FrameLayout container = new FrameLayout(activity);
        ads.banner(container);
        // Two calls before idling still leave one AdView.
        ads.banner(container);
        idle();
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof AdView);
        offline();
        // Offline, the stub reports onAdFailedToLoad, after which the container is expected to
        // empty.
        ads.banner(container);
        idle();
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void showShowsInterstitialOncePerInterval() {
        assertEquals(new Date("01/01/2018").getTime(), savedTime());
        idle();
        long before = System.currentTimeMillis();
        ads.show();
        // The stub clears its loaded flag on show, so false proves the ad was shown.
        assertFalse(ads.interstitialAd.isLoaded());
        assertTrue(savedTime() >= before && savedTime() <= System.currentTimeMillis());
        idle();
        assertTrue(ads.interstitialAd.isLoaded());
        // A second show inside the interval is expected to leave the reloaded ad unused.
        ads.show();
        assertTrue(ads.interstitialAd.isLoaded());
    }

    @Test
    public void nativeAdsHandOverFullListOrWhatArrived() {
        final List<Integer> sizes = new ArrayList<>();
        ads.admob_native(3, nativeAds -> sizes.add(nativeAds.size()));
        idle();
        offline();
        ads.admob_native(3, nativeAds -> sizes.add(nativeAds.size()));
        idle();
        assertEquals(Arrays.asList(3, 0), sizes);
    }
}
