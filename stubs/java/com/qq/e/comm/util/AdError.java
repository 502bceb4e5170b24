package com.qq.e.comm.util;

/**
 * Stand-in for the GDT ad SDK: why a load found no ad. Every load of this stand-in is filled, so
 * none is ever made; the type is here for the listeners' onNoAD.
 */
public class AdError {

    private AdError() {
    }
}
