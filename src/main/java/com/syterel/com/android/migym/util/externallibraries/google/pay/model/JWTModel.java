/*
 * Immutable holder for the signed token string that GenerateJwtService produces and
 * GooglePayUtility puts into the save link.
 */
package com.syterel.com.android.migym.util.externallibraries.google.pay.model;

/**
 * A membership card for the wallet, as the JSON Web Token that the backend has signed.
 */
public class JWTModel {

    private final String jwt;

    public JWTModel(String jwt) {
        this.jwt = jwt;
    }

    public String getJwt() {
        return jwt;
    }
}
