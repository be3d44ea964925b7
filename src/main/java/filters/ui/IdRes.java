/*
 * Collects the sign-in screens' view ids from the generated R.id class under the same names, so
 * screen code reaches them through one class. Each field copies its R.id value when the class
 * loads and holds an id, not a view.
 */
package filters.ui;

import com.norsatix.ceandroid.R;

/** The view ids of the sign-in screens. */
public final class IdRes {
    /**
     * Each name on the right must match an id declared in a layout, or the R class lacks it and
     * the build fails.
     */
    public static final int company_name_image = R.id.company_name_image;
    public static final int copyright_textview = R.id.copyright_textview;
    public static final int credential_login_container = R.id.credential_login_container;
    public static final int delete_button = R.id.delete_button;
    public static final int different_account_btn = R.id.different_account_btn;
    public static final int email_edittext = R.id.email_edittext;
    public static final int email_sign_in_btn = R.id.email_sign_in_btn;
    public static final int login_history_list = R.id.login_history_list;
    public static final int login_history_list_container = R.id.login_history_list_container;
    public static final int login_layout = R.id.login_layout;
    public static final int oranization_sign_in_btn = R.id.oranization_sign_in_btn;
    public static final int organization_name = R.id.organization_name;
    public static final int password_edittext = R.id.password_edittext;
    public static final int select_account_btn = R.id.select_account_btn;
    public static final int setting = R.id.setting;
    public static final int user_name = R.id.user_name;
    public static final int version_textview = R.id.version_textview;

    /**
     * The private constructor keeps other classes from creating instances; only the static ids are
     * used.
     */
    private IdRes() {
    }
}
