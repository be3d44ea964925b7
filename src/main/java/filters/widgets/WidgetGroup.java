/*
 * Widget that owns a list of child widgets and passes resets down to them.
 */
package filters.widgets;

import java.util.ArrayList;

import filters.solver.Cache;

public class WidgetGroup extends Widget {
    public ArrayList<Widget> children = new ArrayList<>();

    @Override
    public void reset() {
        // Children are dropped before the base reset runs.
        children.clear();
        super.reset();
    }

    @Override
    public void resetSolverVariables(Cache system) {
        super.resetSolverVariables(system);
        int count = children.size();
        // Each child gets the same Cache, after the group's own variables have been reset.
        for (int i = 0; i < count; i++) {
            Widget widget = children.get(i);
            widget.resetSolverVariables(system);
        }
    }

    public void resetAllChildren() {
        if (children == null) {
            return;
        }
        int numChildren = children.size();
        for (int i = 0; i < numChildren; i++) {
            Widget child = children.get(i);
            // Only children that are themselves groups are visited, recursing into each.
            if (child instanceof WidgetGroup) {
                ((WidgetGroup)child).resetAllChildren();
            }
        }
    }

}
