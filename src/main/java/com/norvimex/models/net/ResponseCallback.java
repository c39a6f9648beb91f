/*
 * Receives the outcome of one RequestManager.call. The Error given to failure always has a
 * non-null code and message.
 */
package com.norvimex.models.net;

import com.norvimex.models.responses.Error;

/**
 * Gets exactly one of the two for each request, on the main thread. success gets an instance of
 * the class passed with the request, or a List of them when the server answers with an array.
 */
public interface ResponseCallback {

    void success(Object response);

    void failure(Error error);
}
