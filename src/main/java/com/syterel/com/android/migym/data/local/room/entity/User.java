/*
 * Mutable holder for the member profile, keyed by the encrypted auth token. Each field has a
 * getter and setter that pass the value through unchanged. Every profile value, date of birth and
 * emails included, is a string in whatever form it was set.
 */
package com.syterel.com.android.migym.data.local.room.entity;

/**
 * The member profile, stored in the user table under the encrypted auth token. active is nullable.
 */
public class User {

    private String encryptedAuthToken;
    /**
     * The Boolean wrapper lets an unknown status stay null. getActive can return null, and
     * unboxing null into a boolean throws NullPointerException, so callers must check for null
     * before using it as a boolean.
     */
    private Boolean active;
    private String firstName;
    private String lastName;
    /**
     * A single string, not a list, so several addresses would have to share this one value in
     * whatever form the setter receives.
     */
    private String emails;
    private String gender;
    private String dateOfBirth;
    private String photoUrl;
    private String membershipNumber;
    private String membershipType;
    private String memberStatus;
    private String membershipNumberType;

    public String getEncryptedAuthToken() {
        return encryptedAuthToken;
    }

    public void setEncryptedAuthToken(String encryptedAuthToken) {
        this.encryptedAuthToken = encryptedAuthToken;
    }

    public Boolean getActive() {
        return active;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmails() {
        return emails;
    }

    public void setEmails(String emails) {
        this.emails = emails;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getMembershipNumber() {
        return membershipNumber;
    }

    public void setMembershipNumber(String membershipNumber) {
        this.membershipNumber = membershipNumber;
    }

    public String getMembershipType() {
        return membershipType;
    }

    public void setMembershipType(String membershipType) {
        this.membershipType = membershipType;
    }

    public String getMemberStatus() {
        return memberStatus;
    }

    public void setMemberStatus(String memberStatus) {
        this.memberStatus = memberStatus;
    }

    public String getMembershipNumberType() {
        return membershipNumberType;
    }

    public void setMembershipNumberType(String membershipNumberType) {
        this.membershipNumberType = membershipNumberType;
    }
}
