package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NativeAdProvider2 extends BaseNativePresenter {

    private static final String KEY = StringDecoder.decode("", "");

    public static final String LAYOUT_KEY = StringDecoder.decode("", "");

    public static final String LAYOUT_ALT_KEY = StringDecoder.decode("", "");

    AdConfig config;
    Bitmap bitmap;
    ImageView imageView;
    AdEvents.AdCallback callback;
    String adId;
    int layoutId = AdLayouts.item;
    int containerLayoutId = AdLayouts.container;

    @Override
    public void loadAd(final Activity activity, AdRequestParams adRequestParams,
            AdEvents.AdCallback adCallback) {
        AdItem adItem;
        View view;

        AdLogger.getLogger().logInfo(activity, StringDecoder.decode("", ""));

        if (activity == null || adRequestParams == null || adRequestParams.getSettings() == null || adCallback == null) {
            if (adCallback != null) {
                adCallback.onAdLoadFailed(activity, new AdException2(StringDecoder.decode("", "")));
                return;
            } else {
                throw new IllegalArgumentException(StringDecoder.decode("", ""));
            }
        }

        try {
            this.config = adRequestParams.getSettings();
            this.callback = adCallback;

            if (this.config.getExtras() != null) {
                this.layoutId = this.config.getExtras().getInt(LAYOUT_KEY, AdLayouts.item);
                this.containerLayoutId = this.config.getExtras().getInt(LAYOUT_ALT_KEY, AdLayouts.container);
            }

            String jsonString = ConfigStore.getSavedKey(activity);
            adItem = selectAd(activity, jsonString);

            if (adItem != null) {
                this.adId = adItem.id;
                view = buildView(activity, adItem);

                if (view != null) {
                    adCallback.onAdLoaded(activity, view, getTrackingInfo());
                }

                AdLogger.getLogger().logInfo(activity, StringDecoder.decode("", "") + adItem.id);
            } else {
                AdLogger.getLogger().logInfo(activity, StringDecoder.decode("", ""));
                adCallback.onAdLoadFailed(activity, new AdException2(StringDecoder.decode("", "")));
            }
        } catch (Throwable t) {
            AdLogger.getLogger().logError(activity, t);
        }
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public synchronized void release(Activity activity) {
        synchronized (lock) {
            try {
                if (this.imageView != null) {
                    this.imageView.setImageBitmap(null);
                }
                if (this.bitmap != null && !this.bitmap.isRecycled()) {
                    this.bitmap.recycle();
                }
            } catch (Throwable e) {
                AdLogger.getLogger().logError(activity, e);
            }
        }
    }

    @Override
    public String getKey() {
        return StringDecoder.decode("", "") + keySuffix(this.adId);
    }

    private AdItem selectAd(Context context, String jsonString) {
        ArrayList<AdItem> candidates = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(jsonString);

            int index = 0;
            while (index < jsonArray.length()) {
                JSONObject jsonObject = jsonArray.getJSONObject(index);
                String id = jsonObject.optString(StringDecoder.decode("", ""), "");
                if (!AdFilter.isExcluded(context, id) && !ConfigStore.containsEntry(context, id, 1) && ConfigStore.getCountByIndex(context, id, 1) <= 9) {
                    AdItem candidate = new AdItem();
                    candidate.id = id;
                    candidate.url = jsonObject.optString(StringDecoder.decode("", ""), "");
                    candidate.title = jsonObject.optString(StringDecoder.decode("", ""), "");
                    candidate.description = jsonObject.optString(StringDecoder.decode("", ""), "");
                    candidate.imagePath = jsonObject.optString(StringDecoder.decode("", ""), "");
                    candidate.buttonText = jsonObject.optString(StringDecoder.decode("", ""), "");
                    candidate.extra = jsonObject.optString(StringDecoder.decode("", ""), "");
                    candidates.add(candidate);
                }
                index++;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (candidates.size() > 0) {
            int randomIndex = new Random().nextInt(candidates.size());
            return candidates.get(randomIndex);
        }
        return null;
    }

    private synchronized View buildView(final Activity activity, final AdItem adItem) {
        View container = null;
        try {
            LayoutInflater inflater = LayoutInflater.from(activity);

            View item = inflater.inflate(this.layoutId, null);

            TextView title = (TextView) item.findViewById(AdViewIds.title);
            TextView description = (TextView) item.findViewById(AdViewIds.description);
            Button button = (Button) item.findViewById(AdViewIds.button);
            this.imageView = (ImageView) item.findViewById(AdViewIds.icon);

            title.setText(adItem.title);
            description.setText(adItem.description);

            button.setText(adItem.buttonText);
            button.setClickable(false);

            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        synchronized (NativeAdProvider2.this.lock) {
                            NativeAdProvider2.this.bitmap = BitmapFactory.decodeFile(adItem.imagePath);
                            if (NativeAdProvider2.this.bitmap != null && !NativeAdProvider2.this.bitmap.isRecycled()) {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (NativeAdProvider2.this.imageView != null && NativeAdProvider2.this.bitmap != null && !NativeAdProvider2.this.bitmap.isRecycled()) {
                                            try {
                                                NativeAdProvider2.this.imageView.setImageBitmap(NativeAdProvider2.this.bitmap);
                                            } catch (Exception ex) {
                                                ex.printStackTrace();
                                            }
                                        }
                                    }
                                });
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } catch (Error err) {
                        err.printStackTrace();
                    }
                }
            }).start();

            container = inflater.inflate(this.containerLayoutId, null);

            LinearLayout parent = (LinearLayout) container.findViewById(AdViewIds.container);

            parent.addView(item);

            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (NativeAdProvider2.this.callback != null) {
                        try {
                            Intent intent = new Intent(StringDecoder.decode("", ""), Uri.parse(adItem.url));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setPackage(StringDecoder.decode("", ""));
                            activity.startActivity(intent);
                        } catch (Exception ex) {
                            ex.printStackTrace();

                            try {
                                Intent intent = new Intent(StringDecoder.decode("", ""), Uri.parse(adItem.url));
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                activity.startActivity(intent);
                            } catch (Exception exx) {
                                exx.printStackTrace();
                            }
                        }

                        NativeAdProvider2.this.callback.onAdClicked(activity, NativeAdProvider2.this.getTrackingInfo());
                        ConfigStore.addToList(activity, adItem.id, 1);
                    }
                }
            });

            ConfigStore.incrementCount(activity, adItem.id, 1);

        } catch (Throwable t) {
            AdLogger.getLogger().logError(activity, t);
        }
        return container;
    }

    public AdInfo getTrackingInfo() {
        return new AdInfo(StringDecoder.decode("", ""), StringDecoder.decode("", ""), adId, null);
    }
}
