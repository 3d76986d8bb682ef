/*
 * Describes one field of the member contact info form. It holds the field's id, type, default and
 * current value, its visible, editable and removable flags, any selectable options, and the
 * section header it belongs to with that header's position and platform icons. Instances are plain
 * mutable holders with no checks. Gson writes every non-transient member, so FieldsTypeConverter
 * keeps in the stored text even the members that have only a setter here.
 */
package com.syterel.com.android.migym.data.local.room.pojo;

import java.util.List;

/**
 * One field of the member contact info schema, with its section header and, once filled, the
 * member's value. Stored as JSON through FieldsTypeConverter.
 */
public class Field {

    private String id;
    private String name;
    private String fieldType;
    private String fieldDefaultValue;
    /**
     * The member's entry, kept apart from fieldDefaultValue, so setting one never changes the
     * other.
     */
    private String fieldValue;
    private boolean visible;
    private boolean editable;
    private boolean removable;
    /**
     * Held by reference and null until set; Gson leaves null members out by default, so a field
     * with no choices is stored without an options entry.
     */
    private List<FieldOption> fieldOptions;
    private String sectionHeaderId;
    private String sectionHeaderName;
    /**
     * A primitive int, so an unset position cannot be told apart from position 0.
     */
    private int sectionHeaderPosition;
    private String sectionHeaderIconIos;
    private String sectionHeaderIconAndroid;
    /**
     * Both contains flags are set by whoever builds the list; nothing here derives them from the
     * other members, so they can disagree with the field's own visible and editable values.
     */
    private boolean containsSectionHeader;
    private boolean containsEditableFields;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getFieldValue() {
        return fieldValue;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setFieldType(String fieldType) {
        this.fieldType = fieldType;
    }

    public void setFieldDefaultValue(String fieldDefaultValue) {
        this.fieldDefaultValue = fieldDefaultValue;
    }

    public void setFieldValue(String fieldValue) {
        this.fieldValue = fieldValue;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setRemovable(boolean removable) {
        this.removable = removable;
    }

    public void setFieldOptions(List<FieldOption> fieldOptions) {
        this.fieldOptions = fieldOptions;
    }

    public String getSectionHeaderId() {
        return sectionHeaderId;
    }

    public void setSectionHeaderId(String sectionHeaderId) {
        this.sectionHeaderId = sectionHeaderId;
    }

    public void setSectionHeaderName(String sectionHeaderName) {
        this.sectionHeaderName = sectionHeaderName;
    }

    public void setSectionHeaderPosition(int sectionHeaderPosition) {
        this.sectionHeaderPosition = sectionHeaderPosition;
    }

    public void setSectionHeaderIconIos(String sectionHeaderIconIos) {
        this.sectionHeaderIconIos = sectionHeaderIconIos;
    }

    public void setSectionHeaderIconAndroid(String sectionHeaderIconAndroid) {
        this.sectionHeaderIconAndroid = sectionHeaderIconAndroid;
    }

    public void setContainsSectionHeader(boolean containsSectionHeader) {
        this.containsSectionHeader = containsSectionHeader;
    }

    public void setContainsEditableFields(boolean containsEditableFields) {
        this.containsEditableFields = containsEditableFields;
    }
}
