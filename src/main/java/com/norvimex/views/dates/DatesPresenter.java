/*
 * Drives the video-date screen. Dates arrive as DetectedDate messages and are queued in arrival
 * order. Only the head of the queue is acted on. Session and publisher callbacks hand setup to
 * view actions that work on that head. A finished message, an error or a successful block polls
 * the head and disconnects it, then updateCurrentDate redraws for the next one. Blocking mutes the
 * head subscriber and ends in onBitmapReady. The flags blockInProgress and blockedUser are also
 * read by the view tasks in this package.
 */
package com.norvimex.views.dates;

import android.app.Application;
import android.graphics.Bitmap;

import com.opentok.android.OpentokError;
import com.opentok.android.PublisherKit;
import com.opentok.android.Session;
import com.opentok.android.Stream;
import com.norvimex.NorvimexApplication;
import com.norvimex.models.date.Date;
import com.norvimex.models.net.RecurrentRequest;
import com.norvimex.models.net.RequestManager;
import com.norvimex.models.net.ResponseAuthCallback;
import com.norvimex.models.net.ResponseLongTermTaskError;
import com.norvimex.models.payloads.BlockUserModel;
import com.norvimex.models.payloads.SessionUuidModel;
import com.norvimex.models.responses.DetectedDate;
import com.norvimex.models.responses.Error;
import com.norvimex.models.responses.MatchModelResponse;
import com.norvimex.models.responses.OpposedSexTypeAvatarListItem;
import com.norvimex.models.responses.SuccessModel;
import com.norvimex.models.storage.LargeData;
import com.norvimex.models.storage.MySharedPreference;
import com.norvimex.utils.BitmapCallback;
import com.norvimex.utils.StartGatedPresenter;
import com.norvimex.utils.SubscriberRenderer;
import com.norvimex.views.outro.OutroActivity;
import com.norvimex.views.splash.SplashActivity;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;

import javax.inject.Inject;

/**
 * PublisherSetupTask registers this instance as the publisher listener, and SubscriberSetupTask
 * passes it to each SubscriberRenderer.
 */
