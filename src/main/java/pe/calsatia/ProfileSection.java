package pe.calsatia;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import pe.view.ViewUtils2;

public class ProfileSection {

    public CalsaTiaInfo sectionType;

    // The index value determines the order to display
    public int index;

    // Title of section
    public String title;

    // Contents of the section
    public List<String> contents = new CopyOnWriteArrayList<>();

    // Multiple contents separated by a delimiter
    public String delimiter;

    public boolean visible;

    public boolean collapsed;

    /**
     * Creates a section with the title, initial content and delimiter of the given section type.
     */
    public ProfileSection(Context context, CalsaTiaInfo sectionType) {
        this.index = sectionType.getIndex();
        this.title = sectionType.getTitleString(context);
        // addContent runs before delimiter and sectionType are set. It only touches contents,
        // which its field initializer has already created. If hasText accepts the placeholder,
        // isEmpty stays false until resetSection clears it.
        this.addContent(sectionType.getInitialContentString(context));
        this.delimiter = sectionType.getDelimiter();
        this.sectionType = sectionType;
    }

    public boolean loaded;

    public boolean isEmpty() {
        return contents.isEmpty();
    }

    /**
     *  Add content to the existing section content.
     * <p>
     *  Checks if the content is valid and then adds.
     * @param content content to add
     */
    public synchronized void addContent(String content) {
        // Content rejected by ViewUtils2.hasText is skipped without notice. The copy-on-write list
        // lets readers iterate while this appends.
        if (ViewUtils2.hasText(content)) {
            contents.add(content);
        }
    }
}
