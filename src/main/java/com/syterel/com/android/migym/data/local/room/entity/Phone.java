/*
 * Plain holder for one department contact number of a gym, with a matching getter and setter per
 * field and no validation.
 */
package com.syterel.com.android.migym.data.local.room.entity;

/**
 * A contact number of a gym department, stored in the phone table.
 */
public class Phone {

    private String gymId;
    private String phoneNumber;
    private String departmentName;
    /**
     * Kept apart from phoneNumber, so code that dials or shows the number has to join the two
     * itself.
     */
    private String extension;

    public String getGymId() {
        return gymId;
    }

    public void setGymId(String gymId) {
        this.gymId = gymId;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }
}
