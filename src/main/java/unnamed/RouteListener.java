package unnamed;

import com.afollestad.materialdialogs.MaterialDialog;

public interface RouteListener{
    public void onUpdate(MaterialDialog dialog);
}
