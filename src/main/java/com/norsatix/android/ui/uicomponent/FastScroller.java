/*
 * Provides a fast-scroll track beside a RecyclerView: a draggable handle plus an optional text
 * bubble, placed along this view's height. Touches in the right-hand strip go through setState and
 * setPosition, which place the handle and bubble in proportion along the track, label the bubble
 * through BubbleTextProvider and scroll the list. In the other direction, ScrollListener turns
 * list scroll offsets into a track position and moves the handle, showing it when the user starts
 * scrolling. The shared state moves between hidden, visible and dragging; the move to hidden is
 * scheduled through hideTask on the view's Handler, and every call to setState removes it.
 * setRecyclerView must run before touch or scroll events arrive, and setRecyclerViewAdapter lets
 * the view hide itself while the adapter holds fewer than minScrollableSize items.
 */
package com.norsatix.android.ui.uicomponent;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.OrientationHelper;
import com.norsatix.ceandroid.R;
import filters.widget.HideAnimationListener;

public class FastScroller extends LinearLayout {

    private static final int BUBBLE_ANIMATION_DURATION = 300;
    /**
     * Delay before hiding once list scrolling goes idle; HANDLE_HIDE_DELAY_MS is the delay after a
     * touch on the track is released.
     */
    private static final int HIDE_HANDLER_DELAY_MS = 1000;
    private static final int HANDLE_HIDE_DELAY_MS = 1000;
    /**
     * Values of state: hidden, visible (handle shown, bubble not), and dragging (handle and bubble
     * shown).
     */
    private static final int STATE_HIDDEN = 0;
    private static final int STATE_VISIBLE = 1;
    private static final int STATE_DRAGGING = 2;
    /**
     * Pixels of slack at the bottom of the track within which a drag counts as reaching the last
     * item.
     */
    private static final int SCROLL_TOP_PADDING = 5;

    /**
     * Posted with a delay to switch to the hidden state; setState removes it from the handler on
     * every call, so any new touch or scroll cancels a pending hide.
     */
    public final HideRunnable hideTask = new HideRunnable();
    public final ScrollListener scrollListener = new ScrollListener();

    /**
     * Height of this view in pixels, set in onSizeChanged and used as the full length of the
     * track.
     */
    public int trackSize;
    public int fullWidth;
    public int state = STATE_HIDDEN;
    /**
     * ACTION_DOWN events with x below this are refused, so only the strip at the right edge starts
     * a drag.
     */
    public int touchThresholdX;
    public boolean bubbleVisible = true;
    /**
     * Item count below which the adapter observer sets this view GONE; the default of 1 hides it
     * only for an empty adapter.
     */
    public int minScrollableSize = 1;

    public View bubbleView;
    public View handleView;
    public RecyclerView recyclerView;
    public RecyclerView.Adapter adapter;
    public LinearLayoutManager layoutManager;
    public OrientationHelper orientationHelper;

    /**
     * Holds the handle's slide-out and fade started when entering the hidden state; setState
     * cancels it at the start of each call.
     */
    public AnimatorSet showAnimator = null;
    /**
     * The running bubble shrink-and-fade, or null once it ends or is cancelled;
     * showHandleAndBubble cancels it before showing the bubble.
     */
    public AnimatorSet hideAnimator = null;

    /**
     * Adapters that implement this supply the bubble label for an adapter position; with any other
     * adapter the bubble text is left unchanged.
     */
    public interface BubbleTextProvider {
        String getBubbleText(int position);
    }

    /**
     * This constructor also runs init, so the layout is inflated and bubbleView and handleView
     * are set.
     */
    public FastScroller(Context context) {
        super(context, null);
        init(context);
    }

