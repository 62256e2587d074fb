/*
 * A single shared instance answers isBlocked from the active network. A missing connectivity
 * service, no active network or an unconnected one all count as blocked.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Whether ad requests are held back (no network connection). */
public class NetworkMonitor {

    private static final NetworkMonitor instance = new NetworkMonitor();

    public static NetworkMonitor getInstance() {
        return instance;
    }

    public boolean isBlocked(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) return true;
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A network that is still connecting reports isConnected false, so ad requests are held
        // back.
        return info == null || !info.isConnected();
    }
}
