package co.sytenia.android.data.preferences;

import co.sytenia.android.model.Copyable;

import rx.b.f;

final class CopyFunction<T extends Copyable<T>> implements f<T, T> {

        private final PreferenceStore<T> store;

        private CopyFunction(PreferenceStore<T> store) {
            this.store = store;
        }

        public static <T extends Copyable<T>> f<T, T> create(PreferenceStore<T> store) {
            return new CopyFunction<>(store);
        }

        @Override
        public T call(T object) {
            return store.copyOf(object);
        }
    }
