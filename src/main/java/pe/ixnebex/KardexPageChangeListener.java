/*
 * Reacts to page changes in the kardex and care plan pager. Page 1 shows the service plan report,
 * and all other pages show the search menu.
 */
package pe.ixnebex;

import android.text.TextUtils;

import androidx.viewpager.widget.ViewPager;

import com.norsatix.ceandroid.ui.resident.ResidentKardexCarePlanFragment;
import com.norsatix.ceandroid.ui.resident.ResidentServicePlanFragment;

import pe.dalrara.ReportApi;
import pe.torvoza.ResidentManager;
import pe.dorberel.DocumentationCategory;

public class KardexPageChangeListener implements ViewPager.OnPageChangeListener {
    public final ResidentKardexCarePlanFragment fragment;

    public KardexPageChangeListener(ResidentKardexCarePlanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int i) {
        // Only page 1 hides and disables search; any other index enables and shows it again.
        if (i == 1) {
            fragment.searchMenuItem.setEnabled(false);
            fragment.searchMenuItem.setVisible(false);
            // The fragment is looked up by the same index in the pager adapter's list, so page 1
            // must hold a ResidentServicePlanFragment.
            ResidentServicePlanFragment fragment1 = (ResidentServicePlanFragment) fragment.pagerAdapter5.fragments.get(i);
            // The report view replaces the empty screen while the report loads.
            fragment1.setEmptyScreenVisible(false);
            // The report is requested only while no PDF is held; after that the held report is
            // shown.
            if (TextUtils.isEmpty(fragment1.viewModel.encodedPdf)) {
                // The request type follows the visit's care plan: a CARE_PLAN type requests the
                // service plan report by patient id, and any other type requests the assessment
                // report with the care plan id added. It runs under the owner's activeId.
                fragment1.activity.showProgress();
                (ResidentManager.INSTANCE.filterState.visit.getCarePlan().getPatientCarePlan().getType()
                        == DocumentationCategory.CategoryKind.CARE_PLAN
                        ? new ReportApi.ServicePlanReportRequest(fragment1.viewModel.patientId)
                        : new ReportApi.AssessmentReportRequest(fragment1.viewModel.patientId,
                        ResidentManager.INSTANCE.filterState.visit.getCarePlan().getPatientCarePlan().getId()))
                        .withContext(fragment1.getOwner().activeId).execute();
            } else {
                fragment1.loadPdfPreview();
            }
        } else {
            fragment.searchMenuItem.setEnabled(true);
            fragment.searchMenuItem.setVisible(true);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }
}
