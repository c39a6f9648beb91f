/*
 * Calls the presenter makes on the screen: show loaded users or an error, open another screen,
 * optionally with error extras, or close.
 */
package com.norvimex.views.last_users;

import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.norvimex.models.responses.UsersAvatarListItem;

import java.util.List;

public interface LastUsersView extends MvpView {
  void showUsers(List<UsersAvatarListItem> users);

  void showErrorDialog(String errorMessage);

  void openActivityWithError(Class targetClass, String error, String errorMessage, int userId);

  void openActivity(Class activityClass);

  void close();
}
