/*
 * Converts API error responses into one shared form and shows them to the user.
 * retrieveAPIErrorResponse rewrites a raw error object into a JSON string with the
 * API_RESPONSE_FAILED marker, status fields and error_* keys. getErrorMessage reads those error_*
 * keys back into an ErrorDialogObject, starting from defaults. showAPIErrorMessage then displays
 * it as an alert or a toast. Code "404" is sent to a separate activity instead, guarded by a flag
 * held in GymConstants. isResponseContainsError decides whether a response should take this path.
 */
package com.syterel.com.android.migym.data.remote.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.syterel.com.android.migym.data.remote.model.ErrorDialogObject;
import com.syterel.com.android.migym.ui.base.activities.Error404AlertActivity;
import com.syterel.com.android.migym.util.BaseUtil;
import com.syterel.com.android.migym.util.app.constants.GymConstants;
import com.syterel.com.android.migym.util.app.json.JsonUtil;
import com.syterel.com.android.migym.util.views.alertdialog.AlertDialogController;
import com.syterel.com.android.migym.util.views.toast.ToastController;
import com.syterel.com.migym.memberme.R;

import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiErrorUtil extends BaseUtil {

    public static final String API_ERROR = "error";
    public static final String API_ERROR_CODE = "code";
    private static final String DEFAULT_ERROR_CODE = "0";
    private static final String DEFAULT_ERROR_TITLE = "Whoops";
    private static final String DEFAULT_ERROR_MESSAGE = "Error";
    /**
     * Keys of the rewritten error JSON; getErrorMessage reads back the same keys that
     * retrieveAPIErrorResponse writes.
     */
    public static final String ERROR_TITLE = "error_title";
    public static final String ERROR_MESSAGE = "error_message";
    public static final String ERROR_CODE = "error_code";
    private static final String API_MESSAGE = "message";
    private static final String API_LOCALE_EN = "en";

    private ApiErrorUtil() {
    }

    /**
     * The context must be an Activity here, because it is cast so that the calling screen can be
     * finished after the 404 screen starts.
     */
    private static void createOkAlert(Context context, ErrorDialogObject errorDialogObject) {
        if (errorDialogObject.getCode().equals("404")) {
            // The flag is set before the activity starts, so further 404 errors are dropped while
            // it is set instead of stacking more screens.
            if (!GymConstants.isIs404ErrorActivityShowing()) {
                GymConstants.setIs404ErrorActivityShowing(true);
                Intent intent = new Intent(context, Error404AlertActivity.class);
                intent.putExtra("message", errorDialogObject.getMessage());
                intent.putExtra("title", errorDialogObject.getTitle());
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
                ((Activity) context).finish();
            }
        } else {
            // Any code other than "404" gets a plain dialog with a single OK button.
            new AlertDialogController.Builder(context,
                    errorDialogObject.getTitle(),
                    errorDialogObject.getMessage(),
                    context.getResources().getString(R.string.ok)).build().show();
        }
    }

    /**
     * Method used to get Title, Message and Error code from API Error String
     *
     * @param apiError String API Error response
     * @return ErrorDialogObject Error Dialog object
     */
    public static ErrorDialogObject getErrorMessage(String apiError) {
        // Defaults are set first, so a string that fails to parse still yields title "Whoops",
        // message "Error" and code "0". Each key is also read with the same default as its
        // fallback.
        ErrorDialogObject errorDialogObject = new ErrorDialogObject();
        errorDialogObject.setTitle(DEFAULT_ERROR_TITLE);
        errorDialogObject.setMessage(DEFAULT_ERROR_MESSAGE);
        errorDialogObject.setCode(DEFAULT_ERROR_CODE);
        try {
            JSONObject jsonObject = JsonUtil.getNewJsonObject(apiError);
            errorDialogObject.setTitle(JsonUtil.getStringFromJson(jsonObject, ERROR_TITLE, DEFAULT_ERROR_TITLE));
            errorDialogObject.setMessage(JsonUtil.getStringFromJson(jsonObject, ERROR_MESSAGE, DEFAULT_ERROR_MESSAGE));
            errorDialogObject.setCode(JsonUtil.getStringFromJson(jsonObject, ERROR_CODE, DEFAULT_ERROR_CODE));
        } catch (JSONException e) {
            recordException(e);
        }
        return errorDialogObject;
    }

    /**
     * Method used to check if response contains error object
     *
     * @param responseObject JsonObject need to be check
     * @return Boolean
     */
    public static boolean isResponseContainsError(JSONObject responseObject) {
        // Needs both an "error" key and a status code other than "402", compared ignoring case.
        // For example, {"error":{},"status_code":"402"} returns false, while {"error":{}} returns
        // true.
        String statusCode = JsonUtil.getStringFromJson(responseObject, "status_code");
        return JsonUtil.doesJsonKeyExist(responseObject, API_ERROR) && !statusCode.equalsIgnoreCase("402");
    }

    /**
     * Method used to retrieve API error response
     *
     * @param responseObject JsonObject need to be parsed
     * @return string
     */
    public static String retrieveAPIErrorResponse(JSONObject responseObject) {
        // The message is looked up by the device language, for example "fr". If that lookup is
        // empty it falls back to "en", then to "Error". The title comes from apiErrorTitleMap by
        // error code, or from the "mg_forbidden_request" entry when the code is unknown.
        String currentLang = Locale.getDefault().getLanguage();
        JSONObject errorResponseObject = new JSONObject();
        try {
            String code = JsonUtil.getStringFromJson(responseObject, API_ERROR_CODE);
            JSONObject messages = JsonUtil.getNewJsonObject(responseObject, API_MESSAGE);
            String errorMessage = JsonUtil.getStringFromJson(messages, currentLang);
            if (errorMessage.isEmpty()) {
                errorMessage = JsonUtil.getStringFromJson(messages, API_LOCALE_EN, DEFAULT_ERROR_MESSAGE);
            }
            Map<String, String> apiErrorTitleMap = ApiErrorMessageUtil.apiErrorTitleMap;
            String errorTitle = apiErrorTitleMap.get(code);
            if (errorTitle == null) {
                errorTitle = apiErrorTitleMap.get("mg_forbidden_request");
            }
            // Message text goes under both status_message and error_message, so status readers and
            // getErrorMessage see the same text.
            errorResponseObject.put("API_RESPONSE_FAILED", true);
            errorResponseObject.put("status_code", "FAILURE");
            errorResponseObject.put(ERROR_CODE, code);
            errorResponseObject.put("status_message", errorMessage);
            errorResponseObject.put(ERROR_MESSAGE, errorMessage);
            errorResponseObject.put(ERROR_TITLE, errorTitle);
        } catch (JSONException e) {
            // After a failure, the keys added so far are still returned, which may be just "{}".
            recordException(e);
        }
        return errorResponseObject.toString();
    }

    /**
     * isAlert takes precedence over isToast; when both are false, nothing is shown.
     */
    public static void showAPIErrorMessage(Context context, ErrorDialogObject errorDialogObject, boolean isAlert, boolean isToast) {
        if (isAlert) {
            createOkAlert(context, errorDialogObject);
        } else if (isToast) {
            ToastController.showToast(context, errorDialogObject.getMessage());
        }
    }
}
