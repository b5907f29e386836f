/*
 * Keeps the app's resource ids equal to those in hand-written R classes, in two stages around an
 * aapt run. "pins" runs first: it reads the committed R fields, keeps those the app's res folder
 * defines, and writes public.xml and ids.xml with every id passed through swap(). "finish" runs on
 * the built apk: it streams each zip entry, patches resources.arsc and binary XML in place through
 * little-endian ByteBuffers, then writes library R classes from aapt's R.java and each AAR's
 * R.txt. swap() is its own inverse, so applying it once in each stage gives back the committed
 * ids; both stages must get the same R files so attrType agrees.
 */
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * Build helper around Debian's aapt (v1), run with the JDK's source launcher.
 *
 * <pre>
 * java AndroidRes.java pins   OUT_RES_DIR APP_RES_DIR COMMITTED_R.java...
 *     writes OUT_RES_DIR/values/public.xml and ids.xml that pin every id the committed R classes name.
 * java AndroidRes.java finish APK_IN APK_OUT AAPT_APP_R.java AAR_DIR R_OUT_DIR SKIP_PKGS COMMITTED_R.java...
 *     fixes the type ids in the apk, writes an R class for every AAR (from its R.txt) into R_OUT_DIR.
 * </pre>
 *
 * aapt v1 aborts ("First type is not attr!") unless attr is type 0x01, while the committed R has
 * anim=0x01 and attr=0x04. So public.xml is written with those two type ids swapped, and
 * "finish" swaps them back in resources.arsc, in every compiled XML file and in the R classes.
 * Only whole type ids are swapped, so every sorted list (styleables, style bags, XML attributes) stays sorted.
 */
public class AndroidRes {
  /**
   * Matches nested headers such as "class attr {" and also the outer "class R {", which
   * readCommitted ignores by name.
   */
  private static final Pattern CLASS = Pattern.compile("\\bclass\\s+(\\w+)\\s*\\{");
  /**
   * Group 1 is the field name, group 2 a hex or signed decimal value; inside the combined pattern
   * in readCommitted these become groups 2 and 3.
   */
  private static final Pattern INT_FIELD = Pattern.compile(
      "public\\s+static\\s+(?:final\\s+)?int\\s+(\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|-?\\d+)\\s*;");

  public static void main(String[] args) throws Exception {
    // Zero committed R files is accepted here; attrType then falls back to 1 and swap changes
    // nothing.
    if (args.length >= 3 && args[0].equals("pins")) {
      pins(Paths.get(args[1]), Paths.get(args[2]), Arrays.copyOfRange(args, 3, args.length));
    } else if (args.length >= 7 && args[0].equals("finish")) {
      // SKIP_PKGS is one comma-separated argument, e.g. "a.b,c.d" gives two package names whose
      // AARs get no R class.
      finish(Paths.get(args[1]), Paths.get(args[2]), Paths.get(args[3]), Paths.get(args[4]),
          Paths.get(args[5]), Arrays.asList(args[6].split(",")), Arrays.copyOfRange(args, 7, args.length));
    } else {
      System.err.println("usage: pins OUT_RES APP_RES R.java... | finish APK_IN APK_OUT AAPT_R AAR_DIR R_OUT SKIP R.java...");
      System.exit(2);
    }
  }

  // ---------------------------------------------------------------- committed R classes

  /** type -> name -> id, from hand-written R.java files (decimal or hex, final or not; styleable skipped). */
  static Map<String, Map<String, Integer>> readCommitted(String[] files) throws IOException {
    Map<String, Map<String, Integer>> all = new TreeMap<>();
    for (String f : files) {
      String type = null;
      // class headers and int fields, in file order (one or many per line)
      Matcher m = Pattern.compile(CLASS.pattern() + "|" + INT_FIELD.pattern()).matcher(Files.readString(Paths.get(f)));
      while (m.find()) {
        if (m.group(1) != null) {
          type = m.group(1);
        } else if (type != null && !type.equals("styleable") && !type.equals("R")) {
          // Long.decode accepts hex values above Integer.MAX_VALUE as well as negative decimals,
          // and intValue keeps the low 32 bits.
          int id = Long.decode(m.group(3)).intValue();
          Integer old = all.computeIfAbsent(type, k -> new TreeMap<>()).put(m.group(2), id);
          // Comparing Integer with int unboxes, so the same name with the same id in two files
          // passes; only a differing id throws.
          if (old != null && old != id) {
            throw new IllegalStateException(f + ": " + type + "." + m.group(2) + " has two ids");
          }
        }
      }
    }
    return all;
  }

