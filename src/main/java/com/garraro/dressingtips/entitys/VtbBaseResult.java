package com.garraro.dressingtips.entitys;

/**
 * The server's wrapper: code 10000 means success and data holds the payload.
 */
public class VtbBaseResult {
    private int code;
    private String msg;
    private Object data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }
}
