// Stand-in for Audience Network's AdError.
package com.facebook.ads;

public class AdError {
    public int code;
    public String message;

    public String getErrorMessage() {
        return message;
    }

    public int getErrorCode() {
        return code;
    }
}