  /** The type id that attr has in the committed R (aapt v1 needs it to be 1). */
  static int attrType(Map<String, Map<String, Integer>> committed) {
    Map<String, Integer> attrs = committed.getOrDefault("attr", Map.of());
    // The type id is bits 16-23, e.g. 0x7f040012 gives 4; with no attr fields it defaults to 1,
    // which turns swap into a no-op.
    int t = attrs.isEmpty() ? 1 : (attrs.values().iterator().next() >> 16) & 0xff;
    for (int id : attrs.values()) {
      if (((id >> 16) & 0xff) != t) throw new IllegalStateException("attr ids use two type ids");
    }
    return t;
  }

  /** Swaps type ids 1 and attrType in a 0x7fTTEEEE id; leaves other ids alone. */
  static int swap(int id, int attrType) {
    // Ids outside package 0x7f, such as framework ids, pass through unchanged.
    if ((id >>> 24) != 0x7f || attrType == 1) return id;
    int t = (id >> 16) & 0xff;
    // With attrType 4: 0x7f010003 becomes 0x7f040003, 0x7f040012 becomes 0x7f010012, and
    // 0x7f020005 stays as it is.
    int nt = t == 1 ? attrType : t == attrType ? 1 : t;
    return (id & 0xff00ffff) | (nt << 16);
  }

  // ---------------------------------------------------------------- pins

