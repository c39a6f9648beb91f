/*
 * Sends RPC calls and long-polls message queues over one OkHttpClient, then hands every result to
 * the main looper through a shared Handler. call builds each request with the current token,
 * parses the body on OkHttp's thread and posts exactly one outcome. startRecurrentRequest repeats
 * call on a timer. A single LongTermTask thread loops on queue requests and posts each item
 * through deliver. The one task field is replaced only under the object's lock.
 */
package com.norvimex.models.net;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.norvimex.models.payloads.EmptyJson;
import com.norvimex.models.payloads.NotificationTokenModel;
import com.norvimex.models.payloads.UserProfileModel;
import com.norvimex.models.responses.Error;
import com.norvimex.models.responses.SuccessModel;
import com.norvimex.models.storage.MySharedPreference;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import love.weezee.R;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Talks to the backend at R.string.backend_url. A call is POST rpc/&lt;method&gt; with the payload as
 * JSON; a queue is long-polled with GET queue/&lt;name&gt;. The stored access token, when there is
 * one, goes in the Authorization header. Every callback runs on the main looper.
 */
public class RequestManager {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * Shared callback that drops both outcomes, for fire-and-forget calls whose reply nobody
     * reads.
     */
    private static final ResponseCallback IGNORED = new ResponseCallback() {
        @Override public void success(Object response) { }

        @Override public void failure(Error error) { }
    };

