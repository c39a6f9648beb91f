/*
 * Holds a list of UsersAvatarListItem entries that stays null until setUsersAvatarList runs;
 * toString places the list's own toString inside quotes.
 */
package com.norvimex.models.responses;

import java.util.List;

public class UserAvatarList{

    private List<UsersAvatarListItem> users_avatar_list;

    public List<UsersAvatarListItem> getUsersAvatarList(){
        return users_avatar_list;
    }

    public void setUsersAvatarList(List<UsersAvatarListItem> users_avatar_list){
        this.users_avatar_list = users_avatar_list;
    }

    @Override
    public String toString(){
        return "UserAvatarList{" +
                "users_avatar_list = '" + users_avatar_list + '\'' +
                "}";
    }
}
