package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;

import java.io.Serializable;
import java.util.ArrayList;

public final class BundleCompat {

    @SuppressWarnings("unchecked")
    public static <T> T getParcelable(Bundle in, String key, Class<T> clazz) {
        if (Build.VERSION.SDK_INT >= 34) {
            return Api34.getParcelable(in, key, clazz);
        }
        @SuppressWarnings("deprecation")
        Parcelable parcelable = in.getParcelable(key);
        return !clazz.isInstance(parcelable) ? null : (T) parcelable;
    }

    static class Api34 {

        static <T> T getParcelable(Bundle in, String key, Class<T> clazz) {
            return in.getParcelable(key, clazz);
        }

        static <T> T[] getParcelableArray(Bundle in, String key, Class<T> clazz) {
            return in.getParcelableArray(key, clazz);
        }

        static <T> ArrayList<T> getParcelableArrayList(
                Bundle in, String key, Class<? extends T> clazz) {
            return in.getParcelableArrayList(key, clazz);
        }

        static <T extends Serializable> T getSerializable(Bundle in, String key, Class<T> clazz) {
            return in.getSerializable(key, clazz);
        }

        static <T> SparseArray<T> getSparseParcelableArray(
                Bundle in, String key, Class<? extends T> clazz) {
            return in.getSparseParcelableArray(key, clazz);
        }
    }

}
