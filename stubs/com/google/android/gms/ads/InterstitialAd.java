// Stand-in for Google Mobile Ads (not served by the registries here; an ad service is not rebuilt).
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        // There is no ad server here to ask for this unit's ads.
    }

    public void loadAd(AdRequest request) {
        AdRequest.answerNoFill(() -> adListener);
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    public void show() {
        // Nothing loads here, so there is never an ad to show.
    }
}
