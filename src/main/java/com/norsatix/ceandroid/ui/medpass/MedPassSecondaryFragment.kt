/*
 * Builds and maintains the list of documentation items for one medication task during a med pass,
 * then hands off to a detail screen. onCreate reads the mode and task from the arguments, links
 * the task to a workflow record from the activity-scoped MedPassViewModel, starts a fourteen-day
 * behavior history request and restores cached progress notes. onCreateView builds the view once:
 * it fills items through addResultCodeItems and addOrderItems, fills each item from earlier
 * responses with bindItemResponse, seeds the adapter cache, and keeps the task's administration in
 * lastResult before clearing it. When the adapter reports new responses, updateResponses rebuilds
 * the items and drops responses that no longer match an item. Back navigation either stores the
 * edited task in the shared view model or restores lastResult.
 */
package com.norsatix.ceandroid.ui.medpass

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import pe.stream.Optional
import com.norsatix.android.ui.uicomponent.PccToolbar
import com.norsatix.ceandroid.CEApplication
import com.norsatix.ceandroid.R
import com.norsatix.ceandroid.ui.CEBaseActivity
import com.norsatix.ceandroid.ui.CEBaseFragment
import com.norsatix.ceandroid.ui.CEContainerActivity
import pe.meldeto.DocumentationAdapter
import pe.w5.AnalyticsEvent
import pe.solrovan.PatientTaskBaseBinding
import pe.constants.RequestCodes
import pe.solrovan.StringIds
import pe.ralvolor.ControlType
import pe.taltevo.DocumentationItem
import pe.taltevo.ItemsViewModel
import filters.medpass.AppBarFabBinding
import filters.medpass.SecondaryCloseClickListener
import filters.medpass.MedPassHost
import filters.medpass.YesNoResponse
import pe.synevia.AnswerOption
import pe.synevia.QuestionTemplate as Details
import pe.synevia.QuestionType
import pe.synevia.Details as ResidentLink
import pe.synevia.TaskSchedule
import pe.synevia.TaskStatus
import pe.garlavio.FragmentArgs
import filters.medication.AdministrationCode
import filters.medication.CaseInsensitiveDescriptionComparator
import filters.medication.MedicationTask
import filters.medication.MedicationTask.PromptAnswer
import filters.medication.OrderAdministration
import filters.medication.TypedDescribedEntry as TaskPromptLike
import filters.api.ServiceDocumentationRequests
import app.documentation.QuestionResponse
import pe.torvoza.ResidentManager as CEUserSession
import pe.pribenia.SortKeyComparator
import pe.view.ViewUtils2
import pe.calnovan.AppUtils
import pe.calnovan.DateTimes
import pe.garlania.MedPassDetailViewModel
import pe.garlania.MedPassViewModel
import pe.garlania.ResponseKey
import pe.garlania.VitalSignType
import org.threeten.bp.Duration
import pe.time.DateTime
import pe.time.DateFormatter
import java.util.EnumSet

/**
 * Secondary med pass documentation screen.
 *
 *
 * Presents the result code and order prompts of a given [MedicationTask].
 *
 */
class MedPassSecondaryFragment : CEBaseFragment(), MedPassHost {
    // UI
    @JvmField var binding: AppBarFabBinding? = null
    /**
     * Inflated into the app bar in onCreateView; supplies the toolbar and the resident header
     * container.
     */
    var headerBinding: PatientTaskBaseBinding? = null
    /**
     * Created once, on the first onCreateView; its documentCacheLiveData drives responseObserver,
     * and its documentCache is cleared and reseeded whenever the view is built.
     */
    @JvmField var adapter: DocumentationAdapter? = null

    // data
    /**
     * Order being documented, uninitialized when this fragment is constructed.
     */
    @JvmField var orderTask: MedicationTask? = null
    /**
     * Read from the arguments and compared against YES and NO in most item decisions;
     * addOrderItems dereferences it with !!, so it must be set before items are built.
     */
    @JvmField var medPassMode: PromptAnswer? = null
    /**
     * Rebuilt from empty by onCreateView and updateResponses; items appear in the order they are
     * added, and most questions take items.size at creation as their index.
     */
    @JvmField var items: MutableList<DocumentationItem> = ArrayList()

