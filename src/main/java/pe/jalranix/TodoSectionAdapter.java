/*
 * Sectioned RecyclerView adapter for task groups with two row types: type 0 item rows bound to a
 * TaskGroupViewModel, and type 1 expandable section headers. onCreateViewHolder picks the item or
 * header layout by view type. bindItem fills the binding: a header gets its section key, the
 * number of tasks under that key and an up or down arrow. attachChildClick tags each item row with
 * its model and forwards it to childClickListener, which must be set before any item row is
 * attached.
 */
package pe.jalranix;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norsatix.ceandroid.R;

import java.util.Iterator;
import java.util.List;

import filters.adapters.BaseSectionAdapter;
import app.databinding.SectionHeaderBinding;
import pe.stream.IteratorWrapper;
import filters.tasks.TaskGroup;
import pe.recycler.RecyclerAdapter;
import pe.resources.AppResources;
import pe.teldania.SortableItem;
import pe.teldania.SectionEntry;
import pe.calsato.TaskGroupViewModel;
import pe.view.ViewUtils2;

public class TodoSectionAdapter extends BaseSectionAdapter implements RecyclerAdapter.ChildClickListener {
    /**
     * Receives the item-row clicks that attachChildClick forwards.
     */
    public RecyclerAdapter.ChildClickListener childClickListener;

    /**
     * Keeps the row's binding so bindItem can set its variables after the view is recycled.
     */
    public class ItemViewHolder extends RecyclerAdapter.ViewHolder {
        public ViewDataBinding binding;

        public ItemViewHolder(ViewDataBinding viewDataBinding) {
            super(viewDataBinding.l);
            super.rootView = viewDataBinding.l;
            // Clicks are wired only if itemClickListener was set when this holder was created;
            // setting it later leaves existing holders unwired.
            if (TodoSectionAdapter.this.itemClickListener != null) {
                ViewUtils2.bindClick(super.rootView, this);
            }
            this.binding = viewDataBinding;
        }
    }

    /**
     * Counts tasks rather than rows, by adding up the group sizes of all matching rows. Example:
     * two rows under key "A" holding 3 and 2 tasks give 5. Every call walks all of allRows.
     */
    public final int countChildren(int i) {
        SectionEntry entry = this.items.get(i);
        // The groups under the key are the item rows of allRows that carry the same section key.
        Iterator it = IteratorWrapper.wrap(this.allRows).iterator;
        int size = 0;
        while (it.hasNext()) {
            SectionEntry row = (SectionEntry) it.next();
            if (row.header || !entry.sectionKey.equals(row.sectionKey)) {
                continue;
            }
            TaskGroup group = ((TaskGroupViewModel) row.item).group;
            // A row with no group adds zero instead of throwing.
            size += group == null ? 0 : group.tasks.size();
        }
        return size;
    }

    /**
     * Gives the up arrow for an expanded section and the down arrow for a collapsed one, loaded
     * through the adapter's context.
     */
    public final Drawable getArrowDrawable(boolean expanded) {
        Context context;
        int i;
        if (expanded) {
            context = this.context;
            i = R.drawable.ic_arrow_up;
        } else {
            context = this.context;
            i = R.drawable.ic_arrow_down;
        }
        // Reads AppResources.lock; the value is not used.
        Object lock = AppResources.lock;
        return context.getDrawable(i);
    }

    /**
     * Runs the base binding first, then binds by view type. Type 0 rows get their model and
     * context, type 1 rows get the key, the task count and the arrow, and other types get nothing
     * more.
     */
    public void bindItem(ItemViewHolder itemViewHolder, int i) {
        super.onBindViewHolder(itemViewHolder, i);
        // This cast runs for every row type, so header entries must also hold a TaskGroupViewModel
        // or null.
        TaskGroupViewModel taskGroupViewModel = (TaskGroupViewModel) this.items.get(i).item;
        int itemViewType = getItemViewType(i);
        if (itemViewType != 0) {
            if (itemViewType == 1) {
                String str = this.items.get(i).sectionKey;
                int countChildren = countChildren(i);
                boolean expanded = this.items.get(i).expanded;
                itemViewHolder.binding.E(30, (Object) str);
                itemViewHolder.binding.E(15, countChildren);
                ((SectionHeaderBinding) itemViewHolder.binding).expandIcon.setImageDrawable(getArrowDrawable(expanded));
                itemViewHolder.binding.l();
            }
        } else {
            // The row carries its model as its tag, as attachChildClick would set it: the click listeners read it back.
            itemViewHolder.rootView.setTag(taskGroupViewModel);
            itemViewHolder.binding.E(8, taskGroupViewModel);
            itemViewHolder.binding.E(2, this.context);
            itemViewHolder.binding.l();
        }
    }

    /**
     * Updates a header view in place: left_text gets the formatted key and task count, and
     * expand_icon gets the arrow for the current expanded state.
     */
    @Override
    public void onSectionItemClick(View view, int i) {
        ((TextView) view.findViewById(R.id.left_text)).setText(this.context.getString(R.string.todo_list_section_header, new Object[]{this.items.get(i).sectionKey, Integer.valueOf(countChildren(i))}));
        ((ImageView) view.findViewById(R.id.expand_icon)).setImageDrawable(getArrowDrawable(this.items.get(i).expanded));
    }

    @Override
    public void attachChildClick(View view, int i) {
        // Only item rows are tagged and forwarded; clicks on headers are not passed on.
        if (getItemViewType(i) == 0) {
            view.setTag(this.items.get(i).item);
            this.childClickListener.attachChildClick(view, i);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ViewDataBinding viewDataBinding;
        // Only view types 0 and 1 get a layout: 0 uses itemLayoutId and 1 uses headerLayoutId.
        if (i == 0) {
            viewDataBinding = androidx.databinding.DataBindingUtil.inflate(this.inflater, this.itemLayoutId, viewGroup, false);
        } else if (i != 1) {
            viewDataBinding = null;
        } else {
            viewDataBinding = androidx.databinding.DataBindingUtil.inflate(this.inflater, this.headerLayoutId, viewGroup, false);
        }
        return new ItemViewHolder(viewDataBinding);
    }

    /**
     * Left empty: a section change causes no view update in this adapter.
     */
    @Override
    public void onSectionChanged(View view, int position) {
    }

    /**
     * The text for an item is its TaskGroupViewModel label, taken with argument 0. Items of any
     * other type throw ClassCastException.
     */
    @Override
    public String getText(SortableItem item) {
        return ((TaskGroupViewModel) item).getLabel(0);
    }

    public TodoSectionAdapter(Context context) {
        super(context, R.layout.list_item_todo_list_item, R.layout.list_section_header_expandable);
        this.sectionAdapter = this;
    }

    public TodoSectionAdapter(Context context, TaskGroup.GroupType groupType) {
        // TASKS groups use the grouped resident item layout; every other group type uses the
        // grouped task item layout.
        super(context, groupType == TaskGroup.GroupType.TASKS ? R.layout.list_item_grouped_resident_item : R.layout.list_item_grouped_task_item, R.layout.list_section_header_expandable);
        this.sectionAdapter = this;
    }

    /**
     * Both onBindViewHolder overloads go to bindItem. The cast holds because onCreateViewHolder
     * only ever returns an ItemViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerAdapter.ViewHolder holder, int i) {
        bindItem((ItemViewHolder) holder, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindItem((ItemViewHolder) holder, i);
    }
}
