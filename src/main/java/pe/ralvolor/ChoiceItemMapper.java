/*
 * Turns each last recorded entry into a new VitalSignOptions.Item tied to the owner, copying only
 * the entry's type into abbrev.
 */
package pe.ralvolor;

import filters.medication.LastRecordedEntry;

public final class ChoiceItemMapper implements com.annimon.stream.function.Function<LastRecordedEntry, VitalSignOptions.Item> {

    public final VitalSignOptions owner;


    public ChoiceItemMapper(VitalSignOptions owner) {
        this.owner = owner;
    }

    @Override
    public VitalSignOptions.Item apply(LastRecordedEntry entry) {
        // Item is an inner class, so it is built through owner.new; its other fields keep their
        // defaults.
        final VitalSignOptions.Item namedItem = owner.new Item();
        namedItem.abbrev = entry.getType();

        return namedItem;
    }
}
