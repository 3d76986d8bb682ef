/*
 * Carries the result that CancelClassService relays after a cancel request: a status code and
 * message, an error flag, and an error title and message.
 */
package com.syterel.com.android.migym.ui.schedules.model;

import java.io.Serializable;

public class CancelDetailsModel implements Serializable
{

    /**
     * Every string field starts empty rather than null and stays non-null unless a setter passes
     * null.
     */
    private String statusCode = "";
    private String message = "";

    /**
     * Starts false, so a model that is never marked reads as a success.
     */
    private boolean isErrorResponse = false;

    private String errorMessage = "";
    private String errorTitle = "";

    public String getErrorMessage()
    {
        return errorMessage;
    }

    public String getErrorTitle()
    {
        return errorTitle;
    }

    public String getMessage()
    {
        return message;
    }

    public String getStatusCode()
    {
        return statusCode;
    }

    public boolean isErrorResponse()
    {
        return isErrorResponse;
    }

    public void setErrorMessage(String errorMessage)
    {
        this.errorMessage = errorMessage;
    }

    public void setErrorResponse(boolean errorResponse)
    {
        isErrorResponse = errorResponse;
    }

    public void setErrorTitle(String errorTitle)
    {
        this.errorTitle = errorTitle;
    }

    public void setMessage(String message)
    {
        this.message = message;
    }

    public void setStatusCode(String statusCode)
    {
        this.statusCode = statusCode;
    }
}
