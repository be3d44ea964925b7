/*
 * Title and content strings for display, resolved from string resources through the application
 * instance; the second constructor takes the content as given text.
 */
package pe.garlania;

import com.norsatix.ceandroid.CEApplication;

public class TitleContentPair {
    public String content;
    public String title;

    public TitleContentPair(int titleRes, int contentRes) {
        String title = CEApplication.instance.getString(titleRes);
        String content = CEApplication.instance.getString(contentRes);
        this.title = title;
        this.content = content;
    }

    public TitleContentPair(int titleRes, String content) {
        this.title = CEApplication.instance.getString(titleRes);
        this.content = content;
    }
}
