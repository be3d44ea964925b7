/*
 * Runs an OAuth authorization request inside an embedded WebView and reports the outcome as
 * AppAuth exception or response intents. The first onResume builds the authorization URL from the
 * restored AuthorizationRequest and loads it. When the page navigates to the request's redirect
 * URI, AuthWebViewClient relaunches this activity onto itself, so onNewIntent stores the redirect
 * and the next onResume parses it. That pass checks for an error parameter and a state match,
 * sends the completion or cancel PendingIntent or falls back to setResult, and finishes. Leaving
 * before then sends a cancellation from onStop.
 */
package com.norsatix.android.auth.ui;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationRequest;
import net.openid.appauth.AuthorizationResponse;
import net.openid.appauth.Preconditions;
import net.openid.appauth.internal.Logger;
import net.openid.appauth.internal.UriUtil;

import pe.view.ViewUtils2;
import pe.v4.IdResources;
import filters.v4.LayoutResources;
import filters.auth2.WebViewHideTask;

public class WebViewAuthenticationActivity extends AppCompatActivity {

    public WebView webView;
    public ProgressBar progressBar;
    /**
     * Selects between loading the request and handling its response in onResume; it is saved so
     * that recreation does not reload the page.
     */
    public boolean authStarted = false;
    /**
     * True once onResume has reported a response or a cancel.
     */
    public boolean authCompleted = false;
    /**
     * Copied into every result as persist_auth_state; defaults to true when the saved state or
     * extras lack the key.
     */
    public boolean persistAuthState = true;

    public AuthorizationRequest authRequest;
    public PendingIntent completeIntent;
    public PendingIntent cancelIntent;

