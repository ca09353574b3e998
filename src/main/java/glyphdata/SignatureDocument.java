/*
 * Converts between signature byte arrays and lists of pen points in two layouts, which are told
 * apart by their version tag. parse finds the header in bytes, decodes the per-feature channel
 * descriptions, then turns each point's feature block into a StrokePoint, filling pages and
 * pointLists side by side. toBytes2007 writes the first page's header and points; toBytes2014
 * writes a freshly computed file header and then body.toBytes() over all pages. parse replaces the
 * public fields, and the writers read them.
 */
package glyphdata;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import app.graphql.IntCodec;
import core.SignatureException;
import parsing.ParsedBlock;
import signature.SignatureBody;

public final class SignatureDocument {
  public SignatureBody body;
  public SignatureFile file;
  public ParsedBlock block;

  public ArrayList<List<GlyphRecord>> pointLists;
  public ArrayList<GlyphFile> pages;

  public byte[] bytes;

  /**
   * The constructor starts with one empty page and one empty point list, because addFeature and
   * toBytes2007 use index 0.
   */
  public SignatureDocument() {
    this.pointLists = new ArrayList<List<GlyphRecord>>();
    this.pointLists.add(new ArrayList<GlyphRecord>());

    this.pages = new ArrayList<GlyphFile>();
    this.pages.add(new GlyphFile());

  }

  /**
   * This constructor leaves pages and pointLists null until parse assigns them.
   */
  public SignatureDocument(int ignored) {}

  /**
   * Builds one FeatureBlock per record, holding only the features the header defines. Each
   * getter's float is scaled and truncated by scaleToInt, while S stores 1 or 0 from isBold.
   */
  public static ParsedBlock encodePoints(List<GlyphRecord> glyphInstances, GlyphHeader header) {

    ParsedBlock block = new ParsedBlock(17);
    for (GlyphRecord glyph : glyphInstances) {
      FeatureBlock featureBlock = new FeatureBlock();

      if (header.properties.containsKey(FeatureType.X)) {
        featureBlock.putValue(FeatureType.X, scaleToInt(glyph.getLeft(), FeatureType.X, header));
      }
      if (header.properties.containsKey(FeatureType.Y)) {
        featureBlock.putValue(FeatureType.Y, scaleToInt(glyph.getBottom(), FeatureType.Y, header));
      }
      if (header.properties.containsKey(FeatureType.F)) {
        featureBlock.putValue(FeatureType.F, scaleToInt(glyph.getFontSize(), FeatureType.F, header));
      }
      if (header.properties.containsKey(FeatureType.T)) {
        featureBlock.putValue(FeatureType.T, scaleToInt(glyph.getTop(), FeatureType.T, header));
      }
      if (header.properties.containsKey(FeatureType.AZ)) {
        featureBlock.putValue(FeatureType.AZ, scaleToInt(glyph.getSpacing(), FeatureType.AZ, header));
      }
      if (header.properties.containsKey(FeatureType.EL)) {
        featureBlock.putValue(FeatureType.EL, scaleToInt(glyph.getRight(), FeatureType.EL, header));
      }
      if (header.properties.containsKey(FeatureType.DT)) {
        featureBlock.putValue(FeatureType.DT, scaleToInt(glyph.getAdvance(), FeatureType.DT, header));
      }
      if (header.properties.containsKey(FeatureType.S)) {
        featureBlock.putValue(FeatureType.S, glyph.isBold() ? 1 : 0);
      }

      ((ArrayList) block.content).add(featureBlock);
    }

    return block;
  }

  /**
   * The scaling value defaults to 1 when absent, and the cast truncates toward zero: 10.3f with
   * scaling 1.5 gives 15.45, stored as 15.
   */
  public static int scaleToInt(float val, FeatureType x, GlyphHeader header) {
    double scalar = header.getFeature(x).getValue(ChannelType.SCALING_VALUE) == null
      ? 1.0d
      : header.getFeature(x).getValue(ChannelType.SCALING_VALUE);
    return (int)(val * scalar);
  }

  /**
   * decodeValue is the inverse of scaleToInt: a stored 15 with scaling 1.5 decodes as 10.0, and a
   * feature the file lacks decodes as 0.
   */
  public static float decodeValue(SignatureFile iso, FeatureBlock feature, FeatureType x) {
    if (!iso.containsFeature(x)) {
      return 0f;
    }

    double scalar = iso.getFeature(x).getValue(ChannelType.SCALING_VALUE) == null
      ? 1.0d
      : iso.getFeature(x).getValue(ChannelType.SCALING_VALUE);
    return (float)((double)feature.values.get(x) / scalar);
  }

