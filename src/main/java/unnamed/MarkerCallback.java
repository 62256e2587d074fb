/*
 * Contract for a receiver that takes a placeholder drawable and four padding values, and reports
 * whether it is ready.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public interface MarkerCallback {

  void setPlaceholder(Drawable drawable);

  void setPadding(
      int paddingLeft,
      int paddingTop,
      int paddingRight,
      int paddingBottom
  );

  boolean isReady();
}
