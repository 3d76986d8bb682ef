/*
 * Static parsers for article data: one pulls numeric page ids out of a query-style string, the
 * other builds Article objects from a JSON response. The two methods do not call each other. Both
 * return a new list that is never null, which stays empty on null, empty or failed input. JSON
 * errors go to the inherited recordException and are not thrown.
 */
package com.syterel.com.android.migym.data.local.room.helper;

import com.syterel.com.android.migym.data.local.room.entity.Article;
import com.syterel.com.android.migym.util.BaseUtil;
import com.syterel.com.android.migym.util.app.json.JsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helper class to process the Article details
 *
 */

public class ArticleHelper extends BaseUtil {

    private ArticleHelper() {
        throw new IllegalStateException("ArticleHelper Utility class");
    }

    private static final String API_ID = "id";
    private static final String API_PAGES = "pages";
    private static final String API_TITLE = "title";
    private static final String API_CONTENT = "content";
    private static final String API_START_DATE = "start_date";
    private static final String API_GYM_ID = "gym_id";

    /**
     * Method to get the ID list from string URL
     *
     * @param url URL string
     * @return Parsed list of ID
     */
    public static List<Integer> getArticleIDListFromString(String url) {
        // Traced example: "page_id=12&page_id=34" loses its ampersands to become
        // "page_id=12page_id=34", then splits into "", "12" and "34", giving the list [12, 34].
        List<Integer> integers = new ArrayList<>();
        if (url != null && !url.isEmpty()) {
            String[] pageIds = url.replace("&", "").split("page_id=");
            for (String pageId : pageIds) {
                // The split leaves an empty first piece before the leading "page_id=", and this
                // check drops it.
                if (!pageId.isEmpty()) {
                    // Each remaining piece must be a whole number, because Integer.parseInt throws
                    // NumberFormatException for text such as "12x".
                    integers.add(Integer.parseInt(pageId));
                }
            }
        }
        return integers;
    }

    /**
     * Method to get the Articles provided the Response Json string
     *
     * @param jsonResponse Json Response String
     * @return Parsed list of details
     */
    public static List<Article> getArticleListFromJson(String jsonResponse) {
        List<Article> articles = new ArrayList<>();
        try {
            JSONObject articleObject = JsonUtil.getNewJsonObject(jsonResponse);
            // The literal "API_RESPONSE_FAILED" key, or a missing or empty pages array, leaves the
            // returned list empty.
            if (!JsonUtil.doesJsonKeyExist(articleObject, "API_RESPONSE_FAILED")) {
                if (JsonUtil.doesJsonKeyExist(articleObject, API_PAGES)) {
                    JSONArray pagesArray = JsonUtil.getJsonArrayFromObject(articleObject, API_PAGES);
                    if (pagesArray != null && pagesArray.length() > 0) {
                        for (int i = 0; i < pagesArray.length(); i++) {
                            JSONObject pageObject = JsonUtil.getJsonObjectFromArray(pagesArray, i);
                            Article article = new Article();
                            article.setTitle(JsonUtil.getStringFromJson(pageObject, API_TITLE));
                            article.setContent(JsonUtil.getStringFromJson(pageObject, API_CONTENT));
                            article.setStartDate(JsonUtil.getStringFromJson(pageObject, API_START_DATE));
                            article.setGymId(JsonUtil.getStringFromJson(pageObject, API_GYM_ID));
                            // Each Article gets its title, content, start date and gym id as
                            // strings, and its id as an int.
                            article.setId(JsonUtil.getIntFromJson(pageObject, API_ID));
                            articles.add(article);
                        }
                    }
                }
            }
        } catch (JSONException jsonException) {
            // Articles added before the failing page stay in the list, so an error partway through
            // returns only the pages parsed so far.
            recordException(jsonException);
        }
        return articles;
    }

}
