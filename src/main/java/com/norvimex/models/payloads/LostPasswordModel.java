/*
 * Request body holding only the account email, which Gson sends under the key email.
 */
package com.norvimex.models.payloads;

/**
 * The email the lost-password link goes to.
 */
public class LostPasswordModel {

    private String email;

    public LostPasswordModel(String email){
        this.email = email;
    }

    @Override
    public String toString(){
        return "LostPasswordModel{" +
                "email = '" + email + '\'' +
                "}";
    }
}
