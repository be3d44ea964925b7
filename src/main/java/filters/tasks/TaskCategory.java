/*
 * Enum of task categories, each pairing a system icon name with a drawable resource. of() looks up
 * an incoming name in a static map built once from values() and keyed by that name, and getIcon()
 * returns the drawable for display.
 */
package filters.tasks;

import com.norsatix.ceandroid.R;

import java.util.Map;

public enum TaskCategory {
    /**
     * Other is the fallback that of() returns for unknown names. Its system icon name is
     * "General", so of("General") also yields Other.
     */
    Other("General", R.drawable.ic_task_general),
    Baking("Baking", R.drawable.ic_task_baking),
    Bathing("Bathing", R.drawable.ic_task_bathing),
    BedMobility("Bed Mobility", R.drawable.ic_task_bed_mobility),
    Bingo("Bingo", R.drawable.ic_task_bingo),
    Bowling("Bowling", R.drawable.ic_task_bowling),
    Cards("Cards", R.drawable.ic_task_cards),
    Catheter("Catheter", R.drawable.ic_task_catheter),
    Church("Church", R.drawable.ic_task_church),
    Comedy("Comedy", R.drawable.ic_task_comedy),
    Dressing("Dressing", R.drawable.ic_task_dressing),
    Eating("Eating", R.drawable.ic_task_eating),
    Eating2("Eating 2", R.drawable.ic_task_eating2),
    Fluid("Fluid", R.drawable.ic_task_fluid),
    Locomotion("Locomotion", R.drawable.ic_task_locomotion),
    Manicure("Manicure", R.drawable.ic_task_manicure),
    Nourishment("Nourishment", R.drawable.ic_task_nourishment),
    PersonalHygiene("Personal Hygiene", R.drawable.ic_task_personal_hygiene),
    RecWalking("Rec Walking", R.drawable.ic_task_rec_walking),
    Reposition("Reposition", R.drawable.ic_task_reposition),
    Restraint("Restraint", R.drawable.ic_task_restraint),
    SecureBracelet("Secure Bracelet", R.drawable.ic_task_secure_bracelet),
    Shower("Shower", R.drawable.ic_task_shower),
    Shuffleboard("Shuffleboard", R.drawable.ic_task_shuffleboard),
    Skin("Skin", R.drawable.ic_task_skin),
    Supervision("Supervision", R.drawable.ic_task_supervision),
    Toilet("Toilet", R.drawable.ic_task_toilet),
    Transfer("Transfer", R.drawable.ic_task_transfer),
    TransferIntoBath("Transfer Into Bath", R.drawable.ic_task_transfer_into_bath),
    Trivia("Trivia", R.drawable.ic_task_trivia),
    Vitals("Vitals", R.drawable.ic_task_vitals),
    WalkInRoom("Walk In Room", R.drawable.ic_task_walk_in_room),
    Walking("Walking", R.drawable.ic_task_walking),
    Weight("Weight", R.drawable.ic_task_weight);

    // Categories keyed by their system icon name
    private static Map<String, TaskCategory> map = pe.stream.IteratorWrapper.of(values()).collect(pe.collect.CollectorBuilderUtil.toMapByKey(category -> ((TaskCategory) category).systemIconName));

    /**
     * of() matches this exact string, so case and spacing matter. For example, "Bed Mobility" maps
     * to BedMobility, while "BedMobility" falls back to Other.
     */
    private String systemIconName;
    private int icon;

    TaskCategory(String systemIconName, int icon) {
        this.systemIconName = systemIconName;
        this.icon = icon;
    }

    public static TaskCategory of(String category) {
        // containsKey is checked first so that an unknown name returns Other rather than null.
        return map.containsKey(category) ? map.get(category) : Other;
    }

    /**
     * Get the icon for the category
     *
     * @return The resource icon id
     */
    public int getIcon() {
        return icon;
    }
}
