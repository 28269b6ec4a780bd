/*
 * Reads Human API responses into the requested type, and writes request bodies, with one shared
 * Gson that uses a coercing adapter for booleans. Most responses are a JSON object with a "result"
 * member beside one wrapper member, and fromBody parses only the wrapper's value as the target
 * type. Error bodies are parsed whole, Void yields null without reading the body, and a bare
 * "result" string is returned when String is requested.
 */
package co.sytenia.android.rest.human;

import co.sytenia.android.rest.gson.CoercingBooleanTypeAdapter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.Map;

import retrofit.converter.ConversionException;
import retrofit.converter.GsonConverter;
import retrofit.mime.MimeUtil;
import retrofit.mime.TypedInput;
import retrofit.mime.TypedOutput;

public class HumanApiConverter extends GsonConverter {

    /**
     * Boolean and boolean are registered separately because Gson matches adapters by exact type,
     * so one registration would leave the other type to Gson's default handling.
     */
    private static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(Boolean.class, new CoercingBooleanTypeAdapter())
            .registerTypeAdapter(Boolean.TYPE, new CoercingBooleanTypeAdapter())
            .create();

    // Delegate to use the toBody implementation
    private final GsonConverter delegate = new GsonConverter(GSON);

    private static final String DEFAULT_CHARSET = "UTF-8";
    public static final String RESULT_PROP_NAME = "result";

    public HumanApiConverter() {
        super(GSON);
    }

    @Override
    public Object fromBody(TypedInput body, Type type) throws ConversionException {
        // Error responses have no wrapper, so the whole body maps straight onto the result and
        // reason fields.
        if (type.equals(co.sytenia.android.rest.human.types.Error.class)) {
            return super.fromBody(body, type);
        } else if (type.equals(Void.class)) {
            return null;
        } else {
            String charset = body.mimeType() != null ? MimeUtil.parseCharset(body.mimeType(), DEFAULT_CHARSET)
                    : DEFAULT_CHARSET;
            InputStreamReader isr = null;

            try {
                isr = new InputStreamReader(body.in(), charset);

                JsonElement jsonElement = new JsonParser().parse(isr);

                // The first member whose key isn't "result" is taken as the payload; for example,
                // {"result":"ok","user":{...}} parses the "user" value, and any later members are
                // ignored.
                for (Map.Entry<String, JsonElement> wrapper : jsonElement.getAsJsonObject().entrySet()) {
                    if (!wrapper.getKey().equals(RESULT_PROP_NAME)) {
                        // This is the wrapper object
                        return GSON.fromJson(wrapper.getValue(), type);
                    }
                }

                // Is this a special case of H-API returning a string directly?
                if (type != String.class) {
                    throw new ConversionException(
                            String.format("Error doesn't have a proper wrapper?: %s\n%s\n%s", type,
                                    jsonElement.toString(), body.toString()));
                }
                // Reached only when String is requested and no wrapper member exists; for example,
                // {"result":"abc"} returns "abc".
                return jsonElement.getAsJsonObject().get(RESULT_PROP_NAME).getAsString();

            } catch (IOException e) {
                throw new ConversionException(e);
            } catch (JsonParseException e) {
                throw new ConversionException(e);
            } finally {
                // Failures while closing are swallowed so they don't replace the returned value or
                // the conversion exception already thrown.
                if (isr != null) {
                    try {
                        isr.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }
    }

    @Override
    public TypedOutput toBody(Object object) {
        return delegate.toBody(object);
    }
}
