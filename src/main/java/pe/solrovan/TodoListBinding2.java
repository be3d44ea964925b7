package pe.solrovan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.ViewDataBinding;

import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.android.ui.uicomponent.PccToolbar;
import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.uicomponent.CategoryFiltersView;
import com.norsatix.ceandroid.ui.uicomponent.ExpandableHeaderRecyclerView;
import com.norsatix.ceandroid.ui.uicomponent.PullToRefreshLayout;

import pe.meldeto.BindingAdapters;
import pe.bindingresources.BindingTags;
import androidx.databinding.DataBindingComponent;
import pe.valsarex.TerminologyLabels;
import pe.calsato.StateWrapper;
import pe.calnovan.DateTimes;

public class TodoListBinding2 extends TodoListBindingBase  {

	public static final ViewDataBinding.IncludedLayouts sIncludes;
	public static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = new ViewDataBinding.IncludedLayouts(12);
		// The layout at slot 4 (the footer) includes loading_empty_view, whose binding is placed
		// in slot 5.
		sIncludes.setIncludes(4, new String[]{"loading_empty_view"}, new int[]{5}, new int[]{R.layout.loading_empty_view});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.toolbar_actionbar, 6);
		sViewsWithIds.put(R.id.plus_actions_icon, 7);
		sViewsWithIds.put(R.id.todo_task_search_view, 8);
		sViewsWithIds.put(R.id.category_filters_view, 9);
		sViewsWithIds.put(R.id.swipe_refresh_layout, 10);
		sViewsWithIds.put(R.id.todo_item_list, 11);
	}

	public final LinearLayout headerLayout;
	public final LinearLayout contentLayout;
	public final FrameLayout footerLayout;

	// bit 0: included loading view, bit 1: todo count, bit 3: shift, bit 4: full rebind
	public long mDirtyFlags = -1L;


	public TodoListBinding2(DataBindingComponent component, View root) {
		this(component, root, ViewDataBinding.mapBindings(component, root, 12, sIncludes, sViewsWithIds));
	}

	private TodoListBinding2(DataBindingComponent component, View root, Object[] bindings) {
		// A local field count of 1 reserves field 0 for the included binding, which onFieldChange
		// routes to onChangeLoadingEmpty. Slot 2 becomes titleView and slot 1 becomes
		// shiftInfoView.
		super(component, root, 1
				, (CategoryFiltersView) bindings[9]
				, (LoadingEmptyViewBinding) bindings[5]
				, (ImageView) bindings[7]
				, (PullToRefreshLayout) bindings[10]
				, (ExpandableHeaderRecyclerView) bindings[11]
				, (SearchView) bindings[8]
				, (PccToolbar) bindings[6]
				, (PccTextView) bindings[2]
				, (PccTextView) bindings[1]
		);
		// links the included loading view back to this binding
		setContainedBinding(this.loadingEmpty);
		this.headerLayout = (LinearLayout) bindings[0];
		// Slots 0 to 4 have no id entries and are found by their binding tags, which are cleared
		// here and below once mapped.
		this.headerLayout.setTag(null);
		this.contentLayout = (LinearLayout) bindings[3];
		this.contentLayout.setTag(null);
		this.footerLayout = (FrameLayout) bindings[4];
		this.footerLayout.setTag(null);
		this.titleView.setTag(null);
		this.shiftInfoView.setTag(null);
		root.setTag(BindingTags.dataBinding, this);
		invalidateAll();
	}

	@Override
	public boolean setVariable(
			final int variableId,
			final Object variable) {
		if (16 == variableId) {
			setTodoCount((int) variable);
		}
		else if (31 == variableId) {
			// The resident is stored directly, with no dirty bit and no rebind, and
			// executeBindings never reads it.
			this.mResident = (TerminologyLabels) variable;
		}
		else if (35 == variableId) {
			setShift((StateWrapper) variable);
		}
		else {
			return false;
		}
		return true;
	}

	@Override
	public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onChangeLoadingEmpty((LoadingEmptyViewBinding) object, fieldId);
		}
		return false;
	}
	private boolean onChangeLoadingEmpty(LoadingEmptyViewBinding loadingEmptyView, int fieldId) {
		// Field id 0 marks the included binding as changed as a whole. Any other field id is
		// ignored and returns false.
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	@Override
	public  void setTodoCount(int todoCount) {
		this.mTodoCount = todoCount;
		synchronized(this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(16);
		super.requestRebind();
	}
	@Override
	public void setResident(@Nullable TerminologyLabels resident) {
		this.mResident = resident;
	}
	@Override
	public  void setShift(@Nullable StateWrapper shift) {
		this.mShift = shift;
		synchronized(this) {
			mDirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(35);
		super.requestRebind();
	}
	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		int todoCount = this.mTodoCount;
		StateWrapper shift = mShift;
		java.lang.String shiftInfo = null;
		// Mask 0x12 is the count bit (0x2) plus the full-rebind bit (0x10). For example,
		// setTodoCount(3) leaves the flags at 0x2, so only this string is rebuilt. The shift text
		// is left alone because 0x2 & 0x18 is 0.
		java.lang.String todoCountTitle = (dirtyFlags & 0x12L) != 0
				? this.shiftInfoView.getResources().getString(R.string.todo_title_count, todoCount)
				: null;

		// Mask 0x18 is the shift bit (0x8) plus the full-rebind bit.
		if ((dirtyFlags & 0x18L) != 0) {
			java.lang.String endTime;
			java.lang.String visitLabel;
			// Only shift itself is null-checked. Its state, assignment and visit are read without
			// checks.
			if (shift != null) {
				endTime = shift.state.assignment.getShiftEnd().format(DateTimes.timeFormat.formatter());
				// shiftInfo holds the formatted start time here, and is then replaced by the full
				// formatted string.
				shiftInfo = shift.state.assignment.getShiftStart().format(DateTimes.timeFormat.formatter());
				visitLabel = shift.state.visit.getName();
			}
			else {
				endTime = null;
				visitLabel = null;
			}
			// With a null shift all three format arguments are null, but the text is still
			// rewritten.
			shiftInfo = this.titleView.getResources().getString(R.string.todo_title_shift_info, shiftInfo, endTime, visitLabel);
		}
		// batch finished
		if ((dirtyFlags & 0x18L) != 0) {
			BindingAdapters.setText(this.titleView, shiftInfo);
		}
		if ((dirtyFlags & 0x12L) != 0) {
			// The count string goes to shiftInfoView, and the shift string above goes to
			// titleView.
			BindingAdapters.setText(this.shiftInfoView, todoCountTitle);
		}
		// This runs on every pass, whatever the flags, so the included layout's pending bindings
		// execute together with this binding's.
		executeBindingsOn(this.loadingEmpty);
	}
	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		// Pending work in the included binding also counts as pending work for this one.
		if (loadingEmpty.hasPendingBindings()) {
			return true;
		}
		return false;
	}
	@Override
	public void invalidateAll() {
		synchronized(this) {
			mDirtyFlags = 0x10L;
		}
		// The included binding is invalidated before the rebind is requested, so the forwarded
		// pass at the end of executeBindings rebinds it fully.
		loadingEmpty.invalidateAll();
		requestRebind();
	}

}
