/*
 * Describes one gym: address, coordinates, contact and social links, opening hours text, chain
 * membership and a distance, all as plain fields behind getters and setters. The class computes
 * nothing, so distance and coordinates are whatever the caller last set. latitude, longitude and
 * distance are primitive doubles, so an unset value reads as 0.0 rather than null. A gym at 0.0,
 * 0.0 therefore looks the same as one with no coordinates.
 */
package com.syterel.com.android.migym.data.local.room.entity;

/**
 * A gym (location), stored in the gym table; the results of a chain search are kept apart in the
 * chain_gym table. id holds the API result_id. distance is in km or miles, from the
 * device's location or the chain search.
 */
public class Gym {

    /**
     * id is a String, so ids are matched as text: "007" and "7" are different ids.
     */
    private String id;
    private String name;
    /**
     * shortName sits beside name; nothing here falls back from one to the other when either is
     * null.
     */
    private String shortName;
    private String address;
    private String city;
    private String state;
    /**
     * zip is text, so a code with leading zeros, such as 02134, keeps them.
     */
    private String zip;
    /**
     * No range check holds latitude within ±90 or longitude within ±180 here.
     */
    private double latitude;
    private double longitude;
    private String email;
    private String facebookUrl;
    private String feedbackEmailAddress;
    private String termsAndConditions;
    private String twitterUrl;
    private String trialPassEmailAddress;
    private String websiteUrl;
    /**
     * hours is one free-form String, not a structured schedule.
     */
    private String hours;
    private String youtubeUrl;
    private String tellAFriendDescription;
    private String customIconUrl;
    private String instagramUrl;
    /**
     * chainId and chainName are separate fields; nothing here keeps them consistent with each
     * other.
     */
    private String chainId;
    private String chainName;
    /**
     * distance has no unit field of its own, so two distances can only be compared if both were
     * set in the same unit.
     */
    private double distance;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFacebookUrl() {
        return facebookUrl;
    }

    public void setFacebookUrl(String facebookUrl) {
        this.facebookUrl = facebookUrl;
    }

    public String getFeedbackEmailAddress() {
        return feedbackEmailAddress;
    }

    public void setFeedbackEmailAddress(String feedbackEmailAddress) {
        this.feedbackEmailAddress = feedbackEmailAddress;
    }

    public String getTermsAndConditions() {
        return termsAndConditions;
    }

    public void setTermsAndConditions(String termsAndConditions) {
        this.termsAndConditions = termsAndConditions;
    }

    public String getTwitterUrl() {
        return twitterUrl;
    }

    public void setTwitterUrl(String twitterUrl) {
        this.twitterUrl = twitterUrl;
    }

    public String getTrialPassEmailAddress() {
        return trialPassEmailAddress;
    }

    public void setTrialPassEmailAddress(String trialPassEmailAddress) {
        this.trialPassEmailAddress = trialPassEmailAddress;
    }

    public String getWebsiteUrl() {
        return websiteUrl;
    }

    public void setWebsiteUrl(String websiteUrl) {
        this.websiteUrl = websiteUrl;
    }

    public String getHours() {
        return hours;
    }

    public void setHours(String hours) {
        this.hours = hours;
    }

    public String getYoutubeUrl() {
        return youtubeUrl;
    }

    public void setYoutubeUrl(String youtubeUrl) {
        this.youtubeUrl = youtubeUrl;
    }

    public String getTellAFriendDescription() {
        return tellAFriendDescription;
    }

    public void setTellAFriendDescription(String tellAFriendDescription) {
        this.tellAFriendDescription = tellAFriendDescription;
    }

    public String getCustomIconUrl() {
        return customIconUrl;
    }

    public void setCustomIconUrl(String customIconUrl) {
        this.customIconUrl = customIconUrl;
    }

    public String getInstagramUrl() {
        return instagramUrl;
    }

    public void setInstagramUrl(String instagramUrl) {
        this.instagramUrl = instagramUrl;
    }

    public String getChainId() {
        return chainId;
    }

    public void setChainId(String chainId) {
        this.chainId = chainId;
    }

    public String getChainName() {
        return chainName;
    }

    public void setChainName(String chainName) {
        this.chainName = chainName;
    }

    public double getDistance() {
        return distance;
    }

    /**
     * Accepts any double, including negative values or NaN, without checks.
     */
    public void setDistance(double distance) {
        this.distance = distance;
    }
}
