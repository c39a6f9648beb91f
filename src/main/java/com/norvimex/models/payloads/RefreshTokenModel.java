/*
 * Request body for a token refresh, sent under the key refresh_token; a null token is left out,
 * since Gson omits null fields by default.
 */
package com.norvimex.models.payloads;

/**
 * Carries the stored refresh token.
 */
public class RefreshTokenModel {

    private String refresh_token;

    public RefreshTokenModel(String refresh_token){
        this.refresh_token = refresh_token;
    }

    @Override
    public String toString(){
        return "RefreshTokenModel{" +
                "refresh_token = '" + refresh_token + '\'' +
                "}";
    }
}
