package app.updates;

import android.os.Handler;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.ThreadMode;

import pe.valsarex.AssignmentState;
import pe.c5.MapCopyUtil;
import pe.obvara.AdtRecord;
import pe.obvara.Bulletin;
import pe.obvara.ClinicalCommunication;
import pe.obvara.ClinicalAlert;
import pe.obvara.Event;
import pe.obvara.EventType;
import pe.ellazo.ApiClient.AdtRecordsTask;
import pe.ellazo.ApiClient.AdtRecordsTask.AdtRecordsResponse;
import pe.ellazo.ApiClient.ClinicalCommunicationsTask;
import pe.ellazo.ApiClient.ClinicalCommunicationsTask.ClinicalCommunicationsResponse;
import pe.ellazo.ApiClient.CommunicationAlertsTask;
import pe.ellazo.ApiClient.CommunicationAlertsTask.CommunicationAlertsResponse;
import pe.ellazo.ApiClient.EventsTask;
import pe.ellazo.ApiClient.EventsTask.EventsResponse;
import pe.ellazo.ApiClient.EventsWithSearchTask;
import pe.ellazo.ApiClient.EventsWithSearchTask.EventsWithSearchResponse;
import pe.ellazo.ApiClient.FacilityBulletinsTask;
import pe.ellazo.ApiClient.FacilityBulletinsTask.FacilityBulletinsResponse;
import androidx.lifecycle.MutableLiveData;
import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import org.greenrobot.eventbus.Subscribe;
import pe.alvanex.AppLog;
import pe.evnovel.FilterIterator;
import pe.network.BaseResponse;
import pe.dalrara.ClinicalApi.PatientRequest;
import pe.dalrara.ClinicalApi.PatientRequest.PatientResponse;
import pe.fennonix.OrgApiModels.AppPreferencesUpdateRequest;
import pe.synevia.Details;
import pe.torvoza.ResidentManager;
import filters.model.KeyValueEntry;
import filters.model.SessionToken;
import filters.api2.AsyncTaskRunner;
import pe.view.ViewUtils2;
import pe.calnovan.AppUtils;

/**
 * ViewModel backing the Events screen. Receives server responses via EventBus
 * and maintains the list of events and the items shown in the list.
 */
public class EventsViewModel extends AsyncTaskRunner {

    /**
     * Values posted to availabilityLiveData by the check-for-updates probe, only while
     * refreshPending is true.
     */
    public enum Availability {
        AVAILABLE,     // updates available
        NOT_AVAILABLE, // updates not available
        FAILED         // failed to check updates
    }

    /**
     * Set by start2 and cleared at the top of updateList; while it is set, start2 starts nothing
     * and returns true.
     */
    public final AtomicBoolean loading = new AtomicBoolean(false);

    /**
     * scheduleRefresh reposts itself here every five minutes, and removes all callbacks before
     * each repost so only one cycle is pending.
     */
    public Handler handler = new Handler();
    /**
     * Zero after reset; set to the current time on a scheduled refresh and when a refreshed page
     * arrives.
     */
    public long lastRefreshMillis = 0L;

    public List<Event> visibleEvents = new ArrayList<>();
    public MutableLiveData<List<Event>> eventsLiveData = new MutableLiveData<>();

    public final List<UpdateItem> items = new ArrayList<>();
    public MutableLiveData<List<UpdateItem>> itemsLiveData = new MutableLiveData<>();
    public boolean hasMorePages;

    public List<Event> allEvents = new ArrayList<>();
    /**
     * Detail responses are handled on asynchronous EventBus threads and append here concurrently,
     * hence the copy-on-write list.
     */
    public List<UpdateItem> pendingItems = new CopyOnWriteArrayList<>();
    public Map<EventType, List<Event>> eventsByType = new HashMap<>();
    public Map<Integer, Details> patientDetails = new ConcurrentHashMap<>();
    public Set<Integer> patientIds = new CopyOnWriteArraySet<>();

    public MutableLiveData<BaseResponse> errorLiveData = new MutableLiveData<>();

    /**
     * label is the token fetchEvents starts from, description is a pending cursor that
     * advanceCursor promotes, code holds the probe's after-token, enabled means the next probe
     * result should be saved, and active marks a requested refresh.
     */
    public UpdateData pagingState = new UpdateData();
    public boolean needsReset = false;
    public String pageToken;

    public String searchText = "";
    public List<EventType> filterTypes = new ArrayList<>();

