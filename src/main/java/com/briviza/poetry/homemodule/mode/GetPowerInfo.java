package com.briviza.poetry.homemodule.mode;

/**
 * Reply of DoIncHp: the HP gained and the seconds until the next HP; type is set on the client to
 * tell the kind of increase (2 restarts the countdown).
 */
public class GetPowerInfo {

    private int num;
    private int countdown_time;
    private int type;

    public int getNum() {
        return num;
    }

    public int getCountdown_time() {
        return countdown_time;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
