// Stand-in for Google Mobile Ads (not served by the registries here; an ad service is not rebuilt).
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The banner's place in a layout; it shows nothing, since no ad ever loads here. */
public class AdView extends View {

    private AdListener adListener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        AdRequest.answerNoFill(() -> adListener);
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }
}
