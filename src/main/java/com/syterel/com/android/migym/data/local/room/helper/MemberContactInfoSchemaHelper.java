package com.syterel.com.android.migym.data.local.room.helper;

import com.syterel.com.android.migym.data.local.room.entity.MemberContactInfoSchema;
import com.syterel.com.android.migym.data.local.room.pojo.Field;
import com.syterel.com.android.migym.data.local.room.pojo.FieldOption;
import com.syterel.com.android.migym.util.app.json.JsonUtil;
import com.syterel.com.android.migym.util.serviceproviders.crashlogger.util.CrashLogHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class is used as a Helper for MemberContactInfoSchema entity
 */
public class MemberContactInfoSchemaHelper {

    private static final String API_GROUPS = "groups";
    private static final String API_ID = "id";
    private static final String API_NAME = "name";
    private static final String API_POSITION = "position";
    private static final String API_ICON_IOS = "icon_ios";
    private static final String API_ICON_ANDROID = "icon_android";
    private static final String API_SOURCE = "source";
    private static final String API_FIELDS = "fields";
    private static final String API_FIELD_TYPE = "field_type";
    private static final String API_FIELD_DEFAULT_VALUE = "field_default_value";
    private static final String API_VISIBLE = "visible";
    private static final String API_EDITABLE = "editable";
    private static final String API_REMOVABLE = "removable";
    private static final String API_FIELD_OPTIONS = "field_options";
    private static final String API_LABEL = "label";
    private static final String API_VALUE = "value";

    private MemberContactInfoSchemaHelper() {
        throw new IllegalStateException("GymMembersSchemaHelper Utility class");
    }

    /**
     * This method will extract fields list from fields node
     *
     * @param fieldsArray   fields node array
     * @param sectionId     group node groups id
     * @param groupJsonData group node json data
     * @param fieldsList    list of field list
     */
    private static void extractFields(JSONArray fieldsArray, String sectionId,
                                      JSONObject groupJsonData, List<Field> fieldsList) {
        // Header data for the group is carried on every field up to and including the first
        // visible one. Later fields in the group keep only the section id. Example: fields
        // [hidden, visible, visible] give header data to the first two only.
        JSONObject groupData = groupJsonData;
        if (fieldsArray.length() > 0) {
            for (int i = 0; i < fieldsArray.length(); i++) {
                JSONObject fieldsData = JsonUtil.getJsonObjectFromArray(fieldsArray, i);
                Field field = generateSectionContentData(fieldsData, sectionId, groupData);
                // Clearing the local copy after the first visible field is what limits the header
                // to that point. The caller's object is not changed.
                if (groupData != null && field.isVisible()) {
                    groupData = null;
                }
                // Options are set only when the key exists, so a field without options keeps
                // whatever Field holds by default.
                if (JsonUtil.doesJsonKeyExist(fieldsData, API_FIELD_OPTIONS)) {
                    JSONArray fieldOptionsArray = JsonUtil.getJsonArrayFromObject(fieldsData, API_FIELD_OPTIONS);
                    field.setFieldOptions(generateFieldOptionsList(fieldOptionsArray));
                }
                fieldsList.add(field);
            }
        }
    }

    /**
     * This method will extract list of field from groups node
     *
     * @param groupArray group array
     * @return list of fields
     */
    private static List<Field> extractFieldsFromGroups(JSONArray groupArray) {
        // An empty or field-less groups array gives an empty list, not null.
        List<Field> fieldsList = new ArrayList<>();
        if (groupArray.length() > 0) {
            for (int i = 0; i < groupArray.length(); i++) {
                JSONObject groupData = JsonUtil.getJsonObjectFromArray(groupArray, i);
                String sectionId = JsonUtil.getStringFromJson(groupData, API_ID);
                if (JsonUtil.doesJsonKeyExist(groupData, API_FIELDS)) {
                    JSONArray fieldsArray = JsonUtil.getJsonArrayFromObject(groupData, API_FIELDS);
                    // All groups append to the same list, so the result is in group order, then
                    // field order within each group.
                    extractFields(fieldsArray, sectionId, groupData, fieldsList);
                }
            }
        }
        return fieldsList;
    }

