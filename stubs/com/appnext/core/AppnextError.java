// Stand-in for the Appnext SDK's AppnextError: a failed load's message.
package com.appnext.core;

/**
 * The error handed to NativeAdListener.onError.
 */
public class AppnextError {
    private final String errorMessage;

    public AppnextError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
