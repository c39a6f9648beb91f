/*
 * Holds the four values of a block request: a free-text reason, a numeric user id, and date and
 * session identifiers as strings. A BlockUserModel can be turned into a StartOrCancelBlocking,
 * which copies every field except the reason.
 */
package com.norvimex.models.payloads;

public class BlockUserModel{
    private String reason;

    private int user_id;

    private String date_uuid;

    private String session_uuid;

    /**
     * With this constructor, reason, date_uuid and session_uuid start null and user_id starts at 0
     * until the setters run.
     */
    public BlockUserModel(){
    }

    public BlockUserModel(String reason, int user_id, String date_uuid, String session_uuid){
        this.reason = reason;
        this.user_id = user_id;
        this.date_uuid = date_uuid;
        this.session_uuid = session_uuid;
    }

    public String getReason(){
        return reason;
    }

    public void setReason(String reason){
        this.reason = reason;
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
        // All four fields print in single quotes, user_id included even though it is an int.
        return "BlockUserModel{" +
                "reason = '" + reason + '\'' +
                ",user_id = '" + user_id + '\'' +
                ",date_uuid = '" + date_uuid + '\'' +
                ",session_uuid = '" + session_uuid + '\'' +
                "}";
    }
}
