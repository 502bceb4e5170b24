package com.briviza.poetry.mymodule.mode;

/**
 * Reply of the image-recognition OAuth token endpoint (not wrapped in BasicResponse).
 */
public class BDTokenInfo {

    private String access_token;

    public String getAccess_token() {
        return access_token;
    }
}
