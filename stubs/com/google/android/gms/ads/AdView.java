// Stand-in for the Google Mobile Ads SDK's AdView: a banner showing an "Ad" placeholder.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * A banner; loading and the placeholder are in BaseAdView.
 */
public class AdView extends BaseAdView {
    public AdView(Context context) {
        super(context);
    }
}
