/*
 * Gson-filled pair of tokens. Either one is null when the reply omits it, so check both before
 * storing them.
 */
package com.norvimex.models.responses;

/**
 * Tokens given by a login or a refresh.
 */
public class LoginResponseModel {

    private String access_token;
    private String refresh_token;

    public String getAccessToken(){
        return access_token;
    }

    public String getRefreshToken(){
        return refresh_token;
    }

    @Override
    public String toString(){
        return "LoginResponseModel{" +
                "access_token = '" + access_token + '\'' +
                ",refresh_token = '" + refresh_token + '\'' +
                "}";
    }
}
