/*
 * Tests of the feedback form against a local GreenMail SMTP server. Before each test the server
 * starts on a free port with one account, and the port and password go into system properties. The
 * form is then reached through the dashboard's feedback menu item. The tests check the order of
 * validation, the two mails a valid form sends, and the message shown when either mail fails.
 */
package place.sameer.com.nearbyplace.activity;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltavex.handylocation.R;
import com.icegreen.greenmail.configuration.GreenMailConfiguration;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetupTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import javax.mail.internet.MimeMessage;

import cn.refactor.lib.colordialog.PromptDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    private GreenMail smtp;
    private Feedback feedback;

    @Before
    public void openFeedbackFromTheDashboard() {
        // dynamicPort picks a free port so that runs do not collide; the account's address is also
        // where forwarded feedback is expected to arrive.
        smtp = new GreenMail(ServerSetupTest.SMTP.dynamicPort()).withConfiguration(GreenMailConfiguration.aConfig().withUser("feedback.sender@mail.example", "secret"));
        smtp.start();
        // The failure test changes this property between the two mails, so it relies on the port
        // being read when each mail is sent.
        System.setProperty("mail.smtp.port", String.valueOf(smtp.getSmtp().getPort()));
        System.setProperty("mail.smtp.password", "secret");
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        dashboard.onOptionsItemSelected(new RoboMenuItem(R.id.action_feedback));
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        // The menu may start other intents first; those without a component are skipped until an
        // explicit one appears, and Feedback is built from it.
        while (next.getComponent() == null) {
            next = shadowOf(dashboard).getNextStartedActivity();
        }
        feedback = Robolectric.buildActivity(Feedback.class, next).setup().get();
    }

    @After
    public void stopSmtp() {
        smtp.stop();
    }

    private void fill(int id, String text) {
        ((EditText) feedback.findViewById(id)).setText(text);
    }

    @Test
    public void eachMissingOrInvalidFieldGivesItsMessageInOrder() {
        // Each row holds the expected toast, then the view id name and text to fill before
        // pressing Send. The fields fill up one at a time, so each press fails on the next check;
        // an address without @ gives the validity message.
        String[][] steps = {{"Please enter your name!", null, null},
                {"Please enter your email!", "edtName", "Asha"},
                {"Please enter valid receiver email !", "edtEmail", "asha at mail"},
                {"Please enter feedback title!", "edtEmail", "asha@mail.example"},
                {"Please give me your feedback!", "edt_titleFeedback", "Great app"}};
        for (String[] step : steps) {
            if (step[1] != null) {
                fill(feedback.getResources().getIdentifier(step[1], "id", feedback.getPackageName()), step[2]);
            }
            feedback.findViewById(R.id.btnSend).performClick();
            assertEquals(step[0], ShadowToast.getTextOfLatestToast());
        }
        assertEquals(0, smtp.getReceivedMessages().length);
    }

    private void fillTheForm() {
        fill(R.id.edtName, "Asha");
        fill(R.id.edtEmail, "asha@mail.example");
        fill(R.id.edt_titleFeedback, "Great app");
        // The feedback text holds <, > and &, so the HTML escaping of the forwarded mail can be
        // checked.
        fill(R.id.edtFeedback, "Lists <fast> & clear");
    }

    @Test
    public void validFormMailsTheUserThenTheAppAndShowsSuccess() throws Exception {
        fillTheForm();
        feedback.findViewById(R.id.btnSend).performClick();
        // Sending runs off the main thread, so the test pumps the looper until the success dialog
        // is the latest dialog.
        Helpers.waitFor(() -> ShadowDialog.getLatestDialog() instanceof PromptDialog);

        assertEquals(2, smtp.getReceivedMessages().length);
        // The thank-you mail goes to the address from the form, as plain text greeting the given
        // name. The forward goes to the SMTP account as HTML, with the feedback title as its
        // subject.
        MimeMessage thanks = smtp.getReceivedMessagesForDomain("asha@mail.example")[0];
        assertTrue(thanks.getContentType().startsWith("text/plain"));
        assertTrue(GreenMailUtil.getBody(thanks).startsWith("Hello Asha,"));
        MimeMessage forwarded = smtp.getReceivedMessagesForDomain("feedback.sender@mail.example")[0];
        assertEquals("Great app", forwarded.getSubject());
        assertTrue(forwarded.getContentType().startsWith("text/html"));
        assertTrue(GreenMailUtil.getBody(forwarded).contains("<td>Lists &lt;fast&gt; &amp; clear</td>"));

        PromptDialog dialog = (PromptDialog) ShadowDialog.getLatestDialog();
        // The dialog's first child is its title, and its third is the button that returns to the
        // dashboard and finishes this screen.
        LinearLayout content = (LinearLayout) ((android.view.ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Success", ((TextView) content.getChildAt(0)).getText().toString());
        ((Button) content.getChildAt(2)).performClick();
        Helpers.nextStarted(feedback, DashboardActivity.class);
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void failedThankYouOrForwardMailIsReported() throws Exception {
        String failed = "Sorry, your feedback could not be sent, please try again!";
        String port = System.getProperty("mail.smtp.port");
        fillTheForm();
        // Port 1 has no server, so the first mail fails.
        System.setProperty("mail.smtp.port", "1");
        feedback.findViewById(R.id.btnSend).performClick();
        Helpers.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(failed, ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        System.setProperty("mail.smtp.port", port);
        feedback.findViewById(R.id.btnSend).performClick();
        // Waits for the first mail to arrive, then breaks the port so that the second one fails;
        // exactly one mail must be received.
        assertTrue(smtp.waitForIncomingEmail(10000, 1));
        System.setProperty("mail.smtp.port", "1");
        Helpers.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(failed, ShadowToast.getTextOfLatestToast());
        assertEquals(1, smtp.getReceivedMessages().length);
    }
}
