package unnamed;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/** State of the voice engine: the engine walk of the voice check (engines, index, Pico fallback) and whether the engine is ready to speak. */
public class TtsEngineState {
    private static final TtsEngineState INSTANCE = new TtsEngineState();

    public int engineIndex = 0;
    public List<TextToSpeech.EngineInfo> engines = new ArrayList<>();
    public boolean picoFallback = false;
    public String picoLabel;
    public JSONArray picoVoices;
    /**
     * volatile, so a write from one thread is seen by readers on any other.
     */
    private volatile boolean ready = false;

    public static TtsEngineState get() {
        return INSTANCE;
    }

    public void setReady(Context context, boolean ready) {
        this.ready = ready;
    }

    public boolean isReady(Context context) {
        return ready;
    }
}
