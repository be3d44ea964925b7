package pe.ralvolor;

import java.io.Serializable;

import pe.garlania.VitalSignType;

/** The vital signs offered for documentation, each as an Item (abbreviation, key, enabled). */
public class VitalSignOptions implements Serializable {

    /** One vital sign choice; abbrev is what the list shows and sorts by. */
    public class Item implements Serializable {
        public String abbrev;
        public String code;
        public boolean enabled = true;

        public Item() {
        }

        public Item(VitalSignType type) {
            abbrev = type.getAbbreviation();
            code = type.getKey();
        }
    }
}
