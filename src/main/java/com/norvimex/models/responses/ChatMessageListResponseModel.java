/*
 * Server reply that wraps the list under data. Gson leaves data null, not empty, when the key is
 * missing.
 */
package com.norvimex.models.responses;

import java.util.List;

/**
 * The room's messages in display order.
 */
public class ChatMessageListResponseModel {

    private List<DataItem> data;

    public List<DataItem> getData(){
        return data;
    }

    @Override
    public String toString(){
        return "ChatMessageListResponseModel{" +
                "data = '" + data + '\'' +
                "}";
    }
}
