package filters.ui;

import com.norsatix.ceandroid.R;

/** The layouts of the sign-in screens. */
public final class LayoutRes {
    public static final int activity_login = R.layout.activity_login;
    public static final int login_history_item = R.layout.login_history_item;

    private LayoutRes() {
    }
}
