/*
 * One row of a sectioned list, either a section header or an item row, tagged with its section
 * key.
 */
package pe.teldania;

public class SectionEntry {

	/**
	 * SectionedAdapter sets this on the first row of each section.
	 */
	public boolean header = false;
	public boolean enabled = true;
	public String sectionKey;
	public SortableItem item;

	public SectionEntry(String sectionKey) {
		this.sectionKey = sectionKey;
	}

	public SectionEntry(String parentSectionKey, String sortKey, SortableItem item, int viewIndex) {
		this.sectionKey = parentSectionKey;
		this.item = item;
	}

}
