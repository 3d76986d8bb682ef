/*
 * Holds the application record that StartDeviceSessionTask hands its observers. The fields can
 * only be set here.
 */
package com.syterel.com.android.migym.ui.base.session.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The backend's record of this application, with the Android versions it supports.
 */
public class ApplicationDetails {

    private int id;
    private String name;
    private String type;
    private String status;
    /**
     * An empty list until setAndroid runs. The setter keeps the caller's list itself rather than a
     * copy, so a null argument leaves the field null.
     */
    private List<String> android = new ArrayList<>();

    public void setAndroid(List<String> android) {
        this.android = android;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }
}
