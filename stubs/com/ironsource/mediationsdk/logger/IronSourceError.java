// Stand-in for the IronSource ad SDK's error (see IronSource.java).
package com.ironsource.mediationsdk.logger;

public class IronSourceError {

    /**
     * Public fields here, whereas the SDK's class exposes getErrorCode and getErrorMessage.
     */
    public final int errorCode;
    public final String errorMessage;

    public IronSourceError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    /** What every load gets here, with no ad server. */
    public static IronSourceError noFill() {
        return new IronSourceError(509, "No fill");
    }
}
