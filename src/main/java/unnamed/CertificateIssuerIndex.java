package unnamed;

import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

public final class CertificateIssuerIndex implements CertificateTransformer {
    private final Map<X500Principal, Set<X509Certificate>> certificatesBySubject = new LinkedHashMap<>();

    public CertificateIssuerIndex(X509Certificate... trustedCertificates) {
        for (X509Certificate trustedCertificate : trustedCertificates) {
            X500Principal subject = trustedCertificate.getSubjectX500Principal();
            Set<X509Certificate> subjectCertificates = certificatesBySubject.get(subject);
            if (subjectCertificates == null) {
                subjectCertificates = new LinkedHashSet<>(1);
                certificatesBySubject.put(subject, subjectCertificates);
            }
            subjectCertificates.add(trustedCertificate);
        }
    }

    @Override
    public X509Certificate transform(X509Certificate cert) {
        X500Principal issuer = cert.getIssuerX500Principal();
        Set<X509Certificate> issuerCertificates = certificatesBySubject.get(issuer);
        if (issuerCertificates == null) return null;
        for (X509Certificate issuerCertificate : issuerCertificates) {
            PublicKey issuerPublicKey = issuerCertificate.getPublicKey();
            try {
                cert.verify(issuerPublicKey);
                return issuerCertificate;
            } catch (Exception verifyFailed) {
            }
        }
        return null;
    }

    @Override public boolean equals(Object other) {
        if (other == this) return true;
        return other instanceof CertificateIssuerIndex
                && ((CertificateIssuerIndex) other).certificatesBySubject.equals(certificatesBySubject);
    }

    @Override public int hashCode() {
        return certificatesBySubject.hashCode();
    }
}
