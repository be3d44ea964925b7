package filters.section;

import android.content.Context;
import android.view.LayoutInflater;

import java.util.ArrayList;
import java.util.List;

import pe.recycler.RecyclerAdapter;
import pe.teldania.SectionEntry;
import pe.teldania.SectionListener;
import pe.teldania.SortableItem;

/**
 * A list in sections: consecutive items with the same section text (getText) get one header row
 * (view type 1) before their item rows (view type 0). Serves a PinnedHeaderRecycleView.
 */
public abstract class SectionedRecyclerAdapter extends RecyclerAdapter implements SectionListener {

    /** A row: a section header (title) or an item of the section. */
    public static class Row extends SectionEntry {
        public final String title;
        public boolean expanded = true;

        public Row(String title, SortableItem item, boolean header) {
            super(title);
            this.title = title;
            this.item = item;
            this.header = header;
        }
    }

    public final Context sectionContext;
    public final LayoutInflater inflater;
    public List<Row> items = new ArrayList<>();

    public SectionedRecyclerAdapter(Context context) {
        super(context);
        this.sectionContext = context;
        this.inflater = LayoutInflater.from(context);
    }

    /** The section text of an item. */
    public abstract String getText(SortableItem item);

    public void setSectionItems(List<? extends SortableItem> list) {
        List<Row> rows = new ArrayList<>();
        String section = null;
        for (SortableItem item : list) {
            String title = getText(item);
            if (section == null || !section.equals(title)) {
                rows.add(new Row(title, item, true));
                section = title;
            }
            rows.add(new Row(title, item, false));
        }
        items = rows;
        notifyDataSetChanged();
    }

    public boolean isSectionSelected(Object id) {
        return isSelected(id);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).header ? 1 : 0;
    }

    @Override
    public int isHeaderAt(int position) {
        return items.isEmpty() ? 0 : getItemViewType(position);
    }

    @Override
    public void onSectionChanged(int sectionPosition) {
    }

    /** For the pinned header: 0 no header, 1 header in place, 2 header pushed up by the next one. */
    @Override
    public int getViewType(int position) {
        if (items.isEmpty() || position < 0) {
            return 0;
        }
        return position + 1 < items.size() && items.get(position + 1).header ? 2 : 1;
    }
}
