/*
 * Mutable holder for one membership card row. It is filled through setters, and in this class only
 * the chain id and the card number can be read back.
 */
package com.syterel.com.android.migym.data.local.room.entity;

/**
 * A membership card (barcode) of a member; uniqueId is the card number, joined with "_" and the
 * chain id when there is one.
 */
public class MembershipCard {

    private String uniqueId;
    private String gymId;
    private String chainId;
    private String membershipCardNumber;
    private String membershipCardName;
    /**
     * An int rather than a boolean, so it keeps whatever flag value setIsActive is given; a new
     * object starts at 0.
     */
    private int isActive;

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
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

    public String getMembershipCardNumber() {
        return membershipCardNumber;
    }

    public void setMembershipCardNumber(String membershipCardNumber) {
        this.membershipCardNumber = membershipCardNumber;
    }

    public void setMembershipCardName(String membershipCardName) {
        this.membershipCardName = membershipCardName;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }
}
