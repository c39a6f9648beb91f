/*
 * Holds the profile Gson reads from the server or from the cached JSON; after reading, only the
 * avatar URL can be changed.
 */
package com.norvimex.models.payloads;

/**
 * The signed-in user's profile, as returned by the server and cached as JSON in the
 * preferences. email is empty or null for a device user who has not registered.
 */
public class UserProfileModel {

    /**
     * 0 when the JSON carries no user_id, since the field is a primitive int.
     */
    private int user_id;
    private String email;
    private String device_username;
    private String avatar_url;

    public int getUserId(){
        return user_id;
    }

    public String getEmail(){
        return email;
    }

    public String getDeviceUserName(){
        return device_username;
    }

    public String getAvatarUrl(){
        return avatar_url;
    }

    /**
     * The only mutator, so a new avatar can be set without reloading the other fields.
     */
    public void setAvatarUrl(String avatar_url){
        this.avatar_url = avatar_url;
    }

    @Override
    public String toString(){
        return "UserProfileModel{" +
                "user_id = '" + user_id + '\'' +
                ",email = '" + email + '\'' +
                ",device_username = '" + device_username + '\'' +
                ",avatar_url = '" + avatar_url + '\'' +
                "}";
    }
}
