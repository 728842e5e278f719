package com.evvator.chess.bean;

/**
 * Answer of the news list request: code 1 means data holds the items' HTML markup.
 */
public class ChessBean {
    private int code;
    private String data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
