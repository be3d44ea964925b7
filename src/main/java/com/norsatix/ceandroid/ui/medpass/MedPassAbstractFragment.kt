/*
 * Runs a medication pass screen: task cards are shown through MedPassAdapter, extra observation
 * and prompt questions through FilterableDocumentationAdapter, and the pass is saved in two
 * batched phases. saveObservations posts the selected vital observations, and its event-bus
 * response leads on to saveOrderAdministrations, which posts every pending administration. Partial
 * failures go through postAdministrations, which shows a dialog, a banner and a fab that steps
 * through the failed items; hideWarning undoes that mode before the next save. Both phases share
 * selectedIds and the activity-scoped MedPassViewModel caches (pendingByKey, cachedLinks,
 * cachedAdministrations, headerCache). Bundle responses are handled only when they match
 * getOwner().activeId.
 */
package com.norsatix.ceandroid.ui.medpass

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.annimon.stream.Collectors
import com.annimon.stream.Stream
import com.google.gson.Gson
import com.norsatix.ceandroid.R
import com.norsatix.ceandroid.ui.CEBaseActivity
import com.norsatix.ceandroid.ui.CEBaseFragment
import com.norsatix.ceandroid.ui.uicomponent.MedPassCardView
import com.norsatix.ceandroid.ui.uicomponent.WarningItemView
import com.norsatix.ceandroid.ui.uicomponent.fab.FabNestedScrollView

import java.util.Locale
import java.util.concurrent.CopyOnWriteArraySet

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

import pe.torvoza.ResidentManager
import pe.meldeto.FilterableDocumentationAdapter
import pe.meldeto.MedPassAdapter
import pe.w5.AnalyticsEvent
import pe.w5.AppDynamicsTracker
import pe.w5.PageType
import pe.prirevex.OrderQueries.AdministrationHistoriesRequest
import pe.prirevex.OrderQueries.OrderQueryBuilder
import filters.batch.BatchRequest
import filters.batch.BatchSubRequest
import filters.batch.BatchSubResponse
import pe.meltelin.BundleRequests
import pe.solrovan.StringIds
import pe.ralvolor.ControlType
import app.databinding.DocumentationCardBinding2
import pe.valbefen.DocumentationView
import pe.taltevo.DocumentationItem
import pe.taltevo.PainLevelViewModel
import filters.fab.ErrorNavigationObserver
import pe.garlavio.FragmentArgs
import filters.medpass.HandleAdministrationClickListener
import filters.medpass.ListFilterPredicate
import filters.medpass.MapKeyFilter
import filters.medpass.MedPassAbstractFragmentObserver
import filters.medpass.MedPassAddClickListener
import filters.medpass.MedPassCleanupRunnable
import filters.medpass.MedPassDelayedRefreshTask
import filters.medpass.MedPassDialogClickListener
import filters.medpass.MedPassDrugOverdosePredicate
import filters.medpass.MedPassListObserver
import filters.medpass.MedPassLoadRunnable
import filters.medpass.MedPassMapConsumer
import filters.medpass.MedPassNonBlankFilter
import filters.medpass.StatusCode400Predicate
import filters.medpass.UnselectedFilter
import filters.medpass.MedPassNotInSetPredicate
import filters.medpass.MedPassStateObserver
import filters.medication.MedicationTask
import filters.medication.MedicationTask.PromptAnswer
import filters.medication.MedicationTask as OrderTask
import filters.medication.ReportSettings
import filters.adapters.DocumentationFilterHost
import app.documentation.QuestionResponse
import filters.listeners.DateTimeDialogHelper
import filters.prefs.AppPreferences
import pe.synevia.QuestionTemplate
import pe.synevia.TaskSchedule
import pe.calnovan.DateTimes
import pe.time.DateTime
import pe.lifecycle.LiveData2
import pe.view.ViewUtils2
import pe.garlania.AllowedStatusPredicate
import pe.garlania.LoadException
import pe.garlania.MedPassDetailViewModel
import pe.garlania.MedPassViewModel
import pe.garlania.OrderTaskViewModel
import pe.garlania.VitalSignType
import pe.pelronix.Vitals

/**
 * Subclasses supply the layout and views: inflateLayout must assign binding and bindViews must
 * assign every lateinit view, because onCreateView runs setupViews and setupFabButtons straight
 * after them.
 */
