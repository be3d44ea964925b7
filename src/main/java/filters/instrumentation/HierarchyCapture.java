package filters.instrumentation;

import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;

/**
 * Hooks the capturers into a view hierarchy. It needs ViewGroup's hierarchy listener field; when
 * reflection cannot reach it the field is null and the agent does not create this class.
 */
public final class HierarchyCapture {
    public static final Field hierarchyListenerField;

    static {
        Field field;
        try {
            field = ViewGroup.class.getDeclaredField("mOnHierarchyChangeListener");
            field.setAccessible(true);
        } catch (Throwable e) {
            field = null;
        }
        hierarchyListenerField = field;
    }

    public final TouchCapture touchCapture;
    public final SelectionCapture selectionCapture;
    public final InputCapture inputCapture;

    public HierarchyCapture(TouchCapture touchCapture, SelectionCapture selectionCapture, InputCapture inputCapture) {
        this.touchCapture = touchCapture;
        this.selectionCapture = selectionCapture;
        this.inputCapture = inputCapture;
    }

    /** Records a touch on the root view through the touch capturer, if there is one. */
    public void attach(final View root) {
        if (touchCapture != null) {
            root.setOnTouchListener((view, event) -> {
                touchCapture.onTouch(view);
                return false;
            });
        }
    }
}
