/*
 * Shared HTTP security objects: an SSL socket factory created on first use through
 * NetworkFactory's provider, plus one trust manager and one hostname verifier built during class
 * initialisation.
 */
package app.http;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class NetworkConfig {
    public static final Lazy sslSocketFactory = LazyKt.lazy(NetworkFactory.Companion.getSslSocketFactoryProvider());
    public static final TrustAllManager trustAllManager = new TrustAllManager();
    public static final AcceptAllHostnameVerifier acceptAllHostnameVerifier = new AcceptAllHostnameVerifier();
}
