package pe.valsarex;

import org.threeten.bp.LocalTime;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.LocalDate;
import com.annimon.stream.operator.ObjFilter;
import com.annimon.stream.operator.ObjMap;
import com.annimon.stream.operator.ObjSorted;
import com.annimon.stream.iterator.LazyIterator;
import pe.stream.Optional;
import com.annimon.stream.function.Function;

import com.google.gson.Gson;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import pe.fenlaren.Assignment;
import pe.fenlaren.StaffAssignment;
import pe.dorberel.Facility;
import pe.dorberel.FloorSelection;
import pe.evvelor.FilterValue;
import com.annimon.stream.Stream;
import pe.alvanex.AppLog;
import pe.torvoza.ResidentManager;
import filters.model.KeyValueEntry;
import filters.model.SessionToken;
import filters.model.Unit;
import pe.settings.UnitOperation;
import pe.calnovan.DateTimes;
import pe.calnovan.AppUtils;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;

/**
 * The state of the current login assignment.
 */
public class AssignmentState implements Serializable {
	/**
	 * These are key prefixes: each stored key appends a station id, or a station and shift.
	 * UserSettingKeyFilter relies on the same prefixes, so renaming one hides existing settings.
	 */
	static final String ASSIGNMENT_KEY = "ce_user_assignment";
	static final String UNIT_KEY = "ce_user_unit";
	static final String UNIT_FACILITY_KEY = "ce_user_facility_unit_selected";
	static final String POSITION_KEY = "ce_user_position";
	static final String ACT_AS_KEY = "ce_user_act_as_position";
	static final String FEED_TOKEN_KEY = "ce_user_feed_token";
	static final String FEED_UNIT_TOKEN_KEY = "ce_user_feed_unit_token";
	static final String FEED_RES_TOKEN_KEY = "ce_user_feed_res_token";
	static final String GREETING_KEY = "ce_user_greeting";
	static final String GREETING_DISABLE_KEY = "ce_user_disable_greeting";
	static final String COACH_MARK_SEEN_KEY = "ce_user_coach_mark_seen";
	public Facility visit;
	public StaffAssignment assignment;
	public Assignment selectedSlot;
	public Unit unit;
	public FloorSelection profile;
	public FilterValue actAsPosition;
	public FilterValue position;
	public SessionToken settings;
	public LocalDate now;
	public boolean facilityUnitSelected;
	public List<StaffAssignment> assignments = new ArrayList<>();
	public Map<String, SessionToken> settingsCache = new HashMap<>();
	public List<FilterValue> positions = new ArrayList<>();
	public Map<String, String> userSettings = new HashMap<>();
	public Map<Integer, List<Unit>> unitsByKey = new HashMap<>();
	public List<FloorSelection> profiles = new ArrayList<>();

	/**
	 * An enumerated list of date cursor movements.
	 */
	public enum Timeframe {
		CURRENT,
		FUTURE,
		PREVIOUS
	}

	public AssignmentState() {
		// A new state starts on all floors.
		this.profile = FloorSelection.allFloors();
		this.now = LocalDate.now();
	}

	/**
	 * builds the user's settings key of the current feed
	 */
	public String feedKey() {
		if (isUnitSelectionActive()) {
			// An id of -1 stands for all units. For example, unit 7 gives
			// ce_user_feed_unit_token7, and -1 gives ce_user_feed_unit_token_all.
			return FEED_UNIT_TOKEN_KEY + ((unit.getUnitId() != -1) ? unit.getUnitId() : "_all");
		}

		// Needs visit and assignment. With no stored slot, the id is 0 and the key ends in 0, not
		// _all.
		int slotId = getSlotId(visit.getFacId(), assignment.getShiftId());

		return FEED_TOKEN_KEY + ((slotId != -1) ? Integer.valueOf(slotId) : "_all");
	}

