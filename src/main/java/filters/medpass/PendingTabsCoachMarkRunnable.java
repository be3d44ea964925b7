/*
 * Builds and shows a coach mark anchored on the second tab of the order documentation tab layout.
 * It measures the on-screen bounds of the second and third tabs and uses the distance between
 * their right edges as the placement. It adds a padded white text view with the pending-tabs
 * message, then fades the coach mark's container in.
 */
package filters.medpass;

import pe.view.ViewUtils2;
import android.graphics.Rect;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.internal.ViewUtils;
import com.google.android.material.tabs.TabLayout;
import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.medpass.MedPassFragment;

public final class PendingTabsCoachMarkRunnable implements Runnable {
    public final MedPassFragment fragment;

    public PendingTabsCoachMarkRunnable(MedPassFragment medPassFragment) {
        this.fragment = medPassFragment;
    }

    @Override
    public final void run() {
        MedPassFragment medPassFragment = this.fragment;
        TabLayout tabLayout = (TabLayout) medPassFragment.binding.l.findViewById(R.id.order_documentation_tabs);
        // The tab views sit inside the TabLayout's first child; with fewer than three tabs,
        // getChildAt returns null and the next call throws NullPointerException.
        View childAt = ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(1);
        Rect rect = new Rect();
        // Global visible rects are only meaningful once the tabs are laid out and visible; before
        // that they can come back empty.
        childAt.getGlobalVisibleRect(rect);
        View childAt2 = ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(2);
        Rect rect2 = new Rect();
        childAt2.getGlobalVisibleRect(rect2);
        // the coach mark points at the second tab and spans to the end of the third
        pe.dradevik.CoachMark.Builder builder = new pe.dradevik.CoachMark.Builder(medPassFragment.getActivity());
        builder.anchorView = childAt;
        // For example, a second-tab right edge at 400 px and a third-tab right edge at 600 px give
        // a placement of 200.
        builder.placement = rect2.right - rect.right;
        androidx.fragment.app.FragmentActivity activity = medPassFragment.getActivity();
        String string = medPassFragment.getString(R.string.coach_mark_medpass_pending_other_tabs);
        // Eight dp of padding is converted to pixels for this activity's density and applied on
        // all four sides.
        int padding = (int) ViewUtils.dpToPx(activity, 8);
        TextView textView = new TextView(activity);
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setText(new SpannableStringBuilder(string));
        textView.setTextSize(android.util.TypedValue.COMPLEX_UNIT_SP, 16.0f);
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextColor(androidx.core.content.ContextCompat.getColor(activity, android.R.color.white));
        builder.highlightViews.add(textView);
        builder.horizontalMargin = 5;
        builder.verticalMargin = 2;
        builder.cancelable = true;
        builder.showButton = true;
        builder.onDismiss = new CoachMarkRunnable(medPassFragment);
        pe.dradevik.CoachMark coachMark = new pe.dradevik.CoachMark(builder);
        coachMark.clickListener = pe.dradevik.NoOpClickListener.INSTANCE;
        coachMark.container.setVisibility(View.VISIBLE);
        // The root is hidden when the coach mark's viewModel.refresh() returns true, and shown
        // otherwise.
        coachMark.binding.root.setVisibility(coachMark.viewModel.refresh() ? View.GONE : View.VISIBLE);
        androidx.core.view.ViewPropertyAnimatorCompat animator = androidx.core.view.ViewCompat.animate(coachMark.container);
        animator.alpha(1.0f);
        animator.setDuration(coachMark.animDuration);
        animator.start();
        // Clicks anywhere on the container go to a DismissClickListener built for this coach mark.
        ViewUtils2.setOnClickListener(coachMark.container, new pe.dradevik.DismissClickListener(coachMark));
    }
}
