/*
 * Builds a coach-mark overlay: a full-window FrameLayout added to the activity's decor view that
 * stacks a dimmed SpotlightView, the data-bound tooltip and, when the Builder asks for it, a
 * dismiss button. The constructor copies Builder settings into public fields, builds the view tree
 * and registers a one-shot pre-draw listener. With an anchor that listener is
 * HighlightPreDrawListener, which cuts the hole and then queues TooltipPositionListener; without
 * one, TooltipPositionListener is registered directly. Both listeners read and write this object's
 * fields, so the values set here drive all later layout. dismiss fades the container out, detaches
 * it and then runs onDismiss.
 */
package pe.dradevik;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.databinding.ObservableBoolean;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.internal.ViewUtils;
import com.norsatix.ceandroid.R;

import java.util.ArrayList;

import app.databinding.ModelCardBinding;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;
import pe.view.ViewUtils2;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;

public class CoachMark {
    public Activity activity;
    public BezierModel viewModel;
    public ModelCardBinding binding;
    public SpotlightView spotlight;
    public FrameLayout container;
    public View anchorView = null;
    /**
     * Gap in pixels between the anchor and the tooltip, converted from the Builder's
     * highlightRadius in dp; TooltipPositionListener adds it to highlightPadding.
     */
    public float arrowSpacing = 0;
    public int highlightPadding = 0;
    /**
     * Corner radius in raw pixels for the spotlight hole, fixed at 20 whatever the Builder holds.
     */
    public int cornerRadius = 20;
    /**
     * Extra pixels added to the spotlight hole's width, copied from Builder.placement.
     */
    public int extraWidth = 0;
    public float dimAlpha;
    public int backgroundRes;
    /**
     * Placement code taken from Builder.horizontalMargin; TooltipPositionListener uses it to place
     * the tooltip against the anchor or the screen.
     */
    public int arrowPlacement = 0;
    /**
     * Arrow code taken from Builder.verticalMargin; 4 hides both arrows and drops the 120dp extra
     * spacing used above the anchor.
     */
    public int horizontalAlign = 0;
    public int animDuration;
    public View.OnClickListener clickListener = null;
    public Runnable onDismiss = null;

    public CoachMark(Builder _builder) {
        activity = _builder.activity;
        container = new FrameLayout(activity);

        viewModel = new BezierModel();
        // Inflated with the container supplying layout params but not attached, so it can be added
        // after the spotlight and draw above it.
        binding = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.widget_coach_tooltip, container, false);
        binding.setModel(viewModel);

        backgroundRes = _builder.backgroundColor;
        // Zero dp, so the hole and the tooltip gap get no padding beyond arrowSpacing.
        highlightPadding = (int)ViewUtils.dpToPx(activity, 0);
        onDismiss = _builder.onDismiss;
        arrowPlacement = _builder.horizontalMargin;
        horizontalAlign = _builder.verticalMargin;
        arrowSpacing = ViewUtils.dpToPx(activity, _builder.highlightRadius);
        cornerRadius = 20;
        dimAlpha = _builder.dimAlpha;
        anchorView = _builder.anchorView;
        extraWidth = _builder.placement;

        // the observables only notify when their value actually changes
        ObservableField<String> title = viewModel.title;
        if (title.b != null) {
            title.b = null;
            title.g();
        }
        viewModel.highlightViews.addAll(_builder.highlightViews);
        ObservableBoolean cancelable = viewModel.cancelable;
        boolean builderCancelable = _builder.cancelable;
        if (builderCancelable != cancelable.b) {
            cancelable.b = builderCancelable;
            cancelable.g();
        }