	/**
	 * Picks the assignment of the position whose shift covers the given time, or the first candidate.
	 */
	public static StaffAssignment pickAssignment(Integer positionId, List<StaffAssignment> assignments, LocalTime date) {
		Objects.requireNonNull(assignments);
		// Narrows to the position's assignments, but keeps the full list when none have that
		// position.
		Iterator positionMatches = new ObjFilter<>(new LazyIterator<>(assignments), new AssignmentIdPredicate(positionId));
		List<StaffAssignment> positionAssignments = new ArrayList<>();

		while (positionMatches.hasNext()) {
			positionAssignments.add((StaffAssignment)positionMatches.next());
		}

		if (!positionAssignments.isEmpty()) {
			assignments = positionAssignments;
		}

		Iterator windowMatches = new ObjFilter<>(new LazyIterator<>(assignments), new AssignmentWindowPredicate(date));
		Optional match;

		if (windowMatches.hasNext()) {
			match = Optional.of(windowMatches.next());
		} else {
			match = Optional.empty();
		}

		// Among the candidates, the first whose shift window covers the date wins, else the first
		// candidate.
		return (StaffAssignment)(match.isEmpty() ? assignments.get(0) : match.get());
	}

	/**
	 * Updates the current date from the given date and time.
	 *
	 * @param date the current date and time
	 */
	public void updateDate(LocalDateTime date) {
		LocalDate currentDate = date.toLocalDate();
		LocalTime localTime = date.toLocalTime();
		// During an overnight shift, a time after midnight but before the shift start belongs to
		// the shift that began on the other calendar day.
		boolean isOvernight = assignment.isOvernightShift() && localTime.isAfter(LocalTime.MIDNIGHT) && localTime.isBefore(assignment.getShiftStart()) && LocalDate.now().isEqual(currentDate);

		now = isOvernight ? currentDate.minusDays(1L) : currentDate;
	}

	/**
	 * Updates the selected assignment slot.
	 *
	 * @param slot the assignment slot
	 */
	public void setSelectedSlot(Assignment slot) {
		selectedSlot = slot;
		// Choosing a slot leaves the unit path, so isUnitSelectionActive turns false.
		facilityUnitSelected = false;
		unit = null;
	}

	/**
	 * Updates the proxy position the user has chosen to act as. Falls back to the resident manager's
	 * position when none of the assignments has the given position.
	 *
	 * @param position the position to act as
	 */
	public void setActAsPosition(FilterValue position) {
		// The position must be non-null. It is accepted only if some assignment has the same
		// position id.
		Iterator positionIds = new ObjMap<>(Stream.of(assignments).iterator(), (Function<StaffAssignment, Integer>)StaffAssignment::getPositionId);
		boolean isValid = false;

		while (positionIds.hasNext()) {
			if (((Integer)positionIds.next()).equals(position.getId())) {
				isValid = true;
				break;
			}
		}

		actAsPosition = isValid ? position : new FilterValue(ResidentManager.INSTANCE.counts.getPositionId(), ResidentManager.INSTANCE.counts.getPosition());
	}

	/**
	 * Updates the assignment's current location and the default time zone.
	 *
	 * @param visit the current location
	 */
	public void setVisit(Facility visit) {
		// A null visit is stored and leaves the time zone untouched.
		this.visit = visit;

		if (visit != null) {
			String timeZoneId = visit.getTimeZone();
			pe.format.DateFormatStyle formatter = DateTimes.defaultFormatter;

			if (timeZoneId != null) {
				pe.time.DatePattern zone = pe.time.DatePattern.of(timeZoneId);

				if (zone != null) {
					// This zone is global in DateTimes, so it changes date handling everywhere,
					// not just in this state.
					DateTimes.defaultZone = zone;
				}
			}
		}
	}

	/**
	 * Clears the lists and floor choice tied to the previous facility, so the next loads fill them
	 * for the new one (ChangeFiltersFragment calls it after a facility change).
	 */
	public void clearSelections() {
		assignments.clear();
		positions.clear();
		profiles.clear();
		profile = FloorSelection.allFloors();
	}

	/**
	 * Updates the filter unit.
	 *
	 * @param unit the unit
	 */
	public void setUnit(Unit unit) {
		this.unit = unit;
		// The flag is set even when unit is null.
		facilityUnitSelected = true;
	}

	/**
	 * Classifies a date against the start of the current shift and the end of the current shift.
	 *
	 * @param date the date and time to classify.
	 * @return Returns the timeframe of the date, or null when no date is given.
	 */
	public Timeframe getTimeframe(ZonedDateTime date) {
		if (date == null) {
			return null;
		}

		// Needs visit and assignment to be set.
		ZoneId datePattern = ZoneId.of(visit.getTimeZone());
		ZonedDateTime start = ZonedDateTime.of(now, assignment.getShiftStart(), datePattern);
		ZonedDateTime currentDay = ZonedDateTime.of(getNowRange(), datePattern);

		// The future check runs first, so a date that passes both tests counts as FUTURE.
		if (date.isBefore(start)) {
			return Timeframe.FUTURE;
		} else if (currentDay.isBefore(date)) {
			return Timeframe.PREVIOUS;
		}

		return Timeframe.CURRENT;
	}

