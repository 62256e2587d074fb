/*
 * Checks at runtime that the app runs unmodified, and ends the process otherwise. verifyIntegrity
 * asks getSignatureStatus for the signing certificate text. That text is empty when the package
 * manager looks proxied or when the Application class fails the name checks. A fixed 31-character
 * slice of the text is then compared with a built-in constant. Any mismatch, any text that is too
 * short or empty, or any exception leads to exitProcess.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.lang.reflect.Proxy;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class IntegrityGuard2 {
    public static final IntegrityGuard2 INSTANCE = new IntegrityGuard2();

    /**
     * Seeded from the clock once, at class load; it only picks how long a prefix the
     * even-millisecond branch compares.
     */
    private static final RandomSource random = SeedFactory.create(System.currentTimeMillis());

    private IntegrityGuard2() {
    }

    /**
     * Kills this process by its pid and then calls System.exit; the final throw is reached only if
     * both calls return.
     */
    private final void exitProcess() {
        int myPid = android.os.Process.myPid();
        android.os.Process.killProcess(myPid);
        System.exit(0);
        throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
    }

    private final String getSignatureStatus(Context context) {
        try {
            // An empty string marks failure here; verifyIntegrity then fails in substring and
            // exits through its catch.
            return this.isProxyHooked(context) ? "" : (this.isKillerAppPresent(context) ? "" : this.readSignature(context));
        } catch (Exception e) {
            return "";
        }
    }

    private final boolean isProxyHooked(Context context) {
        try {
            // Reads the package manager's private mPM field by reflection; a
            // java.lang.reflect.Proxy class there means calls to the package manager go through an
            // invocation handler.
            var mPmField = context.getPackageManager().getClass().getDeclaredField("mPM");
            Preconditions.checkNotNull(
                    mPmField,
                    "context.packageManager.j\u2026s.getDeclaredField(\"mPM\")"
            );

            mPmField.setAccessible(true);
            var mPm = mPmField.get(context.getPackageManager());
            Object nonNilMPm;
            nonNilMPm = mPm;
            Class<?> mPmFieldClass = nonNilMPm.getClass();

            return Proxy.isProxyClass(mPmFieldClass);
        } catch (Exception ex3) {
            ex3.printStackTrace();
            return false;
        }
    }

    private final boolean isKillerAppPresent(Context context) {
        Context application = context.getApplicationContext();
        var applicationSimpleName = application.getClass().getSimpleName();
        // An Application class whose simple name is not MyApp fails at once.
        if (!Preconditions.areEqual(applicationSimpleName, "MyApp")) {
            return true;
        }


        Class<?> superClass = application.getClass().getSuperclass();
        // Walks up from the direct superclass and stops at android.app.Application, which is not
        // checked itself; any class in the chain whose name contains Killer, as
        // StringUtils.contains tests it, fails the check.
        while (superClass != null && !Preconditions.areEqual(superClass.getName(), "android.app.Application")) {
            String superclassName = superClass.getName();
            Preconditions.checkNotNull(superclassName, "superClass.name");
            if (StringUtils.contains(superclassName, "Killer", false, 2, (Object) null)) {
                return true;
            }
            superClass = superClass.getSuperclass();
        }

        return false;
    }

    private final String readSignature(Context context) {
        String chars;
        try {
            @SuppressLint("PackageManagerGetSignatures")
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 64);
            Signature[] signatures = packageInfo.signatures;

            // Only the first signature is used, in its hex character form; an empty array throws,
            // and verifyIntegrity turns that into an exit.
            chars = signatures[0].toCharsString();

            Preconditions.checkNotNull(chars, "{\n            @SuppressL…toCharsString()\n        }");
        } catch (PackageManager.NameNotFoundException ex2) {
            return "";
        }

        return chars;
    }

    public static final void verifyIntegrity(Context context) {
        Preconditions.checkNotNullParameter(context, "context");
        try {
            var signatureStatus = INSTANCE.getSignatureStatus(context);
            // Takes characters 1337 through 1367, 31 in all; a status shorter than 1368 characters
            // throws, and the process exits through the catch.
            String substring = signatureStatus.substring(1337, 1368);
            Preconditions.checkNotNull(
                    substring,
                    "this as java.lang.String…ing(startIndex, endIndex)"
            );

            Charset charset = StandardCharsets.UTF_8;
            byte[] sigBytes = substring.getBytes(charset);
            Preconditions.checkNotNull(
                    sigBytes,
                    "this as java.lang.String).getBytes(charset)"
            );

            byte[] goodSig = "d656ff6767329b76f2161293004cd7b".getBytes(charset);
            Preconditions.checkNotNull(
                    goodSig,
                    "this as java.lang.String).getBytes(charset)"
            );

            // Either a random-length prefix or the whole fragment is compared.
            if (System.currentTimeMillis() % 2 == 0L) {
                // Example: a 31-byte slice gives an upper bound of 31 / 2 = 15, so the random
                // index falls in the range nextInt defines below that bound.
                int index = random.nextInt(0, sigBytes.length / 2);
                int flag = 0x40;
                // Bytes 0 through index inclusive are compared, so at least one byte is checked; a
                // mismatch sets flag to 16 and stops the loop, while each match sets it to
                // 0x8000000.
                for (int i = 0; i <= index; i++) {
                    if (sigBytes[i] != goodSig[i]) {
                        flag = 16;
                        break;
                    }
                    flag = 0x8000000;
                }

                // Only a flag of exactly 0x8000000, meaning every compared byte matched, lets the
                // process continue.
                if ((flag ^ 0x8000000) != 0) {
                    INSTANCE.exitProcess();
                }
            } else if (!Arrays.equals(goodSig, sigBytes)) {
                INSTANCE.exitProcess();
            }
        } catch (Exception e) {
            e.printStackTrace();
            INSTANCE.exitProcess();
        }
    }
}
