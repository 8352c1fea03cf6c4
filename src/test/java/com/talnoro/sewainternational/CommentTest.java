/*
 * Tests the comment form reached from a post. openComment walks from the main screen to the first
 * category, then to its second post, then presses the comment button. A valid comment is logged by
 * the server for that post, and the form clears. A blank field, a malformed email or no network
 * each stop the send with their own toast, before any progress dialog is made. A send that fails
 * closes the dialog and keeps the typed text.
 */
package com.talnoro.sewainternational;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.NavUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Job 6: a comment on a post. */
public class CommentTest extends AppTestCase {

    static commentActivity openComment() throws Exception {
        categoryActivity category = openCategory(start(), 0);
        category.listView.performItemClick(null, 1, 1);
        postActivity post = next(category, postActivity.class);
        post.commentButton.performClick();
        return next(post, commentActivity.class);
    }

    /**
     * Fills every field and presses the button labelled "Send". The website is the same in every
     * call, so only name, email and comment vary between cases.
     */
    static void fill(commentActivity comment, String name, String email, String text) {
        comment.nameField.setText(name);
        comment.emailField.setText(email);
        comment.websiteField.setText("http://asha.example");
        comment.commentField.setText(text);
        click(comment, "Send");
    }

    @Test
    public void goodCommentIsSentForThePostAndTheFormClears() throws Exception {
        commentActivity comment = openComment();
        fill(comment, "Asha", "asha@mail.example", "Well done, team!");
        idleUntil(() -> comment.result != null);
        // The server prints each comment it keeps. postid 104 ties the comment to the post opened
        // in openComment.
        assertTrue(log.contains("{\"comments\": {\"postid\": 104, \"cmt_author\": \"Asha\", \"cmt_author_email\": \"asha@mail.example\", "
                + "\"cmt_author_url\": \"http://asha.example\", \"cmt_content\": \"Well done, team!\"}}"));
        assertEquals("Your Comment Recieved Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("", comment.nameField.getText().toString() + comment.commentField.getText());
        assertEquals(postActivity.class.getName(), NavUtils.getParentActivityIntent(comment).getComponent().getClassName());

        // A fresh form comes up with the name and email of the last good send, even though the
        // sent form's fields were cleared.
        commentActivity again = Robolectric.buildActivity(commentActivity.class).setup().get();
        assertEquals("Asha asha@mail.example", again.nameField.getText() + " " + again.emailField.getText());
    }

    @Test
    public void blankFieldsBadEmailAndNoNetworkEachGiveTheirToast() throws Exception {
        commentActivity comment = openComment();
        // Each rejected case returns at once, so the toast is already the latest with no idling.
        fill(comment, "", "asha@mail.example", "Hello");
        assertEquals("Mandatory Fields Can't be Blank", ShadowToast.getTextOfLatestToast());
        fill(comment, "Asha", "asha@mail", "Hello");
        assertEquals("Email Id Must be in Correct Form", ShadowToast.getTextOfLatestToast());
        goOffline();
        fill(comment, "Asha", "asha@mail.example", "Hello");
        assertEquals("Network Connection Required For Sending Comments", ShadowToast.getTextOfLatestToast());
        // The network check fails before the dialog is created, so progressDialog stays null.
        assertNull(comment.progressDialog);
    }

    @Test
    public void failedSendClosesTheDialogAndKeepsTheComment() throws Exception {
        commentActivity comment = openComment();
        // With the server stopped but the network still up, the send is attempted and fails, which
        // exercises the error path.
        stopServer();
        fill(comment, "Asha", "asha@mail.example", "Hello");
        idleUntil(() -> !comment.progressDialog.isShowing());
        assertFalse(comment.progressDialog.isShowing());
        assertEquals("Network Connection Lost", ShadowToast.getTextOfLatestToast());
        assertEquals("Hello", comment.commentField.getText().toString());
    }
}
