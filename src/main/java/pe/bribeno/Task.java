package pe.bribeno;

import filters.medication.Task2;

/** An order task as the to-do and documentation screens name it; see Task2 for its members. */
public abstract class Task extends Task2 {
}