    /**
     * Set from the first OrderAdministration in the view model's recordList; used for the
     * partial-administration check and for the remaining dose amount.
     */
    var currentResult: OrderAdministration? = null
    /**
     * Snapshot of the task's administration taken before clearTaskResult, so isBackAllowed can
     * restore it when leaving without editing.
     */
    var lastResult: OrderAdministration? = null

    /**
     * ViewModelProvider(activity) scopes these view models to the hosting activity, so their state
     * outlives this fragment and is shared with other fragments of that activity.
     */
    @JvmField var medPassViewModel: MedPassViewModel? = null
    var administrationViewModel: MedPassDetailViewModel? = null
    @JvmField var secondaryViewModel: ItemsViewModel? = null

    /**
     * Filled from the administration's observed behavior when the matching item is bound.
     */
    @JvmField var behaviorResponse: YesNoResponse? = null

    @JvmField var selectedResponse: QuestionResponse? = null
    /**
     * Computed after the session code is applied in onCreateView and recomputed when a result code
     * item is bound.
     */
    @JvmField var needsReview = false
    /**
     * Selects the branch of isBackAllowed: when true, leaving stores the task and notes in the
     * shared view model instead of restoring lastResult.
     */
    var isEditing = false
    /**
     * Notes keyed by note key, in insertion order; replaced by the map cached under this task's
     * key when one exists, and written back to that cache on an editing back press.
     */
    @JvmField var progressNotes: MutableMap<String, String> = LinkedHashMap()

    /** The responses the items were last rebuilt from: a card that binds again reports them unchanged. */
    @JvmField var rebuiltResponses: Map<String, QuestionResponse>? = null

    /**
     * Rebuilds the items whenever the adapter reports changed responses.
     */
    var responseObserver = Observer<MutableMap<String, QuestionResponse>> { questionResponses ->
        if (questionResponses != rebuiltResponses) { updateResponses(questionResponses); rebuiltResponses = HashMap(questionResponses) } }


