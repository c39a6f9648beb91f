/*
 * Backs a grid of avatar tiles with one tile per entry in the public matches list. Each tile loads
 * the match's avatar URL through Glide. When a match has no URL, the tile shows the match's
 * placeholder drawable instead. getCount reads matches directly, so the list has to be non-null
 * before the widget asks for a count.
 */
package com.norvimex.views.outro.matches;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norvimex.models.responses.MatchModelResponse;

import java.util.List;

import love.weezee.R;

public final class LastMatchesAdapter extends BaseAdapter {
    public LastMatchesAdapter(List<MatchModelResponse> matches) {
        this.matches = matches;
    }

    /**
     * Stored as passed and read again on every getCount and getView call, so changes to this list
     * show up on the next layout pass.
     */
    public List<MatchModelResponse> matches;

    @Override
    public final int getCount() {
        return matches.size();
    }

    @Override
    public final Object getItem(int position) {
        // Returns null for every position, so code that needs the match at a position must read it
        // from matches.
        return null;
    }

    @Override
    public final long getItemId(int position) {
        // The ID is just the position, so IDs are not stable if the list is reordered.
        return position;
    }

    @Override
    public final View getView(int position,
                        View convertView,
                        ViewGroup parent) {
        LayoutInflater layoutInflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // convertView is never reused, so every call inflates a new tile. Passing parent with
        // attachToRoot false gives the tile its layout params without adding it to the parent.
        View view = layoutInflater.inflate(R.layout.grid_last_matches, parent, false);
        MatchModelResponse match = matches.get(position);
        ImageView imageView = view.findViewById(R.id.image);
        Object avatarUrl = match.getAvatarUrl();

        // The placeholder doubles as the error image, so a failed download also ends on the
        // placeholder. A null URL skips Glide entirely.
        if (avatarUrl != null) {
            Glide.with(parent.getContext())
                    .load(avatarUrl)
                    .apply(new RequestOptions()
                            .placeholder(match.getPlaceHolder())
                            .error(match.getPlaceHolder()))
                    .into(imageView);
        } else {
            imageView.setImageResource(match.getPlaceHolder());
        }

        return view;
    }
}
