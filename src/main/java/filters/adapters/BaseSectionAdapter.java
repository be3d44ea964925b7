package filters.adapters;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
    /** Told about clicks on item rows (header rows open and close their group). */
    public ItemClickListener itemClickListener;
    /** Whether a click on a group header opens or closes it. */
    public boolean expandable = true;
    /** Whether rows may be selected (a search turns it off), and whether the screen has set the adapter up. */
    public boolean selectionAllowed = true;
    public boolean ready;
    /** Section text -> Boolean open state, applied to the group headers by setItems. */
    public Map<Object, Object> expandedState = new HashMap<>();
    /** Section text -> the items of that section, as setItems last grouped them. */
    public Map<String, List<SortableItem>> groupsByKey = new HashMap<>();

    public BaseSectionAdapter(Context context, int itemLayoutId, int groupLayoutId) {
        super(context);
        this.itemLayoutId = itemLayoutId;
        this.headerLayoutId = groupLayoutId;
    }

    /** Called after a group header at position opened or closed. */
    public abstract void onSectionChanged(View view, int position);

    public void setItems(List<? extends SortableItem> list) {
        setSectionItems(list);
        groupsByKey = new HashMap<>();
        for (Row row : items) {
            if (!row.header) {
                List<SortableItem> group = groupsByKey.get(row.title);
                if (group == null) {
                    groupsByKey.put(row.title, group = new ArrayList<>());
                }
                group.add(row.item);
            }
            Object open = row.header ? expandedState.get(row.title) : null;
            if (open instanceof Boolean) {
                row.expanded = (Boolean) open;
            }
        }
        allRows = items;
        showRows();
    }

    @Override
    public void onItemClicked(View view, int position) {
        if (position < 0 || position >= items.size() || !items.get(position).header) {
            super.onItemClicked(view, position);
            if (itemClickListener != null) {
                itemClickListener.onItemClick(view, position);
            }
            return;
        }
        if (!expandable) {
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

    /** 1 for a group header row, 0 for an item row. */
    public int getItemType(int position) {
        return getItemViewType(position);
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
