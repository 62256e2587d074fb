package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.Locale;

/** Locale of a saved language tag ("en", "pt_BR", "zh-TW"); an empty tag gives the app's language. */
public final class LocaleHelper {

    private LocaleHelper() {
    }

    public static Locale getLocale(Context context, String tag) {
        if (TextUtils.isEmpty(tag)) {
            return LanguageUtils.getSavedLocale(context);
        }
        // Splits on _ or -, so "pt_BR" and "pt-BR" both give language pt, country BR. Any third
        // part, as in "zh-Hant-TW", is dropped.
        String[] parts = tag.split("[_-]");
        return parts.length > 1 ? new Locale(parts[0], parts[1]) : new Locale(parts[0]);
    }
}
