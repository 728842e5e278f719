/*
 * Mutable holder for one chess news item, set field by field through its setters.
 */
package com.evvator.chess.bean;

/**
 * One item of the chess news list; path is the article's full address.
 */
public class NewsBean {
    private String img;
    private String path;
    private String time;
    private String title;
    /**
     * Views is kept as text like every other field, so a count arrives exactly as the source wrote
     * it and any arithmetic needs parsing first.
     */
    private String views;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getViews() {
        return views;
    }

    public void setViews(String views) {
        this.views = views;
    }
}
