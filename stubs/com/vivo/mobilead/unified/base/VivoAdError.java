/*
 * Stand-in for the vivo ad SDK, an ad service that the game brings: why a request failed.
 */
package com.vivo.mobilead.unified.base;

public class VivoAdError {

    private final int mCode;
    private final String mMsg;

    public VivoAdError(int code, String msg) {
        mCode = code;
        mMsg = msg;
    }

    @Override
    public String toString() {
        return mCode + ": " + mMsg;
    }
}
