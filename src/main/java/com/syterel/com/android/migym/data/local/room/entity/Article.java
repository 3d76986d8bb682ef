/*
 * Holds one article's id, gym id, title, content and start date as a plain object. The class
 * declares setters but no getters, so nothing here reads the values back.
 */
package com.syterel.com.android.migym.data.local.room.entity;

/**
 * A news and info page.
 */
public class Article {

    private int id;
    private String gymId;
    private String title;
    private String content;
    /**
     * startDate is kept as a String; nothing here parses it or checks its format.
     */
    private String startDate;

    public void setId(int id) {
        this.id = id;
    }

    public void setGymId(String gymId) {
        this.gymId = gymId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
}
