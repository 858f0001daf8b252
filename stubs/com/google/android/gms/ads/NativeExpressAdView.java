// Stand-in for the Google Mobile Ads SDK's NativeExpressAdView: a native express ad showing an "Ad" placeholder.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * A native express ad; loading and the placeholder are in BaseAdView.
 */
public class NativeExpressAdView extends BaseAdView {
    public NativeExpressAdView(Context context) {
        super(context);
    }
}
