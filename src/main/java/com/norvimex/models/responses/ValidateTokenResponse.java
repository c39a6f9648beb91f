/*
 * expires_in is read as a long from the key of the same name; a missing key reads as 0, which
 * counts as expired.
 */
package com.norvimex.models.responses;

/**
 * Seconds the token stays valid; 0 or less for an expired token.
 */
public class ValidateTokenResponse {

    private long expires_in;

    public long getExpiresIn(){
        return expires_in;
    }

    @Override
    public String toString(){
        return "ValidateTokenResponse{" +
                "expires_in = '" + expires_in + '\'' +
                "}";
    }
}
