package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Matrix;
import android.view.View;

class ViewMatrixCompat extends ViewUtilsBase {
    private static boolean canUseGlobal = true;
    private static boolean canUseLocal =  true;
    @Override @SuppressLint("NewApi") public void transformMatrixToGlobal(View view, Matrix matrix) {
        if (canUseGlobal) {
            try {
                Api.transformToGlobal(view, matrix);
            } catch (NoSuchMethodError e) {
                canUseGlobal =  false;
            }
        }
    }
    @Override @SuppressLint("NewApi") public void transformMatrixToLocal(View view, Matrix matrix) {
        if (canUseLocal) {
            try {
                Api.transformToLocal(view, matrix);
            } catch (NoSuchMethodError e) {
                canUseLocal = false;
            }
        }
    }
    static class Api {
        static void setAnimationMatrix(View view, Matrix matrix) {
            view.setAnimationMatrix(matrix);
        }
        static void transformToGlobal(View view, Matrix matrix) {
            view.transformMatrixToGlobal(matrix);
        }
        static void transformToLocal(View view, Matrix matrix) {
            view.transformMatrixToLocal(matrix);
        }
    }
}
