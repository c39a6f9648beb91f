/*
 * One session entry as Gson reads it; times and flags come straight from the JSON keys, and
 * nothing here converts start_at.
 */
package com.norvimex.models.responses;

/**
 * One session of the list; start_at is formatted yyyy-MM-dd'T'HH:mm:ssZ.
 */
public class SessionModel {

    private int id;
    private String uuid;
    private String name;
    private String start_at;
    /**
     * The only field with a setter, so a reminder toggle can be reflected in the entry without
     * refetching. It reads false when the key is absent.
     */
    private boolean remind;

    public int getId(){
        return id;
    }

    public String getUuid(){
        return uuid;
    }

    public String getName(){
        return name;
    }

    public String getStartAt(){
        return start_at;
    }

    public boolean isRemind(){
        return remind;
    }

    public void setRemind(boolean remind){
        this.remind = remind;
    }

    @Override
    public String toString(){
        return "SessionModel{" +
                "id = '" + id + '\'' +
                ",uuid = '" + uuid + '\'' +
                ",name = '" + name + '\'' +
                ",start_at = '" + start_at + '\'' +
                ",remind = '" + remind + '\'' +
                "}";
    }
}
