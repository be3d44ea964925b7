package pe.model;

import pe.bribeno.Task;

/** An order task as the med pass screens name it; see filters.medication.Task2 for its members. */
public abstract class OrderTask extends Task {
}
