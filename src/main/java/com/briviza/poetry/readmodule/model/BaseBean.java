package com.briviza.poetry.readmodule.model;

/**
 * Description :  JavaBean 基类
 */
public class BaseBean {

    /**
     * Defaults to false until set; every package subclass inherits this flag.
     */
    public boolean ok;
}
