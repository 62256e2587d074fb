/*
 * Turns the user's language choice into a Locale and applies it to a Context's resources. The
 * choice is an index from 0 to 17, stored in shared preferences under "language" by saveLanguage
 * and read back by applyLanguage and getSavedLocale. When nothing valid is stored, the code falls
 * back either to the normalized JVM default locale or to an index detected from the context's
 * configuration. Around this sit display names, per-language short and long date patterns,
 * singular/plural string picks and an RTL check. The weakly held cachedLocale is shared by
 * applyLocale and getCurrentLocale through cacheLocale.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Locale;

import walking.weightloss.walk.tracker.R;

public class LanguageUtils {
    /**
     * Held weakly, so the garbage collector may clear it once no caller holds the locale;
     * cacheLocale then falls back to the default locale.
     */
    private static WeakReference<Locale> cachedLocale;

    /**
     * Positions must stay aligned with the switch cases in applyLanguage and getSavedLocale, the
     * indexes in detectDefaultLanguageIndex and getLanguageNames, e.g. index 7 is "pt_BR", new
     * Locale("pt", "BR") and "Português (Brasil)".
     */
    public static final String[] languageCodes = new String[]{
            "en", "de", "es", "fr", "it", "ja", "ko", "pt_BR", "ru", "zh_CN", "zh_TW", "hi", "in", "uk", "ar", "ms", "ur", "es_MX"
    };

    /**
     * Callers must keep using the returned Context, because on API 24+ it is a new configuration
     * context that carries the applied locale.
     */
    public static Context applyLanguage(Context context) {
        Locale locale;

        // -1 is the "nothing saved" default of getSavedLanguageIndex; any other unknown index also
        // lands in the default branch.
        switch (getSavedLanguageIndex(context)) {
            case 0:
                locale = Locale.ENGLISH;
                break;
            case 1:
                locale = Locale.GERMANY;
                break;
            case 2:
                locale = new Locale("es");
                break;
            case 3:
                locale = new Locale("fr");
                break;
            case 4:
                locale = new Locale("it");
                break;
            case 5:
                locale = new Locale("ja");
                break;
            case 6:
                locale = new Locale("ko");
                break;
            case 7:
                locale = new Locale("pt", "BR");
                break;
            case 8:
                locale = new Locale("ru");
                break;
            case 9:
                locale = Locale.SIMPLIFIED_CHINESE;
                break;
            case 10:
                locale = Locale.TAIWAN;
                break;
            case 11:
                locale = new Locale("hi");
                break;
            case 12:
                locale = new Locale("in");
                break;
            case 13:
                locale = new Locale("uk");
                break;
            case 14:
                locale = new Locale("ar");
                break;
            case 15:
                locale = new Locale("ms");
                break;
            case 16:
                locale = new Locale("ur");
                break;
            case 17:
                locale = new Locale("es", "MX");
                break;
            case -1:
            default:
                // Uses the JVM default locale, not the context's configuration, so a device locale
                // outside the list still yields a supported locale.
                locale = normalizeLocale(Locale.getDefault());
                break;
        }

        return applyLocale(context, locale);
    }

    /**
     * Mutates the context's current Configuration in place and pushes it back, so the old
     * context's resources change too, not only the returned one.
     */
    public static Context applyLocale(Context context, Locale locale) {
        // Runs before the null check, so the locale is cached even when the configuration is
        // missing and nothing else changes.
        cacheLocale(locale);

        Configuration configuration = context.getResources().getConfiguration();
        if (configuration != null) {
            configuration.setLocale(locale);
            if (Build.VERSION.SDK_INT >= 24) {
                // A single-entry list keeps resource lookup from falling through to the user's
                // other system languages.
                configuration.setLocales(new LocaleList(locale));
            }
            // Forces the font scale back to 1.0 every time a locale is applied, overriding the
            // system font size setting.
            configuration.fontScale = 1.0f;
            context.getResources().updateConfiguration(configuration, null);

            // If createConfigurationContext throws, the original context is returned, but its
            // resources were already updated above.
            if (Build.VERSION.SDK_INT >= 24) {
                try {
                    context = context.createConfigurationContext(configuration);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return context;
    }

    /**
     * Examples: zh_HK goes to toChineseLocale, pt_PT becomes pt_BR, fr_CA is kept as is because
     * "fr" is listed, and nl becomes English.
     */
    private static Locale normalizeLocale(Locale locale) {
        String languageCode = locale.getLanguage();

        if (TextUtils.equals("zh", languageCode)) {
            locale = toChineseLocale(locale);
        } else if (TextUtils.equals("pt", languageCode)) {
            locale = new Locale("pt", "BR");
        } else if (!Arrays.asList(languageCodes).contains(languageCode)) {
            locale = Locale.ENGLISH;
        }

        return locale;
    }

    /**
     * With a context, caches and returns the first locale of its configuration; with null, returns
     * the cached locale or, if that was cleared, the default.
     */
    public static Locale getCurrentLocale(Context context) {
        return cacheLocale(context != null ? getSystemLocale(context) : null);
    }

    /**
     * getLanguageIndex yields 0..17 from either source, and index 0 ("en") is the result for
     * anything outside that range.
     */
    public static String getLanguageCode(Context context) {
        int index = getLanguageIndex(context);

        if (index >= 0 && index < languageCodes.length) {
            return languageCodes[index];
        } else {
            return languageCodes[0];
        }
    }

    /**
     * A stored -1 or out-of-range value falls through to detection from the context's
     * configuration instead of the JVM default used by applyLanguage.
     */
    public static int getLanguageIndex(Context context) {
        int index = getSavedLanguageIndex(context);

        if (index < 0 || index >= languageCodes.length) {
            index = detectDefaultLanguageIndex(context);
        }

        return index;
    }

    /**
     * Returns the native-language name at the same position as languageCodes, e.g. index 12 gives
     * "Indonesia".
     */
    public static String getLanguageName(Context context) {
        int index = getLanguageIndex(context);
        String[] languages = getLanguageNames();

        if (index >= 0 && index < languages.length) {
            return languages[index];
        } else {
            return languages[0];
        }
    }

    /**
     * Reads the context's configuration, so after applyLocale this reports the applied locale
     * rather than the device's.
     */
    public static Locale getSystemLocale(Context context) {
        Configuration configuration = context.getResources().getConfiguration();

        if (configuration != null) {
            if (Build.VERSION.SDK_INT >= 24) {
                return configuration.getLocales().get(0);
            } else {
                return configuration.locale;
            }
        } else {
            // Without a configuration, the locale of Resources.getSystem() is used.
            return Resources.getSystem().getConfiguration().locale;
        }
    }

    /**
     * Unlike normalizeLocale, unlisted variants go to English here: pt_PT and zh_HK both give 0,
     * while es_MX gives 17 and es_ES gives 2.
     */
    public static int detectDefaultLanguageIndex(Context context) {
        int languageIndex = 0;
        Locale locale = getSystemLocale(context);

        // Country and language are lowercased before matching, so a country of "MX" matches "mx".
        String country = locale.getCountry().toLowerCase();
        String language = locale.getLanguage().toLowerCase();

        // Logged at error level on every call.
        Log.e("language: ", "getDefaultLanguageIndex: " + locale);

        if ("en".equals(language)) {
            languageIndex = 0;
        } else if ("de".equals(language)) {
            languageIndex = 1;
        } else if ("es".equals(language)) {
            if (country.equals("mx")) {
                languageIndex = 17;
            } else {
                languageIndex = 2;
            }
        } else if ("fr".equals(language)) {
            languageIndex = 3;
        } else if ("it".equals(language)) {
            languageIndex = 4;
        } else if ("ja".equals(language)) {
            languageIndex = 5;
        } else if ("ko".equals(language)) {
            languageIndex = 6;
        } else if ("pt".equals(language)) {
            if (country.equals("br")) {
                languageIndex = 7;
            }
        } else if ("ru".equals(language)) {
            languageIndex = 8;
        } else if ("zh".equals(language)) {
            if (country.equals("cn")) {
                languageIndex = 9;
            } else if (country.equals("tw")) {
                languageIndex = 10;
            }
        } else if ("hi".equals(language)) {
            languageIndex = 11;
        } else if ("in".equals(language)) {
            languageIndex = 12;
        } else if ("uk".equals(language)) {
            languageIndex = 13;
        } else if ("ar".equals(language)) {
            languageIndex = 14;
        } else if ("ms".equals(language)) {
            languageIndex = 15;
        } else if ("ur".equals(language)) {
            languageIndex = 16;
        }

        return languageIndex;
    }

    public static int getSavedLanguageIndex(Context context) {
        return StepUtils.getCachedPrefs(context).getInt("language", -1);
    }

    /**
     * A new array is built on each call, and its order must match languageCodes.
     */
    public static String[] getLanguageNames() {
        return new String[]{
                "English", "Deutsch", "Español", "Français", "Italiano", "日本語", "한국어", "Português (Brasil)",
                "Русский", "简体中文", "繁體中文", "हिंदी", "Indonesia", "Українська", "العربية", "Melayu", "اردو", "Español (México)"
        };
    }

    /**
     * Each assignment tests a different language, so at most one pattern replaces the "MMM d"
     * default, which also covers en and any unlisted language.
     */
    public static SimpleDateFormat getShortDateFormat(Context context, Locale locale) {
        String format = "MMM d";

        String lang = locale.getLanguage();

        // Example: for "de" only the "d. MMM" line matches, and every other line keeps that value
        // unchanged.
        format = lang.equals("fr") ? "d MMM" : format;
        format = lang.equals("it") ? "d MMM" : format;
        format = lang.equals("de") ? "d. MMM" : format;
        format = lang.equals("es") ? "d MMM" : format;
        format = lang.equals("ko") ? "M월 d일" : format;
        format = lang.equals("ja") ? "M月d日" : format;
        format = lang.equals("th") ? "d MMM" : format;
        format = lang.equals("zh") ? "M月d日" : format;
        format = lang.equals("ar") ? "d MMM" : format;
        format = lang.equals("ru") ? "d MMM" : format;
        format = lang.equals("in") ? "d MMM" : format;
        format = lang.equals("tr") ? "d MMM" : format;

        // Portugal gets the numeric "d/MM"; any other country, including an empty one, gets the
        // pattern with the quoted literal "de".
        if (lang.equals("pt")) {
            // Concatenating with "" turns the country into a plain String before it is compared.
            String country = ("" + locale.getCountry());
            if (country.equals("PT")) {
                format = "d/MM";
            } else {
                format = "d 'de' MMM";
            }
        }

        format = lang.equals("el") ? "d MMM" : format;
        format = lang.equals("sr") ? "d. MMM" : format;
        format = lang.equals("bg") ? "d.MM" : format;
        format = lang.equals("uk") ? "d MMM" : format;
        format = lang.equals("fa") ? "d MMM" : format;
        format = lang.equals("nl") ? "d MMM" : format;
        format = lang.equals("pl") ? "d.MM" : format;
        format = lang.equals("sk") ? "d. M" : format;
        format = lang.equals("da") ? "d. MMM" : format;
        format = lang.equals("hu") ? "MMM d." : format;
        format = lang.equals("ro") ? "d MMM" : format;
        format = lang.equals("ms") ? "d MMM" : format;
        format = lang.equals("sq") ? "d MMM" : format;
        format = lang.equals("vi") ? "d MMM" : format;
        format = lang.equals("mk") ? "d MMM" : format;
        format = lang.equals("hr") ? "d. MMM" : format;
        format = lang.equals("hi") ? "d MMM" : format;

        format = lang.equals("iw") ? "d MMM" : format;
        format = lang.equals("ur") ? "d MMM" : format;
        format = lang.equals("sv") ? "d MMM" : format;
        format = lang.equals("cs") ? "d. M." : format;

        format = lang.equals("nb") ? "d. MMM" : format;
        format = lang.equals("fi") ? "d. MMM" : format;

        // The locale passed here also sets the language of the month names that MMM produces.
        return new SimpleDateFormat(format, locale);
    }

    /**
     * Works like getShortDateFormat: one matching language replaces the "MMM d, yyyy" default, and
     * pt splits on country PT.
     */
    public static SimpleDateFormat getLongDateFormat(Context context, Locale locale) {
        String format = "MMM d, yyyy";

        String lang = locale.getLanguage();
        String languageCode = lang;

        format = languageCode.equals("fr") ? "d MMM yyyy" : format;
        format = languageCode.equals("it") ? "d MMM yyyy" : format;
        format = languageCode.equals("de") ? "d. MMM yyyy" : format;
        format = languageCode.equals("es") ? "d MMM yyyy" : format;
        format = languageCode.equals("ko") ? "yyyy년 M월 d일" : format;
        format = languageCode.equals("ja") ? "yyyy年M月d日" : format;
        format = languageCode.equals("th") ? "d MMM yyyy" : format;
        format = languageCode.equals("zh") ? "yyyy年M月d日" : format;
        format = languageCode.equals("ar") ? "d MMM، yyyy" : format;
        // Text in single quotes, such as 'г.', is emitted literally after the year.
        format = languageCode.equals("ru") ? "d MMM yyyy 'г.'" : format;
        format = languageCode.equals("in") ? "d MMM yyyy" : format;
        format = languageCode.equals("tr") ? "dd MMM yyyy" : format;

        if (languageCode.equals("pt")) {
            String country = ("" + locale.getCountry());
            if (country.equals("PT")) {
                format = "d/MM/yyyy";
            } else {
                format = "d 'de' MMM 'de' yyyy";
            }
        }

        format = languageCode.equals("el") ? "d MMM yyyy" : format;
        format = languageCode.equals("sr") ? "d. MMM yyyy." : format;
        format = languageCode.equals("bg") ? "d.MM.yyyy 'г.'" : format;
        format = languageCode.equals("uk") ? "d MMM yyyy" : format;
        format = languageCode.equals("fa") ? "d MMM yyyy" : format;
        format = languageCode.equals("nl") ? "d MMM yyyy" : format;
        format = languageCode.equals("pl") ? "d.MM.yyyy" : format;
        format = languageCode.equals("sk") ? "d. M. yyyy" : format;
        format = languageCode.equals("da") ? "d. MMM yyyy" : format;

        // Hungarian puts the year first, e.g. "yyyy. MMM d."
        format = languageCode.equals("hu") ? "yyyy. MMM d." : format;
        format = languageCode.equals("ro") ? "d MMM yyyy" : format;
        format = languageCode.equals("ms") ? "d MMM yyyy" : format;
        format = languageCode.equals("sq") ? "d MMM yyyy" : format;
        format = languageCode.equals("vi") ? "dd MMM, yyyy" : format;
        format = languageCode.equals("mk") ? "d MMM yyyy 'г.'" : format;
        format = languageCode.equals("hr") ? "d. MMM yyyy." : format;
        format = languageCode.equals("hi") ? "d MMM yyyy" : format;

        format = languageCode.equals("iw") ? "d MMM yyyy" : format;
        format = languageCode.equals("ur") ? "d MMM، yyyy" : format;
        format = languageCode.equals("sv") ? "d MMM yyyy" : format;
        format = languageCode.equals("cs") ? "d. M. yyyy" : format;

        format = languageCode.equals("nb") ? "d. MMM yyyy" : format;
        format = languageCode.equals("fi") ? "d. MMM yyyy" : format;

        return new SimpleDateFormat(format, locale);
    }

    /**
     * Only a scale strictly above 1 selects MidBold, so exactly 1.0 gives Bold.
     */
    public static String getFontScaleName(Context context, float scale) {
        if (scale > 1) {
            return context.getString(R.string.MidBold);
        } else {
            return context.getString(R.string.Bold);
        }
    }

    /**
     * Repeats the mapping in applyLanguage without touching the configuration or the cache; both
     * switches must be edited together.
     */
    public static Locale getSavedLocale(Context context) {
        Locale locale;

        switch (getSavedLanguageIndex(context)) {
            case 0:
                locale = Locale.ENGLISH;
                break;
            case 1:
                locale = Locale.GERMANY;
                break;
            case 2:
                locale = new Locale("es");
                break;
            case 3:
                locale = new Locale("fr");
                break;
            case 4:
                locale = new Locale("it");
                break;
            case 5:
                locale = new Locale("ja");
                break;
            case 6:
                locale = new Locale("ko");
                break;
            case 7:
                locale = new Locale("pt", "BR");
                break;
            case 8:
                locale = new Locale("ru");
                break;
            case 9:
                locale = Locale.SIMPLIFIED_CHINESE;
                break;
            case 10:
                locale = Locale.TAIWAN;
                break;
            case 11:
                locale = new Locale("hi");
                break;
            case 12:
                locale = new Locale("in");
                break;
            case 13:
                locale = new Locale("uk");
                break;
            case 14:
                locale = new Locale("ar");
                break;
            case 15:
                locale = new Locale("ms");
                break;
            case 16:
                locale = new Locale("ur");
                break;
            case 17:
                locale = new Locale("es", "MX");
                break;
            case -1:
            default:
                locale = normalizeLocale(Locale.getDefault());
                break;
        }

        return locale;
    }

    /**
     * Only counts above 1 take the plural label, so 0 and negative counts get the singular.
     */
    public static String getPluralLabel(Context context, int number) {
        if (number > 1) {
            return context.getString(R.string.lbls);
        }

        return context.getString(R.string.lbl);
    }

    /**
     * Same threshold as getPluralLabel: 0 and 1 return the singular hint.
     */
    public static String getPluralHint(Context context, int number) {
        if (number > 1) {
            return context.getString(R.string.TimeHintsPlural);
        }

        return context.getString(R.string.TimeHintOne);
    }

    /**
     * Checks in this order: script tag, then the script name in the locale's own language, then
     * country CN; anything unresolved, such as zh_HK or bare zh, becomes Taiwan.
     */
    private static Locale toChineseLocale(Locale locale) {
        String scriptCode = locale.getScript();
        // For a locale without a script this is empty, so only the country check can apply.
        String localeValue = locale.getDisplayScript(locale);
        String country = locale.getCountry();

        if (!TextUtils.isEmpty(scriptCode) && TextUtils.equals("Hant", scriptCode)) {
            return Locale.TAIWAN;
        } else if (!TextUtils.isEmpty(localeValue) && TextUtils.equals("繁體中文", localeValue)) {
            return Locale.TAIWAN;
        } else if (!TextUtils.isEmpty(scriptCode) && TextUtils.equals("Hans", scriptCode)) {
            return Locale.SIMPLIFIED_CHINESE;
        } else if (!TextUtils.isEmpty(localeValue) && TextUtils.equals("简体中文", localeValue)) {
            return Locale.SIMPLIFIED_CHINESE;
        } else if (TextUtils.equals(country, "CN")) {
            return Locale.SIMPLIFIED_CHINESE;
        } else {
            return Locale.TAIWAN;
        }
    }

    public static boolean isRtlLayout(Context context) {
        // Any missing context, resources or configuration gives false rather than throwing.
        return context != null && context.getResources() != null && context.getResources().getConfiguration() != null && context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    public static void saveLanguage(Context context, int index) {
        // commit writes at once; the index is not range-checked, so out-of-range values are later
        // treated like an unset choice. The stored language is not applied here, so a later
        // applyLanguage call is needed.
        StepUtils.getCachedPrefs(context).edit().putInt("language", index).putBoolean("key_language_changed", true).commit();
    }

    // Remembers the last non-null locale weakly; falls back to the default locale.
    private static Locale cacheLocale(Locale locale) {
        // The comparison is by identity, so an equal but separate Locale instance replaces the
        // cached one.
        Locale refLocale = cachedLocale != null ? cachedLocale.get() : null;

        // Passing null or the already-cached instance returns the cached locale, which may be null
        // if it was collected.
        if (refLocale == locale || locale == null) {
            locale = refLocale;
        } else {
            cachedLocale = new WeakReference<>(locale);
        }

        // Example: after the cache is cleared, cacheLocale(null) stores and returns
        // Locale.getDefault().
        if (locale == null) {
            cachedLocale = new WeakReference<>(locale = Locale.getDefault());
        }

        return locale;
    }
}
