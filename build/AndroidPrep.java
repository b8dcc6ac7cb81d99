// Build step run by Maven (maven-antrun-plugin) before compiling: puts the AARs' classes on the class path and makes R.
// Usage: java build/AndroidPrep.java <project dir> <app packages, colon separated>
// 1. copies src/main/java, less build/excluded-sources.txt, to target/src-subset;
// 2. unzips every target/aar-files/*.aar to target/aar/<name>/ and its classes.jar (+ libs/*.jar) into target/classes;
// 3. compiles src/main/res and each AAR's res with Debian's aapt2 and links them against framework-res.apk into
//    target/app-resources.apk (the resource apk that Robolectric loads), writing R.java for every package;
// 4. keeps one full R (the manifest package) and writes every other package's R as subclasses of it.
// Steps 3 and 4 are skipped when their inputs have not changed.
import java.io.*;
import java.nio.file.*;
import java.security.MessageDigest;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AndroidPrep {
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    static Path base, target;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = base.resolve("target");
        List<String> appPackages = new ArrayList<>(Arrays.asList(args[1].split(":")));
        syncSources(base.resolve("src/main/java"), target.resolve("src-subset"), base.resolve("build/excluded-sources.txt"));
        Path aarFiles = target.resolve("aar-files");
        Path aarDir = target.resolve("aar");
        Path classes = target.resolve("classes");
        Files.createDirectories(classes);
        List<Path> aars;
        try (Stream<Path> s = Files.list(aarFiles)) {
            aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        List<String> libPackages = new ArrayList<>();
        List<Path> libRes = new ArrayList<>();
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path out = aarDir.resolve(name);
            Path stamp = out.resolve(".unzipped");
            if (!Files.exists(stamp)) {
                unzip(aar, out);
                Path jar = out.resolve("classes.jar");
                if (Files.exists(jar)) unzip(jar, classes);
                if (name.startsWith("com.alibaba.arouter-api")) jetify(classes.resolve("com/alibaba/android/arouter"));
                Path libs = out.resolve("libs");
                if (Files.isDirectory(libs)) {
                    try (Stream<Path> s = Files.list(libs)) {
                        for (Path l : s.filter(p -> p.toString().endsWith(".jar")).collect(Collectors.toList())) unzip(l, classes);
                    }
                }
                Files.writeString(stamp, "");
            }
            Path manifest = out.resolve("AndroidManifest.xml");
            if (Files.exists(manifest)) {
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
                if (m.find() && !libPackages.contains(m.group(1))) libPackages.add(m.group(1));
            }
            Path res = out.resolve("res");
            if (Files.isDirectory(res) && hasFiles(res)) libRes.add(res);
        }

        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        Path appRes = base.resolve("src/main/res");
        Path assets = base.resolve("src/main/assets");
        List<String> extra = new ArrayList<>(appPackages);
        for (String p : libPackages) if (!extra.contains(p)) extra.add(p);
        String mainPackage = manifestPackage(manifest);
        extra.remove(mainPackage);

        String digest = digest(manifest, appRes, assets, libRes, extra);
        Path stampFile = target.resolve("aapt2.stamp");
        Path rDir = target.resolve("generated-sources/r");
        if (Files.exists(stampFile) && Files.readString(stampFile).equals(digest) && Files.isDirectory(rDir)) return;

        Path flat = target.resolve("aapt2");
        deleteTree(flat);
        Files.createDirectories(flat);
        List<String> link = new ArrayList<>(List.of("aapt2", "link", "-o", target.resolve("app-resources.apk").toString(),
                "-I", FRAMEWORK, "--manifest", manifest.toString(), "--java", rDir.toString(),
                "--auto-add-overlay", "--no-version-vectors", "--extra-packages", String.join(":", extra)));
        for (Path res : libRes) {
            Path zip = flat.resolve(res.getParent().getFileName() + ".zip");
            run(List.of("aapt2", "compile", "--dir", res.toString(), "-o", zip.toString()));
            link.add(zip.toString());
        }
        if (Files.isDirectory(appRes) && hasFiles(appRes)) {
            Path zip = flat.resolve("app.zip");
            run(List.of("aapt2", "compile", "--dir", appRes.toString(), "-o", zip.toString()));
            link.add("-R");
            link.add(zip.toString());
        }
        if (Files.isDirectory(assets)) {
            link.add("-A");
            link.add(assets.toString());
        }
        deleteTree(rDir);
        Files.createDirectories(rDir);
        run(link);
        shrinkR(rDir, mainPackage);
        Files.writeString(stampFile, digest);
    }

    // Copies src/main/java to target/src-subset, less the files listed (one path a line, relative to src/main/java).
    static void syncSources(Path src, Path dest, Path excludedList) throws IOException {
        Set<String> excluded = new HashSet<>();
        for (String line : Files.readAllLines(excludedList)) {
            if (!line.isBlank() && !line.startsWith("#")) excluded.add(line.trim());
        }
        Set<Path> wanted = new HashSet<>();
        try (Stream<Path> s = Files.walk(src)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                String rel = src.relativize(f).toString().replace(File.separatorChar, '/');
                if (excluded.contains(rel)) continue;
                Path d = dest.resolve(rel);
                wanted.add(d);
                if (!Files.exists(d) || Files.getLastModifiedTime(d).compareTo(Files.getLastModifiedTime(f)) != 0
                        || Files.size(d) != Files.size(f)) {
                    Files.createDirectories(d.getParent());
                    Files.copy(f, d, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
                }
            }
        }
        if (Files.isDirectory(dest)) {
            try (Stream<Path> s = Files.walk(dest)) {
                for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) if (!wanted.contains(f)) Files.delete(f);
            }
        }
    }

    // aapt2 writes the same full R into every package; keep the main one and make the others extend it.
    static void shrinkR(Path rDir, String mainPackage) throws IOException {
        Path mainR = rDir.resolve(mainPackage.replace('.', '/')).resolve("R.java");
        String full = Files.readString(mainR);
        full = full.replaceAll("(?m)^\\s*/\\*.*?\\*/\\s*$", "").replaceAll("(?s)/\\*\\*.*?\\*/", "");
        full = full.replace("public static final class ", "public static class ");
        Files.writeString(mainR, full);
        List<String> nested = new ArrayList<>();
        Matcher m = Pattern.compile("public static class (\\w+)").matcher(full);
        while (m.find()) nested.add(m.group(1));
        List<Path> others;
        try (Stream<Path> s = Files.walk(rDir)) {
            others = s.filter(p -> p.getFileName().toString().equals("R.java") && !p.equals(mainR)).collect(Collectors.toList());
        }
        for (Path r : others) {
            String pkg = rDir.relativize(r.getParent()).toString().replace(File.separatorChar, '.');
            StringBuilder sb = new StringBuilder("package ").append(pkg).append(";\n\npublic final class R {\n");
            for (String n : nested) {
                sb.append("    public static class ").append(n).append(" extends ").append(mainPackage).append(".R.").append(n).append(" {}\n");
            }
            Files.writeString(r, sb.append("}\n").toString());
        }
    }

    static String manifestPackage(Path manifest) throws IOException {
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        if (!m.find()) throw new IOException("no package in " + manifest);
        return m.group(1);
    }

    static String digest(Path manifest, Path appRes, Path assets, List<Path> libRes, List<String> extra) throws Exception {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        md.update(String.join(":", extra).getBytes());
        List<Path> files = new ArrayList<>(List.of(manifest));
        for (Path dir : List.of(appRes, assets)) {
            if (Files.isDirectory(dir)) try (Stream<Path> s = Files.walk(dir)) { s.filter(Files::isRegularFile).sorted().forEach(files::add); }
        }
        for (Path f : files) {
            md.update(f.toString().getBytes());
            md.update(Files.readAllBytes(f));
        }
        for (Path r : libRes) md.update(r.toString().getBytes());
        return HexFormat.of().formatHex(md.digest());
    }

    static boolean hasFiles(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) { return s.anyMatch(Files::isRegularFile); }
    }

    static void run(List<String> cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IOException("failed: " + String.join(" ", cmd));
    }

    // arouter-api is built against the support library; as Jetifier does in an Android build, its class references
    // are pointed at the AndroidX classes (the fragment it navigates to then gets its arguments).
    static final Map<String, String> JETIFIER = Map.of(
            "android/support/v4/app/Fragment", "androidx/fragment/app/Fragment",
            "android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat",
            "android/support/v4/app/ActivityOptionsCompat", "androidx/core/app/ActivityOptionsCompat",
            "android/support/annotation/NonNull", "androidx/annotation/NonNull",
            "android/support/annotation/Nullable", "androidx/annotation/Nullable",
            "android/support/annotation/RequiresApi", "androidx/annotation/RequiresApi");
    static final Pattern SUPPORT_CLASS = Pattern.compile("android/support/[A-Za-z0-9/]+(?=[;$]|$)");

    static void jetify(Path dir) throws IOException {
        List<Path> files;
        try (Stream<Path> s = Files.walk(dir)) {
            files = s.filter(p -> p.toString().endsWith(".class")).collect(Collectors.toList());
        }
        for (Path f : files) {
            byte[] in = Files.readAllBytes(f);
            if (!new String(in, "ISO-8859-1").contains("android/support/")) continue;
            DataInputStream r = new DataInputStream(new ByteArrayInputStream(in));
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream w = new DataOutputStream(bytes);
            w.writeInt(r.readInt());
            w.writeInt(r.readInt());
            int count = r.readUnsignedShort();
            w.writeShort(count);
            for (int i = 1; i < count; i++) {
                int tag = r.readUnsignedByte();
                w.writeByte(tag);
                int size;
                switch (tag) {
                    case 1:
                        Matcher m = SUPPORT_CLASS.matcher(r.readUTF());
                        StringBuffer text = new StringBuffer();
                        while (m.find()) m.appendReplacement(text, Matcher.quoteReplacement(JETIFIER.getOrDefault(m.group(), m.group())));
                        m.appendTail(text);
                        w.writeUTF(text.toString());
                        continue;
                    case 5: case 6: size = 8; i++; break;
                    case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18: size = 4; break;
                    case 15: size = 3; break;
                    default: size = 2;
                }
                byte[] b = new byte[size];
                r.readFully(b);
                w.write(b);
            }
            r.transferTo(w);
            w.flush();
            Files.write(f, bytes.toByteArray());
        }
    }

    static void unzip(Path zip, Path out) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path dest = out.resolve(e.getName()).normalize();
                if (!dest.startsWith(out)) continue;
                if (e.isDirectory()) { Files.createDirectories(dest); continue; }
                if (e.getName().startsWith("META-INF/") && e.getName().endsWith(".SF")) continue;
                Files.createDirectories(dest.getParent());
                Files.copy(in, dest, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
