/*
 * Lazily builds one Picasso backed by an OkHttp downloader and returns it to every caller.
 * Synchronization keeps concurrent first calls from building two, and contexts passed after the
 * first call are ignored.
 */
package co.sytenia.android.util.image;

import android.content.Context;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.OkHttpDownloader;

public class ImageLoader {

    private static Picasso picasso;

    public static synchronized Picasso getPicasso(Context context) {
        if (picasso == null) {
            picasso = ImageLoader.createPicasso(context);
        }
        return picasso;
    }

    private static Picasso createPicasso(Context context) {
        return new com.squareup.picasso.Picasso.Builder(context).downloader(new OkHttpDownloader(context)).build();
    }
}
