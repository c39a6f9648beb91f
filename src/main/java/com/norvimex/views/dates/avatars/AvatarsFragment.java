/*
 * Shows the waiting avatars in a grid and connects the grid to AvatarsPresenter. The avatar list
 * lives in the hosting DatesActivity's DatesPresenter, so it outlives each fragment view. Creating
 * the view binds the grid, builds the adapter and starts polling; destroying it stops polling,
 * recycles placeholders and unbinds. A tap goes through selectAvatar to the photo dialog, then
 * through PhotoDialogListener to the report dialog and the presenter's block calls.
 */
package com.norvimex.views.dates.avatars;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;
import butterknife.Unbinder;

import com.hannesdorfmann.mosby3.mvp.MvpFragment;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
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

public class AvatarsFragment extends MvpFragment implements AvatarsView {

    @BindView(R.id.gridView) GridView gridView;
    private Unbinder unbinder;
    /**
     * Package-private so AdapterRefreshRunnable can replace its items from the UI thread.
     */
    AvatarsAdapter adapter;

    /**
     * Read only when createPresenter builds the presenter, so it must be set before that; later
     * changes do not reach the presenter.
     */
    public String sessionUuid;
    private PhotoDialog photoDialog;

    @Override
    public final MvpPresenter createPresenter() {
        return new AvatarsPresenter(getActivity().getApplication(), sessionUuid);
    }

    @Override public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_avatars, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Starts on the stored list, so a recreated view shows the last saved avatars before the
        // first poll result arrives.
        adapter = new AvatarsAdapter(getActivity(), getAvatars());
        gridView.setAdapter(adapter);

        ((AvatarsPresenter) getPresenter()).loadWaitingAvatars();

        return view;
    }

    @Override public final void onDestroyView() {
        super.onDestroyView();

        AvatarsPresenter presenter = (AvatarsPresenter) getPresenter();
        // Polling stops before the placeholders are recycled, because each poll result reads them
        // in PlaceholderAssigner.
        presenter.waitingAvatarsRequest.stop();
        presenter.placeholders.recycle();
        unbinder.unbind();
    }

    // ------------- avatars methods -------------

    @Override public final void showAvatars(final List<OpposedSexTypeAvatarListItem> avatars) {
        // Adapter changes are posted to the UI thread, where notifyDataSetChanged must run.
        getActivity().runOnUiThread(new AdapterRefreshRunnable(this, avatars));
    }

    @Override
    public final List<OpposedSexTypeAvatarListItem> getAvatars() {
        // Requires the fragment to be attached to a DatesActivity; otherwise the cast or the
        // getActivity() call fails.
        return ((DatesPresenter) ((DatesActivity) getActivity()).getPresenter()).avatars;
    }

    @Override
    public final void saveAvatars(final List<OpposedSexTypeAvatarListItem> avatars) {
        DatesPresenter presenter = (DatesPresenter) ((DatesActivity) getActivity()).getPresenter();
        // Refills the stored list object in place, so references to it stay valid; the argument
        // must be a different list, since clear() would otherwise empty it before addAll.
        presenter.avatars.clear();
        presenter.avatars.addAll(avatars);
    }

    // ------------ dialog methods -------------

    @Override public final void showPhotoDialog(String imageUrl, int userId) {
        PhotoDialog dialog = new PhotoDialog();
        dialog.imageUrl = imageUrl;
        dialog.userId = userId;
        dialog.listener = new PhotoDialogListener(this);
        // Kept so onUserBlocked can dismiss this dialog after a block succeeds.
        photoDialog = dialog;
        photoDialog.show(getActivity().getSupportFragmentManager(), PhotoDialog.TAG);
    }

    @Override public final void showReportDialog(String userName, final int userId, final Bitmap bitmap) {
        ReportDialog report = new ReportDialog();
        report.username = userName;
        // onPositive only blocks the presenter's selected user; onNegative also passes userId and
        // the bitmap to blockWithPhoto, which reports through DatesActivity.
        report.listener = new ConfirmListener() {
                    @Override public void onPositive() {
                        ((AvatarsPresenter) getPresenter()).blockCurrentUser();
                    }

                    @Override public void onNegative() {
                        ((AvatarsPresenter) getPresenter()).blockCurrentUser();
                        ((AvatarsPresenter) getPresenter()).blockWithPhoto(userId, bitmap);
                    }
                };
        report.show(getActivity().getSupportFragmentManager(), ReportDialog.TAG);
    }

    @Override public final void blockUser(int userId, BlockUserModel blockUserModel) {
        // Dropped unless isAdded() returns true.
        if (isAdded()) ((DatesActivity) getActivity()).reportUser(userId, blockUserModel);
    }

    @Override public final void onUserBlocked() {
        photoDialog.dismiss();
        ((AvatarsPresenter) getPresenter()).loadWaitingAvatars();
    }

    @Override public final void showError(String error) {
        // Skipped when getActivity() returns null, since the dialog is posted through it.
        if (getActivity() != null) getActivity().runOnUiThread(new InfoDialogRunnable(this, error));
    }

    /**
     * Called through the click listener set in AvatarsFragment_ViewBinding with the grid position,
     * which indexes the stored avatar list.
     */
    @SuppressWarnings("unused")
    @OnItemClick(R.id.gridView) public void onItemClick(int position) {
        ((AvatarsPresenter) getPresenter()).selectAvatar(position);
    }
}
