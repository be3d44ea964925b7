/*
 * Holds shared resident and session state behind the INSTANCE singleton: code lookup maps,
 * encrypted labels, the filter state's visit and assignment, profile labels and timeout settings.
 * updateResidents rebuilds the two code maps and a default selection. The getters combine those
 * maps, filterState and counts into limits, labels and titles. refresh empties this object and
 * also clears state in PinLockManager, PermissionMap, InactivityTimer, the argument caches and
 * RetrievalController. InactivityTimer reads getTtlSeconds and writes lastUpdated. The fields are
 * public and are changed without synchronization.
 */
package pe.torvoza;

import android.content.res.Resources;
import android.text.TextUtils;

import com.norsatix.ceandroid.CEApplication;
import com.norsatix.ceandroid.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

import filters.medication.AdministrationCode;
import pe.garlavio.ArgsRegistry;
import pe.garlavio.FragmentArgs;
import pe.fenlaren.StaffAssignment.WorkflowType;
import pe.dorberel.Facility;
import pe.zoom.ScreenZoomSetting;
import androidx.lifecycle.MutableLiveData;
import filters.listeners.SharedContext;
import com.annimon.stream.Collector;
import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;
import com.annimon.stream.iterator.LazyIterator;
import com.annimon.stream.operator.ObjDistinctBy;
import com.annimon.stream.operator.ObjFilter;
import pe.talvelor.PermissionMap;
import pe.talvelor.PinLockManager;
import pe.alvanex.AppLog;
import pe.seldario.Option;
import filters.model.PinPolicy;
import pe.calveto.Expirable;
import filters.api2.RetrievalController;
import filters.security.EncryptedValue;
import pe.valsarex.AssignmentState;
import pe.valsarex.TerminologyLabels;
import filters.prefs.AppPreferences;
import pe.w5.AppDynamicsTracker;
import pe.pelrivio.UserProfile;

import sdk.pendo.io.Pendo;

public class ResidentManager extends Expirable {
    /**
     * Reassigning INSTANCE would not change the instance alias below, which keeps the object
     * created at class load.
     */
    public static ResidentManager INSTANCE = new ResidentManager();
    /** The name some callers use for INSTANCE. */
    public static final ResidentManager instance = INSTANCE;
    /** Set from the organization response; turns on Pendo and AppDynamics user data at login. */
    public boolean usageAnalyticsEnabled;
    /**
     * Keyed by each code's getDescription value; built by updateResidents and read by findByName
     * and resolveName.
     */
    public Map<String, AdministrationCode> locationMap;
    /**
     * Keyed by getCode; built by updateResidents and read by getByKey and getFilteredResidents.
     */
    public Map<String, AdministrationCode> nameMap;
    /**
     * isEnabled and isRefreshable both test whether this decrypts to null.
     */
    public EncryptedValue<String> locationLabels;
    public EncryptedValue<String> nameLabels;
    public EncryptedValue<String> statusLabels;
    public boolean serviceEnabled;
    public boolean careEnabled;
    public UserProfile counts;
    public List<Option> residentList;
    public HashMap<Integer, String> residentsById;
    /**
     * getTtlSeconds uses this only when timeoutOverride is null, and falls back to 120 when both
     * are null.
     */
    public Long defaultTimeout;
    public String selectedId;
    public Long timeoutOverride;
    public boolean loaded2;
    public Integer timeoutSeconds;
    /**
     * refresh and the constructor each seed this with a new TerminologyLabels, which getProfile
     * and getTitle read.
     */
    public MutableLiveData<TerminologyLabels> profileHolder;
    public ScreenZoomSetting session;
    public AssignmentState filterState;
    public SortMode sortMode;
    /**
     * The default code chosen by updateResidents; it is null when the list is empty or no system
     * code matches the workflow.
     */
    public AdministrationCode selectedResident;

