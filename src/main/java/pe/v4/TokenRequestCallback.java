/*
 * Carries the session manager, whether batch SSO applies, and the login view holder, for handling
 * the result of the SSO grants request that RefreshCallback makes.
 */
package pe.v4;

import pe.almetro.LoginViewHolder;
import filters.request.RequestHandler;

public class TokenRequestCallback implements RequestHandler {
    public final AuthSessionManager owner;
    public final boolean refresh;
    public final LoginViewHolder callback;
    
    public TokenRequestCallback(final AuthSessionManager owner, final boolean refresh, final LoginViewHolder callback) {
        this.owner = owner;
        this.refresh = refresh;
        this.callback = callback;
    }
}
