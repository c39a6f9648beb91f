/*
 * Filled by Gson from a push message. With no setters or constructor, type and payload come only
 * from the parsed JSON and stay null when a key is missing.
 */
package com.norvimex.models.notification;

/**
 * A push message: payload is itself a JSON string, parsed by type.
 */
public class NotificationData {

    private String type;
    private String payload;

    public String getType(){
        return type;
    }

    public String getPayload(){
        return payload;
    }

    @Override
    public String toString(){
        return "NotificationData{" +
                "type = '" + type + '\'' +
                ",payload = '" + payload + '\'' +
                "}";
    }
}