    private final MySharedPreference preferences;
    private final String baseUrl;
    /**
     * The 30-second read timeout also bounds each long poll: a queue request the server holds
     * longer fails with an IOException, which ends the LongTermTask with failureConnection.
     */
    private final OkHttpClient client = new OkHttpClient.Builder().readTimeout(30, TimeUnit.SECONDS).build();
    /**
     * Bound to the main looper, so every callback and every RecurrentRequest run after the first
     * happens on the UI thread, whatever thread produced it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();
    private LongTermTask longTermTask;

    public RequestManager(MySharedPreference preferences, Application application) {
        this.preferences = preferences;
        // baseUrl is joined directly to paths such as "rpc/" + method, so the string resource must
        // end with a slash.
        this.baseUrl = application.getString(R.string.backend_url);
    }

    /**
     * A JSON array reply reaches success as an ArrayList of responseClass. HTTP 401 goes to
     * authorizationFailed when the callback is a ResponseAuthCallback; any other error to failure.
     */
    public void call(String method, Object payload, final ResponseCallback callback, final Class responseClass) {
        Request request = request("rpc/" + method).post(RequestBody.create(JSON, gson.toJson(payload))).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network failures, and read or parse failures routed here from onResponse, all
                // surface as the same generic Error.
                handler.post(() -> callback.failure(new Error("Error", "Error connection")));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // The whole body is read before branching, because the error path needs it
                    // too.
                    String body = response.body().string();
                    if (response.isSuccessful()) {
                        Object result = parse(body, responseClass);
                        handler.post(() -> callback.success(result));
                    } else {
                        Error error = error(body, response.code());
                        // Only a ResponseAuthCallback gets 401 split out; a plain ResponseCallback
                        // receives it in failure like any other status.
                        if (response.code() == 401 && callback instanceof ResponseAuthCallback) {
                            handler.post(() -> ((ResponseAuthCallback) callback)
                                    .authorizationFailed(error.getCode(), error.getMessage(), error.getUserId()));
                        } else {
                            handler.post(() -> callback.failure(error));
                        }
                    }
                } catch (IOException | RuntimeException e) {
                    // A body that cannot be read or parsed, such as a 200 reply that is not JSON,
                    // is reported as a connection error. Passing null is fine because onFailure
                    // ignores the exception.
                    onFailure(call, null);
                } finally {
                    response.close();
                }
            }
        });
    }

    public void sendPushNotificationToken() {
        call("app_auth_send_push_notification_token", new NotificationTokenModel(preferences.getPushToken()),
                IGNORED, SuccessModel.class);
    }

    public void loadUserData() {
        call("app_auth_load_user_data", new EmptyJson(), new ResponseCallback() {
            @Override
            public void success(Object response) {
                preferences.saveUserData((UserProfileModel) response);
            }

            @Override
            public void failure(Error error) { }
        }, UserProfileModel.class);
    }

    public RecurrentRequest startRecurrentRequest(int period, String method, Object payload, ResponseCallback callback,
                                                  Class responseClass) {
        RecurrentRequest recurrentRequest = new RecurrentRequest(this, handler, period, method, payload, callback,
                responseClass);
        // The first call is issued right away on the caller's thread and later ones on the main
        // looper. Keep the returned object to call stop.
        recurrentRequest.run();
        return recurrentRequest;
    }

    /**
     * Only one task runs: starting one stops the one before.
     */
    public synchronized void startLongTermTask(String queueName, ResponseLongTermTask listener, Class messageClass) {
        // Runs under the same lock as stopLongTermTask, so two starts cannot leave two threads
        // polling.
        stopLongTermTask();
        longTermTask = new LongTermTask(queueName, listener, messageClass);
        longTermTask.start();
    }

    /**
     * xExpires is the queue's lifetime, which the server keeps.
     */
    public void startLongTermTask(String queueName, ResponseLongTermTaskError listener, Class messageClass,
                                  int xExpires) {
        // The listener is a ResponseLongTermTaskError, so error items on the queue reach
        // errorMessage.
        startLongTermTask(queueName, listener, messageClass);
    }

    /**
     * Safe when no task runs. Nothing more reaches the stopped task's listener.
     */
    public synchronized void stopLongTermTask() {
        if (longTermTask != null) {
            longTermTask.cancel();
            longTermTask = null;
        }
    }

    private Request.Builder request(String path) {
        // The token is read for every request, so a refreshed token applies to the next call and
        // the next poll without restarting anything.
        Request.Builder builder = new Request.Builder().url(baseUrl + path);
        String accessToken = preferences.getAccessToken();
        if (!TextUtils.isEmpty(accessToken)) {
            builder.header("Authorization", "Bearer " + accessToken);
        }
        return builder;
    }

    private Object parse(String body, Class responseClass) {
        // Array replies are detected by the first non-blank character: "[{...},{...}]" yields an
        // ArrayList of two responseClass objects, and "{...}" yields a single one.
        if (body.trim().startsWith("[")) {
            List<Object> items = gson.fromJson(body, TypeToken.getParameterized(List.class, responseClass).getType());
            return new ArrayList<>(items);
        }
        return gson.fromJson(body, responseClass);
    }

    /**
     * The body as an Error, with a code and a message even when the server gave none.
     */
    private Error error(String body, int status) {
        Error error = null;
        try {
            error = gson.fromJson(body, Error.class);
        } catch (RuntimeException ignored) {
        }
        // Worked cases: a body with code, message and user_id is kept whole. {"code":"x"} with
        // status 500 becomes code "x" and message "Error 500". An unparsable body with 502 becomes
        // "Error" and "Error 502". A rebuilt Error has user_id 0.
        if (error == null || error.getCode() == null || error.getMessage() == null) {
            error = new Error(error != null && error.getCode() != null ? error.getCode() : "Error",
                    error != null && error.getMessage() != null ? error.getMessage() : "Error " + status);
        }
        return error;
    }

    /**
     * Polls its queue until cancelled or until the connection fails, which it reports once.
     */
    private final class LongTermTask extends Thread {
        private final String queueName;
        private final ResponseLongTermTask listener;
        private final Class messageClass;
        /**
         * Volatile because cancel runs on the caller's thread while run and the posted deliver
         * actions read it.
         */
        private volatile boolean cancelled;
        private volatile Call current;

        LongTermTask(String queueName, ResponseLongTermTask listener, Class messageClass) {
            this.queueName = queueName;
            this.listener = listener;
            this.messageClass = messageClass;
            setDaemon(true);
        }

        void cancel() {
            cancelled = true;
            // Read once so the null test and the cancel act on the same call.
            Call call = current;
            if (call != null) {
                // Aborting makes execute throw; the catch then posts failureConnection, which
                // deliver drops because cancelled is already set.
                call.cancel();
            }
        }

        @Override
        public void run() {
            while (!cancelled) {
                current = client.newCall(request("queue/" + queueName).build());
                // Rechecked after assigning current: a cancel that ran before the assignment found
                // no call to abort, so the thread must stop here instead.
                if (cancelled) {
                    return;
                }
                try (Response response = current.execute()) {
                    String body = response.body().string();
                    // Any non-2xx status is reported once through failureConnection and ends the
                    // thread; a new start is needed to poll again.
                    if (!response.isSuccessful()) {
                        Error failure = error(body, response.code());
                        deliver(() -> listener.failureConnection(failure));
                        return;
                    }
                    // The body must be a JSON array. For example,
                    // [{"a":1},{"error":{"code":"c","message":"m"}}] gives one newMessage and one
                    // errorMessage; the error item is dropped for a plain ResponseLongTermTask. A
                    // non-array body throws and counts as a connection failure.
                    for (JsonElement item : gson.fromJson(body, JsonArray.class)) {
                        JsonElement errorItem = item.isJsonObject() ? item.getAsJsonObject().get("error") : null;
                        if (errorItem == null) {
                            Object message = gson.fromJson(item, messageClass);
                            deliver(() -> listener.newMessage(message));
                        } else if (listener instanceof ResponseLongTermTaskError) {
                            // The status here is always 2xx, so an error item lacking a message
                            // reads like "Error 200".
                            Error errorMessage = error(errorItem.toString(), response.code());
                            deliver(() -> ((ResponseLongTermTaskError) listener).errorMessage(errorMessage));
                        }
                    }
                } catch (IOException | RuntimeException e) {
                    deliver(() -> listener.failureConnection(new Error("Error", "Error connection")));
                    return;
                }
            }
        }

        private void deliver(Runnable action) {
            handler.post(() -> {
                // Checked on the main thread when the action runs, not when it was posted, so
                // items posted just before stopLongTermTask are dropped too.
                if (!cancelled) {
                    action.run();
                }
            });
        }
    }
}
