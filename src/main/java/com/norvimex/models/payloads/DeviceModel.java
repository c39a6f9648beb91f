/*
 * Request body that registers a device user. Gson sends the four fields under their own names as
 * JSON keys.
 */
package com.norvimex.models.payloads;

/**
 * Registers a device user: sex_type is "M" or "F".
 */
public class DeviceModel {

    private String device_id;
    private String sex_type;
    /**
     * age is an int, so it goes out as a JSON number even though toString shows it in quotes.
     */
    private int age;
    private String device_username;

    public DeviceModel(String device_id, String sex_type, int age, String device_username){
        this.device_id = device_id;
        this.sex_type = sex_type;
        this.age = age;
        this.device_username = device_username;
    }

    public String getDeviceId(){
        return device_id;
    }

    @Override
    public String toString(){
        return "DeviceModel{" +
                "device_id = '" + device_id + '\'' +
                ",sex_type = '" + sex_type + '\'' +
                ",age = '" + age + '\'' +
                ",device_username = '" + device_username + '\'' +
                "}";
    }
}
