/*
 * Singleton comparator that orders Facility objects by name, ignoring case, so "alder" sorts
 * before "Bay"; any other type fails the cast.
 */
package pe.almetro;

import com.norsatix.ceandroid.ui.login.LoginActivity;

import java.util.Comparator;

import pe.dorberel.Facility;

public final class NameComparator implements Comparator {

	public static final NameComparator INSTANCE = new NameComparator();

	@Override
	public final int compare(Object obj, Object obj2) {
		int i = LoginActivity.defaultCode;
		return ((Facility) obj).getFacilityName().compareToIgnoreCase(((Facility) obj2).getFacilityName());
	}
}
