package mtbj.app.util;

import java.io.File;

public class FileUtils {
    /**
     * True when the file existed and is now gone.
     */
    public static boolean deleteFile(File file) {
        return file.delete();
    }
}
