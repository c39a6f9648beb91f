/*
 * Wraps an access token string supplied to the constructor.
 */
package com.norvimex.models.payloads;

public class ValidateToken {

    private String access_token;

    public ValidateToken(String access_token){
        this.access_token = access_token;
    }

    public String getAccessToken(){
        return access_token;
    }

    public void setAccessToken(String access_token){
        this.access_token = access_token;
    }

    @Override
    public String toString(){
        // Prints the token value under the key name, so logging this object writes out the token
        // itself.
        return "ValidateToken{" +
                "name = '" + access_token + '\'' +
                "}";
    }
}
