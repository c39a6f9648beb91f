/*
 * Carries the details of one detected date: the other user's id and name, the date's identifier,
 * status and expiry, a group of tokbox_* values, a like marker held as an int, and a
 * block-in-progress flag. Every field is plain data behind its own getter and setter, and no
 * method checks or links one field to another. JoinSessionResponse embeds one of these objects as
 * its detectedDate.
 */
package com.norvimex.models.responses;

public class DetectedDate{

    private String message_type;

    private String other_user_username;

    private String date_status;

    /**
     * The expiry is kept as an unparsed string, so callers that compare times must parse it
     * themselves.
     */
    private String date_expire_at;

    private int other_user_id;

    private String date_uuid;

    /**
     * tokbox_data and tokbox_role are typed as Object, so whatever value is set is stored as is
     * and must be cast when read.
     */
    private Object tokbox_data;

    private Object tokbox_role;

    private String tokbox_token;

    private String tokbox_apikey;

    private String tokbox_session_id;

    /**
     * This expiry is independent of date_expire_at; nothing here checks that the two strings
     * agree.
     */
    private String tokbox_expire_at;

    /**
     * An int rather than a boolean, so it can hold any integer; it stays 0 until set.
     */
    private int i_like_other_user;

    private String username;

    /**
     * Defaults to false when never set.
     */
    private boolean block_in_progress;

    public String getMessageType(){
        return message_type;
    }

    public void setMessageType(String message_type){
        this.message_type = message_type;
    }

    public String getOtherUserUsername(){
        return other_user_username;
    }

    public void setOtherUserUsername(String other_user_username){
        this.other_user_username = other_user_username;
    }

    public String getDateStatus(){
        return date_status;
    }

    public void setDateStatus(String date_status){
        this.date_status = date_status;
    }

    public String getDateExpireAt(){
        return date_expire_at;
    }

    public void setDateExpireAt(String date_expire_at){
        this.date_expire_at = date_expire_at;
    }

    public int getOtherUserId(){
        return other_user_id;
    }

    public void setOtherUserId(int other_user_id){
        this.other_user_id = other_user_id;
    }

    public String getDateUuid() {
        return date_uuid;
    }

    public void setDateUuid(String date_uuid) {
        this.date_uuid = date_uuid;
    }

    public Object getTokboxData(){
        return tokbox_data;
    }

    public void setTokboxData(Object tokbox_data){
        this.tokbox_data = tokbox_data;
    }

    public Object getTokboxRole(){
        return tokbox_role;
    }

    public void setTokboxRole(Object tokbox_role){
        this.tokbox_role = tokbox_role;
    }

    public String getTokboxToken(){
        return tokbox_token;
    }

    public void setTokboxToken(String tokbox_token){
        this.tokbox_token = tokbox_token;
    }

    public String getTokboxApikey(){
        return tokbox_apikey;
    }

    public void setTokboxApikey(String tokbox_apikey){
        this.tokbox_apikey = tokbox_apikey;
    }

    public String getTokboxSessionId(){
        return tokbox_session_id;
    }

    public void setTokboxSessionId(String tokbox_session_id){
        this.tokbox_session_id = tokbox_session_id;
    }

    public String getTokboxExpireAt(){
        return tokbox_expire_at;
    }

    public void setTokboxExpireAt(String tokbox_expire_at){
        this.tokbox_expire_at = tokbox_expire_at;
    }

    public int getILikeOtherUser(){
        return i_like_other_user;
    }

    public void setILikeOtherUser(int i_like_other_user){
        this.i_like_other_user = i_like_other_user;
    }

    public String getUsername(){
        return username;
    }

    public void setUsername(String username){
        this.username = username;
    }


    public boolean isBlockInProgress(){
        return block_in_progress;
    }

    public void setBlockInProgress(boolean block_in_progress){
        this.block_in_progress = block_in_progress;
    }

    @Override
    public String toString(){
        // message_type, username and block_in_progress are left out of this output, while
        // tokbox_token and tokbox_apikey print in full.
        return "DetectedDate{" +
                "other_user_username = '" + other_user_username + '\'' +
                ",date_status = '" + date_status + '\'' +
                ",date_expire_at = '" + date_expire_at + '\'' +
                ",other_user_id = '" + other_user_id + '\'' +
                ",date_uuid = '" + date_uuid + '\'' +
                ",tokbox_data = '" + tokbox_data + '\'' +
                ",tokbox_role = '" + tokbox_role + '\'' +
                ",tokbox_token = '" + tokbox_token + '\'' +
                ",tokbox_apikey = '" + tokbox_apikey + '\'' +
                ",tokbox_session_id = '" + tokbox_session_id + '\'' +
                ",tokbox_expire_at = '" + tokbox_expire_at + '\'' +
                ",i_like_other_user = '" + i_like_other_user + '\'' +
                "}";
    }
}
