/*
 * Gson-filled reminder payload holding just the alert text, which is null when the key is absent.
 */
package com.norvimex.models.notification;

/**
 * Payload of a session reminder.
 */
public class PayloadDate {

    private String alert;

    public String getAlert(){
        return alert;
    }

    @Override
    public String toString(){
        return "PayloadDate{" +
                "alert = '" + alert + '\'' +
                "}";
    }
}
