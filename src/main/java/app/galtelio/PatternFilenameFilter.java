/*
 * Accepts a file only when its whole name matches fileNamePattern; the directory argument is
 * ignored.
 */
package app.galtelio;

import java.io.File;
import java.io.FilenameFilter;

public final class PatternFilenameFilter implements FilenameFilter {
    @Override // java.io.FilenameFilter
    public final boolean accept(File file, String name) {
        return PatternConstants.fileNamePattern.matcher(name).matches();
    }
}