    // Result of a check for newer events
    public MutableLiveData<Availability> availabilityLiveData = new MutableLiveData<>();
    /**
     * While true, the probe outcome goes to availabilityLiveData instead of eventsLiveData or
     * errorLiveData. Every probe response that is not ignored clears it.
     */
    public boolean refreshPending;

    public AssignmentState userSession;

    // Patient the screen is filtered to, or null
    public Integer patientId;
    // true when a patient id was given
    public boolean residentMode;

    public EventsViewModel() {
        this(null);
    }

    /**
     * A null id leaves the view model outside resident mode, so patient-scoped keys and the
     * resident event-type default are not used.
     */
    public EventsViewModel(Integer beneficiaryId) {
        this.getCancelable().setActive(true);

        this.patientId = beneficiaryId;
        this.residentMode = beneficiaryId != null;

        // Must be assigned before loadRecord below, which reads userSession.
        this.userSession = ResidentManager.INSTANCE.filterState;

        // Local data
        this.pageToken = loadRecord().getToken();
    }

    /**
     * Attaches the cached patient details to the items picked by the changed filter.
     */
    public final synchronized void attachPatientDetails() {
        // Matches are gathered into a separate list first; the loop below then replaces them by
        // position.
        Iterator<UpdateItem> changed = new FilterIterator<>(Stream.of(items).iterator(), new ChangedFilter(this));
        List<UpdateItem> foundItems = new ArrayList<>();
        while (changed.hasNext()) {
            foundItems.add(changed.next());
        }

        for (UpdateItem item : foundItems) {
            // indexOf uses equals, so when equal items repeat, only the first one is replaced each
            // time.
            int pos = items.indexOf(item);
            // The entry is replaced with a copy rather than changed in place, so the published
            // list receives a new object.
            UpdateItem updatedItem = MapCopyUtil.copy(item);
            // Set to null when no details are cached for that patient.
            updatedItem.details = patientDetails.get(item.patientId);
            items.set(pos, updatedItem);
        }

        if (!foundItems.isEmpty()) {
            foundItems.clear();

            // Notify dataset changed
            itemsLiveData.postValue(items);
        }
    }

    /**
     * Stores the paging token under the current session's resident key and persists it.
     */
    public final void storeLocalRecord(SessionToken tkn) {
        final String feedResKey = userSession.getFeedResKey(patientId);
        userSession.settingsCache.put(feedResKey, tkn);
        // The token goes into the session cache first and is then sent as a remote preference
        // under the same key.
        persistRecord(feedResKey, tkn);
    }

    /**
     * Promotes the pending paging cursor to the current one and requests the latest events.
     */
    public final void advanceCursor() {
        // Does nothing when no cursor is pending. Setting enabled makes the next EventsResponse
        // store its after-token as the saved record.
        if (ViewUtils2.hasText(pagingState.description)) {
            pagingState.label = pagingState.description;
            pagingState.description = null;
            pagingState.enabled = true;
            fetchEvents();
        }
    }

    /**
     * Clears the whole pagination state.
     */
    public final void reset() {
        lastRefreshMillis = 0L;

        visibleEvents.clear();
        publishVisibleEvents();

        clearItems();

        pagingState.label = null;
        pagingState.code = null;
        pagingState.enabled = false;
        pagingState.active = false;
        pagingState.description = null;

        searchText = "";
        filterTypes.clear();

        // Send the updated items to live data
        ViewUtils2.runOnMain(new ClearListTask(this));
    }

    /**
     * Requests the details of each known patient.
     */
    public final void loadPatientDetails() {
        // Every PatientResponse calls release() once, so the count is set before any request is
        // sent. With no patient ids, the count is zero and nothing is requested.
        initLatch(patientIds.size());

        post(new LoadDetailsTask(this));

        for (Integer pid : patientIds) {
            new PatientRequest(pid, null).withContext(getCancelable().activeId).execute();
        }
    }

    /**
     * Returns a list event id for each occurrence of the specified event type.
     */
    public final List<Integer> getEventIdsByType(EventType eventType) {
        // Throws NullPointerException when the type has no events. Callers check the key is
        // present first.
        List<Event> events = Objects.requireNonNull(eventsByType.get(eventType));

        List<Integer> eventIds = new ArrayList<>();
        for (Event event : events) {
            eventIds.add(event.getEventId());
        }
        return eventIds;
    }

