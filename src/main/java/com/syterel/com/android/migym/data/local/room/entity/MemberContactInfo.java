/*
 * Carries a member's contact field values together with the outcome of the call that produced
 * them. The token and field list are the stored part; the status and error members are filled
 * through setters and read back through isError, getErrorTitle and getErrorMessage.
 * shouldRefreshContactInfoSchema has no setter in this class, so code here never changes it from
 * its default of false.
 */
package com.syterel.com.android.migym.data.local.room.entity;

import com.syterel.com.android.migym.data.local.room.pojo.Field;
import java.util.List;

/**
 * The member contact info stored in the member_contact_info table (token and fields only); the
 * status and error members carry the API result and are not stored.
 */
public class MemberContactInfo {

    private String encryptedAuthToken;
    /**
     * The list is held by reference: setFields keeps the caller's list and getFields returns that
     * same object, so a change made through either one shows in both.
     */
    private List<Field> fields;
    private String statusCode;
    private boolean error;
    private String errorCode;
    private String errorMessage;
    private String errorTitle;
    private boolean shouldRefreshContactInfoSchema;

    public String getEncryptedAuthToken() {
        return encryptedAuthToken;
    }

    public void setEncryptedAuthToken(String encryptedAuthToken) {
        this.encryptedAuthToken = encryptedAuthToken;
    }

    public List<Field> getFields() {
        return fields;
    }

    public void setFields(List<Field> fields) {
        this.fields = fields;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorTitle() {
        return errorTitle;
    }

    public void setErrorTitle(String errorTitle) {
        this.errorTitle = errorTitle;
    }

    public boolean shouldRefreshContactInfoSchema() {
        return shouldRefreshContactInfoSchema;
    }
}
