/*
 * Holds an avatar URL, a user id and a placeHolder integer. Equality is decided by user_id alone,
 * so sets and list searches treat two items for the same user as one, even when their URLs differ.
 */
package com.norvimex.models.responses;

public class OpposedSexTypeAvatarListItem {

	private String avatar_url;

	private int user_id;
	private int placeHolder;

	public String getAwsUrl(){
		return avatar_url;
	}

	public void setAwsUrl(String avatar_url){
		this.avatar_url = avatar_url;
	}

	public int getUserId(){
		return user_id;
	}

	public void setUserId(int user_id){
		this.user_id = user_id;
	}

	public int getPlaceHolder(){
		return placeHolder;
	}

	public void setPlaceHolder(int placeHolder){
		this.placeHolder = placeHolder;
	}

	@Override
 	public String toString(){
		return 
			"OpposedSexTypeAvatarListItem{" + 
			"aws_url = '" + avatar_url + '\'' + 
			",user_id = '" + user_id + '\'' + 
			"}";
		}

	// items are equal when they belong to the same user
	@Override
	public boolean equals(Object obj){
		return obj instanceof OpposedSexTypeAvatarListItem
				&& user_id==((OpposedSexTypeAvatarListItem)obj).user_id;
	}

	@Override
	public int hashCode(){
		// Returning user_id keeps hashCode consistent with equals; for example, two items with
		// user_id 7 both hash to 7.
		return user_id;
	}
}
