/*
 * Reads the whole archive named by the first argument into memory and rewrites entries in place.
 * resources.arsc goes through table and each compiled XML entry through xml. Both walk chunk
 * headers (type at +0, header size at +2, total size at +4) and pass resource ids to swap and
 * typed values to value. Every edit overwrites bytes at the same length, so no chunk size or
 * offset changes. The archive is rewritten, then every R.java under the second argument. swap is
 * its own inverse, so running the step twice restores the first ids.
 */
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * Build step: aapt v1 only compiles resources when attr is type 1 (0x7f01....), while
 * src/main/java/androidx/cardview/R.java fixes attr as type 3. After aapt has run, this swaps
 * types 1 and 3 in the compiled resource table, in every compiled XML file of the package and in
 * the generated R.java files. Arguments: the .ap_ file and the generated sources folder.
 */
public class SwapAttrType {

    /**
     * Exchanges type 1 and type 3 within package 0x7f and keeps the low 16 bits: 0x7f010005
     * becomes 0x7f030005 and 0x7f030005 becomes 0x7f010005, while 0x7f020001 or 0x01010000 come
     * back unchanged.
     */
    static int swap(int id) {
        int packageAndType = id & 0xFFFF0000;
        if (packageAndType == 0x7f010000) return 0x7f030000 | (id & 0xFFFF);
        if (packageAndType == 0x7f030000) return 0x7f010000 | (id & 0xFFFF);
        return id;
    }

    /** A Res_value at offset: size(2) res0(1) dataType(1) data(4); references and attributes. */
    static void value(ByteBuffer b, int offset) {
        // Only when byte 3 holds one of these four codes is the data treated as an id; any other
        // value keeps its data untouched.
        int dataType = b.get(offset + 3) & 0xFF;
        if (dataType == 0x01 || dataType == 0x02 || dataType == 0x07 || dataType == 0x08) {
            b.putInt(offset + 4, swap(b.getInt(offset + 4)));
        }
    }

    /**
     * Starts after the file header, steps by each chunk's total size, and rewrites only chunks of
     * type 0x0200.
     */
    static void table(ByteBuffer b) {
        for (int p = b.getShort(2) & 0xFFFF; p < b.limit(); p += b.getInt(p + 4)) {
            if ((b.getShort(p) & 0xFFFF) == 0x0200) tablePackage(b, p);
        }
    }

    static void tablePackage(ByteBuffer b, int start) {
        // end bounds the inner walk to this package's own child chunks.
        int end = start + b.getInt(start + 4);
        // The type names are looked up by type id - 1: swap the offsets of names 0 and 2.
        int typeStrings = start + b.getInt(start + 268);
        // The string offset array starts right after the pool header, whose size is at +2; entries
        // are 4 bytes, so +8 is the third name.
        int offsets = typeStrings + (b.getShort(typeStrings + 2) & 0xFFFF);
        int first = b.getInt(offsets);
        b.putInt(offsets, b.getInt(offsets + 8));
        b.putInt(offsets + 8, first);
        // Child chunks start after the package header and are stepped by their total size, as in
        // table.
        for (int p = start + (b.getShort(start + 2) & 0xFFFF); p < end; p += b.getInt(p + 4)) {
            int type = b.getShort(p) & 0xFFFF;
            // Both chunk kinds carry the type id in byte 8, so both get 1 and 3 exchanged; any
            // other id, such as 2, stays.
            if (type == 0x0202 || type == 0x0201) {
                int id = b.get(p + 8) & 0xFF;
                b.put(p + 8, (byte) (id == 1 ? 3 : id == 3 ? 1 : id));
            }
            // Only 0x0201 chunks hold entries whose values are rewritten.
            if (type == 0x0201) tableType(b, p);
        }
    }

