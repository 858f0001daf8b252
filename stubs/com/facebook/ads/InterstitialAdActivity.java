// Stand-in for the Facebook Audience Network SDK's InterstitialAdActivity: the screen an interstitial is shown in.
package com.facebook.ads;

import android.app.Activity;

/**
 * Empty: the stand-in InterstitialAd shows no screen of its own.
 */
public class InterstitialAdActivity extends Activity {
}
