/*
 * Gson-filled payload holding only the alert text to show; alert is null when the payload lacks
 * that key.
 */
package com.norvimex.models.notification;

/**
 * Payload of an invite to a chat.
 */
public class PayloadChatMessage {

    private String alert;

    public String getAlert(){
        return alert;
    }

    @Override
    public String toString(){
        return "PayloadChatMessage{" +
                "alert = '" + alert + '\'' +
                "}";
    }
}
