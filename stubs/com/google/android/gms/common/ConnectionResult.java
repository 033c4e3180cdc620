package com.google.android.gms.common;

/**
 * Stand-in for the Play services ConnectionResult: an error code.
 */
public final class ConnectionResult {
    public final int errorCode;

    public ConnectionResult(int errorCode) {
        this.errorCode = errorCode;
    }
}