    /**
     * Builds empty containers and seeded labels so the getters work before any data loads; the
     * static INSTANCE runs this at class load.
     */
    public ResidentManager() {
        EncryptedValue<String> location = new EncryptedValue<>();
        location.encrypt("");
        this.locationLabels = location;
        EncryptedValue<String> name = new EncryptedValue<>();
        name.encrypt("");
        this.nameLabels = name;
        EncryptedValue<String> status = new EncryptedValue<>();
        status.encrypt("");
        this.statusLabels = status;
        this.counts = new UserProfile();
        this.residentList = new ArrayList<>();
        this.residentsById = new HashMap<>();
        this.filterState = new AssignmentState();
        this.profileHolder = new MutableLiveData<>();
        this.sortMode = SortMode.LOCATION;
        this.selectedResident = null;
        this.locationMap = new HashMap<>();
        this.nameMap = new HashMap<>();
        // Runs before the Holder read below, so the preferences are set up when that read happens.
        AppPreferences.ensureInitialized();
        // The stored interval is read here, but its value is not kept.
        AppPreferences.Holder.INSTANCE.getInt("pref_key_order_task_interval", 0);
        this.session = new ScreenZoomSetting();
        // MutableLiveData.setValue must be called on the main thread, so this constructor and
        // refresh must both run there.
        this.profileHolder.setValue(new TerminologyLabels());
    }

    /**
     * Returns this manager to its empty starting state and clears state held by other singletons,
     * so nothing from the previous data survives. The loaded flag is cleared last.
     */
    @Override
    public void refresh() {
        // The Pendo visitor is cleared only when the SDK config is enabled, while AppDynamics user
        // data is reset either way.
        if (CEApplication.instance.sdkConfig.enabled) {
            Pendo.clearVisitor();
        }
        AppDynamicsTracker.setOrgUserData();
        this.retryCount = 0;
        this.loaded2 = false;
        this.locationLabels.encrypt(null);
        this.counts = new UserProfile();
        this.filterState = new AssignmentState();
        this.lastUpdated = 0L;
        PermissionMap.InstanceHolder.INSTANCE.levelsByHash.clear();
        PinLockManager pinLockManager = PinLockManager.InstanceHolder.INSTANCE;
        pinLockManager.pinPolicy = null;
        pinLockManager.pinPolicy = new PinPolicy();
        pinLockManager.enabled = false;
        // Zeroes the timestamp that InactivityTimer.schedule sets.
        InactivityTimer.Holder.INSTANCE.lastActiveTime = 0L;
        ArgsRegistry.RegistryHolder.instance.entries.clear();
        FragmentArgs.CacheHolder.instance.cache.clear();
        // The shared image loader (if any) is shut down and the static reference dropped.
        if (SharedContext.instance != null) {
            SharedContext.instance.shutdown();
            SharedContext.instance = null;
        }
        TerminologyLabels terminologyLabels = new TerminologyLabels();
        this.profileHolder.setValue(terminologyLabels);
        this.session = new ScreenZoomSetting();
        // The maps are cleared in place, so code holding references to these map objects sees them
        // empty.
        this.locationMap.clear();
        this.nameMap.clear();
        this.residentList.clear();
        this.residentsById.clear();
        this.selectedResident = null;
        RetrievalController.instances.clear();
        this.loaded = false;
    }

    @Override
    public boolean isEnabled() {
        // True only when the location labels decrypt to non-null and either careEnabled (through
        // isRefreshable) or serviceEnabled is set. For example, non-null labels with careEnabled
        // false and serviceEnabled true give true.
        return (this.locationLabels.decrypt() == null || (!isRefreshable() && !this.serviceEnabled)) ? false : true;
    }

    public int getLimit() {
        Facility visitInfoHD = this.filterState.visit;
        // Prefers the visit's facility id. With no visit or a null id it falls back to getCount.
        // For example, facId 12 returns 12, while no visit and no default facility returns -1.
        return (visitInfoHD == null || visitInfoHD.getFacId() == null) ? getCount() : this.filterState.visit.getFacId().intValue();
    }

    public AdministrationCode getByKey(String key) {
        // Returns null for an empty map or a null or empty key without consulting the map.
        if (this.nameMap.isEmpty() || TextUtils.isEmpty(key)) {
            return null;
        }
        return this.nameMap.get(key);
    }

    public List<AdministrationCode> getFilteredResidents() {
        // With a workflow set, returns a new list of the codes whose workflows include that
        // workflow's name. With none, returns a new list of every code in nameMap. The order
        // follows the map's iteration order.
        WorkflowType workflow = this.filterState.assignment.getOrderAdministrationWorkflow();
        if (workflow != null) {
            Stream residents = Stream.of(this.nameMap.values());
            RoleFilter roleFilter = new RoleFilter(workflow);
            // ObjFilter lazily yields only the codes RoleFilter accepts, and the loop below drains
            // it into the list.
            Iterator iterator = new ObjFilter<>(residents.iterator(), roleFilter);
            ArrayList list = new ArrayList<>();
            while (iterator.hasNext()) {
                list.add(iterator.next());
            }
            return list;
        }
        return new ArrayList(this.nameMap.values());
    }

