/*
 * Checks the prompted share. When the target package is installed, an activity is started for
 * result with the intent limited to that package and request code 4. When the package is absent,
 * nothing is started.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ShareUtilTest {

    @Test
    public void anInstalledTargetGetsTheShareRestrictedToItsPackage() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PackageInfo chat = new PackageInfo();
        chat.packageName = "com.example.chat";
        // Registering the package with the shadow package manager is what makes it count as
        // installed.
        shadowOf(activity.getPackageManager()).installPackage(chat);
        File picture = new File(activity.getCacheDir(), "report.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A single byte is enough for the picture file to exist and be non-empty.
            out.write(1);
        }

        ShareUtil.shareWithPrompt(activity, "com.example.chat", picture.getAbsolutePath(), "Share", "Week 1", "3 km");

        ShadowActivity.IntentForResult share = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("com.example.chat", share.intent.getPackage());
        assertEquals(4, share.requestCode);
    }

    @Test
    public void aMissingTargetStartsNothing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // Neither the package is installed nor the file written here, so both are absent.
        ShareUtil.shareWithPrompt(activity, "com.example.absent", new File(activity.getCacheDir(), "none.png").getAbsolutePath(),
                "Share", "Week 1", "3 km");

        // Null means no activity was started for result at all.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }
}
