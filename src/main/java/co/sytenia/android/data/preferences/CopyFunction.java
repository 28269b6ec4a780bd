/*
 * Mapping step in PreferenceStore.transform. Each loaded value passes through store.copyOf, which
 * substitutes a default for null and copies the result, so the transformer receives a copy rather
 * than the instance read returned.
 */
package co.sytenia.android.data.preferences;

import co.sytenia.android.model.Copyable;

import rx.functions.Func1;

final class CopyFunction<T extends Copyable<T>> implements Func1<T, T> {

        private final PreferenceStore<T> store;

        private CopyFunction(PreferenceStore<T> store) {
            this.store = store;
        }

        public static <T extends Copyable<T>> Func1<T, T> create(PreferenceStore<T> store) {
            return new CopyFunction<>(store);
        }

        @Override
        public T call(T object) {
            return store.copyOf(object);
        }
    }
