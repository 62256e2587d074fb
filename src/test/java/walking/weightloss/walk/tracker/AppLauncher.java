/*
 * Runs the app as Robolectric configures it and checks that the application object is MyApp. It
 * drives MainActivity through setup and drains the main looper, then draws the window's decor view
 * into a bitmap and writes it as a PNG. Native graphics mode makes the drawing produce real
 * pixels, and try-with-resources closes the controller once the file is checked.
 */
package walking.weightloss.walk.tracker;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import walking.weightloss.walk.tracker.activity.MainActivity;

/**
 * Starts the app in its host: MyApp, then MainActivity through its lifecycle; lets the looper run and writes a
 * picture of the window to target/screenshot.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void startsTheAppAndWritesAScreenshot() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApp);
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            shadowOf(Looper.getMainLooper()).idle();
            View decor = controller.get().getWindow().getDecorView();
            // The bitmap takes the decor view's laid-out size; setup has already measured and laid
            // out the window, and createBitmap would throw on a zero size.
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            File out = new File("target/screenshot.png");
            // mkdirs creates the target directory when it is absent; the path is relative to the
            // directory the test runs in.
            out.getParentFile().mkdirs();
            try (FileOutputStream stream = new FileOutputStream(out)) {
                // PNG is lossless, so the quality argument of 100 does not change the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
            // A non-empty file shows the encoder wrote the picture.
            assertTrue(out.length() > 0);
        }
    }
}
