package com.google.android.gms.common;

/**
 * Stand-in for Google Play services: the outcome of a failed connection.
 */
public class ConnectionResult {
    private final int errorCode;

    public ConnectionResult(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
