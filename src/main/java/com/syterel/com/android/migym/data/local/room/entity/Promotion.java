/*
 * Plain data holder for one promotion: its text, start and end values, link and target strings, an
 * optional share image, the gym it belongs to and a social share link. Every field is set and read
 * only through its matching setter and getter, and nothing checks or changes a value on the way in
 * or out. TABLE_NAME holds the table name string for promotion records.
 */
package com.syterel.com.android.migym.data.local.room.entity;

import android.graphics.Bitmap;

/**
 * Class containing Promotion details
 *
 */
public class Promotion {

    public static final String TABLE_NAME = "promotion";

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    private int id;

    private String text;
    /**
     * Start and end are raw long values with no range check, so nothing here ensures the start
     * comes before the end.
     */
    private long startDate;
    private long endDate;
    private String url;
    private String target;
    /**
     * Holds a decoded Android Bitmap in memory alongside the plain text fields, not a path or URL
     * to the image.
     */
    private Bitmap promoShareImage;
    private String gymId;
    private String socialShareUrl;

    // Getter Methods

    public long getEndDate() {
        return endDate;
    }

    public String getGymId() {
        return gymId;
    }

    public Bitmap getPromoShareImage() {
        return promoShareImage;
    }

    public String getSocialShareUrl() {
        return socialShareUrl;
    }

    public long getStartDate() {
        return startDate;
    }

    public String getTarget() {
        return target;
    }

    public String getText() {
        return text;
    }

    public String getUrl() {
        return url;
    }

// Setter Methods

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public void setGymId(String gymId) {
        this.gymId = gymId;
    }

    public void setPromoShareImage(Bitmap promoShareImage) {
        this.promoShareImage = promoShareImage;
    }

    public void setSocialShareUrl(String socialShareUrl) {
        this.socialShareUrl = socialShareUrl;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
