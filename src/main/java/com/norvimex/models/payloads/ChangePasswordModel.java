/*
 * Request body for a password change. Gson writes the fields under their own names, old_password
 * and password, so renaming a field changes the JSON sent.
 */
package com.norvimex.models.payloads;

/**
 * Old and new password for a signed-in user. Both are Strings, so keep the old one first.
 */
public class ChangePasswordModel {

    private String old_password;
    private String password;

    public ChangePasswordModel(String old_password, String password){
        this.old_password = old_password;
        this.password = password;
    }

    @Override
    public String toString(){
        return "ChangePasswordModel{" +
                "old_password = '" + old_password + '\'' +
                ",password = '" + password + '\'' +
                "}";
    }
}