    /**
     * This method will generate list of field options
     *
     * @param fieldOptionsArray field options array
     * @return list of field options
     */
    private static List<FieldOption> generateFieldOptionsList(JSONArray fieldOptionsArray) {
        List<FieldOption> fieldOptionsList = new ArrayList<>();
        for (int i = 0; i < fieldOptionsArray.length(); i++) {
            // A "Select" entry with no value is put first, once and only if the array is
            // non-empty. So three options give four entries, and an empty array gives an empty
            // list.
            if (i == 0) {
                FieldOption fieldOption = new FieldOption();
                fieldOption.setLabel("Select");
                fieldOptionsList.add(0, fieldOption);
            }
            fieldOptionsList.add(generateFieldOptionsObject(JsonUtil.getJsonObjectFromArray(fieldOptionsArray, i)));
        }
        return fieldOptionsList;
    }

    /**
     * This method will generate FieldOptions Object from json data
     *
     * @param fieldOptionsData field options json data
     * @return FieldOptions object
     */
    private static FieldOption generateFieldOptionsObject(JSONObject fieldOptionsData) {
        FieldOption fieldOption = new FieldOption();
        fieldOption.setLabel(JsonUtil.getStringFromJson(fieldOptionsData, API_LABEL));
        fieldOption.setValue(JsonUtil.getStringFromJson(fieldOptionsData, API_VALUE));
        return fieldOption;
    }

    /**
     * This method will generate Field Object from fields & group node
     *
     * @param fieldsData    fields node json object
     * @param sectionId     container id
     * @param groupJsonData group node json object
     * @return Field object
     */
    private static Field generateSectionContentData(JSONObject fieldsData, String sectionId,
                                                    JSONObject groupJsonData) {
        Field field = new Field();
        // The section id is always set, even for fields that get no other header data.
        field.setSectionHeaderId(sectionId);
        if (groupJsonData != null) {
            field.setSectionHeaderName(JsonUtil.getStringFromJson(groupJsonData, API_NAME));
            field.setSectionHeaderPosition(JsonUtil.getIntFromJson(groupJsonData, API_POSITION));
            field.setSectionHeaderIconIos(JsonUtil.getStringFromJson(groupJsonData, API_ICON_IOS));
            field.setSectionHeaderIconAndroid(JsonUtil.getStringFromJson(groupJsonData, API_ICON_ANDROID));
            // This flag marks the fields that carry the group's name, position and icons.
            field.setContainsSectionHeader(true);
        }
        field.setId(JsonUtil.getStringFromJson(fieldsData, API_ID));
        field.setName(JsonUtil.getStringFromJson(fieldsData, API_NAME));
        field.setFieldType(JsonUtil.getStringFromJson(fieldsData, API_FIELD_TYPE));
        field.setFieldDefaultValue(JsonUtil.getStringFromJson(fieldsData, API_FIELD_DEFAULT_VALUE));
        field.setVisible(JsonUtil.getBooleanFromJson(fieldsData, API_VISIBLE));
        field.setEditable(JsonUtil.getBooleanFromJson(fieldsData, API_EDITABLE));
        field.setRemovable(JsonUtil.getBooleanFromJson(fieldsData, API_REMOVABLE));

        return field;
    }

    /**
     * This method will parse member contact info schema data from json
     *
     * @param jsonData ContactInfo json data from API
     * @param gymId    respective gym id
     * @return MemberContactInfoSchema object
     */
    public static MemberContactInfoSchema getMemberContactInfoSchema(String jsonData, String gymId) {
        MemberContactInfoSchema memberContactInfoSchema = new MemberContactInfoSchema();
        // A null input gives an empty schema with no gym id, source or field list set.
        if (jsonData == null) {
            return memberContactInfoSchema;
        }
        try {
            JSONObject rootObject = JsonUtil.getNewJsonObject(jsonData);
            memberContactInfoSchema.setSource(JsonUtil.getStringFromJson(rootObject, API_SOURCE));
            memberContactInfoSchema.setGymId(gymId);
            // Without a groups key the field list is left unset rather than set to an empty list.
            if (JsonUtil.doesJsonKeyExist(rootObject, API_GROUPS)) {
                List<Field> fieldsList = extractFieldsFromGroups(JsonUtil.getJsonArrayFromObject(rootObject, API_GROUPS));
                memberContactInfoSchema.setFieldList(fieldsList);
            }
        } catch (JSONException e) {
            // On a parse failure the object is returned with whatever was set before the
            // exception.
            CrashLogHelper.recordException(e);
        }
        return memberContactInfoSchema;
    }
}
