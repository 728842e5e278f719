/*
 * Mutable holder for a feedback post. RequsetFeedBack turns it into the JSON body with Gson, so
 * each field name becomes a JSON key and renaming one changes what the server receives.
 */
package com.evvator.chess.dto;

/**
 * Body of a feedback post; Gson writes the fields under these names.
 */
public class ReqFeedBack {
    private String appId;
    private String email;
    private String opinion;
    private String phone;
    private String username;
    /**
     * A field left null is dropped from the JSON, since Gson skips null fields unless told
     * otherwise.
     */
    private String imei;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getOpinion() {
        return opinion;
    }

    public void setOpinion(String opinion) {
        this.opinion = opinion;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }
}
