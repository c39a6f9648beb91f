/*
 * RecyclerView adapter for the matches list. Each row is inflated from the match item layout and
 * filled with the user name, the last chat message with Java escapes undone, and an avatar that
 * Glide loads with a placeholder. A tap anywhere on a row passes that row's adapter position to
 * the SelectionListener. Binding and the item count both read the public matches list directly.
 * The row holder also exposes its foreground and background layouts, which SwipeCallback moves
 * during a swipe.
 */
package com.norvimex.views.matches.adapters;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norvimex.models.responses.MatchModelResponse;
import com.norvimex.utils.SelectionListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import love.weezee.R;

import org.apache.commons.lang3.StringEscapeUtils;

public final class MatchesListAdapter extends RecyclerView.Adapter {

    final SelectionListener clickListener;

    /**
     * The constructor stores the caller's list without copying it, so any change to it shows only
     * after the adapter is notified.
     */
    public List<MatchModelResponse> matches;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false because RecyclerView attaches rows to the
        // parent itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_match_item, parent, false);
        return new MatchesViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder vh, final int position) {
        MatchesViewHolder viewHolder = (MatchesViewHolder) vh;
        // The position must lie within matches, because it is passed straight to List.get.
        MatchModelResponse match = matches.get(position);
        viewHolder.userName.setText(match.getDeviceUsername());
        // As in the chat, a last message that is not validly escaped shows as it came.
        try {
            // For example, the six characters of a backslash-u escape become one character, and a
            // backslash followed by n becomes a newline.
            viewHolder.message.setText(StringEscapeUtils.unescapeJava(match.getLastChatMessage()));
        } catch (IllegalArgumentException e) {
            viewHolder.message.setText(match.getLastChatMessage());
        }
        // Glide.with(itemView) ties the request to the row's view, and the same placeholder
        // drawable is shown while loading and when loading fails.
        Glide.with(viewHolder.itemView).load(match.getAvatarUrl())
                .apply(new RequestOptions().placeholder(R.drawable.placeholder).error(R.drawable.placeholder))
                .into(viewHolder.userImage);
    }

    public MatchesListAdapter(List<MatchModelResponse> matches, SelectionListener clickListener) {
        this.matches = matches;
        this.clickListener = clickListener;
    }

    @Override
    public final int getItemCount() {
        return matches.size();
    }

    /**
     * It is an inner class, so onClick can reach the adapter's clickListener.
     */
    public class MatchesViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.backgroundView)
        LinearLayout backgroundView;
        @BindView(R.id.foregroundView)
        ConstraintLayout foregroundView;
        @BindView(R.id.userImage)
        CircleImageView userImage;
        @BindView(R.id.userName)
        TextView userName;
        @BindView(R.id.message)
        TextView message;

        public MatchesViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns -1 (NO_POSITION) when a tap arrives while the row is
            // being removed, and the listener receives that value unchanged.
            clickListener.onItemSelected(this.getAdapterPosition());
        }
    }
}
