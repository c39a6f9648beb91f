/*
 * Serialized by Gson with the field name as the JSON key, chat_room_uuid, so the field must not be
 * renamed.
 */
package com.norvimex.models.payloads;

/**
 * Names the chat room to join or to read messages from.
 */
public class ChatRoomModel {

    private String chat_room_uuid;

    public ChatRoomModel(String chat_room_uuid){
        this.chat_room_uuid = chat_room_uuid;
    }

    @Override
    public String toString(){
        return "ChatRoomModel{" +
                "chat_room_uuid = '" + chat_room_uuid + '\'' +
                "}";
    }
}
