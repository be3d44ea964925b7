package pe.torvoza;

import filters.medication.AdministrationCode;

public final class ItemIdentityFunction implements com.annimon.stream.function.Function {
    public static final ItemIdentityFunction INSTANCE = new ItemIdentityFunction();

    /**
     * Returns the argument unchanged after a cast. A non-AdministrationCode argument throws
     * ClassCastException.
     */
    @Override
    public final Object apply(Object obj) {
        AdministrationCode code = (AdministrationCode) obj;
        // Reading the singleton makes sure the manager class is initialized.
        ResidentManager manager = ResidentManager.INSTANCE;
        return code;
    }
}
