/*
 * Holds the label and the value of one choice of a selectable field, set only through the two
 * setters.
 */
package com.syterel.com.android.migym.data.local.room.pojo;

/**
 * One choice of a selectable schema field.
 */
public class FieldOption {

    private String label;
    private String value;

    public void setLabel(String label) {
        this.label = label;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
