/*
 * Picasso memory cache that holds at most one bitmap under one key. Storing a new entry replaces
 * the old one, and get returns a bitmap only for an exact key match.
 */
package co.sytenia.android.images;

import android.graphics.Bitmap;

import com.squareup.picasso.Cache;

public class SingleBitmapCache implements Cache {

    private String key;
    private Bitmap bitmap;

    public Bitmap getBitmap()
    {
        return bitmap;
    }

    @Override public Bitmap get(String key) {
        return key.equals(this.key) ? bitmap : null;
    }

    @Override public void set(String key, Bitmap bitmap) {
        this.key = key;
        // Stores the result of createScaledBitmap at the bitmap's own width and height, without
        // filtering.
        this.bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), false);
    }

    @Override public int size() {
        return bitmap != null ? 1 : 0;
    }

    @Override public int maxSize() {
        return 1;
    }

    /**
     * Drops the references only; the bitmap is not recycled.
     */
    public void clear() {
        this.bitmap = null;
        this.key = null;
    }

    @Override public void clearKeyUri(String keyPrefix) {
        // Clears the single entry only when its key starts with the given prefix.
        if (key != null && key.startsWith(keyPrefix)) {
            clear();
        }
    }
}
