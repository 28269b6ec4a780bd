/*
 * Supplies the subscribe logic for an Observable of Reaction. Each subscription hands the
 * ReactionEvent fixed at creation, together with the subscriber, to the repository's
 * saveReactionAndRefresh, so every emission, completion or error comes from that method, and the
 * work repeats per subscription.
 */
package co.sytenia.android.activity;

import co.sytenia.android.events.payloads.ReactionEvent;
import co.sytenia.android.model.Reaction;

import rx.Observable;
import rx.Subscriber;

final class ResultAction implements Observable.OnSubscribe<Reaction> {

    private final PulseRepository manager;
    private final ReactionEvent event;

    private ResultAction(PulseRepository manager, ReactionEvent event) {
        this.manager = manager;
        this.event = event;
    }

    public static Observable.OnSubscribe<Reaction> create(PulseRepository manager, ReactionEvent event) {
        return new ResultAction(manager, event);
    }

    @Override
    public void call(Subscriber<? super Reaction> subscriber) {
        manager.saveReactionAndRefresh(event, subscriber);
    }

}
