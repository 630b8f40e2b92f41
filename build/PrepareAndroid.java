/*
 * Prepares the Android build tree under the directory given as the first argument, and does so
 * incrementally. Sources are copied only when their size or modification time differ, and copies
 * no longer wanted are deleted. Each AAR is unpacked again only when its stamps are missing or
 * older than the archive. R.java is compared byte for byte before and after aapt, so compiled app
 * classes are thrown away only when resource ids changed. main runs copySources, then unpackAar
 * for each archive in name order, then runAapt, then writes the test config, passing the gathered
 * resource directories and package names to aapt.
 */
import java.io.*;
import java.nio.file.*;
import java.nio.file.attribute.FileTime;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by Maven before javac (generate-sources).
 * 1. Copies src/main/java to target/app-src, leaving out the sources listed in not-built.txt.
 * 2. Unpacks every AAR that copy-dependencies put in target/aars: its classes.jar and libs/*.jar
 *    into target/classes (androidx test AARs into target/test-classes), its res/ for aapt.
 * 3. Runs aapt once: R.java for cc.norvaria and each AAR package with resources, and the resources apk.
 * 4. Writes com/android/tools/test_config.properties, which Robolectric reads.
 */
public class PrepareAndroid {
    /**
     * Framework resources passed to aapt with -I, so the app's resources can refer to android:
     * ones.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * Group 1 is the value of the manifest's package attribute, with whitespace allowed around =,
     * e.g. package = "a.b" gives a.b.
     */
    static final Pattern PACKAGE = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"");

    public static void main(String[] args) throws Exception {
        // Paths.get("") is the working directory, so every src/main path is taken relative to
        // where the process was started.
        Path base = Paths.get("").toAbsolutePath();
        // args[0] is the build output directory; without it this throws
        // ArrayIndexOutOfBoundsException.
        Path target = Paths.get(args[0]).toAbsolutePath();
        copySources(base, target);
        List<Path> resDirs = new ArrayList<>();
        // A TreeSet keeps package names sorted and without duplicates, so --extra-packages is
        // identical from run to run.
        Set<String> packages = new TreeSet<>();
        Path aars = target.resolve("aars");
        if (Files.isDirectory(aars)) {
            try (Stream<Path> s = Files.list(aars)) {
                // Sorting fixes the unpack order: when two archives hold the same class path the
                // later one overwrites the earlier, and aapt gets the res directories in this
                // order.
                for (Path aar : s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList())) {
                    // Archives whose file name starts with androidx. still have their res/
                    // extracted, but a null resDirs keeps it and their package away from aapt.
                    boolean test = aar.getFileName().toString().startsWith("androidx.");
                    unpackAar(aar, target.resolve(test ? "test-classes" : "classes"),
                            target.resolve("aar-res"), test ? null : resDirs, packages);
                }
            }
        }
        Path r = target.resolve("generated-sources/r/cc/norvaria/R.java");
        // An absent R.java counts as empty, so the first run always differs and clears any
        // compiled app classes.
        byte[] before = Files.exists(r) ? Files.readAllBytes(r) : new byte[0];
        runAapt(base, target, resDirs, packages);
        // An unchanged R.java leaves the compiled classes in place so they need not be rebuilt.
        if (!Arrays.equals(before, Files.readAllBytes(r))) {
            // resource ids are inlined into the classes that use them: compile the app's classes again
            deleteTree(target.resolve("classes/cc/norvaria"));
            // Tests compiled against the same R constants carry the old ids too.
            deleteTree(target.resolve("test-classes/cc/norvaria"));
        }
        // Rewritten on every run, so the manifest and apk paths always point at this checkout and
        // this target.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.write(config, Arrays.asList(
                "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml"),
                "android_resource_apk=" + target.resolve("resources.ap_"),
                "android_custom_package=cc.norvaria"));
    }

    /**
     * Mirrors src/main/java into app-src. COPY_ATTRIBUTES carries the modification time over, so
     * the next run sees an unchanged file as current. Files in the mirror that were not visited in
     * the walk are deleted, which also drops sources newly put on the skip list; emptied
     * directories stay.
     */
    static void copySources(Path base, Path target) throws IOException {
        Path src = base.resolve("src/main/java");
        Path out = target.resolve("app-src");
        Set<String> skip = new HashSet<>();
        Path list = base.resolve("not-built.txt");
        if (Files.exists(list)) {
            // One path per line, relative to src/main/java and written with forward slashes, e.g.
            // a/b/C.java; blank lines and lines starting with # are ignored.
            for (String line : Files.readAllLines(list)) {
                line = line.trim();
                if (!line.isEmpty() && !line.startsWith("#")) {
                    skip.add(line);
                }
            }
        }
        Set<Path> wanted = new HashSet<>();
        try (Stream<Path> s = Files.walk(src)) {
            for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                // Backslashes become / so skip entries match on Windows as well.
                String rel = src.relativize(p).toString().replace('\\', '/');
                if (skip.contains(rel)) {
                    continue;
                }
                Path dest = out.resolve(rel);
                wanted.add(dest);
                FileTime time = Files.getLastModifiedTime(p);
                // Equal modification time and size count as unchanged; a missing copy is always
                // written.
                if (!Files.exists(dest) || !Files.getLastModifiedTime(dest).equals(time)
                        || Files.size(dest) != Files.size(p)) {
                    Files.createDirectories(dest.getParent());
                    Files.copy(p, dest, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
                }
            }
        }
        // Removes copies whose source was deleted or is now skipped, so the mirror holds exactly
        // the wanted files.
        if (Files.isDirectory(out)) {
            try (Stream<Path> s = Files.walk(out)) {
                for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                    if (!wanted.contains(p)) {
                        Files.delete(p);
                    }
                }
            }
        }
    }

    /**
     * An archive is fresh when name.done is at least as new as the archive and the .aar-name stamp
     * exists in the classes directory. A fresh archive has neither its res/ nor its jars written
     * again. The stamp is needed because classes can be cleaned while aar-res stays. The archive
     * is read on every run so resDirs and packages are filled each time. Stamps are written last,
     * so a failure midway leaves the archive to be unpacked again.
     */
    static void unpackAar(Path aar, Path classes, Path resRoot, List<Path> resDirs, Set<String> packages)
            throws IOException {
        // e.g. core-1.0.aar gives name core-1.0: files go to aar-res/core-1.0/res/... and the
        // marker is aar-res/core-1.0.done.
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path res = resRoot.resolve(name);
        Path marker = resRoot.resolve(name + ".done");
        boolean fresh = Files.exists(marker)
                && Files.getLastModifiedTime(marker).compareTo(Files.getLastModifiedTime(aar)) >= 0
                && Files.exists(classes.resolve(".aar-" + name));
        String manifest = null;
        boolean hasRes = false;
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String n = e.getName();
                if (n.equals("AndroidManifest.xml")) {
                    // Read as UTF-8 only to find its package attribute.
                    manifest = new String(readAll(zip.getInputStream(e)), "UTF-8");
                } else if (n.startsWith("res/") && !e.isDirectory()) {
                    hasRes = true;
                    if (!fresh) {
                        Path dest = res.resolve(n);
                        Files.createDirectories(dest.getParent());
                        Files.write(dest, readAll(zip.getInputStream(e)));
                    }
                } else if (!fresh && (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar")))) {
                    unpackJar(readAll(zip.getInputStream(e)), classes);
                }
            }
        }
        // An archive with no res/ files adds no -S directory and no package, so aapt generates no
        // R class for it.
        if (resDirs != null && hasRes) {
            resDirs.add(res.resolve("res"));
            // With no manifest, or no package attribute, the res directory is still passed but no
            // extra package is added.
            Matcher m = PACKAGE.matcher(manifest == null ? "" : manifest);
            if (m.find()) {
                packages.add(m.group(1));
            }
        }
        if (!fresh) {
            Files.createDirectories(resRoot);
            Files.createDirectories(classes);
            // Kept inside the classes directory so that cleaning classes forces the archive to be
            // unpacked again.
            Files.write(classes.resolve(".aar-" + name), new byte[0]);
            Files.write(marker, new byte[0]);
        }
    }

    /**
     * Writes each file entry of the in-memory jar under classes at its entry path, overwriting
     * same-named files, and skips META-INF entries. readAll stops at the end of the current entry
     * because ZipInputStream ends each entry's stream there.
     */
    static void unpackJar(byte[] jar, Path classes) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(jar))) {
            ZipEntry e;
            while ((e = in.getNextEntry()) != null) {
                String n = e.getName();
                if (e.isDirectory() || n.startsWith("META-INF/")) {
                    continue;
                }
                Path dest = classes.resolve(n);
                // Parents are created per entry because a jar need not contain directory entries.
                Files.createDirectories(dest.getParent());
                Files.write(dest, readAll(in));
            }
        }
    }

    /**
     * Builds one aapt package command. -f overwrites and -m writes R.java into package directories
     * under gen. --auto-add-overlay accepts resources found only in a later -S directory. The
     * app's res comes first, then the AAR directories in unpack order, and assets only if present.
     * -F writes the resource apk, and --extra-packages joins names with colons, e.g. a.b:c.d.
     */
    static void runAapt(Path base, Path target, List<Path> resDirs, Set<String> packages) throws Exception {
        Path gen = target.resolve("generated-sources/r");
        Files.createDirectories(gen);
        List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-J", gen.toString(), "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-S", base.resolve("src/main/res").toString()));
        for (Path r : resDirs) {
            cmd.add("-S");
            cmd.add(r.toString());
        }
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) {
            cmd.add("-A");
            cmd.add(assets.toString());
        }
        cmd.addAll(Arrays.asList("-I", FRAMEWORK, "-F", target.resolve("resources.ap_").toString()));
        if (!packages.isEmpty()) {
            cmd.add("--extra-packages");
            cmd.add(String.join(":", packages));
        }
        // inheritIO sends aapt's output to this process's console.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // Blocks until aapt exits; the exception stops main before R.java is read back or the
        // config is written.
        if (p.waitFor() != 0) {
            throw new IllegalStateException("aapt failed");
        }
    }

    /**
     * Reverse order deletes children before their directories, since Files.delete fails on a
     * non-empty directory; a missing directory is left alone.
     */
    static void deleteTree(Path dir) throws IOException {
        if (Files.isDirectory(dir)) {
            try (Stream<Path> s = Files.walk(dir)) {
                for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) {
                    Files.delete(p);
                }
            }
        }
    }

    /**
     * Collects the stream into memory in 64 KiB reads until end of stream, without closing it.
     */
    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[65536];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
