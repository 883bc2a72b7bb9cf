import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step (JDK only): unpacks each AAR of target/aar (classes.jar and libs/*.jar into target/classes, res/ into
 * target/aar-res with the rewrites Debian's aapt 1 needs), then runs aapt over src/main/res and the AARs' res to make
 * the R sources and target/resources.ap_. Args: target dir, src/main dir.
 */
public class AarResources {
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    static Set<String> frameworkAttrs = new HashSet<>();

    public static void main(String[] args) throws Exception {
        Path target = Paths.get(args[0]), main = Paths.get(args[1]);
        Path classes = target.resolve("classes"), aarRes = target.resolve("aar-res");
        Files.createDirectories(classes);
        parcelizePlugin(target);
        loadFrameworkAttrs();
        List<Path> resDirs = new ArrayList<>();
        Set<String> packages = new TreeSet<>();
        List<Path> aars;
        try (Stream<Path> s = Files.list(target.resolve("aar"))) {
            aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path res = aarRes.resolve(name).resolve("res");
            boolean hasRes = false;
            String pkg = null;
            boolean hasR = false;
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        unpackJar(zip.getInputStream(e), classes);
                    } else if (n.startsWith("res/")) {
                        hasRes = true;
                        Path out = aarRes.resolve(name).resolve(n);
                        Files.createDirectories(out.getParent());
                        byte[] data = zip.getInputStream(e).readAllBytes();
                        if (n.endsWith(".xml")) data = rewrite(n, new String(data, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
                        Files.write(out, data);
                    } else if (n.equals("AndroidManifest.xml")) {
                        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8));
                        if (m.find()) pkg = m.group(1);
                    } else if (n.equals("R.txt")) {
                        hasR = zip.getInputStream(e).readAllBytes().length > 0;
                    }
                }
            }
            if (hasRes) resDirs.add(res);
            if (pkg != null && hasR) packages.add(pkg);
        }
        Path rSrc = target.resolve("generated-sources").resolve("r");
        if (Files.isDirectory(rSrc)) try (Stream<Path> old = Files.walk(rSrc)) {
            old.sorted(Comparator.reverseOrder()).forEach(f -> f.toFile().delete());
        }
        Files.createDirectories(rSrc);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", main.resolve("AndroidManifest.xml").toString(), "-I", FRAMEWORK,
                "-J", rSrc.toString(), "-F", target.resolve("resources.ap_").toString()));
        if (Files.isDirectory(main.resolve("assets"))) cmd.addAll(List.of("-A", main.resolve("assets").toString()));
        if (Files.isDirectory(main.resolve("res"))) cmd.addAll(List.of("-S", main.resolve("res").toString()));
        for (Path r : resDirs) cmd.addAll(List.of("-S", r.toString()));
        packages.remove(manifestPackage(main.resolve("AndroidManifest.xml")));
        // the project's code reads its R in these packages too
        Path rPackages = main.resolveSibling("..").resolve("build").resolve("r-packages.txt").normalize();
        if (Files.exists(rPackages)) for (String l : Files.readAllLines(rPackages)) if (!l.isBlank()) packages.add(l.trim());
        // a package whose R the project holds itself keeps the project's copy
        packages.removeIf(pkg -> Files.exists(main.resolve("java").resolve(pkg.replace('.', '/')).resolve("R.java")));
        if (!packages.isEmpty()) cmd.addAll(List.of("--extra-packages", String.join(":", packages)));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        int rc = p.waitFor();
        if (rc != 0) throw new IllegalStateException("aapt failed: " + rc);
    }

    /**
     * The parcelize compiler plugin is built for kotlin-compiler-embeddable, which renames IntelliJ's classes under
     * org/jetbrains/kotlin/com/intellij/; kotlin-maven-plugin runs kotlin-compiler, where they are com/intellij/. The
     * class files' constant pools are rewritten to the latter into target/parcelize-compiler.jar.
     */
    static void parcelizePlugin(Path target) throws IOException {
        Path plugins = target.resolve("plugins");
        if (!Files.isDirectory(plugins)) return;
        Path in;
        try (Stream<Path> s = Files.list(plugins)) {
            in = s.filter(p -> p.getFileName().toString().startsWith("kotlin-parcelize-compiler")).findFirst().orElse(null);
        }
        if (in == null) return;
        try (ZipInputStream z = new ZipInputStream(Files.newInputStream(in));
             ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(target.resolve("parcelize-compiler.jar")))) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                byte[] data = z.readAllBytes();
                if (e.getName().endsWith(".class")) data = renameInConstantPool(data, "org/jetbrains/kotlin/com/intellij/", "com/intellij/");
                out.putNextEntry(new ZipEntry(e.getName()));
                out.write(data);
                out.closeEntry();
            }
        }
    }

    static byte[] renameInConstantPool(byte[] c, String from, String to) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(c));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(in.readInt());
        out.writeShort(in.readUnsignedShort());
        out.writeShort(in.readUnsignedShort());
        int count = in.readUnsignedShort();
        out.writeShort(count);
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                case 1: out.writeUTF(in.readUTF().replace(from, to)); break;
                case 5: case 6: out.writeLong(in.readLong()); i++; break;
                case 7: case 8: case 16: case 19: case 20: out.writeShort(in.readUnsignedShort()); break;
                case 15: out.writeByte(in.readUnsignedByte()); out.writeShort(in.readUnsignedShort()); break;
                default: out.writeInt(in.readInt()); break; // 3, 4, 9, 10, 11, 12, 17, 18
            }
        }
        out.write(in.readAllBytes());
        return bytes.toByteArray();
    }

    static String manifestPackage(Path manifest) throws IOException {
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : "";
    }

    static void unpackJar(InputStream in, Path classes) throws IOException {
        ZipInputStream z = new ZipInputStream(in);
        for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
            String n = e.getName();
            // Kotlin's top-level functions (viewModelScope, lifecycleScope, ...) are found through META-INF/*.kotlin_module
            if (e.isDirectory() || (n.startsWith("META-INF/") && !n.endsWith(".kotlin_module")) || n.equals("module-info.class")) continue;
            Path out = classes.resolve(n);
            Files.createDirectories(out.getParent());
            Files.write(out, z.readAllBytes());
        }
    }

    static void loadFrameworkAttrs() throws Exception {
        Process p = new ProcessBuilder("aapt", "dump", "resources", FRAMEWORK).redirectErrorStream(true).start();
        Matcher m = Pattern.compile("android:attr/([A-Za-z0-9_]+)").matcher(new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
        while (m.find()) frameworkAttrs.add(m.group(1));
        p.waitFor();
    }

    /** The rewrites aapt 1 needs on newer AAR XML. */
    static String rewrite(String name, String xml) {
        xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        // inside declare-styleable: android: attrs take no format; unknown ones become local attrs android_X
        StringBuffer sb = new StringBuffer();
        Matcher m = Pattern.compile("<attr([^>]*?) name=\"android:([A-Za-z0-9_]+)\"([^>]*?)(/?)>").matcher(xml);
        while (m.find()) {
            String attr = m.group(2), rest = (m.group(1) + m.group(3)).replaceAll("\\s*format=\"[^\"]*\"", "");
            String repl = frameworkAttrs.contains(attr)
                    ? "<attr name=\"android:" + attr + "\"" + rest + m.group(4) + ">"
                    : "<attr name=\"android_" + attr + "\" format=\"reference|string|color|float|integer|boolean|dimension|fraction\"" + rest + m.group(4) + ">";
            m.appendReplacement(sb, Matcher.quoteReplacement(repl));
        }
        m.appendTail(sb);
        xml = sb.toString();
        // unknown android: style items and attributes are dropped
        sb = new StringBuffer();
        m = Pattern.compile("<item name=\"android:([A-Za-z0-9_]+)\"[^>]*>[^<]*</item>").matcher(xml);
        while (m.find()) m.appendReplacement(sb, frameworkAttrs.contains(m.group(1)) ? Matcher.quoteReplacement(m.group()) : "");
        m.appendTail(sb);
        xml = sb.toString();
        sb = new StringBuffer();
        m = Pattern.compile("\\sandroid:([A-Za-z0-9_]+)=\"[^\"]*\"").matcher(xml);
        while (m.find()) m.appendReplacement(sb, frameworkAttrs.contains(m.group(1)) ? Matcher.quoteReplacement(m.group()) : "");
        m.appendTail(sb);
        return sb.toString();
    }
}
