package cc.norvaria.widget;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the files under a folder, going into its sub-folders (also serves
 * mvp.view.analyze.utils.DirTraversal).
 */
public class DirTraversal {

    /**
     * Every plain file under dir and its sub-folders; an empty list when dir is no folder.
     */
    public static List<File> arrayListFiles(String dir) {
        List<File> files = new ArrayList<>();
        collect(new File(dir), files);
        return files;
    }

    private static void collect(File dir, List<File> files) {
        File[] list = dir.listFiles();
        if (list == null) {
            return;
        }
        for (File f : list) {
            if (f.isDirectory()) {
                collect(f, files);
            } else {
                files.add(f);
            }
        }
    }
}
