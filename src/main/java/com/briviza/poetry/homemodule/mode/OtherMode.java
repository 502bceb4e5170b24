package com.briviza.poetry.homemodule.mode;

/**
 * Reply of GetUserRandNum: the user's random power code.
 */
public class OtherMode {

    private String randNum;

    public String getRandNum() {
        return randNum;
    }
}
