package com.briviza.poetry.findmodule.mode;

/**
 * Reply of getOriginalDetail: one original poem, with the fields of a list row.
 */
public class FindDetailInfo {

    private OriginaDetailBean originaDetail;

    public OriginaDetailBean getOriginaDetail() {
        return originaDetail;
    }

    /** The detail of an original: the same fields as FindHomeInfo.OriginaLlistBean. */
    public static class OriginaDetailBean extends FindHomeInfo.OriginaLlistBean {
    }
}
