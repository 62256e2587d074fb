package unnamed;

import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;

public abstract class DrawableAnimationListener {

  Animatable2.AnimationCallback callback;

  Animatable2.AnimationCallback getCallback() {

    if (this.callback == null) {

      this.callback =
          new Animatable2.AnimationCallback() {
            @Override
            public void onAnimationEnd(Drawable drawable) {
              DrawableAnimationListener.this.onAnimationEnd2(drawable);
            }

            @Override
            public void onAnimationStart(Drawable drawable) {
              DrawableAnimationListener.this.onAnimationStart2(drawable);
            }
          };
    }

    return this.callback;
  }

  public void onAnimationStart2(Drawable drawable) {}

  public void onAnimationEnd2(Drawable drawable) {}
}
