/*
 * Sends HTTP requests to the backend and routes the replies. request resolves the URL and auth
 * token on the calling thread. A cached thread pool then runs send and checks the body for an
 * error. The main-thread handler runs deliver, which may show or act on the error before the
 * listener receives the text, which it always does. Method codes are strings used as indexes into
 * METHOD_NAMES. The only state shared across calls is the static executor and handler.
 */
package com.syterel.com.android.migym.data.remote.network;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.syterel.com.android.migym.data.local.business.GymConfig;
import com.syterel.com.android.migym.data.local.preference.Preferences;
import com.syterel.com.android.migym.data.remote.util.ApiErrorUtil;
import com.syterel.com.android.migym.data.remote.util.AutoRecoveryModeUtil;
import com.syterel.com.android.migym.data.remote.util.InactiveChainOrGymUtil;
import com.syterel.com.android.migym.util.BaseUtil;
import com.syterel.com.android.migym.util.app.json.JsonUtil;
import com.syterel.com.android.migym.util.app.other.AuthTokenHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends the app's requests to the backend on a background thread and hands the reply back on the
 * main thread. The base URL is the production or QA one of the config file, as the development
 * setting selects. An error reply reaches the listener as the failure JSON of
 * {@link ApiErrorUtil#retrieveAPIErrorResponse}, after the error has been shown.
 */
public class ApiClient extends BaseUtil {

    /**
     * Request methods, numbered as the auto-recovery check expects: GET ("0") is never retried.
     */
    public static final String GET = "0";
    public static final String POST = "1";
    public static final String PUT = "2";
    public static final String DELETE = "3";

    /**
     * Indexed by the numeric method code, so this order must match GET, POST, PUT and DELETE
     * above; for example POST is "1" and picks "POST". A code outside 0 to 3 throws a runtime
     * exception inside send that the IOException catch does not take, so the listener is never
     * called.
     */
    private static final String[] METHOD_NAMES = {"GET", "POST", "PUT", "DELETE"};
    private static final String HEADER_AUTH_TOKEN = "Authorization";
    /**
     * Used for both the connect and the read timeout; going over either one raises an IOException,
     * which request turns into the network error reply.
     */
    private static final int TIMEOUT_MILLIS = 15000;
    /**
     * The cached pool creates threads as needed and reuses idle ones, so concurrent requests run
     * in parallel and their replies arrive in no fixed order.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    /**
     * Bound to the main looper, so deliver and every listener run on the UI thread.
     */
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    /**
     * Receives the raw success body, or the failure JSON.
     */
    public interface ResponseListener {
        void onResponse(String response);
    }

    private ApiClient() {
    }

    /**
     * The URL the path is resolved against.
     */
    public static String getBaseUrl(Context context) {
        GymConfig gymConfig = GymConfig.getInstance();
        return Preferences.isCurrentDevelopmentSettingsInQA(context) ? gymConfig.getQABaseURL() : gymConfig.getProductionBaseURL();
    }

    /**
     * @param path       relative to the base URL, query included
     * @param body       sent as JSON; null sends none
     * @param showErrors whether an error reply is shown in an alert
     */
    public static void request(Context context, String method, String path, JSONObject body, boolean showErrors,
                               ResponseListener listener) {
        // The application context serves the preference lookups, while the caller's context is
        // kept for deliver, which needs an Activity to show errors.
        Context appContext = context.getApplicationContext();
        String url = getBaseUrl(appContext) + path;
        // The token is read once, before the task is queued, so a token change while the request
        // waits does not affect it.
        String authToken = AuthTokenHelper.getAuthToken(appContext, Preferences.getSelectedGymIDFromPreference(appContext));
        EXECUTOR.execute(() -> {
            String response;
            try {
                response = send(method, url, body, authToken);
            } catch (IOException e) {
                recordException(e);
                // A failed connection becomes an error-shaped body, so it goes through the same
                // error check below as a server error and reaches the listener as failure JSON.
                response = "{\"error\":{\"code\":\"mg_network_error\",\"message\":{\"en\":\"The server could not be reached.\"}}}";
            }
            // The reply is read here, off the main thread; an error body becomes the failure JSON.
            String result = response;
            JSONObject errorRoot = null;
            try {
                // When parsing throws a JSONException, the exception is recorded and the raw body
                // is passed on unchanged, with no error handling.
                JSONObject root = JsonUtil.getNewJsonObject(response);
                if (ApiErrorUtil.isResponseContainsError(root)) {
                    errorRoot = root;
                    result = ApiErrorUtil.retrieveAPIErrorResponse(JsonUtil.getJsonObjectFromObject(root, ApiErrorUtil.API_ERROR));
                }
            } catch (JSONException e) {
                recordException(e);
            }
            // Copied into effectively final locals because the lambda posted below can capture
            // only such variables.
            String reply = result;
            JSONObject error = errorRoot;
            MAIN_HANDLER.post(() -> deliver(context, method, error, reply, showErrors, listener));
        });
    }

    private static String send(String method, String url, JSONObject body, String authToken) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            connection.setRequestMethod(METHOD_NAMES[Integer.parseInt(method)]);
            connection.setRequestProperty("Accept", "application/json");
            if (!authToken.isEmpty()) {
                connection.setRequestProperty(HEADER_AUTH_TOKEN, authToken);
            }
            // The body is written as UTF-8 before getResponseCode is called, since that call sends
            // the request and ends the chance to write output.
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            // Status codes of 400 and above are read from the error stream, because getInputStream
            // would throw for them; this way the server's error body reaches the error check.
            InputStream in = connection.getResponseCode() >= 400 ? connection.getErrorStream() : connection.getInputStream();
            // getErrorStream can return null when there is no body; the empty string returned then
            // goes through the same parsing as any other reply.
            if (in == null) {
                return "";
            }
            try (InputStream stream = in) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                // Reads in 4096-byte chunks until end of stream and decodes only once all bytes
                // are collected, so a multi-byte UTF-8 character split across two chunks still
                // decodes correctly.
                for (int read; (read = stream.read(buffer)) != -1; ) {
                    bytes.write(buffer, 0, read);
                }
                return bytes.toString(StandardCharsets.UTF_8.name());
            }
        } finally {
            connection.disconnect();
        }
    }

    private static void deliver(Context context, String method, JSONObject errorRoot, String response, boolean showErrors,
                                ResponseListener listener) {
        // Errors are shown on a screen that is still open.
        if (errorRoot != null && context instanceof Activity && !((Activity) context).isFinishing()) {
            try {
                handleError(context, method, errorRoot, response, showErrors);
            } catch (JSONException e) {
                recordException(e);
            }
        }
        // Runs on every path, after any error handling, so the listener may run while an alert
        // from handleError is on screen.
        listener.onResponse(response);
    }

    /**
     * An unknown chain or gym gets the inactive alert once; an auth error starts the silent
     * re-login when credentials are kept for the selected gym; other errors are shown when asked.
     */
    private static void handleError(Context context, String method, JSONObject root, String failure, boolean showErrors)
            throws JSONException {
        // Gathers only the nested error code and the top-level status_code, the two values the
        // recovery check receives together with the method code.
        JSONObject recoveryObject = new JSONObject()
                .put(ApiErrorUtil.API_ERROR_CODE, JsonUtil.getStringFromJson(JsonUtil.getJsonObjectFromObject(root, ApiErrorUtil.API_ERROR), ApiErrorUtil.API_ERROR_CODE))
                .put("status_code", JsonUtil.getStringFromJson(root, "status_code"));
        String gymId = Preferences.getSelectedGymIDFromPreference(context);
        String userName = Preferences.getEZFacilityUserName(context, gymId);
        boolean isAutoRecoveryAvailable = userName != null && !userName.isEmpty();
        // At most one branch acts, in order of precedence: an inactive chain or gym comes before
        // recovery, and recovery comes before showing the error.
        if (InactiveChainOrGymUtil.isGymOrChainInactive(root)) {
            if (InactiveChainOrGymUtil.isChainOrGymActive()) {
                boolean isChain = InactiveChainOrGymUtil.isChainInactive(root.toString());
                InactiveChainOrGymUtil.showInactiveChainOrGymAlert(context, InactiveChainOrGymUtil.getInactiveAlertMessage(context, isChain), isChain);
            }
        } else if (AutoRecoveryModeUtil.shouldProcessAutoRecovery(isAutoRecoveryAvailable, recoveryObject, method, true)) {
            AutoRecoveryModeUtil.triggerAutoRecoveryMode(context);
        } else if (showErrors) {
            // The alert text comes from the failure JSON rather than the raw error object, so it
            // shows the message that ApiErrorUtil extracted.
            ApiErrorUtil.showAPIErrorMessage(context, ApiErrorUtil.getErrorMessage(failure), true, false);
        }
    }
}
