package unnamed;

import android.annotation.SuppressLint;

public class BitMaskUtils {

    @SuppressLint("WrongConstant")
    public static int lowNibble(int value) {
        return value & 0x0F;
    }
}
