/*
 * Carries a failure's code, message and optional user_id. It is filled either by Gson from an
 * error body or by the two-argument constructor.
 */
package com.norvimex.models.responses;

/**
 * A failed request as the callbacks get it. Shadows java.lang.Error, so callers import it by name.
 * user_id is set only for a banned user.
 */
public class Error {

    private String code;
    private String message;
    private int user_id;

    /**
     * Used when Gson reads an error body; the two-argument form leaves user_id at 0.
     */
    public Error(){
    }

    public Error(String code, String message){
        this.code = code;
        this.message = message;
    }

    public String getCode(){
        return code;
    }

    public String getMessage(){
        return message;
    }

    public int getUserId(){
        return user_id;
    }

    @Override
    public String toString(){
        return "Error{" +
                "code = '" + code + '\'' +
                ",message = '" + message + '\'' +
                ",user_id = '" + user_id + '\'' +
                "}";
    }
}
