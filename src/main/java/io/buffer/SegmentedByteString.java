/*
 * ByteString whose bytes stay in the arrays of a Buffer's segments instead of one contiguous
 * array. The constructor records those arrays and a directory of cumulative end offsets and start
 * positions, and flags each Segment it uses as shared. Single-byte reads and range comparisons map
 * a logical offset to a segment through segmentIndex and the directory. hashCode, toByteArray and
 * write walk the segments in order. Most other operations build a contiguous ByteString with
 * toByteString and delegate to it.
 */
package io.buffer;

import java.util.Arrays;

public final class SegmentedByteString extends ByteString {

  /**
   * Byte arrays of the segments that hold this string's data.
   */
  public final transient byte[][] segments;

  /**
   * {@code directory[i]} is the offset in this byte string where the data held by {@code segments[i]} ends, and
   * {@code directory[segments.length + i]} is the position in {@code segments[i]} where that data starts.
   */
  public final transient int[] directory;

  public SegmentedByteString(Buffer buffer, int byteCount) {
    super(null);
    // Rejects a byteCount larger than buffer.size before any segment is read.
    Util.checkOffsetAndCount(buffer.size, 0, byteCount);

		// Walk through the buffer to count how many segments we'll need.
    int pos = 0;
    int segmentCount = 0;
    // This first pass only counts the segments needed to cover byteCount, so both arrays can be
    // sized exactly.
    for (Segment s = buffer.head; pos < byteCount; s = s.next) {
      if (s.limit == s.pos)
			  throw new AssertionError("s.limit == s.pos"); // Empty segment.
      pos += s.limit - s.pos;
      segmentCount++;
    }

		// Walk through the buffer again to assign segments and build the directory.
    this.segments = new byte[segmentCount][];
    this.directory = new int[segmentCount * 2];
    pos = 0;
    segmentCount = 0;
    for (Segment s = buffer.head; pos < byteCount; s = s.next) {
      segments[segmentCount] = s.data;
      pos += s.limit - s.pos;
      // Example: segments holding 10 bytes from position 5 and 8 bytes from position 0, with
      // byteCount 14, give directory [10, 14, 5, 0]. The second end is clamped from 18 to 14.
      if (pos > byteCount) {
				pos = byteCount; // Limit to the expected data size.
			}
      directory[segmentCount] = pos;
      directory[segments.length + segmentCount] = s.pos;
      s.shared = true;
      segmentCount++;
    }
  }

  @Override public String utf8() {
    return toByteString().utf8();
  }

  @Override public boolean equals(Object o) {
    boolean result;
    if (o == this)
      result = true;
    else if (o instanceof ByteString) {
      ByteString that = (ByteString) o;
      result = (that.size() == size() && rangeEquals(0, that, 0, size()));
    } else
      result = false;
    return result;
  }

  @Override public int hashCode() {
    int result = hash;
    // A stored hash of 0 means it has not been computed yet.
    if (result != 0)
      return result;

    result = 1;
    for (int i = 0, s = 0, segmentCount = segments.length; i < segmentCount; i++) {
      byte[] segment = segments[i];
      int segmentPos = directory[segmentCount + i];
      int nextSegmentOffset = directory[i];
      // s is the logical end of the previous segment, so the difference is this segment's byte
      // count.
      int segmentSize = nextSegmentOffset - s;
      s = nextSegmentOffset;
      int end = segmentPos + segmentSize;
      for (int j = segmentPos; j < end; j++) {
				result = 31 * result + segment[j];
			}
    }
    hash = result;
    return result;
  }

  @Override public byte getByte(int pos) {
    // directory[segments.length - 1] is the total size, so pos must lie in [0, size).
    Util.checkOffsetAndCount(directory[segments.length - 1], pos, 1);
    int segment = segmentIndex(pos);
    int segmentOffset = (segment == 0) ? 0 : directory[segment - 1];
    int segmentPos = directory[segments.length + segment];
    // With the example directory, pos 12 gives segment 1, offset 10 and start 0, so the byte read
    // is segments[1][2].
    return segments[segment][pos - segmentOffset + segmentPos];
  }

  @Override public String base64() {
    return toByteString().base64();
  }

