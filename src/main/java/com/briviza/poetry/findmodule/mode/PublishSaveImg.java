package com.briviza.poetry.findmodule.mode;

/**
 * One picture of the saved publish draft; read back from the Gson form of a java.io.File
 * ({"path": "..."}).
 */
public class PublishSaveImg {

    private String path;

    public String getPath() {
        return path;
    }
}
