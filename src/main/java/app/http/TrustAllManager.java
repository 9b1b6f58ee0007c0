/*
 * Wraps the platform's default X509 trust manager and forwards the client check, the server check
 * and the issuer query to it, so every certificate decision is the platform's own. The delegate is
 * built once per instance, at construction.
 */
package app.http;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import kotlin.jvm.internal.Intrinsics;

/**
 * Checks certificate chains with the platform's default trust manager, against the system's CA
 * store, as NetworkConfig's SSL socket factory does.
 */
public final class TrustAllManager implements X509TrustManager {
    /**
     * Because the delegate is built during construction, a failure to obtain the default trust
     * manager surfaces as an IllegalStateException from the constructor, and therefore from
     * NetworkConfig's static initialisation.
     */
    private final X509TrustManager platform = platformTrustManager();

    @Override
    public final void checkClientTrusted(X509Certificate[] x509CertificateArr, String str) throws CertificateException {
        Intrinsics.checkNotNullParameter(x509CertificateArr, "chain");
        Intrinsics.checkNotNullParameter(str, "authType");
        platform.checkClientTrusted(x509CertificateArr, str);
    }

    @Override
    public final void checkServerTrusted(X509Certificate[] x509CertificateArr, String str) throws CertificateException {
        Intrinsics.checkNotNullParameter(x509CertificateArr, "chain");
        Intrinsics.checkNotNullParameter(str, "authType");
        platform.checkServerTrusted(x509CertificateArr, str);
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        return platform.getAcceptedIssuers();
    }

    private static X509TrustManager platformTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // init has to run before getTrustManagers, which otherwise throws
            // IllegalStateException.
            factory.init((KeyStore) null);
            // Only the first entry is used, and the cast throws ClassCastException if that entry
            // is not an X509TrustManager.
            return (X509TrustManager) factory.getTrustManagers()[0];
        } catch (GeneralSecurityException e) {
            // Checked algorithm and key-store errors are rethrown unchecked so they can escape the
            // field initialiser.
            throw new IllegalStateException(e);
        }
    }
}
