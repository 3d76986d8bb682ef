/*
 * Holds a gym's contact info schema as a gym id, a source string and the list of Field
 * definitions, each reached through a plain getter and setter.
 */
package com.syterel.com.android.migym.data.local.room.entity;

import com.syterel.com.android.migym.data.local.room.pojo.Field;
import java.util.List;

/**
 * The contact info schema of a gym, stored in the member_contact_info_schema table by gym id.
 */
public class MemberContactInfoSchema {

    private String gymId;
    private String source;
    /**
     * Stored and returned by reference, so editing a list obtained from getFieldList changes this
     * schema as well.
     */
    private List<Field> fieldList;

    public String getGymId() {
        return gymId;
    }

    public void setGymId(String gymId) {
        this.gymId = gymId;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public List<Field> getFieldList() {
        return fieldList;
    }

    public void setFieldList(List<Field> fieldList) {
        this.fieldList = fieldList;
    }
}
