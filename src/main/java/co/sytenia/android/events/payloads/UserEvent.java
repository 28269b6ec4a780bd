/*
 * Event carrying one User, fixed when the event is constructed.
 */
package co.sytenia.android.events.payloads;

import co.sytenia.android.model.User;

public class UserEvent {
    public final User user;

    public UserEvent(User user) {
        this.user = user;
    }

}
