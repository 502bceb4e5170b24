package com.briviza.poetry.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class ShellUtilsTest {

    /** Output larger than a pipe holds, on both streams, is read in full and the call returns. */
    @Test(timeout = 60000)
    public void aCommandWithMoreOutputThanAPipeHoldsEnds() {
        ShellUtils.CommandResult result = ShellUtils.execCmd("yes | head -n 100000; yes | head -n 100000 >&2", false);
        assertEquals(0, result.result);
        assertEquals(100000, result.successMsg.length());
        assertEquals(100000, result.errorMsg.length());
        assertNull(ShellUtils.execCmd("yes | head -n 100000", false, false).successMsg);
    }
}
