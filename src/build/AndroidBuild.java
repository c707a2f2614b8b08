/*
 * Reads the AAR list from aars.txt, copies each AAR's class files and Kotlin module files into
 * target/classes, and extracts its resources under target/aar-res with rewritten XML, while noting
 * its package and R.txt symbols. One aapt run then links the app folder and every library folder,
 * and the R.java it generates is parsed so each library R class can copy the app's values. Static
 * state is shared across AARs: written holds the class entries already copied, and definedAttrs
 * holds the attrs defined so far. The app's attrs must be collected before any library folder is
 * deduplicated, and aapt must finish before its R.java is read.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Build step run by the pom (generate-sources): Maven puts no AAR on a class path, so this
 * unpacks each AAR's classes into target/classes, links the app's and the AARs' resources with
 * Debian's aapt into com.valrinix.R and target/resources.apk, writes one R class per library
 * package (only the symbols of its R.txt, with the app R's values) and Robolectric's
 * test_config.properties.
 *
 * Arguments: the build directory (target), the framework-res.apk to link against.
 */
public class AndroidBuild {
    /**
     * Set once at the start of main; unjar writes into classes, writeR writes under gen, and every
     * AAR's resources go under resDir.
     */
    static Path target, classes, gen, resDir;
    /**
     * Jar entry names already copied into classes, across all AARs; a support jar skips any name
     * found here.
     */
    static final Set<String> written = new HashSet<>();
    /**
     * Names of attrs already defined with a format or a body: first the app's, then each library's
     * in processing order; dedupeAttrs both reads and extends it.
     */
    static final Set<String> definedAttrs = new HashSet<>();

