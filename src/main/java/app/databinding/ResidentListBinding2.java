/*
 * Binds TerminologyLabels to a resident list screen that includes a loading view and an empty
 * screen, putting the view model's formatted resident label into the empty-screen message.
 * setViewModel raises bit 0x4, changes reported for the two included bindings raise 0x1 and 0x2,
 * and n() sets 0x8. j() clears the bits, sets the search icon only when 0x8 is set, and sets the
 * message when 0x4 or 0x8 is set. It then calls k() on both includes on every pass. m() reports
 * pending work here or in either include.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.norsatix.android.ui.uicomponent.indexheaderlist.PinnedHeaderRecycleView;
import com.norsatix.ceandroid.R;

import pe.bindingresources.BindingTags;
import androidx.databinding.DataBindingComponent;
import pe.solrovan.LoadingEmptyViewBinding;
import app.graphics.DrawableUtils;
import pe.valsarex.TerminologyLabels;

public class ResidentListBinding2 extends ResidentListBaseBinding {

    public static final ViewDataBinding.f sIncludes = new ViewDataBinding.f(4);
    public static final SparseIntArray viewIds;
    static {
        // Slot 1 uses the loading_empty_view layout and slot 2 the empty_screen layout, matching
        // the constructor's casts; resident_list is registered at slot 3.
        sIncludes.a(0, new String[]{"loading_empty_view", "empty_screen"}, new int[]{1, 2}, new int[]{R.layout.loading_empty_view, R.layout.empty_screen});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.resident_list, 3);
    }
    public final FrameLayout mboundView0;

    public long dirtyFlags = -1L;


    public ResidentListBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.s(bindingComponent, root, 4, sIncludes, viewIds));
    }

    private ResidentListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed here is the local field count, one per include, which u() routes as ids 0
        // and 1.
        super(bindingComponent, root, 2, (EmptyScreenBinding) bindings[2], (LoadingEmptyViewBinding) bindings[1],
                (PinnedHeaderRecycleView) bindings[3]);
        ViewDataBinding emptyScreenBinding = this.emptyScreen;
        if (emptyScreenBinding != null) {
            emptyScreenBinding.r = this;
        }
        ViewDataBinding loadingBinding = this.loadingView;
        if (loadingBinding != null) {
            loadingBinding.r = this;
        }
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        n();
    }

    @Override
    public void n() {
        synchronized (this) {
                    dirtyFlags = 0x8L;
        }
        // n() is forwarded to both includes after this binding's own bits are set.
        loadingView.n();
        emptyScreen.n();
        B();
    }

    @Override
    public boolean m() {
        // Own bits are checked under the lock; the includes are polled after it is released,
        // loading view first.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (loadingView.m()) {
            return true;
        }
        if (emptyScreen.m()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean E(int variableId, Object variable) {
        boolean variableSet;
        // variable id 31 carries the terminology labels
        if (31 == variableId) {
            setViewModel((TerminologyLabels) variable);
            variableSet = true;
        } else {
            // Any id other than 31 returns false and leaves the view model unchanged.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(TerminologyLabels viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        i(31);
        B();
    }


    /**
     * Id 0 is the loading view and 1 the empty screen; only fieldId 0 from either raises a bit.
     */
    @Override
    public boolean u(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 : {
                return onChangeLoadingView((LoadingEmptyViewBinding) object, fieldId);
            }
            case 1 : {
                return onChangeEmptyScreen((EmptyScreenBinding) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeLoadingView(LoadingEmptyViewBinding loadingView, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                    }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeEmptyScreen(EmptyScreenBinding emptyScreen, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                    }
                return true;
            }
        }
        return false;
    }

    @Override
    public void j() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TerminologyLabels viewModel = this.mViewModel;
        String emptyMessage = null;
        // 0xc is the view-model bit 0x4 or the refresh bit 0x8. Worked example: setViewModel alone
        // leaves 0x4, so the message is rebuilt but the icon is not set again.
        long viewModelDirty = dirtyFlags & 0xcL;

        if (viewModelDirty != 0) {
            if (viewModel != null) {
                emptyMessage = viewModel.getResidentLabelFormatted();
            }
            // A null view model still formats the message, with null as the format argument.
            emptyMessage = this.l.getResources().getString(R.string.empty_resident_message, emptyMessage);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            emptyScreen.setIcon(DrawableUtils.getDrawable(this.l.getContext(), R.drawable.ic_search));
        }
        if (viewModelDirty != 0) {
            emptyScreen.setMessage(emptyMessage);
        }
        // These calls run on every pass, even when only an include's bit, 0x1 or 0x2, was set and
        // nothing here changed.
        loadingView.k();
        emptyScreen.k();
    }
}
