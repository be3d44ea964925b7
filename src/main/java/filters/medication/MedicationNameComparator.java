/*
 * Orders tasks by description with case-sensitive compareTo, so "Zinc" sorts before "aspirin"
 * because uppercase letters have lower char codes.
 */
package filters.medication;

import java.util.Comparator;

public final class MedicationNameComparator implements Comparator<Task2> {

    public static final MedicationNameComparator INSTANCE = new MedicationNameComparator();

    @Override
    public final int compare(Task2 t1, Task2 t2) {
        return t1.getDescription().compareTo(t2.getDescription());
    }
}
