// Stand-in for the Facebook Audience Network SDK's AdError: a failed load's code and message.
package com.facebook.ads;

/**
 * The error handed to AdListener.onError.
 */
public class AdError {
    /**
     * What a load without a placement id reports.
     */
    static final AdError NO_PLACEMENT_ID = new AdError(1001, "No placement id");

    private final int errorCode;
    private final String errorMessage;

    AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
