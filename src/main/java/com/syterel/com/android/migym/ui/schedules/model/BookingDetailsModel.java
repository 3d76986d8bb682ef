/*
 * Holds the details of a single class slot and of a booking on it, together with the status code,
 * message and error flag of the response that carried them, as plain fields read and written
 * through getters and setters. Dates and times stay as text, and getStartingDate turns a
 * "yyyy-MM-dd HH:mm" string into a Date or gives null when it cannot. No setter checks or converts
 * its value, so each field holds exactly what the caller last passed. Being Serializable, an
 * instance can be written and read with Java object serialization.
 */
package com.syterel.com.android.migym.ui.schedules.model;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class BookingDetailsModel implements Serializable
{
    /**
     * isErrorResponse starts false, so a model counts as a success until setErrorResponse(true) is
     * called.
     */
    private String statusCode;
    private String statusMessage;
    private boolean isErrorResponse = false;

    /**
     * These start as null, so reading them before they are set gives null rather than an empty
     * string.
     */
    private String className;
    private String instructorPictureURL;
    private String instructorName;
    private String instructorDescription;
    private String cmsEventId;
    private String description;

    private String gymResultId;
    /**
     * Unlike their neighbours, the strings given "" here read back as empty rather than null until
     * a setter replaces them.
     */
    private String resourceName = "";
    private String category = "";
    private String subCategory = "";
    /**
     * Both counts start at 0, and nothing ties slotsAvailable to slotsTotal.
     */
    private int slotsAvailable;
    private int slotsTotal;

    /**
     * The bookable window is kept as raw strings, and getStartingDate or the caller turns them
     * into dates.
     */
    private String bookableStartDate;
    private String bookableEndDate;
    private String timezoneShort = "";
    /**
     * Defaults to 0.0 when never set, which reads the same as a price set to zero.
     */
    private double price = 0;
    private boolean isInstructorBioExist;
    private boolean isCancellable;

    /**
     * startDate and endDate start null, while timezoneId starts empty.
     */
    private String bookingStatus;
    private String cancellableEndDate;
    private String startDate;
    private String endDate;
    private String timezoneId = "";

    /**
     * bookable starts false and both URLs start empty, so a model never filled in reads as not
     * bookable with empty links.
     */
    private boolean bookable = false;
    private String reserveUrl = "";
    private String moreInfoUrl = "";
    private String bookingId;

    public String getBookingId()
    {
        return bookingId;
    }

    public void setBookingId(String bookingId)
    {
        this.bookingId = bookingId;
    }

    public String getBookableEndDate()
    {
        return bookableEndDate;
    }

    public String getBookableStartDate()
    {
        return bookableStartDate;
    }

    public String getBookingStatus()
    {
        return bookingStatus;
    }

    public String getCancellableEndDate()
    {
        return cancellableEndDate;
    }

    public String getCategory()
    {
        return category;
    }

    public String getClassName()
    {
        return className;
    }

    public String getCmsEventId()
    {
        return cmsEventId;
    }

    public String getDescription()
    {
        return description;
    }

    public String getEndDate()
    {
        return endDate;
    }

    public String getGymResultId()
    {
        return gymResultId;
    }

    public String getInstructorDescription()
    {
        return instructorDescription;
    }

    public String getInstructorName()
    {
        return instructorName;
    }

    public String getInstructorPictureURL()
    {
        return instructorPictureURL;
    }

    public String getMoreInfoUrl()
    {
        return moreInfoUrl;
    }

    public double getPrice()
    {
        return price;
    }

    public String getReserveUrl()
    {
        return reserveUrl;
    }

    public String getResourceName()
    {
        return resourceName;
    }

    public int getSlotsAvailable()
    {
        return slotsAvailable;
    }

    public int getSlotsTotal()
    {
        return slotsTotal;
    }

    public String getStartDate()
    {
        return startDate;
    }

    /**
     * Parses the string it is given, not the startDate field, and reads no field of this object,
     * so it can convert any of the date strings the model holds.
     */
    public Date getStartingDate (String dateString)
    {
        Date startingDate = null;
        // A new formatter is made on each call because SimpleDateFormat keeps mutable state and is
        // not safe to share across threads. It reads the text in the device's default time zone,
        // and timezoneId plays no part.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        try
        {
            // parse reads from the start of the string, so trailing text after the minutes is
            // ignored, while a string missing the time part throws. The formatter is lenient by
            // default, so month 13 rolls over into January of the next year instead of failing.
            startingDate = sdf.parse(dateString);
        }
        catch (Exception e)
        {
            // unparsable or missing date yields null
        }
        return startingDate;
    }

    public String getStatusCode()
    {
        return statusCode;
    }

    public String getStatusMessage()
    {
        return statusMessage;
    }

    public String getSubCategory()
    {
        return subCategory;
    }

    public String getTimezoneId()
    {
        return timezoneId;
    }

    public String getTimezoneShort()
    {
        return timezoneShort;
    }

    public boolean isBookable()
    {
        return bookable;
    }

    public boolean isCancellable()
    {
        return isCancellable;
    }

    public boolean isErrorResponse()
    {
        return isErrorResponse;
    }

    public boolean isInstructorBioExist()
    {
        return isInstructorBioExist;
    }

    public void setBookable(boolean bookable)
    {
        this.bookable = bookable;
    }

    public void setBookableEndDate(String bookableEndDate)
    {
        this.bookableEndDate = bookableEndDate;
    }

    public void setBookableStartDate(String bookableStartDate)
    {
        this.bookableStartDate = bookableStartDate;
    }

    public void setBookingStatus(String bookingStatus)
    {
        this.bookingStatus = bookingStatus;
    }

    public void setCancellable(boolean cancellable)
    {
        isCancellable = cancellable;
    }

    public void setCancellableEndDate(String cancellableEndDate)
    {
        this.cancellableEndDate = cancellableEndDate;
    }

    public void setCategory(String category)
    {
        this.category = category;
    }

    public void setClassName(String className)
    {
        this.className = className;
    }

    public void setCmsEventId(String cmsEventId)
    {
        this.cmsEventId = cmsEventId;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public void setEndDate(String endDate)
    {
        this.endDate = endDate;
    }

    public void setErrorResponse(boolean errorResponse)
    {
        isErrorResponse = errorResponse;
    }

    public void setGymResultId(String gymResultId)
    {
        this.gymResultId = gymResultId;
    }

    public void setInstructorBioExist(boolean isInstructorBioExist)
    {
        this.isInstructorBioExist = isInstructorBioExist;
    }

    public void setInstructorDescription(String instructorDescription)
    {
        this.instructorDescription = instructorDescription;
    }

    public void setInstructorName(String instructorName)
    {
        this.instructorName = instructorName;
    }

    public void setInstructorPictureURL(String instructorPictureURL)
    {
        this.instructorPictureURL = instructorPictureURL;
    }

    public void setMoreInfoUrl(String moreInfoUrl)
    {
        this.moreInfoUrl = moreInfoUrl;
    }

    public void setPrice(double price)
    {
        this.price = price;
    }

    public void setReserveUrl(String reserveUrl)
    {
        this.reserveUrl = reserveUrl;
    }

    public void setResourceName(String resourceName)
    {
        this.resourceName = resourceName;
    }

    public void setSlotsAvailable(int slotsAvailable)
    {
        this.slotsAvailable = slotsAvailable;
    }

    public void setSlotsTotal(int slotsTotal)
    {
        this.slotsTotal = slotsTotal;
    }

    public void setStartDate(String startDate)
    {
        this.startDate = startDate;
    }

    public void setStatusCode(String statusCode)
    {
        this.statusCode = statusCode;
    }

    public void setStatusMessage(String statusMessage)
    {
        this.statusMessage = statusMessage;
    }

    public void setSubCategory(String subCategory)
    {
        this.subCategory = subCategory;
    }

    /**
     * Passing null replaces the empty default, so getTimezoneId can then return null.
     */
    public void setTimezoneId(String timezoneId)
    {
        this.timezoneId = timezoneId;
    }

    public void setTimezoneShort(String timezoneShort)
    {
        this.timezoneShort = timezoneShort;
    }
}