abstract class MedPassAbstractFragment : CEBaseFragment(),
        DocumentationView,
        DateTimeDialogHelper.DateTimeSelectedListener,
        MedPassAdapter.TaskClickListener,
        MedPassCardView.OnButtonClickedListener,
        MedPassCardView.OnBarcodeTappedListener {

    /**
     * Null until inflateLayout runs; onCreateView builds the views only while it is null and
     * dereferences it with !! afterwards.
     */
    @JvmField
    var binding: ViewDataBinding? = null
    @JvmField
    var isEditing: Boolean = false
    /**
     * Created once in setupViews; removeUnselectedTasks, updateOrderTasks and the bundle handlers
     * dereference it with !!, so setupViews must have run first.
     */
    @JvmField
    var taskAdapter: MedPassAdapter? = null
    /**
     * Created in setupViews before taskAdapter, because the task adapter is built on its
     * documentCacheLiveData.
     */
    @JvmField
    var supplementaryAdapter: FilterableDocumentationAdapter? = null
    /**
     * These lateinit views must be set by bindViews; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fabScrollView: FabNestedScrollView
    lateinit var recyclerView: RecyclerView
    lateinit var warningView: WarningItemView

    /**
     * Set only when a REVIEW answer starts a history request, and read straight after for the
     * order id.
     */
    @JvmField
    var selectedOrderTask: MedicationTask? = null
    /**
     * This and the three view models below come from the activity's ViewModelProvider in onCreate,
     * so they are shared with other fragments of the same activity.
     */
    lateinit var medPassViewModel: MedPassViewModel
    lateinit var dataViewModel: OrderTaskViewModel
    lateinit var supplementaryTitle: TextView
    lateinit var headerView: DocumentationCardBinding2
    lateinit var secondaryViewModel: PainLevelViewModel
    lateinit var backHandler: MedPassDetailViewModel
    /**
     * Keys of the items that go into the next post; a set keeps each key once. Copy-on-write
     * iteration does not throw when the set changes while a loop reads it. After a bundle
     * response, any response id missing from this set is counted as a failure.
     */
    @JvmField
    var selectedIds: MutableSet<String> = CopyOnWriteArraySet()

    /**
     * Registered on supplementaryAdapter.documentCacheLiveData in setupViews, for the fragment's
     * lifetime.
     */
    @JvmField
    val observationsObserver: Observer<Map<String, QuestionResponse>> = MedPassMapConsumer(this) as Observer<Map<String, QuestionResponse>>

    /**
     * Reports a partly failed bundle. failures is the count of response ids missing from
     * selectedIds, errorHost is the adapter whose items are marked, and postCallback is the save
     * phase that the dialog retries.
     */
    open fun postAdministrations(
        failures: Int,
        responses: List<BatchSubResponse>,
        postCallback: Runnable,
        errorHost: DocumentationFilterHost
    ) {
        // Ids are collected into a set, so a repeated id counts once: responses a, a, b, c give
        // total 3.
        val total = Stream.of(responses)
            .map(BatchSubResponse::getId)
            .collect(Collectors.toSet())!!
            .size
        // True when at least one sub-response has HTTP status 400; an empty list gives false.
        val shouldReport = Stream.of(responses)
            .anyMatch { response -> response.getStatus().toInt() == 400 }

        // With total 3 and failures 1, remaining is 2; the dialog gets 1 and 2.
        val remaining = total - failures
        medPassViewModel.showPostErrorDialog(context, failures, remaining, shouldReport, postCallback)

        if (shouldReport) {
            showPostErrorBanner(remaining)
            // Only the responses passing StatusCode400Predicate become the host's filters, and
            // their count is shown on the fab.
            val failedResponses = Stream.of(responses)
                .filter(StatusCode400Predicate(medPassViewModel))
                .toList()
            errorHost.setFilters(failedResponses)

            // Switch the fab into "next error" mode until the errors are cleared
            val scrollView = fabScrollView
            val activity = activity
            val failedCount = failedResponses.size
            // These fields let hideWarning tell that error mode is on and remove the observers
            // added below; they must be set before the observers are attached.
            scrollView.showingErrors = true
            scrollView.errorOwner = activity
            scrollView.errorNavigation = errorHost.filterCount
            scrollView.fabButton.setText(
                scrollView.context.getString(R.string.fab_text_next_error, failedCount)
            )
            // This observer is tied to the activity's lifecycle, so it can outlive the fragment's
            // views until hideWarning removes it.
            scrollView.errorNavigation.observe(activity, ErrorNavigationObserver(scrollView))
            scrollView.fabButton.setIconResource(R.drawable.ic_next_error)
            ViewUtils2.applyErrorStyle(scrollView.fabButton, errorHost.clickListener)
            scrollView.setFabShown(true)
            errorHost.filterCount.observe(this, MedPassAbstractFragmentObserver(this))
        }
    }

    /**
     * Resets the fab, then shows the warning banner with the plural form chosen by the count;
     * postAdministrations passes its remaining count here.
     */
    open fun showPostErrorBanner(failures: Int) {
        fabScrollView.resetFab()
        warningView.visibility = View.VISIBLE
        warningView.setWarningTitle(
            resources.getQuantityString(
                R.plurals.med_pass_post_error_banner_text,
                failures
            )
        )
    }

    /**
     * True when any pending task's id passes UnselectedFilter; with no pending tasks it returns
     * false.
     */
    open fun anyTaskMatches(): Boolean {
        return Stream.of(medPassViewModel.pendingByKey.values)
            .map(OrderTask::getId)
            .anyMatch(UnselectedFilter(this))
    }

    /**
     * Called after a partly failed observation post with the failed ids. Task cards are narrowed
     * by MapKeyFilter over the pending map, and supplementary items are kept only if
     * ListFilterPredicate, built from the blacklist and those tasks, lets them through. The
     * supplementary list is updated before the task list.
     */
    open fun updateOrderTasks(blacklist: List<String>) {
        val pendingOrderTasks = medPassViewModel.pendingByKey
        val currentDocumentation = taskAdapter!!.sortedTasks
        val observationsToPost = Stream.of(currentDocumentation)
            .filter(MapKeyFilter(pendingOrderTasks))
            .toList()
        val locallyRemainingTasks = Stream.of(supplementaryAdapter!!.items)
            .filter(
                ListFilterPredicate(
                    blacklist,
                    observationsToPost
                )
            )
            .toList()

        supplementaryAdapter!!.updateItems(locallyRemainingTasks)
        taskAdapter!!.setOrderTasks(observationsToPost)
    }

    /**
     * resetState runs first, then every task whose key is not in selectedIds is dropped from the
     * card list and from pendingByKey. Example: cards a, b, c with only b selected leave pending
     * with b alone and one card.
     */
    open fun removeUnselectedTasks() {
        resetState()
        val pendingOrderTasks = medPassViewModel.pendingByKey
        // A copy is edited, not the adapter's own list, and removal goes through the iterator so
        // the loop does not throw ConcurrentModificationException.
        val observationsToPost = ArrayList(taskAdapter!!.sortedTasks)
        val taskIterator = observationsToPost.iterator()
        while (taskIterator.hasNext()) {
            val next: OrderTask = taskIterator.next()
            if (!selectedIds.contains(next.getKey())) {
                pendingOrderTasks.remove(next.getKey())
                taskIterator.remove()
            }
        }

        val adapter = taskAdapter!!
        // This fragment's observers are taken off the old tasksLiveData before it is replaced, so
        // the discarded instance no longer calls back into this fragment; initialLoad is set
        // before the new tasks go in.
        adapter.initialLoad = true
        adapter.tasksLiveData.removeObservers(this)
        adapter.tasksLiveData = LiveData2()
        taskAdapter!!.setOrderTasks(observationsToPost)
    }

    /**
     * First save phase. With no cached links it goes straight to saveOrderAdministrations.
     * Otherwise each selected non-null entry becomes a Vitals record that is stored through
     * putVital. Only records that are not skipped, not previous and of a known vital type are
     * posted.
     */
    open fun saveObservations() {
        hideWarning()
        activity.showLoading()
        val postVitals = medPassViewModel.cachedLinks
        if (postVitals != null && !postVitals.isEmpty()) {
            val bundle = BatchRequest.createBatch()
            val requests: MutableList<BatchSubRequest> = ArrayList()
            val gson = Gson()

            for (obs in postVitals.entries) {
                if (obs.value != null && selectedIds.contains(obs.key)) {
                    val value = obs.value
                    val postVital = Vitals()

                    // A previous answer reuses the last known administration record when one
                    // exists, and is built fresh from the patient id when none exists.
                    if (value.isPrevious()) {
                        // The lookup key is the vital type's key, or the question text when the
                        // type is UNKNOWN. Lowercasing with Locale.ENGLISH keeps keys the same on
                        // any device locale: a question text "Pain" is looked up as "pain".
                        val key: String =
                            if (VitalSignType.of(value.getControlType()) != VitalSignType.UNKNOWN) {
                                VitalSignType.of(value.getControlType()).key
                            } else {
                                value.getQuestionText()
                            }
                        val lastRecord =
                            medPassViewModel.cachedAdministrations[key.lowercase(Locale.ENGLISH)]
                        if (lastRecord != null) {
                            postVital.setValue(lastRecord.getValue())
                            postVital.setType(lastRecord.getType())
                        } else {
                            postVital.populate(medPassViewModel.createWorkflowRecord().patientId, value)
                        }
                    } else {
                        postVital.populate(medPassViewModel.createWorkflowRecord().patientId, value)
                    }
                    medPassViewModel.putVital(postVital)
                    if (!obs.value.isSkipped() && !obs.value.isPrevious()
                        && VitalSignType.of(value.getControlType()) != VitalSignType.UNKNOWN
                    ) {
                        val request = BatchSubRequest()
                        request.setBundleRequestId(obs.key)
                        request.setBody(gson.toJson(postVital))

                        if (selectedIds.contains(request.getBundleRequestId())) {
                            requests.add(request)
                        }
                    }
                }
            }

            // When something was queued, the method returns and the administrations are saved
            // later from onEventPostObservationsBundle. When nothing was queued, the second phase
            // starts at once.
            if (requests.isNotEmpty()) {
                bundle.setRequests(requests)
                BundleRequests.ObservationBundleRequest(bundle)
                    .withContext(getOwner().activeId)
                    .send()
                return
            }
        }
        saveOrderAdministrations()
    }

    /**
     * Second save phase: builds one sub-request per pending task and sends them as one
     * OrderAdministrationBundleRequest, whose answer arrives in
     * onEventPostOrderAdministrationBundle. It adds every pending key to selectedIds first.
     */
    open fun saveOrderAdministrations() {
        selectedIds.addAll(medPassViewModel.pendingByKey.keys)
        hideWarning()
        activity.showLoading()
        val bundle = BatchRequest.createBatch()
        val requests: MutableList<BatchSubRequest> = ArrayList()
        val gson = Gson()
        for (entry in medPassViewModel.pendingByKey.entries) {
            val task = entry.value
            var administration = task.getAdministration()
            val request = BatchSubRequest()
            request.setBundleRequestId(task.getKey())
            request.setRelativeUrl("/order-administrations")
            val httpMethod: String
            // && binds tighter than ||, so the rule is POST when there is no last administration
            // id, or when the schedule is neither SCHEDULED nor TIME_RANGE and the administration
            // is not a placeholder. A SCHEDULED task with last id 77 gets PUT
            // /order-administrations/77; the same task without an id gets POST.
            if (task.getSchedule().getType() != TaskSchedule.ScheduleType.SCHEDULED
                && task.getSchedule().getType() != TaskSchedule.ScheduleType.TIME_RANGE
                && !administration.isPlaceholder()
                || task.getLastOrderAdministrationId() == null
            ) {
                httpMethod = "POST"
            } else {
                request.setRelativeUrl("/order-administrations/" + task.getLastOrderAdministrationId())
                httpMethod = "PUT"
            }
            request.setMethod(httpMethod)
            // The placeholder is swapped for a fresh task result only after the method is chosen,
            // so the choice above sees the original placeholder flag.
            if (administration.isPlaceholder()) {
                administration = task.createTaskResult()
            }
            administration.setPatientId(medPassViewModel.createWorkflowRecord().patientId)
            // currentTask is the effective time set by onSelected or refreshEffectiveDate.
            administration.setEffectiveDateTime(medPassViewModel.currentTask)
            administration.setOrderId(task.getOrder().getId())
            // Required observations come from cachedAdministrations by lowercased type and are
            // skipped when blank; formatAPIKey rewrites the type on the cached record itself
            // before it is attached.
            for (vital in task.getRequiredObservations()) {
                val entryVital = medPassViewModel.cachedAdministrations[vital.getType().lowercase(Locale.ENGLISH)]
                if (entryVital != null && !entryVital.isBlank()) {
                    entryVital.setType(VitalSignType.formatAPIKey(entryVital.getType()))
                    administration.addObservation(entryVital)
                }
            }
            // Standard prompts are attached whenever a cached record exists, blank or not.
            for (prompt in task.getSortedStandardPrompts()) {
                val entryVital = medPassViewModel.cachedAdministrations[prompt.getType().lowercase(Locale.ENGLISH)]
                if (entryVital != null) {
                    administration.addStandardPrompt(entryVital)
                }
            }
            if (task.hasMedicationOrder()
                && Stream.of(task.getMedicationOrder().getDetectedIssues()).anyMatch(MedPassDrugOverdosePredicate.instance)
            ) {
                administration.setShouldSkipDrugOverdoseCheck(true)
            }
            // Notes cached for the task key that pass MedPassNonBlankFilter are joined with a
            // separator line. The result is appended after the same separator to an existing
            // non-blank progress note, or becomes the note. Example: existing "A" with notes "B"
            // and "C" gives A, separator, B, separator, C. If no note passes, the note is left
            // unchanged.
            val message = medPassViewModel.headerCache[task.getKey()]
            if (message != null && !message.isEmpty()) {
                // Join all non-blank notes into a single report text
                val report = Stream.of(message.values)
                    .filter(MedPassNonBlankFilter.INSTANCE)
                    .reduce { first, second ->
                        first +
                            "\n\n-----------------------------------------------------------------------------------------\n\n" +
                            second
                    }
                if (report.isPresent()) {
                    var reportSettings = administration.getProgressNote()
                    if (reportSettings == null) {
                        reportSettings = ReportSettings()
                        administration.setProgressNote(reportSettings)
                    }
                    val current: String? = reportSettings.getValue()
                    reportSettings.setValue(
                        if (current != null && ViewUtils2.isNotBlank(current)) StringBuilder(current)
                            .append("\n\n-----------------------------------------------------------------------------------------\n\n")
                            .append(report.get()).toString() else report.get()
                    )
                }
            }
            request.setBody(gson.toJson(administration))
            // After a wholly failed post, the retry sends every pending task and marks it
            // selected; otherwise tasks outside selectedIds are left out.
            if (medPassViewModel.includeAllOnRetry) {
                selectedIds.add(request.getBundleRequestId())
            } else if (!selectedIds.contains(request.getBundleRequestId())) {
                continue
            }
            requests.add(request)
        }
        // The bundle is sent even when no request was added.
        bundle.setRequests(requests)
        BundleRequests.OrderAdministrationBundleRequest(bundle)
            .withContext(getOwner().activeId)
            .send()
    }

    abstract fun resetState()

    /**
     * Hides the banner and, only while error mode is on, takes the fab back to its default icon,
     * text, click listener and visibility.
     */
    open fun hideWarning() {
        warningView.visibility = View.GONE
        val scrollView = fabScrollView
        if (scrollView.showingErrors) {
            // Restore the default fab state
            scrollView.showingErrors = false
            // Observers owned by errorOwner are removed here, as is the fragment-owned observer
            // added in postAdministrations.
            scrollView.errorNavigation.removeObservers(scrollView.errorOwner)
            scrollView.errorNavigation.removeObservers(this)
            scrollView.setFabIcon(scrollView.defaultFabIcon)
            scrollView.setFabText(scrollView.defaultFabText)
            scrollView.setOnFabClickListener(scrollView.defaultFabClickListener)
            scrollView.setFabShown(scrollView.defaultFabShown)
        }
    }

    /**
     * Builds one optional, enabled, non-required item per observation type and then one per
     * standard prompt; both runs number their items from index 0. The items are shown only when
     * some record in progressNoteRecords has supplementary documentation and at least one item
     * exists. That value must be non-null, or !! throws.
     */
    open fun showSupplementaryDocs(orderTaskDetails: List<MedicationTask>) {
        val localItems = ArrayList<DocumentationItem>()

        val itemQuestions = ArrayList<DocumentationItem>()
        for ((index, obsType) in ViewUtils2.toObservationTypes(orderTaskDetails)
            .withIndex()) {
            val questionItem = obsType.toQuestionItem(index)
            val controlType = ControlType.of(questionItem.getQuestionType())

            val docItem = DocumentationItem(questionItem, controlType)
            docItem.required = false
            docItem.enabled = true
            docItem.optional = true
            // The key ties the item to the cached answers used when saving.
            docItem.key = obsType.key
            itemQuestions.add(docItem)
        }

        localItems.addAll(itemQuestions)

        val promptQuestions = ArrayList<DocumentationItem>()
        for ((index, localRecord) in ViewUtils2.toStandardPrompts(orderTaskDetails)
            .withIndex()) {
            val templateItem = QuestionTemplate(
                index,
                localRecord.getType(),
                true
            )
            val controlType = ControlType.of(templateItem.getQuestionType())

            val docItem = DocumentationItem(templateItem, controlType)
            docItem.required = false
            docItem.enabled = true
            docItem.optional = true
            docItem.key = localRecord.getType()
            docItem.label = localRecord.getType()
            promptQuestions.add(docItem)
        }

        localItems.addAll(promptQuestions)

        //Update with last known
        if (medPassViewModel.administrationsLiveData.value != null) {
            // Each item's formatter is taken from the latest administrations indexed by type, when
            // that list is loaded.
            val recentLocals =
                Vitals.indexByType(medPassViewModel.administrationsLiveData.value)

            for (localValue in localItems) {
                localValue.formatter = recentLocals[localValue.getType()]
            }
        }

        if (Stream.of(medPassViewModel.progressNoteRecords.value!!)
                .anyMatch(OrderTask::hasSupplementaryDocumentation)
            && localItems.isNotEmpty()
        ) {
            supplementaryAdapter!!.updateItems(localItems)
            supplementaryTitle.visibility = View.VISIBLE
            recyclerView.visibility = View.VISIBLE

            // The title shows the adapter's item count after the update, for example 3 for two
            // observation types and one prompt.
            supplementaryTitle.text = getString(
                R.string.med_pass_supplementary_doc_title, supplementaryAdapter!!.itemCount
            )
        } else {
            supplementaryTitle.visibility = View.GONE
            recyclerView.visibility = View.GONE
        }
    }

    /**
     * Runs on the main thread and ignores responses sent for a different owner context. On
     * success, validateAndRun decides the outcome: null stops here, true refreshes and records an
     * analytics event, and false drops unselected tasks and reports the failures with taskAdapter
     * as the error host. A LoadException ends the session.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEventPostOrderAdministrationBundle(
        response: BundleRequests.OrderAdministrationBundleRequest.OrderAdministrationBundleResponse
    ) {
        if (!response.matches(getOwner().activeId)) {
            return
        }

        activity.hideLoading()
        if (response.isSuccessful()) {
            val responseBundle = response.bundle
            try {
                val allow = medPassViewModel.validateAndRun(
                    selectedIds,
                    responseBundle,
                    this::saveOrderAdministrations
                )
                // Counted after validateAndRun, against selectedIds as it stands at that point.
                var failures = 0
                for (responseItem in responseBundle.getResponses()) {
                    if (!selectedIds.contains(responseItem.getId())) {
                        failures++
                    }
                }
                if (allow != null) {
                    if (allow) {
                        ViewUtils2.runOnMainThread(MedPassDelayedRefreshTask(this))
                        val currentAdmin = medPassViewModel.currentOrder
                        // A PRN order takes precedence; otherwise the to-do page and resident page
                        // give different events.
                        val analyticsEvent: AnalyticsEvent =
                            if (currentAdmin != null && currentAdmin.isPrn()) {
                                AnalyticsEvent.DocumentPRNOrder
                            } else if (medPassViewModel.status == PageType.TodoList) {
                                AnalyticsEvent.DocumentOrderToDo
                            } else {
                                AnalyticsEvent.DocumentOrderResident
                            }
                        analyticsEvent.track()
                    } else {
                        removeUnselectedTasks()
                        postAdministrations(
                            failures,
                            responseBundle.getResponses(),
                            this::saveOrderAdministrations,
                            taskAdapter!!
                        )
                    }
                }
            } catch (ex: LoadException) {
                activity.onSessionExpired()
            }
        } else {
            // When the whole bundle fails, unselected tasks are dropped and the retry includes all
            // pending tasks; the dialog shows 0 failures and selectedIds.size remaining.
            removeUnselectedTasks()
            val viewModel = medPassViewModel
            viewModel.includeAllOnRetry = true
            viewModel.showPostErrorDialog(context, 0, selectedIds.size, false, this::saveOrderAdministrations)
        }

    }

    /**
     * Same flow for the observation bundle. Each response id missing from selectedIds has its body
     * read back as Vitals and stored under that id through putVital, so the server's value
     * replaces the local one. true moves on to the administration phase, and false narrows both
     * lists to the failed ids and marks them in the supplementary adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEventPostObservationsBundle(
        response: BundleRequests.ObservationBundleRequest.ObservationBundleResponse
    ) {
        if (!response.matches(getOwner().activeId)) {
            return
        }

        activity.hideLoading()
        if (response.isSuccessful()) {
            val gson = Gson()
            val responseBundle = response.bundle
            try {
                val allow = medPassViewModel.validateAndRun(
                    selectedIds,
                    responseBundle,
                    this::saveObservations
                )

                var failures = 0
                for (responseItem in responseBundle.getResponses()) {
                    if (!selectedIds.contains(responseItem.getId())) {
                        val serverValues =
                            gson.fromJson(responseItem.getBody(), Vitals::class.java)

                        val postedValues = Vitals()
                        postedValues.setType(responseItem.getId())
                        postedValues.setValue(serverValues.getValue())
                        medPassViewModel.putVital(postedValues)
                        failures++
                    }
                }

                if (allow != null) {
                    if (allow) {
                        saveOrderAdministrations()
                    } else {
                        // These are the failed ids that updateOrderTasks takes as its blacklist.
                        val failedItems = Stream.of(responseBundle.getResponses())
                            .filter(MedPassNotInSetPredicate(this))
                            .map(BatchSubResponse::getId)
                            .toList()

                        updateOrderTasks(failedItems)
                        postAdministrations(
                            failures,
                            responseBundle.getResponses(),
                            this::saveObservations,
                            supplementaryAdapter!!
                        )
                    }
                }
            } catch (ex: LoadException) {
                activity.onSessionExpired()
            }
        } else {
            // Unlike the administration path, the task list is not narrowed here; the retry reruns
            // saveObservations with every item included.
            val viewModel = medPassViewModel
            viewModel.includeAllOnRetry = true
            viewModel.showPostErrorDialog(context, 0, selectedIds.size, false, this::saveObservations)
        }
    }

    /**
     * Barcode taps are ignored on this screen.
     */
    override fun onBarcodeTapped(item: MedicationTask, code: String) {
    }

    abstract fun bindViews()
    /**
     * Views, adapters and the fab are built only on the first call; later calls return the same
     * root, so observers are not registered twice.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        if (binding == null) {
            inflateLayout(inflater, container)
            createProgressDialog()
            bindViews()
            setupViews()
            setupFabButtons()
        }
        return binding!!.root
    }

    abstract fun inflateLayout(inflater: LayoutInflater, container: ViewGroup?)

    /**
     * Marks the owner active and fetches the shared view models. This runs before onCreateView,
     * which setupViews needs because it reads medPassViewModel.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getOwner().setActive(true)
        medPassViewModel = ViewModelProvider(activity).get(MedPassViewModel::class.java)
        secondaryViewModel = ViewModelProvider(activity).get(PainLevelViewModel::class.java)
        dataViewModel = ViewModelProvider(activity).get(OrderTaskViewModel::class.java)
        backHandler = ViewModelProvider(activity).get(MedPassDetailViewModel::class.java)
    }

    /**
     * Leaves at once when neither observations nor administrations changed; otherwise asks first.
     */
    open fun handleBackNavigation() {
        val viewModel = medPassViewModel
        if (!viewModel.observationsChanged && !viewModel.administrationsChanged) {
            closeFragment()
        } else {
            showUnsavedChangesDialog(getString(R.string.documentation_unsaved_changes_dialog_message))
        }
    }

    /** Leaves this screen. */
    open fun closeFragment() {
        parentFragmentManager.popBackStack()
    }

    /** Asks before discarding the changes; OK leaves the screen. */
    open fun showUnsavedChangesDialog(message: String) {
        showDialogForThis(
            DialogInterface.OnClickListener { _, _ -> closeFragment() }, null,
            getString(R.string.documentation_unsaved_changes_dialog_title), message, getString(R.string.cancel)
        )
    }

    @SuppressLint("FragmentLiveDataObserve")
    open fun setupViews() {
        fabScrollView.resetFab()
        fabScrollView.setFabIcon(R.drawable.ic_save)

        if (supplementaryAdapter == null) {
            supplementaryAdapter = FilterableDocumentationAdapter(activity as CEBaseActivity)
            val viewManager = LinearLayoutManager(context)
            viewManager.orientation = LinearLayoutManager.VERTICAL
            recyclerView.layoutManager = viewManager
            recyclerView.adapter = supplementaryAdapter
            val adapter = supplementaryAdapter!!
            val nestedScrollView = fabScrollView.getNestedScrollView()
            adapter.recyclerView = recyclerView
            adapter.scrollView = nestedScrollView
            supplementaryAdapter!!.documentCacheLiveData.observe(this, observationsObserver)
            // The view model calls this runnable when a retry needs the screen cleaned up.
            medPassViewModel.onRetry = MedPassCleanupRunnable(this)
        }

        if (taskAdapter == null) {
            val adapter = MedPassAdapter(
                activity,
                supplementaryAdapter!!.documentCacheLiveData,
                medPassViewModel.pendingLiveData,
                this
            )
            taskAdapter = adapter
            fabScrollView.setAdapter(adapter)
            val nestedScrollView = fabScrollView.getNestedScrollView()
            adapter.recyclerView = fabScrollView.getRecyclerView()
            adapter.scrollView = nestedScrollView
            medPassViewModel.recordsLiveData.observe(this, MedPassListObserver(this))
            medPassViewModel.pendingLiveData.observe(this, MedPassStateObserver(this))

            adapter.buttonListener = this
            adapter.clickListener = this
        }
        fabScrollView.setOnFabClickListener(fabClickListener)
    }

    abstract fun setupFabButtons()

    /** Saving is possible once an observation changed or an administration is pending. */
    open fun canSave(): Boolean =
        medPassViewModel.observationsChanged || medPassViewModel.pendingByKey.isNotEmpty()

    /** No error is marked any more and something is left to save. */
    open fun allItemsValid(): Boolean = !fabScrollView.showingErrors && canSave()

    /** The pending administrations changed: the task cards redraw their answered state. */
    open fun refreshState() {
        taskAdapter?.notifyDataSetChanged()
    }

    /** The observations changed: the save button shows when there is something to save. */
    open fun onResponsesChanged() {
        if (canSave()) fabScrollView.show()
    }

    /**
     * Built with the fragment and installed as the fab's click handler by setupViews.
     */
    @JvmField
    val fabClickListener: View.OnClickListener = MedPassAddClickListener(this)

    /**
     * A null map is shown as an empty list, which hides the supplementary section; otherwise the
     * task values are copied into a new list.
     */
    @JvmField
    val orderTasksObserver: Observer<Map<String, MedicationTask>> =
        Observer { orderTasks ->
            if (orderTasks == null) {
                showSupplementaryDocs(
                    ArrayList()
                )
            } else {
                showSupplementaryDocs(ArrayList(orderTasks.values))
            }
        }

    /**
     * confirmed false undoes the answer: the item is reset, removed from pending, and the same map
     * is set again so pending observers fire. confirmed true with YES either applies the reference
     * value or opens the detail screen when review is needed; NO opens it too; CLEAR marks a clear
     * reminder and stores the task. Other answers stop. With confirmed null, only REVIEW acts and
     * requests the order's administration history.
     */
    fun handleAdministrationResult(
        answer: PromptAnswer,
        item: MedicationTask,
        confirmed: Boolean?
    ) {
        if (confirmed != null) {
            if (!confirmed) {
                item.setPromptAnswer(null)
                val viewModel = medPassViewModel
                item.reset()
                val id = item.getKey()
                viewModel.pendingByKey.remove(id)
                viewModel.pendingLiveData.setValue(viewModel.pendingByKey)
            } else {
                val nextAnswer: PromptAnswer
                when (answer) {
                    PromptAnswer.YES -> {
                        if (!item.requiresReview(ResidentManager.instance.filterState)) {
                            medPassViewModel.applyReferenceValue(item)
                            return
                        }
                        nextAnswer = PromptAnswer.YES
                    }
                    PromptAnswer.NO -> {
                        nextAnswer = PromptAnswer.NO
                    }
                    PromptAnswer.CLEAR -> {
                        item.setPromptAnswer(PromptAnswer.CLEAR)
                        item.getAdministration().setClearReminder(true)
                        medPassViewModel.putOrderRecord(item.getKey(), item)
                        return
                    }
                    else -> return
                }
                openSecondaryFragment(item, nextAnswer)
            }
        } else if (answer == PromptAnswer.REVIEW) {
            selectedOrderTask = item
            //Track performance
            AppDynamicsTracker.startTimer(AppDynamicsTracker.TimedEvent.orderTaskHistoryListing)
            // The request is tagged with the owner context, so only this screen's history handler
            // accepts the response.
            activity.showLoading()
            val session = ResidentManager.instance.filterState
            val requestBuilder = OrderQueryBuilder()
            val facilityId = session.visit.getId()
            requestBuilder.params.facilityId = facilityId
            val orderId = selectedOrderTask!!.getOrder().getId()
            val params = requestBuilder.params
            params.orderId = orderId
            // the org is added by the request itself (ResidentManager.timeoutSeconds)
            AdministrationHistoriesRequest(params)
                .withContext(getOwner().activeId)
                .send()
        }
    }

    /**
     * Adds a warning step before handleAdministrationResult when confirmed is true and the next
     * due time lies after now. Example: due 14:00 and now 13:30 shows the dialog; OK continues
     * through HandleAdministrationClickListener. A null or false confirmation skips the check.
     */
    open fun confirmAdministration(
        answer: PromptAnswer,
        item: MedicationTask,
        confirmed: Boolean?
    ) {
        // Warn before documenting a PRN that is not due yet
        if (true == confirmed && item.getNextDueTime() != null && item.getNextDueTime()
                .isAfter(DateTimes.now())
        ) {
            activity.showAlertDialog(
                context,
                getString(R.string.prn_too_early_warning_title),
                getString(
                    R.string.prn_too_early_warning_msg,
                    item.getNextDueTime().format(DateTimes.DATE_TIME_FORMATTER)
                ),
                getString(R.string.ok),
                getString(R.string.cancel),
                HandleAdministrationClickListener(this, answer, item),
                MedPassDialogClickListener(this)
            ).show()
        } else {
            handleAdministrationResult(answer, item, confirmed)
        }
    }


    /**
     * These DocumentationView members return fixed values.
     */
    override fun isEnabled(): Boolean = true

    override fun getItemCount(): Int = 0

    override fun getPosition(): Int = 0

    /**
     * Resets the back handler and always refuses the default back action.
     */
    override fun isBackAllowed(): Boolean {
        backHandler.reset()
        return false
    }

    /**
     * Opens the date and time picker, using 24-hour time when the app preference says so. It
     * starts at the current formatted timestamp and is tagged "picker_date_time", which onSelected
     * checks; the shift start is passed as well.
     */
    override fun hideProgress() {
        val datePicker =
            DateTimeDialogHelper(
                activity,
                false,
                AppPreferences.isShowTimeIn24Hours()
            )
        activity.fragmentManager
        val createdOn = medPassViewModel.getFormattedTimestamp().dateTime
        datePicker.show(
            this,
            "picker_date_time",
            createdOn,
            null,
            shiftCheckIn()
        )
    }

    /**
     * A time before the shift start only shows an error, and nothing is stored. A valid time is
     * read in the visit's time zone and stored as epoch milliseconds: 08:30 local becomes the
     * instant of 08:30 in that zone. The header then shows the view model's display name.
     */
    override fun onSelected(controlKey: String, dateTime: pe.time.LocalDate) {
        if ("picker_date_time" == controlKey) {
            //Verify selected time is not before the checked in date
            if (dateTime.isBefore(shiftCheckIn())) {
                val activity = activity
                activity.showAlertDialog(
                    activity,
                    getString(R.string.error_title),
                    getString(R.string.effective_date_and_time_error_message),
                    getString(R.string.ok),
                    null,
                    null,
                    null
                ).show()
            } else {
                headerView.setText(
                    medPassViewModel.getFormattedTimestamp().format(
                        DateTimes.DATE_TIME_FORMATTER
                    )
                )
                val viewModel = medPassViewModel
                viewModel.currentTask =
                    DateTime.ofEpochMilli(Instant.from(
                        ZonedDateTime.of(
                            dateTime.value,
                            ZoneId.of(ResidentManager.instance.filterState.visit.getTimeZone())
                        )
                    ).toEpochMilli())
                headerView.setText(medPassViewModel.getDisplayName())
            }
        }
    }

    /**
     * When any record in progressNoteRecords passes AllowedStatusPredicate, the effective time
     * restarts at now and the header card shows; otherwise the card is hidden. progressNoteRecords
     * must hold a value.
     */
    open fun refreshEffectiveDate() {
        if (Stream.of(medPassViewModel.progressNoteRecords.value!!)
                .anyMatch(AllowedStatusPredicate.INSTANCE)
        ) {
            medPassViewModel.currentTask = DateTime.now()
            headerView.cardLayout.setQuestionTitle(getString(R.string.effective_date_and_time_title))
            headerView.setText(medPassViewModel.getDisplayName())
            headerView.cardLayout.visibility = View.VISIBLE
        } else {
            headerView.cardLayout.visibility = View.GONE
        }
    }

    /**
     * The task and answer go in as serializable extras, so MedicationTask must be Serializable for
     * putSerializable to accept it.
     */
    open fun openSecondaryFragment(
        item: MedicationTask,
        answer: PromptAnswer
    ) {
        val detailFragment = MedPassSecondaryFragment()
        val args = Bundle()
        args.putSerializable(StringIds.EXTRA_ORDER_TASK, item)
        args.putSerializable(StringIds.EXTRA_MED_PASS_MODE, answer)
        FragmentArgs.putArgsInFragment(detailFragment, args)
        activity.showFragment(detailFragment)
    }

    override fun refresh() {
        //NO-OP
    }

    override fun showProgress() {
    }

    /**
     * Runs on a background thread: it filters by owner context and stops the timer started in
     * handleAdministrationResult, then moves the screen update to the UI thread, where view
     * changes must happen.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    open fun onEventGetOrderAdministrationHistory(
        response: AdministrationHistoriesRequest.AdministrationHistoriesResponse
    ) {
        if (!response.matches(getOwner().activeId)) {
            return
        }

        //Log performance
        AppDynamicsTracker.stopTimer(AppDynamicsTracker.TimedEvent.orderTaskHistoryListing)

        activity.runOnUiThread(
            MedPassLoadRunnable(
                this,
                response
            )
        )
    }

    /** The start of the current shift (the assignment's shift start on the assignment date), in the default zone. */
    private fun shiftCheckIn(): pe.time.LocalDate {
        // Recomputed on every call from the current filter state; the picker and onSelected both
        // use it as the earliest allowed time.
        val state = ResidentManager.instance.filterState
        return pe.time.DateFormatter.of(state.now, state.assignment.getShiftStart(), DateTimes.defaultZone).dateTime
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
