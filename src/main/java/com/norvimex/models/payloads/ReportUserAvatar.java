/*
 * Holds one user id, set only through the constructor because the class has no getter or setter.
 */
package com.norvimex.models.payloads;

public class ReportUserAvatar{

    private int user_id;

    public ReportUserAvatar(int user_id){
        this.user_id = user_id;
    }

    @Override
    public String toString(){
        return "ReportUserAvatar{" +
                "user_id=" + user_id +
                '}';
    }
}
