package com.norvimex.models.payloads;

public class ValidateToken {

    private String access_token;

    public ValidateToken(String access_token){
        this.access_token = access_token;
    }

    /**
     * getName and setName read and write access_token.
     */
    public String getName(){
        return access_token;
    }

    public void setName(String access_token){
        this.access_token = access_token;
    }

    @Override
    public String toString(){
        return "ValidateToken{" +
                "name = '" + access_token + '\'' +
                "}";
    }
}
