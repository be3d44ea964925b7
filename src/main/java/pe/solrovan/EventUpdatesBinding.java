/*
 * Binds the event-updates screen: a toolbar whose title shows shift start and end times and a
 * visit name, a category filter view, a pull-to-refresh list, a new-updates chip and two included
 * layouts. setNotification stores a StateWrapper and sets bit 4, and n sets bit 8 and calls n on
 * both nested bindings. Changes in the nested loadingView and filterModel set bits 1 and 2 through
 * u. j rebuilds the title on bit 4 or 8 and resets the empty-box image and no-updates text only on
 * bit 8.
 */
package pe.solrovan;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.android.ui.uicomponent.PccToolbar;
import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.uicomponent.PullToRefreshLayout;
import com.norsatix.ceandroid.ui.updates.categoryfilter.CategoryFiltersView;

import app.databinding.ScrollDetailBinding;
import pe.calsato.StateWrapper;
import pe.calnovan.DateTimes;

public class EventUpdatesBinding extends CategoryFilterToolbarBindingBase {
    // Included layouts and views with IDs
    public static final ViewDataBinding.f INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        INCLUDES = new ViewDataBinding.f(12);
        // Slot 3, the footer frame, hosts two includes whose bindings land in slots 4 and 5. The
        // constructor reads these as LoadingEmptyViewBinding and ScrollDetailBinding.
        INCLUDES.a(3, new String[]{"loading_empty_view", "empty_screen"}, new int[]{4, 5}, new int[]{R.layout.loading_empty_view, R.layout.empty_screen});
        VIEWS_WITH_IDS.put(R.id.toolbar_actionbar, 6);
        VIEWS_WITH_IDS.put(R.id.toolbar_title, 7);
        VIEWS_WITH_IDS.put(R.id.category_filters_view, 8);
        VIEWS_WITH_IDS.put(R.id.swipe_refresh_layout, 9);
        VIEWS_WITH_IDS.put(R.id.event_items_list, 10);
        VIEWS_WITH_IDS.put(R.id.new_updates_chip, 11);
    }

    // Views
    public final LinearLayout rootLayout;

    public final FrameLayout contentFrame;
    public final FrameLayout footerFrame;

    /**
     * Bits used: 1 means loadingView changed, 2 means filterModel changed, 4 means notification
     * set, and 8 means full invalidation from n. The field starts with all bits set until the
     * constructor's n() replaces it with 8.
     */
    public long dirtyFlags = -1L;

    public EventUpdatesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.s(bindingComponent, root, 12, INCLUDES, VIEWS_WITH_IDS));
    }

    private EventUpdatesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, matching u's cases: 0 is loadingView and 1 is filterModel.
        super(bindingComponent, root, 2,
                (CategoryFiltersView) bindings[8],
                (ScrollDetailBinding) bindings[5],
                (RecyclerView) bindings[10],
                (LoadingEmptyViewBinding) bindings[4],
                (Chip) bindings[11],
                (PullToRefreshLayout) bindings[9],
                (PccToolbar) bindings[6],
                (PccTextView) bindings[1],
                (PccTextView) bindings[7]);

        ViewDataBinding binding = this.filterModel;
        if (binding != null) {
            binding.r = this;
        }

        binding = this.loadingView;
        if (binding != null) {
            binding.r = this;
        }

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.contentFrame = (FrameLayout) bindings[2];
        this.contentFrame.setTag(null);

        this.footerFrame = (FrameLayout) bindings[3];
        this.footerFrame.setTag(null);

        this.toolbarTitle.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        n();
    }

    @Override
    public void j() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and zeroed under the lock, so a bit set by another call after
            // this point stays set for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        StateWrapper notification = this.notification;
        String notificationDateTime = null;
        // Mask 0xC is bits 4 and 8. After setNotification alone the flags are 4, and 4 & 0xC = 4,
        // so the title is rebuilt. Since 4 & 8 = 0, the empty-state reset is skipped. After n()
        // both run.
        long updatesEnabled = dirtyFlags & 0xC;
        if (updatesEnabled != 0) {
            String notificationDate;
            String notificationLabel;

            // With no notification, the start time and label stay null and notificationDateTime
            // keeps its initial null, so the title string is formatted with three null arguments.
            if (notification != null) {
                // notificationDate holds the start time and notificationDateTime the end time. The
                // string receives start, end, label in that order, as on the to-do screen.
                notificationDate = notification.state.assignment.getShiftStart().format(DateTimes.timeFormat.formatter());
                notificationDateTime = notification.state.assignment.getShiftEnd().format(DateTimes.timeFormat.formatter());
                notificationLabel = notification.state.visit.getName();
            } else {
                notificationDate = null;
                notificationLabel = null;
            }

            notificationDateTime = this.toolbarTitle.getResources().getString(R.string.todo_title_shift_info, notificationDate, notificationDateTime, notificationLabel);
        }
        if ((dirtyFlags & 0x8) != 0) {
            Drawable backgroundDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.l.getContext(), R.drawable.ic_empty_box);
            this.filterModel.setBackground(backgroundDrawable);
            this.filterModel.setTitle(this.l.getResources().getString(R.string.no_updates));
        }

        if (updatesEnabled != 0) {
            pe.meldeto.BindingAdapters.setText(this.toolbarTitle, notificationDateTime);
        }
        // Both nested bindings get k on every pass, even when none of this binding's own bits were
        // set.
        this.loadingView.k();
        this.filterModel.k();
    }

    @Override
    public boolean u(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingView((LoadingEmptyViewBinding) object, fieldId);
            case 1 :
                return onChangeFilterModel((ScrollDetailBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLoadingView(LoadingEmptyViewBinding loadingEmptyView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFilterModel(ScrollDetailBinding scrollDetailBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean E(int variableId, Object variableValue) {
        boolean variableSet;
        // Variable id 35 is the only one accepted; any other id returns false.
        if (35 == variableId) {
            setNotification((StateWrapper) variableValue);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setNotification(StateWrapper notification) {
        this.notification = notification;
        synchronized (this) {
            // Bit 4 is what makes j rebuild the title. After setting it, i is called with the same
            // id 35 and B follows.
            this.dirtyFlags |= 4L;
        }
        i(35);
        B();
    }

    @Override
    public boolean m() {
        // Work is pending while any own bit is set or while either nested binding's m returns
        // true.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.loadingView.m()) {
            return true;
        }
        if (this.filterModel.m()) {
            return true;
        }
        return false;
    }

    @Override
    public void n() {
        synchronized (this) {
            // Assigns rather than ORs, so bits 1, 2 and 4 still pending here are replaced. Bit 8
            // alone still triggers both the title rebuild and the empty-state reset in j.
            this.dirtyFlags = 8L;
        }
        this.loadingView.n();
        this.filterModel.n();
        B();
    }
}
