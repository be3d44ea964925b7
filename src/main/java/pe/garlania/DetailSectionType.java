/*
 * Enumerates the four detail sections, each with a fixed display position and two string
 * resources: one for its title and one shown when the section has no content. The getters resolve
 * both resources through a supplied Context.
 */
package pe.garlania;

import android.content.Context;

import com.norsatix.ceandroid.R;

public enum DetailSectionType {
    ORDER_SUMMARY(0, R.string.med_pass_detail_info_order_summary, R.string.med_pass_detail_info_none),
    DIRECTIONS(1, R.string.med_pass_detail_info_directions, R.string.med_pass_detail_info_no_direction),
    NOTES(2, R.string.med_pass_detail_info_notes, R.string.med_pass_detail_info_none),
    SUPPLEMENTARY_DOCUMENTATION(3, R.string.med_pass_detail_info_supplementary_documentation, R.string.med_pass_detail_info_none);
    
    private int emptyContentStringRes;
    private int index;
    private int titleStringRes;

    /**
     * The index doubles as DetailSectionItem's sort key, so sections order 0 to 3 in declaration
     * order.
     */
    private DetailSectionType(int index, int titleStringRes, int emptyContentStringRes) {
        this.index = index;
        this.titleStringRes = titleStringRes;
        this.emptyContentStringRes = emptyContentStringRes;
    }

    public String getEmptyContentStringRes(Context context) {
        return context.getString(this.emptyContentStringRes);
    }

    public int getIndex() {
        return this.index;
    }

    public String getTitleString(Context context) {
        return context.getString(this.titleStringRes);
    }
}
