/*
 * Collects name, email, title and feedback text, validates them, then sends two mails in sequence
 * through BackgroundMail. onClick checks the fields in a fixed order and stops at the first one
 * that is empty or malformed. When all pass, it mails a plain-text thank-you to the entered
 * address, and only if that succeeds does serverMail send an HTML table of the entries to the
 * sending account itself. Success of the second mail shows a prompt whose OK button returns to
 * DashboardActivity and finishes this screen; a failure of either mail shows the same retry
 * message. The view references are kept in static InitView fields set by initView.
 */
package place.sameer.com.nearbyplace.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;

import cn.refactor.lib.colordialog.PromptDialog;

import com.creativityapps.gmailbackgroundlibrary.BackgroundMail;
import com.github.skydoves.ElasticButton;
import com.beltavex.handylocation.R;

import place.sameer.com.nearbyplace.model.Utils;

public class Feedback extends AppCompatActivity implements View.OnClickListener {
    public static final String TAG = Feedback.class.getSimpleName();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.feedback);
        Utils.setupToolbar(this, "FEEDBACK", true);
        // initView has to follow setContentView, since its findViewById lookups need the inflated
        // feedback layout.
        initView();
    }

    /**
     * Stores the views in static InitView fields, which onClick and serverMail read back, so it
     * must run before either.
     */
    public void initView() {
        //init all controls
        InitView.edtName = (EditText) findViewById(R.id.edtName);
        InitView.edtEmail = (EditText) findViewById(R.id.edtEmail);
        InitView.edtFeedback = (EditText) findViewById(R.id.edtFeedback);
        InitView.edt_titleFeedback = (EditText) findViewById(R.id.edt_titleFeedback);
        InitView.btnSend = (ElasticButton) findViewById(R.id.btnSend);

        // Only the send button is registered, so onClick handles no other view.
        InitView.btnSend.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // The button is matched by identity against the stored field.
        if (v == InitView.btnSend) {

            //validate the input fields
            if (InitView.edtName.getText().toString().length() == 0) {
                // Each failed check shows one message and skips the remaining checks and the send.
                Utils.showMessage(Feedback.this, "Please enter your name!");
                InitView.edtName.setFocusable(true);
            } else if (InitView.edtEmail.getText().toString().length() == 0) {
                InitView.edtEmail.setFocusable(true);
                Utils.showMessage(Feedback.this, "Please enter your email!");
            } else if (!(Patterns.EMAIL_ADDRESS.matcher(InitView.edtEmail.getText().toString()).matches())) {
                Utils.showMessage(Feedback.this, "Please enter valid receiver email !");
                InitView.edtEmail.setFocusable(true);
            } else if (InitView.edt_titleFeedback.getText().toString().length() == 0) {
                Utils.showMessage(Feedback.this, "Please enter feedback title!");
                InitView.edt_titleFeedback.setFocusable(true);
            } else if (InitView.edtFeedback.getText().toString().length() == 0) {
                // The body is checked last, and unlike the other checks this one changes no focus
                // setting.
                Utils.showMessage(Feedback.this, "Please give me your feedback!");
            } else {
                // The greeting uses the entered name exactly as typed.
                String msg = "Hello " + InitView.edtName.getText().toString() + ",\nThanks for engaging with My  mobile app.\n";
                // Html.fromHtml gives a Spanned, and concatenating it keeps only its text, so the
                // plain-text body holds the link text without the anchor tag.
                String sign = "Thanking You\n" +
                        "Regards\n" +
                        "Team Sample Studio\n" +
                        "" + Html.fromHtml("<a href=\"http://www.studio.example/\">http://www.studio.example</a>") + "";
                // send a thank-you mail to the user, then forward the feedback
                BackgroundMail.newBuilder(this)
                        .withUsername("feedback.sender@mail.example")
                        .withPassword(System.getProperty("mail.smtp.password"))
                        .withMailto(InitView.edtEmail.getText().toString())
                        .withType("text/plain")
                        .withSubject("Near By App  Feedback")
                        .withBody(msg + sign)
                        .withOnSuccessCallback(new BackgroundMail.OnSuccessCallback() {
                            @Override
                            public void onSuccess() {
                                // Forwarding runs only when the thank-you mail succeeds. If it
                                // fails, nothing is forwarded and the user is told.
                                serverMail();
                            }
                        })
                        .withOnFailCallback(new BackgroundMail.OnFailCallback() {
                            @Override
                            public void onFail() {
                                Utils.showMessage(Feedback.this, "Sorry, your feedback could not be sent, please try again!");
                            }
                        })
                        .send();

            }
        }
    }

    /**
     * Reads the fields at send time, after the first mail, so edits made in between are included.
     * htmlEncode keeps user text from breaking the table, e.g. "a<b" becomes "a&lt;b".
     */
    public void serverMail() {
        String feedbackTable = "<html><body><table border=\"1\">" +
                "<tr>\n" +
                "    <th>Name</th>\n" +
                "    <th>Email Id</th> \n" +
                "    <th>Feedback Title</th>\n" +
                "    <th>Feedback Details</th>\n" +
                "  </tr>" +
                "<tr>\n" +
                "    <td>" + TextUtils.htmlEncode(InitView.edtName.getText().toString()) + "</td>\n" +
                "    <td>" + TextUtils.htmlEncode(InitView.edtEmail.getText().toString()) + "</td>\n" +
                "    <td>" + TextUtils.htmlEncode(InitView.edt_titleFeedback.getText().toString()) + "</td>\n" +
                "    <td>" + TextUtils.htmlEncode(InitView.edtFeedback.getText().toString()) + "</td>\n" +
                "  </tr>" +
                "</table></body></html>";

        // Sends to the same account it sends from, so the feedback arrives in that account's own
        // inbox.
        BackgroundMail.newBuilder(this)
                .withUsername("feedback.sender@mail.example")
                .withPassword(System.getProperty("mail.smtp.password"))
                .withMailto("feedback.sender@mail.example")
                .withType("text/html")
                .withSubject(InitView.edt_titleFeedback.getText().toString())
                .withBody(feedbackTable)
                .withOnSuccessCallback(new BackgroundMail.OnSuccessCallback() {
                    @Override
                    public void onSuccess() {
                        // The prompt is shown from the success callback only, so the user is not
                        // told the feedback arrived before the second mail has gone out.
                        new PromptDialog(Feedback.this)
                                .setDialogType(3)
                                .setAnimationEnable(true)
                                .setTitleText(getString(R.string.success))
                                .setContentText("Thanks for engaging with My  mobile app.")
                                .setPositiveListener(getString(R.string.ok), new PromptDialog.OnPositiveListener() {
                                    @Override
                                    public void onClick(PromptDialog dialog) {
                                        dialog.dismiss();
                                        // Starts a new DashboardActivity, and finish() removes
                                        // this screen so back does not return to the filled-in
                                        // form.
                                        Intent i = new Intent(Feedback.this, DashboardActivity.class);
                                        startActivity(i);
                                        finish();
                                    }
                                }).show();

                    }
                })
                .withOnFailCallback(new BackgroundMail.OnFailCallback() {
                    @Override
                    public void onFail() {
                        // Same message as the first mail's failure, so the user cannot tell which
                        // of the two mails failed.
                        Utils.showMessage(Feedback.this, "Sorry, your feedback could not be sent, please try again!");
                    }
                })
                .send();

    }


}
