package com.norvimex.views.chat.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvimex.models.responses.DataItem;

import java.util.List;

import love.weezee.R;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * Lists chat messages, choosing one of two cell layouts per row by who sent the message.
 */
public final class ChatAdapter extends RecyclerView.Adapter {

    /**
     * The list is kept as given and not copied, so later changes to it are seen by the adapter.
     */
    public List<DataItem> items;
    private final String username;

    public ChatAdapter(List<DataItem> items, String username) {
        this.items = items;
        this.username = username;
    }

    // 0 for messages of the user named in the constructor (the chat partner), 1 for the others
    @Override
    public final int getItemViewType(int position) {
        // The device username takes precedence; the account username is compared only when it is
        // null.
        if (items.get(position).getDeviceUsername() == null) {
            return items.get(position).getUsername().equals(username)
                    ? 0
                    : 1;
        } else {
            return items.get(position).getDeviceUsername().equals(username)
                    ? 0
                    : 1;
        }
    }

    public class ChatViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text)
        TextView text;

        public ChatViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // View type 0 (the named user's messages) gets the white cell; any other value gets the blue
        // cell.
        if (viewType == 0) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.white_cell, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.blue_cell, parent, false);
        }
        return new ChatViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ChatViewHolder chatViewHolder = (ChatViewHolder) holder;
        final DataItem item = items.get(position);
        // Java escape sequences in the message are turned into real characters, so a stored
        // backslash-n shows as a line break. A message that is not validly escaped, such as a path
        // with a backslash-u sent unescaped, shows as it came.
        try {
            chatViewHolder.text.setText(StringEscapeUtils.unescapeJava(item.getMessage()));
        } catch (IllegalArgumentException e) {
            chatViewHolder.text.setText(item.getMessage());
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
