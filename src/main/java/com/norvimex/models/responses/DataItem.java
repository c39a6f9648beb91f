/*
 * Holds one message record: its text, a created_by string, a numeric sender_id, and two name
 * strings, device_username and username.
 */
package com.norvimex.models.responses;

public class DataItem{
 	private String message;
 	private String created_by;
 	private int sender_id;
 	private String device_username;
 	private String username;

    public DataItem(){
    }

	/**
	 * Fills only message and device_username; created_by and username stay null and sender_id
	 * stays 0.
	 */
	public DataItem(String message, String device_username){
		this.message = message;
		this.device_username = device_username;
	}

	public String getMessage(){
		return message;
	}

	public void setMessage(String message){
		this.message = message;
	}

	public String getCreatedBy(){
		return created_by;
	}

	public void setCreatedBy(String created_by){
		this.created_by = created_by;
	}

	public int getSenderId(){
		return sender_id;
	}

	public void setSenderId(int sender_id){
		this.sender_id = sender_id;
	}

	public String getDeviceUsername(){
		return device_username;
	}

	public void setDeviceUsername(String device_username){
		this.device_username = device_username;
	}

	public String getUsername(){
		return username;
	}

	public void setUsername(String username){
		this.username = username;
	}

	@Override
 	public String toString(){
		// username is not printed, so two items that differ only in username produce identical log
		// lines.
		return 
			"DataItem{" + 
			"message = '" + message + '\'' + 
			",created_by = '" + created_by + '\'' + 
			",sender_id = '" + sender_id + '\'' + 
			",device_username = '" + device_username + '\'' + 
			"}";
		}
}
