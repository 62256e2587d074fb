package walking.weightloss.walk.tracker.activity;

import android.content.Context;
import android.content.Intent;

import unnamed.StepUtils;
import unnamed.TtsManager;
import walking.weightloss.walk.tracker.R;

public class TTSConfigActivity extends ContainerActivity {

    @Override
    public int getRootViewId() {
        return R.id.root;
    }

    public static void start(Context context, boolean clearTop) {
        Intent intent = new Intent(context, TTSConfigActivity.class);
        ContainerActivity.buildIntent(context, intent, 3, clearTop);
        StepUtils.startActivitySafely(context, intent);
    }

    @Override
    public boolean isTransparentEnabled() {
        return true;
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode != 1002) {
            if (requestCode != 1003) {
                return;
            }
        }
        if (TtsManager.getInstance(this).onActivityResult(this, requestCode, resultCode, data)) {
            TtsManager.clearVoiceLanguage(this);
            TtsManager.getInstance(this).speakAsync(getString(R.string.ttslib_test_result_tip));
        }

    }

    @Override
    protected void onDestroy() {
        try {
            TtsManager tm = TtsManager.getInstance(getApplicationContext());
            if (tm != null) {
                tm.clearActivityRefs();
                tm.shutdownTts();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
}
