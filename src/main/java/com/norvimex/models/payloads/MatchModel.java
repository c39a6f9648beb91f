/*
 * Holds a user id and a date identifier: the same pair that BlockUserModel and
 * StartOrCancelBlocking carry, but without a session identifier.
 */
package com.norvimex.models.payloads;

public class MatchModel {
    private int user_id;

    private String date_uuid;

    /**
     * With this constructor, user_id starts at 0 and date_uuid at null until the setters run.
     */
    public MatchModel(){
    }

    public MatchModel(int user_id, String date_uuid){
        this.user_id = user_id;
        this.date_uuid = date_uuid;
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

    @Override
    public String toString(){
        return "MatchModelResponse{" +
                "user_id = '" + user_id + '\'' +
                ",date_uuid = '" + date_uuid + '\'' +
                "}";
    }
}