	/**
	 * Sets the current user setting.
	 */
	public void loadSettings() {
		// feedKey runs outside the try, so its failures reach the caller.
		String key = feedKey();

		try {
			String userSetting = userSettings.get(key);

			// Gson returns null for a missing setting, so settings becomes null. Only a parse
			// failure gives an empty token.
			settings = new Gson().fromJson(userSetting, SessionToken.class);
		} catch (Exception ex) {
			AppLog.error(null, ex.getMessage(), null);

			settings = new SessionToken(null);
		}
	}

	/**
	 * Updates the proxy position the user has chosen to act as.
	 */
	public void refreshActAsPosition() {
		// The facility id doubles as the station id for all per-station keys.
		if ((visit == null) || (visit.getFacId() == null)) {
			return;
		}

		int currentActAsPositionId = visit.getFacId();
		int actAsPositionId = getActAsPositionId(currentActAsPositionId);

		// A stored id of 0 means no preference. actAsPosition must already be set.
		if ((actAsPositionId != 0) && (actAsPositionId != actAsPosition.getId())) {
			Iterator iterator = new ObjFilter<>(Stream.of(positions).iterator(), new PositionIdBoxedPredicate(actAsPositionId));
			Optional match;

			if (iterator.hasNext()) {
				match = Optional.of(iterator.next());
			} else {
				match = Optional.empty();
			}

			Object selectedActAsPosition = match.value;

			if (selectedActAsPosition != null) {
				setActAsPosition((FilterValue)selectedActAsPosition);
			}

			// The assignment is picked again whenever the stored id differs, even if that position
			// is not loaded.
			refreshAssignment();
		}
	}

	/**
	 * Updates the currently selected assignment slot using user preferences.
	 */
	public void refreshSelectedSlot() {
		int assignmentId = getSlotId(visit.getFacId(), assignment.getShiftId());

		// 0 means no stored slot. -1 means all slots and is honoured only on the unit path.
		if (assignmentId != 0) {
			Assignment selected = ((assignmentId == -1) && isUnitSelectionActive())
				? Assignment.allAssignments()
				: assignment.getAssignmentGroup()
				.findAssignment(assignmentId);

			if (selected != null) {
				setSelectedSlot(selected);

				return;
			}
		}

		// Fallback to the group's first slot, which throws on an empty group.
		setSelectedSlot(assignment.getAssignmentGroup()
			.getAssignments()
			.get(0));
	}

	/**
	 * Updates the current user's current filter position using user preferences and if the position filter is editable.
	 */
	public void refreshPosition() {
		if ((visit == null) || (visit.getFacId() == null)) {
			return;
		}

		int positionId = getPositionId(visit.getFacId());

		// With no stored position, or without access to all service tasks, the user sees their
		// act-as position.
		if ((positionId == 0) || !assignment.getHasAccessToAllServiceTasks()) {
			position = actAsPosition;
		} else if (positionId == -1) {
			position = FilterValue.all();
		} else {
			FilterValue found = findPositionById(positionId);

			position = (found != null) ? found : actAsPosition;
		}
	}

	/**
	 * Updates the current variant filter unit using user preferences.
	 */
	public void refreshUnit() {
		// Settings are read for the current facility, so visit is required.
		facilityUnitSelected = isFacilityUnitSelected(visit.getFacId());

		Unit foundUnit = null;

		if (facilityUnitSelected) {
			int unitId = getUnitId(visit.getFacId());

			if (unitId == -1) {
				foundUnit = Unit.allUnits();
			} else {
				List<Unit> stationUnits = unitsByKey.get(visit.getFacId());
				DecimalFormat decimalFormat = AppUtils.currencyFormat;

				if (stationUnits == null) {
					stationUnits = Collections.emptyList();
				}

				// When a stored unit id is not loaded, the method returns and the previous unit
				// stays selected.
				if (unitId != 0) {
					Iterator iterator = new ObjFilter<>(Stream.of(stationUnits).iterator(), new UnitIdPredicate(unitId));
					Optional match;

					if (iterator.hasNext()) {
						match = Optional.of(iterator.next());
					} else {
						match = Optional.empty();
					}

					Object matchedUnit = match.value;

					if (matchedUnit != null) {
						setUnit((Unit)matchedUnit);
					}

					return;
				}

				// With no units loaded, the current unit is kept.
				if (stationUnits.isEmpty()) {
					return;
				}

				foundUnit = stationUnits.get(0);
			}
		}

		setUnit(foundUnit);
	}