  public void decodePoints(int index, ArrayList<FeatureBlock> content, SignatureFile iso) {

    for (FeatureBlock feature : content) {
      StrokePoint sp = new StrokePoint();

      sp.x = decodeValue(iso, feature, FeatureType.X);
      sp.y = decodeValue(iso, feature, FeatureType.Y);
      sp.pressure = decodeValue(iso, feature, FeatureType.F);
      sp.azimuth = decodeValue(iso, feature, FeatureType.T);
      sp.twist = decodeValue(iso, feature, FeatureType.AZ);
      sp.tilt = decodeValue(iso, feature, FeatureType.EL);
      sp.altitude = decodeValue(iso, feature, FeatureType.DT);
      // Without an S feature every point counts as in contact; with one, any nonzero stored value
      // does.
      sp.inContact = !iso.containsFeature(FeatureType.S) || feature.values.get(FeatureType.S) != 0;

      this.pointLists.get(index).add(sp);
    }

  }

  /**
   * createHeader needs body set. totalLength is the sum of each page's computeSize plus the 15
   * header bytes, and flags is written as 0.
   */
  public SignatureFile2014 createHeader() {
    SignatureFile2014 header = new SignatureFile2014();
    header.blockCount = body.glyphFiles.size();
    int blocksLength = 0;
    for (GlyphFile f : body.glyphFiles) {
      blocksLength += f.computeSize();
    }
    header.totalLength = blocksLength + 15;
    header.flags = 0;

    return header;
  }

  /**
   * Only page 0 and point list 0 are written; any failure is rethrown as SignatureException with
   * the cause attached.
   */
  public byte[] toBytes2007() {
    ByteArrayOutputStream stream = new ByteArrayOutputStream();
    try {
      byte[] bytes = pages.get(0).header.toBytes();
      stream.write(bytes, 0, bytes.length);
      bytes = encodePoints(this.pointLists.get(0), this.pages.get(0).header).toBytes();
      stream.write(bytes, 0, bytes.length);
      stream.flush();
      return stream.toByteArray();
    } catch(Exception e) {
      throw new SignatureException("Signature Create Failed", e);
    } finally {
      try { stream.close(); } catch (Exception ignored) { }
    }
  }

  public byte[] toBytes2014() {
    ByteArrayOutputStream stream = new ByteArrayOutputStream();
    try {
      // body is rebuilt on each call because createHeader reads its page list to compute the
      // counts.
      body = new SignatureBody();
      body.glyphFiles = pages;

      byte[] f = createHeader().toBytes();
      stream.write(f, 0, f.length);
      f = body.toBytes();
      stream.write(f, 0, f.length);
      stream.flush();
      return stream.toByteArray();
    } catch(Exception e) {
      throw new SignatureException("Signature Create Failed", e);
    } finally {
      try {
        stream.close();
      }
      catch (Exception ignored) { }
    }
  }

  /**
   * Scans every offset for an identifier immediately followed by a version tag and returns the
   * bytes from that offset on, labelled with the layout that matched. copyOfRange pads past the
   * array end with zeros, so comparisons near the end do not throw. Because both identifiers are
   * equal, the older version tag is tried first.
   */
  private static ParsedBlock getDataToParse(byte[] bytes) {
    for (int i = 0; i < bytes.length; i++) {
      if (Arrays.equals(Arrays.copyOfRange(bytes, i, i + SignatureFile.identifierTag.length), SignatureFile.identifierTag) &&
        Arrays.equals(Arrays.copyOfRange(bytes, i + SignatureFile.identifierTag.length, i + SignatureFile.identifierTag.length + SignatureFile.versionTag.length), SignatureFile.versionTag)) {

        return new ParsedBlock(18, "2007", Arrays.copyOfRange(bytes, i, bytes.length));
      }

      if (Arrays.equals(Arrays.copyOfRange(bytes, i, i + SignatureFile.identifierTag2014.length), SignatureFile.identifierTag2014) &&
        Arrays.equals(Arrays.copyOfRange(bytes, i + SignatureFile.identifierTag2014.length, i + SignatureFile.identifierTag2014.length + SignatureFile.versionTag2014.length), SignatureFile.versionTag2014)) {

        return new ParsedBlock(18, "2014", Arrays.copyOfRange(bytes, i, bytes.length));
      }
    }

    // When no tag pair is found, the start of the input decides whether the error names the
    // identifier or the version.
    for (int i = 0; i < SignatureFile.identifierTag.length; i++) {
      if (SignatureFile.identifierTag[i] != bytes[i]) {
        throw new SignatureException("Unexpected format identifier");
      }
    }
    for (int i = 0; i < SignatureFile.versionTag.length; i++) {
      if (SignatureFile.versionTag[i] != bytes[i + SignatureFile.identifierTag.length]) {
        throw new SignatureException("Unexpected version number");
      }
    }
    return null;
  }

