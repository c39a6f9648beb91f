/*
 * Groups one device's identity values: a device_id, a numeric user_id, a device_username, an email
 * field and a registration_needed flag. Each is read and written only through its own getter and
 * setter.
 */
package com.norvimex.models.responses;

public class Data {

	private String device_id;

	private int user_id;

	/**
	 * Typed as Object rather than String, so callers must cast it or call toString on it; when
	 * unset, toString prints it as null.
	 */
	private Object email;

	private String device_username;

	/**
	 * Defaults to false when the value is never set.
	 */
	private boolean registration_needed;

	public String getDeviceId(){
		return device_id;
	}

	public void setDeviceId(String device_id){
		this.device_id = device_id;
	}

	public int getUserId(){
		return user_id;
	}

	public void setUserId(int user_id){
		this.user_id = user_id;
	}

	public Object getEmail(){
		return email;
	}

	public void setEmail(Object email){
		this.email = email;
	}

	public String getDeviceUsername(){
		return device_username;
	}

	public void setDeviceUsername(String device_username){
		this.device_username = device_username;
	}

	public boolean isRegistrationNeeded(){
		return registration_needed;
	}

	public void setRegistrationNeeded(boolean registration_needed){
		this.registration_needed = registration_needed;
	}

	@Override
 	public String toString(){
		return 
			"Data{" + 
			"device_id = '" + device_id + '\'' + 
			",user_id = '" + user_id + '\'' + 
			",email = '" + email + '\'' + 
			",device_username = '" + device_username + '\'' + 
			",registration_needed = '" + registration_needed + '\'' + 
			"}";
		}
}