	/**
	 * Updates the current assignment using user preferences.
	 */
	public void refreshAssignment() {
		// setAssignment also resets the slot.
		setAssignment(pickAssignment(actAsPosition.getId(), assignments, visit.getZoneId().value.toLocalTime()));
		// updateDate reads the new assignment's shift, so it must run after setAssignment.
		updateDate(visit.getZoneId().value.toLocalDateTime());
	}

	/**
	 * Builds the act-as position change if the position differs from the user settings.
	 *
	 * @return Returns the key-value to initiate a user preference change for the UserSettings, if the position is pending.
	 */
	public KeyValueEntry buildActAsPositionChange() {
		// Each build method returns a change only when memory differs from the stored value, else
		// null. A missing setting reads as 0. For example, acting as 42 at station 7 yields
		// ce_user_act_as_position7 = 42.
		int visitId = visit.getFacId();
		int currentActAs = actAsPosition.getId();

		if (currentActAs != getActAsPositionId(visitId)) {
			return new KeyValueEntry(ACT_AS_KEY + visitId, Integer.toString(currentActAs));
		}

		return null;
	}

	/**
	 * Builds the selected assignment change if the slot Id differs from the user's settings.
	 *
	 * @return Returns the key-value change describing the assignment slot change
	 */
	public KeyValueEntry buildSlotChange() {
		int careVisitId = visit.getFacId();
		int assignmentId = assignment.getShiftId();
		int slotId = selectedSlot.getAssignmentId();

		if (slotId != getSlotId(careVisitId, assignmentId)) {
			// For example, station 3 and shift 5 give the key ce_user_assignment3;5.
			return new KeyValueEntry(getAssignmentKey(careVisitId, assignmentId), Integer.toString(slotId));
		}

		return null;
	}

	/**
	 * Builds the filter position change if the position differs from the user's settings.
	 *
	 * @return Returns the key-value to initiate a user preference change, if the filter position changes; Otherwise, null.
	 */
	public KeyValueEntry buildPositionChange() {
		int faciltiyId = visit.getFacId();
		int positionId = position.getId();

		if (positionId != getPositionId(faciltiyId)) {
			return new KeyValueEntry(POSITION_KEY + faciltiyId, Integer.toString(positionId));
		}

		return null;
	}

	/**
	 * Builds the filter unit change if the unit differs from the user's settings.
	 *
	 * @return Returns the key-value to initiate a user preference change, if the filter unit changes; Otherwise, null.
	 */
	public KeyValueEntry buildUnitChange() {
		int careVisitId = visit.getFacId();
		// A null unit is saved as 0, which getUnitId reads as no unit.
		int unitId = (unit == null) ? 0 : unit.getUnitId();

		if (unitId != getUnitId(careVisitId)) {
			return new KeyValueEntry(UNIT_KEY + careVisitId, Integer.toString(unitId));
		}

		return null;
	}

	/**
	 * Builds the facility unit selection change if it differs from the user's settings.
	 *
	 * @return Returns the key-value to initiate a user preference change, if the facility unit selection changes; Otherwise, null.
	 */
	public KeyValueEntry buildFacilityChange() {
		int stationId = visit.getFacId();

		if (this.facilityUnitSelected != isFacilityUnitSelected(stationId)) {
			// Saved as 1 or 0; isFacilityUnitSelected treats only 1 as selected.
			return new KeyValueEntry(UNIT_FACILITY_KEY + stationId, Integer.toString((this.facilityUnitSelected) ? 1 : 0));
		}

		return null;
	}

	/**
	 * Gets the user's act as position id.
	 *
	 * @return Returns the user's act as position id.
	 */
	public int getActAsPositionId(int stationId) {
		String key = ACT_AS_KEY + stationId;
		String actAsPosition = userSettings.get(key);

		// A missing or non-numeric value reads as 0.
		if (actAsPosition != null) {
			try {
				return Integer.parseInt(actAsPosition);
			} catch (NumberFormatException e) {
				return 0;
			}
		}

		return 0;
	}

