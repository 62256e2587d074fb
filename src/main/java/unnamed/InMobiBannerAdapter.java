package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.BaseBundle;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.inmobi.ads.InMobiBanner;

import unnamed.MediationAd.AdCallback;

public final class InMobiBannerAdapter extends BaseNativePresenter {
   public static final Companion Companion;
   public static final String PLACEMENT_KEY;
   public AdConfig params;
   private String bid;
   private AdCallback listener;
   private final String logTag;
   private InMobiBanner banner;
   private String placementId;
   public final AdConfig getParams() {
      AdConfig config = this.params;
      if (config == null) {
         Lz.o(StringDecoder.decode("", ""));
      }

      return config;
   }

   public final void setParams(AdConfig config) {
      Lz.f(config, "<set-?>");
      this.params = config;
   }

   public AdInfo buildRequest() {
      return new AdInfo(StringDecoder.decode("", ""), StringDecoder.decode("", ""), this.bid, null);
   }

   private final void loadBanner(Activity activity, final String adId) {
      final Context context = activity.getApplicationContext();

      try {
         Lz.c(context);
         long pid = Long.parseLong(adId);
         this.banner = new InMobiBanner(context, pid);

         // 728x90 on tablets, 320x50 on phones
         boolean tablet = DeviceUtils.isTablet(activity);
         int w = this.dpToPx(activity, tablet ? 728 : 320);
         int h = this.dpToPx(activity, tablet ? 90 : 50);

         FrameLayout.LayoutParams l = new FrameLayout.LayoutParams(w, h);
         FrameLayout layout = new FrameLayout(context);
         layout.setLayoutParams(l);
         if (this.banner != null) {
            this.banner.setLayoutParams(new LinearLayout.LayoutParams(w, h));
         }

         layout.addView(this.banner);

         if (this.banner != null) {
            this.banner.setListener(new InMobiBannerListener(context, this, activity, layout));
         }

         if (this.banner != null) {
            this.banner.load();
         }
      } catch (Throwable e) {
         AdCallback callback = this.listener;
         if (callback != null) {
            callback.onAdLoadFailed(context, new AdException2(logTag + StringDecoder.decode("", "") + e.getMessage()));
         }

         AdLogger.getInstance().logThrowable(context, e);
      }
   }

   private final int dpToPx(Activity activity, int dp) {
      return Math.round(dp * activity.getResources().getDisplayMetrics().density);
   }

   @Override
   public void destroy(Activity activity) {
      Lz.f(activity, "context");
      if (this.banner != null) {
         this.banner.destroy();
      }

   }

   @Override
   public String describe() {
      return this.logTag + '@' + this.formatId(this.getBid());
   }

   @Override
   public void loadAd(final Activity activity, AdRequestParams request, final AdCallback callback) {
      Lz.f(activity, "activity");
      Lz.f(request, "request");
      Lz.f(callback, "listener");
      final Context context = activity.getApplicationContext();
      AdLogger.getInstance().log(context, this.logTag + StringDecoder.decode("", ""));
      if (context != null && request.getSettings() != null) {
         this.listener = callback;

         try {
            this.setParams(request.getSettings());
            BaseBundle bundle = this.getParams().getExtras();
            Lz.e(bundle, StringDecoder.decode("", ""));
            String id = bundle.getString(PLACEMENT_KEY, "");
            this.placementId = id;
            if (TextUtils.isEmpty(id)) {
               callback.onAdLoadFailed(context, new AdException2(this.logTag + StringDecoder.decode("", "")));
               AdLogger.getInstance().log(context, this.logTag + StringDecoder.decode("", ""));
               return;
            }

            this.bid = this.getParams().getId();

            SdkInitializer.INSTANCE.init(activity, this.placementId,  new InitCallback() {
               @Override
               public void onInitialized(boolean success) {
                  if (success) {
                     startLoad(InMobiBannerAdapter.this, activity, InMobiBannerAdapter.this.getBid());
                  } else {
                     callback.onAdLoadFailed(context, new AdException2(InMobiBannerAdapter.getLogTag(InMobiBannerAdapter.this) + StringDecoder.decode("", "")));
                     AdLogger.getInstance().log(context, InMobiBannerAdapter.getLogTag(InMobiBannerAdapter.this) + StringDecoder.decode("", ""));
                  }

               }
            });
         } catch (Throwable e) {
            AdLogger.getInstance().logThrowable(context, e);
            callback.onAdLoadFailed(context, new AdException2( logTag + StringDecoder.decode("", "") + e.getMessage() + "}"));
         }

      } else {
         callback.onAdLoadFailed(context, new AdException2(this.logTag + StringDecoder.decode("", "")));
      }
   }

   @Override
   public void pause() {
      if (this.banner != null) {
         this.banner.pause();
      }

   }

   @Override
   public void resume() {
      if (this.banner != null) {
         this.banner.resume();
      }

   }

   public final String getBid() {
      return this.bid;
   }

   public final AdCallback getListener() {
      return this.listener;
   }

   public InMobiBannerAdapter() {
      this.logTag = StringDecoder.decode("", "");
      this.placementId = "";
      this.bid = "";
   }

   public static final String getLogTag(InMobiBannerAdapter adapter) {
      return adapter.logTag;
   }

   public static final void startLoad(InMobiBannerAdapter adapter, Activity activity, String adId) {
      adapter.loadBanner(activity, adId);
   }

   static {
      Companion = new Companion(null);
      PLACEMENT_KEY = StringDecoder.decode("", "");
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(Oj marker) {
         this();
      }
   }
}
