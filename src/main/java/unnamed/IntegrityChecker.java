package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class IntegrityChecker {
    public static final IntegrityChecker instance = new IntegrityChecker();
    private static final RandomSource startClock = SeedFactory.create(System.currentTimeMillis());

    private IntegrityChecker() {
    }

    private final void killApp() {
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
        throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
    }

    private final String safeSignature(Context context) {
        try {
            return isProxiedPackageManager(context) ? "" : hasKillerApplication(context) ? "" : readSignature(context);
        } catch (Exception ignored) {
            return "";
        }
    }

    private final boolean isProxiedPackageManager(Context context) {
        try {
            Field mPM = context.getPackageManager().getClass().getDeclaredField("mPM");
            Preconditions.checkNotNullExpressionValue(mPM, "context.packageManager.j\u2026s.getDeclaredField(\"mPM\")");
            mPM.setAccessible(true);
            if (Proxy.isProxyClass(mPM.get(context.getPackageManager()).getClass())) return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return false;
    }

    private final boolean hasKillerApplication(Context context) {
        boolean found;
        Context wrapper = context.getApplicationContext();
        if (!Preconditions.areEqual(wrapper.getClass().getSimpleName(), "MyApp")) return true;
        Class superClass = wrapper.getClass().getSuperclass();
        while (true) {
            found = false;
            if (superClass == null || Preconditions.areEqual(superClass.getName(), "android.app.Application"))
                break;
            String name = superClass.getName();
            Preconditions.checkNotNullExpressionValue(name, "superClass.name");
            if (StringUtils.contains(name, "Killer", false, 2, null)) {
                found = true;
                break;
            }
            superClass = superClass.getSuperclass();
        }
        return found;
    }

    private final String readSignature(Context context) {
        String str = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 64);
            str = packageInfo.signatures[0].toCharsString();
            Preconditions.checkNotNullExpressionValue(str, "{\n            @SuppressL\u2026toCharsString()\n        }");
        } catch (PackageManager.NameNotFoundException e) {
            str = "";
        }
        return str;
    }

    public static final void verifySignature(Context context) {
        Preconditions.checkNotNullParameter(context, "context");
        try {
            String substring = instance.safeSignature(context).substring(302, 333);
            Preconditions.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            Charset charset = StandardCharsets.UTF_8;
            byte[] bytes = substring.getBytes(charset);
            Preconditions.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
            byte[] expected = "3331353035353333345a180f3230373".getBytes(charset);
            Preconditions.checkNotNullExpressionValue(expected, "this as java.lang.String).getBytes(charset)");
            if ((System.currentTimeMillis() % 2) == 0L) {
                // Compare only a random-length prefix of the signature part
                RandomSource randomSource = startClock;
                int half = bytes.length / 2;
                int index = 0;
                int last = randomSource.nextInt(0, half);
                int result;
                while (true) {
                    if (index > last) {
                        result = 134217728;
                        break;
                    }
                    if (bytes[index] != expected[index]) {
                        result = 16;
                        break;
                    }
                    index++;
                }
                if ((result ^ 0x8000000) != 0) {
                    instance.killApp();
                }
                return;
            }
            if (!Arrays.equals(expected, bytes)) {
                instance.killApp();
            }
        } catch (Exception e2) {
            e2.printStackTrace();
            instance.killApp();
        }
    }
}
