/*
 * Article list item with ID, title, source, a string creation time and a photo. Title, photo and
 * the ad flag also have setters, so callers can change them after the item is built.
 */
package com.orange.rich.data.general;

public class ArticlesInfoBean {

    private String id;
    private String title;
    private String sourceName;
    private String createTime;
    private String photo;
    private boolean ad;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public boolean isAd() {
        return ad;
    }

    public void setAd(boolean ad) {
        this.ad = ad;
    }
}
