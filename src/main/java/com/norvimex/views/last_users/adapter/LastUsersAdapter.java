/*
 * Supplies the tiles for the users grid. Each tile is inflated fresh from grid_last_users and
 * filled with the user's name, age and avatar. The count comes from items, which callers replace
 * directly. getItem returns null, so click handling reads items instead.
 */
package com.norvimex.views.last_users.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norvimex.models.responses.UsersAvatarListItem;

import java.util.List;

import love.weezee.R;

public final class LastUsersAdapter extends BaseAdapter {
  public List<UsersAvatarListItem> items;

  public LastUsersAdapter(List<UsersAvatarListItem> items) {
    this.items = items;
  }

  @Override
  public final int getCount() {
    return items.size();
  }

  @Override
  public final Object getItem(int position) {
    return null;
  }

  @Override
  public final long getItemId(int position) {
    return position;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
    LayoutInflater inflater = (LayoutInflater) parent.getContext()
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // convertView is ignored, so every call inflates a new tile.
    View grid = inflater.inflate(R.layout.grid_last_users, parent, false);
    UsersAvatarListItem user = items.get(position);

    ImageView image = grid.findViewById(R.id.image);
    TextView userName = grid.findViewById(R.id.userName);
    TextView userAge = grid.findViewById(R.id.userAge);
    userName.setText(user.getDeviceUsername());
    // String.valueOf is needed because setText with an int would be read as a string resource id.
    userAge.setText(String.valueOf(user.getAge()));

    // With a URL, Glide shows the user's placeholder while loading and if the load fails. Without
    // one, that placeholder is set directly. The placeholder is the drawable id the presenter
    // picked at random from the avatars array.
    if (user.getAvatarUrl() != null) {
      Glide.with(parent.getContext()).load(user.getAvatarUrl())
          .apply(new RequestOptions().placeholder(user.getPlaceHolder()).error(user.getPlaceHolder()))
          .into(image);
    } else {
      image.setImageResource(user.getPlaceHolder());
    }

    return grid;
  }
}
