package unnamed;

import android.os.SystemClock;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;

/**
 * Gate of the hidden debug switch: a run of quick taps on the same control (id) opens it.
 */
public class AccessCheck {
    private static final int TAPS = 5;
    private static final long MAX_GAP_MS = 600;
    /**
     * Per id: [taps in the current run, time of the last tap]. elapsedRealtime does not jump when
     * the wall clock is changed.
     */
    private static final SparseArray<long[]> runs = new SparseArray<>();

    // Counts one tap for the given id; true on the TAPS-th tap of a quick run, and the run starts over.
    public static boolean check(Fragment fragment, int id) {
        if (fragment == null || !fragment.isAdded()) {
            return false;
        }
        long now = SystemClock.elapsedRealtime();
        long[] run = runs.get(id);
        if (run == null) {
            run = new long[2];
            runs.put(id, run);
        }
        // A gap longer than MAX_GAP_MS since the last tap starts a new run, so slow taps never add
        // up.
        if (run[0] == 0 || now - run[1] > MAX_GAP_MS) {
            run[0] = 0;
        }
        run[0]++;
        run[1] = now;
        // The count starts over on success, so the tap after a success begins a fresh run of TAPS.
        if (run[0] >= TAPS) {
            run[0] = 0;
            return true;
        }
        return false;
    }
}