  static void pins(Path outRes, Path appRes, String[] rFiles) throws IOException {
    Map<String, Map<String, Integer>> committed = readCommitted(rFiles);
    int attrType = attrType(committed);
    // resource names may hold dots (styles): R fields hold '_' instead
    Map<String, String> realName = new HashMap<>();
    Pattern name = Pattern.compile("\\sname=\"([^\"]+)\"");
    if (Files.isDirectory(appRes)) {
      try (Stream<Path> s = Files.walk(appRes)) {
        // Only values* folders are scanned, and putIfAbsent keeps the first dotted spelling found
        // for each underscore form.
        for (Path p : (Iterable<Path>) s.filter(p -> p.toString().endsWith(".xml")
            && p.getParent().getFileName().toString().startsWith("values"))::iterator) {
          Matcher m = name.matcher(Files.readString(p));
          while (m.find()) realName.putIfAbsent(m.group(1).replace('.', '_'), m.group(1));
        }
      }
    }
    Set<String> defined = defined(appRes);
    StringBuilder pub = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<!-- generated from the committed R classes;"
        + " attr and type 0x01 swapped for aapt v1 (see AndroidRes.java) -->\n<resources>\n");
    StringBuilder ids = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
    int n = 0;
    for (Map.Entry<String, Map<String, Integer>> t : committed.entrySet()) {
      for (Map.Entry<String, Integer> e : t.getValue().entrySet()) {
        // only what src/main/res defines is pinned (ids: all), so res/ holds just what the app uses
        if (!t.getKey().equals("id") && !defined.contains(t.getKey() + "/" + e.getKey())) continue;
        String res = realName.getOrDefault(e.getKey(), e.getKey());
        // Ids go out already swapped, so aapt sees attr as type 0x01.
        pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\" />%n",
            t.getKey(), res, swap(e.getValue(), attrType)));
        if (t.getKey().equals("id")) ids.append("  <item type=\"id\" name=\"").append(res).append("\" />\n");
        n++;
      }
    }
    Path values = outRes.resolve("values");
    Files.createDirectories(values);
    Files.writeString(values.resolve("public.xml"), pub.append("</resources>\n"));
    Files.writeString(values.resolve("ids.xml"), ids.append("</resources>\n"));
    System.out.println("AndroidRes: pinned " + n + " resource ids");
  }

  /** "type/name" (name with '_' for '.') of every resource that the app's res/ folder defines. */
  static Set<String> defined(Path appRes) throws IOException {
    Set<String> out = new HashSet<>();
    if (!Files.isDirectory(appRes)) return out;
    // Group 3 excludes quotes and colons, so names carrying a namespace prefix are not recorded;
    // group 2 catches forms like <item type="id" name="x">.
    Pattern tag = Pattern.compile("<(string-array|integer-array|[a-z-]+)\\s+(?:type=\"(\\w+)\"\\s+)?name=\"([^\":]+)\"");
    try (Stream<Path> s = Files.walk(appRes)) {
      for (Path p : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
        // Config qualifiers are cut off: "drawable-hdpi" gives "drawable", "values-night" gives
        // "values".
        String dir = p.getParent().getFileName().toString().split("-")[0];
        String file = p.getFileName().toString();
        if (!dir.equals("values")) {
          // File resources are named up to the first dot: "layout/main.xml" gives "layout/main",
          // "drawable/icon.9.png" gives "drawable/icon".
          out.add(dir + "/" + file.substring(0, file.indexOf('.') < 0 ? file.length() : file.indexOf('.')));
          continue;
        }
        Matcher m = tag.matcher(Files.readString(p));
        while (m.find()) {
          // An explicit type attribute wins; string-array and integer-array both map to "array";
          // otherwise the tag itself is the type, e.g. <color> gives "color".
          String type = m.group(2) != null ? m.group(2) : m.group(1).endsWith("array") ? "array" : m.group(1);
          out.add(type + "/" + m.group(3).replace('.', '_'));
        }
      }
    }
    return out;
  }

  // ---------------------------------------------------------------- finish

  static void finish(Path apkIn, Path apkOut, Path aaptR, Path aarDir, Path rOut, List<String> skip,
      String[] rFiles) throws IOException {
    int attrType = attrType(readCommitted(rFiles));
    // A one-element array holds the running count of swapped ids across all entries.
    int[] patched = new int[1];
    try (ZipInputStream in = new ZipInputStream(Files.newInputStream(apkIn));
         ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(apkOut))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        byte[] data = in.readAllBytes();
        String n = e.getName();
        if (n.equals("resources.arsc")) {
          patched[0] += patchArsc(data, attrType);
        } else if (n.endsWith(".xml") && data.length > 8 && data[0] == 3 && data[1] == 0) {
          patched[0] += patchXml(data, attrType);
        }
        // Patching keeps every entry's length, so a STORED entry's size and compressed size both
        // equal data.length; ZipOutputStream needs those and the CRC set before putNextEntry.
        ZipEntry o = new ZipEntry(n);
        o.setMethod(e.getMethod());
        if (e.getMethod() == ZipEntry.STORED) {
          CRC32 crc = new CRC32();
          crc.update(data);
          o.setSize(data.length);
          o.setCompressedSize(data.length);
          o.setCrc(crc.getValue());
        }
        out.putNextEntry(o);
        out.write(data);
        out.closeEntry();
      }
    }
    // Runs after the apk is written and reads only aapt's R.java and the AAR folders.
    int classes = writeLibraryRs(aaptR, aarDir, rOut, skip, attrType);
    System.out.println("AndroidRes: swapped type 0x01<->0x" + Integer.toHexString(attrType) + " in " + patched[0]
        + " places; wrote " + classes + " library R classes");
  }

  static int fix(ByteBuffer b, int pos, int attrType) {
    // Returns 1 when the id changed, so callers can add up the number of swaps.
    int v = b.getInt(pos);
    int nv = swap(v, attrType);
    if (nv != v) {
      b.putInt(pos, nv);
      return 1;
    }
    return 0;
  }

  /** Res_value at pos: size(2) res0(1) dataType(1) data(4). */
  static int fixValue(ByteBuffer b, int pos, int attrType) {
    int type = b.get(pos + 3) & 0xff;
    // TYPE_REFERENCE, TYPE_ATTRIBUTE, TYPE_DYNAMIC_REFERENCE, TYPE_DYNAMIC_ATTRIBUTE
    return (type == 1 || type == 2 || type == 7 || type == 8) ? fix(b, pos + 4, attrType) : 0;
  }

  static int patchArsc(byte[] data, int attrType) {
    ByteBuffer b = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
    int count = 0;
    // The table header size at offset 2 skips to the first child chunk, and each chunk's total
    // size at offset 4 steps to the next.
    for (int pos = b.getShort(2) & 0xffff; pos < data.length; pos += b.getInt(pos + 4)) {
      if ((b.getShort(pos) & 0xffff) != 0x0200) continue; // RES_TABLE_PACKAGE_TYPE
      int pkg = pos;
      if (b.getInt(pkg + 8) != 0x7f) continue;
      // ResTable_package holds the 4-byte package id and then a 256-byte name, after which comes
      // the offset of its type string pool.
      int typeStrings = pkg + b.getInt(pkg + 8 + 4 + 256);
      // type id N is type string N-1: swap the two string offsets
      if (attrType != 1) {
        int n = b.getInt(typeStrings + 8);
        // The string pool stores its string count at +8, and its offset array begins right after
        // its header.
        int offsets = typeStrings + (b.getShort(typeStrings + 2) & 0xffff);
        if (attrType > n) throw new IllegalStateException("type strings too short");
        // With attrType 4 the first and fourth type-name offsets trade places, so type id 1 is
        // named "attr" again.
        int a = b.getInt(offsets), c = b.getInt(offsets + 4 * (attrType - 1));
        b.putInt(offsets, c);
        b.putInt(offsets + 4 * (attrType - 1), a);
        b.putInt(typeStrings + 16, b.getInt(typeStrings + 16) & ~1); // clear SORTED_FLAG
      }
      int end = pkg + b.getInt(pkg + 4);
      for (int c = pkg + (b.getShort(pkg + 2) & 0xffff); c < end; c += b.getInt(c + 4)) {
        int ctype = b.getShort(c) & 0xffff;
        if (ctype == 0x0202 || ctype == 0x0201) { // TYPE_SPEC, TYPE: id byte at +8
          int id = b.get(c + 8) & 0xff;
          // A fake 0x7f id built from the chunk's type byte lets swap() supply the new type id.
          int nid = (swap(0x7f000000 | (id << 16), attrType) >> 16) & 0xff;
          b.put(c + 8, (byte) nid);
        }
        if (ctype != 0x0201) continue;
        int flags = b.get(c + 9) & 0xff;
        if (flags != 0) throw new IllegalStateException("sparse/offset16 type chunks are not handled");
        int entryCount = b.getInt(c + 12);
        // Entry offsets are relative to entriesStart; the offset array starts right after the type
        // chunk header.
        int entriesStart = c + b.getInt(c + 16);
        int offsets = c + (b.getShort(c + 2) & 0xffff);
        for (int i = 0; i < entryCount; i++) {
          int off = b.getInt(offsets + 4 * i);
          // An offset of -1 (0xffffffff) marks an entry with no value in this configuration.
          if (off == -1) continue;
          int e = entriesStart + off;
          int size = b.getShort(e) & 0xffff;
          int eflags = b.getShort(e + 2) & 0xffff;
          // A complex entry keeps its parent id at +8 and a map count at +12; its 12-byte maps
          // follow the entry header, each a 4-byte attr id plus an 8-byte Res_value.
          if ((eflags & 1) != 0) { // FLAG_COMPLEX: ResTable_map_entry
            count += fix(b, e + 8, attrType); // parent
            int maps = b.getInt(e + 12);
            for (int m = 0, p = e + size; m < maps; m++, p += 12) {
              count += fix(b, p, attrType); // name (attr id)
              count += fixValue(b, p + 4, attrType);
            }
          } else {
            // A simple entry's Res_value follows its header directly.
            count += fixValue(b, e + size, attrType);
          }
        }
      }
    }
    return count;
  }

  static int patchXml(byte[] data, int attrType) {
    ByteBuffer b = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
    int count = 0;
    // Capping at data.length keeps a header size larger than the file from driving the loop past
    // the buffer.
    int end = Math.min(data.length, b.getInt(4));
    for (int c = b.getShort(2) & 0xffff; c < end; c += b.getInt(c + 4)) {
      int type = b.getShort(c) & 0xffff;
      int header = b.getShort(c + 2) & 0xffff;
      if (type == 0x0180) { // RES_XML_RESOURCE_MAP_TYPE
        // The resource map lists the attr id behind each attribute name string, one 4-byte id per
        // slot.
        for (int p = c + header; p < c + b.getInt(c + 4); p += 4) count += fix(b, p, attrType);
      } else if (type == 0x0102) { // START_ELEMENT
        int ext = c + header;
        int attrStart = b.getShort(ext + 8) & 0xffff;
        int attrSize = b.getShort(ext + 10) & 0xffff;
        int attrCount = b.getShort(ext + 12) & 0xffff;
        for (int i = 0; i < attrCount; i++) {
          // Each attribute's typed value sits 12 bytes in, after its namespace, name and raw-value
          // string refs.
          count += fixValue(b, ext + attrStart + i * attrSize + 12, attrType);
        }
      } else if (type == 0x0104) { // CDATA
        // A CDATA extension is a 4-byte string ref followed by the typed value.
        count += fixValue(b, c + header + 4, attrType);
      }
    }
    return count;
  }

  // ---------------------------------------------------------------- library R classes

  static int writeLibraryRs(Path aaptR, Path aarDir, Path rOut, List<String> skip, int attrType) throws IOException {
    // the whole table, as aapt wrote it for the app package (aapt type ids)
    Map<String, Integer> ints = new HashMap<>(); // "type.name" -> id or styleable index
    Map<String, String> arrays = new HashMap<>(); // styleable name -> "{ ... }"
    String type = null;
    String src = Files.readString(aaptR);
    // Each styleable array's elements are swapped back into the committed numbering; empty
    // elements from trailing commas are skipped.
    Matcher arr = Pattern.compile("public static final int\\[\\] (\\w+) = \\{([^}]*)\\}").matcher(src);
    while (arr.find()) {
      StringBuilder sb = new StringBuilder();
      for (String v : arr.group(2).split(",")) {
        v = v.trim();
        if (v.isEmpty()) continue;
        sb.append(sb.length() == 0 ? "" : ", ").append(String.format("0x%08x", swap(Long.decode(v).intValue(), attrType)));
      }
      arrays.put(arr.group(1), sb.toString());
    }
    Pattern field = Pattern.compile("public static (?:final )?int (\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|\\d+);");
    // Lines are scanned one at a time so each field takes the class header seen most recently.
    for (String line : src.split("\n")) {
      Matcher c = CLASS.matcher(line);
      if (c.find()) type = c.group(1);
      Matcher m = field.matcher(line);
      if (m.find() && type != null) {
        int v = Long.decode(m.group(2)).intValue();
        // Styleable ints are indexes into their arrays, not ids, so they stay unswapped.
        ints.put(type + "." + m.group(1), type.equals("styleable") ? v : swap(v, attrType));
      }
    }
    // one R per AAR package, with the symbols its R.txt lists
    Map<String, Map<String, TreeSet<String>>> perPkg = new TreeMap<>();
    Pattern pkgAttr = Pattern.compile("\\spackage=\"([^\"]+)\"");
    try (Stream<Path> dirs = Files.list(aarDir)) {
      // Folders are sorted so generated classes come out in a fixed order.
      for (Path d : (Iterable<Path>) dirs.sorted()::iterator) {
        Path rtxt = d.resolve("R.txt");
        Path man = d.resolve("AndroidManifest.xml");
        if (!Files.isRegularFile(rtxt) || !Files.isRegularFile(man)) continue;
        Matcher pm = pkgAttr.matcher(Files.readString(man));
        // An AAR whose manifest has no package attribute, or whose package is in SKIP_PKGS, is
        // left out.
        if (!pm.find() || skip.contains(pm.group(1))) continue;
        Map<String, TreeSet<String>> syms = perPkg.computeIfAbsent(pm.group(1), k -> new TreeMap<>());
        for (String line : Files.readAllLines(rtxt)) {
          String[] p = line.trim().split("\\s+");
          // From an R.txt line such as "int attr foo 0x7f040001" only the type and name are kept,
          // and the ids come from aapt's table; int[] names get a "[]" prefix so an array and a
          // same-named field do not collide.
          if (p.length >= 3) syms.computeIfAbsent(p[1], k -> new TreeSet<>()).add((p[0].equals("int[]") ? "[]" : "") + p[2]);
        }
      }
    }
    int written = 0;
    int missing = 0;
    for (Map.Entry<String, Map<String, TreeSet<String>>> pkg : perPkg.entrySet()) {
      // Fields come out non-final, as the committed R classes allow.
      StringBuilder sb = new StringBuilder("package " + pkg.getKey() + ";\n\n/** Generated by AndroidRes.java. */\npublic final class R {\n  private R() {}\n");
      for (Map.Entry<String, TreeSet<String>> t : pkg.getValue().entrySet()) {
        sb.append("  public static final class ").append(t.getKey()).append(" {\n    private ").append(t.getKey()).append("() {}\n");
        for (String s : t.getValue()) {
          if (s.startsWith("[]")) {
            String a = arrays.get(s.substring(2));
            // A symbol missing from aapt's table is counted and left out instead of failing the
            // build.
            if (a == null) { missing++; continue; }
            sb.append("    public static int[] ").append(s.substring(2)).append(" = { ").append(a).append(" };\n");
          } else {
            Integer v = ints.get(t.getKey() + "." + s);
            if (v == null) { missing++; continue; }
            sb.append("    public static int ").append(s).append(" = ")
                .append(t.getKey().equals("styleable") ? String.valueOf(v) : String.format("0x%08x", v)).append(";\n");
          }
        }
        sb.append("  }\n");
      }
      // The package name becomes the folder path, e.g. "a.b" gives R_OUT_DIR/a/b/R.java.
      Path out = rOut.resolve(pkg.getKey().replace('.', '/')).resolve("R.java");
      Files.createDirectories(out.getParent());
      Files.writeString(out, sb.append("}\n"));
      written++;
    }
    if (missing > 0) System.out.println("AndroidRes: " + missing + " R.txt symbols are not in the table (left out)");
    return written;
  }
}
