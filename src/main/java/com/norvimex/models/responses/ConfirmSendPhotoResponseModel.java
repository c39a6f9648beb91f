/*
 * Reply to an avatar upload confirmation. status and image_url map to JSON keys of the same names
 * and are null when absent, so write the check as "confirmed".equals(status).
 */
package com.norvimex.models.responses;

/**
 * status is "confirmed" when the uploaded image became the avatar at image_url.
 */
public class ConfirmSendPhotoResponseModel {

    private String status;
    private String image_url;

    public String getStatus(){
        return status;
    }

    public String getImageUrl(){
        return image_url;
    }

    @Override
    public String toString(){
        return "ConfirmSendPhotoResponseModel{" +
                "status = '" + status + '\'' +
                ",image_url = '" + image_url + '\'' +
                "}";
    }
}
