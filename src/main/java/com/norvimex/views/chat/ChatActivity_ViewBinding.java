/*
 * Binds the chat screen's views and wires five click sources to the activity's handler methods,
 * and unbind reverses every step. ButterKnife's Utils lookups throw when an id is missing or a
 * view has the wrong type, so the bound tree must contain all of them. Each listener is a
 * DebouncingOnClickListener, so taps that arrive before the main thread has re-enabled clicks are
 * ignored and a quick burst runs the handler once.
 */
package com.norvimex.views.chat;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import love.weezee.R;

public class ChatActivity_ViewBinding implements Unbinder {
    private ChatActivity target;
    private View sendMessageView;
    private View newMessageView;
    private View leftContainerView;
    private View centerContainerView;
    private View reportButtonView;

    public ChatActivity_ViewBinding(final ChatActivity target, final View source) {
        this.target = target;
        target.leftText = Utils.findRequiredViewAsType(source, R.id.leftText, "field 'leftText'", TextView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
        View view;
        // sendMessage is both a field and a click source, so it is found once untyped, kept for
        // unbind, then cast for the field.
        view = Utils.findRequiredView(source, R.id.sendMessage, "field 'sendMessage' and method 'sendMessage'");
        target.sendMessage = Utils.castView(view, R.id.sendMessage, "field 'sendMessage'", TextView.class);
        sendMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(final View clicked) {
                target.sendMessage(clicked);
            }
        });
        target.userImage = Utils.findRequiredViewAsType(source, R.id.userImage, "field 'userImage'", CircleImageView.class);
        // A tap on the input runs placeOnMessage too, on top of the focus listener set in
        // onCreate.
        view = Utils.findRequiredView(source, R.id.newMessage, "field 'newMessage' and method 'placeOnMessage'");
        target.newMessage = Utils.castView(view, R.id.newMessage, "field 'newMessage'", EditText.class);
        newMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(final View clicked) {
                target.placeOnMessage(clicked);
            }
        });
        target.messageList = Utils.findRequiredViewAsType(source, R.id.messageList, "field 'messageList'", RecyclerView.class);
        target.newMessageLayout = Utils.findRequiredViewAsType(source, R.id.newMessageLayout, "field 'newMessageLayout'", ConstraintLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        // leftContainer, centerContainer and reportButton get only a listener and no field, so
        // their views are kept just so that unbind can clear them.
        view = Utils.findRequiredView(source, R.id.leftContainer, "method 'leftNavigationButton'");
        leftContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(final View clicked) {
                target.leftNavigationButton(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.centerContainer, "method 'centerBarButton'");
        centerContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(final View clicked) {
                target.centerBarButton(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.reportButton, "method 'onReport'");
        reportButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(final View clicked) {
                target.onReport(clicked);
            }
        });
    }

    @Override
    public final void unbind() {
        final ChatActivity target = this.target;
        // Unbinding twice throws instead of nulling fields that are already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // The fields are nulled so the activity no longer holds the views after unbind.
        target.leftText = null;
        target.userName = null;
        target.sendMessage = null;
        target.userImage = null;
        target.newMessage = null;
        target.messageList = null;
        target.newMessageLayout = null;
        target.progressBar = null;
        // The listeners are removed so the views no longer reach the old target through them.
        sendMessageView.setOnClickListener(null);
        sendMessageView = null;
        newMessageView.setOnClickListener(null);
        newMessageView = null;
        leftContainerView.setOnClickListener(null);
        leftContainerView = null;
        centerContainerView.setOnClickListener(null);
        centerContainerView = null;
        reportButtonView.setOnClickListener(null);
        reportButtonView = null;
    }
}
