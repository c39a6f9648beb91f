/*
 * Carries only a device_id string and has no toString override, so it prints in Object's default
 * class-and-hash form.
 */
package com.norvimex.models.payloads;

public class LoginDeviceModel {

    private String device_id;

    public LoginDeviceModel(){
    }

    public LoginDeviceModel(String device_id){
        this.device_id = device_id;
    }

    public String getDeviceId(){
        return device_id;
    }

    public void setDeviceId(String device_id){
        this.device_id = device_id;
    }
}
