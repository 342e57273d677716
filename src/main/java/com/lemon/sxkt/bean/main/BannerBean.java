/*
 * Holds one banner entry as a Serializable bean: article id, title, intro, creator, picture, link,
 * platform type, hit count, type id, and the status and top flags. Each is read and written
 * through plain accessors, with no checks and no derived values. Unlike the course beans, no field
 * here carries a serialized-name annotation.
 */
package com.lemon.sxkt.bean.main;

import java.io.Serializable;

public class BannerBean implements Serializable {

    /**
     * Stored as a long, but setArticleId accepts only an int, so values set through the setter are
     * limited to the int range and are widened on assignment.
     */
    private long articleId;
    private String title;
    private String intro;
    private String createTime;
    private String creator;
    private String picture;
    private boolean status;
    private int hits;
    private int typeId;
    /**
     * Read through isTop() and written through setTop(boolean), not through accessors named after
     * the field.
     */
    private boolean isTop;
    private String link;
    private String platformType;


    public long getArticleId() {
        return articleId;
    }

    public String getTitle() {
        return title;
    }

    public String getIntro() {
        return intro;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreator() {
        return creator;
    }

    public String getPicture() {
        return picture;
    }

    public boolean isStatus() {
        return status;
    }

    public int getHits() {
        return hits;
    }

    public int getTypeId() {
        return typeId;
    }

    public boolean isTop() {
        return isTop;
    }

    public String getLink() {
        return link;
    }

    public String getPlatformType() {
        return platformType;
    }

    public void setArticleId(int articleId) {
        this.articleId = articleId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setHits(int hits) {
        this.hits = hits;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    /**
     * Assigns the field without this. because the parameter is named top, not isTop.
     */
    public void setTop(boolean top) {
        isTop = top;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setPlatformType(String platformType) {
        this.platformType = platformType;
    }

}