    /**
     * Gets the current paging token. In resident mode the record is looked up under
     * the patient-scoped feed key and stored again when the session has it.
     */
    public final String getCurrentRecordId() {
        if (residentMode) {
            final String feedResKey = userSession.getFeedResKey(patientId);
            SessionToken tkn = userSession.getSettings(feedResKey);

            if (userSession.hasSetting(feedResKey)) {
                storeLocalRecord(tkn);
            }

            return tkn.getToken();
        }

        return userSession.settings.getToken();
    }

    /**
     * Get latest events from the server asynchronously.
     */
    public final void fetchEvents() {
        // The patient id is passed only in resident mode, and label is the token to read from.
        new EventsTask(userSession, pagingState.label, getEventTypeFilter(),
            residentMode ? patientId : null).withContext(getCancelable().activeId).execute();
    }

    /**
     * Handles the AdtRecordsResponse message.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventGetAdtRecords(final AdtRecordsResponse response) {
        // If the request cancelled then return immediately
        if (!response.isFor(getCancelable().activeId)) {
            // Responses for another context are dropped without calling release().
            return;
        }

        if (response.isSuccess()) {
            List<UpdateItem> newItems = new ArrayList<>();
            for (AdtRecord record : response.data) {
                newItems.add(new UpdateItem(record));
            }
            pendingItems.addAll(newItems);

        } else {
            errorLiveData.postValue(response);
        }

        // Called once per detail response, success or failure, to count it off against setCount in
        // onEventGetEvents.
        release();
    }

    /**
     * Handles the ClinicalCommunicationsResponse message.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventGetClinicalCommunications(final ClinicalCommunicationsResponse response) {
        // If the request cancelled then return immediately
        if (!response.isFor(getCancelable().activeId)) {
            return;
        }

        if (response.isSuccess()) {
            List<UpdateItem> newItems = new ArrayList<>();
            for (ClinicalCommunication communication : response.data) {
                newItems.add(new UpdateItem(communication));
            }
            pendingItems.addAll(newItems);

        } else {
            errorLiveData.postValue(response);
        }

        release();
    }

    /**
     * Handles the CommunicationAlertsResponse message.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventGetCommunicationAlerts(final CommunicationAlertsResponse response) {
        // If the request cancelled then return immediately
        if (!response.isFor(getCancelable().activeId)) {
            return;
        }

        if (response.isSuccess()) {
            List<UpdateItem> newItems = new ArrayList<>();
            for (ClinicalAlert alert : response.data) {
                newItems.add(new UpdateItem(alert));
            }
            pendingItems.addAll(newItems);

        } else {
            errorLiveData.postValue(response);
        }

        release();
    }

    /**
     * Handles the EventsWithSearchResponse message.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventGetEvents(final EventsWithSearchResponse response) {
        // If the request cancelled then return immediately
        if (!response.isFor(getCancelable().activeId)) {
            return;
        }

        if (response.isSuccess()) {
            // Cache the latest paging token the first time we receive this response.
            if (!ViewUtils2.hasText(pagingState.label)) {
                pagingState.label = response.paging.getBefore();
            }

            // If a new page was requested then reset the most recent time to now.
            if (pagingState.active || loadRecord().getToken() == null) {
                lastRefreshMillis = System.currentTimeMillis();

                pagingState.description = response.paging.getBefore();
                pagingState.active = false;
            }

            // Most recent token from response
            pageToken = response.paging.getAfter();

            hasMorePages = response.paging.getHasAfter();

            List<Event> data = response.data;
            // A null data list is treated as empty.
            allEvents.addAll(data == null ? Collections.<Event>emptyList() : data);

            // Groups everything loaded since the last clearCaches by type; putAll replaces the
            // list for each type present.
            eventsByType.putAll(Stream.of(allEvents).collect(Collectors.groupingBy(Event::getEventType)));

            if (!allEvents.isEmpty()) {
                // One count per event type; each detail response calls release().
                initLatch(eventsByType.size());

                post(new RefreshTask(this));

                // Get the complete details for each bulletin
                if (eventsByType.keySet().contains(EventType.BULLETIN)) {
                    new FacilityBulletinsTask(getEventIdsByType(EventType.BULLETIN)).withContext(getCancelable().activeId).execute();
                }

                // Get the complete details for each clinical communication
                if (eventsByType.keySet().contains(EventType.CLINICAL_COMMUNICATION)) {
                    new ClinicalCommunicationsTask(getEventIdsByType(EventType.CLINICAL_COMMUNICATION)).withContext(getCancelable().activeId).execute();
                }

                // Get the complete details for each alert
                if (eventsByType.keySet().contains(EventType.ALERT)) {
                    new CommunicationAlertsTask(getEventIdsByType(EventType.ALERT)).withContext(getCancelable().activeId).execute();
                }

                // Get the complete details for each ADT record
                if (eventsByType.keySet().contains(EventType.ADT)) {
                    new AdtRecordsTask(getEventIdsByType(EventType.ADT)).withContext(getCancelable().activeId).execute();
                }

            } else {
                // No detail requests are sent for an empty result, so the list is merged right
                // away.
                updateList();
            }
        } else {
            // The load has ended, so start2 may begin a new one.
            loading.set(false);

            // The unchanged items are published again along with the error.
            itemsLiveData.postValue(items);

            errorLiveData.postValue(response);
        }
    }

    /**
     * Handles the FacilityBulletinsResponse message.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventGetFacilityBulletins(final FacilityBulletinsResponse response) {
        // If the request cancelled then return immediately
        if (!response.isFor(getCancelable().activeId)) {
            return;
        }

        if (response.isSuccess()) {
            List<UpdateItem> newItems = new ArrayList<>();
            for (Bulletin bulletin : response.data) {
                newItems.add(new UpdateItem(bulletin));
            }
            pendingItems.addAll(newItems);

        } else {
            errorLiveData.postValue(response);
        }

        release();
    }

    /**
     * Handles the EventsResponse check-for-updates probe.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventGetLatestEvents(final EventsResponse response) {
        // If the request cancelled then return immediately
        if (!response.isFor(getCancelable().activeId)) {
            return;
        }

        if (response.isSuccess()) {
            // enabled is set only by advanceCursor, so the after-token is saved only after a
            // cursor was promoted.
            if (pagingState.enabled && response.paging != null) {
                pagingState.code = response.paging.getAfter();
                pagingState.enabled = false;

                if (ViewUtils2.hasText(pagingState.code)) {
                    try {
                        SessionToken tkn = new SessionToken(pagingState.code);
                        // Cleared only after the token is built; if construction throws, the
                        // exception is logged and code keeps its value.
                        pagingState.code = null;

                        if (residentMode) {
                            storeLocalRecord(tkn);
                        } else {
                            userSession.settings = tkn;

                            // Persist remotely!
                            persistRecord(userSession.feedKey(), userSession.settings);
                        }
                    } catch(Exception ex) {
                        AppLog.error(null, ex.getMessage(), null);
                    }
                }
            } else if (!AppUtils.isNullOrEmpty(response.data)) {
                visibleEvents.clear();
                visibleEvents.addAll(response.data);

                if (!refreshPending) {
                    publishVisibleEvents();
                } else {
                    // During a pending refresh, only availability is reported and the events are
                    // not published.
                    availabilityLiveData.postValue(Availability.AVAILABLE);
                }
            } else if (refreshPending) {
                availabilityLiveData.postValue(Availability.NOT_AVAILABLE);
            }
        } else {
            pagingState.code = null;
            pagingState.enabled = false;

            if (!refreshPending) {
                errorLiveData.postValue(response);
            } else {
                availabilityLiveData.postValue(Availability.FAILED);
            }
        }

        // Reset after every probe outcome so the next probe reports normally.
        refreshPending = false;
    }

    /**
     * Handles the PatientResponse message.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventPatientDetail(final PatientResponse response) {
        // If the request cancelled then return immediately
        if (!response.isFor(getCancelable().activeId)) {
            return;
        }

        if (response.isSuccess() && response.getPatient() != null) {
            // This local variable hides the patientId field.
            Integer patientId = response.getPatient().getId();

            // Keep a set of patient details mapped by id
            Details details = new Details(pe.stream.Optional.ofNullable(response.getPatient()));

            // Only add the patient if it is not yet cached
            if (!patientDetails.containsKey(patientId)) {
                patientDetails.put(patientId, details);
            }
        }

        release();
    }

    /**
     * Loads the saved paging state for the appropriate mode. Resident screens read
     * the patient-scoped record; other screens keep the session settings.
     */
    public final SessionToken loadRecord() {
        // A token whose getToken() is null means no saved paging position; onEventGetEvents and
        // updateList rely on this.
        SessionToken tkn = userSession.settings;

        if (residentMode) {
            final String feedResKey = userSession.getFeedResKey(patientId);
            // In resident mode the patient-scoped token is returned without the null or expiry
            // check below.
            tkn = userSession.getSettings(feedResKey);

            if (userSession.hasSetting(feedResKey)) {
                storeLocalRecord(tkn);
            }

            return tkn;
        }

        // A missing or expired session token is replaced by one with a null value.
        if (tkn == null || tkn.isExpired()) {
            tkn = new SessionToken(null);
        }

        return tkn;
    }

