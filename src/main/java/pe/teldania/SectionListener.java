/*
 * Section-change, item-click and view-type callbacks, implemented by SectionedAdapter.
 */
package pe.teldania;

import android.view.View;

public interface SectionListener {
	void onSectionChanged(int sectionPosition);

	int getViewType(int position);

	void onSectionItemClick(View view, int position);
}
