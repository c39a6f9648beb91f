/*
 * Holds a list of OpposedSexTypeAvatarListItem entries, which stays null until
 * setOpposedSexTypeAvatarList runs.
 */
package com.norvimex.models.responses;

import java.util.List;

public class AvatarsScreenResponse {

	private List<OpposedSexTypeAvatarListItem> opposedSexTypeAvatarList;

	public List<OpposedSexTypeAvatarListItem> getOpposedSexTypeAvatarList(){
		return opposedSexTypeAvatarList;
	}

	public void setOpposedSexTypeAvatarList(List<OpposedSexTypeAvatarListItem> opposedSexTypeAvatarList){
		this.opposedSexTypeAvatarList = opposedSexTypeAvatarList;
	}

	@Override
 	public String toString(){
		// The concatenation calls the list's own toString, so each item prints as its aws_url and
		// user_id pair; a null list prints as null.
		return 
			"AvatarsScreenResponse{" + 
			"opposedSexTypeAvatarList = '" + opposedSexTypeAvatarList + '\'' + 
			"}";
		}
}
