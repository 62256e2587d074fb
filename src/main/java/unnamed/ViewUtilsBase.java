package unnamed;

import android.graphics.Matrix;
import android.view.View;

/** Maps a view's matrix to and from window coordinates. */
abstract class ViewUtilsBase {
    public abstract void transformMatrixToGlobal(View view, Matrix matrix);

    public abstract void transformMatrixToLocal(View view, Matrix matrix);
}
