/*
 * Walks the sign-up flow of SignupActivity_ using helpers from SignupSupport. googleAccount sets
 * up a device Google account, open and the controller hold the activity, step reads the current
 * page, and signInWithGoogle answers Google sign-in and returns the fragment the flow lands on.
 * The tests cover the intro pages and location permission, new and known Google accounts, a
 * cancelled chooser, and avatar cropping. They also cover profile validation, linking an e-mail
 * account through password login, and the system add-account entry. Outcomes are checked on the
 * HumanServer, the stored UserAccountManager user, toasts, and whether the activity finishes.
 */
package co.sytenia.android.ui.signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.accounts.IAccountAuthenticator;
import android.accounts.IAccountAuthenticatorResponse;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.view.ViewPager;
import android.widget.EditText;

import co.sytenia.android.R;
import co.sytenia.android.data.preferences.UserAccountManager;
import co.sytenia.android.model.User;
import co.sytenia.android.testing.SignupSupport;
import co.sytenia.android.testing.TestApp;
import co.sytenia.android.tracking.sync.HumanAccountService_;
import co.sytenia.android.ui.signup.a.LoginFragmentImpl;
import co.sytenia.android.ui.signup.done.DoneFragmentImpl;
import co.sytenia.android.ui.signup.google.GoogleSignInFragmentImpl;
import co.sytenia.android.ui.signup.profile.AnnotatedProfileSetupFragment;

import com.soundcloud.android.crop.CropImageActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import server.HumanServer;

public class SignupTest extends SignupSupport {

    @Test
    public void newGoogleAccountSignsUpThroughIntroPermissionAndProfile() throws Exception {
        googleAccount("kim@example.com", "Kim Park");
        TestApp.launch();
        // Launching the app is expected to start another activity. Its intent is taken from the
        // queue and opened as SignupActivity_.
        TestApp.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        SignupActivity_ activity = open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // Intro pages: Back does nothing on the first; Next leads to the sign-up page, which asks for the permission.
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
        activity.onBackPressed();
        assertEquals(0, pager.getCurrentItem());
        // Three Next taps must move through pages 1, 2 and 3, each after a short settle. The last
        // page is the permission step, DoneFragmentImpl.
        for (int page = 1; page <= 3; page++) {
            activity.findViewById(R.id.next).performClick();
            TestApp.settle(50);
            assertEquals(page, pager.getCurrentItem());
        }
        assertTrue(step(activity) instanceof DoneFragmentImpl);
        grantLocation(activity);

        // Google sign-in: unknown to the server, so an account is created and the profile form shows.
        AnnotatedProfileSetupFragment form = signInWithGoogle(activity, AnnotatedProfileSetupFragment.class);
        EditText first = (EditText) form.getView().findViewById(R.id.first_name_input);
        // The first word of the display name given to googleAccount prefills the first name. The
        // second word later appears as the server's last name.
        assertEquals("Kim", first.getText().toString());
        first.setText("Kimberly");
        form.getView().findViewById(R.id.submit_button).performClick();
        TestApp.waitFor(activity::isFinishing);

        // The typed first name wins over the Google data. It is stored for the user, and a new
        // launch shows it on the home screen.
        User stored = UserAccountManager.getInstance(RuntimeEnvironment.getApplication()).read();
        assertEquals("Kimberly", stored.firstName);
        assertEquals("Park", TestApp.server().findUserByEmail("kim@example.com").lastName);
        Activity home = TestApp.launch();
        TestApp.waitFor(() -> TestApp.texts(home).contains("Kimberly"));
    }

