package com.ironsource.mediationsdk.logger;

/**
 * Stand-in for the ironSource SDK: why an ad failed.
 */
public class IronSourceError {

    private final int errorCode;
    private final String errorMessage;

    public IronSourceError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