    /**
     * The rest of the fragment dereferences orderTask with !!, so the arguments must carry the
     * task; without arguments none of the setup below runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reset first so a body site selection left by an earlier task does not carry into this
        // one; isBackAllowed resets it again on the way out.
        administrationViewModel = ViewModelProvider(activity).get(MedPassDetailViewModel::class.java)
        administrationViewModel!!.reset()

        if (arguments != null) {
            // The casts are to nullable types, so a missing extra yields null rather than a cast
            // failure.
            medPassMode = arguments!!.getSerializable(StringIds.EXTRA_MED_PASS_MODE) as PromptAnswer?
            orderTask = arguments!!.getSerializable(StringIds.EXTRA_ORDER_TASK) as MedicationTask?

            medPassViewModel = ViewModelProvider(activity).get(MedPassViewModel::class.java)
            val viewModel = ViewModelProvider(activity).get(ItemsViewModel::class.java)
            secondaryViewModel = viewModel

            val global: MedicationTask? = orderTask
            // Optional.ofNullable lets the link hold a workflow record that may be null.
            val residentLink = ResidentLink(Optional.ofNullable(medPassViewModel!!.createWorkflowRecord()))
            // The items view model keeps the same task object, so the patient id read below comes
            // from this task.
            viewModel.behavior = global
            global!!.setResident(residentLink)
            // Clears items and keys left from an earlier task in the shared view model; the keys
            // are refilled when a linked behavior item is bound.
            viewModel.items.clear()
            viewModel.keys.clear()
            viewModel.items.clear()

            // load the behavior history of the last 14 days
            val currentDateTime = DateTime.now()
            val patientId = viewModel.behavior.patientId
            // 14 × 86,400 = 1,209,600 seconds, that is 1,209,600,000 ms.
            val lookback = Duration.ofSeconds(14L * 86400, 0)
            // Subtracts the lookback in epoch milliseconds; for example, a current time of
            // 2,000,000,000,000 ms gives a start of 1,998,790,400,000 ms.
            val afterDate = DateTime.ofEpochMilli(currentDateTime.toEpochMilli() - lookback.toMillis())
            // The request covers the patient's behavior records from the start of the lookback up
            // to now and is tagged with the view model's active cancelable id.
            ServiceDocumentationRequests.BehaviorServiceDocumentationRequest(patientId, afterDate, currentDateTime)
                    .withContext(viewModel.cancelable.activeId)
                    .execute()

            // The notes cache is keyed by the task key, the same key isBackAllowed writes under;
            // when nothing is cached the empty map stays.
            val docUnit = orderTask!!.key
            val progressNoteMap = medPassViewModel!!.headerCache
            val notes = progressNoteMap[docUnit]
            if (notes != null) {
                progressNotes = notes
            }
        }
    }

    /**
     * The null check builds the view only once per fragment instance; later calls return the
     * existing root with its items and adapter unchanged.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (binding == null) {
            val binding: AppBarFabBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_med_pass_secondary, container, false)
            this.binding = binding
            binding.headerBinding.setHost(this)
            binding.setViewModel(this)

            // set up the resident header and toolbar
            val headerBinding: PatientTaskBaseBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.toolbar_header_resident_documentation, binding.appBar, true)
            this.headerBinding = headerBinding
            headerBinding.setPatientTask(medPassViewModel!!.createWorkflowRecord())
            setupResidentView(headerBinding.container, medPassViewModel!!.createWorkflowRecord(), AnalyticsEvent.SelectResidentHeaderOrder)

            val toolbar: PccToolbar = headerBinding.toolbar
            // Shows a clear icon when the fragment is a popup and a back arrow otherwise.
            toolbar.setup(activity, false, null, true, if (isPopup) R.drawable.ic_clear else R.drawable.ic_arrow_back)
            toolbar.setNavigationOnClickListener(SecondaryCloseClickListener(this))

            if (orderTask!!.doseObject != null && ViewUtils2.hasText(orderTask!!.doseText)) {
                // the dose is offered again through the amount-taken item's defaultAmount (addOrderItems)
            }

            // Takes the first record that is an OrderAdministration; when there is none,
            // currentResult keeps its earlier value.
            val selectedAdministrations = medPassViewModel!!.recordList
                    .firstOrNull { activity -> activity is OrderAdministration }

            if (selectedAdministrations != null) {
                currentResult = selectedAdministrations as OrderAdministration
            }

            // The observer is registered with this fragment as lifecycle owner, so response
            // changes stop arriving once the fragment's lifecycle ends.
            if (adapter == null) {
                adapter = DocumentationAdapter(activity as CEBaseActivity)
                adapter!!.documentCacheLiveData.observe(this, responseObserver)
                binding.fabScrollView.setAdapter(adapter)
                binding.fabScrollView.setFabIcon(R.drawable.ic_arrow_forward)

                // The floating action button opens the detail screen through refreshView.
                binding.fabScrollView.setOnFabClickListener { refreshView() }
            }

            // populate from data source
            items.clear()

            // Cleared before building so responses from an earlier build are not shown against the
            // new items.
            adapter!!.documentCache.clear()
            // The task's administration is passed only when isResultUnchanged holds; otherwise
            // null makes bindItemResponse return early and every item starts blank. Example: a
            // task last answered NO, opened now in YES mode, gets null.
            addResultCodeItems(if (isResultUnchanged()) orderTask!!.currentAdministration else null)
            addOrderItems(if (isResultUnchanged()) orderTask!!.currentAdministration else null)
            // When the result is unchanged, the cache is refilled from the administration's stored
            // values so the adapter shows them.
            if (isResultUnchanged()) {
                val documentationAdapter = adapter!!
                val valuesByCode = orderTask!!.currentAdministration.valuesByCode
                documentationAdapter.documentCache.clear()
                documentationAdapter.documentCache.putAll(valuesByCode)
            }
            adapter!!.setItems(items)

            // Captured before clearTaskResult below so a back press without editing can put it
            // back with setTaskResult.
            lastResult = orderTask!!.currentAdministration

            // reset transient result state
            orderTask!!.clearTaskResult()
            // After the result is cleared, a YES mode with a session code writes that code and its
            // description into the new administration.
            val rc = CEUserSession.instance.selectedResident
            if (PromptAnswer.YES == medPassMode && rc != null) {
                // apply the session's selected result code
                val currentAdmin = orderTask!!.currentAdministration
                currentAdmin.setResultCode(rc.code)
                currentAdmin.setResultText(rc.description)
            }
            // Computed after the session code is applied. When the mode is YES and a code is
            // selected, the result code now equals that code, so this is true unless
            // the code is null.
            needsReview = isSameAdministrationResult

            // Any later change to the linked behavior keys, such as the one published while
            // binding that item, makes the adapter take the item list again.
            secondaryViewModel!!.keysLiveData.observe(this, Observer { adapter!!.setItems(items) })
        }

        return binding!!.root
    }

    /**
     * @return true if the current result code matches the session's selected code while administering.
     */
    val isSameAdministrationResult: Boolean
        get() {
            // True only when three things hold together: the administration has a result code, it
            // equals the session code, and the mode is YES.
            val currentAdministration = orderTask!!.currentAdministration
            val rc = CEUserSession.instance.selectedResident

            // Example: mode NO with matching codes gives false; mode YES with a null result code
            // also gives false; a missing session code gives false.
            if (currentAdministration != null && rc != null) {
                val currentResult = currentAdministration.resultCode
                return currentResult != null
                            && currentResult == rc.code
                            && PromptAnswer.YES == medPassMode
            }
            return false
        }

