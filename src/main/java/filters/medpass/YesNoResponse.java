/*
 * Yes/no answer values, each pairing a label string resource with a numeric response code (YES is
 * 1, NO is 0). The parse methods map an int code or a Boolean back to a constant, and getTitleText
 * resolves the label through the application instance.
 */
package filters.medpass;

import com.norsatix.ceandroid.CEApplication;
import com.norsatix.ceandroid.R;

public enum YesNoResponse {
    YES(R.string.yes, 1),
    NO(R.string.no, 0);
    
    private final int response;
    private final int titleResId;

    private YesNoResponse(int i, int i2) {
        this.titleResId = i;
        this.response = i2;
    }

    public static YesNoResponse parse(int i) {
        for (YesNoResponse yesNoResponse : values()) {
            if (yesNoResponse.response == i) {
                return yesNoResponse;
            }
        }
        // Any code other than 1 or 0 gives null, as does a null Boolean in the other overload.
        return null;
    }

    public static YesNoResponse parse(Boolean bool) {
        return bool == null ? null : bool.booleanValue() ? YES : NO;
    }

    public int getResponse() {
        return this.response;
    }

    public String getTitleText() {
        return CEApplication.instance.getString(this.titleResId);
    }
}
