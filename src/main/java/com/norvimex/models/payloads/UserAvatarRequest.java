/*
 * Holds a single user_limit integer. There is no no-argument constructor, so a value must be given
 * at construction and can later be replaced through setUserLimit.
 */
package com.norvimex.models.payloads;

public class UserAvatarRequest{
    private int user_limit;

    public UserAvatarRequest(int user_limit){
        this.user_limit = user_limit;
    }

    public int getUserLimit(){
        return user_limit;
    }

    public void setUserLimit(int user_limit){
        this.user_limit = user_limit;
    }

    @Override
    public String toString(){
        return
                "UserAvatarRequest{" +
                        "user_limit = '" + user_limit + '\'' +
                        "}";
    }
}
