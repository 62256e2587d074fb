package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

public class BitmapCache {

    private static HashMap<Object, Bitmap> bitmapCache = new HashMap<>();

    public static synchronized Bitmap loadResource(Context context, int resId) {
        Bitmap bitmap = bitmapCache.get(resId);
        if (bitmap != null && !bitmap.isRecycled()) {
            return bitmap;
        }
        Resources res = context.getResources();
        bitmap = BitmapFactory.decodeResource(res, resId);
        if (bitmap == null) {
            // Not a bitmap resource: render the drawable into a new bitmap
            Drawable drawable = DrawableLoader.getDrawable(context, resId);
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                        drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                drawable.draw(canvas);
            }
        }
        bitmapCache.put(resId, bitmap);
        return bitmap;
    }

    public static synchronized Bitmap loadAsset(Context context, String assetName) {
        Bitmap bitmap = bitmapCache.get(assetName);
        if (bitmap != null && !bitmap.isRecycled()) {
            return bitmap;
        }
        try {
            if (context != null) {
                InputStream is = context.getAssets().open(assetName);
                bitmap = BitmapFactory.decodeStream(new WrappedInputStream(is));
            }
            bitmapCache.put(assetName, bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Preload bitmaps.
     */
    public static void preload(Context context, final ArrayList<String> urls) {
        final WeakReference<Context> contextRef = new WeakReference<>(
                context.getApplicationContext());
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                for (String url : urls) {
                    Context ctx = contextRef.get();
                    if (ctx != null) {
                        BitmapCache.loadAsset(ctx, url);
                    }
                }
            }
        });
        thread.start();
    }

}
