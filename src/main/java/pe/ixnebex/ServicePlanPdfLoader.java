/*
 * Runnable that prepares ResidentServicePlanFragment's WebView to show a service plan. It enables
 * JavaScript, applies the shared WebView settings, loads the bundled viewer page and attaches a
 * PdfWebViewClient given the same WebView and the document string.
 */
package pe.ixnebex;

import android.webkit.WebView;

import com.norsatix.ceandroid.ui.resident.ResidentServicePlanFragment;

import pe.uiutil.ViewUtils;

public final class ServicePlanPdfLoader implements Runnable {
    public final ResidentServicePlanFragment fragment;
    public final String pdfData;

    public ServicePlanPdfLoader(ResidentServicePlanFragment residentServicePlanFragment, String str) {
        this.fragment = residentServicePlanFragment;
        this.pdfData = str;
    }

    @Override
    public final void run() {
        ResidentServicePlanFragment residentServicePlanFragment = this.fragment;
        String str = this.pdfData;
        WebView webView = residentServicePlanFragment.binding.webView;
        // JavaScript is switched on before loadUrl so the viewer page's scripts can run from the
        // start.
        webView.getSettings().setJavaScriptEnabled(true);
        ViewUtils.configureWebView(webView);
        // The bundled viewer page renders the document once it has loaded
        webView.loadUrl("file:///android_asset/pdfviewer/index.html");
        webView.setWebViewClient(new PdfWebViewClient(residentServicePlanFragment, webView, str));
    }
}
