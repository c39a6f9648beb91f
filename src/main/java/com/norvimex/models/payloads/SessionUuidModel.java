/*
 * Wraps a single session_uuid string, the same kind of identifier that BlockUserModel and
 * StartOrCancelBlocking carry alongside a user and a date.
 */
package com.norvimex.models.payloads;

public class SessionUuidModel {
    private String session_uuid;


    public SessionUuidModel(){
    }

    public SessionUuidModel(String session_uuid){
        this.session_uuid = session_uuid;
    }

    public String getSessionUuid(){
        return session_uuid;
    }

    public void setSessionUuid(String session_uuid){
        this.session_uuid = session_uuid;
    }

    @Override
    public String toString(){
        // Prints under the label RemindModel, not under the class name.
        return "RemindModel{" +
                "session_uuid = '" + session_uuid + '\'' +
                "}";
    }
}
