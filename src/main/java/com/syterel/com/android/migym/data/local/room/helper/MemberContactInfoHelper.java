/*
 * Converts member contact info API results into MemberContactInfo objects and a
 * MemberContactInfoResponse for callers. getMemberContactInfo parses the raw result. On error it
 * copies the error code, message and title. On success it takes the field list from the given
 * schema, writes the API values into the matching fields by id, and then flags each field whose
 * section has an editable field. processTheResponse then turns that object into a success or
 * failure response, and both outcomes may ask for the schema to be refreshed. The delete call is
 * handled on its own and reports only errors.
 */
package com.syterel.com.android.migym.data.local.room.helper;

import com.syterel.com.android.migym.data.local.room.entity.MemberContactInfo;
import com.syterel.com.android.migym.data.local.room.entity.MemberContactInfoSchema;
import com.syterel.com.android.migym.data.local.room.pojo.Field;
import com.syterel.com.android.migym.data.local.room.pojo.MemberContactInfoResponse;
import com.syterel.com.android.migym.data.remote.util.ApiErrorUtil;
import com.syterel.com.android.migym.data.remote.util.ApiUtil;
import com.syterel.com.android.migym.util.app.json.JsonUtil;
import com.syterel.com.android.migym.util.serviceproviders.crashlogger.util.CrashLogHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MemberContactInfoHelper {

    private static final String API_FIELDS = "fields";
    private static final String API_FIELD_ID = "field_id";
    private static final String API_FIELD_VALUE = "field_value";
    public static final String BLANK_CHARACTER = "";
    public static final String UNDERSCORE_CHARACTER = "_";

    /**
     * Throwing keeps this static-only class from being created.
     */
    private MemberContactInfoHelper() {
        throw new IllegalStateException("GymMembersSchemaHelper Utility class");
    }

    /**
     * Joins the array elements with a blank line between them, so ["a","b"] becomes "a\n\nb".
     * While the joined text is still empty, the next element replaces it instead of being added
     * after a separator.
     */
    private static String getArrayValuesAsString(JSONArray jsonArray) {
        String arrayValuesAsString = "";
        if (jsonArray.length() > 0) {
            for (int i = 0; i < jsonArray.length(); i++) {
                if (arrayValuesAsString.isEmpty()) {
                    arrayValuesAsString = JsonUtil.getStringFromJsonArray(jsonArray, i);
                } else {
                    arrayValuesAsString = arrayValuesAsString + "\n\n" + JsonUtil.getStringFromJsonArray(jsonArray, i);
                }
            }
        }
        return arrayValuesAsString;
    }

    /**
     * Returns a one-element list only when the delete result is an error. A successful or null
     * result gives an empty list.
     */
    public static List<MemberContactInfo> getDeleteMemberContactInfoResult(Object deleteMemberContactInfoResult) {
        List<MemberContactInfo> memberContactInfoList = new ArrayList<>();
        if (deleteMemberContactInfoResult != null) {
            try {
                JSONObject jsonObject = JsonUtil.getNewJsonObject(deleteMemberContactInfoResult.toString());
                boolean isErrorResponse = ApiErrorUtil.isResponseContainsError(jsonObject);
                // The status code comes from the outer object, while the error details come from
                // the result object that ApiUtil builds.
                String statusCode = JsonUtil.getStringFromJson(jsonObject, "status_code");
                JSONObject resultObject = ApiUtil.generateJsonObjectFromResult(jsonObject, isErrorResponse);
                MemberContactInfo memberContactInfo = new MemberContactInfo();
                memberContactInfo.setStatusCode(statusCode);
                memberContactInfo.setError(isErrorResponse);
                if (isErrorResponse) {
                    memberContactInfo.setErrorCode(JsonUtil.getStringFromJson(resultObject, "error_code"));
                    memberContactInfo.setErrorMessage(JsonUtil.getStringFromJson(resultObject, "error_message"));
                    memberContactInfo.setErrorTitle(JsonUtil.getStringFromJson(resultObject, "error_title"));
                    memberContactInfoList.add(memberContactInfo);
                }
            } catch (Exception exception) {
                CrashLogHelper.recordException(exception);
            }
        }
        return memberContactInfoList;
    }

    /**
     * Collects the section header ids that have at least one editable field. The set removes
     * duplicates, so each section appears once.
     */
    private static Set<String> getEditableSections(List<Field> fieldList) {
        return fieldList.stream().filter(Field::isEditable)
                        .map(Field::getSectionHeaderId)
                        .collect(Collectors.toSet());
    }

    /**
     * If a field value is text that starts with "[", it is read as a JSON array and joined with
     * getArrayValuesAsString. If that parse fails, the raw text is kept. A null value becomes "".
     */
    private static String getFormattedStringData(JSONObject responseData, String name) {
        String fieldValue = JsonUtil.getStringFromJson(responseData, name);
        if( fieldValue != null && fieldValue.startsWith("[")) {
            try {

                JSONArray jsonArray = JsonUtil.getJsonArrayFromString(fieldValue);
                fieldValue = getArrayValuesAsString(jsonArray);
            } catch (JSONException exception) {
                CrashLogHelper.recordException(exception);
            }
        }
        if(fieldValue == null) {
            fieldValue = "";
        }
        return fieldValue;
    }

    /**
     * Always returns an object, never null. A null input, or a successful result without "fields",
     * leaves it in its default state. A parse failure is logged, and the object is returned as
     * filled so far.
     */
    public static MemberContactInfo getMemberContactInfo(Object getMemberContactInfoResult,
                                                         MemberContactInfoSchema contactInfoSchema,
                                                         String encryptedAuthToken) {
        MemberContactInfo memberContactInfo = new MemberContactInfo();
        if (getMemberContactInfoResult != null) {
            try {
                JSONObject jsonObject = JsonUtil.getNewJsonObject(getMemberContactInfoResult.toString());
                boolean isErrorResponse = ApiErrorUtil.isResponseContainsError(jsonObject);
                JSONObject resultObject = ApiUtil.generateJsonObjectFromResult(jsonObject, isErrorResponse);
                String statusCode = JsonUtil.getStringFromJson(jsonObject, "status_code");
                if (isErrorResponse) {
                    populateErrorInfo(memberContactInfo, resultObject, statusCode);
                } else if (JsonUtil.doesJsonKeyExist(resultObject, API_FIELDS)) {
                    populateMemberContactInfo(memberContactInfo, resultObject, contactInfoSchema, statusCode, encryptedAuthToken);
                }
            } catch (JSONException exception) {
                CrashLogHelper.recordException(exception);
            }
        }
        return memberContactInfo;
    }

    private static boolean isErrorResponse(MemberContactInfo memberContactInfo) {
        return memberContactInfo.isError();
    }

    private static void populateErrorInfo(MemberContactInfo memberContactInfo, JSONObject resultObject, String statusCode) {
        memberContactInfo.setStatusCode(statusCode);
        memberContactInfo.setError(true);
        memberContactInfo.setErrorCode(JsonUtil.getStringFromJson(resultObject, "error_code"));
        memberContactInfo.setErrorMessage(JsonUtil.getStringFromJson(resultObject, "error_message"));
        memberContactInfo.setErrorTitle(JsonUtil.getStringFromJson(resultObject, "error_title"));
    }

    /**
     * The API values are written through the Field objects of the list the schema returns, and
     * that list is set on the result. A null or empty schema list is set as it is.
     */
    private static void populateMemberContactInfo(MemberContactInfo memberContactInfo, JSONObject resultObject, MemberContactInfoSchema contactInfoSchema, String statusCode, String encryptedAuthToken) {
        memberContactInfo.setStatusCode(statusCode);
        memberContactInfo.setError(false);
        memberContactInfo.setEncryptedAuthToken(encryptedAuthToken);
        JSONArray fieldArray = JsonUtil.getJsonArrayFromObject(resultObject, API_FIELDS);
        List<Field> fieldList = contactInfoSchema.getFieldList();
        if (fieldList != null && !fieldList.isEmpty()) {
            updateFieldsWithApiData(fieldArray, fieldList);
            // Mark the sections that contain editable fields
            Set<String> editableSectionIdList = getEditableSections(fieldList);
            updateEditableSections(fieldList, editableSectionIdList);
        }
        memberContactInfo.setFields(fieldList);
    }

    /**
     * Anything that is not a MemberContactInfo, including null, gives a response left in its
     * default state.
     */
    public static MemberContactInfoResponse processTheResponse(Object object) {
        MemberContactInfoResponse memberContactInfoResponse = new MemberContactInfoResponse();
        if (object instanceof MemberContactInfo) {
            MemberContactInfo memberContactInfo = (MemberContactInfo) object;
            if (isErrorResponse(memberContactInfo)) {
                boolean shouldRefreshContactInfoSchema = memberContactInfo.shouldRefreshContactInfoSchema();
                // When the schema must be refreshed, fixed placeholder texts replace the server
                // title and message.
                String errorTitle = shouldRefreshContactInfoSchema ? "${1s}" : memberContactInfo.getErrorTitle();
                String errorMessage = shouldRefreshContactInfoSchema ? "${2s}" : memberContactInfo.getErrorMessage();

                memberContactInfoResponse.setSuccess(false);
                memberContactInfoResponse.setErrorTitle(errorTitle);
                memberContactInfoResponse.setErrorMessage(errorMessage);
                memberContactInfoResponse.setShouldRefreshContactInfoSchema(shouldRefreshContactInfoSchema);
            } else {
                memberContactInfoResponse.setSuccess(true);
                // A successful result always asks for the schema to be refreshed.
                memberContactInfoResponse.setShouldRefreshContactInfoSchema(true);
            }
        }
        return memberContactInfoResponse;
    }

    // Area for updating the field data on the basis of fields heading which have the editable fields
    private static void updateEditableSections(List<Field> fieldList, Set<String> editableSectionIdList) {
        // Every field gets an explicit true or false, so a flag left over from an earlier pass is
        // overwritten.
        fieldList.forEach(field ->
                            {
                                field.setContainsEditableFields(editableSectionIdList.contains(field.getSectionHeaderId()));
                            }
                         );
    }

    /**
     * For each schema field, this scans every API entry and matches on field_id, which costs
     * fields × entries steps. Schema fields with no match keep their current value.
     */
    private static void updateFieldsWithApiData(JSONArray fieldArray, List<Field> fieldList) {
        for (int i = 0; i < fieldList.size(); i++) {
            if(fieldArray.length() > 0) {
                for (int j = 0; j < fieldArray.length(); j++) {
                    JSONObject responseData = JsonUtil.getJsonObjectFromArray(fieldArray, j);
                    String apiFieldId = JsonUtil.getStringFromJson(responseData, API_FIELD_ID);
                    Field field = fieldList.get(i);
                    // If several API entries share an id, the last one in the array sets the
                    // value.
                    if (apiFieldId.equals(field.getId())) {
                        field.setFieldValue(getFormattedStringData(responseData, API_FIELD_VALUE));
                    }
                }
            }
        }
    }
}
