/*
 * Packs a list of files into one flat zip and unpacks a zip into a folder, both through buffered
 * streams and the shared copy loop. zipFiles writes each entry under the file's bare name, so two
 * files with the same name from different folders collide and only the first is kept. upZipFile
 * rebuilds whatever sub-folders the entry names carry.
 */
package cc.norvaria.utils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * Zips session data files (each under its own name, without folders) and unzips them again.
 */
public class ZipUtils {
    private static final int BUFF_SIZE = 8192;

    /**
     * Writes every file of resFileList into zipFile; a file already named in the zip is skipped.
     */
    public static void zipFiles(List<File> resFileList, File zipFile) throws IOException {
        ZipOutputStream zipOut = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zipFile), BUFF_SIZE));
        try {
            java.util.Set<String> names = new java.util.HashSet<>();
            for (File resFile : resFileList) {
                // This check skips folders, skips the zip being written, which would otherwise
                // read itself, and skips repeated names, since names.add returns false on a
                // repeat.
                if (resFile.isFile() && !resFile.equals(zipFile) && names.add(resFile.getName())) {
                    zipOut.putNextEntry(new ZipEntry(resFile.getName()));
                    InputStream in = new BufferedInputStream(new FileInputStream(resFile), BUFF_SIZE);
                    try {
                        copy(in, zipOut);
                    } finally {
                        in.close();
                    }
                    // Ends this entry so its data is complete before the next one starts; the
                    // finally above closes only the source file.
                    zipOut.closeEntry();
                }
            }
        } finally {
            zipOut.close();
        }
    }

    /**
     * Unpacks zipFile into folderPath, keeping the entries' sub-folders. Entries that would land
     * outside folderPath are skipped.
     */
    public static void upZipFile(File zipFile, String folderPath) throws IOException {
        File folder = new File(folderPath);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        // The trailing separator stops a sibling folder such as out2 from passing the prefix check
        // meant for out.
        String root = folder.getCanonicalPath() + File.separator;
        ZipInputStream zipIn = new ZipInputStream(new BufferedInputStream(new FileInputStream(zipFile), BUFF_SIZE));
        try {
            ZipEntry entry;
            while ((entry = zipIn.getNextEntry()) != null) {
                File out = new File(folder, entry.getName());
                // getCanonicalPath resolves .. parts, so an entry like ../x resolves outside root
                // and is skipped.
                if (!out.getCanonicalPath().startsWith(root)) {
                    continue;
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                // A file entry may come without an entry for its folder, so the parent folders are
                // made here.
                out.getParentFile().mkdirs();
                OutputStream os = new BufferedOutputStream(new FileOutputStream(out), BUFF_SIZE);
                try {
                    // copy reads zipIn only up to the end of the current entry, and getNextEntry
                    // then moves on to the next one.
                    copy(zipIn, os);
                } finally {
                    os.close();
                }
            }
        } finally {
            zipIn.close();
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[BUFF_SIZE];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
    }
}
