// Stand-in for Google Mobile Ads (not served by the registries here; an ad service is not rebuilt).
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Supplier;

public class AdRequest {

    /** The service's code for a request that got no ad. */
    static final int ERROR_CODE_NO_FILL = 3;

    /**
     * There is no ad server here, so every load ends with no fill. As with the real service the
     * answer comes later on the main thread, to the listener set by then.
     */
    static void answerNoFill(final Supplier<AdListener> listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AdListener current = listener.get();
                if (current != null) {
                    current.onAdFailedToLoad(ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
