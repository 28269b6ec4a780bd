/*
 * Builds a RoundedTransformation by writing fields straight into one instance made in the
 * constructor. build checks that a name was set and returns that same instance.
 */
package co.sytenia.android.images;

import co.sytenia.android.util.StringFormatter;

public final class RoundedTransformationBuilder {

    private RoundedTransformation transformation;

    public RoundedTransformationBuilder() {
        transformation = new RoundedTransformation();
    }

    public RoundedTransformationBuilder setName(String name) {
        transformation.name = name;
        return this;
    }

    public RoundedTransformationBuilder setMargin(int margin) {
        transformation.margin = margin;
        return this;
    }

    public RoundedTransformationBuilder clearRadius() {
        // A null radius makes transform use half the bitmap's longer side.
        transformation.radius = null;
        return this;
    }

    public RoundedTransformation build() {
        // A name is required because the transformation's cache key is built from it.
        if (StringFormatter.isEmpty((CharSequence) transformation.name))
            throw new RuntimeException("At least specify a name");
        // The same object is returned each time, so later setter calls still change it.
        return transformation;
    }
}
