/*
 * Builds one labelled entry for a detail section from its section type. The index and title come
 * from the type, and the type's empty-section text is used when no content is given.
 */
package pe.garlania;

import android.content.Context;
import android.text.TextUtils;

import com.norsatix.ceandroid.CEApplication;
import com.norsatix.ceandroid.R;

import filters.listeners.ItemLabelProvider;

public class DetailSectionItem implements ItemLabelProvider {
    public int index;
    public DetailSectionType section;
    public String title;
    public String emptyContent;

    public DetailSectionItem(Context context, DetailSectionType detailSectionType, String content) {
        this.section = detailSectionType;
        this.index = detailSectionType.getIndex();
        this.title = detailSectionType.getTitleString(context);
        // Null and zero-length content both take the fallback text from the section type.
        if (TextUtils.isEmpty(content)) {
            this.emptyContent = this.section.getEmptyContentStringRes(context);
        } else {
            this.emptyContent = content;
        }
    }

    @Override
    public Comparable getSortKey() {
        return Integer.valueOf(this.index);
    }

    @Override
    public boolean matchesKey(Comparable comparable) {
        // Returns false for every key, so no lookup ever matches an item of this kind.
        return false;
    }

    @Override
    public String getLabel(int i) {
        return CEApplication.instance.getString(R.string.med_pass_detail_info_order_info);
    }
}
