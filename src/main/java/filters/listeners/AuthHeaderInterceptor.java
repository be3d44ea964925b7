/*
 * Puts client version, device, user-agent and, when a session exists, a session-token header on a
 * request built from the chain's current one, then passes it down the chain.
 * ViewUtils2.prepareRequest runs only after every header is in place, so it sees the full set.
 */
package filters.listeners;

import android.os.Build;

import com.norsatix.ceandroid.CEApplication;

import pe.torvoza.ResidentManager;
import pe.view.ViewUtils2;

/**
 * Adds the client version, device, user agent and session token headers to each request.
 */
public final class AuthHeaderInterceptor implements pe.na.t {
    /**
     * Holds no state, so one shared instance can serve every chain.
     */
    public static final AuthHeaderInterceptor INSTANCE = new AuthHeaderInterceptor();

    @Override
    public final pe.na.d0 a(pe.na.t.a chain) {
        pe.ra.f realChain = (pe.ra.f) chain;
        pe.na.z request = realChain.f;
        pe.na.z.a builder = new pe.na.z.a(request);
        pe.na.r.a versionHeaders = builder.c;
        versionHeaders.d("X-PCC-CLIENT-VERSION", "1.14.0");
        versionHeaders.f("X-PCC-CLIENT-VERSION");
        versionHeaders.a_4.add("X-PCC-CLIENT-VERSION");
        versionHeaders.a_4.add("1.14.0");
        CEApplication application = CEApplication.instance;
        // Joins model and OS release with a semicolon; model M on release 13 gives M;13.
        builder.c("X-PCC-DEVICE", Build.MODEL + ";" + Build.VERSION.RELEASE);
        pe.na.r.a agentHeaders = builder.c;
        agentHeaders.d("User-Agent", "AcmeMobileClient");
        agentHeaders.f("User-Agent");
        agentHeaders.a_4.add("User-Agent");
        agentHeaders.a_4.add("AcmeMobileClient");
        String token = ResidentManager.instance.getSessionToken();
        // With no session token the request goes out without this header, and the value appended
        // is the trimmed token.
        if (token != null) {
            pe.na.r.a tokenHeaders = builder.c;
            tokenHeaders.d("PCC-SESSION-TOKEN", token);
            tokenHeaders.a_4.add("PCC-SESSION-TOKEN");
            tokenHeaders.a_4.add(token.trim());
        }
        // Runs after all headers are set and before the builder is turned into the request that is
        // passed on.
        ViewUtils2.prepareRequest(builder);
        return realChain.b(builder.b(), realChain.b, realChain.c, realChain.d);
    }
}
