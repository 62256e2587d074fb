/*
 * Generates two RSA key pairs and signs a sample purchase JSON with SHA1withRSA. It then checks
 * that SignatureVerifier.verify, given the public key as Base64 of its encoded form, accepts only
 * the original data with a signature from the matching key. Every other case tried must return
 * false rather than throw: changed data, the other key's signature, an empty key or signature, and
 * a signature that is not Base64.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.Base64;

/** The purchase signature check that decides whether a purchase counts. */
@RunWith(RobolectricTestRunner.class)
public class SignatureVerifierTest {

    @Test
    public void onlyTheUntouchedPurchaseSignedWithTheLicenceKeyPasses() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair licence = generator.generateKeyPair();
        KeyPair other = generator.generateKeyPair();
        String json = "{\"productId\":\"yearly\",\"purchaseToken\":\"t\",\"purchaseState\":0}";
        // getEncoded on an RSA public key yields its X.509 SubjectPublicKeyInfo bytes; their
        // Base64 form is the key string verify receives.
        String key = Base64.getEncoder().encodeToString(licence.getPublic().getEncoded());
        String signature = sign(licence, json);

        assertTrue(SignatureVerifier.verify(key, json, signature));
        // Replacing the product id changes the signed bytes, so the unchanged signature no longer
        // matches.
        assertFalse("changed purchase data", SignatureVerifier.verify(key, json.replace("yearly", "monthly"), signature));
        assertFalse("signed with another key", SignatureVerifier.verify(key, json, sign(other, json)));
        assertFalse("no licence key (as in this build)", SignatureVerifier.verify("", json, signature));
        assertFalse("no signature", SignatureVerifier.verify(key, json, ""));
        assertFalse("not Base64", SignatureVerifier.verify(key, json, "%%%"));
    }

    private static String sign(KeyPair keys, String data) throws Exception {
        // Signing uses SHA1withRSA over the UTF-8 bytes of the data; verification has to use the
        // same algorithm and encoding, or even the untouched purchase would fail.
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(keys.getPrivate());
        signer.update(data.getBytes(StandardCharsets.UTF_8));
        return Base64.getEncoder().encodeToString(signer.sign());
    }
}
