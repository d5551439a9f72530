/*
 * Turns the project directory named by the one argument into files under target/ that the compile
 * and test steps read. Steps run in a fixed order inside main. First the work directory target/aar
 * is wiped. Then each listed archive is unpacked in list order into a numbered lib directory, with
 * its classes written straight into a class output directory and filtered by the set of the
 * project's own class names. The res and assets from the archives are gathered for one aapt run. R
 * sources and resources.ap_ exist only after aapt succeeds, and the properties file is written
 * last, so it always names that package.
 */
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Build step run by Maven in generate-sources (single-file Java source, no shell tools needed).
 * Maven puts no AAR on a class path, so this copies each AAR's classes into target/classes
 * (test-only AARs into target/test-classes), merges the AARs' res/ and assets/, runs Debian's aapt
 * to make R and the resource package, and writes Robolectric's test_config.properties.
 * Classes that the project compiles itself are never copied from an AAR, so the project's files
 * always stand in their place.
 */
public class PrepareAndroid {
    /**
     * Framework resource package that aapt links against with -I; ensureAapt also checks that it
     * exists before skipping the install.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * Passed to aapt as --extra-packages, so an R class with the same fields is also generated in
     * each of these packages, letting library classes that reference their own R resolve.
     */
    static final String EXTRA_PACKAGES = String.join(":",
            "androidx.appcompat", "androidx.core", "androidx.appcompat.resources",
            "com.afollestad.materialdialogs", "me.zhanghai.android.materialprogressbar",
            "android.support.v7.appcompat", "android.support.compat", "android.support.v7.recyclerview",
            "android.support.coordinatorlayout", "com.scwang.smart.refresh.layout.kernel",
            "com.scwang.smart.refresh.header.material", "com.tencent.bugly.beta");

