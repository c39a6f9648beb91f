/*
 * Holds a user id plus date and session identifiers. It can be built field by field, from three
 * arguments, or by copying from a BlockUserModel.
 */
package com.norvimex.models.payloads;

public class StartOrCancelBlocking {
    private int user_id;

    private String date_uuid;

    private String session_uuid;

    public StartOrCancelBlocking(){
    }

    public StartOrCancelBlocking(int user_id, String date_uuid, String session_uuid){
        this.user_id = user_id;
        this.date_uuid = date_uuid;
        this.session_uuid = session_uuid;

    }
    /**
     * Copies the three shared fields from the given BlockUserModel and drops its reason. A null
     * argument throws NullPointerException at the first getter call. The copied int and String
     * values are not tied to the source, so later setter calls on the BlockUserModel do not change
     * this object.
     */
    public StartOrCancelBlocking(BlockUserModel block){
        user_id = block.getUserId();
        date_uuid = block.getDateUuid();
        session_uuid = block.getSessionUuid();
    }

    public int getUserId(){
        return user_id;
    }

    public void setUserId(int user_id){
        this.user_id = user_id;
    }

    public String getDateUuid(){
        return date_uuid;
    }

    public void setDateUuid(String date_uuid){
        this.date_uuid = date_uuid;
    }

    public String getSessionUuid(){
        return session_uuid;
    }

    public void setSessionUuid(String session_uuid){
        this.session_uuid = session_uuid;
    }

    @Override
    public String toString(){
        // Prints under the label BlockUserModel, so these log lines look like a BlockUserModel
        // that has no reason field.
        return "BlockUserModel{" +
                "user_id = '" + user_id + '\'' +
                ",date_uuid = '" + date_uuid + '\'' +
                ",session_uuid = '" + session_uuid + '\'' +
                "}";
    }
}
