/*
 * Gson adapter for Boolean fields: read branches on the type of the next token, and JSON null maps
 * to a null Boolean in both directions.
 */
package co.sytenia.android.rest.gson;

import co.sytenia.android.util.Checks;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Reads booleans that the server may send as true/false, as numbers (1 or more is true) or as
 * strings ("true", "1"); writes true/false.
 */
public class CoercingBooleanTypeAdapter extends TypeAdapter<Boolean> {

    @Override
    public void write(JsonWriter out, Boolean value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            out.value(value);
        }
    }

    @Override
    public Boolean read(JsonReader in) throws IOException {
        JsonToken token = in.peek();
        switch (token) {
            case BOOLEAN:
                return in.nextBoolean();
            case NUMBER:
                // Any number at or above 1 is true, so 0 and 0.5 give false while 1 and 2 give
                // true.
                return in.nextDouble() >= 1;
            case STRING:
                String text = in.nextString();
                // Text other than "true" in any case goes to Checks.toBoolean, and only a
                // Boolean.TRUE result counts, so a null or false result gives false.
                return "true".equalsIgnoreCase(text) || Boolean.TRUE.equals(Checks.toBoolean(text));
            case NULL:
                in.nextNull();
                return null;
            default:
                throw new IllegalStateException("Expected a boolean but was " + token);
        }
    }
}
