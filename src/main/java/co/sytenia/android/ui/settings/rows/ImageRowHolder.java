/*
 * Binds a Uri to a settings row's image view by loading it through the shared Picasso instance as
 * a rounded image. A person avatar shows as a placeholder while the image loads, and setValue is
 * the only method that changes the image.
 */
package co.sytenia.android.ui.settings.rows;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import co.sytenia.android.HumanApplication;
import co.sytenia.android.R;
import co.sytenia.android.images.RoundedTransformationBuilder;
import co.sytenia.android.util.image.ImageLoader;

public class ImageRowHolder extends RowHolder<Uri> {

    @Override
    protected View findView() {
        return getImageView();
    }

    public ImageRowHolder(final View view) {
        super(view);
    }

    /**
     * A non-null Uri is first evicted from Picasso's cache, so loading the same Uri again fetches
     * it fresh instead of reusing the cached bitmap. The Uri is also stored as the view's tag and
     * used as the transformation's name, where a null Uri becomes the text "null".
     */
    @Override
    public RowHolder<Uri> setValue(final Uri value) {
        logging.tree.Logger.i("Loading image: " + value);
        if (value != null) {
            ImageLoader.getPicasso(HumanApplication.instance)
                    .invalidate(value);
        }

        getImageView().setTag(value);
        ImageLoader.getPicasso(HumanApplication.instance)
                .load(value)

                .placeholder(R.drawable.avatar_person)
                .fit()
                .transform(new RoundedTransformationBuilder()
                        .setName(String.valueOf(value))
                        .setMargin(1)
                        .clearRadius()
                        .build()
                )
                .into(getImageView());

        return this;
    }

    protected ImageView getImageView() {
        return (ImageView) view.findViewById(R.id.settings_switch_button);
    }
}
