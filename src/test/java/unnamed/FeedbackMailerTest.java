/*
 * Calls FeedbackMailer.sendFeedback with the application context and checks the flags on the
 * activity intent it starts. A start from a non-activity context needs FLAG_ACTIVITY_NEW_TASK.
 */
package unnamed;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FeedbackMailerTest {

    @Test
    public void sendFeedbackStartsTheMailIntentInANewTask() {
        Application app = RuntimeEnvironment.getApplication();

        FeedbackMailer.sendFeedback(app, "Too hard", "");

        Intent mail = shadowOf(app).getNextStartedActivity();
        assertNotNull(mail);
        assertTrue((mail.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // The read-URI grant flag lets the mail app open any attached content URI.
        assertTrue((mail.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }
}
