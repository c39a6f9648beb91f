package com.norvimex.views.dates.avatars;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;
import butterknife.Unbinder;

import com.norvimex.models.payloads.BlockUserModel;
import com.norvimex.models.responses.OpposedSexTypeAvatarListItem;
import com.norvimex.utils.ConfirmListener;
import com.norvimex.views.dates.DatesActivity;
import com.norvimex.views.dates.DatesPresenter;
import com.norvimex.views.dates.avatars.adapters.AvatarsAdapter;
import com.norvimex.views.dates.avatars.dialogs.PhotoDialog;
import com.norvimex.views.dialogs.ReportDialog;

import java.util.List;

import love.weezee.R;

/**
 * Grid of avatars waiting in the session named by sessionUuid. The list itself is held by the
 * DatesPresenter of the hosting DatesActivity, not by this fragment.
 */
public class AvatarsFragment extends com.a.a.a.c implements AvatarsView {

    @BindView(R.id.gridView) GridView gridView;
    private Unbinder unbinder;
    AvatarsAdapter adapter;

    public String sessionUuid;
    private PhotoDialog photoDialog;

    @Override
    public final com.a.a.a.d c() {
        // sessionUuid must be set before this runs, because the presenter stores it at
        // construction and uses it for every request.
        return new AvatarsPresenter(i().getApplication(), sessionUuid);
    }

    @Override public final View a(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_avatars, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Starts from the already saved list, so placeholders assigned earlier show at once,
        // before the first poll answers.
        adapter = new AvatarsAdapter(i(), getAvatars());
        gridView.setAdapter(adapter);

        ((AvatarsPresenter) f()).loadWaitingAvatars();

        return view;
    }

    @Override public final void f_() {
        super.f_();

        AvatarsPresenter presenter = (AvatarsPresenter) f();
        // Polling is stopped before the placeholders are recycled, so no later poll result reads
        // the recycled array.
        presenter.waitingAvatarsRequest.stop();
        presenter.placeholders.recycle();
        unbinder.unbind();
    }

    // ------------- avatars methods -------------

    @Override public final void showAvatars(final List<OpposedSexTypeAvatarListItem> avatars) {
        // The adapter may only be touched on the UI thread, so the update is posted there.
        i().runOnUiThread(new AdapterRefreshRunnable(this, avatars));
    }

    @Override
    public final List<OpposedSexTypeAvatarListItem> getAvatars() {
        return ((DatesPresenter) ((DatesActivity) i()).f()).avatars;
    }

    @Override
    public final void saveAvatars(final List<OpposedSexTypeAvatarListItem> avatars) {
        DatesPresenter presenter = (DatesPresenter) ((DatesActivity) i()).f();
        // Contents are replaced in place rather than swapping the list, so every holder of the
        // list from getAvatars sees the new items.
        presenter.avatars.clear();
        presenter.avatars.addAll(avatars);
    }

    // ------------ dialog methods -------------

    @Override public final void showPhotoDialog(String image_url, int position) {
        PhotoDialog dialog = new PhotoDialog();
        dialog.imageUrl = image_url;
        // The second argument carries a user id, not a grid index; AvatarSelectAction passes
        // getUserId here.
        dialog.userId = position;
        dialog.reportListener = new PhotoDialogListener(this);
        photoDialog = dialog;
        photoDialog.a(i().d(), PhotoDialog.TAG);
    }

    @Override public final void showReportDialog(String userName, final int position, final Bitmap bitmap) {
        ReportDialog report = new ReportDialog();
        report.userName = userName;
        // Both choices block the selected user. The negative choice also sends the photo through
        // blockWithPhoto.
        report.confirmListener = new ConfirmListener() {
                    @Override public void onPositive() {
                        ((AvatarsPresenter) f()).blockCurrentUser();
                    }

                    @Override public void onNegative() {
                        ((AvatarsPresenter) f()).blockCurrentUser();
                        ((AvatarsPresenter) f()).blockWithPhoto(position, bitmap);
                    }
                };
        report.a(i().d(), ReportDialog.TAG);
    }

    @Override public final void blockUser(int userId, BlockUserModel blockUserModel) {
        // Dropped unless l() returns true.
        if (l()) ((DatesActivity) i()).handleBlockError(userId, blockUserModel);
    }

    @Override public final void onUserBlocked() {
        // photoDialog is set only in showPhotoDialog, and the block flow starts from that dialog.
        // Reloading refreshes the grid without waiting for the next poll.
        photoDialog.a(false);
        ((AvatarsPresenter) f()).loadWaitingAvatars();
    }

    @Override public final void showError(String error) {
        // Skipped when i() returns null, since the dialog is posted through it.
        if (i() != null) i().runOnUiThread(new InfoDialogRunnable(this, error));
    }

    @SuppressWarnings("unused")
    @OnItemClick(R.id.gridView) public void onItemClick(int position) {
        ((AvatarsPresenter) f()).selectAvatar(position);
    }
}
