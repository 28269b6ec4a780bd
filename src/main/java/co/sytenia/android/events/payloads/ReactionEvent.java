/*
 * Serializable event pairing a Reaction with an int index; both fields are final and set once in
 * the constructor.
 */
package co.sytenia.android.events.payloads;

import co.sytenia.android.model.Reaction;

import java.io.Serializable;

public class ReactionEvent implements Serializable {

    public final int index;
    public final Reaction reaction;

    public ReactionEvent(int index, Reaction reaction)
    {
        this.index = index;
        this.reaction = reaction;
    }

}
