package pe.model;

import filters.medication.DrugOrderSummary;

/** The order status of an order task (Task2.getStatusInfo); its OrderStatus is DrugOrderSummary's. */
public abstract class TaskStatusInfo extends DrugOrderSummary {
}