        Window window = activity.getWindow();
        // Without a window or decor view, nothing is attached and spotlight stays null.
        if (window != null) {
            ViewGroup decorView = (ViewGroup) window.getDecorView();
            if (decorView != null) {
                container.setBackgroundColor(0);
                decorView.addView(container);
                spotlight = new SpotlightView(activity);
                spotlight.setBackgroundResource(backgroundRes);
                spotlight.setAlpha(dimAlpha);

                // Only the spotlight gets MATCH_PARENT params, so it dims the whole window; the
                // tooltip root keeps the params from its inflation.
                final ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                );

                container.addView(spotlight, layoutParams);
                container.addView(binding.root);
            }
        }

        // Fade length used by dismiss, taken from the platform's long animation time.
        animDuration = container.getResources().getInteger(android.R.integer.config_longAnimTime);
        container.setClickable(true);
        // Starts hidden and fully transparent; being clickable, the container takes touches meant
        // for the views beneath it whenever it is shown.
        container.setVisibility(View.GONE);
        container.setAlpha(0f);

        // Without an anchor the tooltip is placed at once from the placement codes; with one, the
        // hole is cut first and the tooltip is positioned on the following pass.
        if (anchorView == null) {
            int finalArrowPlacement = arrowPlacement;
            int finalHorizontalAlign = horizontalAlign;
            arrowPlacement = finalArrowPlacement;
            horizontalAlign = finalHorizontalAlign;
            ViewTreeObserver observer = binding.root.getViewTreeObserver();
            observer.addOnPreDrawListener(new TooltipPositionListener(this, finalArrowPlacement, finalHorizontalAlign));
        } else {
            ViewTreeObserver observer = anchorView.getViewTreeObserver();
            observer.addOnPreDrawListener(new HighlightPreDrawListener(this));
        }

        if (_builder.showButton) {
            final String text = _builder.buttonText;
            final int width = (int) ViewUtils.dpToPx(activity, 160);
            final int height = (int) ViewUtils.dpToPx(activity, 48);
            final int bottomPadding = (int) ViewUtils.dpToPx(activity, 32);

            float screenHeight = 0;
            float navHeight = 0;
            // Define a DisplayMetrics dm
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);

            // Get the application screen size
            wm.getDefaultDisplay().getMetrics(dm);
            screenHeight = dm.heightPixels;

            // Get the real screen size
            wm.getDefaultDisplay().getRealMetrics(dm);
            // The part of the real display outside the app's area, e.g. real 2400 minus app 2280
            // gives 120, which becomes 216 after adding 32dp at density 3; with no difference only
            // the 32dp is kept.
            navHeight = dm.heightPixels - screenHeight;

            if (navHeight > 0) {
                navHeight += bottomPadding;
            } else {
                navHeight = bottomPadding;
            }

            final Rect rootRect = new Rect();
            View root = activity.findViewById(android.R.id.content).getRootView();
            root.getGlobalVisibleRect(rootRect);

            final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
            // Centres the button: a root spanning 0..1080 and a width of 480 give leftMargin 300;
            // topMargin puts the button's bottom edge navHeight above the root's bottom.
            params.leftMargin = (rootRect.left + rootRect.right - width) / 2;
            params.topMargin = rootRect.bottom - (int)navHeight - height;
            // The same listener is used later by addHighlight and by placement 10, which run in a
            // later draw pass, after this assignment.
            clickListener = new DismissClickListener(this);

            int themeResId = com.google.android.material.R.attr.materialButtonOutlinedStyle;
            MaterialButton button = new MaterialButton(activity, null, themeResId);
            button.setStrokeColor(ColorStateList.valueOf(0xFFFFFFFF));
            button.setStrokeWidth(5);
            button.setText(text);
            button.setTextColor(0xFFFFFFFF);
            button.setLayoutParams(params);
            ViewUtils2.setClickListener(button, clickListener);

            // Added last, so the button draws above the spotlight and the tooltip.
            container.addView(button);
            container.invalidate();
        }
    }

    /**
     * Calls viewModel.refresh before fading the whole overlay to transparent over animDuration.
     */
    public void dismiss() {
        viewModel.refresh();
        ViewPropertyAnimatorCompat animator = ViewCompat.animate(container);
        animator.alpha(0f);
        animator.setDuration(animDuration);

        final ViewPropertyAnimatorListenerAdapter onEnd = new ViewPropertyAnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(View _view) {
                // Removal and onDismiss happen only when the fade really reached zero alpha, so an
                // animation stopped part way leaves the overlay attached.
                if (container.getAlpha() == 0f) {
                    ViewGroup parent = (ViewGroup) _view.getParent();
                    if (parent != null) {
                        parent.removeView(_view);
                    }

                    if (onDismiss != null) {
                        onDismiss.run();
                    }
                }
            }
        };
        // The end callback is attached only while the animated view still exists.
        animator.setListener(onEnd);
        animator.start();
    }

    /**
     * Adds a clickable view over the given rectangle, with the theme's selectableItemBackground
     * for touch feedback and clickListener as its action. width and height equal the rectangle's
     * own, so both centring offsets are zero: a rect spanning 100..300 by 500..600 gives a 200x100
     * view translated to (100, 500).
     */
    public final void addHighlight(final Rect _rect, View _anchorView) {
        final int width = _rect.width();
        final int height = _rect.height();

        final float x = _rect.left - (width - _rect.width()) / 2;
        final float y = _rect.top - (height - _rect.height()) / 2;

        Context context = _anchorView.getContext();
        View newView = new View(context);
        newView.setLayoutParams(new ViewGroup.MarginLayoutParams(width, height));
        newView.setTranslationY(y);
        newView.setTranslationX(x);

        ViewUtils2.setClickListener(newView, this.clickListener);

        // Resolves the attribute through the anchor context's theme; when the attribute is absent,
        // getResourceId returns the default 0.
        final int[] attrs = new int[] {R.attr.selectableItemBackground};
        final TypedArray ta = _anchorView.getContext().obtainStyledAttributes(attrs);
        int backgroundResourceId = ta.getResourceId(0, 0);
        newView.setBackgroundResource(backgroundResourceId);
        ta.recycle();

        container.addView(newView);
        container.invalidate();
    }

    /**
     * Width in pixels from the activity's display metrics, used to clamp and centre the tooltip.
     */
    public final int getScreenWidth() {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Looks up the platform's status_bar_height dimen by name and returns 0 when no such resource
     * is found.
     */
    public final int getStatusBarHeight() {
        final Resources resources = activity.getResources();
        int statusBarHeight = 0;
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = resources.getDimensionPixelSize(resourceId);
        }

        return statusBarHeight;
    }

    /**
     * Holds settings that the CoachMark constructor reads once. The field names do not match where
     * the values land: horizontalMargin becomes arrowPlacement, verticalMargin becomes
     * horizontalAlign, highlightRadius becomes the arrow spacing in dp and placement becomes the
     * extra hole width.
     */
    public static class Builder {
        public float dimAlpha = 0.95f;
        public int placement = 0;
        public ArrayList<View> highlightViews = new ArrayList<>();
        public boolean cancelable = false;
        public View anchorView;
        public Activity activity;
        /**
         * A colour resource id, applied as the spotlight's background resource.
         */
        public int backgroundColor = R.color.coachMarkGrey;
        public int highlightRadius = 20;
        /**
         * With these defaults the tooltip goes above the anchor (4) and its arrow sits near the
         * container's left edge (3).
         */
        public int horizontalMargin = 4;
        public int verticalMargin = 3;
        public boolean showButton = false;
        public String buttonText = "Dismiss";
        public Runnable onDismiss = null;

        public Builder(Activity _activity) {
            activity = _activity;
        }
    }
}
