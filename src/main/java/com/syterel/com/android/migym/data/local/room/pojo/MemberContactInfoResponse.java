/*
 * Result holder for a contact info call: success, an error title and message, and whether the
 * schema should be fetched again. Each is set through its own setter, and there are no getters in
 * this class.
 */
package com.syterel.com.android.migym.data.local.room.pojo;

/**
 * The outcome of a member contact info call, as shown to the user.
 */
public class MemberContactInfoResponse {

    private boolean success;
    private String errorTitle;
    private String errorMessage;
    private boolean shouldRefreshContactInfoSchema;

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setErrorTitle(String errorTitle) {
        this.errorTitle = errorTitle;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setShouldRefreshContactInfoSchema(boolean shouldRefreshContactInfoSchema) {
        this.shouldRefreshContactInfoSchema = shouldRefreshContactInfoSchema;
    }
}