    public static void main(String[] args) throws Exception {
        // args[0] is the project base directory; with no argument this throws
        // ArrayIndexOutOfBoundsException.
        Path base = Path.of(args[0]).toAbsolutePath();
        Path target = base.resolve("target");
        Path classes = target.resolve("classes");
        Path testClasses = target.resolve("test-classes");
        Path work = target.resolve("aar");
        Path assets = work.resolve("assets");
        // Removing the previous run's unpacked archives first keeps res and assets of an archive
        // no longer listed out of the merge; classes already copied into target/classes are not
        // removed here.
        deleteTree(work);
        Files.createDirectories(assets);

        // Class names of the project's own sources in slash form without .java, e.g.
        // src/main/java/a/b/C.java gives a/b/C; unjar checks each archive class against this set.
        Set<String> own = new HashSet<>();
        // Sources under stubs count as the project's own too, so archive classes with the same
        // names are also withheld.
        for (String root : new String[]{"src/main/java", "stubs"}) {
            Path dir = base.resolve(root);
            if (!Files.isDirectory(dir)) continue;
            try (Stream<Path> files = Files.walk(dir)) {
                files.filter(p -> p.toString().endsWith(".java")).forEach(p -> {
                    String rel = dir.relativize(p).toString().replace(File.separatorChar, '/');
                    own.add(rel.substring(0, rel.length() - ".java".length()));
                });
            }
        }

        // readList gives an empty list when aar-compile.txt is absent, so then no archive is
        // unpacked and only the project's res goes to aapt.
        List<String> compileAars = readList(target.resolve("aar-compile.txt"));
        List<String> resDirs = new ArrayList<>();
        int n = 0;
        for (String aar : compileAars) {
            // Each archive gets its own lib<n> directory; n keeps counting through the test list,
            // so a test archive never reuses a compile archive's directory.
            Path out = work.resolve("lib" + (n++));
            unpack(aar, out, classes, own);
            // Archives whose path contains appcompat-v7 or support-compat still give their classes
            // and assets, but their res is left out of aapt's inputs.
            boolean supportTwin = aar.contains("appcompat-v7") || aar.contains("support-compat");
            if (Files.isDirectory(out.resolve("res")) && !supportTwin) resDirs.add(out.resolve("res").toString());
            // Assets merge in list order with REPLACE_EXISTING, so a later archive's file at the
            // same path wins; the project's own assets are copied after all archives and so win
            // over every one.
            copyTree(out.resolve("assets"), assets);
        }
        for (String aar : readList(target.resolve("aar-test.txt"))) {
            // An archive in both lists is unpacked only once, into target/classes; only test-only
            // archives go to test-classes, and their res and assets are extracted but never passed
            // on.
            if (!compileAars.contains(aar)) unpack(aar, work.resolve("lib" + (n++)), testClasses, own);
        }
        copyTree(base.resolve("src/main/assets"), assets);

        // Must come before the aapt call, because a new machine may lack both the tool and
        // FRAMEWORK.
        ensureAapt();
        Path rDir = target.resolve("generated-sources/r");
        Files.createDirectories(rDir);
        Path apk = target.resolve("resources.ap_");
        // -m makes aapt create package directories under -J for R, -f overwrites old output, and
        // --auto-add-overlay lets later -S directories add resources missing from earlier ones;
        // the project's res is the first -S, and aapt gives the leftmost match precedence.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", FRAMEWORK,
                "-S", base.resolve("src/main/res").toString()));
        for (String res : resDirs) {
            cmd.add("-S");
            cmd.add(res);
        }
        cmd.addAll(List.of("-A", assets.toString(), "-J", rDir.toString(), "-F", apk.toString(),
                "--extra-packages", EXTRA_PACKAGES));
        // run throws when aapt exits non-zero, so a failed package stops main before the test
        // config is written.
        run(cmd);

        // Robolectric reads com/android/tools/test_config.properties from the test class path to
        // find the resource package; backslashes become slashes because a backslash is an escape
        // character in properties syntax.
        Path config = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_resource_apk=" + apk.toString().replace("\\", "/") + "\n");
    }

    static List<String> readList(Path file) throws IOException {
        List<String> list = new ArrayList<>();
        if (!Files.exists(file)) return list;
        // Entries are split on the platform path separator (':' on Linux, ';' on Windows); the
        // whole text is trimmed and empty entries, e.g. from "a::b", are dropped.
        for (String s : Files.readString(file).trim().split(File.pathSeparator)) {
            if (!s.isEmpty()) list.add(s);
        }
        return list;
    }

    /** Extracts res/ and assets/ to out, and the classes of classes.jar and libs/*.jar to classDir. */
    static void unpack(String aar, Path out, Path classDir, Set<String> own) throws IOException {
        // All entries stream through one ZipInputStream; a nested jar is read in place by unjar
        // with no temporary file, and Files.copy reads only up to the end of the current entry.
        try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(Path.of(aar)))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                String name = e.getName();
                if (e.isDirectory()) continue;
                if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
                    unjar(zip, classDir, own);
                } else if (name.startsWith("res/") || name.startsWith("assets/")) {
                    Path dest = out.resolve(name);
                    Files.createDirectories(dest.getParent());
                    Files.copy(zip, dest, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    static void unjar(InputStream in, Path classDir, Set<String> own) throws IOException {
        // This stream is not closed, because closing it would also close in, the archive stream
        // that unpack is still iterating.
        ZipInputStream jar = new ZipInputStream(in);
        for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
            String name = e.getName();
            // META-INF entries of every jar would land at the same shared paths in classDir, so
            // they are skipped.
            if (e.isDirectory() || name.startsWith("META-INF/")) continue;
            if (name.endsWith(".class")) {
                String cls = name.substring(0, name.length() - ".class".length());
                // Nested and anonymous classes are matched by their outer class: a/b/C$1 is cut at
                // the first '$' to a/b/C, so when the project has C.java none of the archive's C
                // classes are copied. Non-class entries in the jar are always copied.
                int inner = cls.indexOf('$');
                if (own.contains(inner < 0 ? cls : cls.substring(0, inner))) continue;
            }
            Path dest = classDir.resolve(name);
            Files.createDirectories(dest.getParent());
            Files.copy(jar, dest, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    static void copyTree(Path from, Path to) throws IOException {
        if (!Files.isDirectory(from)) return;
        try (Stream<Path> files = Files.walk(from)) {
            for (Path p : (Iterable<Path>) files::iterator) {
                // Files.walk visits a directory before its contents, so createDirectories has run
                // before any file inside it is copied.
                Path dest = to.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) Files.createDirectories(dest);
                else Files.copy(p, dest, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> files = Files.walk(dir)) {
            // Reverse order of the paths puts every child before its parent (a/b sorts after a),
            // so each directory is already empty when it is deleted.
            for (Path p : (Iterable<Path>) files.sorted((a, b) -> b.compareTo(a))::iterator) Files.delete(p);
        }
    }

    /** A new machine lacks Debian's aapt and framework resources: install them once. */
    static void ensureAapt() throws Exception {
        // Both must exist to skip; otherwise apt-get installs both, which needs root and an
        // apt-based system, and any failure stops the build through run.
        if (Files.exists(Path.of("/usr/bin/aapt")) && Files.exists(Path.of(FRAMEWORK))) return;
        run(List.of("apt-get", "update", "-qq"));
        run(List.of("apt-get", "install", "-y", "-qq", "aapt", "android-framework-res"));
    }

    static void run(List<String> cmd) throws Exception {
        // Stderr is merged into stdout and the whole output is read before waitFor, so the child
        // cannot block on a full pipe; the output is printed only when the exit code is non-zero.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String output = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) {
            System.err.println(output);
            throw new IllegalStateException("failed: " + String.join(" ", cmd));
        }
    }
}
