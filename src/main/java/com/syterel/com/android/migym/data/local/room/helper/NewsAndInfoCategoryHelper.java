/*
 * Turns a news-and-info response into one flat list of NewsAndInfoCategory entries. Categories and
 * pages share the entity and are told apart by the category flag. getNewsAndInfoCategoryList
 * returns an empty list when the response carries the failure key. Otherwise it fills the list
 * from the categories array if that key is present, and from the pages array only when categories
 * are absent. Each add method appends to the caller's list in array order. A JSONException is
 * recorded through the inherited recordException, and the list built so far is returned.
 */
package com.syterel.com.android.migym.data.local.room.helper;

import com.syterel.com.android.migym.data.local.room.entity.NewsAndInfoCategory;
import com.syterel.com.android.migym.util.BaseUtil;
import com.syterel.com.android.migym.util.app.json.JsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class is used as a Helper for NewsAndInfoCategory entity
 */
public class NewsAndInfoCategoryHelper extends BaseUtil {

    private static final String API_CATEGORIES = "categories";
    private static final String API_CATEGORY_ID = "category_id";
    private static final String API_ID = "id";
    private static final String API_CONTENT = "content";
    private static final String API_NAME = "name";
    private static final String API_PAGES = "pages";
    private static final String API_PARENT_ID = "parent_id";
    private static final String API_TITLE = "title";
    private static final String API_GYM_ID = "gym_id";
    private static final String API_START_DATE = "start_date";

    /**
     * Package-private and empty, unlike the throwing constructors of the sibling helpers, so code
     * in this package can still create an instance.
     */
    NewsAndInfoCategoryHelper() {

    }

    /**
     * This method will filter out list of categories from json
     * and add to existing newsAndInfoCategoryEntityList
     *
     * @param rootObject                 node object
     * @param newsAndInfoCategoryEntries current list
     */
    private static void addCategoriesToList(JSONObject rootObject, List<NewsAndInfoCategory> newsAndInfoCategoryEntries,
                                            String key) {
        JSONArray categoryArray = JsonUtil.getJsonArrayFromObject(rootObject, key);
        // A missing or empty array adds nothing and leaves the caller's list unchanged.
        if (null != categoryArray && 0 < categoryArray.length()) {
            for (int categoryIndex = 0; categoryIndex < categoryArray.length(); categoryIndex++) {
                JSONObject categoryObject = JsonUtil.getJsonObjectFromArray(categoryArray, categoryIndex);
                NewsAndInfoCategory newsAndInfoEntry = new NewsAndInfoCategory();
                newsAndInfoEntry.setId(JsonUtil.getIntFromJson(categoryObject, API_ID));
                newsAndInfoEntry.setName(JsonUtil.getStringFromJson(categoryObject, API_NAME));
                // For a category, the parent_id value is stored in the same categoryId field that
                // pages use for their owning category. This lets both kinds form a single
                // parent-child tree.
                newsAndInfoEntry.setCategoryId(JsonUtil.getIntFromJson(categoryObject, API_PARENT_ID));
                newsAndInfoEntry.setGymId(JsonUtil.getStringFromJson(categoryObject, API_GYM_ID));
                // Marks the entry as a category, so a reader of the list can tell it apart from
                // page entries, which are marked false.
                newsAndInfoEntry.setCategory(true);
                newsAndInfoCategoryEntries.add(newsAndInfoEntry);
            }
        }
    }

    /**
     * This method will filter out list of posts(pages) from response json
     * and add list of posts to existing newsAndInfoCategoryEntityList
     *
     * @param rootObject                 Root json object
     * @param newsAndInfoCategoryEntries List variable
     */
    private static void addPagesToList(JSONObject rootObject, List<NewsAndInfoCategory> newsAndInfoCategoryEntries,
                                       String key) {
        JSONArray pagesArray = JsonUtil.getJsonArrayFromObject(rootObject, key);
        if (null != pagesArray && 0 < pagesArray.length()) {
            for (int pageIndex = 0; pageIndex < pagesArray.length(); pageIndex++) {
                JSONObject pageObject = JsonUtil.getJsonObjectFromArray(pagesArray, pageIndex);
                NewsAndInfoCategory newsAndInfoEntry = new NewsAndInfoCategory();
                newsAndInfoEntry.setId(JsonUtil.getIntFromJson(pageObject, API_ID));
                // For a page, the display name comes from "title" rather than "name".
                newsAndInfoEntry.setName(JsonUtil.getStringFromJson(pageObject, API_TITLE));
                newsAndInfoEntry.setCategoryId(JsonUtil.getIntFromJson(pageObject, API_CATEGORY_ID));
                newsAndInfoEntry.setGymId(JsonUtil.getStringFromJson(pageObject, API_GYM_ID));
                // Only pages carry content and a start date; category entries leave both unset.
                newsAndInfoEntry.setCategory(false);
                newsAndInfoEntry.setContent(JsonUtil.getStringFromJson(pageObject, API_CONTENT));
                newsAndInfoEntry.setStartDate(JsonUtil.getStringFromJson(pageObject, API_START_DATE));
                newsAndInfoCategoryEntries.add(newsAndInfoEntry);
            }
        }
    }

    /**
     * This method will extract categories & page details from response json & add to a list
     *
     * @param jsonData news and info categories json data
     * @return list of news and info category
     */
    public static List<NewsAndInfoCategory> getNewsAndInfoCategoryList(String jsonData) {
        List<NewsAndInfoCategory> newsAndInfoCategoryList = new ArrayList<>();
        try {

            JSONObject rootObject = JsonUtil.getNewJsonObject(jsonData);
            // A response carrying the failure key yields an empty list before any parsing, so
            // stored data is not filled from an error payload.
            if (JsonUtil.doesJsonKeyExist(rootObject, "API_RESPONSE_FAILED")) {
                return newsAndInfoCategoryList;
            }
            // Categories take priority: when both keys exist, only the categories array is parsed
            // and the pages are ignored.
            if (JsonUtil.doesJsonKeyExist(rootObject, API_CATEGORIES)) {
                addCategoriesToList(rootObject, newsAndInfoCategoryList, API_CATEGORIES);
            } else if (JsonUtil.doesJsonKeyExist(rootObject, API_PAGES)) {
                addPagesToList(rootObject, newsAndInfoCategoryList, API_PAGES);
            }
        } catch (JSONException jsonException) {
            // The exception is recorded rather than thrown, so callers always receive a list,
            // possibly partial or empty.
            recordException(jsonException);
        }
        return newsAndInfoCategoryList;

    }

}
