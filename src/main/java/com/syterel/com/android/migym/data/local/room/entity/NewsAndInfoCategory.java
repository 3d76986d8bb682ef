/*
 * Data holder with setters only and no getters in this class. One type covers both categories and
 * pages, which the category flag tells apart.
 */
package com.syterel.com.android.migym.data.local.room.entity;

/**
 * A news and info category (category true) or page (category false); categoryId is the parent
 * category.
 */
public class NewsAndInfoCategory {

    private int id;
    private int categoryId;
    private String gymId;
    private String name;
    private boolean category;
    private String content;
    /**
     * Kept as the raw string it was set with; no parsing or format check happens here.
     */
    private String startDate;

    public void setId(int id) {
        this.id = id;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setGymId(String gymId) {
        this.gymId = gymId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCategory(boolean category) {
        this.category = category;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
}
