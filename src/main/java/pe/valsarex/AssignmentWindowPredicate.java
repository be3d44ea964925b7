package pe.valsarex;

import java.util.Objects;

import pe.fenlaren.StaffAssignment;
import pe.calnovan.DateTimes;

public final class AssignmentWindowPredicate implements pe.l3.i {
	public final pe.ya.g date;

	public AssignmentWindowPredicate(pe.ya.g date) {
		this.date = date;
	}

	@Override
	public final boolean test(Object value) {
		StaffAssignment staffAssignment = (StaffAssignment)value;
		pe.ya.g shiftStart = staffAssignment.getShiftStart();
		pe.ya.g shiftEnd = staffAssignment.getShiftEnd();
		pe.ab.b formatStyle = DateTimes.defaultFormatter;

		pe.ya.e today = pe.ya.e.b0();
		// A null date throws here, on every test.
		Objects.requireNonNull(date);
		// Times are pinned to today's date. The date is also tried one day later, so an
		// after-midnight time can still land inside an overnight shift.
		pe.ya.f todaysDate = pe.ya.f.Q(today, date);
		pe.ya.f todaysNextDate = pe.ya.f.Q(today, date)
			.T(1L);
		pe.ya.f todaysStart = pe.ya.f.Q(today, Objects.requireNonNull(shiftStart));
		pe.ya.f todaysEnd = pe.ya.f.Q(today, Objects.requireNonNull(shiftEnd));

		// a shift ending before it starts runs into the next day
		if (todaysEnd.L(todaysStart)) {
			todaysEnd = todaysEnd.T(1L);
		}

		// For example, with a 22:00 to 06:00 shift and a date of 02:00, only the next-day check
		// can match.
		return date.equals(shiftStart) || (todaysDate.K(todaysStart) && todaysDate.L(todaysEnd)) || (todaysNextDate.K(todaysStart) && todaysNextDate.L(todaysEnd));
	}
}
