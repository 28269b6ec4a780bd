/*
 * Persists one object of type T as JSON, together with a format version, in a private
 * SharedPreferences file named by key. It keeps an in-memory copy so that reads after a write skip
 * parsing. Subclasses supply the Context and the default value. The synchronous write and read do
 * the work, and saveAsync, loadAsync and clearAsync wrap them in Observables built from the action
 * classes and subscribed on the io scheduler. transform chains load, copy-or-default, the caller's
 * transformer and save.
 */
package co.sytenia.android.data.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import logging.tree.Logger;

import co.sytenia.android.model.Copyable;
import co.sytenia.android.rx.functions.Transformer;

import com.google.common.base.Optional;
import com.google.gson.Gson;

import rx.Observable;
import rx.Subscriber;

public abstract class PreferenceStore<T extends Copyable<T>> {

    /**
     * Stored under KEY_VERSION by every write.
     */
    static final int VERSION = 1;

    static final String KEY_OBJECT = "OBJECT";
    static final String KEY_VERSION = "VERSION";

    /**
     * Names the SharedPreferences file; each subclass passes a fixed value.
     */
    private final String key;
    /**
     * The class that Gson parses the stored JSON into.
     */
    private final Class<T> type;

    /**
     * Holds a copy of the last value written, or null. write refreshes it and clearAndNotify
     * resets it. read does not fill it from disk, so every read parses JSON until the next write.
     */
    private T cachedValue;

    protected abstract Context getContext();

    protected abstract T createDefault();

    public PreferenceStore(String key, Class<T> type) {
        this.key = key;
        this.type = type;
    }

    public Observable<T> saveAsync(T object) {
        return Observable.<T>create(
                SaveAction.<T>create(this, object))
                    .subscribeOn(rx.schedulers.Schedulers.io());
    }

    /**
     * Writes before emitting, so a subscriber that sees the value in onNext can rely on it already
     * being cached and queued to disk.
     */
    final void saveAndNotify(T object, Subscriber<? super T> subscriber) {
        write(object);
        subscriber.onNext(object);
        subscriber.onCompleted();
    }


    public Observable<T> loadAsync() {
        return Observable.<T>create(
                LoadAction.<T>create(this))
                    .subscribeOn(rx.schedulers.Schedulers.io());
    }

    void deliverLoaded(Subscriber<? super T> subscriber) {
        // Emits whatever read returns, including null when nothing is stored or parsing failed,
        // and then completes.
        subscriber.onNext(read());
        subscriber.onCompleted();
    }

    public Observable<Void> clearAsync() {
        return Observable.<Void>create(
                ClearAction.<T>create(this))
                    .subscribeOn(rx.schedulers.Schedulers.io());
    }

    void clearAndNotify(Subscriber<? super Void> subscriber) {

        // Clears every entry in this key's file, both the object and the version; apply commits
        // the change asynchronously.
        SharedPreferences.Editor editor = getPreferences(key).edit();
        editor.clear();
        editor.apply();

        // Dropping the cache sends the next read to the now-empty preferences, so it returns null.
        cachedValue = null;

        subscriber.onCompleted();
    }

    public void write(T object) {

        // Caches object.copy() rather than the caller's instance, so read does not hand back the
        // reference that was passed in.
        cachedValue = (object != null) ? object.copy() :  null;

        SharedPreferences preferences = getPreferences(key);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(KEY_VERSION, VERSION);
        // Gson serializes a null object to the JSON text null, which read later parses back to
        // null.
        editor.putString(KEY_OBJECT, new Gson().toJson(object));
        editor.apply();
    }

    public T read() {

        T value;

        // Returns the cached instance itself, not a copy, so a caller that mutates it changes the
        // cached value; transform copies first for this reason.
        if (cachedValue != null) {
            value = cachedValue;
        } else {
            SharedPreferences preferences = getPreferences(key);

            try {
                // A missing key gives null, which leaves the choice of default to callers such as
                // copyOf.
                if (preferences.contains(KEY_OBJECT)) {
                    String json = preferences.getString(KEY_OBJECT, null);
                    value = new Gson().fromJson(json, type);
                } else {
                    value = null;
                }
            } catch (Exception e) {
                // Any failure to read or parse the stored JSON is logged and treated as no value,
                // so read returns null instead of throwing.
                Logger.e(e, "Could not get item");
                value = null;
            }
        }

        return value;
    }

    public Observable<T> transform(Transformer<T, T> transformer) {

        // Flow: the stored value, or null, is loaded; copyOf copies it, or copies createDefault()
        // when it is null; the transformer returns the new value; flatMap saves that value through
        // saveAsync and emits it once write has run.
        return loadAsync()
                .map(CopyFunction.<T>create(this))
                .map(TransformFunction.create(transformer))
                .flatMap(SaveFunction.<T>create(this))
                .subscribeOn(rx.schedulers.Schedulers.io());
    }

    // Falls back to a fresh default when nothing is stored yet.
    final T copyOf(T value) {
        // createDefault() runs even when value is non-null, because it is evaluated as the
        // argument to or. The chosen object is copied in either case.
        return Optional.fromNullable(value).or(createDefault()).copy();
    }

    /**
     * Each key maps to its own private preferences file, so stores with different keys, such as
     * SETTINGS and TRACKER, keep separate entries.
     */
    protected SharedPreferences getPreferences(String key) {
        return getContext().getSharedPreferences(key, Context.MODE_PRIVATE);
    }
}
