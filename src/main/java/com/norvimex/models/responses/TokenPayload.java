/*
 * Gson target for the token's JSON payload; only its data object is read, and getData returns null
 * when that key is missing.
 */
package com.norvimex.models.responses;

/**
 * The decoded middle segment of an access token.
 */
public class TokenPayload {

    private Data data;

    public Data getData(){
        return data;
    }

    @Override
    public String toString(){
        return "TokenPayload{" +
                "data = '" + data + '\'' +
                "}";
    }
}