    static void tableType(ByteBuffer b, int chunk) {
        // Entry count is at +12, start of entry data at +16, and the per-entry offset array
        // follows the header.
        int count = b.getInt(chunk + 12);
        int entries = chunk + b.getInt(chunk + 16);
        int offsets = chunk + (b.getShort(chunk + 2) & 0xFFFF);
        for (int i = 0; i < count; i++) {
            int offset = b.getInt(offsets + 4 * i);
            // An offset of -1 marks an index with no entry in this chunk.
            if (offset == -1) continue;
            int entry = entries + offset;
            // The entry header holds size at +0 and flags at +2; bit 0 of the flags selects the
            // map layout handled below.
            int size = b.getShort(entry) & 0xFFFF;
            boolean complex = (b.getShort(entry + 2) & 0x0001) != 0;
            if (!complex) {
                // A plain entry's single value follows its header at entry + size.
                value(b, entry + size);
                continue;
            }
            // The parent id at +8 is swapped; a parent of 0 stays 0, as it lies outside package
            // 0x7f.
            b.putInt(entry + 8, swap(b.getInt(entry + 8)));
            int maps = b.getInt(entry + 12);
            // Each item is 12 bytes, a 4-byte name id then an 8-byte value, so item 2 starts at
            // entry + size + 24; both parts are rewritten.
            for (int m = 0, map = entry + size; m < maps; m++, map += 12) {
                b.putInt(map, swap(b.getInt(map)));
                value(b, map + 4);
            }
        }
    }

    static void xml(ByteBuffer b) {
        // Same chunk walk as table, over the chunks that follow the XML file header.
        for (int p = b.getShort(2) & 0xFFFF; p < b.limit(); p += b.getInt(p + 4)) {
            int type = b.getShort(p) & 0xFFFF;
            int header = b.getShort(p + 2) & 0xFFFF;
            int end = p + b.getInt(p + 4);
            if (type == 0x0180) {
                // This chunk is a plain array of 4-byte ids from the end of its header to its end,
                // each passed through swap.
                for (int q = p + header; q < end; q += 4) b.putInt(q, swap(b.getInt(q)));
            } else if (type == 0x0102) {
                int ext = p + header;
                // The extension after the node header gives the attributes' start, size and count,
                // all relative to ext.
                int attributeStart = b.getShort(ext + 8) & 0xFFFF;
                int attributeSize = b.getShort(ext + 10) & 0xFFFF;
                int attributeCount = b.getShort(ext + 12) & 0xFFFF;
                for (int a = 0; a < attributeCount; a++) {
                    // Inside each attribute the typed value sits 12 bytes in, after three 4-byte
                    // fields.
                    value(b, ext + attributeStart + a * attributeSize + 12);
                }
            } else if (type == 0x0104) {
                // Here the typed value follows one 4-byte field after the header.
                value(b, p + header + 4);
            }
        }
    }

    public static void main(String[] args) throws IOException {
        Path apk = Path.of(args[0]);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The new archive is built in memory and written over the input only after both streams
        // close, so the file is never overwritten while still being read.
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(apk));
             ZipOutputStream zip = new ZipOutputStream(out)) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                ByteBuffer b = ByteBuffer.wrap(in.readAllBytes()).order(ByteOrder.LITTLE_ENDIAN);
                if (e.getName().equals("resources.arsc")) table(b);
                else if (b.limit() > 8 && b.getInt(0) == 0x00080003) xml(b);
                ZipEntry copy = new ZipEntry(e.getName());
                copy.setMethod(e.getMethod());
                // A STORED entry needs size, compressed size and CRC set before putNextEntry, or
                // ZipOutputStream rejects it; deflated entries get them computed.
                if (e.getMethod() == ZipEntry.STORED) {
                    CRC32 crc = new CRC32();
                    // wrap used the read array as is, so b.array() is exactly the entry's bytes,
                    // and the CRC and sizes match what is written.
                    crc.update(b.array());
                    copy.setSize(b.limit());
                    copy.setCompressedSize(b.limit());
                    copy.setCrc(crc.getValue());
                }
                zip.putNextEntry(copy);
                zip.write(b.array());
                zip.closeEntry();
            }
        }
        Files.write(apk, out.toByteArray());
        List<Path> sources;
        try (Stream<Path> walk = Files.walk(Path.of(args[1]))) {
            // All files whose path ends in R.java are collected first, and the try closes the walk
            // stream.
            sources = walk.filter(f -> f.toString().endsWith("R.java")).collect(Collectors.toList());
        }
        for (Path r : sources) {
            String text = Files.readString(r, StandardCharsets.UTF_8);
            // The placeholder keeps the two replacements apart: 0x7f010002 becomes 0x7f0X0002, is
            // missed by the second replace and ends as 0x7f030002, while 0x7f030004 becomes
            // 0x7f010004.
            Files.writeString(r, text.replace("0x7f01", "0x7f0X").replace("0x7f03", "0x7f01")
                    .replace("0x7f0X", "0x7f03"), StandardCharsets.UTF_8);
        }
    }
}
