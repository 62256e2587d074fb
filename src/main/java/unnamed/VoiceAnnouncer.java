package unnamed;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import java.util.ArrayList;
import java.util.List;

/** Speaks the workout's prompts through android.speech.tts.TextToSpeech; texts given before the engine is ready wait. */
public class VoiceAnnouncer implements TextToSpeech.OnInitListener {
    private static VoiceAnnouncer instance;
    private TextToSpeech tts;
    private Context engineContext;
    private boolean ready;
    private final List<String> waiting = new ArrayList<>();

    public static synchronized VoiceAnnouncer getInstance() {
        if (instance == null) instance = new VoiceAnnouncer();
        return instance;
    }

    public static boolean isSpeaking() {
        VoiceAnnouncer v = instance;
        return v != null && v.tts != null && v.ready && v.tts.isSpeaking();
    }

    public synchronized void speak(Context context, String text, boolean flush) {
        if (text == null || text.isEmpty()) return;
        if (tts == null || engineContext != context.getApplicationContext()) {
            engineContext = context.getApplicationContext();
            ready = false;
            tts = new TextToSpeech(engineContext, this);
        }
        if (!ready) {
            if (flush) waiting.clear();
            waiting.add(text);
            return;
        }
        tts.speak(text, flush ? TextToSpeech.QUEUE_FLUSH : TextToSpeech.QUEUE_ADD, null, String.valueOf(text.hashCode()));
    }

    @Override
    public synchronized void onInit(int status) {
        ready = status == TextToSpeech.SUCCESS;
        if (ready) {
            for (String text : waiting)
                tts.speak(text, TextToSpeech.QUEUE_ADD, null, String.valueOf(text.hashCode()));
        }
        waiting.clear();
    }

    public synchronized void stopSpeech(Context context) {
        waiting.clear();
        if (tts != null && ready) tts.stop();
    }
}
