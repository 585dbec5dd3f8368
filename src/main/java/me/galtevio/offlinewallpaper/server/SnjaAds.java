/*
 * Places Google Mobile Ads banners, shows full-screen interstitial ads no more often than a set
 * number of seconds, and loads batches of native ads that it hands to a callback. The constructor
 * runs restart. restart initializes the ads SDK, sets the interval, stores the last-shown time in
 * the "adstimer" preferences and preloads an interstitial. show() checks that interval, records
 * the new time and shows a loaded interstitial. When no interstitial is shown, it falls back to
 * StartApp if a StartApp id is set.
 */
package me.galtevio.offlinewallpaper.server;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.util.ArrayList;
import java.util.Date;

public class SnjaAds {
    /**
     * Created only in restart when the interstitial unit id is non-blank; show() uses it only
     * under the same check.
     */
    InterstitialAd interstitialAd;
    Context context;
    /**
     * Epoch milliseconds of the last show attempt, kept in step with the "ads" key in the
     * preferences.
     */
    private long last_showing;
    SharedPreferences sp;
    /**
     * Minimum gap in seconds between show attempts, set by restart.
     */
    private int INTERVAL;

    public SnjaAds(Context context) {
        this.context=context;
        sp=context.getSharedPreferences("adstimer",Context.MODE_PRIVATE);
        restart();
    }

    private void restart(){
        last_showing=sp.getLong("ads",new Date().getTime());
        INTERVAL=10;
        // A date in the past so the first call to show() is not held back by the interval
        last_showing=new Date("01/01/2018").getTime();
        // The stored value is rewritten so it matches the in-memory timestamp; apply saves it
        // asynchronously.
        sp.edit().putLong("ads",last_showing).apply();
        MobileAds.initialize(context);
        String gad1="YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID";
        if(!gad1.trim().isEmpty()) {
            interstitialAd = new InterstitialAd(context);
            interstitialAd.setAdUnitId(gad1);
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    // Reloading on close means a ready ad is usually waiting for the next show()
                    // call.
                    interstitialAd.loadAd(new AdRequest.Builder().build());
                }
            });
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
        String startAppId="";
        if(!startAppId.trim().isEmpty()) {
            StartAppSDK.init(context, "", false);
            StartAppAd.disableSplash();
        }
    }
    public void banner(final ViewGroup container){
        banner(container,AdSize.SMART_BANNER);
    }
    public void banner(final ViewGroup container,AdSize adSize){
        String bannerUnitId="YOUR_ADMOB_BANNER_AD_UNIT_ID";
        if(bannerUnitId.trim().isEmpty())
            return;
        // Clearing the container first stops repeated calls from stacking several banners in it.
        container.removeAllViews();
        AdView ad = new AdView(context);
        ad.setAdUnitId(bannerUnitId);
        ad.setAdSize(adSize);
        container.addView(ad);
        ad.setAdListener(new AdListener(){
            @Override
            public void onAdFailedToLoad(int i) {
                // A failed load removes the banner view, leaving the container empty.
                container.removeAllViews();
            }
        });
        ad.loadAd(new AdRequest.Builder().build());
    }
    public void show() {
        Date now=new Date();
        long diff=now.getTime()-last_showing;
        // Integer division truncates the gap, so 10999 ms gives 10, which is not over 10; at least
        // 11 whole seconds must pass.
        if((diff/1000)>INTERVAL){
            // The time is recorded before any ad is known to show, so an attempt with no ready ad
            // still starts a new interval.
            last_showing=now.getTime();
            sp.edit().putLong("ads",last_showing).apply();
            boolean showstar=true;
            String gad1="YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID";
            if(!gad1.trim().isEmpty()) {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                    showstar = false;
                }
                // A new load is requested after every attempt, so an ad that was not ready gets
                // another chance before the next call.
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
            String startAppId="";
            // StartApp is used only when the interstitial did not show.
            if(!startAppId.trim().isEmpty() && showstar) {
                StartAppAd.showAd(context);
            }
        }
    }
    public void admob_native(int count,final NativeAdListener listener){
        String gad1="YOUR_ADMOB_NATIVE_AD_UNIT_ID";
        if(gad1.trim().isEmpty())
            return;
        final ArrayList<UnifiedNativeAd> natives=new ArrayList<>();
        AdLoader adLoader=new AdLoader.Builder(context, gad1)
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        natives.add(unifiedNativeAd);
                        // The list is handed over once, when exactly count ads have arrived; a
                        // count of zero never matches here.
                        if(natives.size()==count)
                            listener.onNativeAds(natives);
                    }
                }).withNativeAdOptions(new NativeAdOptions.Builder().build())
                .withAdListener(new AdListener(){
                    @Override
                    public void onAdFailedToLoad(int i) {
                        super.onAdFailedToLoad(i);
                        // On failure the listener gets whatever has arrived so far, which can be
                        // fewer than count ads or none.
                        listener.onNativeAds(natives);
                    }
                }).build();
        // A single request asks for up to count native ads.
        adLoader.loadAds(new AdRequest.Builder().build(),count);
    }

    /**
     * Receives the list of loaded native ads, either once count ads have arrived or after a load
     * failure.
     */
    public interface NativeAdListener{
        void onNativeAds(ArrayList<UnifiedNativeAd> nativeAds);
    }
}
