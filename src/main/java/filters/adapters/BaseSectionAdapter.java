package filters.adapters;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import filters.section.SectionedRecyclerAdapter;
import pe.teldania.SortableItem;

/**
 * Sections (groups) that open and close: a click on a group header shows or hides the group's
 * items and tells the sectionListener.
 */
public abstract class BaseSectionAdapter extends SectionedRecyclerAdapter {

    public final int itemLayoutId;
    public final int headerLayoutId;
    public BaseSectionAdapter sectionAdapter;
    public GroupExpandListener sectionListener;
    /** Every row; items holds the visible ones. */
    public List<Row> allRows = new ArrayList<>();

    public BaseSectionAdapter(Context context, int itemLayoutId, int groupLayoutId) {
        super(context);
        this.itemLayoutId = itemLayoutId;
        this.headerLayoutId = groupLayoutId;
    }

    /** Called after a group header at position opened or closed. */
    public abstract void onSectionChanged(View view, int position);

    public void setItems(List<? extends SortableItem> list) {
        setSectionItems(list);
        allRows = items;
        showRows();
    }

    @Override
    public void onItemClicked(View view, int position) {
        if (position < 0 || position >= items.size() || !items.get(position).header) {
            super.onItemClicked(view, position);
            return;
        }
        Row group = items.get(position);
        group.expanded = !group.expanded;
        showRows();
        if (sectionAdapter != null) {
            sectionAdapter.onSectionItemClick(view, position);
            sectionAdapter.onSectionChanged(view, position);
        }
        if (sectionListener != null) {
            sectionListener.onGroupExpandChanged(groupIndex(group), group.expanded, true);
        }
    }

    public final int groupIndex(Row group) {
        int index = -1;
        for (Row row : allRows) {
            if (row.header) {
                index++;
            }
            if (row == group) {
                break;
            }
        }
        return index;
    }

    public final void showRows() {
        List<Row> visible = new ArrayList<>();
        boolean open = true;
        for (Row row : allRows) {
            if (row.header) {
                open = row.expanded;
                visible.add(row);
            } else if (open) {
                visible.add(row);
            }
        }
        items = visible;
        notifyDataSetChanged();
    }
}
