// Stand-in for the Google Mobile Ads SDK's AdRequest: an empty request and its failure code.
package com.google.android.gms.ads;

/**
 * A request with no targeting; built by Builder.
 */
public final class AdRequest {
    /**
     * Reported through onAdFailedToLoad when the ad unit id is missing.
     */
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