  public void parse() {
    if (bytes == null) throw new NullPointerException("bytesIso");

    if (bytes.length < SignatureFile.identifierTag.length + SignatureFile.versionTag.length) {
      throw new SignatureException("Invalid byteLength for iso header. Must be at least equal to format identifier more version number");
    }

    ParsedBlock dataToParse = getDataToParse(bytes);
    if (((String) dataToParse.extra).equals("2007")) {
      SignatureFile file = new SignatureFile();
      file.data = (byte[]) dataToParse.content;
      file.version = "2007";

      // In the older layout, bytes 8 and 9 form a 16-bit feature mask. Each set bit, from 15 down,
      // is followed by that feature's channel block, and len advances by each block's length.
      checkRange(file.data, 0, 10);
      int features = (short)(((file.data[8] & 0xFF) << 8) | (file.data[9] & 0xFF));

      int len = 10;
      for (int i = 15; i >= 0; i--) {
        int bit = 1 << i;
        if ((features & bit) == 0) {
          continue;
        }

        FeatureType type = FeatureType.fromInteger(i);
        ChannelValues value = ChannelValues.parse(type, file.data, len);
        len += value.length;

        file.blocks.put(type, value);
      }

      // The byte after the channel blocks is read into bd, and point data begins at dataOffset,
      // just past it.
      checkRange(file.data, len, 1);
      byte bd = file.data[len];
      file.dataOffset = len + 1;
      this.file = file;
    }
    else {
      SignatureFile2014 file = new SignatureFile2014();
      file.version = "2014";
      file.rawBytes = (byte[]) dataToParse.content;

      // In the newer layout the eight tag bytes are followed by totalLength (4 bytes), blockCount
      // (2) and flags (1), so page data begins at 15.
      file.totalLength = IntCodec.bytesToInt(Arrays.copyOfRange(file.rawBytes, 8, 12));
      file.blockCount = IntCodec.bytesToInt(Arrays.copyOfRange(file.rawBytes, 12, 14));
      file.flags = Arrays.copyOfRange(file.rawBytes, 14, 15)[0];
      file.dataOffset = 15;
      this.file = file;
    }

    // getData returns data for the older layout and rawBytes for the newer one; both start at the
    // identifier, which is where dataOffset counts from.
    byte[] content = this.file.getData();

    if ("2007".equals(this.file.version)) {

      this.pointLists = new ArrayList<List<GlyphRecord>>();
      this.pointLists.add(new ArrayList<GlyphRecord>());

      this.block = decodeData(this.file, content, this.file.dataOffset);
      decodePoints(0, (ArrayList) this.block.content, this.file);

      GlyphFile page = new GlyphFile();

      // The older layout holds a single page whose header is built here: current time, pen code 1,
      // zero rows and columns, and one blank PageEntry. Its properties are the file's own feature
      // map object, not a copy.
      GlyphHeader header = new GlyphHeader();
      header.createdDate = new Date();
      header.kind = PenTechnology.fromInteger(1);
      header.rowCount = 0;
      header.columnCount = 0;
      header.counters = new DiagnosticLog(0);
      header.counters.entries.add(new PageEntry());

      header.properties = this.file.getFeatures();
      page.header = header;

      for (FeatureBlock e : (ArrayList<FeatureBlock>) this.block.content) {
        page.addEntry(e);
      }
      this.pages = new ArrayList<GlyphFile>(Arrays.asList(page));
    }
    else if ("2014".equals(this.file.version)) {
      SignatureFile2014 file = (SignatureFile2014)this.file;

      // Points are decoded against each page's own header, since each page carries its own
      // features, and each page fills a new list at the matching index.
      SignatureBody body = getGlyphFiles(file, this.file.dataOffset, content);
      this.body = body;
      this.pages = body.glyphFiles;
      this.pointLists = new ArrayList<List<GlyphRecord>>();
      for (GlyphFile page : this.pages) {
        if (this.pointLists == null) {
          this.pointLists = new ArrayList<List<GlyphRecord>>();
        }
        this.pointLists.add(new ArrayList<GlyphRecord>());
        this.decodePoints(this.pointLists.size() - 1, page.buildRecords(), page.header);
      }
    }
  }

