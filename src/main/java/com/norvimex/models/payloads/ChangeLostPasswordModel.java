/*
 * Pairs a token for changing a lost password with the new password. Either use the two-argument
 * constructor, or use the no-argument one and then call both setters.
 */
package com.norvimex.models.payloads;

public class ChangeLostPasswordModel{
    private String lost_change_password_token;

    private String password;

    public ChangeLostPasswordModel(){
    }

    public ChangeLostPasswordModel(String lost_change_password_token, String password){
        this.lost_change_password_token = lost_change_password_token;
        this.password = password;
    }

    public String getLostChangePasswordToken(){
        return lost_change_password_token;
    }

    public void setLostChangePasswordToken(String lost_change_password_token){
        this.lost_change_password_token = lost_change_password_token;
    }

    public String getPassword(){
        return password;
    }

    public void setPassword(String password){
        this.password = password;
    }

    @Override
    public String toString(){
        // Prints under the label ChangePasswordModel, with the token value shown under the key
        // old_password and the password shown as is.
        return "ChangePasswordModel{"
                + "old_password = '" + lost_change_password_token + '\''
                + ",password = '" + password + '\''
                + "}";
    }
}
