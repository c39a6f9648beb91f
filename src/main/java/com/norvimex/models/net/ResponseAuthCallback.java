/*
 * Lets a caller handle HTTP 401 separately: RequestManager.call passes the parsed Error's code,
 * message and user_id, with user_id 0 when absent.
 */
package com.norvimex.models.net;

/**
 * A ResponseCallback that also hears when the server rejects the session (HTTP 401) instead of
 * getting it as a failure.
 */
public interface ResponseAuthCallback extends ResponseCallback {

    void authorizationFailed(String code, String message, int userId);
}
