/*
 * Wraps the single confirmation_upload_token string, a field that SendPhotoResponseModel also
 * carries under the same name and type.
 */
package com.norvimex.models.payloads;

public class ConfirmSendPhotoModel{
    private String confirmation_upload_token;

    /**
     * Leaves the token null until setConfirmationUploadToken runs.
     */
    public ConfirmSendPhotoModel(){
    }

    public ConfirmSendPhotoModel(String confirmation_upload_token){
        this.confirmation_upload_token = confirmation_upload_token;
    }

    public String getConfirmationUploadToken(){
        return confirmation_upload_token;
    }

    public void setConfirmationUploadToken(String confirmation_upload_token){
        this.confirmation_upload_token = confirmation_upload_token;
    }

    @Override
    public String toString(){
        return "ConfirmSendPhotoModel{" +
                "confirmation_upload_token = '" + confirmation_upload_token + '\'' +
                "}";
    }
}
