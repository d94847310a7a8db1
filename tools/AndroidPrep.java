/*
 * Build helper for a plain-Maven Android build (run by the JDK's source launcher, JEP 330):
 *
 *   java -cp <jetifier-processor + deps> tools/AndroidPrep.java key=value ...
 *
 * 1. Unpacks every AAR listed (in Maven's resolution order) by maven-dependency-plugin:build-classpath.
 * 2. Jetifies AARs whose classes still use android.support.* (e.g. ARouter 1.5.2), as Gradle's Jetifier would.
 * 3. Extracts each AAR's classes.jar and libs/*.jar into the Maven output directory (main AARs into
 *    target/classes, test-only AARs into target/test-classes), so kotlinc, javac and Surefire see them.
 * 4. Runs aapt v1 over the app's res/ plus every AAR's res/ (app first = highest priority) into a resources
 *    APK and R.txt, then writes compact R.java files: all symbols for the app package and the app's own
 *    extra R packages, the AAR's own R.txt symbols for each AAR package (values from the app's R.txt).
 * 5. Writes com/android/tools/test_config.properties (read by Robolectric's DefaultManifestFactory).
 *
 * Keys: repo, work, aars.main, aars.test, classes, test.classes, manifest, res, assets, framework, aapt,
 *       r.out, apk, package, extra.packages, r2.packages, sources, test.config, jetify (true|false)
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AndroidPrep {
  /** Bump when unpacking/normalizing changes, so that unpacked AARs are redone. */
  static final String UNPACK_VERSION = "4";
  static final Map<String, String> opt = new LinkedHashMap<>();

  public static void main(String[] args) throws Exception {
    for (String a : args) {
      int i = a.indexOf('=');
      if (i > 0) opt.put(a.substring(0, i), a.substring(i + 1));
    }
    long t0 = System.currentTimeMillis();
    if (path("framework") == null || !Files.isRegularFile(path("framework"))) {
      throw new IllegalStateException("framework resources not found: " + opt.get("framework")
          + " (Debian: apt-get install -y aapt android-framework-res)");
    }
    Path work = path("work");
    Files.createDirectories(work);

    List<Aar> mainAars = unpackAll(readList(path("aars.main")), work.resolve("aars"));
    List<Aar> testAars = unpackAll(readList(path("aars.test")), work.resolve("test-aars"));
    installClasses(mainAars, path("classes"), work.resolve("classes-main.stamp"));
    installClasses(testAars, path("test.classes"), work.resolve("classes-test.stamp"));
    runAapt(mainAars, work);
    writeTestConfig();
    log("done in " + (System.currentTimeMillis() - t0) + " ms (" + mainAars.size() + " main AARs, "
        + testAars.size() + " test AARs)");
  }

  // ---------------------------------------------------------------- AARs

  static final class Aar {
    final Path file;      // the .aar in the local repository
    final Path dir;       // where it is unpacked
    String pkg;           // package from its AndroidManifest.xml
    Aar(Path file, Path dir) { this.file = file; this.dir = dir; }
    Path res() { return dir.resolve("res"); }
  }

  static List<Path> readList(Path listFile) throws IOException {
    if (listFile == null || !Files.exists(listFile)) return List.of();
    String s = Files.readString(listFile).trim();
    if (s.isEmpty()) return List.of();
    return Arrays.stream(s.split("[\\r\\n" + File.pathSeparator + "]+"))
        .map(String::trim).filter(x -> !x.isEmpty()).map(Paths::get).collect(Collectors.toList());
  }

  static List<Aar> unpackAll(List<Path> files, Path root) throws Exception {
    List<Aar> out = new ArrayList<>();
    for (Path f : files) {
      // <repo>/group/path/artifactId/version/artifactId-version.aar -> group.path_artifactId-version
      String name = f.getFileName().toString().replaceAll("\\.aar$", "");
      Path repo = path("repo");
      String group = "";
      if (repo != null && f.toAbsolutePath().startsWith(repo.toAbsolutePath())) {
        Path rel = repo.toAbsolutePath().relativize(f.toAbsolutePath());
        if (rel.getNameCount() > 3) group = rel.subpath(0, rel.getNameCount() - 3).toString().replace(File.separatorChar, '.') + "_";
      }
      Aar aar = new Aar(f, root.resolve(group + name));
      Path stamp = aar.dir.resolve(".unpacked");
      String stampText = UNPACK_VERSION + " " + f + " " + Files.getLastModifiedTime(f).toMillis();
      if (!Files.exists(stamp) || !Files.readString(stamp).equals(stampText)) {
        deleteTree(aar.dir);
        Path src = f;
        if ("true".equals(opt.getOrDefault("jetify", "true")) && usesSupportLibrary(f)) {
          src = jetify(f, root.resolve(name + "-jetified.aar"));
        }
        unzip(src, aar.dir, e -> true);
        int fixed = normalizeValues(aar.dir.resolve("res"));
        if (fixed > 0) log("aapt v1 compatibility: " + fixed + " edits in " + aar.dir.getFileName() + "/res");
        Files.writeString(stamp, stampText);
      }
      Path manifest = aar.dir.resolve("AndroidManifest.xml");
      if (Files.exists(manifest)) {
        Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(manifest));
        if (m.find()) aar.pkg = m.group(1);
      }
      out.add(aar);
    }
    return out;
  }

  static final Pattern MACRO = Pattern.compile("\\s*<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
  static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
  static final Pattern DIMEN_FRACTION = Pattern.compile("<dimen(\\s+name=\"[^\"]+\")\\s*>\\s*([-+0-9.]+%p?)\\s*</dimen>");
  static final Pattern ID_TAG = Pattern.compile("<id(\\s[^>]*?)\\s*(/>|>\\s*</id>)");
  static final Pattern STYLEABLE = Pattern.compile("(<declare-styleable\\b[^>]*>)(.*?)(</declare-styleable>)", Pattern.DOTALL);
  static final Pattern ATTR = Pattern.compile("<attr\\b[^>]*?name=\"([^\"]+)\"[^>]*?(/>|>.*?</attr>)", Pattern.DOTALL);
  static final Pattern FORMAT = Pattern.compile("\\s+format=\"[^\"]*\"");

  /**
   * Rewrites AAR resources that only aapt2 accepts into what aapt v1 accepts, keeping their meaning:
   * {@code <macro name="m">v</macro>} is dropped and "@macro/m" replaced by v; {@code <id name="x"/>} becomes
   * {@code <item type="id" name="x"/>}; {@code <dimen>30%</dimen>} becomes a fraction-format dimen item;
   * in a declare-styleable, {@code <attr name="android:x" format="..."/>} loses the format (aapt v1 reads it
   * as a redefinition) and an attribute listed twice is kept once; outside values/, "@id/x" becomes
   * "@+id/x" (aapt v1 fails on an id used before the file that declares it).
   */
  static int normalizeValues(Path res) throws IOException {
    if (!Files.isDirectory(res)) return 0;
    int[] edits = {0};
    List<Path> files;
    try (Stream<Path> s = Files.walk(res)) {
      files = s.filter(p -> p.getParent().getFileName().toString().startsWith("values") && p.toString().endsWith(".xml"))
          .collect(Collectors.toList());
    }
    // <macro name="m">body</macro> (aapt2 only): drop the definitions, substitute "@macro/m" everywhere
    Map<String, String> macros = new HashMap<>();
    for (Path f : files) {
      String in = Files.readString(f);
      Matcher m = MACRO.matcher(in);
      if (!m.find()) continue;
      m.reset();
      while (m.find()) macros.put(m.group(1), m.group(2).trim());
      Files.writeString(f, MACRO.matcher(in).replaceAll(""));
      edits[0]++;
    }
    if (!macros.isEmpty()) {
      List<Path> all;
      try (Stream<Path> s = Files.walk(res)) { all = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList()); }
      for (Path f : all) {
        String in = Files.readString(f), out = in;
        for (int round = 0; round < 5 && out.contains("@macro/"); round++) {
          out = MACRO_REF.matcher(out).replaceAll(r -> Matcher.quoteReplacement(macros.getOrDefault(r.group(1), r.group())));
        }
        if (!out.equals(in)) { edits[0]++; Files.writeString(f, out); }
      }
    }
    List<Path> others;
    try (Stream<Path> s = Files.walk(res)) {
      others = s.filter(p -> !p.getParent().getFileName().toString().startsWith("values") && p.toString().endsWith(".xml"))
          .collect(Collectors.toList());
    }
    for (Path f : others) {
      String in = Files.readString(f);
      String out = in.replace("=\"@id/", "=\"@+id/");
      if (!out.equals(in)) { edits[0]++; Files.writeString(f, out); }
    }
    for (Path f : files) {
      String in = Files.readString(f);
      StringBuilder out = new StringBuilder();
      Matcher m = ID_TAG.matcher(in);
      while (m.find()) { edits[0]++; m.appendReplacement(out, Matcher.quoteReplacement("<item type=\"id\"" + m.group(1) + "/>")); }
      m.appendTail(out);
      String s = out.toString();
      out = new StringBuilder();
      m = DIMEN_FRACTION.matcher(s);   // <dimen>30%</dimen>: aapt v1 wants the fraction format spelled out
      while (m.find()) { edits[0]++; m.appendReplacement(out, Matcher.quoteReplacement("<item type=\"dimen\"" + m.group(1) + " format=\"fraction\">" + m.group(2) + "</item>")); }
      m.appendTail(out);
      s = out.toString();
      out = new StringBuilder();
      m = STYLEABLE.matcher(s);
      while (m.find()) {
        StringBuilder body = new StringBuilder();
        Set<String> seen = new HashSet<>();
        Matcher a = ATTR.matcher(m.group(2));
        while (a.find()) {
          String attr = a.group();
          if (!seen.add(a.group(1))) { edits[0]++; attr = ""; }
          else if (a.group(1).startsWith("android:") && FORMAT.matcher(attr).find() && a.group(2).equals("/>")) {
            edits[0]++; attr = FORMAT.matcher(attr).replaceAll("");
          }
          a.appendReplacement(body, Matcher.quoteReplacement(attr));
        }
        a.appendTail(body);
        m.appendReplacement(out, Matcher.quoteReplacement(m.group(1) + body + m.group(3)));
      }
      m.appendTail(out);
      if (!out.toString().equals(in)) Files.writeString(f, out.toString());
    }
    return edits[0];
  }

  /** True when any class in the AAR refers to android/support/... and none to androidx/... */
  static boolean usesSupportLibrary(Path aarFile) throws IOException {
    boolean support = false, androidx = false;
    try (ZipFile zip = new ZipFile(aarFile.toFile())) {
      ZipEntry cj = zip.getEntry("classes.jar");
      if (cj == null) return false;
      try (ZipInputStream in = new ZipInputStream(zip.getInputStream(cj))) {
        for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
          if (!e.getName().endsWith(".class")) continue;
          String s = new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
          support |= s.contains("android/support/");
          androidx |= s.contains("androidx/");
        }
      }
    }
    return support && !androidx;
  }

  /** Rewrites android.support.* to androidx.* with the real Jetifier (jetifier-processor on the class path). */
  @SuppressWarnings("deprecation") // createProcessor3: createProcessor4 only adds a timestamps policy
  static Path jetify(Path in, Path out) throws Exception {
    Files.createDirectories(out.getParent());
    Files.deleteIfExists(out);
    var config = com.android.tools.build.jetifier.core.config.ConfigParser.INSTANCE.loadDefaultConfig();
    var processor = com.android.tools.build.jetifier.processor.Processor.Companion.createProcessor3(
        config, false, false, true, false, true, null);
    processor.transform2(Set.of(new com.android.tools.build.jetifier.processor.FileMapping(in.toFile(), out.toFile())),
        true, false);
    log("jetified " + in.getFileName());
    return out;
  }

  /** Extracts classes.jar and libs/*.jar of each AAR into outDir (skipped when the AAR list is unchanged). */
  static void installClasses(List<Aar> aars, Path outDir, Path stampFile) throws IOException {
    if (outDir == null) return;
    String stamp = aars.stream().map(a -> a.file + "@" + a.file.toFile().lastModified()).collect(Collectors.joining("\n"));
    if (Files.exists(stampFile) && Files.exists(outDir) && Files.readString(stampFile).equals(stamp)) return;
    Files.createDirectories(outDir);
    for (Aar aar : aars) {
      List<Path> jars = new ArrayList<>();
      if (Files.exists(aar.dir.resolve("classes.jar"))) jars.add(aar.dir.resolve("classes.jar"));
      Path libs = aar.dir.resolve("libs");
      if (Files.isDirectory(libs)) {
        try (Stream<Path> s = Files.list(libs)) { s.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(jars::add); }
      }
      for (Path jar : jars) {
        unzip(jar, outDir, AndroidPrep::isClassPathEntry);
      }
    }
    Files.writeString(stampFile, stamp);
    log("installed classes of " + aars.size() + " AARs into " + outDir);
  }

  /** Classes and Java resources; from META-INF only Kotlin module files and service registrations. */
  static boolean isClassPathEntry(ZipEntry e) {
    String n = e.getName();
    if (!n.startsWith("META-INF/")) return true;
    return n.endsWith(".kotlin_module") || n.startsWith("META-INF/services/");
  }

  // ---------------------------------------------------------------- aapt

  static void runAapt(List<Aar> aars, Path work) throws Exception {
    Path apk = path("apk");
    Files.createDirectories(apk.getParent());
    Path rTxt = work.resolve("R.txt");
    Files.deleteIfExists(rTxt);

    // aapt writes R.txt only together with R.java (-m -J). Its R.java carries long comments and would be
    // repeated for every --extra-packages package (~2 MB each): it is discarded, and compact R classes are
    // written below from R.txt instead.
    Path aaptR = work.resolve("aapt-r");
    deleteTree(aaptR);
    Files.createDirectories(aaptR);
    List<String> cmd = new ArrayList<>(List.of(opt.getOrDefault("aapt", "aapt"), "package", "-f", "-m",
        "--auto-add-overlay", "--no-version-vectors", "-0", "arsc",
        "-M", path("manifest").toString(),
        "-I", path("framework").toString(),
        "-J", aaptR.toString(),
        "-F", apk.toString(),
        "--output-text-symbols", work.toString()));
    Path appRes = path("res");
    if (appRes != null && Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(appRes.toString()); }
    for (Aar aar : aars) {
      if (Files.isDirectory(aar.res()) && !isEmptyDir(aar.res())) { cmd.add("-S"); cmd.add(aar.res().toString()); }
    }
    Path assets = mergeAssets(aars, work.resolve("assets"));
    if (assets != null) { cmd.add("-A"); cmd.add(assets.toString()); }

    StringBuilder shown = new StringBuilder();
    for (String c : cmd) shown.append(c.startsWith("-") || shown.length() == 0 ? (shown.length() == 0 ? "" : " \\\n  ") : " ").append(c);
    Files.writeString(work.resolve("aapt-command.txt"), shown + "\n");
    Process p;
    try {
      p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    } catch (IOException e) {
      throw new IllegalStateException("cannot run " + cmd.get(0) + " (Debian: apt-get install -y aapt android-framework-res)", e);
    }
    String output = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    int rc = p.waitFor();
    if (rc != 0 || !Files.exists(rTxt)) {
      System.err.println(output);
      throw new IllegalStateException("aapt failed (exit " + rc + "); command in " + work.resolve("aapt-command.txt"));
    }
    deleteTree(aaptR);

    // R classes: every symbol for the manifest package and the app's own extra packages; for each AAR
    // package only the symbols in that AAR's R.txt (what its classes can refer to), values from the app.
    List<String> symbols = Files.readAllLines(rTxt);
    Map<String, Set<String>> packages = new LinkedHashMap<>();
    packages.put(opt.get("package"), null);
    for (String pkg : opt.getOrDefault("extra.packages", "").split("[:,\\s]+")) if (!pkg.isEmpty()) packages.put(pkg, null);
    for (Aar aar : aars) {
      Path libR = aar.dir.resolve("R.txt");
      if (aar.pkg == null || packages.containsKey(aar.pkg) && packages.get(aar.pkg) == null) continue;
      Set<String> keys = packages.computeIfAbsent(aar.pkg, k -> new HashSet<>());
      if (Files.exists(libR)) for (String line : Files.readAllLines(libR)) { String k = symbolKey(line); if (k != null) keys.add(k); }
    }
    Path rOut = path("r.out");
    Path tmpR = work.resolve("r-tmp");
    deleteTree(tmpR);
    int written = 0;
    List<String> skipped = new ArrayList<>();
    for (Map.Entry<String, Set<String>> e : packages.entrySet()) {
      String pkg = e.getKey();
      if (e.getValue() != null && e.getValue().isEmpty()) continue;              // AAR without resources
      String rel = pkg.replace('.', '/') + "/R.java";
      if (existsInSources(rel)) { skipped.add(pkg); continue; }                  // a hand-written R.java
      Path f = tmpR.resolve(rel);
      Files.createDirectories(f.getParent());
      Files.writeString(f, rJava(pkg, symbols, e.getValue()));
      written++;
    }
    // ButterKnife's R2: a copy of R whose fields are constants, as its Gradle plugin made it
    for (String pkg : opt.getOrDefault("r2.packages", "").split("[:,\\s]+")) {
      String rel = pkg.replace('.', '/') + "/R2.java";
      if (pkg.isEmpty() || existsInSources(rel)) continue;
      Path f = tmpR.resolve(rel);
      Files.createDirectories(f.getParent());
      Files.writeString(f, rJava(pkg, symbols, null).replace("public final class R {\n  private R() {}", "public final class R2 {\n  private R2() {}"));
      written++;
    }
    int changed = syncTree(tmpR, rOut);
    deleteTree(tmpR);
    log("aapt: " + aars.size() + " AARs; R classes for " + written + " packages (" + changed + " changed)"
        + (skipped.isEmpty() ? "" : "; R.java already in the sources for " + skipped) + "; " + apk);
  }

  /** aapt v1 takes one -A: merge the AARs' assets/ and the app's (the app wins, then the nearer AAR). */
  static Path mergeAssets(List<Aar> aars, Path merged) throws IOException {
    deleteTree(merged);
    List<Path> dirs = new ArrayList<>();
    for (int i = aars.size() - 1; i >= 0; i--) dirs.add(aars.get(i).dir.resolve("assets"));
    if (path("assets") != null) dirs.add(path("assets"));
    boolean any = false;
    for (Path d : dirs) {
      if (!Files.isDirectory(d)) continue;
      try (Stream<Path> s = Files.walk(d)) {
        for (Path f : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
          Path t = merged.resolve(d.relativize(f).toString());
          Files.createDirectories(t.getParent());
          Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING);
          any = true;
        }
      }
    }
    return any ? merged : null;
  }

  /** "int id title 0x7f0a0001" -> "id/title"; "int[] styleable Foo { ... }" -> "styleable/Foo" */
  static String symbolKey(String line) {
    String[] t = line.trim().split("\\s+", 4);
    return t.length < 3 ? null : t[1] + "/" + t[2];
  }

  static String rJava(String pkg, List<String> symbols, Set<String> only) {
    Map<String, StringBuilder> classes = new TreeMap<>();
    for (String line : symbols) {
      String key = symbolKey(line);
      if (key == null || only != null && !only.contains(key)) continue;
      String[] t = line.trim().split("\\s+", 4);
      StringBuilder c = classes.computeIfAbsent(t[1], k -> new StringBuilder());
      if (t[0].equals("int[]")) {
        c.append("    public static final int[] ").append(t[2]).append(" = ").append(t[3].trim()).append(";\n");
      } else {
        c.append("    public static final int ").append(t[2]).append(" = ").append(t[3].trim()).append(";\n");
      }
    }
    StringBuilder out = new StringBuilder("/* Generated by tools/AndroidPrep.java from aapt's R.txt. */\n");
    out.append("package ").append(pkg).append(";\n\npublic final class R {\n  private R() {}\n");
    for (Map.Entry<String, StringBuilder> c : classes.entrySet()) {
      out.append("  public static final class ").append(c.getKey()).append(" {\n    private ").append(c.getKey())
          .append("() {}\n").append(c.getValue()).append("  }\n");
    }
    return out.append("}\n").toString();
  }

  static boolean existsInSources(String rel) {
    for (String dir : opt.getOrDefault("sources", "").split(File.pathSeparator)) {
      if (!dir.isEmpty() && Files.exists(Paths.get(dir, rel))) return true;
    }
    return false;
  }

  static void writeTestConfig() throws IOException {
    Path out = path("test.config");
    if (out == null) return;
    Files.createDirectories(out.getParent());
    String s = "# generated by tools/AndroidPrep.java\n"
        + "android_merged_manifest=" + path("manifest").toAbsolutePath() + "\n"
        + "android_resource_apk=" + path("apk").toAbsolutePath() + "\n"
        + "android_custom_package=" + opt.get("package") + "\n";
    if (!Files.exists(out) || !Files.readString(out).equals(s)) Files.writeString(out, s);
  }

  // ---------------------------------------------------------------- file helpers

  static Path path(String key) {
    String v = opt.get(key);
    return v == null || v.isEmpty() ? null : Paths.get(v);
  }

  static void log(String s) { System.out.println("[android-prep] " + s); }

  interface EntryFilter { boolean accept(ZipEntry e); }

  static void unzip(Path zipFile, Path outDir, EntryFilter filter) throws IOException {
    Path root = outDir.toAbsolutePath().normalize();
    try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zipFile)))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        if (e.isDirectory() || !filter.accept(e)) continue;
        Path target = root.resolve(e.getName()).normalize();
        if (!target.startsWith(root)) throw new IOException("bad zip entry " + e.getName());
        Files.createDirectories(target.getParent());
        Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  /**
   * Makes dst hold exactly src's files, copying only those whose content differs (unchanged R.java files
   * keep their time stamps, so javac's stale-source check is not triggered by them).
   */
  static int syncTree(Path src, Path dst) throws IOException {
    int[] n = {0};
    if (Files.isDirectory(dst)) {
      try (Stream<Path> s = Files.walk(dst)) {
        for (Path f : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
          if (!Files.exists(src.resolve(dst.relativize(f).toString()))) { Files.delete(f); n[0]++; }
        }
      }
    }
    try (Stream<Path> s = Files.walk(src)) {
      for (Path f : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
        Path t = dst.resolve(src.relativize(f).toString());
        if (Files.exists(t) && Arrays.equals(Files.readAllBytes(t), Files.readAllBytes(f))) continue;
        Files.createDirectories(t.getParent());
        Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING);
        n[0]++;
      }
    }
    return n[0];
  }

  static boolean isEmptyDir(Path d) throws IOException {
    try (Stream<Path> s = Files.walk(d)) { return s.noneMatch(Files::isRegularFile); }
  }

  static void deleteTree(Path d) throws IOException {
    if (d == null || !Files.exists(d)) return;
    try (Stream<Path> s = Files.walk(d)) {
      for (Path p : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(p);
    }
  }
}