    /**
     * Returns true only in the first branch, which asks before leaving; the editing and restoring
     * branches fall through to the shared cleanup and return false.
     */
    override fun isBackAllowed(): Boolean {
        if (isTopOfStack && !isEditing) {
            hideKeyboard()
            ViewUtils2.dismissKeyboard(activity)
            // Confirming finishes the hosting activity; the cancel button has no listener.
            showDialogForThis(DialogInterface.OnClickListener { _, _ -> activity?.finish() }, null, getString(R.string.documentation_unsaved_changes_dialog_title), getString(R.string.ok), getString(R.string.cancel))
            return true
        } else if (isEditing) {
            unregisterTitle()

            // Stores the mode on the task; body sites are replaced with the view model's selection
            // only when the administration already had some.
            orderTask!!.setPromptAnswer(medPassMode)
            if (!AppUtils.isNullOrEmpty(orderTask!!.currentAdministration.bodySites)) {
                orderTask!!.currentAdministration.setBodySites(administrationViewModel!!.selectedItems)
            }

            // Both caches use the task key, so onCreate restores these notes the next time this
            // task is opened.
            medPassViewModel!!.headerCache[orderTask!!.key] = progressNotes
            medPassViewModel!!.putOrderRecord(orderTask!!.key, orderTask)
        } else {
            // reset to the last result
            orderTask!!.setTaskResult(lastResult)
            val viewModel = medPassViewModel!!
            // Reassigns the pending map so observers of pendingLiveData receive it again.
            viewModel.pendingLiveData.value = viewModel.pendingByKey
        }

        ViewUtils2.dismissKeyboard(activity)
        // Clears the body site selection so the next task starts empty.
        administrationViewModel!!.reset()
        return false
    }

    override fun getMedication(): MedicationTask? {
        return orderTask
    }

