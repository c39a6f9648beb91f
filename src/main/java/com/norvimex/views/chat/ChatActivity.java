/*
 * Runs one chat with a matched user taken from the "match_model" intent extra. onCreate hands the
 * match to the presenter and asks the server to join its chat room, with the presenter as
 * callback. It then binds views, shows the user's name and avatar in the bar, and starts an empty
 * message list. Typing writes trimmed text into the presenter, which restyles the send control.
 * Taps and focus on the input run the scroll logic. Presenter callbacks mostly go through
 * runOnUiThread with small tasks from this package, and back press, unmatch and a result of 3 all
 * close the chat through reloadChat.
 */
package com.norvimex.views.chat;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norvimex.models.payloads.BlockUserModel;
import com.norvimex.models.payloads.ChatRoomModel;
import com.norvimex.models.responses.ChatInitializeModel;
import com.norvimex.models.responses.DataItem;
import com.norvimex.models.responses.MatchModelResponse;
import com.norvimex.utils.BannedUserChecker;
import com.norvimex.utils.ConfirmListener;
import com.norvimex.utils.RegistrationBroadcastActivity;
import com.norvimex.views.chat.adapters.ChatAdapter;
import com.norvimex.views.dialogs.LoaderDialog;
import com.norvimex.views.dialogs.ReportDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import love.weezee.R;

public class ChatActivity extends RegistrationBroadcastActivity implements ChatView {

    @BindView(R.id.leftText) TextView leftText;
    @BindView(R.id.userName) TextView userName;
    @BindView(R.id.sendMessage) TextView sendMessage;
    @BindView(R.id.userImage) CircleImageView userImage;
    @BindView(R.id.newMessage) EditText newMessage;
    @BindView(R.id.messageList) RecyclerView messageList;
    @BindView(R.id.newMessageLayout) ConstraintLayout newMessageLayout;
    @BindView(R.id.progressBar) ProgressBar progressBar;

    LoaderDialog progressDialog;
    /**
     * Read once in onCreate. Without the extra, the presenter setup below throws a
     * NullPointerException.
     */
    private MatchModelResponse matchModel;
    /**
     * Starts empty in onCreate. Its item count drives the scroll decisions in placeOnMessage and
     * scrollToBottom.
     */
    ChatAdapter chatAdapter;
    LinearLayoutManager layoutManager;

