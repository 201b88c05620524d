package com.creativityapps.gmailbackgroundlibrary;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Properties;

import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

/**
 * Stand-in for the GmailBackground library: sends one mail over SMTP with JavaMail on a background
 * thread, then calls the success or failure callback on the main thread. The SMTP server is named
 * by the system properties "mail.smtp.host" and "mail.smtp.port" (default 127.0.0.1:2525).
 */
public class BackgroundMail {
    public interface OnSuccessCallback {
        void onSuccess();
    }

    public interface OnFailCallback {
        void onFail();
    }

    private String username, password, mailto, type = "text/plain", subject, body;
    private OnSuccessCallback onSuccessCallback;
    private OnFailCallback onFailCallback;

    public static BackgroundMail newBuilder(Context context) {
        return new BackgroundMail();
    }

    public BackgroundMail withUsername(String username) {
        this.username = username;
        return this;
    }

    public BackgroundMail withPassword(String password) {
        this.password = password;
        return this;
    }

    public BackgroundMail withMailto(String mailto) {
        this.mailto = mailto;
        return this;
    }

    public BackgroundMail withType(String type) {
        this.type = type;
        return this;
    }

    public BackgroundMail withSubject(String subject) {
        this.subject = subject;
        return this;
    }

    public BackgroundMail withBody(String body) {
        this.body = body;
        return this;
    }

    public BackgroundMail withOnSuccessCallback(OnSuccessCallback onSuccessCallback) {
        this.onSuccessCallback = onSuccessCallback;
        return this;
    }

    public BackgroundMail withOnFailCallback(OnFailCallback onFailCallback) {
        this.onFailCallback = onFailCallback;
        return this;
    }

    public void send() {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final boolean sent = sendNow();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (sent && onSuccessCallback != null) {
                            onSuccessCallback.onSuccess();
                        } else if (!sent && onFailCallback != null) {
                            onFailCallback.onFail();
                        }
                    }
                });
            }
        }).start();
    }

    private boolean sendNow() {
        Properties properties = new Properties();
        // No TLS or SSL is turned on, unlike the library, which sends through Gmail's own SMTP
        // server with the given account.
        properties.put("mail.smtp.host", System.getProperty("mail.smtp.host", "127.0.0.1"));
        properties.put("mail.smtp.port", System.getProperty("mail.smtp.port", "2525"));
        try {
            MimeMessage message = new MimeMessage(Session.getInstance(properties));
            message.setFrom(new InternetAddress(username));
            message.setRecipients(Message.RecipientType.TO, InternetAddress.parse(mailto));
            message.setSubject(subject, "UTF-8");
            message.setContent(body, type + "; charset=UTF-8");
            Transport.send(message, username, password);
            return true;
        } catch (MessagingException e) {
            e.printStackTrace();
            return false;
        }
    }
}
