// Stand-in for the Google Mobile Ads SDK's AdRequest; there is no ad server behind it.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

public class AdRequest {
    public static final int ERROR_CODE_NETWORK_ERROR = 2;

    // Answers a load later on the main thread: filled while a network is connected, else failed.
    void answer(final Context context, final AdListener listener, final Runnable filled) {
        new Handler(Looper.getMainLooper()).post(() -> {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo network = cm.getActiveNetworkInfo();
            // A connection always fills here; the real SDK can also report no fill.
            if (network != null && network.isConnected())
                filled.run();
            else if (listener != null)
                listener.onAdFailedToLoad(ERROR_CODE_NETWORK_ERROR);
        });
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