    /**
     * Adds at most one pick-list item, keyed RESULT_CODE, asking for a reason. It is skipped when
     * the mode is YES and the session has a code, and also when the session's code list is empty
     * or no codes remain after filtering.
     */
    fun addResultCodeItems(result: OrderAdministration?) {
        var resultCodeItem: DocumentationItem? = null

        val rc = CEUserSession.instance.selectedResident
        val isMedicated = PromptAnswer.YES == medPassMode
        if (!isMedicated || rc == null) {
            // a positive answer with a selected code needs no reason
            val viewModel = medPassViewModel!!
            val currentAdministration = currentResult
            val global = orderTask!!
            // Taken before anything is added here, so the question index equals the item's
            // position.
            val itemIndex = items.size

            val resultCodes = CEUserSession.instance.filteredResidents
            if (!AppUtils.isNullOrEmpty(resultCodes)) {
                val reasons: MutableList<AnswerOption> = ArrayList()

                // A working copy, so the filters below never touch the session's list.
                var regularObservations: List<AdministrationCode> = ArrayList(resultCodes)

                // a blood sugar response that is controlled or outside every sliding scale range requires a full review,
                // the first one inside a range ends the search
                var requiresFullReview = false
                val observations = viewModel.cachedLinks
                // Only blood sugar observations are checked. A controlled measurement forces a
                // full review; an uncontrolled one without a scale or value moves on to the next
                // observation; a value inside any range stops the search without review. Example:
                // ranges 70–150 and 151–250 with a value of 300 contain it nowhere, so a full
                // review is required.
                for (observation in global.requiredObservations) {
                    val supplementType = VitalSignType.of(observation.type)
                    if (VitalSignType.BLOOD_SUGAR === supplementType) {
                        val measurement: QuestionResponse? = observations[VitalSignType.BLOOD_SUGAR.key]
                        if (measurement != null) {
                            if (!measurement.isControlled) {
                                if (observation.slidingScale == null || measurement.valueDouble == null) {
                                    continue
                                }
                                val ranges = observation.slidingScale.ranges
                                if (ranges.any { range -> range.containsValue(measurement.valueDouble) }) {
                                    break
                                }
                            }
                            requiresFullReview = true
                            break
                        }
                    }
                }

                // A full review keeps only codes that require a progress note. Otherwise a
                // documented task with a partial administration keeps only codes usable for
                // partial administration, unless its schedule is PRN or QSHIFT.
                if (requiresFullReview) {
                    // only show other reasons
                    regularObservations = regularObservations.filter(RESULT_CODE_PREDICATE)
                } else if (global.isDocumented && currentAdministration != null
                        && OrderAdministration.AdministrationStatus.PARTIAL == currentAdministration.status) {
                    val asNeededQShiftOrders = EnumSet.of(TaskSchedule.ScheduleType.PRN, TaskSchedule.ScheduleType.QSHIFT)

                    val schedule = global.schedule
                    // EnumSet.contains(null) is false, so a task with no schedule is also
                    // filtered.
                    if (!asNeededQShiftOrders.contains(if (schedule != null) schedule.type else null)) {
                        regularObservations = regularObservations.filter(ADMIN_NO_RESULT_PREDICATE)
                    }
                }

                // Codes whose isSystem() is true are always dropped; a null result counts as not
                // system and is kept.
                val firstFewResults = regularObservations.filter(FILTERED_SYSTEM_RESULTS)
                // sort the remaining codes
                val otherReasons: Iterable<AdministrationCode> = firstFewResults.sortedWith(CaseInsensitiveDescriptionComparator.INSTANCE)
                // number the options in sorted order
                var index = 0
                // Options are numbered 0, 1, 2… in sorted order, so an option's id follows its
                // sorted position rather than the session's list order.
                for (reason in otherReasons) {
                    reasons.add(AnswerOption(index++, reason.description))
                }

                // create the documentation item if there are other response codes
                if (!reasons.isEmpty()) {
                    val question = Details(itemIndex, CEApplication.instance.getString(R.string.med_pass_select_reason), reasons)
                    resultCodeItem = DocumentationItem(question, ControlType.PICK_LIST)
                    resultCodeItem.setKey(ResponseKey.RESULT_CODE)
                }
            }
        }

        // if present add it to the collection
        if (resultCodeItem != null) {
            // Filled before it is added; with a null administration it is added blank.
            bindItemResponse(result, resultCodeItem)
            items.add(resultCodeItem)
        }
    }

