/*
 * Holds one entry of a users-with-avatars response: avatar URL, user id, device username and age,
 * kept in snake_case fields with camelCase accessors, plus a separate placeholder number.
 */
package com.norvimex.models.responses;

public class UsersAvatarListItem {

    private String avatar_url;

    private int user_id;

    private String device_username;

    private int age;

    /**
     * Marked transient, so Java serialization and a default Gson skip it; toString leaves it out
     * as well.
     */
    private transient int placeHolder;

    public String getAvatarUrl() {
        return avatar_url;
    }

    public void setAvatarUrl(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public int getUserId() {
        return user_id;
    }

    public void setUserId(int user_id) {
        this.user_id = user_id;
    }

    public String getDeviceUsername() {
        return device_username;
    }

    public void setDeviceUsername(String device_username) {
        this.device_username = device_username;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getPlaceHolder() {
        return placeHolder;
    }

    public void setPlaceHolder(int placeHolder) {
        this.placeHolder = placeHolder;
    }
    @Override
    public String toString() {
        // Wraps every value in single quotes, the ints included, e.g. user_id = '7'.
        return "UsersAvatarListItem{" +
                "avatar_url = '" + avatar_url + '\'' +
                ",user_id = '" + user_id + '\'' +
                ",device_username = '" + device_username + '\'' +
                ",age = '" + age + '\'' +
                "}";
    }
}