    public String getPlanLabel() {
        boolean z;
        Facility visitInfoHD = this.filterState.visit;
        if (visitInfoHD == null) {
            z = true;
        } else {
            String healthType = visitInfoHD.getHealthType();
            // Any other health type, including null, falls to the care-plan string.
            z = "ALF".equals(healthType) || "ILF".equals(healthType);
        }
        return z ? CEApplication.instance.getResources().getString(R.string.resident_profile_info_service_plan) : CEApplication.instance.getResources().getString(R.string.resident_profile_info_care_plan);
    }

    public ResidentManager setServiceEnabled(Boolean enabled) {
        // Unboxes the argument, so a null Boolean throws NullPointerException; returns this for
        // chaining.
        this.serviceEnabled = enabled;
        return this;
    }

    public TerminologyLabels getProfile() {
        return this.profileHolder.getValue();
    }

    public boolean isClosedStatus() {
        // True for a retryCount of 0, 3 or 4; any other value, such as 1, 2 or 5, gives false.
        return this.retryCount == 3 || this.retryCount == 4 || this.retryCount == 0;
    }

    public boolean needsProfile() {
        // isEnabled is checked first, then filterState, visit and assignment in that order, so a
        // null filterState returns true without being dereferenced.
        return !isEnabled() || this.filterState == null || this.filterState.visit == null || this.filterState.assignment == null;
    }

    /**
     * Rebuilds both lookup maps from the list and picks a default selectedResident. Both maps are
     * cleared before the null check, so null input leaves them empty and throws
     * NullPointerException.
     */
    public void updateResidents(List<AdministrationCode> residents) {
        this.locationMap.clear();
        this.nameMap.clear();
        Objects.requireNonNull(residents);
        LazyIterator codeSource = new LazyIterator<>(residents);
        Function codeKey = (Function<AdministrationCode, String>) AdministrationCode::getCode;
        // ObjDistinctBy passes only the first entry seen for each code, so each key reaches the
        // collector once; for example, two entries with code 7 keep only the earlier one.
        Iterator codeIterator = new ObjDistinctBy<>(codeSource, codeKey);
        // The values are the codes themselves, since ItemIdentityFunction returns its argument
        // unchanged.
        Collector codeCollector = Collectors.toMap(codeKey, ItemIdentityFunction.INSTANCE);
        Object codeContainer = codeCollector.supplier().get();
        while (codeIterator.hasNext()) {
            Object next = codeIterator.next();
            codeCollector.accumulator().accept(codeContainer, next);
        }
        Function codeFinisher = codeCollector.finisher();
        // A collector may have no finisher, in which case the accumulated container already is the
        // result map.
        this.nameMap = (Map) (codeFinisher != null ? codeFinisher.apply(codeContainer) : codeContainer);
        LazyIterator descriptionSource = new LazyIterator<>(residents);
        // Same pattern keyed by description: an entry whose description repeats an earlier one is
        // left out even if its code is new. For example, codes A and B both described X keep only
        // A.
        Iterator descriptionIterator = new ObjDistinctBy<>(descriptionSource, (Function<AdministrationCode, String>) AdministrationCode::getDescription);
        Collector descriptionCollector = Collectors.toMap((Function<AdministrationCode, String>) AdministrationCode::getDescription, ItemValueFunction.INSTANCE);
        Object descriptionContainer = descriptionCollector.supplier().get();
        while (descriptionIterator.hasNext()) {
            Object next = descriptionIterator.next();
            descriptionCollector.accumulator().accept(descriptionContainer, next);
        }
        Function descriptionFinisher = descriptionCollector.finisher();
        this.locationMap = (Map) (descriptionFinisher != null ? descriptionFinisher.apply(descriptionContainer) : descriptionContainer);
        // Cleared before the early return, so an empty list leaves no selection.
        this.selectedResident = null;
        if (this.nameMap.isEmpty()) return;
        try {
            // Only ADMINISTRATION and OBSERVATION_INDIVIDUAL pick a default: the first system
            // code, in nameMap iteration order, that lists the workflow's name. Any other workflow
            // leaves the selection null.
            WorkflowType workflowType = this.filterState.assignment.getOrderAdministrationWorkflow();
            if (workflowType == WorkflowType.ADMINISTRATION) {
                Iterator<AdministrationCode> it = this.nameMap.values().iterator();
                while (it.hasNext()) {
                    AdministrationCode next = it.next();
                    if (next.isSystem() && next.getAdministrationWorkflows().contains(WorkflowType.ADMINISTRATION.name())) {
                        this.selectedResident = next;
                        return;
                    }
                }
            } else if (workflowType == WorkflowType.OBSERVATION_INDIVIDUAL) {
                Iterator<AdministrationCode> it2 = this.nameMap.values().iterator();
                while (it2.hasNext()) {
                    AdministrationCode next2 = it2.next();
                    if (next2.isSystem() && next2.getAdministrationWorkflows().contains(WorkflowType.OBSERVATION_INDIVIDUAL.name())) {
                        this.selectedResident = next2;
                        return;
                    }
                }
            }
        } catch (Exception e) {
            // An exception here, such as from a null assignment, is logged at debug level and
            // leaves the selection null, while the maps stay built.
            AppLog.debug(null, e.getMessage(), null);
        }
    }

