/*
 * The newer layout's file header. toBytes writes the identifier, version, totalLength (4 bytes),
 * blockCount (2) and flags (1), fifteen bytes in all, which is the 15 that SignatureDocument uses
 * as its data offset. getData returns rawBytes instead of the inherited data field.
 */
package glyphdata;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import app.graphql.IntCodec;

public final class SignatureFile2014 extends SignatureFile {
  public static final byte[] formatIdentifier = new byte[] { (byte)'S', (byte)'D', (byte)'I', (byte)0 };
  public static final byte[] formatVersion = new byte[] { (byte)'0', (byte)'2', (byte)'0', (byte)0 };

  public int totalLength;
  public int blockCount;
  public byte flags;
  public byte[] rawBytes;

  @Override
  public byte[] getData() {
    return this.rawBytes;
  }

  public byte[] toBytes() throws IOException {
    ByteArrayOutputStream stream = new ByteArrayOutputStream();
    try {
      stream.write(formatIdentifier, 0, formatIdentifier.length);
      stream.write(formatVersion, 0, formatVersion.length);

      stream.write(IntCodec.intToBytes(totalLength, 4));
      stream.write(IntCodec.intToBytes(blockCount, 2));
      stream.write(IntCodec.intToBytes(flags, 1));

      stream.flush();
      return stream.toByteArray();
    } finally {
      try { stream.close(); } catch (Exception ignored) { }
    }
  }
}
