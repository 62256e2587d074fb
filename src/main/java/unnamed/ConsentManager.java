package unnamed;

import android.app.Activity;
import android.content.Context;

public class ConsentManager {

    private static ConsentManager instance;
    static final String LOG_TAG = StringDecoder.decode("", "");
    private ConsentInfo consentInformation;
    private ConsentDialogForm consentForm;
    private ConsentCallback callback;

    private ConsentManager() {
    }

    public static String statusName(int status) {
        if (status != 1) {
            if (status != 2) {
                return status != 3 ? StringDecoder.decode("", "") : StringDecoder.decode("", "");
            }
            return StringDecoder.decode("", "");
        }
        return StringDecoder.decode("", "");
    }

    /**
     * Return current instance of {@link ConsentManager}
     * @return current instance of {@link ConsentManager}
     */
    public static ConsentManager getInstance() {
        if (instance == null) {
            instance = new ConsentManager();
        }
        return instance;
    }

    private void loadConsentForm(final Context appContext, final ConsentCallback callback) {
        try {
            ConsentPlatform.loadForm(appContext,
                new ConsentPlatform.FormLoadSuccessListener() {
                    @Override
                    public void onConsentFormLoadSuccess(ConsentDialogForm form) {
                        consentForm = form;
                        if (callback != null) {
                            callback.onFormLoaded();
                        }
                    }
                }, new ConsentPlatform.FormLoadFailureListener() {
                    @Override
                    public void onConsentFormLoadFailure(ConsentError formError) {
                        String message = StringDecoder.decode("", "");
                        if (formError != null) {
                            message = StringDecoder.decode("", "") + formError.getMessage();
                        }
                        AdLogger.getInstance().log(appContext, message);
                        if (callback != null) {
                            callback.onFailure(message);
                        }
                    }
                });
        } catch (Throwable e) {
            AdLogger.getInstance().logError(appContext, e);
            if (callback != null) {
                callback.onFailure(StringDecoder.decode("", "") + e.getMessage());
            }
        }
    }

    /**
     * Reset the whole consent stat, consent form and so on
     */
    public void reset() {
        consentInformation = null;
        consentForm = null;
        callback = null;
        instance = null;
    }

    /**
     * Requests an update of the consent information and loads the consent form when one is available.
     *
     * @param activity The activity will be use to show consent form
     * @param callback result callback
     */
    public void requestConsentInfo(final Activity activity, final ConsentCallback callback,
        ConsentDebugConfig parameters) {
        final Context appContext = activity.getApplicationContext();
        this.callback = callback;

        try {
            AdLogger.getInstance().log(appContext, StringDecoder.decode("", ""));

            ConsentRequestParams.Builder debugBuilder = new ConsentRequestParams.Builder();
            debugBuilder.setTagForUnderAge(false);

            if (parameters != null) {
                debugBuilder.setDebugSettings(parameters);
            }

            consentInformation = ConsentPlatform.getConsentInformation(appContext);
            consentInformation.requestConsentInfoUpdate(
                activity,
                debugBuilder.build(),
                new ConsentInfo.SuccessListener() {
                    @Override
                    public void onConsentInfoUpdateSuccess() {
                        if (consentInformation == null) {
                            return;
                        }

                        AdLogger.getInstance().log(appContext,
                            StringDecoder.decode("", "") + statusName(consentInformation.getConsentStatus())
                        );

                        if (consentInformation.getConsentStatus() == 1 || consentInformation.getConsentStatus() == 3) {
                            if (callback != null) {
                                callback.onFailure(StringDecoder.decode("", ""));
                            }
                            return;
                        }

                        AdLogger.getInstance().log(appContext,
                            StringDecoder.decode("", "") + consentInformation.isConsentFormAvailable()
                        );

                        if (consentInformation.isConsentFormAvailable()) {
                            loadConsentForm(appContext, callback);
                        }
                    }
                },
                new ConsentInfo.FailureListener() {
                    @Override
                    public void onConsentInfoUpdateFailure(ConsentError requestConsentError) {
                        String message = StringDecoder.decode("", "") + requestConsentError.getMessage();
                        AdLogger.getInstance().log(appContext, message);
                        if (callback != null) {
                            callback.onFailure(message);
                        }
                    }
                });
        } catch (Throwable e) {
            AdLogger.getInstance().logError(appContext, e);
            if (callback != null) {
                callback.onFailure(StringDecoder.decode("", "") + e.getMessage());
            }
        }
    }

    /**
     * Show consent form, let the user pick consent form option
     *
     * @param activity The activity will be use to show consent form
     */
    public void showConsentForm(final Activity activity) {
        //Try display consent form
        final Context appContext = activity.getApplicationContext();

        try {
            if (consentForm == null) {
                if (callback != null) {
                    callback.onFailure(StringDecoder.decode("", ""));
                }
                return;
            }

            if (callback != null) {
                callback.onFormShown();
            }

            consentForm.show(
                activity,
                new ConsentDialogForm.DismissListener() {
                    @Override
                    public void onDismissed(ConsentError formError) {
                        if (formError != null || consentInformation == null) {
                            String message = StringDecoder.decode("", "") + (formError != null ? formError.getMessage() : "");
                            AdLogger.getInstance().log(appContext, message);
                            if (callback != null) {
                                callback.onFailure(message);
                            }
                            return;
                        }
                        AdLogger.getInstance().log(appContext,
                            StringDecoder.decode("", "") + statusName(consentInformation.getConsentStatus())
                        );

                        if (callback != null) {
                            callback.onConsentStatus(consentInformation.getConsentStatus());
                        }
                    }
                });
        } catch (Throwable e) {
            AdLogger.getInstance().logError(appContext, e);
            if (callback != null) {
                callback.onFailure(StringDecoder.decode("", "") + e.getMessage());
            }
        }
    }
}
