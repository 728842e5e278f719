/*
 * Carries the parameters of a video list request as strings. Most getters return a default when
 * the field is unset or null: an empty string for the filters, "1" for order and page, and "30"
 * for page size.
 */
package com.evvator.chess.bean;

public class ReqVideoBean {

    private String appId;
    private String categoryId;
    private String orderBy;
    private String pageIndex;
    private String pageSize;
    private String searchVal;
    private String userId;
    private String videoType;

    /**
     * Only appId has no default, so it returns null until set.
     */
    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getCategoryId() {
        return categoryId == null ? "" : categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * Falls back to "1" when unset or set to null.
     */
    public String getOrderBy() {
        return orderBy == null ? "1" : orderBy;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public String getPageIndex() {
        return pageIndex == null ? "1" : pageIndex;
    }

    public void setPageIndex(String pageIndex) {
        this.pageIndex = pageIndex;
    }

    /**
     * Falls back to "30", so an unset bean asks for a first page of 30 items.
     */
    public String getPageSize() {
        return pageSize == null ? "30" : pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getSearchVal() {
        return searchVal == null ? "" : searchVal;
    }

    public void setSearchVal(String searchVal) {
        this.searchVal = searchVal;
    }

    public String getVideoType() {
        return videoType == null ? "" : videoType;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }

    public String getUserId() {
        return userId == null ? "" : userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
