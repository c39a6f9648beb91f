/*
 * Chat message request body. Gson writes message and chat_room_uuid under those names and applies
 * its own JSON escaping on top of whatever the caller did.
 */
package com.norvimex.models.payloads;

/**
 * The message is sent Java-escaped, as the caller gives it.
 */
public class NewMessageModel {

    private String message;
    private String chat_room_uuid;

    public NewMessageModel(String message, String chat_room_uuid){
        this.message = message;
        this.chat_room_uuid = chat_room_uuid;
    }

    @Override
    public String toString(){
        return "NewMessageModel{" +
                "message = '" + message + '\'' +
                ",chat_room_uuid = '" + chat_room_uuid + '\'' +
                "}";
    }
}
