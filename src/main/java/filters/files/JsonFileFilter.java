/*
 * Accepts a file name only if it ends in ".json", case-sensitively, and ignores the directory
 * argument.
 */
package filters.files;

import java.io.File;
import java.io.FilenameFilter;

public final class JsonFileFilter implements FilenameFilter {

    @Override
    public boolean accept(File dir, String name) {
        return name.endsWith(".json");
    }
}
