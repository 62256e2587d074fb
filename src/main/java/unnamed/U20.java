package unnamed;

import android.graphics.Typeface;

public abstract class U20 {
    public abstract void a(int errorCode);

    public abstract void b(Typeface typeface, boolean isProviderAuthorityNotInCofigs);
}
