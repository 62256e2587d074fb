package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import java.util.Locale;

public abstract class BaseFragment extends Fragment {
    protected TitleListener listener;
    protected Locale locale;
    protected TitleEvent result = null;
    private boolean userVisible = false;

    public static class TitleEvent {
        public int code;
        public Object data;
    }

    public interface TitleListener {
        void onResult(TitleEvent titleEvent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        TitleEvent titleEvent = this.result;
        if (titleEvent != null) {
            titleEvent.data = null;
            this.result = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    @Override
    public void setMenuVisibility(boolean visible) {
        super.setMenuVisibility(visible);
        this.userVisible = visible;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() != 16908332) {
            return super.onOptionsItemSelected(menuItem);
        }
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
        return true;
    }

    protected boolean updateLocaleIfChanged(Context context) {
        boolean changed = false;
        Locale systemLocale = LanguageUtils.getSystemLocale(context);
        if (context != null) {
            boolean equals = this.locale.getLanguage().equals(systemLocale.getLanguage());
            changed = !equals;
            if (!equals) {
                Log.i(StringDecryptor.decrypt("", ""), StringDecryptor.decrypt("", ""));
                LanguageUtils.applyLocale(context, this.locale);
            }
        }
        return changed;
    }

    protected void ensureResult() {
        if (this.result == null) {
            this.result = new TitleEvent();
        }
    }

    public String getStringArg(String key) {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return null;
        }
        return bundle.getString(key);
    }

    public boolean isUserVisible() {
        return this.userVisible;
    }

    protected void sendResult(int code, Object data) {
        if (this.listener != null) {
            ensureResult();
            TitleEvent titleEvent = this.result;
            titleEvent.code = code;
            titleEvent.data = data;
            this.listener.onResult(titleEvent);
        }
    }

    public boolean shouldHandleBack() {
        return false;
    }

    public void putStringArg(String key, String value) {
        Bundle bundle = getArguments();
        if (bundle == null) {
            bundle = new Bundle(1);
            setArguments(bundle);
        }
        bundle.putString(key, value);
    }

    public void sendResultInt(int value) {
        if (this.listener != null) {
            ensureResult();
            TitleEvent titleEvent = this.result;
            titleEvent.code = 0;
            titleEvent.data = value;
            this.listener.onResult(this.result);
        }
    }

    public void sendResultText(CharSequence charSequence) {
        if (this.listener != null) {
            ensureResult();
            TitleEvent titleEvent = this.result;
            titleEvent.code = 0;
            titleEvent.data = charSequence;
            this.listener.onResult(titleEvent);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (this.locale == null) {
            this.locale = LanguageUtils.getSavedLocale(getContext());
        }
        updateLocaleIfChanged(getContext());
        if (context instanceof TitleListener) {
            this.listener = (TitleListener) context;
            return;
        }
        throw new RuntimeException(context.toString() + StringDecryptor.decrypt("", ""));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ensureResult();
    }
}
