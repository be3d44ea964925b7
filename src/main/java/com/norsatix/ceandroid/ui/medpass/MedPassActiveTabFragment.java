/*
 * Active-tab variant of the med pass documentation screen, supplying its own layout, view bindings
 * and responses to the base fragment's hooks. inflateLayout must run before bindViews and
 * resetState, because both read binding2, which it also hands to the base as binding.
 * setupFabButtons subscribes two observers to progressNoteRecords and the base's
 * orderTasksObserver to pendingLiveData. A successful review result either finishes the activity
 * or reloads the current order with the selected task. The last-administered PRN banner is hidden
 * while the post error banner shows and comes back when the warning is hidden.
 */
package com.norsatix.ceandroid.ui.medpass;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.barcodescanner.view.BarcodeDisplayBottomSheetDialog;

import java.util.Collections;

import pe.solrovan.GeneratedIds;
import pe.solrovan.StringIds;
import androidx.databinding.DataBindingUtil;
import filters.medpass.ActiveTabListObserver;
import filters.medpass.MedPassDocumentationBaseBinding;
import filters.medpass.PrnLastAdminObserver;
import filters.medication.Task2;
import filters.medication.MedicationTask;
import pe.view.ViewUtils2;
import pe.garlania.OrderTaskViewModel;

public class MedPassActiveTabFragment extends MedPassAbstractFragment {

    /**
     * Typed binding for this layout; the same object is also stored in the base's binding field.
     */
    public MedPassDocumentationBaseBinding binding2;

    @Override
    public void resetState() {
        // Hides the effective-date header, the meds title and the list together.
        this.binding2.listItemEffectiveDate.getRoot().setVisibility(View.GONE);
        this.binding2.medsTitle.setVisibility(View.GONE);
        this.binding2.recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void inflateLayout(LayoutInflater inflater, ViewGroup container) {
        binding2 = DataBindingUtil.inflate(inflater, R.layout.fragment_med_pass_active_tab, container, false);
        binding = binding2;
        binding2.listItemEffectiveDate.setHost(this);
        // For a deferred current order, an amber banner with the future-shift warning is shown;
        // otherwise the banner keeps its layout visibility.
        if (this.dataViewModel.isDeferredTask(medPassViewModel.currentOrder)) {
            binding2.documentationWarningBanner.setVisibility(View.VISIBLE);
            binding2.documentationWarningBanner.setBannerColor(pe.resources.AppResources.getColor(requireContext(), R.color.amber));
            binding2.documentationWarningBanner.setWarningTitle(getString(R.string.med_pass_future_shift_warning_banner_text));
            binding2.documentationWarningBanner.setWarningIcon(R.drawable.ic_warning);

        }
    }

    @Override
    public void onBarcodeTapped(MedicationTask documentation, String barcode) {
        // The barcode alone is passed, as ARG_BARCODE, and is shown in a bottom sheet under a
        // fixed tag; the documentation argument is not used.
        BarcodeDisplayBottomSheetDialog fragment = new BarcodeDisplayBottomSheetDialog();
        Bundle args = new Bundle();
        args.putString(StringIds.ARG_BARCODE, barcode);
        fragment.setArguments(args);
        ViewUtils2.showDialogFragment(this, fragment, "TAG_BARCODE_DISPLAY_DIALOG");
    }


    /**
     * The lint suppression covers observing with the fragment itself rather than its view
     * lifecycle owner.
     */
    @SuppressLint("FragmentLiveDataObserve")
    @Override
    public void setupFabButtons() {

        // Both observers receive every progressNoteRecords value.
        medPassViewModel.progressNoteRecords.observe(this, new PrnLastAdminObserver(this));

        medPassViewModel.progressNoteRecords.observe(this, new ActiveTabListObserver(this));

        medPassViewModel.pendingLiveData.observe(this, this.orderTasksObserver);

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful review result is handled, and RESULT_OK is returned before choosing
        // between finishing and reloading.
        if (requestCode == GeneratedIds.REQUEST_MED_PASS_REVIEW.intValue() && resultCode == Activity.RESULT_OK) {
            this.returnResult(Activity.RESULT_OK, null);

            // A complete task ends the activity; otherwise loading is shown while the order is
            // reloaded.
            if (this.selectedOrderTask.isComplete()) {
                this.activity.finish();
            } else {
                this.activity.showLoading();
                // reload the current order with the selected task
                OrderTaskViewModel dataViewModel = this.dataViewModel;
                Task2 currentOrder = this.medPassViewModel.currentOrder;
                dataViewModel.selectedTask = this.selectedOrderTask;
                // Resetting the order and clearing the tasks first means loadTaskLists starts from
                // empty lists, with this single order as its input.
                currentOrder.reset();
                dataViewModel.tasks.clear();
                dataViewModel.loadTaskLists(Collections.singletonList((pe.bribeno.Task) currentOrder));
            }
        }


    }

    @Override
    public void bindViews() {

        // Points the base class's view fields at this layout's views; binding2 must already exist.
        this.fabScrollView = this.binding2.fabScrollView;
        this.warningView = this.binding2.errorBanner;
        this.recyclerView = this.binding2.recyclerView;
        this.supplementaryTitle = this.binding2.medsTitle;
        this.headerView = this.binding2.listItemEffectiveDate;


    }


    @Override
    public void hideWarning() {
        super.hideWarning();
        // Only an INVISIBLE banner, as left by showPostErrorBanner, is restored; a GONE banner
        // stays hidden.
        if (this.binding2.lastAdministeredPrnBanner.getVisibility() == View.INVISIBLE) {
            this.binding2.lastAdministeredPrnBanner.setVisibility(View.VISIBLE);
        }

    }


    @Override
    public void showPostErrorBanner(int resourceHeight) {
        super.showPostErrorBanner(resourceHeight);
        // INVISIBLE keeps the banner's space in the layout and marks it for hideWarning to
        // restore.
        if (this.binding2.lastAdministeredPrnBanner.getVisibility() == View.VISIBLE) {
            this.binding2.lastAdministeredPrnBanner.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Marks the owner active right after the base onCreate has run.
        getOwner().setActive(true);
    }
}
