// Stand-in for the ad and sign-in SDK's ad error.
package com.hn.union.ad.sdk.platform;

public class HNAdError {

    private final int code;
    private final String message;

    public HNAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "code=" + code + ", message=" + message;
    }
}