	/**
	 * Returns the possible assignment slots.
	 *
	 * @return Returns the possible assignment slots.
	 */
	public List<Assignment> getSlots() {
		List<Assignment> assignments = assignment.getAssignmentGroup()
			.getAssignments();

		// An all-slots entry is prepended only when there are several slots and the state is not
		// editable. Otherwise the group's own list is returned.
		if ((assignments != null) && (assignments.size() > 1) && !isEditable()) {
			List<Assignment> slots = new ArrayList<>(Collections.singletonList(Assignment.allAssignments()));

			slots.addAll(assignments);

			return slots;
		}

		return assignments;
	}

	/**
	 * Returns the units matching the loaded facility
	 *
	 * @return returns the units matching the loaded facility.
	 */
	public List<Unit> getUnits() {
		List<Unit> units = unitsByKey.get(this.visit.getFacId());
		DecimalFormat decimalFormat = AppUtils.currencyFormat;

		if (units == null) {
			units = Collections.emptyList();
		}

		int allUnitsId = Unit.UnitConstants.ALL_UNITS_ID;
		Iterator transformed = new ObjSorted<>(Stream.of(units).iterator(), UnitOperation.INSTANCE);
		List<Unit> transformedUnits = new ArrayList<>();

		while (transformed.hasNext()) {
			transformedUnits.add((Unit)transformed.next());
		}

		// With zero or one unit, no all-units entry is added. An empty result is the immutable
		// empty list.
		if (units.size() <= 1) {
			return units;
		}

		List<Unit> allUnits = new ArrayList<>(Collections.singletonList(Unit.allUnits()));

		allUnits.addAll(transformedUnits);

		return allUnits;
	}

	/**
	 * Queries the loaded position by the identifier
	 *
	 * @param positionId the position identifier to look for
	 * @return returns the position value requested
	 */
	public FilterValue findPositionById(int positionId) {
		Iterator iterator = new ObjFilter<>(Stream.of(positions).iterator(), new PositionIdPredicate(positionId));
		Optional match;

		if (iterator.hasNext()) {
			match = Optional.of(iterator.next());
		} else {
			match = Optional.empty();
		}

		// Returns null when the position is not loaded.
		return match.isEmpty() ? null : (FilterValue)match.get();
	}

	/**
	 * Gets the user's position id.
	 *
	 * @return Returns the position id for the visit, otherwise 0 to specify a null position.
	 */
	public int getPositionId(int stationId) {
		String key = POSITION_KEY + stationId;
		String positionId = userSettings.get(key);

		// A missing or non-numeric value reads as 0.
		if (positionId != null) {
			try {
				return Integer.parseInt(positionId);
			} catch (NumberFormatException e) {
				return 0;
			}
		}

		return 0;
	}

