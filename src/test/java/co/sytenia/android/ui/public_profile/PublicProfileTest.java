/*
 * Drives the public profile screen end to end against the HumanServer from TestApp.server(). Each
 * test signs a user in and seeds other accounts, activity, a location and reactions on the server.
 * It then opens a profile through openPublicProfile and checks both the views and what the server
 * recorded. The three cases are high-fiving another user, a profile already high-fived whose
 * reaction avatar leads back to the sender, and editing the bio on one's own profile.
 */
package co.sytenia.android.ui.public_profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import co.sytenia.android.R;
import co.sytenia.android.model.User;
import co.sytenia.android.testing.AppTest;
import co.sytenia.android.testing.TestApp;

import com.mapbox.mapboxsdk.maps.MapboxMap;

import java.time.LocalDate;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import server.HumanServer;

public class PublicProfileTest extends AppTest {

    /** Opens a user's public profile from the dashboard as a leaderboard row does. */
    private static Activity openPublicProfile(String myFirstName, int userId) throws Exception {
        // Waiting for the signed-in user's first name makes sure the dashboard has loaded before
        // the profile activity is started on top of it.
        Activity dashboard = TestApp.launch();
        TestApp.waitFor(() -> TestApp.texts(dashboard).contains(myFirstName));
        PublicProfileActivity_.builder(dashboard).withUserId(userId).start();
        return TestApp.follow(PublicProfileActivity_.class);
    }

    @Test
    public void highFiveOnAnotherUsersProfileReachesTheServer() throws Exception {
        User me = TestApp.signIn("hana@example.com", "Hana", "High");
        HumanServer server = TestApp.server();
        HumanServer.Account carl = server.createUser("carl@example.com", null, "Carl", "Cole");
        server.addActivity(carl.id, 4, LocalDate.now(), 50);
        server.addActivity(carl.id, 3, LocalDate.now().minusDays(1), 40);
        server.setLocation(carl.id, 52.52, 13.40);
        HumanServer.Account dana = server.createUser("dana@example.com", null, "Dana", "Dee");
        HumanServer.Account eve = server.createUser("eve@example.com", null, "Eve", "Eto");
        server.addReaction(dana.id, carl.id);
        server.addReaction(eve.id, carl.id);
        // This second reaction from the same sender is a duplicate: with three reactions from two
        // senders, the container below is expected to hold two rows.
        server.addReaction(dana.id, carl.id);

        Activity profile = openPublicProfile("Hana", carl.id);
        TestApp.waitFor(() -> TestApp.texts(profile).contains("Carl"));
        String texts = TestApp.texts(profile);
        // The figure 90 equals 50 plus 40, the last arguments of the two addActivity calls, so the
        // profile is expected to show their total.
        assertTrue(texts, texts.contains("90"));
        assertEquals(2, ((ViewGroup) profile.findViewById(R.id.public_profile_reactions_container)).getChildCount());
        // A one-element array lets the getMapAsync callback hand the map out of the lambda. The
        // map arrives asynchronously, hence the wait that follows.
        MapboxMap[] map = new MapboxMap[1];
        ((com.mapbox.mapboxsdk.maps.MapView) profile.findViewById(R.id.public_profile_map_fragment)).getMapAsync(m -> map[0] = m);
        TestApp.waitFor(() -> map[0] != null);
        // Zoom 9 is expected, and the camera target's latitude must match the 52.52 given to
        // setLocation.
        assertEquals(9.0, map[0].getCameraPosition().zoom, 0.0);
        assertEquals(52.52, map[0].getCameraPosition().target.getLatitude(), 1e-6);

        View button = profile.findViewById(R.id.buttonContainer);
        assertTrue(button.isClickable());
        // After the click a third reaction row must appear, and the button must stop being
        // clickable.
        button.performClick();
        TestApp.waitFor(() -> ((ViewGroup) profile.findViewById(R.id.public_profile_reactions_container)).getChildCount() == 3);
        assertFalse(button.isClickable());
        // The request reaches the server asynchronously, so the test waits for it. It then checks
        // that exactly one reaction from this user was recorded, with type high_five and a true
        // public_profile flag in its context.
        TestApp.waitFor(() -> server.reactions().stream().anyMatch(r -> r.fromUserId == me.id));
        List<HumanServer.ReactionRecord> sent = server.reactions().stream().filter(r -> r.fromUserId == me.id).collect(Collectors.toList());
        assertEquals(1, sent.size());
        assertEquals(carl.id, sent.get(0).toUserId);
        assertEquals("high_five", sent.get(0).type);
        assertTrue(sent.get(0).context.get("public_profile").getAsBoolean());
    }

    @Test
    public void aProfileIHighFivedIsMarkedAndItsReactionAvatarOpensTheSender() throws Exception {
        User me = TestApp.signIn("rita@example.com", "Rita", "Repeat");
        HumanServer.Account omar = TestApp.server().createUser("omar@example.com", null, "Omar", "Ode");
        // A reaction from the signed-in user to the other account makes the profile open in its
        // already-high-fived state, with one row and an unclickable button.
        TestApp.server().addReaction(me.id, omar.id);

        Activity profile = openPublicProfile("Rita", omar.id);
        ViewGroup reactions = (ViewGroup) profile.findViewById(R.id.public_profile_reactions_container);
        TestApp.waitFor(() -> reactions.getChildCount() == 1);
        assertFalse(profile.findViewById(R.id.buttonContainer).isClickable());

        // Tapping the reaction row finishes this profile and starts a new one for the reaction's
        // sender, here the signed-in user.
        TestApp.tap(reactions.getChildAt(0));
        assertTrue(profile.isFinishing());
        PublicProfileActivity_ mine = TestApp.follow(PublicProfileActivity_.class);
        assertEquals(me.id, mine.userId);
    }

    @Test
    public void bioEditorOnMyOwnProfileSavesOnlyShortNonBlankText() throws Exception {
        User me = TestApp.signIn("bianca@example.com", "Bianca", "Bio");
        Activity profile = openPublicProfile("Bianca", me.id);
        TestApp.waitFor(() -> TestApp.texts(profile).contains("Bianca"));
        // On one's own profile the reaction button is hidden, so no reaction to oneself is
        // offered.
        assertEquals(View.INVISIBLE, profile.findViewById(R.id.fab_add_reaction).getVisibility());

        TestApp.tap(profile.findViewById(R.id.profile_summary));
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText input = (EditText) dialog.findViewById(R.id.input_field);
        View save = ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE);
        // This builds 141 copies of x, one over a 140-character limit: the counter shows 140 minus
        // 141, that is -1, and Save is disabled.
        input.setText(new String(new char[141]).replace('\0', 'x'));
        assertFalse(save.isEnabled());
        assertEquals("-1", ((TextView) dialog.findViewById(R.id.counter_view)).getText().toString());
        // Whitespace alone counts as blank, so Save stays disabled.
        input.setText("   ");
        assertFalse(save.isEnabled());
        input.setText("Walks the dog at dawn");
        assertTrue(save.isEnabled());
        save.performClick();

        TestApp.waitFor(() -> "Walks the dog at dawn".equals(TestApp.server().user(me.id).bio));
        TestApp.waitFor(() -> TestApp.texts(profile).contains("Walks the dog at dawn"));
    }
}