  @Override public boolean rangeEquals(int offset, ByteString other, int otherOffset, int byteCount) {
    if (offset < 0 || offset > size() - byteCount)
      return false;

		int segment = segmentIndex(offset);
    while (byteCount > 0) {
      int segmentStart = (segment == 0) ? 0 : directory[segment - 1];
      int segmentSize = directory[segment] - segmentStart;
      // This is the number of bytes left in the segment from offset, capped by what is still to
      // compare. After the first pass, offset is always the start of a segment.
      int toMatch = Math.min(byteCount, segmentSize + segmentStart - offset);
      int segmentPos = directory[segments.length + segment];
      if (!other.rangeEquals(otherOffset, segments[segment], offset - segmentStart + segmentPos, toMatch))
        return false;

      offset += toMatch;
      otherOffset += toMatch;
      byteCount -= toMatch;
      segment++;
    }
    return true;
  }

  @Override public boolean rangeEquals(int offset, byte[] other, int otherOffset, int byteCount) {
    if (offset < 0 || offset > size() - byteCount
        || otherOffset < 0 || otherOffset > other.length - byteCount)
      return false;

    for (int toMatch;  byteCount > 0; offset += toMatch, otherOffset += toMatch, byteCount -= toMatch) {
      // Unlike the ByteString overload, this looks up the segment again on each pass.
      int segment = segmentIndex(offset);
      int segmentStart = (segment == 0) ? 0 : directory[segment - 1];
      int segmentSize = directory[segment] - segmentStart;
      toMatch = Math.min(byteCount, segmentSize + segmentStart - offset);
      int segmentPos = directory[segments.length + segment];
      if (!Util.arrayRangeEquals(segments[segment], offset - segmentStart + segmentPos, other, otherOffset, toMatch))
        return false;
    }
    return true;
  }

  @Override public ByteString toAsciiLowercase() {
    return toByteString().toAsciiLowercase();
  }

  @Override public ByteString toAsciiUppercase() {
    return toByteString().toAsciiUppercase();
  }

  @Override public int size() {
    return directory[segments.length - 1];
  }

  /**
   * Returns a byte string that is a substring of this byte string, from {@code beginIndex} up to {@code endIndex}.
   */
  @Override public ByteString substring(int beginIndex, int endIndex) {
    return toByteString().substring(beginIndex, endIndex);
  }

  @Override public ByteString sha1() {
    return toByteString().sha1();
  }

  @Override public byte[] toByteArray() {
    byte[] result = new byte[directory[segments.length - 1]];
    for (int s = 0, pos = 0, segmentCount = segments.length; s < segmentCount; s++) {
      int segPos = directory[segmentCount + s], nextSegOffset = directory[s];
      System.arraycopy(segments[s], segPos, result, pos, nextSegOffset - pos);
      pos = nextSegOffset;
    }
    return result;
  }

  @Override public String hex() {
    return toByteString().hex();
  }

  @Override public void write(Buffer buffer) {
    for (int s = 0, pos = 0, segmentCount = segments.length; s < segmentCount; s++) {
      int segPos = directory[segmentCount + s], nextSegOffset = directory[s];
      // The limit is the start plus the segment's byte count. An empty buffer gets a one-element
      // circular list; otherwise the segment is pushed after the tail, head.prev.
      Segment segment = new Segment(segments[s], segPos, segPos + nextSegOffset - pos, true, false);
      if (buffer.head == null)
        buffer.head = segment.prev = segment.next = segment;
      else
			  buffer.head.prev.push(segment);
      pos = nextSegOffset;
    }
    buffer.size += size();
  }

  public final int segmentIndex(int pos) {
    // Searches the end offsets for pos + 1. An exact hit at i means pos is the last byte of
    // segment i; a miss gives the insertion point through ~i. Example with ends [10, 14]: pos 9
    // finds 10 at index 0, and pos 10 misses and yields segment 1.
    int i = Arrays.binarySearch(directory, 0, segments.length, pos + 1);
    return i >= 0 ? i : ~i;
  }

  public final ByteString toByteString() {
    return new ByteString(toByteArray());
  }

  @Override public String toString() {
    return toByteString().toString();
  }
}
