/*
 * Pairs an order's administration history with the shared ResidentManager singleton, captured once
 * at construction.
 */
package pe.taltevo;

import pe.torvoza.ResidentManager;
import filters.medication.OrderAdministrationHistory;

public class DocumentationSession {
    public OrderAdministrationHistory context;
    public ResidentManager app;

    public DocumentationSession(OrderAdministrationHistory context) {
        this.context = context;
        this.app = ResidentManager.INSTANCE;
    }
}
