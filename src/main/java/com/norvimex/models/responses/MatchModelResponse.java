/*
 * Describes one match entry: a user id, the last chat message, that message's time as a long, an
 * avatar URL, a chat room identifier and a device username. Implementing Parcelable lets Android
 * pass the entry between components through a Parcel. The Parcel constructor and writeToParcel
 * handle the same six fields in the order long, string, string, int, string, string. The transient
 * placeHolder is not written to the parcel, so it reads back as 0 after a round trip.
 */
package com.norvimex.models.responses;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("unused")

public class MatchModelResponse implements Parcelable{
    private transient int placeHolder;

    /**
     * CREATOR is the static field Android looks up to rebuild instances. createFromParcel hands
     * off to the Parcel constructor, and newArray returns an array of the requested size holding
     * nulls.
     */
    public static final Creator<MatchModelResponse> CREATOR = new Creator<MatchModelResponse>(){
        @Override
        public MatchModelResponse createFromParcel(Parcel in){
            return new MatchModelResponse(in);
        }

        @Override
        public MatchModelResponse[] newArray(int size){
            return new MatchModelResponse[size];
        }
    };

    private int user_id;

    private String last_chat_message;

    private long last_chat_message_at;

    private String avatar_url;

    private String chat_room_uuid;

    private String device_username;

    public MatchModelResponse(){
    }

    protected MatchModelResponse(Parcel in){
        last_chat_message_at= in.readLong();
        last_chat_message = in.readString();
        avatar_url = in.readString();
        user_id = in.readInt();
        chat_room_uuid = in.readString();
        device_username = in.readString();
    }

    public long getLastChatMessageAt(){
        return last_chat_message_at;
    }

    public void setLastChatMessageAt(long last_chat_message_at){
        this.last_chat_message_at = last_chat_message_at;
    }

    public String getLastChatMessage(){
        return last_chat_message;
    }

    public void setLastChatMessage(String last_chat_message){
        this.last_chat_message = last_chat_message;
    }

    /**
     * Returns Object even though the field is a String, so callers must cast the result to use it
     * as text.
     */
    public Object getAvatarUrl(){
        return avatar_url;
    }

    public void setAvatarUrl(String avatar_url){
        this.avatar_url = avatar_url;
    }

    public int getUserId(){
        return user_id;
    }

    public void setUserId(int user_id){
        this.user_id = user_id;
    }

    public String getChatRoomUuid(){
        return chat_room_uuid;
    }

    public void setChatRoomUuid(String chat_room_uuid){
        this.chat_room_uuid = chat_room_uuid;
    }

    public String getDeviceUsername(){
        return device_username;
    }

    public void setDeviceUsername(String device_username){
        this.device_username = device_username;
    }

    public int getPlaceHolder(){
        return placeHolder;
    }

    public void setPlaceHolder(int placeHolder){
        this.placeHolder = placeHolder;
    }

    @Override
    public String toString(){
        return "MatchesModel{" +
                "last_chat_message_at = '" + last_chat_message_at + '\'' +
                ",last_chat_message = '" + last_chat_message + '\'' +
                ",avatar_url = '" + avatar_url + '\'' +
                ",user_id = '" + user_id + '\'' +
                ",chat_room_uuid = '" + chat_room_uuid + '\'' +
                ",device_username = '" + device_username + '\'' +
                "}";
    }

    @Override
    public int describeContents(){
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags){
        // Any change to this sequence must be mirrored in the Parcel constructor; otherwise each
        // read there picks up the wrong value.
        dest.writeLong(last_chat_message_at);
        dest.writeString(last_chat_message);
        dest.writeString(avatar_url);
        dest.writeInt(user_id);
        dest.writeString(chat_room_uuid);
        dest.writeString(device_username);
    }
}