    @Override
    public final MvpPresenter createPresenter() {
        return new ChatPresenter(getApplication());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        matchModel = getIntent().getParcelableExtra("match_model");

        ChatPresenter chatPresenter = (ChatPresenter) getPresenter();
        // The match is stored first, then its user id is copied into the presenter.
        chatPresenter.userId = (chatPresenter.match = matchModel).getUserId();
        // Sent before the views are bound, and the reply reaches the presenter as a
        // ChatInitializeModel.
        chatPresenter.requestManager.call("app_auth_join_to_chat_room", new ChatRoomModel(chatPresenter.match.getChatRoomUuid()), chatPresenter,
                ChatInitializeModel.class);

        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setCustomView(R.layout.action_bar_user);

        Toolbar parent = (Toolbar)getSupportActionBar().getCustomView().getParent();
        parent.setContentInsetsAbsolute(0, 0);
        // Binding runs after setCustomView, so the bar's views are already in the tree when their
        // ids are looked up.
        ButterKnife.bind(this);

        getSupportActionBar().getCustomView().findViewById(R.id.leftArrow).setVisibility(View.VISIBLE);
        leftText.setText(getResources().getString(R.string.matches));

        userName.setText(matchModel.getDeviceUsername());
        // The placeholder shows while the avatar loads and also when loading fails.
        Glide.with(this).load(matchModel.getAvatarUrl())
                .apply(new RequestOptions().placeholder(R.drawable.placeholder).error(R.drawable.placeholder))
                .into(userImage);

        newMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ChatPresenter chatPresenter = (ChatPresenter) getPresenter();
                // The text is trimmed, so a message of only spaces reaches the presenter as empty.
                chatPresenter.message = s.toString().trim();
                chatPresenter.updateSendButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // A focus change runs the same scroll logic as a tap on the input.
        newMessage.setOnFocusChangeListener(new MessageFocusListener(this));
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        messageList.setLayoutManager(layoutManager);
        chatAdapter = new ChatAdapter(new ArrayList<>(), matchModel.getDeviceUsername());
        messageList.setAdapter(chatAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back to the screen runs the same scroll check as focusing the input.
        placeOnMessage(newMessage);
    }

    /**
     * The bar's left area reloads through the presenter, while a back press calls reloadChat here
     * directly.
     */
    @OnClick(R.id.leftContainer) public void leftNavigationButton(View leftContainer) {
        ((ChatPresenter) getPresenter()).reloadChat();
    }

    @OnClick(R.id.centerContainer) public void centerBarButton(View centerContainer) {
        ((ChatPresenter) getPresenter()).openPhoto();
    }

    /**
     * Both dialog answers unmatch. Positive passes false and negative passes true as the second
     * argument, together with a copy of the avatar's drawing cache.
     */
    @OnClick(R.id.reportButton) public void onReport(View reportButton) {
        // The drawing cache is enabled only for this copy, as on the photo screen.
        userImage.setDrawingCacheEnabled(true);
        // A copy is needed because turning the cache off on the next line releases the cached
        // bitmap.
        Bitmap avatar = Bitmap.createBitmap(userImage.getDrawingCache());
        userImage.setDrawingCacheEnabled(false);
        ReportDialog reportDialog = new ReportDialog();
        reportDialog.username = userName.getText().toString();
        reportDialog.isMatch = true;
        reportDialog.listener = new ConfirmListener() {

            @Override
            public void onPositive() {
                ((ChatPresenter)ChatActivity.this.presenter).unmatch(avatar, false);
            }

            @Override
            public void onNegative() {
                ((ChatPresenter)ChatActivity.this.presenter).unmatch(avatar, true);
            }
        };
        reportDialog.show(getSupportFragmentManager(), ReportDialog.TAG);
    }

    /**
     * This is not posted through runOnUiThread, so it must be called from the main thread.
     */
    @Override public final void showLoading() {
        progressDialog = new LoaderDialog();
        progressDialog.show(getSupportFragmentManager(), LoaderDialog.TAG);
    }

    @Override
    public final void hideLoading() {
        runOnUiThread(new ChatHideProgressTask(this));
    }

    @Override
    public final void onUnmatched() {
        // The chat closes after an unmatch.
        reloadChat();
    }

    @Override
    public final void blockUser(int meId, BlockUserModel model) {
        // Posted to the main thread with the user's id and the block details.
        runOnUiThread(() -> BannedUserChecker.check(this, meId, model));
    }

    @OnClick(R.id.sendMessage) public void sendMessage(View sendMessage) {
        ((ChatPresenter) getPresenter()).sendMessage();
    }

    @Override
    public final void showBlockedMessage(final String message) {
        runOnUiThread(new ShowInfoDialogCallbackTask(this, message));
    }

    /**
     * With 10 items, a last visible position of 9 or more counts as being at the end, and a scroll to the
     * bottom follows 250 ms later. An empty list gives -1 as the threshold, so it always takes
     * this branch.
     */
    @OnClick(R.id.newMessage) public void placeOnMessage(View v) {

        if (layoutManager.findLastVisibleItemPosition() >= chatAdapter.getItemCount() - 1) {
            // A Timer runs its task on its own thread. scrollToBottom posts its UI work with
            // runOnUiThread, so it can be called from there.
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    scrollToBottom();
                    // One task a timer: its thread ends here.
                    timer.cancel();
                }
            },250);
            return;
        }

        // The position is read now on the main thread, because the list may change during the 250
        // ms before the task runs.
        final int position = layoutManager.findLastVisibleItemPosition();
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // A position of 0, or -1 when nothing is laid out, means no scroll.
                if (position > 0) {
                    runOnUiThread(new SmoothScrollToPositionTask(ChatActivity.this, position));
                }
                timer.cancel();
            }
        }, 250);
    }

    final void scrollToBottom() {
        // With 5 items the target is 4 and a smooth scroll is posted. With 1 or 0 items the target
        // is 0 and nothing scrolls.
        int position = (chatAdapter.getItemCount() - 1) > 0 ? chatAdapter.getItemCount() - 1 : 0;
        if (position > 0) {
            runOnUiThread(new SmoothScrollToBottomTask(this, position));
        }
    }

    @Override
    public final void reloadChat() {
        runOnUiThread(new CloseChatTask(this));
    }

    @Override
    public final void openActivity(Class cls, Object avatarUrl, int userId, String username) {

        // avatarUrl must be a String, or this cast throws ClassCastException.
        Intent intent = new Intent(this, cls);
        intent.putExtra("photo_url", (String)avatarUrl);
        intent.putExtra("user_id", userId);
        intent.putExtra("user_name", username);
        // Uses request code 3. onActivityResult tests the result code against 3, not this request
        // code.
        startActivityForResult(intent, 3);
        overridePendingTransition(R.anim.bottom_in, R.anim.top_out);
    }

    @Override
    public final void showError(String message) {
        runOnUiThread(new ShowInfoDialogTask(this, message));
    }

    @Override
    public final void openErrorActivity(Class errorActivity, String error, String errorMessage, int userId) {
        runOnUiThread(new StartErrorActivityTask(this, errorActivity,
                error, errorMessage, userId));
    }

    @Override
    public final void hideSendButton() {
        // Only the text colour changes, so taps still reach the presenter's sendMessage.
        sendMessage.setTextColor(getResources().getColor(R.color.sendColorMessage));
    }

    @Override
    public final void showSendButton() {
        sendMessage.setTextColor(getResources().getColor(R.color.sendColorMessageActive));

    }

    @Override
    public final void clearInput() {
        // Clearing the text fires the text watcher, so the presenter's message becomes empty and
        // the send style updates.
        newMessage.setText("");
    }

    @Override
    public final void showMessages(List<DataItem> data) {
        runOnUiThread(new UpdateMessagesTask(this, data));
    }

    @Override
    protected void onDestroy() {
        // Stops the request manager's long-running task when the screen is destroyed.
        super.onDestroy();
        ((ChatPresenter) getPresenter()).requestManager.stopLongTermTask();
    }

    @Override
    public void onBackPressed() {
        // A back press closes the chat through the same task as an unmatch.
        reloadChat();
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result of 3 from the opened screen is passed on to this screen's caller, and then the
        // chat closes.
        if (resultCode == 3) {
            setResult(3);
            reloadChat();
        }
    }
}
