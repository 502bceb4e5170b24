package com.briviza.poetry.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The request signature (net.BasicInterceptor) is the first 8 upper-case characters of this digest. */
public class MD5UtilsTest {

    @Test
    public void strToMd5By32GivesLowerCaseHexWithPaddedBytes() {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", MD5Utils.strToMd5By32("abc"));
        // the digest of "" has bytes below 0x10 (0x04, 0x0b), which must stay two digits
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", MD5Utils.strToMd5By32(""));
    }
}