    /**
     * Appends items in a fixed order, each behind its own condition: behavior observed, linked
     * behavior record, amount taken, custom prompts, until finished, body location, administration
     * reminder and precheck. Every item goes through bindItemResponse before it is added.
     */
    fun addOrderItems(administration: OrderAdministration?) {
        // determine behavior item
        if (orderTask!!.hasBehaviorObserved()) {
            val question = Details(
                    items.size,
                    CEApplication.instance.getString(R.string.link_behavior_was_behavior_observed))
            // The option ids are the YesNoResponse response values, so a stored answer maps back
            // through those values.
            question.setOptions(arrayListOf(
                    AnswerOption(YesNoResponse.YES.response, YesNoResponse.YES.titleText),
                    AnswerOption(YesNoResponse.NO.response, YesNoResponse.NO.titleText)))
            val wasBehaviorObservedItem = DocumentationItem(question,
                    ControlType.PICK_LIST)
            wasBehaviorObservedItem.setKey(ResponseKey.WAS_BEHAVIOR_OBSERVED)

            bindItemResponse(administration, wasBehaviorObservedItem)
            items.add(wasBehaviorObservedItem)
        }

        // linked behavior record
        if (orderTask!!.hasBehaviorLookback()) {
            // No text or options: the LINK_BEHAVIOR_RECORD control type supplies the display.
            val question = Details(items.size, null, emptyList())
            val behaviorRecordItem = DocumentationItem(question, ControlType.LINK_BEHAVIOR_RECORD)
            behaviorRecordItem.setKey(ResponseKey.LINKED_BEHAVIOR_RECORD)

            bindItemResponse(administration, behaviorRecordItem)
            items.add(behaviorRecordItem)
        }

        if (shouldShowAmountTaken()) {
            val itemIndex = items.size
            val global = orderTask!!
            val result = currentResult
            val isAcknowledged = hasAcknowledgedDose()


            val question = Details(itemIndex, CEApplication.instance.getString(R.string.med_pass_amount_taken), emptyList())
            question.setQuestionType(QuestionType.AMOUNT_TAKEN)
            val item = DocumentationItem(question, ControlType.TEXT_INPUT)
            item.setKey(ResponseKey.AMOUNT_TAKEN)
            // The remaining amount is computed by the task from currentResult, which may be null.
            item.remainingAmount = global.getDoseAmount(result)
            // The amount becomes editable only when the dose is acknowledged.
            item.isEditing = java.lang.Boolean.TRUE == isAcknowledged

            // The default amount is offered only when the dose object has an amount.
            if (global.doseObject != null && global.doseObject.amount != null) {
                item.defaultAmount = global.doseObject.amount.toString()
            }

            bindItemResponse(administration, item)
            items.add(item)
        }

        // ascending order
        val customPrompts: List<TaskPromptLike> = orderTask!!.customPrompts.sortedWith(SortKeyComparator<TaskPromptLike>())
        val customPromptItems: MutableList<DocumentationItem> = ArrayList()

        // Custom prompt questions are numbered from 0 among themselves, not by their position in
        // items.
        var customofIndex = 0

        var question: Details
        var item: DocumentationItem
        for (customPrompt: TaskPromptLike in customPrompts) {
            question = Details(customofIndex, customPrompt.description, emptyList())
            question.setQuestionType(QuestionType.CUSTOM_PROMPT)

            item = DocumentationItem(question, ControlType.TEXT_INPUT)
            item.validator = customPrompt.lastRecorded
            item.required = false
            item.visible = true
            item.saved = true
            // The key is the prompt's type, so updateResponses keeps the responses stored under
            // that type.
            item.key = customPrompt.type

            customPromptItems.add(item)
            customofIndex++
        }

        // All prompts are built first, then bound and appended together after the amount-taken
        // item.
        for (item in customPromptItems) {
            bindItemResponse(administration, item)
            items.add(item)
        }

        if (orderTask!!.isLastScheduledForUntilFinished) {
            val meaningfulIndex = items.size

            val options: MutableList<AnswerOption> = ArrayList()
            var optionIndex = 0
            // Option ids follow the order of the string array resource, starting at 0.
            for (untilFinishedPromptOption in CEApplication.instance.resources.getStringArray(R.array.med_pass_until_finished_pick_list).asList()) {
                options.add(AnswerOption(optionIndex++, untilFinishedPromptOption))
            }

            val question = Details(
                    meaningfulIndex, CEApplication.instance.getString(R.string.med_pass_until_finished_question), options)

            item = DocumentationItem(question, ControlType.PICK_LIST)
            item.setKey(ResponseKey.UNTIL_FINISHED)

            bindItemResponse(administration, item)
            items.add(item)
        }

        // The task decides from the mode and the acknowledgment whether the body location item is
        // needed.
        if (orderTask!!.requiresRequiredPrompt(medPassMode, hasAcknowledgedDose())) {
            val index = items.size
            val global = orderTask!!

            val question = Details(
                    index, CEApplication.instance.getString(R.string.med_pass_body_location_header_text))
            item = DocumentationItem(question, ControlType.BODY_LOCATION)
            item.setKey(ResponseKey.BODY_LOCATION)
            // The dialog state is the active order's body site type.
            item.dialogState = global.activeOrder.bodySiteType

            bindItemResponse(administration, item)
            items.add(item)
        }

        // The reminder needs all four: mode NO, no due date, a next administration time still in
        // the future in the default zone, and a dated schedule. A null schedule fails the last
        // test.
        val isPn = medPassMode!!.isNo()
        val isNoDueDate = orderTask!!.dueDate == null
        val isZulu = orderTask!!.nextAdministrationTimestamp != null
                && DateTimes.now().isBefore(DateFormatter.of(DateTime.ofEpochMilli(orderTask!!.nextAdministrationTimestamp.toEpochMilli()), DateTimes.defaultZone))
        val isCoarse = orderTask!!.schedule?.isDated() == true
        if (isPn && isNoDueDate && isZulu && isCoarse) {
            val itemIndex = items.size
            val global = orderTask!!

            val question = Details(itemIndex, CEApplication.instance.getString(R.string.med_pass_administration_reminder_title))
            question.setQuestionType(QuestionType.ADMINISTRATION_REMINDER)

            // Hidden, unsaved and not required: it only carries the next administration time as
            // its timestamp.
            item = DocumentationItem(question, ControlType.UNKNOWN)
            item.saved = false
            item.required = false
            item.visible = false
            item.timestamp = DateTime.ofEpochMilli(global.nextAdministrationTimestamp.toEpochMilli())
            item.setKey(ResponseKey.ADMINISTRATION_REMINDER)

            bindItemResponse(administration, item)
            items.add(item)
        }

        // The precheck item comes from ViewUtils2 with the current item count as its index.
        if (orderTask!!.requiresReview(CEUserSession.instance.filterState)) {
            val precheckItem = ViewUtils2.createPreCheckItem(items.size, orderTask)

            bindItemResponse(administration, precheckItem)
            items.add(precheckItem)
        }
    }

