/*
 * Stand-in for the vivo ad SDK, an ad service that the game brings: the parameters of one request.
 * The stand-in does not refresh its banner, so the refresh interval is taken and left unused.
 */
package com.vivo.mobilead.unified.base;

public class AdParams {

    private final String mPositionId;

    private AdParams(String positionId) {
        mPositionId = positionId;
    }

    public String getPositionId() {
        return mPositionId;
    }

    public static class Builder {

        private final String mPositionId;

        public Builder(String positionId) {
            mPositionId = positionId;
        }

        public Builder setRefreshIntervalSeconds(int seconds) {
            return this;
        }

        public AdParams build() {
            return new AdParams(mPositionId);
        }
    }
}