  /**
   * The point section holds a sparse flag byte, a 24-bit block count, the FeatureBlocks, and, only
   * if the flag is nonzero, a 16-bit length followed by extra bytes. For example, 00 00 00 02 with
   * two features defined means two blocks of four bytes each.
   */
  private static ParsedBlock decodeData(SignatureFile iso, byte[] bytesIso, int offset) {
    if (bytesIso == null) throw new NullPointerException("bytesIso");

    ParsedBlock data = new ParsedBlock(17);

    checkRange(bytesIso, offset, 4);
    boolean sparse = bytesIso[offset] != 0;

    int blocks = ((bytesIso[offset + 1] & 0xFF) << 16) | ((bytesIso[offset + 2] & 0xFF) << 8) | (bytesIso[offset + 3] & 0xFF);
    int len = 4;
    // The count is bounded against the remaining bytes before any block is parsed.
    checkBlockCount(iso, blocks, bytesIso, offset + len);
    for (int i = 0; i < blocks; i++) {
      FeatureBlock block = FeatureBlock.parse(iso, bytesIso, offset + len);
      len += block.length;
      ((ArrayList) data.content).add(block);
    }

    if (sparse) {
      checkRange(bytesIso, offset + len, 2);
      final int extraLength = (((bytesIso[offset + len] & 0xFF) << 8) | (bytesIso[offset + len + 1] & 0xFF));
      checkRange(bytesIso, offset + len + 2, extraLength);
      data.extra = new byte[extraLength];
      System.arraycopy(bytesIso, offset + len + 2, data.extra, 0, extraLength);
    }

    return data;
  }

