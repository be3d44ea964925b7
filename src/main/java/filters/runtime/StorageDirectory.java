/*
 * Wraps a directory, creating it along with any missing parent directories when it does not exist
 * yet.
 */
package filters.runtime;

import java.io.File;

public final class StorageDirectory {
    public StorageDirectory(File directory) {
        this.directory = directory;
        if (!directory.exists()) {
            directory.mkdirs();
        }
    }

    public File directory;
}