    public static void main(String[] args) throws Exception {
        // Made absolute so the resources.apk path written to the properties file does not depend
        // on the working directory; its parent is the project folder that holds src/main.
        target = Paths.get(args[0]).toAbsolutePath();
        Path framework = Paths.get(args[1]);
        Path base = target.getParent();
        classes = target.resolve("classes");
        gen = target.resolve("generated-sources/android");
        resDir = target.resolve("aar-res");
        // Both are wiped so no R class or resource from an earlier run is left over; classes is
        // kept and only overwritten.
        deleteTree(gen);
        deleteTree(resDir);
        Files.createDirectories(classes);
        Files.createDirectories(gen);

        List<Path> aars = new ArrayList<>();
        // Blank pieces are skipped, so an empty aars.txt gives no AARs rather than a path of "".
        for (String p : Files.readString(target.resolve("aars.txt")).trim().split(File.pathSeparator)) {
            if (!p.isBlank()) aars.add(Paths.get(p));
        }
        // The android.support AARs go last and overwrite nothing that an androidx AAR wrote.
        aars.sort(Comparator.comparing(p -> p.toString().contains("/com/android/support/")));

        Path appRes = base.resolve("src/main/res");
        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        // Collected before any library is read, so a library attr that the app also defines is the
        // one that gets dropped or turned into a reference.
        collectAttrs(appRes);

        // -m puts R.java in package folders under -J, -I links against the given framework, and -F
        // writes the linked resources; further -S folders are appended below in order.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", manifest.toString(), "-I", framework.toString(),
                "-J", gen.toString(), "-F", target.resolve("resources.apk").toString()));
        // The app folder is added before any library folder, so it comes first in -S order.
        if (Files.isDirectory(appRes)) cmd.addAll(List.of("-S", appRes.toString()));
        // Keyed by package in sorted order; AARs that share a package merge their symbols into one
        // set and one R class.
        Map<String, Set<String>> librarySymbols = new TreeMap<>();
        for (Path aar : aars) {
            boolean support = aar.toString().contains("/com/android/support/");
            // Each AAR gets its own folder, so resources with the same path in two AARs do not
            // overwrite each other.
            String name = aar.getFileName().toString().replace(".aar", "");
            Path res = resDir.resolve(name);
            String pkg = null;
            List<String> rtxt = null;
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                // First pass over the whole zip collects every macro, so the second pass can
                // inline them whatever order the entries come in.
                Map<String, String> macros = new HashMap<>();
                for (ZipEntry e : Collections.list(zip.entries())) {
                    if (e.getName().startsWith("res/values") && e.getName().endsWith(".xml")) {
                        Matcher m = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>")
                                .matcher(read(zip, e));
                        while (m.find()) macros.put(m.group(1), m.group(2));
                    }
                }
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    // Both the main classes.jar and any jars under libs/ go to the class output.
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        unjar(zip.getInputStream(e), support);
                    } else if (n.equals("AndroidManifest.xml")) {
                        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(read(zip, e));
                        if (m.find()) pkg = m.group(1);
                    } else if (n.equals("R.txt")) {
                        // Kept raw; each line has the form "<java type> <resource type> <name>
                        // <value>", for example "int[] styleable Foo { ... }", which yields
                        // "styleable Foo".
                        rtxt = Arrays.asList(read(zip, e).split("\n"));
                    } else if (n.startsWith("res/") && !e.isDirectory() && !tooNew(n)) {
                        // The entry path keeps its "res/" prefix, so files land in <aar
                        // folder>/res/..., which is the folder checked and passed to aapt below.
                        Path out = res.resolve(n);
                        Files.createDirectories(out.getParent());
                        if (n.endsWith(".xml")) {
                            // Only XML is rewritten; images and other files are copied byte for
                            // byte.
                            Files.writeString(out, rewrite(n, read(zip, e), macros));
                        } else {
                            try (InputStream in = zip.getInputStream(e)) {
                                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                            }
                        }
                    }
                }
            }
            // An AAR with no resources, or only folders above v29, adds no -S folder.
            if (Files.isDirectory(res.resolve("res"))) {
                // Must run per AAR in -S order, because it adds this AAR's attrs to definedAttrs
                // before the next AAR is checked.
                dedupeAttrs(res.resolve("res"));
                cmd.addAll(List.of("-S", res.resolve("res").toString()));
            }
            // Needs both the manifest package and R.txt; the app's own package is skipped because
            // aapt writes that R itself.
            if (pkg != null && rtxt != null && !pkg.equals("com.valrinix")) {
                Set<String> symbols = librarySymbols.computeIfAbsent(pkg, k -> new TreeSet<>());
                for (String line : rtxt) {
                    String[] parts = line.trim().split(" ");
                    // Lines with fewer than three tokens, such as a trailing empty one, are
                    // ignored; duplicates across AARs collapse in the set.
                    if (parts.length >= 3) symbols.add(parts[1] + " " + parts[2]);
                }
            }
        }

        // aapt output goes to the build log; a non-zero exit stops the build before any library R
        // class is written.
        Process aapt = new ProcessBuilder(cmd).inheritIO().start();
        if (aapt.waitFor() != 0) throw new IllegalStateException("aapt failed");

        // The -m flag put the app R at this path; the result maps resource type to field name to
        // value text.
        Map<String, Map<String, String>> appR = parseR(gen.resolve("com/valrinix/R.java"));
        for (Map.Entry<String, Set<String>> lib : librarySymbols.entrySet()) {
            writeR(lib.getKey(), lib.getValue(), appR);
        }

        // Placed under test-classes so the test class path carries it; it names the linked apk,
        // the app manifest and the package whose R to use.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_resource_apk=" + target.resolve("resources.apk") + "\n"
                + "android_merged_manifest=" + manifest + "\n"
                + "android_custom_package=com.valrinix\n");
    }

    /** Resource folders qualified above API 29 hold what the API 29 framework can't link. */
    static boolean tooNew(String name) {
        // The -v<N> qualifier may end the folder name or be followed by more qualifiers:
        // "res/values-night-v31/x.xml" gives 31 and is skipped, "res/layout-v21/x.xml" is kept,
        // and "res/drawable/x.png" does not match and is kept.
        Matcher m = Pattern.compile("^res/[^/]*-v(\\d+)(-[^/]*)?/").matcher(name);
        return m.find() && Integer.parseInt(m.group(1)) > 29;
    }

    /**
     * Applies the macro map, removes lStar attributes everywhere, then rewrites values files and
     * layouts in place as plain strings.
     */
    static String rewrite(String name, String xml, Map<String, String> macros) {
        for (Map.Entry<String, String> macro : macros.entrySet()) {
            // A reference is replaced only when a quote or '<' follows it, so the macro "a" never
            // hits "@macro/ab".
            xml = xml.replace("@macro/" + macro.getKey() + "\"", macro.getValue() + "\"")
                    .replace("@macro/" + macro.getKey() + "<", macro.getValue() + "<");
        }
        xml = xml.replaceAll("android:lStar=\"[^\"]*\"", "");
        if (name.startsWith("res/values")) {
            // In values: macro definitions are removed, <id> becomes an id item, a bare
            // android:lStar declaration becomes a local float attr, the format is dropped from
            // android: attrs in either attribute order, and a percent dimen becomes a fraction
            // item, so "<dimen name="x">50%</dimen>" turns into "<item type="dimen"
            // format="fraction" name="x">50%</item>".
            xml = xml.replaceAll("<macro name=\"[^\"]+\">[^<]*</macro>", "")
                    .replaceAll("<id name=", "<item type=\"id\" name=")
                    .replaceAll("<attr name=\"android:lStar\"\\s*/>", "<attr name=\"android_lStar\" format=\"float\"/>")
                    .replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"", "<attr name=\"$1\"")
                    .replaceAll("<attr name=\"(android:[^\"]+)\" format=\"[^\"]*\"", "<attr name=\"$1\"")
                    .replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>",
                            "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
        } else if (name.startsWith("res/layout")) {
            // "@+id/" creates the id when linking, so a layout still links when no values file
            // declares the id it uses.
            xml = xml.replace("\"@id/", "\"@+id/");
        }
        return xml;
    }

    /**
     * Group 1 is the name, group 2 the rest of the opening tag, group 3 the tag end, and group 4
     * the body; DOTALL lets a body span lines and the lazy body stops at the first </attr>.
     */
    static final Pattern ATTR = Pattern.compile(
            "<attr\\s+(?:format=\"[^\"]*\"\\s+)?name=\"([^\"]+)\"([^>]*?)(/>|>(.*?)</attr>)", Pattern.DOTALL);

    /** Remembers the attrs that a resource folder defines. */
    static void collectAttrs(Path res) throws IOException {
        if (!Files.isDirectory(res)) return;
        try (var files = Files.walk(res)) {
            // Only XML files whose parent folder name starts with "values" are scanned.
            for (Path f : (Iterable<Path>) files.filter(p -> p.getParent().getFileName().toString().startsWith("values")
                    && p.toString().endsWith(".xml"))::iterator) {
                Matcher m = ATTR.matcher(Files.readString(f));
                while (m.find()) {
                    if (defines(m)) definedAttrs.add(m.group(1));
                }
            }
        }
    }

    /**
     * A definition is a non-android attr with a format anywhere in the match or a child element in
     * its body; "<attr name="x"/>" is only a reference, while "<attr name="x" format="color"/>"
     * defines x.
     */
    static boolean defines(Matcher m) {
        return !m.group(1).startsWith("android:")
                && (m.group(0).contains("format=") || (m.group(4) != null && m.group(4).contains("<")));
    }

    /**
     * aapt refuses an attr that two libraries define with different formats: the first in -S
     * order is kept, later ones become references inside declare-styleables and go at top level.
     */
    static void dedupeAttrs(Path res) throws IOException {
        // This folder's definitions join definedAttrs only after all its files are done, so two
        // files of one library that define the same attr both keep it.
        Set<String> here = new HashSet<>();
        try (var files = Files.walk(res)) {
            for (Path f : (Iterable<Path>) files.filter(p -> p.getParent().getFileName().toString().startsWith("values")
                    && p.toString().endsWith(".xml"))::iterator) {
                String xml = Files.readString(f);
                StringBuilder out = new StringBuilder();
                Matcher m = ATTR.matcher(xml);
                // Text between matches is copied unchanged; only the matched attr tags are
                // replaced or dropped.
                int last = 0;
                while (m.find()) {
                    out.append(xml, last, m.start());
                    last = m.end();
                    String attr = m.group(1);
                    if (defines(m) && definedAttrs.contains(attr)) {
                        // Inside a styleable when the nearest "<declare-styleable" before the
                        // match is later than the nearest closing tag; with neither present both
                        // are -1 and the attr counts as top level, so an earlier-defined top-level
                        // attr is simply removed.
                        boolean inStyleable = xml.lastIndexOf("<declare-styleable", m.start())
                                > xml.lastIndexOf("</declare-styleable>", m.start());
                        if (inStyleable) out.append("<attr name=\"").append(attr).append("\"/>");
                    } else {
                        // References, android: attrs and first definitions are kept exactly as
                        // written.
                        out.append(m.group(0));
                        if (defines(m)) here.add(attr);
                    }
                }
                out.append(xml.substring(last));
                // The file is rewritten even when nothing matched.
                Files.writeString(f, out.toString());
            }
        }
        definedAttrs.addAll(here);
    }

    static void unjar(InputStream in, boolean support) throws IOException {
        ZipInputStream jar = new ZipInputStream(in);
        for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
            String n = e.getName();
            // Kotlin finds top-level functions (e.g. core-ktx's bundleOf) through the module files.
            boolean kotlinModule = n.startsWith("META-INF/") && n.endsWith(".kotlin_module");
            // Keeps class files outside META-INF plus Kotlin module files inside it; everything
            // else, including directories, is skipped.
            if (e.isDirectory() || !(kotlinModule || n.endsWith(".class") && !n.startsWith("META-INF/"))) continue;
            // Since support AARs are sorted last, this lets them fill only gaps; entries from
            // other jars overwrite whatever is already there.
            if (support && written.contains(n)) continue;
            written.add(n);
            Path out = classes.resolve(n);
            Files.createDirectories(out.getParent());
            // Copying from the ZipInputStream reads only the current entry.
            Files.copy(jar, out, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /**
     * Splits R.java at each nested class header and assigns every field between one header and the
     * next to that class; the outer "public final class R" does not match because it lacks
     * "static".
     */
    static Map<String, Map<String, String>> parseR(Path r) throws IOException {
        Map<String, Map<String, String>> types = new HashMap<>();
        Map<String, String> current = null;
        Pattern cls = Pattern.compile("public static final class (\\w+) \\{");
        Pattern field = Pattern.compile("public static final (int(?:\\[\\])?) (\\w+)\\s*=\\s*([^;]*);", Pattern.DOTALL);
        String src = Files.readString(r);
        int pos = 0;
        Matcher c = cls.matcher(src);
        List<int[]> spans = new ArrayList<>();
        List<String> names = new ArrayList<>();
        while (c.find()) {
            // Each span records where the class body starts, just after its "{".
            spans.add(new int[]{c.end()});
            names.add(c.group(1));
        }
        for (int i = 0; i < names.size(); i++) {
            // The last class reaches to the end of the source.
            int end = i + 1 < spans.size() ? spans.get(i + 1)[0] : src.length();
            current = types.computeIfAbsent(names.get(i), k -> new HashMap<>());
            Matcher f = field.matcher(src.substring(spans.get(i)[0], end));
            while (f.find()) current.put(f.group(2), f.group(3).replaceAll("\\s+", " "));
        }
        return types;
    }

    /**
     * Each "type name" symbol is looked up in the app R; one the app R lacks, such as a resource
     * left out of linking, gets no field. A value starting with "{" makes the field int[],
     * otherwise int. Classes are emitted in type-name order and fields in the sorted symbol order.
     */
    static void writeR(String pkg, Set<String> symbols, Map<String, Map<String, String>> appR) throws IOException {
        Map<String, StringBuilder> byType = new TreeMap<>();
        for (String s : symbols) {
            String[] tn = s.split(" ");
            String value = appR.getOrDefault(tn[0], Map.of()).get(tn[1]);
            if (value == null) continue;
            String type = value.startsWith("{") ? "int[]" : "int";
            byType.computeIfAbsent(tn[0], k -> new StringBuilder())
                    .append("        public static final ").append(type).append(' ').append(tn[1])
                    .append(" = ").append(value).append(";\n");
        }
        StringBuilder out = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> t : byType.entrySet()) {
            out.append("    public static final class ").append(t.getKey()).append(" {\n")
                    .append(t.getValue()).append("    }\n");
        }
        out.append("}\n");
        // Written under gen in the package's folders, overwriting a file that an AAR with the same
        // package already produced in this run.
        Path file = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(file.getParent());
        Files.writeString(file, out.toString());
    }

    static String read(ZipFile zip, ZipEntry e) throws IOException {
        try (InputStream in = zip.getInputStream(e)) {
            // The whole entry is decoded as UTF-8.
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (var files = Files.walk(p)) {
            // Reverse path order deletes children before their parent folders; failures to delete
            // are not reported.
            files.sorted(Comparator.reverseOrder()).forEach(f -> f.toFile().delete());
        }
    }
}
