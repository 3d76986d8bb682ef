/*
 * Plain mutable holder for one home screen image. Each setter stores its value as given and each
 * getter returns it unchanged, with no range checks. Nothing here makes sure that validFrom comes
 * before validTo or that width and height are positive; any such check belongs to the code that
 * reads these values.
 */
package com.syterel.com.android.migym.data.local.room.entity;

/**
 * A home screen image, stored in the home_screen_image table. validFrom and validTo are epoch
 * milliseconds, 0 meaning an open bound.
 */
public class HomeScreenImage {

    private int id;
    private String gymId;
    private String chainId;
    /**
     * Both bounds are primitive longs, so a new object starts with 0 in each, which per the class
     * comment is an open window until a setter changes it.
     */
    private long validTo;
    private long validFrom;
    private int width;
    private int height;
    private String url;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGymId() {
        return gymId;
    }

    public void setGymId(String gymId) {
        this.gymId = gymId;
    }

    public String getChainId() {
        return chainId;
    }

    public void setChainId(String chainId) {
        this.chainId = chainId;
    }

    public long getValidTo() {
        return validTo;
    }

    public void setValidTo(long validTo) {
        this.validTo = validTo;
    }

    public long getValidFrom() {
        return validFrom;
    }

    public void setValidFrom(long validFrom) {
        this.validFrom = validFrom;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
