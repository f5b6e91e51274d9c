// Stand-in for Google Mobile Ads (not served by the registries here; an ad service is not rebuilt).
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context, String applicationCode) {
        // No ad server here: there is nothing to set up.
    }
}
