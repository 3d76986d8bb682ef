/*
 * Records one free trial pass request: who asked (name and phone number), which gym (id and name),
 * and when. All values are plain fields behind getters and setters with no validation.
 */
package com.syterel.com.android.migym.data.local.room.entity;

/**
 * A free trial pass requested by a user, stored in the free_trial_pass table. locationOfGym holds the
 * gym name.
 */
public class FreeTrialPass {

    /**
     * id is a primitive int, so an id that was never set reads as 0.
     */
    private int id;
    private String gymId;
    private String nameOfUser;
    /**
     * The phone number is a String, so leading zeros and symbols such as + are kept exactly as
     * entered.
     */
    private String phoneNumberOfUser;
    private String locationOfGym;
    /**
     * The request date is a String; no format is enforced here.
     */
    private String freePassRequestedDate;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGymId() {
        return gymId;
    }

    public void setGymId(String gymId) {
        this.gymId = gymId;
    }

    public String getNameOfUser() {
        return nameOfUser;
    }

    public void setNameOfUser(String nameOfUser) {
        this.nameOfUser = nameOfUser;
    }

    public String getPhoneNumberOfUser() {
        return phoneNumberOfUser;
    }

    public void setPhoneNumberOfUser(String phoneNumberOfUser) {
        this.phoneNumberOfUser = phoneNumberOfUser;
    }

    public String getLocationOfGym() {
        return locationOfGym;
    }

    public void setLocationOfGym(String locationOfGym) {
        this.locationOfGym = locationOfGym;
    }

    public String getFreePassRequestedDate() {
        return freePassRequestedDate;
    }

    public void setFreePassRequestedDate(String freePassRequestedDate) {
        this.freePassRequestedDate = freePassRequestedDate;
    }
}
