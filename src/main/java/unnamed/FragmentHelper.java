package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/** Fragment transactions begun only when needed. */
public class FragmentHelper {

    /** The given transaction, or a new one of {@code fm} when there is none yet. */
    public static FragmentTransaction begin(FragmentManager fm, FragmentTransaction trans) {
        return trans != null ? trans : fm.beginTransaction();
    }

    /** Removes the fragment shown in {@code containerId}, if any, in the given (or a new) transaction. */
    public static FragmentTransaction removeFragment(FragmentManager fm, FragmentTransaction trans, int containerId) {
        // When the container is empty, trans comes back unchanged and may be null. Callers commit
        // any non-null result themselves.
        Fragment fragment = fm.findFragmentById(containerId);
        if (fragment == null) {
            return trans;
        }
        trans = begin(fm, trans);
        trans.remove(fragment);
        return trans;
    }

    public static void replace(FragmentManager fm, int containerId, Fragment fragment, String tag) {
        // Commits at once, allowing state loss, so it can run after onSaveInstanceState; the
        // change may then be missing after a restore.
        fm.beginTransaction().replace(containerId, fragment, tag).commitAllowingStateLoss();
    }
}
