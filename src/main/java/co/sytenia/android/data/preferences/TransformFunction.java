/*
 * Adapts the caller's Transformer to an RxJava Func1 so that PreferenceStore.transform can map
 * with it. Whatever apply returns, including a different instance or null, is what SaveFunction
 * then saves.
 */
package co.sytenia.android.data.preferences;

import co.sytenia.android.model.Copyable;
import co.sytenia.android.rx.functions.Transformer;

import rx.functions.Func1;

final class TransformFunction<T extends Copyable<T>> implements Func1<T, T> {

        private final Transformer<T, T> transformer;

        private TransformFunction(Transformer<T, T> transformer) {
            this.transformer = transformer;
        }

        public static <T extends Copyable<T>> Func1<T, T> create(Transformer<T, T> transformer) {
            return new TransformFunction<>(transformer);
        }

        @Override
        public T call(T object) {
            return transformer.apply(object);
        }
    }
