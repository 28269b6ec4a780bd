package co.sytenia.android.model;

/**
 * Any class implementing Copyable can return a new instance of itself that has identical values.
 */
public interface Copyable<T>
{
    /**
     * The result must be a separate instance, so changing it leaves the original untouched.
     */
    T copy();
}
