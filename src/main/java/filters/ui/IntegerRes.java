package filters.ui;

import com.norsatix.ceandroid.R;

/** Integer resources of the sign-in screens. */
public final class IntegerRes {
    public static final int login_orientation = R.integer.login_orientation;

    private IntegerRes() {
    }
}