    public FastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FastScroller(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Must run before any touch or scroll callback, since those read layoutManager and
     * orientationHelper. The helper is built from the layout manager's own orientation, so
     * onScrolled measures children along the scrolling axis.
     */
    public void setRecyclerView(RecyclerView recyclerView, LinearLayoutManager layoutManager) {
        this.recyclerView = recyclerView;
        this.layoutManager = layoutManager;
        orientationHelper = OrientationHelper.createOrientationHelper(layoutManager, layoutManager.getOrientation());
        recyclerView.addOnScrollListener(scrollListener);
    }

    // Hide the scroller while the adapter holds fewer items than the minimum scrollable size
    private final RecyclerView.AdapterDataObserver adapterObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            int updatedAdapterCount = adapter.getItemCount();
            setVisibility(updatedAdapterCount < minScrollableSize ? GONE : VISIBLE);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            // Insertions and removals rerun the same item-count check as a full change.
            onChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }
    };

    /**
     * Moves the size observer from the current adapter to the given one. Passing the current
     * adapter again returns early, so the observer is not registered twice. Visibility is not
     * recomputed here; it changes only when the adapter next reports a change.
     */
    public void setRecyclerViewAdapter(RecyclerView.Adapter oldAdapter) {
        if (adapter == oldAdapter) {
            return;
        }
        if (adapter != null) {
            adapter.unregisterAdapterDataObserver(adapterObserver);
        }
        adapter = oldAdapter;
        oldAdapter.registerAdapterDataObserver(adapterObserver);
    }

    /**
     * Called from every constructor. The inflated layout must contain both ids, and the bubble
     * must be a TextView because the private setBubbleText casts it.
     */
    public void init(Context context) {
        setOrientation(HORIZONTAL);
        setClipChildren(false);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.fastscroller, this);
        this.bubbleView = findViewById(R.id.fastscroller_bubble);
        this.handleView = findViewById(R.id.fastscroller_handle);
    }

    public float getHandlerY() {
        return handleView != null ? handleView.getY() : 0;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        trackSize = h;
        fullWidth = w;
        // Example: width 100, track padding 8 and handle width 20 give 100 - 16 - 20 = 64, so a
        // touch must start at x 64 or more. The handle width is whatever it measures at the moment
        // of the size change.
        touchThresholdX = (int) (w - getResources().getDimension(R.dimen.fastscroller_track_padding) * 2 - handleView.getWidth());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false on ACTION_DOWN makes Android send the rest of that gesture elsewhere, so
        // a touch left of the threshold never reaches the move case.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (event.getX() < touchThresholdX) {
                    return false;
                }
                setState(STATE_VISIBLE);
                setPosition(event.getY());
                return true;
            // Only moves scroll the list; ACTION_DOWN places the handle and bubble without
            // scrolling.
            case MotionEvent.ACTION_MOVE:
                setState(STATE_DRAGGING);
                setPosition(event.getY());
                setRecyclerViewPosition(event.getY());
                return true;
            // On release the bubble shrinks away at once, while the handle stays until hideTask
            // runs after the delay.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setState(STATE_VISIBLE);
                hideBubble();
                getHandler().postDelayed(hideTask, HANDLE_HIDE_DELAY_MS);
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * The pending hide and any running handle-hide animation are cancelled before the early
     * return, so asserting the current state again still postpones hiding.
     */
    private void setState(int state) {
        if (showAnimator != null) {
            showAnimator.cancel();
        }
        getHandler().removeCallbacks(hideTask);
        if (state == this.state) {
            return;
        }
        switch (state) {
            // Slides the handle to x = fullWidth, past the right edge, while fading it out;
            // HideAnimationListener receives this view when the set finishes.
            case STATE_HIDDEN:
                this.state = state;
                hideBubble();
                showAnimator = new AnimatorSet();
                Animator handleXAnimator = ObjectAnimator.ofFloat(
                        handleView,
                        View.X,
                        fullWidth
                ).setDuration(BUBBLE_ANIMATION_DURATION);

                Animator handleOpacityAnimator = ObjectAnimator.ofFloat(
                        handleView,
                        "alpha",
                        1.0f,
                        0.0f
                ).setDuration(BUBBLE_ANIMATION_DURATION);
                showAnimator.playTogether(handleXAnimator, handleOpacityAnimator);
                showAnimator.addListener(new HideAnimationListener(this));
                showAnimator.start();
                break;
            case STATE_VISIBLE:
                // Releasing a drag only changes the state and leaves the handle where it is;
                // coming from hidden falls through to animate the handle in.
                if (this.state == STATE_DRAGGING) {
                    this.state = state;
                    break;
                }
                // fall through
            case STATE_DRAGGING:
                this.state = state;
                showHandleAndBubble();
                break;
        }
    }

    /**
     * The handle slides to fullWidth minus the track padding while fading in. The bubble scales up
     * from zero only in the dragging state with bubbleVisible set, so entering the visible state
     * from hidden shows just the handle.
     */
    public void showHandleAndBubble() {
        AnimatorSet handleSet = new AnimatorSet();
        handleView.setVisibility(VISIBLE);
        Animator handleXAnimator = ObjectAnimator.ofFloat(
                handleView,
                View.X,
                fullWidth - getResources().getDimension(R.dimen.fastscroller_track_padding)
        ).setDuration(BUBBLE_ANIMATION_DURATION);

        Animator handleOpacityAnimator = ObjectAnimator.ofFloat(
                handleView,
                "alpha",
                0.0f,
                1.0f
        ).setDuration(BUBBLE_ANIMATION_DURATION);
        handleSet.playTogether(handleXAnimator, handleOpacityAnimator);
        handleSet.start();
        if (state == STATE_DRAGGING && bubbleVisible) {
            if (hideAnimator != null) {
                hideAnimator.cancel();
            }
            AnimatorSet animatorSet = new AnimatorSet();
            // Scale the bubble from its bottom-right corner
            bubbleView.setPivotX(bubbleView.getWidth());
            bubbleView.setPivotY(bubbleView.getHeight());
            bubbleView.setVisibility(VISIBLE);
            Animator scaleXAnimator = ObjectAnimator.ofFloat(
                    bubbleView,
                    "scaleX",
                    0.0f,
                    1.0f
            ).setDuration(BUBBLE_ANIMATION_DURATION);
            Animator scaleYAnimator = ObjectAnimator.ofFloat(
                    bubbleView,
                    "scaleY",
                    0.0f,
                    1.0f
            ).setDuration(BUBBLE_ANIMATION_DURATION);
            ObjectAnimator opacityAnimator = ObjectAnimator.ofFloat(
                    bubbleView,
                    "alpha",
                    0.0f,
                    1.0f
            ).setDuration(BUBBLE_ANIMATION_DURATION);
            animatorSet.playTogether(scaleXAnimator, scaleYAnimator, opacityAnimator);
            animatorSet.start();
        }
    }

    /**
     * Finds the child whose top-to-bottom span contains y by binary search over the layout
     * manager's children in layout order. Above the first child the first visible position is
     * kept, and below the last child the last visible position is used; a y in a gap between
     * children also keeps the first visible position. Example: children spanning 0-100, 100-200
     * and 200-300 with y 150: middle 1 contains it, so pos becomes that child's adapter position.
     */
    public void setBubbleText(float y) {
        int pos = layoutManager.findFirstVisibleItemPosition();
        int lastVisiblePos = layoutManager.findLastVisibleItemPosition();
        int low = 0;
        int high = layoutManager.getChildCount() - 1;

        while (low <= high) {
            int middle = (low + high) / 2;
            View child = layoutManager.getChildAt(middle);
            int childStart = child.getTop();
            int childEnd = child.getBottom();

            if (middle == 0 && y < childStart) {
                break;
            }
            if (middle == (layoutManager.getChildCount() - 1) && y > childEnd) {
                pos = lastVisiblePos;
                break;
            }
            if (y >= childStart && y <= childEnd) {
                pos = layoutManager.getPosition(child);
                break;
            } else if (y < childStart) {
                high = middle - 1;
            } else if (y > childEnd) {
                low = middle + 1;
            }
        }
        // Uses the adapter given to setRecyclerViewAdapter, not the RecyclerView's own adapter;
        // without it, no text is set.
        if (bubbleVisible && adapter != null && adapter instanceof BubbleTextProvider) {
            String text = ((BubbleTextProvider)adapter).getBubbleText(pos);
             if (text != null) {
                setBubbleText(text);
            }
        }
    }

    private void setBubbleText(String text) {
        ((TextView) bubbleView).setText(text);
    }

    /**
     * Maps y, as a fraction of the track, onto the range each view can travel while its bottom
     * stays inside the track. Example: track 1000, bubble height 100 and y 500 give relativePos
     * 0.5 and bubble y (1000 - 100) * 0.5 = 450.
     */
    private void setPosition(float y) {
        float relativePos = y / (float)trackSize;
        int bubbleHeight = bubbleView.getHeight();
        bubbleView.setY(clamp(0, trackSize - bubbleHeight, (int) ((trackSize - bubbleHeight) * relativePos)));
        int handleHeight = handleView.getHeight();
        handleView.setY(clamp(0, trackSize - handleHeight, (int) ((trackSize - handleHeight) * relativePos)));
        setBubbleText(y);
    }

    /**
     * Reads the bubble's already clamped y, so setPosition must run first. A bubble at the top
     * snaps to the first item, and one within SCROLL_TOP_PADDING of the bottom snaps to the last;
     * otherwise y / trackSize picks the item. Example: 200 items, track 1000 and y 250 give
     * position 50.
     */
    private void setRecyclerViewPosition(float y) {
        if (recyclerView != null) {
            int itemCount = recyclerView.getAdapter().getItemCount();
            float relativePos;
            if (bubbleView.getY() == 0) {
                relativePos = 0;
            } else if (bubbleView.getY() + bubbleView.getHeight() >= trackSize - SCROLL_TOP_PADDING) {
                relativePos = 1;
            } else {
                relativePos = y / (float) trackSize;
            }
            // The clamp stops a fraction of 1 from indexing one past the end; with zero items the
            // bounds are 0 and -1, and the result is -1.
            int position = clamp(0, itemCount - 1, (int) (itemCount * relativePos));
            recyclerView.scrollToPosition(position);
        }
    }

    /**
     * Argument order is min, max, value; if max is below min, max wins.
     */
    public final int clamp(int min, int max, int value) {
        return Math.min(Math.max(min, value), max);
    }

    public class HideRunnable implements Runnable {
        @Override
        public void run() {
            // getHandler() returns null while the view is detached from a window, and the
            // transition is skipped then.
            if (FastScroller.this.getHandler() != null) {
                applyState(FastScroller.this, STATE_HIDDEN);
            }
        }
    }

    public static void applyState(FastScroller scroller, int state) {
        scroller.setState(state);
    }

    public static void applyPosition(FastScroller scroller, float position) {
        scroller.setPosition(position);
    }

    /**
     * lastPosition and lastOffset record the first visible item and its start offset when it first
     * became first, so later offsets within the same item become a fractional position; MIN_VALUE
     * means there is no reference yet.
     */
    public class ScrollListener extends RecyclerView.OnScrollListener {

        public int lastPosition = Integer.MIN_VALUE;
        public int lastOffset = Integer.MIN_VALUE;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // Every scroll-state change cancels a pending hide, and the settling state posts
            // nothing, so hiding is rescheduled only once scrolling is idle.
            getHandler().removeCallbacks(hideTask);
            // 1: dragging
            if (newState == 1) {
                if (state == STATE_HIDDEN) {
                    applyState(FastScroller.this, STATE_VISIBLE);
                }
            }
            // 0: idle
            if (newState == 0) {
                // Hiding is scheduled only from the visible state, and the reference item is
                // cleared so the next scroll measures from a fresh start.
                if (state == STATE_VISIBLE) {
                    getHandler().postDelayed(hideTask, HIDE_HANDLER_DELAY_MS);
                    lastPosition = Integer.MIN_VALUE;
                    lastOffset = Integer.MIN_VALUE;
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            float position;
            // While the handle is being dragged, list scrolling must not pull the handle back, so
            // these events are ignored.
            if (recyclerView.getChildCount() < 1 || state == STATE_DRAGGING) {
                return;
            }

            int firstVisibleItem = layoutManager.findFirstCompletelyVisibleItemPosition();
            // Top and bottom snap to the track ends. Second to last uses the plain ratio; for
            // example, 100 items with item 98 last gives trackSize * 0.98.
            if (firstVisibleItem == 0) {
                position = 0;
            } else {
                int totalItemCount = FastScroller.this.recyclerView.getAdapter().getItemCount();
                int lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();
                if (lastVisibleItem >= totalItemCount - 1) {
                    position = trackSize;
                } else if (lastVisibleItem >= totalItemCount - 2) {
                    position = trackSize * (float) lastVisibleItem / (float)totalItemCount;
                } else {
                    int firstVisiblePos = layoutManager.findFirstVisibleItemPosition();
                    int childCount = layoutManager.getChildCount();
                    View firstVisibleChild = null;
                    int start = orientationHelper.getStartAfterPadding();
                    int end = orientationHelper.getEndAfterPadding();
                    int direction = childCount > 0 ? 1 : -1;
                    // Takes the first child whose decorated span overlaps the padded viewport,
                    // that is, at least partly visible.
                    for (int i = 0; i != childCount; i += direction) {
                        View childAt = layoutManager.getChildAt(i);
                        int childStart = orientationHelper.getDecoratedStart(childAt);
                        int childEnd = orientationHelper.getDecoratedEnd(childAt);
                        if (childStart < end && childEnd > start) {
                            firstVisibleChild = childAt;
                            break;
                        }
                    }
                    int firstVisibleChildStart = orientationHelper.getDecoratedStart(firstVisibleChild);
                    float firstVisibleChildSize = orientationHelper.getDecoratedEnd(firstVisibleChild) - firstVisibleChildStart;
                    float partialPosition;
                    if (firstVisiblePos == lastPosition) {
                        // Fraction of the item scrolled since it became first: the change in
                        // offset divided by the item size, clamped to ±1. Example: first seen at
                        // start 0 and now at -30 with size 120 gives (0 + 30) / 120 = 0.25.
                        partialPosition = Math.max(-1.0f, Math.min(1.0f, (lastOffset - firstVisibleChildStart) / firstVisibleChildSize));
                    } else {
                        lastPosition = firstVisiblePos;
                        lastOffset = firstVisibleChildStart;
                        partialPosition = 0.0F;
                    }
                    float itemPosition = firstVisiblePos + partialPosition;
                    // Example: firstVisiblePos 10, partial 0.25, 100 items and track 1000 give
                    // 1000 * 10.25 / 100 = 102.5.
                    position = trackSize * itemPosition / totalItemCount;
                }
            }
            // Goes through setPosition, so the bubble is moved and its text updated even when only
            // the handle is shown.
            applyPosition(FastScroller.this, position);
        }
    }

    /**
     * Affects only later shows and text updates; a bubble already on screen stays as it is.
     */
    public void setBubbleVisibility(boolean visible) {
        bubbleVisible = visible;
    }

    /**
     * Runs even when the bubble is already hidden. Both end and cancel set the bubble INVISIBLE
     * and clear hideAnimator, so showHandleAndBubble can tell whether a hide is still running.
     */
    public final void hideBubble() {
        hideAnimator = new AnimatorSet();
        // Scale the bubble from its bottom-right corner
        bubbleView.setPivotX(bubbleView.getWidth());
        bubbleView.setPivotY(bubbleView.getHeight());
        Animator scaleXAnimator = ObjectAnimator.ofFloat(
                bubbleView,
                "scaleX",
                1.0f,
                0.0f
        ).setDuration(BUBBLE_ANIMATION_DURATION);
        Animator scaleYAnimator = ObjectAnimator.ofFloat(
                bubbleView,
                "scaleY",
                1.0f,
                0.0f
        ).setDuration(BUBBLE_ANIMATION_DURATION);
        ObjectAnimator opacityAnimator = ObjectAnimator.ofFloat(
                bubbleView,
                "alpha",
                1.0f,
                0.0f
        ).setDuration(BUBBLE_ANIMATION_DURATION);
        hideAnimator.playTogether(scaleXAnimator, scaleYAnimator, opacityAnimator);
        hideAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                bubbleView.setVisibility(INVISIBLE);
                hideAnimator = null;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                bubbleView.setVisibility(INVISIBLE);
                hideAnimator = null;
            }
        });
        hideAnimator.start();
    }

    public void setMinScrollableSize(int size) {
        minScrollableSize = size;
    }
}
