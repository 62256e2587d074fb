/*
 * Abstract host whose subclasses look up views by id and report whether they are active;
 * createFragment instantiates a Fragment by class name.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

public abstract class GuideFragmentHost {
    @Deprecated
    public Fragment createFragment(Context context, String className, Bundle args) {
        return Fragment.instantiate(context, className, args);
    }

    public abstract View findView(int id);

    public abstract boolean isActive();
}
