/*
 * Gathers the generated styleable arrays of the custom views under one class, so the views can
 * name them here. Each field holds a reference to the very array in R.styleable, not a copy, so
 * the index constants generated beside that array still line up with the values
 * obtainStyledAttributes returns.
 */
package pe.resources;

import com.norsatix.ceandroid.R;

/**
 * The attribute arrays the custom views pass to obtainStyledAttributes; the views read the values
 * by index (see src/main/res/values/attrs_uicomp.xml for the order).
 */
public final class ResourceStyleables {

    /**
     * Fields are named exactly like their styleable and kept in alphabetical order. A new custom
     * view with attributes needs its array added here under the same name.
     */
    public static final int[] BadgeView = R.styleable.BadgeView;
    public static final int[] BottomBar = R.styleable.BottomBar;
    public static final int[] CustomViewPager = R.styleable.CustomViewPager;
    public static final int[] DocumentationCardLayout = R.styleable.DocumentationCardLayout;
    public static final int[] FabNestedScrollView = R.styleable.FabNestedScrollView;
    public static final int[] FabRecyclerView = R.styleable.FabRecyclerView;
    public static final int[] HouseItemView = R.styleable.HouseItemView;
    public static final int[] ItemView = R.styleable.ItemView;
    public static final int[] MenuItemView = R.styleable.MenuItemView;
    public static final int[] MultiLineDisplayItemView = R.styleable.MultiLineDisplayItemView;
    public static final int[] MultiLineTextInput = R.styleable.MultiLineTextInput;
    public static final int[] QuestionEditText = R.styleable.QuestionEditText;
    public static final int[] ResidentItemView = R.styleable.ResidentItemView;
    public static final int[] SingleLineDisplayItemView = R.styleable.SingleLineDisplayItemView;
    public static final int[] SingleLineTextInput = R.styleable.SingleLineTextInput;
    public static final int[] StatusLayout = R.styleable.StatusLayout;
    public static final int[] TaskItemView = R.styleable.TaskItemView;
    public static final int[] TitleDetailView = R.styleable.TitleDetailView;
    public static final int[] WarningItemView = R.styleable.WarningItemView;

    /**
     * The class only holds constants, so its constructor is private and it cannot be created from
     * outside.
     */
    private ResourceStyleables() {
    }
}
