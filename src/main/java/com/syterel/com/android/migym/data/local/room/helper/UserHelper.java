/*
 * Maps one member-profile JSON object onto a User entity, attaching the encrypted auth token the
 * caller passes in. It returns a list with that single user, or an empty list when the response
 * carries the failure key or parsing throws a JSONException. The membership number is first taken
 * from "member_number" and then replaced by the source_properties value whenever that object has
 * any keys. Emails are flattened into a single comma-separated string, and the photo URL is read
 * only from a non-empty photo object.
 */
package com.syterel.com.android.migym.data.local.room.helper;

import com.syterel.com.android.migym.data.local.room.entity.User;
import com.syterel.com.android.migym.util.BaseUtil;
import com.syterel.com.android.migym.util.app.json.JsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserHelper extends BaseUtil {

    private static final String GENDER = "gender";
    private static final String DATE_OF_BIRTH = "date_of_birth";
    private static final String MEMBERSHIP_NUMBER = "membership_number";
    private static final String MEMBERSHIP_NUMBER_TYPE = "membership_number_type";
    private static final String MEMBER_STATUS = "member_status";
    private static final String PHOTO_URL = "photo_url";
    private static final String PHOTO = "photo";
    private static final String MEMBER_NUMBER = "member_number";
    private static final String LAST_NAME = "last_name";
    private static final String FIRST_NAME = "first_name";
    private static final String ACTIVE = "active";
    private static final String MEMBER_TYPE = "member_type";
    private static final String EMAILS = "emails";
    private static final String SOURCE_PROPERTIES = "source_properties";

    /**
     * Package-private and empty, so code in this package can create an instance even though every
     * member is static.
     */
    UserHelper() {
    }

    /**
     * Joins the entries of the emails array into a comma separated string
     */
    private static String getEmailData(JSONArray emailDataArray) {
        String emailData = "";
        if (emailDataArray.length() > 0) {
            for (int i = 0; i < emailDataArray.length(); i++) {
                // The join checks the text built so far, not the index. If an entry comes back as
                // an empty string, the next entry therefore starts the list without a leading
                // comma. For example, ["", "b@y"] gives "b@y", and ["a@x", "b@y"] gives "a@x,b@y".
                if (emailData.isEmpty()) {
                    emailData = JsonUtil.getStringFromJsonArray(emailDataArray, i);
                } else {
                    emailData = emailData + "," + JsonUtil.getStringFromJsonArray(emailDataArray, i);
                }
            }
        }
        return emailData;
    }

    /**
     * This method will accept member data in string format in json and convert them to list of user
     *
     * @param jsonData           contains user data
     * @param encryptedAuthToken encrypted auth token
     * @return list of UserModel data
     */
    public static List<User> getMemberDataListFromJson(String jsonData, String encryptedAuthToken) {
        List<User> userListData = new ArrayList<>();
        try {
            JSONObject rootObject = JsonUtil.getNewJsonObject(jsonData);
            // With the failure key present, no User is built and the empty list is returned.
            if (!JsonUtil.doesJsonKeyExist(rootObject, "API_RESPONSE_FAILED")) {
                User userData = new User();
                userData.setEncryptedAuthToken(encryptedAuthToken);
                userData.setActive(JsonUtil.getBooleanFromJson(rootObject, ACTIVE));
                userData.setFirstName(JsonUtil.getStringFromJson(rootObject, FIRST_NAME));
                userData.setLastName(JsonUtil.getStringFromJson(rootObject, LAST_NAME));
                userData.setGender(JsonUtil.getStringFromJson(rootObject, GENDER));
                userData.setDateOfBirth(JsonUtil.getStringFromJson(rootObject, DATE_OF_BIRTH));
                // This value is provisional: it is overwritten when source_properties is
                // non-empty.
                userData.setMembershipNumber(JsonUtil.getStringFromJson(rootObject, MEMBER_NUMBER));
                userData.setMembershipType(JsonUtil.getStringFromJson(rootObject, MEMBER_TYPE));
                userData.setMemberStatus(JsonUtil.getStringFromJson(rootObject, MEMBER_STATUS));
                JSONObject photoObject = JsonUtil.getJsonObjectFromObject(rootObject, PHOTO);
                // When the photo object has no keys, the photo URL is left unset instead of being
                // read.
                if (photoObject.length() > 0) {
                    userData.setPhotoUrl(JsonUtil.getStringFromJson(photoObject, PHOTO_URL));
                }
                userData.setEmails(getEmailData(JsonUtil.getJsonArrayFromObject(rootObject, EMAILS)));
                JSONObject sourcePropertiesObject = JsonUtil.getJsonObjectFromObject(rootObject, SOURCE_PROPERTIES);
                // A non-empty source_properties object replaces the membership number set from
                // "member_number" and also supplies the number type. When the object is empty, the
                // earlier number stays.
                if (sourcePropertiesObject.length() > 0) {
                    userData.setMembershipNumber(JsonUtil.getStringFromJson(sourcePropertiesObject, MEMBERSHIP_NUMBER));
                    userData.setMembershipNumberType(JsonUtil.getStringFromJson(sourcePropertiesObject, MEMBERSHIP_NUMBER_TYPE));
                }
                userListData.add(userData);
            }
        } catch (JSONException e) {
            // The exception is recorded and an empty list is returned, because the user is added
            // only after every field has been read.
            recordException(e);
        }
        return userListData;
    }
}
