/*
 * Fills a grid with one image cell per avatar item, loading each cell's picture from the item's
 * remote URL through Glide or falling back to the item's placeholder resource. The adapter holds
 * the caller's list by reference and reads it on every call, so changes to that list show on the
 * next redraw.
 */
package com.norvimex.views.dates.avatars.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norvimex.models.responses.OpposedSexTypeAvatarListItem;

import java.util.List;

import love.weezee.R;

public final class AvatarsAdapter extends BaseAdapter {
    
    private final Context context;
    /**
     * Public and not final, so callers may swap the list; a null list makes getCount throw a
     * NullPointerException.
     */
    public List<OpposedSexTypeAvatarListItem> items;

    public AvatarsAdapter(Context context, List<OpposedSexTypeAvatarListItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The position itself is the id, so an item's id changes if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new cell is inflated on every call; convertView is not used.
        View itemView = inflater.inflate(R.layout.grid_avatars_item, parent, false);

        // Both values come from the item at this position; an out-of-range position throws from
        // List.get.
        String imageUrl = items.get(position).getAwsUrl();
        int placeHolder = items.get(position).getPlaceHolder();

        ImageView imageView = itemView.findViewById(R.id.image);
        // A null URL skips the remote load and shows the placeholder resource directly; the same
        // placeholder is passed to both placeholder and error of the options.
        if (imageUrl != null)
            Glide.with(parent.getContext())
                    .load(imageUrl)
                    .apply(new RequestOptions().placeholder(placeHolder).error(placeHolder))
                    .into(imageView);
        else
            imageView.setImageResource(placeHolder);

        return itemView;
    }
}
