/*
 * Request body whose only field, user_id, Gson sends as a JSON number under that key.
 */
package com.norvimex.models.payloads;

/**
 * Names the matched user to remove.
 */
public class UnMatchModel {

    private int user_id;

    public UnMatchModel(int user_id){
        this.user_id = user_id;
    }

    @Override
    public String toString(){
        return "UnMatchModel{" +
                "user_id = '" + user_id + '\'' +
                "}";
    }
}
