/*
 * Plain holder for one push notification, with a getter and setter per field that store and return
 * values unchanged.
 */
package com.syterel.com.android.migym.data.local.room.entity;

/**
 * A push notification, stored in the notification table.
 */
public class Notification {

    private int id;
    private String gymId;
    private String chainId;
    /**
     * A string, not a timestamp, so sorting or comparing notifications by date depends on its text
     * format, which this class never checks.
     */
    private String sendDate;
    private String message;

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

    public String getChainId() {
        return chainId;
    }

    public void setChainId(String chainId) {
        this.chainId = chainId;
    }

    public String getSendDate() {
        return sendDate;
    }

    public void setSendDate(String sendDate) {
        this.sendDate = sendDate;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