    @Test
    public void deniedPermissionKeepsTheStepAndAsksAgain() {
        // withSkipIntro(true) opens directly on the permission step.
        SignupActivity_ activity = open(SignupActivity_.intentBuilder(RuntimeEnvironment.getApplication())
                .withSkipIntro(true).get());
        activity.findViewById(R.id.done_button).performClick();
        ShadowActivity.PermissionsRequest first = shadowOf(activity).getLastRequestedPermission();
        answerPermissions(activity, PackageManager.PERMISSION_DENIED);
        // After the denial the activity is paused and resumed as around the permission dialog. The
        // step must stay put, and a second tap must issue a new request object.
        controller.pause().resume();
        TestApp.settle(50);

        assertTrue(step(activity) instanceof DoneFragmentImpl);
        activity.findViewById(R.id.done_button).performClick();
        assertNotSame(first, shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void knownGoogleAccountSignsInAndSyncsTheDevice() {
        googleAccount("ana@example.com", "Ann Lee");
        // The system property and the server user's googleSub carry the same id, which makes this
        // Google account one the server already knows.
        System.setProperty("gms.account.id", "g-ana");
        TestApp.server().createUser("ana@example.com", "secret", "Ann", "Lee").googleSub = "g-ana";
        SignupActivity_ activity = openFormPage();
        // The chooser is answered with an empty Intent. Sign-in must then complete by finishing
        // the activity and storing the account.
        signInWithGoogle(activity, new Intent());
        TestApp.waitFor(activity::isFinishing);

        assertEquals("ana@example.com", UserAccountManager.getInstance(RuntimeEnvironment.getApplication()).read().email);
        // A user agent of android on the server record shows that the device synced after sign-in.
        TestApp.waitFor(() -> "android".equals(TestApp.server().findUserByEmail("ana@example.com").userAgent));
    }

    @Test
    public void backingOutOfTheAccountChooserLetsTheUserTryAgain() {
        googleAccount("bo@example.com", "Bo Diddley");
        SignupActivity_ activity = openFormPage();
        // A null result Intent backs out of the chooser. The Google step must stay, a new tap must
        // start the chooser again, and no account may be created.
        signInWithGoogle(activity, (Intent) null);
        TestApp.settle(100);

        assertTrue(step(activity) instanceof GoogleSignInFragmentImpl);
        step(activity).getView().findViewById(R.id.sign_in_button).performClick();
        assertNotNull(shadowOf(activity).getNextStartedActivityForResult());
        assertNull(TestApp.server().findUserByEmail("bo@example.com"));
    }

    @Test
    public void pickedAndCroppedAvatarIsSentWithTheProfile() throws Exception {
        googleAccount("ava@example.com", "Ava Stone");
        SignupActivity_ activity = openFormPage();
        AnnotatedProfileSetupFragment form = signInWithGoogle(activity, AnnotatedProfileSetupFragment.class);
        File photo = new File(activity.getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A real 300 by 200 JPEG is written so the crop screen has a readable image to produce
            // a result from.
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        cropAvatar(activity, form, photo);
        form.getView().findViewById(R.id.submit_button).performClick();
        TestApp.waitFor(activity::isFinishing);

        assertNotNull(TestApp.server().findUserByEmail("ava@example.com").pictureId);
    }

    @Test
    public void aPictureThatCannotBeCroppedShowsTheCropError() {
        googleAccount("cy@example.com", "Cy Twombly");
        SignupActivity_ activity = openFormPage();
        AnnotatedProfileSetupFragment form = signInWithGoogle(activity, AnnotatedProfileSetupFragment.class);
        // This photo file is never written, so cropping fails and the crop error toast must
        // appear.
        cropAvatar(activity, form, new File(activity.getCacheDir(), "gone.jpg"));

        assertEquals(activity.getString(R.string.error_crop), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyFirstNameOnTheProfileFormIsRefusedAndNothingIsSent() {
        googleAccount("lou@example.com", "Lou Reed");
        // Google sign-in has already created the account from the display name. The empty first
        // name must be refused with a toast, leaving the server names unchanged and the activity
        // open.
        AnnotatedProfileSetupFragment form = signInWithGoogle(openFormPage(), AnnotatedProfileSetupFragment.class);
        ((EditText) form.getView().findViewById(R.id.first_name_input)).setText("");
        ((EditText) form.getView().findViewById(R.id.last_name_input)).setText("Brown");
        form.getView().findViewById(R.id.submit_button).performClick();
        TestApp.settle(300);

        assertEquals("First name is required", ShadowToast.getTextOfLatestToast());
        HumanServer.Account account = TestApp.server().findUserByEmail("lou@example.com");
        assertEquals("Lou", account.firstName);
        assertEquals("Reed", account.lastName);
        assertFalse(controller.get().isFinishing());
    }

    @Test
    public void existingEmailAccountIsLinkedAfterPasswordLogin() {
        HumanServer.Account account = TestApp.server().createUser("max@example.com", "secret", "Max", "Roe");
        // loginStep lands on the login page because the server already has this e-mail. The e-mail
        // field is filled in and locked.
        LoginFragmentImpl login = loginStep("max@example.com");
        EditText email = (EditText) login.getView().findViewById(R.id.login_email);
        assertEquals("max@example.com", email.getText().toString());
        assertFalse(email.isEnabled());

        ((EditText) login.getView().findViewById(R.id.login_password)).setText("secret");
        login.getView().findViewById(R.id.signin_btn).performClick();
        TestApp.waitFor(controller.get()::isFinishing);
        // A correct password links a Google id to the existing account and stores that account as
        // the signed-in user.
        assertNotNull(account.googleSub);
        assertEquals(account.id, UserAccountManager.getInstance(RuntimeEnvironment.getApplication()).read().id);
    }

    @Test
    public void wrongPasswordOnTheLoginStepShowsTheFailureToast() {
        // The wrong password is refused with the server's reason in the toast. The activity stays
        // open and the account remains unlinked.
        HumanServer.Account account = TestApp.server().createUser("meg@example.com", "secret", "Max", "Roe");
        LoginFragmentImpl login = loginStep("meg@example.com");
        ((EditText) login.getView().findViewById(R.id.login_password)).setText("guess");
        login.getView().findViewById(R.id.signin_btn).performClick();
        TestApp.waitFor(() -> "Login failed: Unauthorized".equals(ShadowToast.getTextOfLatestToast()));

        assertFalse(controller.get().isFinishing());
        assertNull(account.googleSub);
    }

    @Test
    public void backFromTheLoginStepSignsOutOfGoogleAndReturnsToTheGoogleStep() {
        TestApp.server().createUser("viv@example.com", "secret", "Viv", "Roe");
        loginStep("viv@example.com");
        // Back on the login page must return to the Google step and sign out of Google. The test
        // sees the sign-out as the signed_out flag in the gms.signin preferences.
        controller.get().onBackPressed();
        TestApp.settle(50);

        assertTrue(step(controller.get()) instanceof GoogleSignInFragmentImpl);
        SharedPreferences google = RuntimeEnvironment.getApplication().getSharedPreferences("gms.signin", 0);
        TestApp.waitFor(() -> google.getBoolean("signed_out", false));
    }

    @Test
    public void forgotPasswordSendsTheResetForTheLockedEmail() {
        HumanServer.Account account = TestApp.server().createUser("ned.reset@example.com", "secret", "Max", "Roe");
        LoginFragmentImpl login = loginStep("ned.reset@example.com");
        // The reset is requested for the locked e-mail, after which the server must hold a reset
        // token for that account.
        login.getView().findViewById(R.id.forgot_btn).performClick();
        String sent = RuntimeEnvironment.getApplication().getString(R.string.forgot_email_sent);
        TestApp.waitFor(() -> sent.equals(ShadowToast.getTextOfLatestToast()));

        assertNotNull(account.resetToken);
    }

    @Test
    public void systemAddAccountOpensSignup() throws Exception {
        // The permission is granted first. Binding the service with the authenticator action then
        // returns the authenticator binder.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCOUNT_MANAGER");
        HumanAccountService_ service = Robolectric.buildService(HumanAccountService_.class).create().get();
        IBinder binder = service.onBind(new Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT));
        Bundle[] answer = new Bundle[1];
        // The response stub keeps the result Bundle. answer[0] is read right after addAccount, so
        // the result must arrive before the call returns.
        IAccountAuthenticator.Stub.asInterface(binder).addAccount(new IAccountAuthenticatorResponse.Stub() {
            @Override public void onResult(Bundle result) {
                answer[0] = result;
            }

            @Override public void onRequestContinued() {
            }

            @Override public void onError(int code, String message) {
            }
        }, service.getString(R.string.accountType), null, null, new Bundle());

        // The Bundle's KEY_INTENT must open sign-up, which shows the app name.
        SignupActivity_ activity = open(answer[0].getParcelable(AccountManager.KEY_INTENT));
        assertTrue(TestApp.texts(activity).contains(activity.getString(R.string.app_name)));
    }

    // Helpers

    /** A Google account whose e-mail already has an account: sign-up answers "User already exists". */
    private LoginFragmentImpl loginStep(String email) {
        // The display name is fixed here, because only the e-mail decides whether the server
        // already has the account.
        googleAccount(email, "Max Roe");
        return signInWithGoogle(openFormPage(), LoginFragmentImpl.class);
    }

    /** Taps the avatar, picks the photo and crops it on the crop screen (Done, unless it closes by itself). */
    private void cropAvatar(SignupActivity_ activity, AnnotatedProfileSetupFragment form, File photo) {
        form.getView().findViewById(R.id.avatar_image).performClick();
        // The avatar tap starts an image picker. Answering it with the photo's file Uri makes the
        // form start the crop activity.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The crop activity is built from that intent and run under Robolectric. After a short
        // settle it may already have finished, as with a file that was never written.
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        TestApp.settle(200);
        if (!cropper.isFinishing()) {
            cropper.findViewById(com.soundcloud.android.crop.R.id.btn_done).performClick();
            TestApp.waitFor(cropper::isFinishing);
        }
        // Whatever the crop screen set as its result, success or failure, is passed back to the
        // sign-up activity. The form is then given time to react.
        shadowOf(activity).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        TestApp.settle(300);
    }

    /** Taps the permission button and allows, as the system dialog does (pausing the activity). */
    private void grantLocation(SignupActivity_ activity) {
        activity.findViewById(R.id.done_button).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The first permission requested must be fine location. Granting it lets the flow go on to
        // Google sign-in.
        assertEquals(android.Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0]);
        answerPermissions(activity, PackageManager.PERMISSION_GRANTED);
        controller.pause().resume();
        TestApp.settle(50);
    }
}
