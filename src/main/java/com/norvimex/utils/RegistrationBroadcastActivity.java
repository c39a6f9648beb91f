/*
 * Base activity that reacts to a local broadcast with action "open-registration" by opening
 * RegistrationActivity with a "register_required" message. The receiver is registered in onResume
 * and removed in onPause, so only the activity in the foreground responds, and the broadcast's
 * extras are ignored.
 */
package com.norvimex.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.norvimex.views.registration.RegistrationActivity;

import love.weezee.R;

public abstract class RegistrationBroadcastActivity<V extends MvpView, P extends StartGatedPresenter<V>> extends PresenterActivity<V, P> {

    private LocalBroadcastManager localBroadcastManager;

    /**
     * One final instance, so unregisterReceiver in onPause removes exactly what onResume added.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            openRegistration(context);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter();
        filter.addAction("open-registration");
        localBroadcastManager.registerReceiver(receiver, filter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        localBroadcastManager.unregisterReceiver(receiver);
    }

    /**
     * Protected, so subclasses may override the target; bottom_in/top_out replaces the default
     * transition.
     */
    protected void openRegistration(Context context) {
        Intent intent = new Intent(context, RegistrationActivity.class);
        intent.putExtra("register_required", getString(R.string.register_required));
        startActivity(intent);
        overridePendingTransition(R.anim.bottom_in, R.anim.top_out);
    }
}
