/*
 * Login request body. Both values are Strings, so swapping the constructor arguments compiles but
 * sends the email as the password.
 */
package com.norvimex.models.payloads;

/**
 * Takes the password first, then the email.
 */
public class LoginUserModel {

    private String password;
    private String email;

    public LoginUserModel(String password, String email){
        this.password = password;
        this.email = email;
    }

    @Override
    public String toString(){
        return "LoginUserModel{" +
                "password = '" + password + '\'' +
                ",email = '" + email + '\'' +
                "}";
    }
}
