/*
 * flatMap step at the end of PreferenceStore.transform. It maps each transformed value to the
 * store's saveAsync Observable, so the outer stream emits the value only after write has cached
 * it.
 */
package co.sytenia.android.data.preferences;

import co.sytenia.android.model.Copyable;

import rx.Observable;
import rx.functions.Func1;

final class SaveFunction<T extends Copyable<T>> implements Func1<T, Observable<T>> {

        private final PreferenceStore<T> store;

        private SaveFunction(PreferenceStore<T> store) {
            this.store = store;
        }

        public static <T extends Copyable<T>> Func1<T, Observable<T>> create(PreferenceStore<T> store) {
            return new SaveFunction<>(store);
        }

        @Override
        public Observable<T> call(T copy) {
            return store.saveAsync(copy);
        }
    }
