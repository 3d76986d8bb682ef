/*
 * Holds the reply to a login request and converts it to and from JSON with Gson. The reply
 * consists of a status code and message, an error title and message, an error flag and the user's
 * auth token. create builds an instance from a JSON string, and serialize writes the current
 * fields back out under the same field names.
 */
package com.syterel.com.android.migym.ui.schedules.model;

import com.google.gson.Gson;

import java.io.Serializable;

public class LoginModel implements Serializable
{

    /**
     * A fixed value stops the JVM from computing one from the class structure, so serialized
     * instances stay readable after compatible changes.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Gson matches JSON keys to fields by their exact names. The class has a default constructor,
     * which Gson calls, so isErrorResponse stays false when the JSON lacks that key. Malformed
     * JSON throws JsonSyntaxException.
     */
    public static LoginModel create(String jsonModelString)
    {
        return new Gson().fromJson(jsonModelString, LoginModel.class);
    }

    private String statusCode;
    private String statusMessage;
    private String errorMessage;
    private String errorTitle;
    private String userAuthToken;
    private boolean isErrorResponse = false;

    public static long getSerialVersionUID()
    {
        return serialVersionUID;
    }

    public String getErrorMessage()
    {
        return errorMessage;
    }

    public String getErrorTitle()
    {
        return errorTitle;
    }

    public String getStatusCode()
    {
        return statusCode;
    }

    public String getStatusMessage()
    {
        return statusMessage;
    }

    public String getUserAuthToken()
    {
        return userAuthToken;
    }

    public boolean isErrorResponse()
    {
        return isErrorResponse;
    }

    /**
     * Gson skips static fields, so serialVersionUID is not written, and by default it leaves out
     * fields that are null.
     */
    public String serialize()
    {
        return new Gson().toJson(this);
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

    public void setStatusCode(String statusCode)
    {
        this.statusCode = statusCode;
    }

    public void setStatusMessage(String statusMessage)
    {
        this.statusMessage = statusMessage;
    }

    public void setUserAuthToken(String userAuthToken)
    {
        this.userAuthToken = userAuthToken;
    }
}
