/*
 * Gson converter for Retrofit that can carry a payload as gzip-then-Base64 text inside a
 * one-member JSON object named by wrapperElement. When compress is set, toBody serializes the
 * object and wraps those bytes in that envelope. When uncompress is set, fromBody reads the
 * envelope, decodes it and parses the result as the requested type. The two flags are independent,
 * so requests and responses can be handled differently.
 */
package co.sytenia.android.rest;

import android.util.Base64InputStream;
import android.util.Base64OutputStream;

import com.google.gson.Gson;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.apache.commons.io.IOUtils;

import retrofit.converter.GsonConverter;
import retrofit.mime.TypedByteArray;
import retrofit.mime.TypedInput;
import retrofit.mime.TypedOutput;

public class CompressedJsonDataConverter extends GsonConverter {

    private final String wrapperElement;
    private final boolean compress;
    private final boolean uncompress;

    public CompressedJsonDataConverter(String wrapperElement, boolean compress, boolean uncompress) {
        super(new Gson());
        this.wrapperElement = wrapperElement;
        this.compress = compress;
        this.uncompress = uncompress;
    }

    @Override
    public Object fromBody(TypedInput body, Type type) throws retrofit.converter.ConversionException {
        if(uncompress) {
            try {
                // The body is parsed twice: first the envelope as a JsonElement, then the unpacked
                // bytes as the target type, reusing the response's MIME type.
                byte[] uncompressed = uncompress(
                        ((JsonElement) super.fromBody(body, JsonElement.class)).getAsJsonObject()
                            .get(wrapperElement).getAsString()
                        );
                return super.fromBody(new TypedByteArray(body.mimeType(), uncompressed), type);
            } catch (IOException e) {
                // Reported as a conversion failure, like other unreadable response bodies.
                throw new retrofit.converter.ConversionException(e);
            }
        } else {
            return super.fromBody(body, type);
        }
    }

    @Override
    public TypedOutput toBody(Object object) {
        try {
            TypedOutput typedOutput = super.toBody(object);
            // Example with wrapperElement "data": {"a":1} is serialized to JSON bytes, compress
            // turns them into {"data":"<base64 of gzip>"}, and super.toBody serializes that object
            // again. An IOException is rethrown as AssertionError because this method declares no
            // checked exceptions.
            return compress ? super.toBody(compress(typedOutput)) : typedOutput;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    protected JsonObject compress(TypedOutput typedOutput) throws IOException {
        OutputStream out = null;
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Bytes go through gzip first and then Base64 into baos. uncompress undoes these steps
            // in reverse order with the same DEFAULT flags.
            out = new GZIPOutputStream(new Base64OutputStream(baos, android.util.Base64.DEFAULT));
            typedOutput.writeTo(out);
            // Closing writes the gzip trailer and the final Base64 block, so reading baos before
            // this would give truncated data.
            out.close();

            JsonObject object = new JsonObject();
            object.add(wrapperElement, new JsonPrimitive(new String(baos.toByteArray(), "UTF-8")));
            return object;
        } finally {
            if(out != null) out.close();
        }
    }

    protected byte[] uncompress(String compressed) throws IOException {
        return IOUtils.toByteArray(new GZIPInputStream(new Base64InputStream(
                new ByteArrayInputStream(compressed.getBytes("UTF-8")), android.util.Base64.DEFAULT
        )));
    }
}
