/*
 * Turns a flat item list into rows with a header before each run of items that share a section
 * key, and indexes each header's row. setItems calls rebuildRows, which hands the rows to setRows;
 * setRows indexes them and then notifies. getViewType and findSectionIndex rely on that index.
 * Items must arrive grouped by key: a key that comes back later gets a second header, and the
 * index then points to the later header.
 */
package pe.teldania;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Filter;
import android.widget.Filterable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import pe.recycler.RecyclerAdapter;
import pe.resources.AppResources;
import com.norsatix.ceandroid.R;

/**
 * Adapter that splits its items into sections, inserting a header row
 * whenever the key returned by {@link #getSectionKey} changes.
 */
public abstract class SectionedAdapter<U extends SortableItem, T
extends RecyclerAdapter.ViewHolder> extends RecyclerAdapter<T> implements SectionListener,
	Filterable {

	/**
	 * While null, getFilter returns a new SectionFilter on each call.
	 */
	public Filter filter;
	public LayoutInflater inflater;
	public String defaultSectionKey = "#";
	public Context context;

	public List<U> items = new ArrayList<U>();
	/**
	 * One header per key change plus one row per item; items with keys A, A, B give 5 rows.
	 */
	public ArrayList<SectionEntry> rows = new ArrayList<SectionEntry>();
	public ArrayList<String> sectionKeys = new ArrayList<String>();
	/**
	 * Maps each key to its header's row index, in order of first appearance; null until
	 * indexSections first runs.
	 */
	public HashMap<String, Integer> sectionIndexes;
	/**
	 * Set as a side effect of getViewType: the header row of the section holding the last queried
	 * position, and the header row of the section after it.
	 */
	public int currentSectionPosition;
	public int nextSectionPosition;

	public SectionedAdapter(Context context) {
		super(context);
		currentSectionPosition = 0;
		nextSectionPosition = 0;
		this.context = context;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public void setItems(List<U> items) {
		this.items = items;
		rebuildRows();
	}

	public void rebuildRows() {
		ArrayList<SectionEntry> newRows = new ArrayList<>();
		int viewIndex = 0;
		String overLayText = "";
		for(U item : items) {
			String sortKey = getSectionKey(item);
			// A new header starts whenever an item's key differs from the previous item's key.
			if(!overLayText.equals(sortKey)) {
				SectionEntry newSection = new SectionEntry(sortKey);
				newSection.header = true;
				// A header row keeps its section's first item, so onBindViewHolder can read item
				// on headers too.
				newSection.item = item;
				viewIndex = newRows.size();
				newRows.add(newSection);
				overLayText = sortKey;
			}
			SectionEntry newRow = new SectionEntry(sortKey, getSectionKey(item), item, viewIndex);
			newRows.add(newRow);
		}
		setRows(newRows);
	}

	public abstract String getSectionKey(U item);

	@Override
	public void onBindViewHolder(T vh, int position) {
		// isHeaderAt gives 0 for item rows, and only those get the selected background when
		// isSelected matches the item's sort key.
		int viewType = isHeaderAt(position);
		SortableItem info = rows.get(position).item;
		if(viewType == 0 && isSelected(info.getSortKey())) {
			vh.itemView.setBackgroundColor(AppResources.getColor(context, R.color.default_selected_item_background));
		}
	}

	/**
	 * For rows [header A, a1, a2, header B, b1], this maps A to 0 and B to 3, and gives
	 * sectionKeys [A, B].
	 */
	public void indexSections(ArrayList<SectionEntry> rows) {

		sectionIndexes = new LinkedHashMap<>();
		if(rows.size() != 0) {
			int index = 0;
			for(SectionEntry row : rows) {
				String sectionKey = row.sectionKey;
				if(row.header) {
					sectionIndexes.put(sectionKey, index);
				}
				index++;
			}
		}
		Set<String> sections = sectionIndexes.keySet();
		sectionKeys = new ArrayList<>(sections);
		// A copy is stored, so later changes to the list passed in do not reach the adapter.
		this.rows = new ArrayList<>(rows);
	}

	/**
	 * Indexing comes before notifyDataSetChanged, so the refresh it starts sees the new rows and
	 * keys.
	 */
	public void setRows(ArrayList<SectionEntry> rows) {
		indexSections(rows);
		notifyDataSetChanged();
	}

	@Override
	public void onSectionChanged(int sectionPosition) {

	}

	/**
	 * Gives 0 for an empty list, 2 for the row just before the next section's header, and 1 for
	 * other rows; with the rows above, position 2 has current 0 and next 3, so it gives 2. In the
	 * last section, next falls back to sectionKeys.size() minus 1.
	 */
	@Override
	public int getViewType(int position) {
		int viewType = 0;
		if(rows.size() == 0) return viewType;
		if(position >= 0) {
			viewType++;
			currentSectionPosition = findSectionIndex(position, false);
			nextSectionPosition = findSectionIndex(currentSectionPosition, true);
			if(nextSectionPosition != -1 && position == nextSectionPosition - 1) {
				viewType++;
			}
		}
		return viewType;
	}

	@Override
	public int isHeaderAt(int sectionPosition) {
		// Otherwise it gives 1 for a header and 0 for an item row; an out-of-range position throws
		// IndexOutOfBoundsException.
		if(rows.size() == 0) return 0;
		return rows.get(sectionPosition).header ? 1 : 0;
	}

	// Row index of the header of the section containing pos, or of the following section when next is set.
	public final int findSectionIndex(int pos, boolean next) {
		if(pos < 0) return 0;
		if(pos >= rows.size()) return sectionKeys.size() - 1;
		String parentSection = rows.get(pos).sectionKey;

		// Adding 1 moves on to the next key in section order.
		int sectionIdx = sectionKeys.indexOf(parentSection) + (next ? 1 : 0);
		if(sectionIdx < sectionKeys.size())
			return sectionIndexes.get(sectionKeys.get(sectionIdx));
		else
			return sectionKeys.size() - 1;
	}

	@Override
	public Filter getFilter() {
		return filter == null ? new SectionFilter() : filter;
	}

	@Override
	public int getItemCount() {
		return rows == null ? 0 : rows.size();
	}

	/**
	 * performFiltering returns null and publishResults does nothing, so filtering leaves the rows
	 * as they are.
	 */
	public static class SectionFilter extends Filter {

		@Override
		public void publishResults(CharSequence query, Filter.FilterResults results) {
		}

		@Override
		public Filter.FilterResults performFiltering(CharSequence query) {
			return null;
		}
	}

}
