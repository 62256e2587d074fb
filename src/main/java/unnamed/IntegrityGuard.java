package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class IntegrityGuard {
    public static final IntegrityGuard instance = new IntegrityGuard();

    // Random source seeded with the class load time
    private static final RandomSource seed = SeedFactory.create(System.currentTimeMillis());

    private IntegrityGuard() {
    }

    /**
     * Kills the app when a slice of the signing certificate does not match the expected value.
     */
    public static void verifyIntegrity(Context common) {
        try {
            Context appContext = common;
            String safeSignature = instance.getSafeSignature(appContext);

            String extractedSignature = safeSignature.substring(1449, 1480);
            String expectedSignature = "a19b3b2ebde88bb34ed4a35ddd2d057";

            byte[] sigBytes = extractedSignature.getBytes(StandardCharsets.UTF_8);
            byte[] expectedBytes = expectedSignature.getBytes(StandardCharsets.UTF_8);

            // Either compares a random-length prefix or the whole slice
            if (System.currentTimeMillis() % 2 == 0L) {
                RandomSource randomSource = seed;
                int verificationCount = randomSource.nextInt(0, sigBytes.length / 2);
                int integrityValid;

                int count = 0;
                while (true) {
                    if (count > verificationCount) {
                        integrityValid = 0x8000000;
                        break;
                    }
                    if (sigBytes[count] != expectedBytes[count]) {
                        integrityValid = 16;
                        break;
                    }
                    count++;
                }

                if ((integrityValid ^ 0x8000000) != 0) {
                    instance.killApp();
                }
            } else {
                if (!Arrays.equals(expectedBytes, sigBytes)) {
                    instance.killApp();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            instance.killApp();
        }
    }

    private final void killApp() {
        int systemProcess = android.os.Process.myPid();
        android.os.Process.killProcess(systemProcess);
        System.exit(0);
        throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
    }

    /**
     * Returns the signature, or an empty string when the package manager is proxied
     * or the application class looks tampered with.
     */
    private final String getSafeSignature(Context context) {
        try {
            Context secureContext = context;
            boolean tampered = isProxied(secureContext);

            if (tampered) return "";

            boolean isAppKiller = hasKillerSuperclass(secureContext);

            return isAppKiller ? "" : getSignature(secureContext);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Checks whether the package manager's inner service has been replaced by a proxy.
     */
    private final boolean isProxied(Context context) {
        try {
            Field defaultManager = context.getPackageManager().getClass().getDeclaredField("mPM");
            defaultManager.setAccessible(true);
            return Proxy.isProxyClass(defaultManager.get(context.getPackageManager()).getClass());
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Checks the application class name and whether any superclass name contains "Killer".
     */
    private final boolean hasKillerSuperclass(Context context) {
        Context appContext = context.getApplicationContext();

        if (!Preconditions.areEqual(appContext.getClass().getSimpleName(), "MyApp")) {
            return true;
        }

        Class<?> superClass = appContext.getClass().getSuperclass();
        while (superClass != null && !Preconditions.areEqual(superClass.getName(), "android.app.Application")) {
            String superClassName = superClass.getName();

            if (StringUtils.contains(superClassName, "Killer", false, 2, null)) {
                return true;
            }
            superClass = superClass.getSuperclass();
        }

        return false;
    }

    private final String getSignature(Context commonCtx) {
        String signature;

        try {
            Context secureContext = commonCtx;
            PackageManager packageManager = secureContext.getPackageManager();
            String packageName = secureContext.getPackageName();

            @SuppressLint("PackageManagerGetSignatures")
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);

            signature = packageInfo.signatures[0].toCharsString();
        } catch (PackageManager.NameNotFoundException e2) {
            signature = "";
        }

        return signature;
    }
}
