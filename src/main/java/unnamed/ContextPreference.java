package unnamed;

import android.content.Context;

public class ContextPreference extends ContextPreferenceBase {
    public ContextPreference(Context c, String titleRes) {
        super(c, titleRes);
    }
    
    @Override
    public String getDescription() {
        return AppInfo.getDescription();
    }
}
