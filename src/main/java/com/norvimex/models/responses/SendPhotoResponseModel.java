/*
 * Holds two strings, image_upload_url and confirmation_upload_token; the latter matches the single
 * field of ConfirmSendPhotoModel. Only the implicit default constructor exists, so both values
 * start null until their setters run.
 */
package com.norvimex.models.responses;

public class SendPhotoResponseModel{
    private String image_upload_url;

    private String confirmation_upload_token;


    public String getImageUploadUrl(){
        return image_upload_url;
    }

    public void setImageUploadUrl(String image_upload_url){
        this.image_upload_url = image_upload_url;
    }

    public String getConfirmationUploadToken(){
        return confirmation_upload_token;
    }

    public void setConfirmationUploadToken(String confirmation_upload_token){
        this.confirmation_upload_token = confirmation_upload_token;
    }

    @Override
    public String toString(){
        return "SendPhotoResponseModel{" +
                "image_upload_url = '" + image_upload_url + '\'' +
                ",confirmation_upload_token = '" + confirmation_upload_token + '\'' +
                "}";
    }
}
