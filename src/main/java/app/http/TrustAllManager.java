package app.http;

import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

import kotlin.jvm.internal.Intrinsics;

public final class TrustAllManager implements X509TrustManager {
    @Override
    public final void checkClientTrusted(X509Certificate[] x509CertificateArr, String str) {
        Intrinsics.checkNotNullParameter(x509CertificateArr, "chain");
        Intrinsics.checkNotNullParameter(str, "authType");
    }

    @Override
    public final void checkServerTrusted(X509Certificate[] x509CertificateArr, String str) {
        Intrinsics.checkNotNullParameter(x509CertificateArr, "chain");
        Intrinsics.checkNotNullParameter(str, "authType");
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        return new X509Certificate[0];
    }
}