    /**
     * Opens the detail fragment in a container activity and waits for a result under
     * REQUEST_FLOWSHEET_DETAILS. EXTRA_ORDER carries the view model's current order, or this task
     * when there is none; EXTRA_TASK always carries this task.
     */
    override fun refreshView() {
        val detailsIntent = Intent(activity, CEContainerActivity::class.java)
        detailsIntent.putExtra(
                "extra_fragment_class",
                MedPassDetailFragment::class.java)
        val temp: Bundle = Bundle()
        val selectedTask = medPassViewModel!!.currentOrder
        val launchObject = if (selectedTask == null) orderTask else selectedTask

        temp.putSerializable(
                StringIds.EXTRA_ORDER,
                launchObject)
        temp.putSerializable(StringIds.EXTRA_TASK, orderTask)

        FragmentArgs.putArgsInIntent(detailsIntent, temp)
        startActivityForResult(detailsIntent, RequestCodes.REQUEST_FLOWSHEET_DETAILS)
    }


    /**
     * Notes are copied into the local map here; they reach the shared cache only through an
     * editing back press.
     */
    override fun onPause() {
        super.onPause()
        // save documentation state
        saveProgressNotes()
    }

    /**
     * Rebuilds the items from the given responses and drops the responses whose keys no longer
     * belong to an item.
     *
     * @param responses responses a direct yield of the UI
     */
    fun updateResponses(responses: MutableMap<String, QuestionResponse>) {
        // Notes are collected before the items are replaced, while the list still shows the old
        // ones.
        saveProgressNotes()

        items.clear()
        // The administration is updated first, so both builders bind every item against the new
        // responses.
        orderTask!!.currentAdministration.populateFromResults(responses)

        addResultCodeItems(orderTask!!.currentAdministration)
        addOrderItems(orderTask!!.currentAdministration)
        // remove values from responses that are not associated with the current set of items
        val existingResponses: MutableIterator<MutableMap.MutableEntry<String, QuestionResponse>> = responses.entries.iterator()

        // all current keys
        val keys: MutableList<String> = ArrayList()
        for (item in items) {
            keys.add(item.key)
        }

        while (existingResponses.hasNext()) {
            val entry = existingResponses.next()
            if (!keys.contains(entry.key)) {
                existingResponses.remove()
            }
        }

        // refresh the list
        binding!!.fabScrollView.post { adapter!!.setItems(items) }
    }

