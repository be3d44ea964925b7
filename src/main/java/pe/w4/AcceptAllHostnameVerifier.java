package pe.w4;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

/**
 * A verifier that accepts all hostnames, used when HTTPS/SSL is disabled.
 */
public final class AcceptAllHostnameVerifier implements HostnameVerifier {

    public static final AcceptAllHostnameVerifier INSTANCE = new AcceptAllHostnameVerifier();

    @Override
    public final boolean verify(String s, SSLSession sslSession) {
        return true;
    }
}
