/*
 * Pairs a join_session_time_seconds integer with a list of SessionModel entries. The list stays
 * null until setData runs, and getData returns that same list object, so edits made through it
 * change this model.
 */
package com.norvimex.models.responses;

import java.util.ArrayList;

public class SessionsModel {

    private int join_session_time_seconds;

    public int getJoin_session_time_seconds() {
        return join_session_time_seconds;
    }

    public void setJoin_session_time_seconds(int join_session_time_seconds) {
        this.join_session_time_seconds = join_session_time_seconds;
    }

    private ArrayList<SessionModel> data;

    public ArrayList<SessionModel> getData() {
        return data;
    }

    public void setData(ArrayList<SessionModel> data) {
        this.data = data;
    }


}
