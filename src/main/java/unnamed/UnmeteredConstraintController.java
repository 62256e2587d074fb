package unnamed;

import android.content.Context;
import android.os.Build;

public class UnmeteredConstraintController
        extends TagFilter<ConnectionState>
{
    public UnmeteredConstraintController(Context context, TaskRunner taskExecutor)
    {
        super(TrackerHub.getInstance(context, taskExecutor).getNetworkTracker());
    }

    @Override
    boolean matches(Option workSpec)
    {
        return workSpec.constraints.getNetworkMode() == NetworkMode.UNMETERED || Build.VERSION.SDK_INT >= 30 && workSpec.constraints.getNetworkMode() == NetworkMode.TEMPORARILY_UNMETERED;
    }

    @Override
    boolean matchesConstraint(ConnectionState value)
    {
        return !value.isConnected() || value.isMetered();
    }
}
