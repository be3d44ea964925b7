package pe.torvoza;

import filters.medication.AdministrationCode;

public final class ItemValueFunction implements com.annimon.stream.function.Function {
    public static final ItemValueFunction INSTANCE = new ItemValueFunction();

    /**
     * Like ItemIdentityFunction, this puts the code itself into the built map as the value.
     */
    @Override
    public final Object apply(Object obj) {
        AdministrationCode code = (AdministrationCode) obj;
        // Reading the singleton makes sure the manager class is initialized.
        ResidentManager manager = ResidentManager.INSTANCE;
        return code;
    }
}
