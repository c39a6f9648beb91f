/*
 * RequestManager checks for this subtype per queue item and drops error items for listeners that
 * lack it.
 */
package com.norvimex.models.net;

import com.norvimex.models.responses.Error;

/**
 * Also gets the error messages sent on the queue ({"error":{"code","message"}}).
 */
public interface ResponseLongTermTaskError extends ResponseLongTermTask {

    void errorMessage(Error error);
}
