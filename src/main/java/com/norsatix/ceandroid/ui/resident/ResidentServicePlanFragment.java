/*
 * Shows a resident's service plan or assessment report as a PDF inside a WebView. The report
 * responses arrive on a background thread (ThreadMode.ASYNC), so all view changes are posted to
 * the UI thread through runnables. handleReportResult accepts only a PDF body. It stores that body
 * Base64-encoded in the ResidentEntry view model shared with the parent fragment, then
 * loadPdfPreview hands it to ServicePlanPdfLoader. Every failure path ends in showLoadError.
 */
package com.norsatix.ceandroid.ui.resident;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.CEBaseFragment;

import java.io.IOException;

import org.greenrobot.eventbus.ThreadMode;

import androidx.lifecycle.ViewModelProvider;
import pe.alvanex.AppLog;
import okhttp3.ResponseBody;
import pe.network.BaseResponse;
import pe.dalrara.ReportApi;
import pe.ixnebex.ServicePlanPdfLoader;
import pe.ixnebex.ServicePlanPrnRefreshRunnable;
import pe.ixnebex.ServicePlanReloadRunnable;
import pe.ixnebex.ServicePlanSyncRunnable;
import app.databinding.WebViewBinding;
import pe.torvoza.ResidentManager;
import pe.calsatia.ResidentEntry;
import pe.view.ViewUtils2;
import org.greenrobot.eventbus.Subscribe;
import androidx.databinding.DataBindingUtil;

public class ResidentServicePlanFragment extends CEBaseFragment {

    public WebViewBinding binding;
    public ResidentEntry viewModel;

    /**
     * This runs on the EventBus background thread, which is why UI work is posted instead of done
     * directly.
     */
    public final void handleReportResult(BaseResponse event) {
        if (event.isSuccess()) {
            ResponseBody body = (ResponseBody) event.body;
            String fileName = body.contentType() != null ? body.contentType().type() : null;

            // Only a subtype of "pdf", in any case, is accepted. For example, application/pdf
            // passes and text/html does not. A body with no content type takes the unsupported
            // branch.
            if (body.contentType() != null && "pdf".equalsIgnoreCase(body.contentType().subtype())) {
                // Handle PDF file
                byte[] reportBytes;
                try {
                    // bytes() reads the whole body into memory. A read failure is logged and shown
                    // as a load error.
                    reportBytes = body.bytes();
                } catch (IOException e) {
                    AppLog.warn(null, getString(R.string.file_error_converting), e);
                    getString(R.string.file_error_converting);
                    showLoadError();
                    return;
                }

                // The encoded PDF is kept in the view model scoped to the parent fragment, so it
                // outlives this fragment's view.
                viewModel.encodedPdf = Base64.encodeToString(reportBytes, Base64.DEFAULT);
                loadPdfPreview();
            } else {
                // Unknown file type
                getString(R.string.file_type_unsupported);
                showLoadError();
            }
        } else {
            activity.showError(event);
            showLoadError();
        }
    }

    public final void loadPdfPreview() {
        String encodedContent = viewModel.encodedPdf;
        // A null or empty encoded string counts as a failed download.
        if (TextUtils.isEmpty(encodedContent)) {
            // Something went wrong in receiving the file
            getString(R.string.file_error_loading);
            showLoadError();
        } else {
            ViewUtils2.runOnUiThread(new ServicePlanPdfLoader(this, encodedContent));
        }
    }

    @Override
    public String getScreenName() {
        return "Resident Info Service Plan";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getOwner().setActive(true);
        // The view model is scoped to the parent fragment, so this fragment must be hosted inside
        // another fragment.
        viewModel = new ViewModelProvider(getParentFragment()).get(ResidentEntry.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (WebViewBinding) DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_resident_service_plan,
                container,
                false);

        binding.setResidentName(ResidentManager.INSTANCE.getPlanLabel());

        // Configure WebView
        WebSettings webSettings = binding.webView.getSettings();
        // Zoom
        webSettings.setBuiltInZoomControls(true);
        // Pinch zoom stays enabled while the on-screen zoom buttons are hidden.
        webSettings.setDisplayZoomControls(false);
        // An initial scale of 1 together with overview mode and a wide viewport starts the page
        // fully zoomed out to fit its width.
        binding.webView.setInitialScale(1);
        // Viewport
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);

        // The empty screen shows until a report is loaded.
        setEmptyScreenVisible(true);
        return binding.getRoot();
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventGetAssessmentReport(ReportApi.AssessmentReportRequest.AssessmentReportResponse event) {
        if (!event.isFor(getOwner().activeId)) {
            return;
        }

        // This is queued on the UI thread before the response is processed here on the background
        // thread.
        ViewUtils2.runOnUiThread(new ServicePlanReloadRunnable(this));
        handleReportResult(event);
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventGetServicePlanReport(ReportApi.ServicePlanReportRequest.ServicePlanReportResponse event) {
        if (!event.isFor(getOwner().activeId)) {
            return;
        }

        ViewUtils2.runOnUiThread(new ServicePlanSyncRunnable(this));
        handleReportResult(event);
    }

    public final void showLoadError() {
        ViewUtils2.runOnUiThread(new ServicePlanPrnRefreshRunnable(this));
    }

    public final void setEmptyScreenVisible(boolean emptyScreenVisible) {
        // Exactly one of the empty screen and the WebView is visible at any time.
        binding.emptyScreen.content.setVisibility(emptyScreenVisible ? View.VISIBLE : View.GONE);
        binding.webView.setVisibility(emptyScreenVisible ? View.GONE : View.VISIBLE);
    }
}
