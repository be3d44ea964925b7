/*
 * Keeps units whose id equals the stored int; refreshUnit uses it to restore the saved unit from
 * the facility's unit list.
 */
package pe.valsarex;

import com.annimon.stream.function.Predicate;

import filters.model.Unit;

public final class UnitIdPredicate implements Predicate {
	public final int unitId;

	public UnitIdPredicate(int unitId) {
		this.unitId = unitId;
	}

	@Override
	public final boolean test(Object value) {
		return ((Unit)value).getUnitId().equals(unitId);
	}
}