    public static final int DEFAULT_VALUE;
    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutResources.webview_authentication_activity);
        progressBar = (ProgressBar)findViewById(IdResources.progress);

        // init webview
        webView = (WebView) findViewById(IdResources.web_view);
        webView.setWebViewClient(new AuthWebViewClient());
        webView.setWebChromeClient(new ProgressChromeClient());

        WebSettings webSettings = webView.getSettings();
        // JavaScript stays on for the sign-in page, while file, content and geolocation access and
        // script-opened windows are turned off.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowContentAccess(false);
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setGeolocationEnabled(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
        // Clearing cookies before each flow keeps an earlier web session from carrying into this
        // one; the null callback skips completion notice.
        CookieManager.getInstance().removeAllCookies(null);

        int sdkVersion = Build.VERSION.SDK_INT;
        // The Safe Browsing setting exists only from API level 26.
        if (sdkVersion >= 26) {
            webSettings.setSafeBrowsingEnabled(true);
        }

        // Saved state is preferred over launch extras because it carries authStarted from a
        // previous pass.
        restoreState(savedInstanceState == null
                ? getIntent().getExtras()
                : savedInstanceState);
    }

    public void onResume() {
        super.onResume();

        if (!authStarted) {
            WebView webView = this.webView;
            AuthorizationRequest request = authRequest;

            // Optional parameters are appended only when not null, and the code_challenge pair
            // only when a code verifier is set. Additional parameters are appended last, so a key that
            // is already present appears twice in the URL.
            Uri.Builder requestUriBuilder = request.configuration.authorizationEndpoint.buildUpon()
                    .appendQueryParameter("redirect_uri", request.redirectUri.toString())
                    .appendQueryParameter("client_id", request.clientId)
                    .appendQueryParameter("response_type", request.responseType);
            UriUtil.appendQueryParameterIfNotNull(requestUriBuilder,
                    "display", request.display);
            UriUtil.appendQueryParameterIfNotNull(requestUriBuilder,
                    "login_hint", request.loginHint);
            UriUtil.appendQueryParameterIfNotNull(requestUriBuilder,
                    "prompt", request.prompt);
            UriUtil.appendQueryParameterIfNotNull(requestUriBuilder,
                    "state", request.state);
            UriUtil.appendQueryParameterIfNotNull(requestUriBuilder,
                    "scope", request.scope);
            UriUtil.appendQueryParameterIfNotNull(requestUriBuilder,
                    "response_mode", request.responseMode);
            // The PKCE challenge and its method are sent only when a verifier is set; the verifier
            // itself is not put in the URL.
            if (request.codeVerifier != null) {
                requestUriBuilder
                        .appendQueryParameter("code_challenge", request.codeVerifierChallenge)
                        .appendQueryParameter(
                                "code_challenge_method",
                                request.codeVerifierChallengeMethod)
                ;
            }
            for (Map.Entry<String, String> entry :
                    request.additionalParameters.entrySet()) {
                requestUriBuilder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
            String requestUrl = requestUriBuilder
                    .build()
                    .toString();
            ViewUtils2.prepareWebView(webView);         webView.loadUrl(requestUrl);
            // Marked after loading so that the next resume, which follows the redirect, takes the
            // response branch.
            authStarted = true;
        } else {
            // Data arrives through onNewIntent after shouldOverrideUrlLoading relaunches this
            // activity. A resume without data means the user came back without a redirect, and the
            // flow is canceled.
            if (getIntent().getData() != null) {
                final Uri responseUri = getIntent().getData();

                Intent completion = null;
                // Any error query parameter, whatever its value, turns the redirect into an
                // AuthorizationException built from the URI.
                if (responseUri == null || responseUri.getQueryParameterNames().contains("error")) {
                    final AuthorizationException ex;
                    if (responseUri == null) {
                        ex = AuthorizationException.GeneralErrors.PROGRAM_CANCELED_AUTH_FLOW;
                    } else {
                        ex = AuthorizationException.fromOAuthRedirect(responseUri);
                    }

                    completion = ex.toIntent();
                } else {
                    final AuthorizationResponse.Builder responseBuilder =
                            new AuthorizationResponse.Builder(authRequest);
                    responseBuilder.fromUri(responseUri);
                    final AuthorizationResponse response = responseBuilder.build();
                    final String requestState = authRequest.state;
                    // State must match exactly, null included. Request state xyz with response
                    // state null is a mismatch, and both null is accepted.
                    if ((requestState == null && response.state != null)
                            || (requestState != null && !requestState.equals(response.state))) {
                        Logger.warn("State returned in authorization response (%s) does not " +
                                "match state from request (%s) - discarding response",
                                response.state,
                                authRequest.state );
                        completion = AuthorizationException.AuthorizationRequestErrors.STATE_MISMATCH.toIntent();
                    } else {
                        // Success carries the parsed response as a JSON string under the
                        // AuthorizationResponse key, not as a Parcelable.
                        completion = new Intent();
                        completion.putExtra(
                                "net.openid.appauth.AuthorizationResponse",
                                response.jsonSerialize().toString());
                    }
                }

                // The raw redirect URI is attached on every outcome, errors included.
                completion.setData(responseUri);

                completion.putExtra(
                        "persist_auth_state",
                        persistAuthState);
                if (completeIntent != null) {
                    Logger.debug("Authentication complete - invoking completion intent");
                    try {
                        // DEFAULT_VALUE, 0, is the code passed with the PendingIntent send.
                        completeIntent.send(this, DEFAULT_VALUE, completion);
                    } catch (PendingIntent.CanceledException ex) {
                        Logger.error("Failed to send completion intent", ex);
                    }
                } else {
                    // Without a completion PendingIntent, the result goes to the activity that
                    // started this one for a result.
                    setResult(RESULT_OK, completion);
                }
            } else {
                cancelAuthentication();
            }

            // The flag is set before finish so the stop that follows does not report a second
            // result as a cancel.
            authCompleted = true;
            finish();
        }
    }

    public final void restoreState(@Nullable Bundle state) {
        // Both sources can be null. Finishing during onCreate skips onResume, which would
        // otherwise read a null request.
        if (state == null) {
            Logger.warn("No stored state - unable to handle response");
            finish();
            return;
        }

        String authRequestJson = "";
        try {
            // The request travels as the JSON string that onSaveInstanceState writes. JSON parse
            // errors are caught and logged, and the remaining fields are still restored.
            authRequestJson = state.getString("authRequest", "");
            Preconditions.checkNotNull(authRequestJson, "json string cannot be null");
            authRequest = AuthorizationRequest.jsonDeserialize(new JSONObject(authRequestJson));
        } catch (JSONException ex) {
            Logger.error("Failed to deserialize auth request object");
        }
        authStarted = state.getBoolean("authStarted", false);
        completeIntent = state.getParcelable("completeIntent");
        cancelIntent = state.getParcelable("cancelIntent");
        persistAuthState = state.getBoolean("persist_auth_state", true);
    }

    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the intent lets onResume read the redirect URI from getIntent rather than from
        // the launch intent.
        setIntent(intent);
    }

    public void onSaveInstanceState(Bundle state) {
        super.onSaveInstanceState(state);
        state.putBoolean("authStarted", authStarted);
        // Stored as the string that restoreState parses back with AuthorizationRequest.jsonDeserialize.
        state.putString("authRequest", authRequest.jsonSerializeString());
        state.putParcelable("completeIntent", completeIntent);
        state.putParcelable("cancelIntent", cancelIntent);
        state.putBoolean("persist_auth_state", persistAuthState);
    }

    public void onStop () {
        super.onStop();

        // leaving before the flow completed counts as a cancellation
        if (!authCompleted) {
            cancelAuthentication();
        }
    }

    /**
     * Builds a USER_CANCELED_AUTH_FLOW error carrying persist_auth_state and delivers it like a
     * completion: to cancelIntent when present, otherwise through setResult with RESULT_CANCELED.
     * It is called from onResume when no redirect arrived and from onStop before any result.
     */
    public final void cancelAuthentication() {
        Logger.debug("Authentication flow canceled by user");
        Intent cancelIntentContents = AuthorizationException
                .fromTemplate(AuthorizationException.GeneralErrors.USER_CANCELED_AUTH_FLOW,
                        null)
                .toIntent();
        cancelIntentContents.putExtra(
                "persist_auth_state",
                persistAuthState);
        if (cancelIntent != null) {
            try {
                cancelIntent.send(this, DEFAULT_VALUE, cancelIntentContents);
            } catch (PendingIntent.CanceledException ex) {
                Logger.error("Failed to send cancel intent", ex);
            }
        } else {
            setResult(RESULT_CANCELED, cancelIntentContents);
            Logger.debug("No cancel intent set - will return to previous activity");
        }
    }

    public class AuthWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Shows the bar on each page start unless it is GONE, so a bar set to GONE stays
            // hidden for all later pages.
            if (progressBar.getVisibility() != View.GONE) {
                progressBar.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            Context context = WebViewAuthenticationActivity.this;
            if ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                // debuggable builds proceed despite SSL errors
                handler.proceed();
            } else {
                super.onReceivedSslError(view, handler, error);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // redirects to the request's redirect URI are handed back to this activity
            if (url != null && url.startsWith(authRequest.redirectUri.toString())) {
                Activity activity = WebViewAuthenticationActivity.this;
                    // Prefix match, so a redirect made of the redirect URI followed by
                    // ?code=a&state=b is caught with its query intact.
                    final Uri redirectUri = Uri.parse(url);
                    // Targeting this activity with SINGLE_TOP and CLEAR_TOP delivers the redirect
                    // to the running instance through onNewIntent instead of stacking a new one.
                    Intent intent = new Intent(activity, WebViewAuthenticationActivity.class);
                    intent.setData(redirectUri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                            | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(intent);

                // Returning true stops the WebView from loading the redirect URI itself.
                return true;
            }

            // Every other URL loads normally in the WebView.
            return false;
        }
    }

    public class ProgressChromeClient extends WebChromeClient {
        public final WebViewAuthenticationActivity activity = WebViewAuthenticationActivity.this;

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // do not update the progress bar if it has been 'GONE'ed
            if (progressBar.getVisibility() != View.GONE) {
                // Progress runs from 0 to 100. At 100, a WebViewHideTask built with this client is
                // posted to run 200 ms later.
                progressBar.setProgress(newProgress);

                if (newProgress == 100) {
                    progressBar.postDelayed(new WebViewHideTask(this), 200L);
                }
            }
        }
    }


}