	/**
	 * Gets the user's unit id.
	 *
	 * @return Returns the unit id for the visit, otherwise 0 to specify a null unit.
	 */
	public int getUnitId(int stationId) {
		String key = UNIT_KEY + stationId;

		try {
			String unitId = userSettings.get(key);

			// A missing key also lands here, since parseInt throws NumberFormatException on null.
			return Integer.parseInt(unitId);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/**
	 * Gets the user's unitFacilitySelected value.
	 *
	 * @return Returns the user's unitFacilitySelected value.
	 */
	public boolean isFacilityUnitSelected(int stationId) {
		String key = UNIT_FACILITY_KEY + stationId;
		String isFacilityUnit;
		boolean isSelected;

		try {
			isFacilityUnit = userSettings.get(key);
			// Only a stored 1 counts as selected. Any failure, including a missing key, reads as
			// false.
			isSelected = Integer.parseInt(isFacilityUnit) == 1;
		} catch (Exception ex) {
			isSelected = false;
		}

		return isSelected;
	}

	/**
	 * Tokens are cached per key. A null parse result is stored but reads back as a miss, so
	 * missing keys are parsed again on each call. Unlike loadSettings, parse errors reach the
	 * caller.
	 */
	public SessionToken getSettings(String key) {
		SessionToken cached = settingsCache.get(key);

		if (cached == null) {
			String userSetting = userSettings.get(key);

			cached = new Gson().fromJson(userSetting, SessionToken.class);
			settingsCache.put(key, cached);
		}

		if (settings == null) {
			settings = new SessionToken(null);
		}

		// The loaded settings win when the key has no token or its token's date check against
		// settings passes.
		return (cached == null) || cached.getDate()
			.isBefore(settings.getDate())
			? settings
			: cached;
	}

	/**
	 * Gets the end of the current shift
	 *
	 * @return Returns the date and time the current shift ends.
	 */
	public LocalDateTime getNowRange() {
		LocalDate start = now;
		LocalTime end = assignment.getShiftEnd();

		// For an overnight shift, the end falls on the day after the stored date.
		if (assignment.isOvernightShift()) {
			start = start.plusDays(1L);
		}

		return LocalDateTime.of(start, end);
	}

	/**
	 * Gets the start of the current shift
	 *
	 * @return Returns the date and time the current shift starts
	 */
	public LocalDateTime getRange() {
		LocalTime start = assignment.getShiftStart();

		// Combines the stored date with the shift start.
		return LocalDateTime.of(now, start);
	}

	/**
	 * Gets the assignments that share the same act as position.
	 *
	 * @return Returns the assignments that share the same act as position.
	 */
	public List<StaffAssignment> getAssignmentsWithActAs() {
		Iterator iterator = new ObjFilter<>(Stream.of(assignments).iterator(), new AssignmentActAsPredicate(this));
		List<StaffAssignment> matches = new ArrayList<>();

		while (iterator.hasNext()) {
			matches.add((StaffAssignment)iterator.next());
		}

		return matches;
	}

	/**
	 * The user preference key to be used to indicate if a greeting has been seen.
	 *
	 * @return Returns the user preference key to be used to indicate if a greeting has been seen.
	 */
	public String getGreetingKey() {
		try {
			StaffAssignment assignment = this.assignment;
			// For example, station 3 and shift 5 give ce_user_greeting3;5. Any failure, such as a
			// missing visit, yields an empty string.
			return GREETING_KEY + visit.getFacId() + ";" + assignment.getShiftId();
		} catch (Exception ex) {
			return "";
		}
	}

	/**
	 * Gets if the state is ready and the assignment has admin records.
	 *
	 * @return Returns true if the state is ready and the assignment has admin records; Otherwise, false.
	 */
	public boolean isEditable() {
		// Editable states hide the all-slots entry and turn off the unit path.
		return isReady() && assignment.hasAdminRecords();
	}

	/** Restricted: not editable (no ready state, or an assignment without admin records). */
	public boolean isRestricted() {
		return !isEditable();
	}

	/**
	 * Gets if the current assignment is in the future.
	 *
	 * @return Returns true if the current assignment is in the future; Otherwise, false.
	 */
	public boolean isFuture() {
		boolean future = false;

		try {
			ZonedDateTime date = visit.getZoneId().value;
			// Errors are logged and reported as not in the future.
			future = Timeframe.FUTURE == getTimeframe(date);
		} catch (Exception ex) {
			AppLog.error(null, ex.getMessage(), null);
		}

		return future;
	}

	/**
	 * Checks whether the setting under the key is missing or superseded by the loaded settings.
	 *
	 * @param key Identifier of the user setting.
	 * @return Returns true if the setting is missing or superseded; otherwise, returns false.
	 */
	public boolean hasSetting(String key) {
		// Unlike getSettings, this never caches the parsed token. settings must be set whenever a
		// token exists.
		SessionToken cached = settingsCache.get(key);

		if (cached == null) {
			String userSetting = userSettings.get(key);

			cached = new Gson().fromJson(userSetting, SessionToken.class);
		}

		// True when the key has no token or its token's date check against settings passes.
		return (cached == null) || cached.getDate()
			.isBefore(settings.getDate());
	}

	/**
	 * Gets if the assignment state has been configured by the user.
	 *
	 * @return Returns true if the assignment state has been configured by the user; Otherwise, false.
	 */
	public boolean isReady() {
		// Unit and act-as position are not required.
		return (visit != null) && (now != null) && (assignment != null) && (selectedSlot != null) && (position != null);
	}

	/**
	 * Builds the assignment key to be used for querying the slot id
	 *
	 * @param stationId the station identifier
	 * @param shiftId   the shift identifier
	 * @return returns the user preference key to be used for querying the slot id
	 */
	public final String getAssignmentKey(int stationId, int shiftId) {
		return ASSIGNMENT_KEY + stationId + ";" + shiftId;
	}

	/**
	 * Builds the feed key based on a feed identifier
	 *
	 * @param feedId feed identifier
	 * @return returns feed key based on a feed identifier
	 */
	public String getFeedResKey(Integer feedId) {
		return FEED_RES_TOKEN_KEY + feedId;
	}

	/**
	 * setAssignments sets the shifts assigned to this user for the day of interest and refreshes the assignment
	 *
	 * @param assignments the shifts assigned to a user
	 * @param date        the time of day used to pick the assignment
	 */
	public void setAssignments(List<StaffAssignment> assignments, LocalTime date) {
		this.assignments.clear();
		// The existing list is refilled in place, so holders of this list see the new contents.
		this.assignments.addAll(assignments);
		// One of actAsPosition or position must be set.
		FilterValue selectedPosition = (actAsPosition != null) ? actAsPosition : position;

		setAssignment(pickAssignment(selectedPosition.getId(), assignments, date));
	}

	/**
	 * setProfiles resets the selected floor and sets the floor profiles
	 */
	public void setProfiles(List<FloorSelection> profiles) {
		// The floor selection resets to all floors before the list is replaced.
		this.profile = FloorSelection.allFloors();
		this.profiles.clear();
		this.profiles.addAll(profiles);
	}

	/**
	 * setUnits sets the units for the selected facility
	 */
	public void setUnits(List<Unit> units) {
		// Units are stored under the current facility id, so visit must be set.
		unitsByKey.put(visit.getFacId(), units);
	}

	/**
	 * setAssignment sets the currently selected shift assignment
	 *
	 * @param assignment the shift assignment
	 */
	public void setAssignment(StaffAssignment assignment) {
		this.assignment = assignment;
		// Any new assignment resets the slot to its group's first and leaves the unit path. An
		// empty group throws.
		setSelectedSlot(assignment.getAssignmentGroup()
			.getAssignments()
			.get(0));
	}

	/**
	 * Gets if the unit selection path is active.
	 *
	 * @return Returns true if the unit selection path is active; Otherwise, false.
	 */
	public boolean isUnitSelectionActive() {
		// The unit path applies only to a non-editable state with a unit chosen.
		return (unit != null) && facilityUnitSelected && !isEditable();
	}

	/**
	 * Gets the user's slot id.
	 *
	 * @return Returns the user's slot id.
	 */
	public int getSlotId(int stationId, int shiftId) {
		String key = getAssignmentKey(stationId, shiftId);

		try {
			String slotId = userSettings.get(key);

			// A missing key reads as 0, since parseInt throws NumberFormatException on null.
			return Integer.parseInt(slotId);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/**
	 * Gets if the greeting modal should be shown on login.
	 *
	 * @return Returns true if the greeting modal should be shown on login; Otherwise, false.
	 */
	public boolean isGreetingEnabled() {
		boolean enabled = true;

		try {
			// One global key, not per station. Only a stored 0 keeps the greeting on.
			String value = userSettings.get(GREETING_DISABLE_KEY);

			int disableValue = Integer.parseInt(value);

			enabled = disableValue == 0;
		} catch (Exception ex) {
			// this is not a big error, means we'll just
			// show the greeting
		}

		return enabled;
	}

	/** The facility has the med pass module: it is set up for order administration. */
	public boolean hasMedPassModule() {
		return visit != null && visit.getOrderAdministrationConfiguration() != null;
	}

	/** The floors of the facility (the floor profiles). */
	public void setFloors(List<FloorSelection> floors) {
		setProfiles(floors);
	}

	/** The end of the current shift as a wall-clock date-time (entered times stop there). */
	public pe.time.LocalDate getDateTime() {
		LocalDateTime end = getNowRange();
		return pe.time.LocalDate.of(end.toLocalDate(), end.toLocalTime());
	}

	/** The refresh steps under the names the login reads user preferences with (act-as, slot, unit, feed settings). */
	public void updateListPreferences() { refreshActAsPosition(); }

	public void updateSortPreferences() { refreshSelectedSlot(); }

	public void updateFilterPreferences() { refreshUnit(); }

	public void updateViewPreferences() { loadSettings(); }

	public void updateDate(pe.time.LocalDate date) { updateDate(date.value); }
}
