/*
 * Tests the Contact Us screen opened from the options menu. Its page is fetched, kept in formPrefs
 * with its time, and reused on later visits, after a failed fetch, and offline. The form sends
 * name, email and message, and clears after a good send. Blank fields, a bad email, a rejected
 * reply and a failed send each give their own toast.
 */
package com.talnoro.sewainternational;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.NavUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Job 8: Contact Us. */
public class ContactTest extends AppTestCase {

    static contactActivity openContact(android.app.Activity from) throws Exception {
        shadowOf(from).clickMenuItem(R.id.action_contact_us);
        contactActivity contact = next(from, contactActivity.class);
        // responseCode is set when the page request answers, so this returns after the fetch.
        // idleUntil does not throw, so if the code is never set the wait simply runs out its 10 s.
        idleUntil(() -> contact.responseCode != null);
        return contact;
    }

    static void fill(contactActivity contact, String name, String email, String message) {
        contact.nameField.setText(name);
        contact.emailField.setText(email);
        contact.messageField.setText(message);
        click(contact, "Send");
    }

    @Test
    public void pageIsCachedWithItsTimeWhichTheNextVisitSends() throws Exception {
        MainActivity main = start();
        contactActivity contact = openContact(main);
        assertTrue(html(contact.webView).contains("Write to us at the office #3, or use the form below."));
        // The stored time goes with the next visit's request. A response code of "0" then leaves
        // the cached page in place.
        assertEquals("1700000040", contact.formPrefs.getString("Time", null));
        contactActivity again = openContact(main);
        assertEquals("0", again.responseCode);
        assertTrue(html(again.webView).contains("Write to us at the office"));
        // This open waits for the toast instead of responseCode, because here the request ends in
        // an error.
        stopServer();
        shadowOf(main).clickMenuItem(R.id.action_contact_us);
        // The cached page is still shown after the failed fetch, and again after going offline.
        contactActivity failed = next(main, contactActivity.class);
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Network Connection Lost", ShadowToast.getTextOfLatestToast());
        assertTrue(html(failed.webView).contains("Write to us at the office"));
        goOffline();
        contactActivity offline = openContact(main);
        assertTrue(html(offline.webView).contains("Write to us at the office"));
    }

    @Test
    public void goodMessageIsSentAndTheFormClears() throws Exception {
        contactActivity contact = openContact(start());
        fill(contact, "Ravi", "ravi@mail.example", "How can I volunteer?");
        idleUntil(() -> contact.submitResponse != null);
        assertTrue(log.contains("{\"messages\": {\"contact-name\": \"Ravi\", \"contact-email\": \"ravi@mail.example\", \"contact-message\": \"How can I volunteer?\"}}"));
        assertEquals("Your Message Submitted Successfully..", ShadowToast.getTextOfLatestToast());
        assertEquals("", contact.nameField.getText().toString() + contact.emailField.getText() + contact.messageField.getText());
        assertEquals(MainActivity.class.getName(), NavUtils.getParentActivityIntent(contact).getComponent().getClassName());
    }

    @Test
    public void blankFieldsBadEmailAndFailedSendsGiveTheirToast() throws Exception {
        contactActivity contact = openContact(start());
        fill(contact, "Ravi", "ravi@mail.example", "");
        assertEquals("All Fields are Mandatory Can't be Blank", ShadowToast.getTextOfLatestToast());
        fill(contact, "Ravi", "ravi at mail", "Hello");
        assertEquals("Email Id Must be in Correct Form", ShadowToast.getTextOfLatestToast());
        // Calls the submit listener directly with a "0" reply, to reach the server-error toast
        // without the server sending one.
        new ContactSubmitResponseListener(contact).handleResponse("{\"response\":\"0\"}");
        assertEquals("Server Error Retry After Sometime", ShadowToast.getTextOfLatestToast());
        stopServer();
        fill(contact, "Ravi", "ravi@mail.example", "Hello");
        // Waits for this exact text, because the earlier server-error toast is still the latest
        // until the failed send reports.
        idleUntil(() -> "Network Connection Lost".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Network Connection Lost", ShadowToast.getTextOfLatestToast());
    }
}
