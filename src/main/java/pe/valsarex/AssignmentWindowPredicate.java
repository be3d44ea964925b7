/*
 * Tests whether a staff assignment's shift covers a given time of day, and pickAssignment takes
 * the first assignment it accepts. Both times are placed on today's date, and a shift whose end
 * falls before its start has its end moved to the next day.
 */
package pe.valsarex;

import org.threeten.bp.LocalTime;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.LocalDate;
import com.annimon.stream.function.Predicate;

import java.util.Objects;

import pe.fenlaren.StaffAssignment;
import pe.calnovan.DateTimes;

public final class AssignmentWindowPredicate implements Predicate {
	public final LocalTime date;

	public AssignmentWindowPredicate(LocalTime date) {
		this.date = date;
	}

	@Override
	public final boolean test(Object value) {
		StaffAssignment staffAssignment = (StaffAssignment)value;
		LocalTime shiftStart = staffAssignment.getShiftStart();
		LocalTime shiftEnd = staffAssignment.getShiftEnd();
		pe.format.DateFormatStyle formatStyle = DateTimes.defaultFormatter;

		LocalDate today = LocalDate.now();
		// A null time, shift start or shift end throws NullPointerException here rather than
		// counting as no match.
		Objects.requireNonNull(date);
		LocalDateTime todaysDate = LocalDateTime.of(today, date);
		// The time is also tried one day later so early-morning times fall inside overnight
		// shifts: for 22:00–06:00 and 02:00, today 02:00 misses, but tomorrow 02:00 lies between
		// today 22:00 and tomorrow 06:00.
		LocalDateTime todaysNextDate = LocalDateTime.of(today, date)
			.plusDays(1L);
		LocalDateTime todaysStart = LocalDateTime.of(today, Objects.requireNonNull(shiftStart));
		LocalDateTime todaysEnd = LocalDateTime.of(today, Objects.requireNonNull(shiftEnd));

		// a shift ending before it starts runs into the next day
		if (todaysEnd.isBefore(todaysStart)) {
			todaysEnd = todaysEnd.plusDays(1L);
		}

		// Both bounds are exclusive, so the exact start matches only through the equality test and
		// the exact end time never matches.
		return date.equals(shiftStart) || (todaysDate.isAfter(todaysStart) && todaysDate.isBefore(todaysEnd)) || (todaysNextDate.isAfter(todaysStart) && todaysNextDate.isBefore(todaysEnd));
	}
}