    /**
     * Loads the latest events and schedules the next refresh in five minutes.
     */
    public final void scheduleRefresh() {
        // Refreshing only happens when the status is not closed, updates are enabled and a session
        // is active; otherwise the cycle stops.
        if (!ResidentManager.INSTANCE.isClosedStatus() &&
            ResidentManager.INSTANCE.isEnabled() && hasActiveSession()) {

            // Remove any scheduled refresh callbacks
            handler.removeCallbacksAndMessages(null);

            // 300000 ms is five minutes.
            handler.postDelayed(this::scheduleRefresh, 300000L);

            lastRefreshMillis = System.currentTimeMillis();

            // Clear and publish the visible events
            visibleEvents.clear();
            publishVisibleEvents();

            // Load latest events
            fetchEvents();

        } else {
            // Remove any scheduled refresh callbacks
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * True when an operation can proceed: a unit or a slot selection is present.
     */
    public final boolean hasActiveSession() {
        // A unit selection needs a unit id; otherwise a selected slot is required.
        return userSession.isUnitSelectionActive()
                ? userSession.unit.getId() != null
                : userSession.selectedSlot != null;
    }

    /**
     * Starts loading the list unless a load is already running. Returns true when
     * the list was empty or a load is already running.
     */
    public boolean start2() {
        if (!loading.get()) {
            loading.set(true);

            // Compared by identity: a different filterState object means the session changed, so
            // the old list is discarded.
            if (ResidentManager.INSTANCE.filterState != userSession) {
                reset();
            }

            userSession = ResidentManager.INSTANCE.filterState;

            // Taken before resetState clears the items.
            final boolean wasEmpty = items.isEmpty();

            // Publish the list contents
            if (!wasEmpty) {
                ViewUtils2.runOnMain(new CopyListTask(this));
            }

            // Reloads pageToken from the saved record so paging restarts from it.
            resetState();

            clearHighlights();

            loadNextPage();

            return wasEmpty;

        } else return true;
    }

    /**
     * Clears the items list and requests the events since the current paging label.
     */
    public void refresh() {
        // Clear the items list and switch out of the paging state.
        clearItems();

        // With no page token, the request reads forward from label for as many events as are
        // visible; active makes the response record a new cursor.
        pageToken = null;

        pagingState.active = true;

        // Clear all stored objects
        clearCaches();

        new EventsWithSearchTask(userSession, visibleEvents.size(), pagingState.label, null, null, getEventTypeFilter(), patientId).withContext(getCancelable().activeId).execute();
    }

    /**
     * Get older events from the server asynchronously.
     */
    public void loadNextPage() {
        // Should any paging be allowed?
        if (!ResidentManager.INSTANCE.isClosedStatus() &&
            ResidentManager.INSTANCE.isEnabled() && hasActiveSession()) {

            clearCaches();

            String query = searchText != null ? searchText.trim() : null;

            // Pages of 20 events; the search text is trimmed and sent as null when blank.
            new EventsWithSearchTask(userSession, 20, null, pageToken,
                    !TextUtils.isEmpty(query) ? query : null, getEventTypeFilter(), patientId)
                    .withContext(getCancelable().activeId).execute();

        } else {
            // Clear and publish the list
            resetState();

            // The list is cleared and published so the screen shows no data while paging is not
            // allowed.
            reset();
            ViewUtils2.runOnMain(new PublishListTask(this));
        }
    }

    /**
     * Merges the loaded items into the list. Items of the visible events are put on top
     * and the next page is requested; otherwise the pending items are appended and the
     * list is published.
     */
    public final synchronized void updateList() {
        // Cleared first so start2 can begin a new load even when this returns early.
        loading.set(false);

        final List<UpdateItem> visibleItems = new ArrayList<>();

        // Pending items whose event id is among the visible events are marked selected and moved
        // to the top of the list.
        if (!visibleEvents.isEmpty()) {
            List<Integer> eventIds = new ArrayList<>();
            for (Event event : visibleEvents) {
                eventIds.add(event.getEventId());
            }

            // Collect the pending items that belong to the visible events
            Iterator<UpdateItem> matching = new FilterIterator<>(Stream.of(pendingItems).iterator(), new TypeFilter(eventIds));
            while (matching.hasNext()) {
                UpdateItem item = matching.next();
                item.selected = true;

                visibleItems.add(item);
            }
        }

        // Are there any visible items (e.g. since the last refresh)?
        if (!visibleItems.isEmpty()) {
            // Remove the visible items from the pending items
            pendingItems.removeAll(visibleItems);

            // Sort the new updates
            AppUtils.sortSafely(visibleItems);

            // Add the UpdatesAbove to the visible items
            visibleItems.add(UpdateItem.updatesAboveItem);

            // Runs before the insert so only the newly added items stay selected and the old
            // marker is removed.
            clearHighlights();

            // Remove the LoadingItem from the items list
            items.remove(UpdateItem.loadingItem);

            // The loading item ends the new block while the next page is fetched.
            visibleItems.add(UpdateItem.loadingItem);

            // Put received updates above all other updates
            items.addAll(0, visibleItems);

            visibleEvents.clear();
            publishVisibleEvents();

            advanceCursor();

            // Returns without publishing; the updateList call for the next page publishes the
            // list.
            loadNextPage();
            return;
        } else {
            // No saved paging token
            if (loadRecord().getToken() == null) {
                advanceCursor();
            }

            if (!pendingItems.isEmpty()) {
                // Sort the new updates
                AppUtils.sortSafely(pendingItems);

                // Remove both the LoadingItem and NoMoreUpdates
                items.remove(UpdateItem.loadingItem);

                // Remove both the LoadingItem and NoMoreUpdates
                items.remove(UpdateItem.noMoreUpdatesItem);

                // Add either the LoadingItem (if next is true) or the NoMoreUpdates item to the pending items
                if (hasMorePages) {
                    // The footer is chosen by hasAfter from the last page.
                    pendingItems.add(UpdateItem.loadingItem);
                } else {
                    pendingItems.add(UpdateItem.noMoreUpdatesItem);
                }

                items.addAll(pendingItems);
                pendingItems.clear();
            } else if (visibleItems.isEmpty() && !items.isEmpty()) {
                items.remove(UpdateItem.noMoreUpdatesItem);
                items.add(UpdateItem.noMoreUpdatesItem);
            }
        }

        // Publish the final result
        itemsLiveData.postValue(items);
    }

    /**
     * Clears all highlights and removes the UpdatesAbove item.
     */
    public final void clearHighlights() {
        for (UpdateItem item : items) {
            item.selected = false;
        }

        // Remove the UpdatesAbove item from the items list
        items.remove(UpdateItem.updatesAboveItem);
    }

    /**
     * Persist the session state.
     */
    public final void persistRecord(String key, SessionToken tkn) {
        // The token is saved as JSON in a USER-scoped preference; nothing is sent when
        // serialization yields no text.
        Gson gson = new Gson();

        // Serialize the SessionToken to JSON data string
        String value = gson.toJson(tkn);
        if (ViewUtils2.hasText(value)) {
            List<KeyValueEntry> entries =
                    Collections.singletonList(new KeyValueEntry(key, value));

            // Create the appsettings API request
            AppPreferencesUpdateRequest request = new AppPreferencesUpdateRequest("USER", entries);

            request.execute();
        }
    }

    public void publishVisibleEvents() {
        eventsLiveData.postValue(visibleEvents);
    }

    /**
     * Clears all cached data.
     */
    public final void clearCaches() {
        // patientDetails is not cleared, so cached details outlive a reload.
        allEvents.clear();
        pendingItems.clear();
        eventsByType.clear();
        patientIds.clear();
    }

    /**
     * Remove all elements from the list.
     */
    public final synchronized void clearItems() {
        // Synchronized together with attachPatientDetails on this view model.
        items.clear();
    }

    /**
     * Returns the filter string for category types, or the default Resident
     * event types when the list is unfiltered in resident mode.
     */
    public final String getEventTypeFilter() {
        String filter = getFilterString();

        // An explicit filter always wins; the resident default applies only when the filter string
        // is null in resident mode.
        return residentMode && filter == null ? EventType.getResidentEventTypeString() : filter;
    }

    /**
     * Returns the list of filter types as a string.
     */
    public String getFilterString() {
        return AppUtils.joinEnumNames(filterTypes);
    }

    /**
     * Clears the cached data and the items, reloads the page token and resets the error.
     */
    public final void resetState() {
        // Clear all stored objects
        clearCaches();

        // Removes all items from the items list
        clearItems();

        // Previous page token. Loads the most recent events.
        pageToken = loadRecord().getToken();

        // Reset the error payload
        errorLiveData.postValue(null);
    }
}
