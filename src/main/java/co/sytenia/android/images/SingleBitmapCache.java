package co.sytenia.android.images;

import android.graphics.Bitmap;

import com.squareup.picasso.k;

/**
 * Holds at most one bitmap; storing under a new key replaces the old entry.
 */
public class SingleBitmapCache implements k {

    private String key;
    private Bitmap bitmap;

    public Bitmap getBitmap()
    {
        return bitmap;
    }

    @Override public Bitmap a(String key) {
        return key.equals(this.key) ? bitmap : null;
    }

    @Override public void a(String key, Bitmap bitmap) {
        this.key = key;
        this.bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), false);
    }

    /**
     * Counts entries, not bytes: size is 0 or 1 out of a maximum of 1.
     */
    @Override public int b() {
        return bitmap != null ? 1 : 0;
    }

    @Override public int c() {
        return 1;
    }

    public void clear() {
        this.bitmap = null;
        this.key = null;
    }

    /**
     * Clears the single entry only when its key starts with the prefix.
     */
    @Override public void b(String keyPrefix) {
        if (key != null && key.startsWith(keyPrefix)) {
            clear();
        }
    }
}
