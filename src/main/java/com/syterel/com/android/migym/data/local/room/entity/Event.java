/*
 * Carries one event's descriptive text and scheduling values as Strings, with matching getters and
 * setters and no logic of its own. It keeps two separate sets of dates: startDate with startTime,
 * and startDateInDb with endDateInDb, alongside the timezoneId.
 */
package com.syterel.com.android.migym.data.local.room.entity;

/**
 * A class or reservation event. The ...InDb dates are the stored date strings, read in the gym's
 * time zone.
 */
public class Event {

    private String eventId;
    private String gymId;
    private String title;
    private String category;
    private String instructorName;
    private String instructorDescription;
    private String eventDescription;
    /**
     * startDate and startTime are separate Strings; nothing here combines them or checks their
     * format.
     */
    private String startDate;
    private String startTime;
    /**
     * timezoneId is stored as given; nothing here checks that it names a valid zone.
     */
    private String timezoneId;
    /**
     * Only the InDb pair has an end; the startDate and startTime pair has a start but no end.
     */
    private String startDateInDb;
    private String endDateInDb;

    /**
     * Getters and setters pass references straight through, with no copying and no null checks.
     */
    public String getEventId() {
        return eventId;
    }

    public String getGymId() {
        return gymId;
    }

    public String getTitle() {
        return title;
    }

    public String getCategory() {
        return category;
    }

    public String getInstructorName() {
        return instructorName;
    }

    public String getInstructorDescription() {
        return instructorDescription;
    }

    public String getEventDescription() {
        return eventDescription;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getTimezoneId() {
        return timezoneId;
    }

    public String getStartDateInDb() {
        return startDateInDb;
    }

    public String getEndDateInDb() {
        return endDateInDb;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setGymId(String gymId) {
        this.gymId = gymId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setInstructorName(String instructorName) {
        this.instructorName = instructorName;
    }

    public void setInstructorDescription(String instructorDescription) {
        this.instructorDescription = instructorDescription;
    }

    public void setEventDescription(String eventDescription) {
        this.eventDescription = eventDescription;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTimezoneId(String timezoneId) {
        this.timezoneId = timezoneId;
    }

    public void setStartDateInDb(String startDateInDb) {
        this.startDateInDb = startDateInDb;
    }

    public void setEndDateInDb(String endDateInDb) {
        this.endDateInDb = endDateInDb;
    }
}
