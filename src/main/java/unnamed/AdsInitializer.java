package unnamed;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

/**
 * Ad-SDK setup: holds the ad-related keys and class names and applies
 * the request configuration to {@link MobileAds}.
 */
public final class AdsInitializer {

    public static final String KEY_ONE = StringDecryptor.decrypt("", "");
    public static final String KEY_TWO = StringDecryptor.decrypt("", "");
    public static final String KEY_THREE = StringDecryptor.decrypt("", "");

    public static final String KEY_FOUR = StringDecryptor.decrypt("", "");

    public static final AdsInitializer INSTANCE = new AdsInitializer();

    public static final String introScreenClassName;

    public static final String planScreenClassName;

    public static final String exerciseScreenClassName;

    public static final String reportScreenClassName;

    public static final String reminderScreenClassName;

    public static final String profileScreenClassName;

    static {
        String name4 = IntroScreen.class.getName();
        introScreenClassName = name4;
        String name5 = PlanScreen.class.getName();
        planScreenClassName = name5;
        String name6 = ExerciseScreen.class.getName();
        exerciseScreenClassName = name6;
        String name7 = ReportScreen.class.getName();
        reportScreenClassName = name7;
        String name8 = ReminderScreen.class.getName();
        reminderScreenClassName = name8;
        String name9 = ProfileScreen.class.getName();
        profileScreenClassName = name9;
    }

    private AdsInitializer() {
    }

    /**
     * Updates the SDK's current request configuration and applies it again.
     */
    public static void configureAds() {
        RequestConfiguration.Builder builder = MobileAds.getRequestConfiguration().toBuilder();
        builder.c(1);
        builder.setMaxAdContentRating(StringDecryptor.decrypt("", ""));
        MobileAds.setRequestConfiguration(builder.build());
    }
}
