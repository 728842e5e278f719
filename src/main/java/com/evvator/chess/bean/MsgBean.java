/*
 * Mutable holder for one row of a news channel. FindItemFragment fills it from one scraped list
 * item, or sets only the title for a banner row.
 */
package com.evvator.chess.bean;

/**
 * One row of a news channel; a row titled "ad" is a banner slot.
 */
public class MsgBean {
    /**
     * Img and path get absolute addresses from jsoup's abs: attributes, or an empty string when
     * the item lacks them; an ad row leaves every field but title null.
     */
    private String img;
    private String title;
    private String time;
    private String txt;
    private String path;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
