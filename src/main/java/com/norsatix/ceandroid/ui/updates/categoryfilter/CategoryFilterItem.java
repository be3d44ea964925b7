package com.norsatix.ceandroid.ui.updates.categoryfilter;

import pe.obvara.EventType;

/**
 * One chip of the updates category filter: an event type and whether it is selected.
 */
public class CategoryFilterItem {
    public final EventType type;
    public boolean selected;

    public CategoryFilterItem(EventType type) {
        this.type = type;
    }
}
