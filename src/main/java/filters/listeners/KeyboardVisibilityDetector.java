package filters.listeners;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.HashSet;
import java.util.Set;

import filters.ui.UiUtils;

/**
 * A utility class to determine the visibility of the soft keyboard in Android.
 */
public class KeyboardVisibilityDetector {
    /**
     * Cached value of the last detected visibility state
     */
    public boolean keyboardVisible = false;
    public View rootView = null;
    public boolean listening = false;
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener = null;
    public Set<VisibilityListener> listeners = new HashSet<>();

    /**
     * Constructs a KeyboardVisibilityDetector for the current window in the given context.
     */
    public KeyboardVisibilityDetector(Context context, View rootView) {
        this.rootView = rootView;
        // Sampled at construction so the first layout pass only notifies on an actual change.
        keyboardVisible = isKeyboardShown(context, rootView);
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                boolean initialValue = keyboardVisible;
                keyboardVisible = isKeyboardShown(context, rootView);
                // Listeners hear only transitions, never repeats of the same state. A null
                // listener stored in the set is skipped.
                if (!listeners.isEmpty() && initialValue != keyboardVisible) {
                    for (VisibilityListener listener : listeners) {
                        if (null != listener) {
                            listener.onVisibilityChanged(keyboardVisible);
                        }
                    }
                }

            }
        };

    }

    /**
     * Adds a listener for visibility changes of the soft keyboard. The global layout listener is
     * installed on the root view when the first listener is added.
     */
    public void addListener(VisibilityListener listener) {
        // The global layout listener is only installed when actually needed.
        listeners.add(listener);
        // The layout listener is installed at most once, however many listeners are added. The set
        // ignores duplicate adds.
        if (!listening && !listeners.isEmpty()) {
            rootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
            listening = true;
        }
    }

    /**
     * Removes a listener for visibility changes of the soft keyboard. The global layout listener is
     * removed from the root view when the last listener is removed.
     */
    public void removeListener(VisibilityListener listener) {
        listeners.remove(listener);
        if (listening && listeners.isEmpty()) {
            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            listening = false;
        }
    }


    public static boolean isKeyboardShown(Context context, View rootView) {
        // The keyboard counts as shown when the visible frame is more than 100dp shorter than the root view.
        final Rect visibleAreaRect = new Rect();
        rootView.getWindowVisibleDisplayFrame(visibleAreaRect);
        // Strictly greater than 100dp. If this gives 200px, a 1920px root with a 1700px visible
        // frame (diff 220) counts as shown.
        int requiredHeight = (int) UiUtils.dpToPx(100, context);
        int heightDiff = rootView.getRootView().getHeight() - visibleAreaRect.height();
        return heightDiff > requiredHeight;
    }
}
