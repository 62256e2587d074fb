/*
 * Calls onActivityResult directly with request code 1003 and a pass result, carrying a voice list
 * that holds a duplicate. The page must write a JSON config with result "success" and the voices
 * de-duplicated in first-seen order. It must also clear the stored voice language and mark
 * TtsManager's data as checked.
 */
package walking.weightloss.walk.tracker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.speech.tts.TextToSpeech;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import unnamed.Prefs;
import unnamed.TtsManager;

/** The voice check's answer for the engine the user picked on the voice settings page (request 1003). */
@RunWith(RobolectricTestRunner.class)
public class TTSConfigActivityTest {

    @Test
    public void thePickedEnginesVoicesAreStoredOnceEach() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A voice language is stored first so the final asserts can show that the result handler
        // empties it.
        Prefs.putString(app, "voice_language", "de-DE");
        TTSConfigActivity page = Robolectric.buildActivity(TTSConfigActivity.class,
                new Intent(app, TTSConfigActivity.class)).create().get();
        Intent answer = new Intent().putStringArrayListExtra("availableVoices",
                new ArrayList<>(List.of("en-US", "en-US", "en", "de-DE")));

        page.onActivityResult(1003, TextToSpeech.Engine.CHECK_VOICE_DATA_PASS, answer);

        JSONObject config = new JSONObject(Prefs.getString(app, "voice_config", ""));
        assertEquals("success", config.getString("result"));
        // The JSONArray's serialized text is compared, so the order of the voices matters as well
        // as their content.
        assertEquals(new JSONArray(List.of("en-US", "en", "de-DE")).toString(), config.getString("data"));
        assertEquals("the old voice language is cleared", "", TtsManager.getVoiceLanguage(app));
        assertTrue(TtsManager.getInstance(app).dataChecked);
    }
}
