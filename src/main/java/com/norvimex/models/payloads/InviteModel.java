/*
 * Request body pairing a user_id with a chat_room_uuid. Gson uses the field names as JSON keys and
 * sends user_id as a number.
 */
package com.norvimex.models.payloads;

/**
 * Invites user_id to the chat room.
 */
public class InviteModel {

    private int user_id;
    private String chat_room_uuid;

    public InviteModel(int user_id, String chat_room_uuid){
        this.user_id = user_id;
        this.chat_room_uuid = chat_room_uuid;
    }

    @Override
    public String toString(){
        return "InviteModel{" +
                "user_id = '" + user_id + '\'' +
                ",chat_room_uuid = '" + chat_room_uuid + '\'' +
                "}";
    }
}
