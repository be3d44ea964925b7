package filters.ui;

import com.norsatix.ceandroid.R;

/** Strings of the sign-in account list. */
public final class StringRes {
    public static final int remove_account = R.string.remove_account;

    private StringRes() {
    }
}
