package co.sytenia.android.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import co.sytenia.android.model.User;
import co.sytenia.android.rest.human.HumanApiConverter;

import org.junit.Test;

import retrofit.converter.ConversionException;
import retrofit.mime.TypedString;

/** The envelope every reply of the REST server comes in, and the booleans it may carry. */
public class HumanApiConverterTest {

    private final HumanApiConverter converter = new HumanApiConverter();

    private Object decode(String json, Class<?> type) throws ConversionException {
        return converter.fromBody(new TypedString(json), type);
    }

    @Test
    public void thePayloadIsTheFirstKeyOtherThanResultWithBooleansCoerced() throws Exception {
        User user = (User) decode("{\"user\":{\"id\":7,\"pulse_leaderboard\":1,\"pulse_avatar\":\"0\","
                + "\"admin\":\"true\",\"debug\":false},\"result\":\"ok\",\"other\":{\"id\":8}}", User.class);
        assertEquals(7, user.id);
        assertTrue(user.pulseLeaderBoardOptedIn);
        assertFalse(user.pulseAvatarOptedIn);
        assertTrue(user.admin);
        assertFalse(user.debug);
    }

    @Test
    public void withoutAPayloadOnlyAStringResultDecodes() throws Exception {
        assertEquals("ok", decode("{\"result\":\"ok\"}", String.class));
        try {
            decode("{\"result\":\"ok\"}", Boolean.class);
            fail("a Boolean needs its wrapper key");
        } catch (ConversionException expected) {
            // the reaction call's reply must name its payload
        }
    }
}