public class DatesPresenter extends StartGatedPresenter<DatesView>
		implements PublisherKit.PublisherListener, Session.SessionListener, ResponseLongTermTaskError, BitmapCallback {
	final public static String tag = DatesPresenter.class.getSimpleName();
	final public List<OpposedSexTypeAvatarListItem> avatars;

	@Inject
	public RequestManager requestManager;
	@Inject
	public MySharedPreference preferences;

	/**
	 * The head is the current date: handlers peek it and only endCurrentDate polls it. ArrayDeque
	 * rejects null elements.
	 */
	public final Queue<Date> dates = new ArrayDeque<>();

	String sessionUuid;
	/**
	 * Set to 0 by showAvatarsState, 1 by showQueueState, and 2 when updateCurrentDate shows an
	 * in-progress date.
	 */
	int state;
	/**
	 * Guards startBlocking against re-entry. SubscriberSetupTask reads it to decide whether a new
	 * subscriber starts muted.
	 */
	boolean blockInProgress;
	boolean leaving = false;
	/**
	 * When non-null at onBitmapReady, the report dialog is shown instead of the timer layout. The
	 * state methods, stopBlocking and a block response reset it to null.
	 */
	BlockUserModel blockedUser;
	/**
	 * Assigned by JoinSessionCallback and stopped in leaveSession; it stays null if the join never
	 * returned queue-available.
	 */
	RecurrentRequest pongRequest;

	/**
	 * Injection fills requestManager and preferences before any other use. The Application must be
	 * a NorvimexApplication or the cast throws ClassCastException.
	 */
	public DatesPresenter(final Application application) {
		((NorvimexApplication) application).appComponent.inject(this);
		avatars = new ArrayList<>();
		state = 0;
	}

	/**
	 * Message types not listed in the switch are ignored.
	 */
	@Override
	public void newMessage(final Object payload) {
		final DetectedDate date = (DetectedDate) payload;
		switch (date.getMessageType()) {
			case "ready":
				runIfStarted(new DateAddCallback(this, date));
				break;
			case "in-progress":
				// Only the first date with a matching dateUuid is updated. If none matches, the
				// queue is untouched but the screen is still redrawn.
				for (final Date detectedDate : dates) {
					if (detectedDate.getDetectedDate().getDateUuid().equals(date.getDateUuid())) {
						detectedDate.getDetectedDate().setDateStatus(date.getDateStatus());
						break;
					}
				}
				updateCurrentDate();
				break;
			// Remove date from the queue
			case "finished":
				endCurrentDate();
				break;
			case "you_are_blocked":
				// The dialog is requested, then the head date is ended whichever date the message
				// named.
				runIfStarted(view -> view.showBlockDialog(date.getUsername()));
				endCurrentDate();
				break;
			case "blocked_successful":
				runIfStarted(view -> view.showBlockSuccess(date.getUsername()));
				endCurrentDate();
				break;
			case "blocking_canceled":
				stopBlocking();
				break;
			case "blocking_started":
				startBlocking(true);
				break;
		}
	}

	public final void showWaiting() {
		runIfStarted(DatesView::showExitConfirm);
	}

	/**
	 * Does nothing while a block is running. With a subscriber showing video, audio is muted, the
	 * renderer is flagged and the waiting screen shown. Otherwise onBitmapReady(null) runs at once
	 * so the layout moves on without a blur image. On an empty queue only the flag is set.
	 */
	public final void startBlocking(final boolean clearBlockedUser) {
		if(!blockInProgress) {
			blockInProgress = true;
			if (clearBlockedUser) {
				blockedUser = null;
			}
			final Date date = dates.peek();
			if (date != null) {
				if (date.getSubscriber() != null && date.getSubscriber().getStream().hasVideo()) {
					date.getSubscriber().setSubscribeToAudio(false);
					((SubscriberRenderer) date.getSubscriber().getRenderer()).blocked = true;
					runIfStarted(DatesView::showWaitingScreen);
				} else {
					onBitmapReady(null);
				}
			}
		}
	}

	/**
	 * Clears both block fields and restores the head's audio. unblockSubscriber is given the
	 * head's publisher view, so the head is expected to have a publisher from PublisherSetupTask.
	 */
	public final void stopBlocking() {
		blockInProgress = false;
		blockedUser = null;
		final Date date = dates.peek();
		if (date != null) {
			if (date.getSubscriber() != null) {
				date.getSubscriber().setSubscribeToAudio(true);
			}
			runIfStarted(view -> view.unblockSubscriber(date.getPublisher().getView()));
		}
	}

	/**
	 * Offline, it shows the poor-internet message and the queue state. Online with an in-progress
	 * head, it sets state 2, copies the server's block flag (calling onBitmapReady(null) when set)
	 * and shows the user info. Any other case falls back to the queue state.
	 */
	private void updateCurrentDate() {
		blockedUser = null;
		runIfStarted(view -> {
			if (view.isNetworkAvailable()) {
				// Cleared first so a head that is not in progress leaves no block flag behind.
				blockInProgress = false;
				final Date date = dates.peek();
				if (date != null && date.getDetectedDate().getDateStatus().equals("in-progress")) {
					state = 2;
					blockInProgress = date.getDetectedDate().isBlockInProgress();
					if (blockInProgress) {
						onBitmapReady(null);
					}
					view.showUserInfo(date.getDetectedDate().getOtherUserUsername(),
							date.getDetectedDate().getDateUuid(),
							date.getDetectedDate().getILikeOtherUser(),
							date.getDetectedDate().getOtherUserId(),
							date.getDetectedDate().getDateExpireAt(),
							date.getDetectedDate().isBlockInProgress());
				} else {
					showQueueState();
				}
			} else {
				view.showInfo(view.getPoorInternetMessage());
				showQueueState();
			}

		});
	}

	final void showQueueState() {
		blockedUser = null;
		state = 1;
		runIfStarted(DatesView::resetSessionView);
	}

	final void showAvatarsState() {
		blockedUser = null;
		state = 0;
		runIfStarted(new ShowAvatarsCallback(this));
	}

	@Override
	public void failureConnection(final Error error) {
		// Two separate view actions: the message first, then closeSession.
		runIfStarted(view -> view.showInfo(error.getMessage()));
		runIfStarted(DatesView::closeSession);
	}

	@Override
	public void errorMessage(final Error message) {
		// Only the wz-session-finished code ends the head date; every other error code is dropped.
		if (!message.getCode().equals("wz-session-finished")) {
			return;
		}
		endCurrentDate();
	}

	// Session callbacks
	@Override
	public void onConnected(final Session session) {
		// Deferred to a view action because the Publisher needs the view's Context. It attaches to
		// the head date, not to the session passed in.
		runIfStarted(new PublisherSetupTask(this));
	}

	@Override
	public void onDisconnected(final Session session) {

	}

	@Override
	public void onStreamReceived(final Session session, final Stream stream) {
		// Subscribing also needs the view's Context; the stream is carried into the task.
		runIfStarted(new SubscriberSetupTask(this, stream));
	}

	@Override
	public void onStreamDropped(final Session session, Stream stream) {
		// Any dropped stream clears the head's subscriber, whichever stream it was.
		final Date date = dates.peek();
		if (date != null) {
			if (date.getSubscriber() != null) {
				date.setSubscriber(null);
				runIfStarted(DatesView::removeSubscriberViews);
			}
		}
	}

	@Override
	public void onError(final Session session, final OpentokError opentokError) {
		// Session and publisher errors both end the head date.
		endCurrentDate();
	}

	// Publisher callbacks
	@Override
	public void onStreamCreated(final PublisherKit publisherKit, final Stream stream) {
	}

	@Override
	public void onStreamDestroyed(final PublisherKit publisherKit, final Stream stream) {
	}

	@Override
	public void onError(final PublisherKit publisherKit, final OpentokError opentokError) {
		endCurrentDate();
	}

	/**
	 * Polls the head (a no-op when empty), pauses and disconnects its session, then redraws.
	 * Example: with A and B queued, A is disconnected and B is shown if its status is in-progress,
	 * otherwise the queue state.
	 */
	public final void endCurrentDate() {
		final Date date = dates.poll();
		if (date != null) {
			date.getSession().onPause();
			date.getSession().disconnect();
		}
		updateCurrentDate();
	}

	/**
	 * Tells the server the user left, ignoring the reply. Then it stops the pong and long-term
	 * task and disconnects every queued session, but leaves the dates in the queue.
	 */
	public final void leaveSession() {
		// Registration is opened once per leave request, then the flag is cleared.
		if (leaving) {
			leaving = false;
			runIfStarted(DatesView::showRegistration);
		}
		requestManager.call("app_auth_leave_from_session", new SessionUuidModel(sessionUuid),
				new ResponseAuthCallback() {
					@Override
					public final void success(Object result) {
					}

					@Override
					public final void failure(Error error) {
					}

					@Override
					public final void authorizationFailed(String code, String message, int userId) {
					}
				}, SuccessModel.class);
		if (pongRequest != null) {
			pongRequest.stop();
		}
		requestManager.stopLongTermTask();
		for (Date date : dates) {
			date.getSession().disconnect();
		}
	}

	@Override
	public final void onBitmapReady(final Bitmap bitmap) {
		runIfStarted(DatesView::hideWaitingScreen);
		final Date date = dates.peek();
		if (date != null) {
			LargeData.getInstance().clearBitmap();
			LargeData.getInstance().setBitmap(bitmap);
			if (blockedUser != null) {
				runIfStarted(new ShowBlockedUserTask(this, date));
			} else {
				runIfStarted(DatesView::showTimerWaitLayout);
			}
			runIfStarted(view -> view.setBlurBitmap(bitmap));
		}
	}

	public final void blockUser(final BlockUserModel model, boolean report) {
		// blockedUser is cleared on any successful reply; the head date ends only when isSuccess
		// is true. An authorization failure wipes preferences and opens SplashActivity.
		requestManager.call("app_auth_user_block", model, new ResponseAuthCallback() {
			@Override
			public final void success(Object result) {
				final SuccessModel successModel = (SuccessModel) result;
				blockedUser = null;
				if (successModel.isSuccess()) {
					endCurrentDate();
				}
			}

			@Override
			public final void failure(Error error) {
				runIfStarted(view -> view.showInfo(error.getMessage()));
			}

			@Override
			public final void authorizationFailed(String code, String message, int userId) {
				preferences.clearData();
				runIfStarted(view -> view.startErrorActivity(SplashActivity.class, code, message, userId));
			}
		}, SuccessModel.class);
		// The report action is queued right away and does not wait for the block response.
		if (report) {
			runIfStarted(new ReportUserCallback(this, model));
		}
	}

	public final void confirmBlock(final BlockUserModel model) {
		runIfStarted(view -> view.showConfirmBlock(model));
	}

	public final void dismissDialogs() {
			runIfStarted(DatesView::dismissDialogs);
	}

	/**
	 * A non-empty match list opens OutroActivity with it; an empty list or a failure closes the
	 * session.
	 */
	public final void loadNewMatches() {
		runIfStarted(DatesView::showWaitingScreen);
		requestManager.call("app_auth_get_new_matches_on_session", new SessionUuidModel(sessionUuid),
				new ResponseAuthCallback() {
					@Override
					public final void success(Object result) {
						final List response = (List) result;
						if (response.size() > 0) {
							runIfStarted(view -> view.startMatchesActivity(OutroActivity.class, response));
						} else {
							runIfStarted(DatesView::closeSession);
						}
					}

					@Override
					public final void authorizationFailed(String code, String message, int userId) {
						preferences.clearData();
						runIfStarted(view -> view.startErrorActivity(SplashActivity.class, code, message, userId));
					}

					@Override
					public final void failure(final Error error) {
						runIfStarted(DatesView::closeSession);
					}
				}, MatchModelResponse.class);
	}
}
