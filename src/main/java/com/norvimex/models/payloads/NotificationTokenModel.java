/*
 * Carries a push token together with an OS type. Both constructors keep os_type at its initial
 * "android"; only setOsType changes it.
 */
package com.norvimex.models.payloads;

public class NotificationTokenModel {
    private String os_type="android";

    private String token;

    /**
     * token stays null here until setToken is called.
     */
    public NotificationTokenModel(){
    }

    public NotificationTokenModel(String token){
        this.token = token;
    }

    public String getOsType(){
        return os_type;
    }

    public void setOsType(String os_type){
        this.os_type = os_type;
    }

    public String getToken(){
        return token;
    }

    public void setToken(String token){
        this.token = token;
    }

    @Override
    public String toString(){
        return "NotificationTokenModel{" +
                "os_type = '" + os_type + '\'' +
                ",token = '" + token + '\'' +
                "}";
    }
}
