/*
 * Receives a LongTermTask's queue items parsed to the message class. failureConnection covers a
 * bad status, a timeout or an unreadable body.
 */
package com.norvimex.models.net;

import com.norvimex.models.responses.Error;

/**
 * Listener of a long-term task: each queue message, on the main thread. After failureConnection
 * the task has stopped.
 */
public interface ResponseLongTermTask {

    void newMessage(Object message);

    void failureConnection(Error error);
}
