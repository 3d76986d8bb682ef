/*
 * Plain holder for the title, message and code of an API error. Values are set and read through
 * getters and setters, with no checks and no defaults other than null.
 */
package com.syterel.com.android.migym.data.remote.model;

/**
 * Title, message and code of an API error, as shown in the error dialog.
 */
public class ErrorDialogObject {

    private String title;
    private String message;
    private String code;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getTitle() {
        return title;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
