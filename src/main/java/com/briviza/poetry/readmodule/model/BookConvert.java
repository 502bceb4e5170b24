/*
 * Declares two string getters that every implementing book type must supply.
 */
package com.briviza.poetry.readmodule.model;

/**
 * 书籍数据转换协议
 */
public interface BookConvert {
    String getTypeName();
    String getNetName();
}
