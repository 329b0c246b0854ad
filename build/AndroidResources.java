/*
 * Build step run by Maven (exec-maven-plugin, generate-sources) with Java's single-file launcher.
 *
 * It does what the Android Gradle plugin would do for this app, with Debian's aapt tools:
 *  1. unpacks the AAR dependencies: their classes (and libs/*.jar) into target/classes (test-only
 *     AARs into target/test-classes), their res/ for linking;
 *  2. links src/main/res with the libraries' resources (aapt2), giving each resource named by the
 *     given R classes in src/main/java the id that they hold (--stable-ids), and fails when aapt2
 *     assigns another one;
 *  3. writes the R classes of the libraries (from each AAR's R.txt, values from the link), except
 *     for packages whose R is given in src/main/java;
 *  4. writes Robolectric's test_config.properties.
 *
 * Usage: java build/AndroidResources.java <android-all.jar>
 * (from the project root; reads target/aar/main and target/aar/test, filled by copy-dependencies)
 */

import java.io.*;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AndroidResources {
    static final String AAPT = "/usr/bin/aapt";
    static final String AAPT2 = "/usr/lib/android-sdk/build-tools/debian/aapt2";
    static final String FRAMEWORK_RES = "/usr/share/android-framework-res/framework-res.apk";
    /** The newest attr id that framework-res.apk (API 29) holds. */
    static final int LAST_FRAMEWORK_ATTR = 0x01010606;
    static final String APP_PACKAGE = "evrilia.com.easybbq";

    static final Path TARGET = Paths.get("target");
    static final Path WORK = TARGET.resolve("aapt");
    static final Path CLASSES = TARGET.resolve("classes");
    static final Path TEST_CLASSES = TARGET.resolve("test-classes");
    static final Path GENERATED = TARGET.resolve("generated-sources/r");
    static final Path RES = Paths.get("src/main/res");
    static final Path MANIFEST = Paths.get("src/main/AndroidManifest.xml");
    static final Path ASSETS = Paths.get("src/main/assets");
    static final Path RESOURCE_APK = TARGET.resolve("resources.ap_");

    public static void main(String[] args) throws Exception {
        Files.createDirectories(WORK);
        Files.createDirectories(CLASSES);
        Files.createDirectories(TEST_CLASSES);

        List<Path> mainAars = list(TARGET.resolve("aar/main"));
        Set<String> mainNames = mainAars.stream().map(p -> p.getFileName().toString()).collect(Collectors.toSet());
        List<Path> flats = new ArrayList<>();
        Map<String, List<Path>> rTxtByPackage = new TreeMap<>();
        for (Path aar : mainAars) {
            Path dir = unpack(aar, CLASSES);
            Path res = dir.resolve("res");
            if (Files.isDirectory(res) && list(res).size() > 0) {
                Path flat = WORK.resolve(dir.getFileName() + ".zip");
                if (!Files.exists(flat)) {
                    run(AAPT2, "compile", "--dir", res.toString(), "-o", flat.toString());
                }
                flats.add(flat);
            }
            Path rTxt = dir.resolve("R.txt");
            if (Files.exists(rTxt) && Files.size(rTxt) > 0) {
                String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
                rTxtByPackage.computeIfAbsent(pkg, k -> new ArrayList<>()).add(rTxt);
            }
        }
        for (Path aar : list(TARGET.resolve("aar/test"))) {
            if (!mainNames.contains(aar.getFileName().toString())) {
                unpack(aar, TEST_CLASSES);
            }
        }

        Path frameworkExt = frameworkExtension(args[0]);
        Map<String, Integer> given = givenIds();
        Path stableIds = WORK.resolve("stable-ids.txt");
        Set<String> styles = definedStyles();
        try (PrintWriter out = new PrintWriter(Files.newBufferedWriter(stableIds))) {
            for (Map.Entry<String, Integer> e : given.entrySet()) {
                String name = e.getKey();
                if (name.startsWith("style/")) {
                    name = styles.stream().filter(s -> s.replace('.', '_').equals(e.getKey())).findFirst().orElse(name);
                }
                out.printf("%s:%s = 0x%08x%n", APP_PACKAGE, name, e.getValue());
            }
        }

        Path appFlat = WORK.resolve("app.zip");
        Files.deleteIfExists(appFlat);
        if (Files.isDirectory(RES)) {
            run(AAPT2, "compile", "--dir", RES.toString(), "-o", appFlat.toString());
        }
        Path emitted = WORK.resolve("emitted-ids.txt");
        Path java = WORK.resolve("java");
        deleteTree(java);
        List<String> link = new ArrayList<>(List.of(AAPT2, "link", "-o", RESOURCE_APK.toString(),
                "-I", FRAMEWORK_RES, "-I", frameworkExt.toString(), "--manifest", MANIFEST.toString(),
                "--stable-ids", stableIds.toString(), "--emit-ids", emitted.toString(),
                "--java", java.toString(), "--auto-add-overlay", "--no-version-vectors"));
        for (Path flat : flats) {
            link.add("-R");
            link.add(flat.toString());
        }
        if (Files.exists(appFlat)) {
            link.add("-R");
            link.add(appFlat.toString());
        }
        // The app's assets (fonts) go into the package, where Robolectric's binary resources look.
        if (Files.isDirectory(ASSETS)) {
            link.add("-A");
            link.add(ASSETS.toString());
        }
        run(link.toArray(new String[0]));

        checkIds(given, emitted);
        Set<String> givenPackages = givenRFiles().stream().map(AndroidResources::javaPackage).collect(Collectors.toSet());
        writeLibraryRClasses(java.resolve(APP_PACKAGE.replace('.', '/') + "/R.java"), rTxtByPackage, givenPackages);
        writeTestConfig();
    }

    /** Unpacks an AAR once: classes into classesDir, the rest into target/aar-unpacked/name. */
    static Path unpack(Path aar, Path classesDir) throws IOException {
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path dir = TARGET.resolve("aar-unpacked").resolve(name);
        Path stamp = dir.resolve(".unpacked-" + classesDir.getFileName());
        if (Files.exists(stamp)) {
            return dir;
        }
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                if (e.isDirectory()) {
                    continue;
                }
                String n = e.getName();
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    try (ZipInputStream jar = new ZipInputStream(zip.getInputStream(e))) {
                        for (ZipEntry c; (c = jar.getNextEntry()) != null; ) {
                            if (!c.isDirectory() && !c.getName().startsWith("META-INF/")) {
                                copy(jar, classesDir.resolve(c.getName()));
                            }
                        }
                    }
                } else if (n.startsWith("res/") || n.equals("R.txt") || n.equals("AndroidManifest.xml")) {
                    try (InputStream in = zip.getInputStream(e)) {
                        copy(in, dir.resolve(n));
                    }
                }
            }
        }
        Files.createDirectories(dir);
        Files.writeString(stamp, "");
        return dir;
    }

    /**
     * framework-res.apk is API 29; the AARs use newer framework attrs (android:lStar, ...). This
     * builds a small package "android" holding the newer attrs at their real ids, read from android-all.
     */
    static Path frameworkExtension(String androidAll) throws Exception {
        Path apk = WORK.resolve("framework-ext.apk");
        if (Files.exists(apk)) {
            return apk;
        }
        Path dir = WORK.resolve("framework-ext");
        deleteTree(dir);
        Files.createDirectories(dir.resolve("res/values"));
        StringBuilder attrs = new StringBuilder("<resources>\n");
        StringBuilder publics = new StringBuilder("<resources>\n");
        try (URLClassLoader loader = new URLClassLoader(new URL[]{Paths.get(androidAll).toUri().toURL()}, null)) {
            for (Field f : loader.loadClass("android.R$attr").getFields()) {
                int id = f.getInt(null);
                if (id > LAST_FRAMEWORK_ATTR && id >>> 16 == 0x0101) {
                    attrs.append("<attr name=\"").append(f.getName())
                            .append("\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>\n");
                    publics.append(String.format("<public type=\"attr\" name=\"%s\" id=\"0x%08x\"/>%n", f.getName(), id));
                }
            }
        }
        Files.writeString(dir.resolve("res/values/attrs.xml"), attrs + "</resources>\n");
        Files.writeString(dir.resolve("res/values/public.xml"), publics + "</resources>\n");
        Files.writeString(dir.resolve("AndroidManifest.xml"),
                "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        run(AAPT, "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
                "-S", dir.resolve("res").toString(), "-F", apk.toString());
        return apk;
    }

    static List<Path> givenRFiles() throws IOException {
        try (Stream<Path> s = Files.walk(Paths.get("src/main/java"))) {
            return s.filter(p -> p.getFileName().toString().equals("R.java")).sorted().collect(Collectors.toList());
        }
    }

    static String javaPackage(Path javaFile) {
        try {
            Matcher m = Pattern.compile("package\\s+([\\w.]+)\\s*;").matcher(Files.readString(javaFile));
            return m.find() ? m.group(1) : "";
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static final Pattern CLASS = Pattern.compile("class\\s+(\\w+)\\s*\\{");
    static final Pattern INT_FIELD = Pattern.compile("static\\s+(?:final\\s+)?int\\s+(\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|\\d+)\\s*;");

    /** type/name -> id of every resource in the given R classes (styleables aside). */
    static Map<String, Integer> givenIds() throws IOException {
        Map<String, Integer> ids = new TreeMap<>();
        for (Path r : givenRFiles()) {
            String text = Files.readString(r);
            Matcher classes = CLASS.matcher(text);
            List<int[]> bounds = new ArrayList<>();
            List<String> types = new ArrayList<>();
            while (classes.find()) {
                bounds.add(new int[]{classes.end()});
                types.add(classes.group(1));
            }
            for (int i = 1; i < types.size(); i++) {
                String type = types.get(i);
                if (type.equals("styleable")) {
                    continue;
                }
                int end = i + 1 < types.size() ? bounds.get(i + 1)[0] : text.length();
                Matcher f = INT_FIELD.matcher(text.substring(bounds.get(i)[0], end));
                while (f.find()) {
                    String key = type + "/" + f.group(1);
                    int id = (int) Long.parseLong(f.group(2).replace("0x", ""), f.group(2).startsWith("0x") ? 16 : 10);
                    Integer old = ids.put(key, id);
                    if (old != null && old != id) {
                        throw new IllegalStateException(key + " has two ids in the given R classes");
                    }
                }
            }
        }
        return ids;
    }

    /**
     * The styles that src/main/res defines. Like the Android build, this fails when a values folder
     * defines one resource twice (aapt2 would let the later file win without a word).
     */
    static Set<String> definedStyles() throws IOException {
        Set<String> styles = new TreeSet<>();
        if (!Files.isDirectory(RES)) {
            return styles;
        }
        Pattern value = Pattern.compile("<(string|color|dimen|style|string-array|integer-array|array|integer|bool|plurals|item type=\"(\\w+)\")\\s+name=\"([^\"]+)\"");
        Map<String, Path> seen = new HashMap<>();
        List<String> twice = new ArrayList<>();
        try (Stream<Path> s = Files.walk(RES)) {
            for (Path p : s.filter(p -> p.getParent().getFileName().toString().startsWith("values")).sorted().collect(Collectors.toList())) {
                Matcher m = value.matcher(Files.readString(p));
                while (m.find()) {
                    String type = m.group(2) != null ? m.group(2) : m.group(1);
                    Path first = seen.putIfAbsent(p.getParent().getFileName() + "/" + type + "/" + m.group(3), p);
                    if (first != null) {
                        twice.add(type + "/" + m.group(3) + " in " + first + " and " + p);
                    }
                    if (type.equals("style")) {
                        styles.add("style/" + m.group(3));
                    }
                }
            }
        }
        if (!twice.isEmpty()) {
            throw new IllegalStateException("resources defined twice:\n" + String.join("\n", twice));
        }
        return styles;
    }

    /** Fails when aapt2 gave a resource of the given R classes another id. */
    static void checkIds(Map<String, Integer> given, Path emitted) throws IOException {
        List<String> wrong = new ArrayList<>();
        for (String line : Files.readAllLines(emitted)) {
            String[] parts = line.split(" = ");
            String name = parts[0].substring(parts[0].indexOf(':') + 1);
            if (name.startsWith("style/")) {
                name = name.replace('.', '_');
            }
            Integer want = given.get(name);
            int got = (int) Long.parseLong(parts[1].substring(2), 16);
            if (want != null && want != got) {
                wrong.add(String.format("%s: given 0x%08x, linked 0x%08x", name, want, got));
            }
        }
        if (!wrong.isEmpty()) {
            throw new IllegalStateException("aapt2 assigned ids that differ from the given R classes:\n" + String.join("\n", wrong));
        }
    }

    /** Writes R for each library package from its R.txt names, with the values of the linked app R. */
    static void writeLibraryRClasses(Path appR, Map<String, List<Path>> rTxtByPackage, Set<String> givenPackages) throws IOException {
        Map<String, Map<String, String>> declarations = new HashMap<>();
        String current = null;
        Pattern field = Pattern.compile("public static final (int|int\\[\\]) (\\w+)\\s*=");
        StringBuilder pending = null;
        String pendingKey = null;
        for (String line : Files.readAllLines(appR)) {
            Matcher c = Pattern.compile("public static final class (\\w+)").matcher(line);
            if (c.find()) {
                current = c.group(1);
                continue;
            }
            if (pending != null) {
                pending.append('\n').append(line);
                if (line.trim().endsWith(";")) {
                    declarations.computeIfAbsent(current, k -> new HashMap<>()).put(pendingKey, pending.toString());
                    pending = null;
                }
                continue;
            }
            Matcher f = field.matcher(line);
            if (f.find()) {
                if (line.trim().endsWith(";")) {
                    declarations.computeIfAbsent(current, k -> new HashMap<>()).put(f.group(2), line);
                } else {
                    pending = new StringBuilder(line);
                    pendingKey = f.group(2);
                }
            }
        }
        deleteTree(GENERATED);
        for (Map.Entry<String, List<Path>> e : rTxtByPackage.entrySet()) {
            String pkg = e.getKey();
            if (givenPackages.contains(pkg)) {
                continue;
            }
            Map<String, Set<String>> names = new TreeMap<>();
            for (Path rTxt : e.getValue()) {
                for (String line : Files.readAllLines(rTxt)) {
                    String[] p = line.split(" ");
                    if (p.length >= 3) {
                        names.computeIfAbsent(p[1], k -> new TreeSet<>()).add(p[2]);
                    }
                }
            }
            StringBuilder out = new StringBuilder("package " + pkg + ";\n\n/* Written by build/AndroidResources.java. */\npublic final class R {\n");
            for (Map.Entry<String, Set<String>> type : names.entrySet()) {
                Map<String, String> decl = declarations.getOrDefault(type.getKey(), Map.of());
                out.append("  public static final class ").append(type.getKey()).append(" {\n");
                for (String n : type.getValue()) {
                    String d = decl.get(n);
                    if (d != null) {
                        out.append(d).append('\n');
                    }
                }
                out.append("  }\n");
            }
            out.append("}\n");
            Path file = GENERATED.resolve(pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(file.getParent());
            Files.writeString(file, out);
        }
    }

    static void writeTestConfig() throws IOException {
        Path config = TEST_CLASSES.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        StringBuilder s = new StringBuilder();
        s.append("android_merged_manifest=").append(MANIFEST.toAbsolutePath()).append('\n');
        s.append("android_resource_apk=").append(RESOURCE_APK.toAbsolutePath()).append('\n');
        s.append("android_custom_package=").append(APP_PACKAGE).append('\n');
        Path assets = Paths.get("src/main/assets");
        if (Files.isDirectory(assets)) {
            s.append("android_merged_assets=").append(assets.toAbsolutePath()).append('\n');
        }
        Files.writeString(config, s);
    }

    static String manifestPackage(Path manifest) throws IOException {
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : "";
    }

    static List<Path> list(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) {
            return List.of();
        }
        try (Stream<Path> s = Files.list(dir)) {
            return s.sorted().collect(Collectors.toList());
        }
    }

    static void copy(InputStream in, Path to) throws IOException {
        Files.createDirectories(to.getParent());
        Files.copy(in, to, StandardCopyOption.REPLACE_EXISTING);
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) {
            return;
        }
        try (Stream<Path> s = Files.walk(dir)) {
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) {
                Files.delete(p);
            }
        }
    }

    static void run(String... command) throws IOException, InterruptedException {
        Process p = new ProcessBuilder(command).inheritIO().start();
        if (p.waitFor() != 0) {
            throw new IllegalStateException("failed: " + String.join(" ", command));
        }
    }
}