    public Boolean isServiceUser() {
        Facility visitInfoHD = this.filterState.visit;
        // False with no visit; otherwise the visit's service-plan enabled flag.
        return visitInfoHD == null ? Boolean.FALSE : visitInfoHD.getServiceConfiguration().getServicePlan().isEnabled();
    }

    @Override
    public long getTtlSeconds() {
        // timeoutOverride wins, then defaultTimeout, then 120; for example, an override of null
        // with a default of 300 gives 300. InactivityTimer multiplies the result by 1000 to get
        // milliseconds.
        Long l = this.timeoutOverride;
        if (l == null) {
            l = this.defaultTimeout;
            if (l == null) {
                return 120L;
            }
        }
        return l.longValue();
    }

    @Override
    public Integer getRetryLimit() {
        // Reports the profile's user id from counts as the retry limit.
        return this.counts.getUserId();
    }

    @Override
    public boolean isRefreshable() {
        // Requires both non-null decrypted location labels and careEnabled.
        return this.locationLabels.decrypt() != null && this.careEnabled;
    }

    public int getCount() {
        // The default facility id from counts, or -1 when it is null.
        return this.counts.getDefaultFacId() != null ? this.counts.getDefaultFacId().intValue() : -1;
    }

    public String getTitle() {
        // Appends " / " and getPlanLabel only for service users; for example, label P with plan
        // label Q gives "P / Q", and for a non-service user it gives just P.
        return getProfile().getServicePlanLabel() + (isServiceUser().booleanValue() ? " / " + getPlanLabel() : "");
    }

    public String resolveName(String name) {
        // Linear scan of locationMap values for a matching code, returning its description. The
        // input comes back unchanged when nothing matches, including codes left out of locationMap
        // because their description was a duplicate.
        for (AdministrationCode administrationCode : this.locationMap.values()) {
            if (administrationCode.getCode().equals(name)) {
                return administrationCode.getDescription();
            }
        }
        return name;
    }

    public AdministrationCode findByName(String name) {
        // Lookup is by description; an empty map returns null early.
        if (this.locationMap.isEmpty()) {
            return null;
        }
        return this.locationMap.get(name);
    }

    /** Text of the confirmation shown once the login service has answered; OK continues the sign-in. */
    public String getSessionMessage() {
        return CEApplication.instance.getString(R.string.session_message);
    }

    public String getLocationLabel() {
        // Decrypts on every call; isEnabled and isRefreshable test this same value for null.
        return this.locationLabels.decrypt();
    }

    public String getNameLabel() {
        return this.nameLabels.decrypt();
    }

    public enum SortMode {
        LOCATION,
        NAME;

        public static SortMode fromPosition(int i) {
            // Position 1 maps to NAME and every other int, including negatives, to LOCATION, so
            // fromPosition(getPosition()) gives back each constant.
            return i == 1 ? NAME : LOCATION;
        }

        public int getPosition() {
            return ordinal();
        }

        @Override
        public String toString() {
            int ordinal = ordinal();
            if (ordinal == 0) {
                return CEApplication.instance.getResources().getString(R.string.residents_tab_title_location);
            }
            if (ordinal != 1) {
                return "";
            }
            return CEApplication.instance.getResources().getString(R.string.residents_tab_title_name);
        }
    }
}
