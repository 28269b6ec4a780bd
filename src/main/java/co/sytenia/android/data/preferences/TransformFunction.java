package co.sytenia.android.data.preferences;

import co.sytenia.android.model.Copyable;
import co.sytenia.android.rx.functions.Transformer;

import rx.b.f;

final class TransformFunction<T extends Copyable<T>> implements f<T, T> {

        private final Transformer<T, T> transformer;

        private TransformFunction(Transformer<T, T> transformer) {
            this.transformer = transformer;
        }

        public static <T extends Copyable<T>> f<T, T> create(Transformer<T, T> transformer) {
            return new TransformFunction<>(transformer);
        }

        @Override
        public T call(T object) {
            return transformer.apply(object);
        }
    }