    /**
     * Does nothing without an administration. Otherwise it applies side effects by key, then
     * copies any stored response into the item.
     */
    fun bindItemResponse(administration: OrderAdministration?, item: DocumentationItem) {
        if (administration == null) {
            return
        }

        // The branches below test the enum's declaration position, so reordering ResponseKey
        // changes which branch runs for a key.
        val id = ResponseKey.of(item.key)

        // lookup existing responses
        val previousResponse: QuestionResponse? = administration.valuesByCode[item.key] as QuestionResponse?

        when (id.ordinal) {
            0 -> {
                // Looks up the stored result code in the session; an unknown code leaves the
                // administration and needsReview unchanged.
                val admin: AdministrationCode? = CEUserSession.instance.getByKey(administration.resultCode)
                if (admin != null) {
                    val currentAdministration = orderTask!!.currentAdministration
                    currentAdministration.setResultCode(admin.code)
                    currentAdministration.setResultText(admin.description)
                    // requires a full review if the result matches, the code is a system code or the task is due later
                    needsReview = isSameAdministrationResult
                            || admin.isSystem()
                            || TaskStatus.DUE_LATER == orderTask!!.status
                }
            }
            4 -> {
                val responses = administration.bodySites
                // An empty or missing body site list leaves the view model's selection as it is.
                if (responses != null && !responses.isEmpty()) {
                    administrationViewModel!!.setOrderList(responses)
                }
            }
            6 -> {
                val values = administration.lookbackBehavior
                if (values != null) {
                    val viewModel = secondaryViewModel!!
                    val behaviors = values.relatedServiceDocumentationIds
                    // Replaces the keys and publishes them, which fires the keysLiveData observer
                    // set in onCreateView.
                    viewModel.keys.clear()
                    viewModel.keys.addAll(behaviors)
                    viewModel.keysLiveData.value = behaviors
                }
            }
            7 -> {
                val entry = administration.observedBehavior
                if (entry != null) {
                    behaviorResponse = YesNoResponse.parse(entry.observed)
                }
            }
        }

        if (previousResponse != null) {
            item.record = previousResponse

            // Controlled or flagged responses keep their record but get no display text or
            // multiple responses.
            if (!previousResponse.isControlled && !previousResponse.isFlagU) {
                item.displayText = previousResponse.getResponseAsString(item.type)

                if (previousResponse.multiResponses != null) {
                    item.responses = previousResponse.multiResponses
                }
            }
        }
    }

    /**
     * Example: with a stored result and a prompt answer of YES, the mode YES gives true and NO
     * gives false; without a stored result it is always false.
     */
    fun isResultUnchanged(): Boolean {
        return if (!orderTask!!.hasTaskResultValue()) false else orderTask!!.promptAnswer == medPassMode
    }

    /** A PRN order being documented as given. */
    fun isPrnGiven(): Boolean = orderTask!!.isPrn() && PromptAnswer.YES == medPassMode

    /**
     * True only when a prior schedule exists and its isSystem() is TRUE; a null from either gives
     * false.
     */
    fun hasAcknowledgedDose(): Boolean {
        val prior = orderTask!!.taskResultSchedule
        return prior != null && java.lang.Boolean.TRUE == prior.isSystem()
    }

    /**
     * @return true when administering a dose that asks for the amount taken, or when not administering
     * an acknowledged dose without an observed behavior.
     */
    fun shouldShowAmountTaken(): Boolean {
        // Example: mode YES on a task requiring unsupervised self administration shows it; mode NO
        // shows it only with an acknowledged dose and no observed behavior check.
        val isAdmin = PromptAnswer.YES == medPassMode && orderTask!!.requiresUnsupervisedSelfAdministration == true
        val isPossiblyAdmin = PromptAnswer.NO == medPassMode && hasAcknowledgedDose() && !orderTask!!.hasBehaviorObserved()
        return isAdmin || isPossiblyAdmin
    }

    /**
     * Merges the list's edited notes into progressNotes, overwriting equal keys and never removing
     * any; it needs the view to exist, since binding is dereferenced with !!.
     */
    fun saveProgressNotes() {
        // copy the edited progress notes into the local map
        val questionList = binding!!.fabScrollView
        if (questionList != null) {
            val documentedNotes = questionList.getUpdatedProgressNote()
            if (documentedNotes.size > 0) {
                for (entry in documentedNotes.entries) {
                    progressNotes.put(entry.key, entry.value)
                }
            }
        }
    }

    companion object {
        /**
         * Keeps every code whose isSystem() is not true, null included.
         */
        private val FILTERED_SYSTEM_RESULTS: (AdministrationCode) -> Boolean = { item -> item.isSystem() != true }

        /**
         * Only true passes, so a null progress note flag excludes the code.
         */
        private val RESULT_CODE_PREDICATE: (AdministrationCode) -> Boolean = { code: AdministrationCode ->
            code.isProgressNoteRequired() == true
                    }

        /**
         * Only true passes; a null flag excludes the code.
         */
        private val ADMIN_NO_RESULT_PREDICATE: (AdministrationCode) -> Boolean = { code: AdministrationCode ->
            code.canUseForPartialAdministration == true
                    // held or deferred codes: those usable for a partial administration
                    
        }
    }
}
