/*
 * Container widget that marks its children for refresh when constraints update and measures one
 * child at a time. measureWidget borrows a measurer from the parent RootContainer when it has
 * none. It then writes the requested behaviors and size hints into one shared MeasureParams and
 * lets the measurer fill in the results. Finally it copies the measured size and baseline back to
 * the widget.
 */
package filters.widgets;

import androidx.constraintlayout.widget.ConstraintLayout;

import filters.analyzer.measure.MeasureParams;
import filters.analyzer.measure.WidgetMeasurer;

public class ConstraintContainer extends Helper {
    public int paddingLeft = 0;
    public int paddingTop = 0;
    public int paddingRight = 0;
    public int paddingBottom = 0;

    public int measuredWidth = 0;
    public int measuredHeight = 0;

    public boolean needsMeasure = false;
    public int measureFlags = 0;
    public int measureMode = 0;

    public MeasureParams measureResult = new MeasureParams();
    public WidgetMeasurer measurer = null;

    @Override
    public void updateConstraints(RootContainer parent) {
        invalidateChildren();
    }

    public void invalidateChildren() {
        // Only the first widgetsCount slots are read, and empty slots are skipped.
        for (int i = 0; i < widgetsCount; i++) {
            Widget child = widgets[i];
            if (child != null) {
                child.needsRefresh = true;
            }
        }
    }

    public void measureWidget(
            Widget widget, Widget.SizeBehavior horizontalBehavior, int widthHint, Widget.SizeBehavior verticalBehavior, int heightHint
    ) {
        // Take the measurer from the enclosing container when none is set yet.
        while (measurer == null) {
            // The loop runs at most once. The parent must be a RootContainer or the cast throws
            // ClassCastException, and the borrowed measurer stays set for later calls.
            if (parent != null) {
                RootContainer container = (RootContainer) parent;
                measurer = container.measurer;
                break;
            } else {
                break;
            }
        }

        // The same MeasureParams object is reused on every call, so its results must be read
        // before the next measurement overwrites them.
        MeasureParams measureResult = this.measureResult;
        measureResult.horizontalBehavior = horizontalBehavior;
        measureResult.verticalBehavior = verticalBehavior;
        measureResult.horizontalDimension = widthHint;
        measureResult.verticalDimension = heightHint;
        ((ConstraintLayout.Measurer) measurer).measure(widget, measureResult);
        // The measurer must be a ConstraintLayout.Measurer that fills measuredWidth,
        // measuredHeight and the baseline fields, which are copied here.
        widget.setWidth(this.measureResult.measuredWidth);
        widget.setHeight(this.measureResult.measuredHeight);
        widget.hasBaseline = this.measureResult.measuredHasBaseline;
        widget.setBaselineDistance(this.measureResult.measuredBaseline);
    }

    public void applyDimensions(int l, int t, int r, int b) {

    }
}
