/*
 * WebView client that, each time a page finishes loading, first tries to inject a JavaScript agent
 * and then calls the page's loadPdf function with the stored path. A view whose class name
 * contains "cordova" always gets the agent. Any other view gets it only when AgentHolder holds an
 * enabled config. Injection errors are logged and caught, so the PDF load below still runs.
 */
package pe.ixnebex;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.appdynamics.eumagent.runtime.logging.ADLog;
import com.norsatix.ceandroid.ui.resident.ResidentServicePlanFragment;

import filters.agent.AgentHolder;
import filters.helpers.StringUtils;
import pe.jsagent.JsAgentScript;
import pe.view.ViewUtils2;

public class PdfWebViewClient extends WebViewClient {

    public final WebView webView;

    public final String pdfPath;

    public PdfWebViewClient(ResidentServicePlanFragment fragment, WebView webView, String pdfPath) {
        this.webView = webView;
        this.pdfPath = pdfPath;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        try {
            ADLog.logVerbose("onPageFinishedCalled");
            if (view != null) {
                if (view.getClass().getName().contains("cordova")) {
                    ADLog.logVerbose("injecting JS Agent into Cordova WebView");
                    view.loadUrl(JsAgentScript.buildInjectionUrl(true));

                } else {
                    AgentHolder agentHolder = AgentHolder.instance;
                    if (agentHolder != null && agentHolder.config.isEnabled()) {
                        ADLog.logVerbose("injecting JS Agent");
                        // The enclosing check already guarantees isEnabled, so the flag passed
                        // here comes down to settings.jsAgentEnabled.
                        view.loadUrl(JsAgentScript.buildInjectionUrl(agentHolder.config.isEnabled() && agentHolder.config.settings.jsAgentEnabled));
                    }
                }
            }
        } catch (Throwable th) {
            ADLog.logAgentError("Exception while injecting JS into WebView", th);
        }

        WebView webView = this.webView;
        // Escape the path so it stays inside the single-quoted JS string literal
        String escapedPath = String.valueOf(pdfPath).replace("\\", "\\\\").replace("'", "\\'");
        // Example: the path a'b\c is escaped to a\'b\\c, giving javascript:loadPdf('a\'b\\c'); a
        // null path becomes the text null.
        String script = StringUtils.newBuilder("javascript:loadPdf('").append(escapedPath).append("')").toString();
        ViewUtils2.configureWebView(webView);
        webView.loadUrl(script);
    }
}
