/*
 * Stand-in for squidb (com.yahoo.squidb), written for this project from the app's calls:
 * a row's values, those read from the database and those set since.
 */
package com.yahoo.squidb.data;

import android.content.ContentValues;
import android.os.Parcel;
import android.os.Parcelable;

import com.yahoo.squidb.sql.Field;
import com.yahoo.squidb.sql.Property;

import java.lang.reflect.Array;

public abstract class AbstractModel implements Parcelable, Cloneable {

    /** Values as last read from or written to the database. */
    ContentValues values = new ContentValues();

    /** Values set since then, not yet written. */
    ContentValues setValues = new ContentValues();

    /** Values that a column has while neither read nor set. */
    public abstract ContentValues getDefaultValues();

    @SuppressWarnings("unchecked")
    public <T> T get(Property<T> property) {
        String name = property.getName();
        if (setValues.containsKey(name)) {
            return (T) setValues.get(name);
        }
        if (values.containsKey(name)) {
            return (T) values.get(name);
        }
        ContentValues defaults = getDefaultValues();
        return defaults == null ? null : (T) defaults.get(name);
    }

    public <T> void set(Property<T> property, T value) {
        property.put(setValues, value);
    }

    /** Replaces this model's values with the selected columns of the cursor's current row. */
    public void readPropertiesFromCursor(SquidCursor<?> cursor) {
        values = new ContentValues();
        setValues = new ContentValues();
        for (Field<?> field : cursor.fields) {
            if (field instanceof Property && cursor.getColumnIndex(field.getName()) >= 0) {
                readProperty(cursor, (Property<?>) field);
            }
        }
    }

    private <T> void readProperty(SquidCursor<?> cursor, Property<T> property) {
        property.put(values, cursor.get(property));
    }

    /** The set values have been written. */
    void markSaved() {
        values.putAll(setValues);
        setValues = new ContentValues();
    }

    @Override
    public AbstractModel clone() {
        try {
            AbstractModel copy = (AbstractModel) super.clone();
            copy.values = new ContentValues(values);
            copy.setValues = new ContentValues(setValues);
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(values, flags);
        dest.writeParcelable(setValues, flags);
    }

    /** Rebuilds models of one class from parcels written by writeToParcel. */
    public static class ModelCreator<T extends AbstractModel> implements Parcelable.Creator<T> {

        private final Class<T> modelClass;

        public ModelCreator(Class<T> modelClass) {
            this.modelClass = modelClass;
        }

        @Override
        public T createFromParcel(Parcel source) {
            try {
                T model = modelClass.newInstance();
                model.values = source.readParcelable(ContentValues.class.getClassLoader());
                model.setValues = source.readParcelable(ContentValues.class.getClassLoader());
                return model;
            } catch (InstantiationException | IllegalAccessException e) {
                throw new IllegalStateException("Cannot create " + modelClass, e);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public T[] newArray(int size) {
            return (T[]) Array.newInstance(modelClass, size);
        }
    }
}
