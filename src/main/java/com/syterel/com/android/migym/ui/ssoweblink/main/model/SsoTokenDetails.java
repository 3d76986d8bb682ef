/*
 * Holder that SingleSignOnHelper fills from the token reply. Callers read only the success flag
 * and the token; the code, the error fields and the expiry are stored without getters here.
 */
package com.syterel.com.android.migym.ui.ssoweblink.main.model;

/**
 * The single-sign-on web-link token, or the error that came instead.
 */
public class SsoTokenDetails {

    private String code;
    /**
     * Defaults to false, so a details object that was never marked successful opens no link.
     */
    private boolean success;
    private String errorMessage;
    private String errorTitle;
    private String token;
    private String expired;

    public void setCode(String code) {
        this.code = code;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setErrorTitle(String errorTitle) {
        this.errorTitle = errorTitle;
    }

    public void setExpired(String expired) {
        this.expired = expired;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getToken() {
        return token;
    }
}
