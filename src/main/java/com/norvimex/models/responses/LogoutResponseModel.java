/*
 * Holds one boolean, accessTokenValid, which defaults to false when never set; toString prints it
 * under the label LogoutModel and the key access_token_valid.
 */
package com.norvimex.models.responses;

public class LogoutResponseModel {
    private boolean accessTokenValid;

    public boolean isAccessTokenValid(){
        return accessTokenValid;
    }

    public void setAccessTokenValid(boolean accessTokenValid){
        this.accessTokenValid = accessTokenValid;
    }

    @Override
    public String toString(){
        return "LogoutModel{" +
                "access_token_valid = '" + accessTokenValid + '\'' +
                "}";
    }

}
