/*
 * Exercises UserRepository against the HumanServer that TestApp provides, checking both what
 * reaches the server and what UserAccountManager stores. Each test signs in or signs up, gets the
 * repository from AppServices.redirectToSignup, and subscribes through DataSupport.record so that
 * results arrive on the main thread. It then polls with TestApp.waitFor, because the calls finish
 * asynchronously. stored() reads the persisted User, so assertions can compare it with the
 * server's account for the same id.
 */
package co.sytenia.android.activity;

import static co.sytenia.android.testing.DataSupport.app;
import static co.sytenia.android.testing.DataSupport.record;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import co.sytenia.android.data.preferences.UserAccountManager;
import co.sytenia.android.model.NewUser;
import co.sytenia.android.model.PersistentSetting;
import co.sytenia.android.model.PersistentSettingsUpdate;
import co.sytenia.android.model.Profile;
import co.sytenia.android.model.ProfileUpdate;
import co.sytenia.android.model.User;
import co.sytenia.android.rest.human.HumanApiClient_;
import co.sytenia.android.rest.human.types.Error;
import co.sytenia.android.testing.AppTest;
import co.sytenia.android.testing.DataSupport.Recorder;
import co.sytenia.android.testing.TestApp;

import org.junit.Test;

import retrofit.RetrofitError;
import server.HumanServer;

public class UserRepositoryTest extends AppTest {

    /**
     * Tests change its accounts directly, such as revoking a token or renaming a user, to set up
     * server-side state before calling the repository.
     */
    private final HumanServer server = TestApp.server();

    /**
     * Reads the persisted User afresh on each call, so waitFor predicates see writes the
     * repository makes later. It is null until something has been stored, which the signup test
     * waits on.
     */
    private static User stored() {
        return UserAccountManager.getInstance(app()).read();
    }

    @Test
    public void anEmailLoginStoresTheUserWhoseTokenSignsTheNextRequests() {
        User old = TestApp.signIn("login@data.example", "Ann", "Lee");
        // The stored token no longer signs: sign-in still goes through, anonymously.
        server.user(old.id).humanToken = "revoked";
        UserRepository users = AppServices.redirectToSignup(app());

        // A wrong password must fail with HTTP 401 and leave the previously stored token in place.
        Recorder<User> wrong = record(users.login("login@data.example", "nope"));
        TestApp.waitFor(() -> wrong.error != null);
        assertEquals(401, ((RetrofitError) wrong.error).getResponse().getStatus());
        assertEquals(old.humanToken, stored().humanToken);

        // This recorder is never inspected; the test instead waits until the stored token equals
        // the one the server now holds for the account.
        record(users.login("login@data.example", "secret"));
        TestApp.waitFor(() -> server.user(old.id).humanToken.equals(stored().humanToken));
        // Shows that the new token signs requests, because the profile the server returns belongs
        // to the same user id.
        Recorder<Profile> profile = record(HumanApiClient_.getInstance_(app()).getProfile());
        TestApp.waitFor(() -> profile.completed);
        assertEquals(old.id, profile.last().userId);
    }

    @Test
    public void aSignupStoresTheNewUserAndASecondIsRefusedWithTheServersReason() {
        UserRepository users = AppServices.redirectToSignup(app());
        // The same NewUser is sent twice, so the second signup collides on the email.
        NewUser bea = new NewUser().withEmail("signup@data.example").withFirstName("Bea").withLastName("Ray");

        record(users.signup(bea));
        // Waits for the repository to persist the created user before checking the server's copy.
        TestApp.waitFor(() -> stored() != null);
        assertEquals("Bea", server.findUserByEmail("signup@data.example").firstName);

        Recorder<User> again = record(users.signup(bea));
        TestApp.waitFor(() -> again.error != null);
        // The error delivered is the RetrofitError itself, and its body parses as Error carrying
        // the server's reason.
        assertEquals("User already exists", ((Error) ((RetrofitError) again.error).getBodyAs(Error.class)).reason);
    }

    @Test
    public void aSyncSendsOnlyTheDeviceFieldsThatDiffer() {
        User me = TestApp.signIn("sync@data.example", "Ann", "Lee");
        UserRepository users = AppServices.redirectToSignup(app());

        // first() ends the stream after the first emitted user, so completed becomes true.
        Recorder<User> first = record(users.refreshUser().first());
        TestApp.waitFor(() -> first.completed);
        HumanServer.Account account = server.user(me.id);
        // After the first refresh the server holds a non-empty device token, the app version and
        // the user agent sent from the device.
        assertTrue(account.deviceToken.length() > 0);
        assertEquals("1.0.11", account.appVersion);
        assertEquals("android", account.userAgent);
        // The device token the server received is also stored locally as gcmToken.
        TestApp.waitFor(() -> account.deviceToken.equals(stored().gcmToken));

        // The name is changed on the server only, and the second refresh's first user must still
        // carry Ann.
        account.firstName = "Changed";
        Recorder<User> second = record(users.refreshUser().first());
        TestApp.waitFor(() -> second.completed);
        assertEquals("Ann", second.last().firstName);
    }

    @Test
    public void profileAndSettingChangesAreSentAndTheReturnedUserStored() {
        User me = TestApp.signIn("settings@data.example", "Ann", "Lee");
        UserRepository users = AppServices.redirectToSignup(app());

        // updateProfile completes before updateSettings starts, so the two writes reach the server
        // in order.
        Recorder<User> named = record(users.updateProfile(new ProfileUpdate().withFirstName("Anna")));
        TestApp.waitFor(() -> named.completed);
        Recorder<User> set = record(users.updateSettings(
                new PersistentSettingsUpdate().with(PersistentSetting.NOTIFY_30_MINUTES, false)));
        TestApp.waitFor(() -> set.completed);
        assertEquals(false, server.user(me.id).settings.get(PersistentSetting.NOTIFY_30_MINUTES.key));
        // The stored copy updates after completion, so it is polled. Boolean.FALSE.equals
        // tolerates a missing key while waiting.
        TestApp.waitFor(() -> Boolean.FALSE.equals(stored().settings.get(PersistentSetting.NOTIFY_30_MINUTES.key)));
        // The user stored after the settings change still carries the name set by the earlier
        // profile update.
        assertEquals("Anna", stored().firstName);
    }
}
