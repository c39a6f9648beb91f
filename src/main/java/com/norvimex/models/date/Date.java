/*
 * Bundles what one queued date needs. The OpenTok Session and the server's DetectedDate are fixed
 * at construction. The Subscriber and Publisher start null and are attached later through the
 * setters as the streams are created.
 */
package com.norvimex.models.date;

import com.norvimex.models.responses.DetectedDate;
import com.opentok.android.Publisher;
import com.opentok.android.Session;
import com.opentok.android.Subscriber;

/**
 * A date in the queue: its OpenTok session, the server's description of it, and the video streams
 * once they exist.
 */
public class Date {

    private final Session session;
    private final DetectedDate detectedDate;
    /**
     * Both stay null until set, so callers must check them before use; nothing here releases them.
     */
    private Subscriber subscriber;
    private Publisher publisher;

    public Date(Session session, DetectedDate detectedDate) {
        this.session = session;
        this.detectedDate = detectedDate;
    }

    public Session getSession() {
        return session;
    }

    public DetectedDate getDetectedDate() {
        return detectedDate;
    }

    public Subscriber getSubscriber() {
        return subscriber;
    }

    public void setSubscriber(Subscriber subscriber) {
        this.subscriber = subscriber;
    }

    public Publisher getPublisher() {
        return publisher;
    }

    public void setPublisher(Publisher publisher) {
        this.publisher = publisher;
    }
}