  /**
   * Reads blockCount pages back to back. len is the running cursor, advanced inside each
   * copyOfRange call by len += n, so each read also moves past its bytes.
   */
  private static SignatureBody getGlyphFiles(SignatureFile2014 header, int offset, byte[] bytesIso) {
    if (bytesIso == null) throw new NullPointerException("bytesIso");

    SignatureBody body = new SignatureBody();

    int fileCount = header.blockCount;

    int len = offset;

    for (int i = 0; i < fileCount; i++) {
      GlyphFile file = new GlyphFile();

      GlyphHeader gHeader = new GlyphHeader();
      gHeader.counters = new DiagnosticLog(0);
      // Four bytes are skipped, then nine bytes of creation time follow: year (2 bytes), then
      // month, day, hour, minute and second (1 each), then milliseconds (2).
      IntCodec.bytesToInt(Arrays.copyOfRange(bytesIso, len, len += 4));

      byte[] dateBytesIso = Arrays.copyOfRange(bytesIso, len, len += 9);
      int year = IntCodec.bytesToInt(Arrays.copyOfRange(dateBytesIso, 0, 2));
      int month = IntCodec.bytesToInt(Arrays.copyOfRange(dateBytesIso, 2, 3));
      int day = IntCodec.bytesToInt(Arrays.copyOfRange(dateBytesIso, 3, 4));
      int hour = IntCodec.bytesToInt(Arrays.copyOfRange(dateBytesIso, 4, 5));
      int min = IntCodec.bytesToInt(Arrays.copyOfRange(dateBytesIso, 5, 6));
      int sec = IntCodec.bytesToInt(Arrays.copyOfRange(dateBytesIso, 6, 7));
      int msec = IntCodec.bytesToInt(Arrays.copyOfRange(dateBytesIso, 7, 9));

      // Out-of-range time parts become 0 instead of raising an error; month and day go to the
      // default lenient Calendar as read.
      if (hour > 23) hour = 0;
      if (min > 59) min = 0;
      if (sec > 59) sec = 0;
      if (msec > 999) msec = 0;
      Calendar cal = Calendar.getInstance();
      // the header stores the month from 1, Calendar counts it from 0
      cal.set(year, month - 1, day, hour, min, sec);
      // Milliseconds are cleared here and added to the epoch value instead, so a stored 250 lands
      // 250 ms after the second.
      cal.set(Calendar.MILLISECOND, 0);

      long date = cal.getTimeInMillis();
      gHeader.createdDate = new Date(date + msec);

      // Next come the pen code (1 byte), rowCount and columnCount (2 each), and an entry count
      // (1), with five bytes per entry, each entry giving a blank PageEntry.
      gHeader.kind = PenTechnology.fromInteger(IntCodec.bytesToInt(Arrays.copyOfRange(bytesIso, len, len += 1)));
      gHeader.rowCount = IntCodec.bytesToInt(Arrays.copyOfRange(bytesIso, len, len += 2));
      gHeader.columnCount = IntCodec.bytesToInt(Arrays.copyOfRange(bytesIso, len, len += 2));

      int entries = IntCodec.bytesToInt(Arrays.copyOfRange(bytesIso, len, len += 1));
      for (int j = 0; j < entries; j++) {
        PageEntry entry = new PageEntry();
        IntCodec.bytesToInt(Arrays.copyOfRange(bytesIso, len, len += 1));
        IntCodec.bytesToInt(Arrays.copyOfRange(bytesIso, len, len += 2));
        IntCodec.bytesToInt(Arrays.copyOfRange(bytesIso, len, len += 2));
        gHeader.counters.entries.add(entry);
      }

      // propLength is a 16-bit feature mask read like the older layout's, filling this page's
      // properties.
      checkRange(bytesIso, len, 2);
      short propLength = (short)(((bytesIso[len] & 0xFF) << 8) | (bytesIso[len + 1] & 0xFF));
      len += 2;

      for (int j = 15; j >= 0; j--) {
        int bit = 1 << j;
        if ((propLength & bit) == 0) {
          continue;
        }

        FeatureType type = FeatureType.fromInteger(j);
        ChannelValues value = ChannelValues.parse(type, bytesIso, len);
        len += value.length;

        gHeader.properties.put(value.feature, value);
      }

      // flags is a three-byte count of point blocks, bounded against the remaining bytes by the
      // features just read.
      gHeader.flags = IntCodec.bytesToInt(Arrays.copyOfRange(bytesIso, len, len += 3));
      file.header = gHeader;

      checkBlockCount(gHeader, gHeader.flags, bytesIso, len);
      for (int j = 0; j < gHeader.flags; j++) {
        FeatureBlock block = FeatureBlock.parse(gHeader, bytesIso, len);
        len += block.length;
        file.addEntry(block);
      }

      // len moves past the 16-bit trailer length before it is read back from len - 2; that many
      // trailing bytes go into originalDeviceBytes.
      len += 2;

      int trailerLength = IntCodec.bytesToInt(Arrays.copyOfRange(bytesIso, len - 2, len));
      if (trailerLength > 0) {
        file.originalDeviceBytes = Arrays.copyOfRange(bytesIso, len, len + trailerLength);
        len += trailerLength;
      }

      body.glyphFiles.add(file);
    }

    return body;
  }

  /**
   * Written as offset > bytes.length - length so the check cannot overflow int: with 10 bytes and
   * offset 8, a length of 2 passes and a length of 3 fails.
   */
  private static void checkRange(byte[] bytes, int offset, int length) {
    if (offset < 0 || length < 0 || offset > bytes.length - length) {
      throw new SignatureException("Unexpected end of signature data");
    }
  }

  /**
   * Each block takes two bytes per defined feature; the product is computed as a long, and a count
   * of 0 always passes.
   */
  private static void checkBlockCount(SignatureFile iso, long count, byte[] bytes, int offset) {
    int blockLength = 0;
    for (int i = 15; i >= 0; i--) {
      if (iso.containsFeature(FeatureType.fromInteger(i))) {
        blockLength += 2;
      }
    }
    if (count > 0 && count * blockLength > (long) bytes.length - offset) {
      throw new SignatureException("Unexpected end of signature data");
    }
  }

  /**
   * The description is stored both in file, which is created on first use, and in page 0's header
   * properties, so page 0 must have a header.
   */
  public void addFeature(ChannelValues normalizedResolution) {
    if (this.file == null) {
      this.file = new SignatureFile();
    }

    this.file.putFeature(normalizedResolution);
    this.pages.get(0).header.properties.put(normalizedResolution.feature, normalizedResolution);
  }
}
