/*
 * Wraps the packet in a sample buffer in one Ogg page and writes that page back into the same
 * buffer. The granule position and page sequence number carry across calls, and reset restores
 * them. The page buffer is reused while it is large enough.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Objects;

public final class OggPageWriter {
    public ByteBuffer buffer = AudioBuffers.EMPTY_BUFFER;
    public int granulePosition = 0;
    /**
     * Starts at 2, so the first page written gets sequence number 2. reset returns it to 2.
     */
    public int sequenceNumber = 2;

    public final void reset() {
        this.buffer = AudioBuffers.EMPTY_BUFFER;
        this.granulePosition = 0;
        this.sequenceNumber = 2;
    }

    public final void writePage(SampleBuffer buffer2) {
        ByteBuffer data = buffer2.data;
        Objects.requireNonNull(data);
        // An empty input is left untouched and produces no page.
        if (data.limit() - buffer2.data.position() != 0) {
            ByteBuffer data2 = buffer2.data;
            int start = data2.position();
            int end = data2.limit();
            int size = end - start;
            int size2 = this.buffer.capacity();
            // One lacing byte per full 255 bytes plus a final one. For example, 600 bytes gives
            // 600/255+1 = 3 entries: 255, 255 and 90.
            int totalSegmentTableSize = (size / 255) + 1;
            ByteBuffer pageHeaderAndSegmentTable = this.buffer;
            // 27 is the fixed Ogg page header length that comes before the segment table.
            int pageHeaderAndSegmentTableSize = 27 + totalSegmentTableSize;
            if (size2 < size + pageHeaderAndSegmentTableSize) {
                // A new buffer is little-endian, as the Ogg header fields require. A reused buffer
                // keeps the order it was allocated with.
                pageHeaderAndSegmentTable = ByteBuffer.allocate(size + pageHeaderAndSegmentTableSize).order(ByteOrder.LITTLE_ENDIAN);
            } else {
                ((Buffer) pageHeaderAndSegmentTable).clear();
            }
            // Capture pattern "OggS", version and header type
            pageHeaderAndSegmentTable.put((byte) 79);
            pageHeaderAndSegmentTable.put((byte) 103);
            pageHeaderAndSegmentTable.put((byte) 103);
            pageHeaderAndSegmentTable.put((byte) 83);
            pageHeaderAndSegmentTable.put((byte) 0);
            pageHeaderAndSegmentTable.put((byte) 0);
            // The granule position is cumulative. The packet's sample count is added before
            // writing, so a first packet of 960 samples writes 960.
            pageHeaderAndSegmentTable.putLong((long) (this.granulePosition += OpusPackets.getSampleCount(data2)));
            // Bitstream serial number, always zero here.
            pageHeaderAndSegmentTable.putInt(0);
            pageHeaderAndSegmentTable.putInt(this.sequenceNumber);
            this.sequenceNumber++;
            // Zeroed so the checksum is computed over a zero field before it is written at offset
            // 22.
            pageHeaderAndSegmentTable.putInt(0);
            pageHeaderAndSegmentTable.put((byte) totalSegmentTableSize);
            while (true) {
                // i is the count left after this entry, so exactly totalSegmentTableSize lacing
                // bytes are written.
                int i = totalSegmentTableSize + (-1);
                if (totalSegmentTableSize <= 0) {
                    break;
                } else if (size >= 255) {
                    // The byte -1 is 255 unsigned and marks a full segment.
                    pageHeaderAndSegmentTable.put((byte) -1);
                    size -= 255;
                    totalSegmentTableSize = i;
                } else {
                    pageHeaderAndSegmentTable.put((byte) size);
                    size = 0;
                    totalSegmentTableSize = i;
                }
            }
            // Absolute gets copy the payload without moving the input position. The position is
            // then set to the limit to mark the input consumed. After the copy, flip sets position
            // 0 and the limit to the page length, so the checksum covers the whole page.
            while (start < end) {
                pageHeaderAndSegmentTable.put(data2.get(start));
                start++;
            }
            ((Buffer) data2).position(data2.limit());
            ((Buffer) pageHeaderAndSegmentTable).flip();
            // The page checksum goes at offset 22 of the header
            pageHeaderAndSegmentTable.putInt(22, MediaUtil.crc32(pageHeaderAndSegmentTable.array(), pageHeaderAndSegmentTable.arrayOffset(), pageHeaderAndSegmentTable.limit() - pageHeaderAndSegmentTable.position(), 0));
            ((Buffer) pageHeaderAndSegmentTable).position(0);
            // Keeping the page lets the next call reuse its storage when its capacity is large
            // enough.
            this.buffer = pageHeaderAndSegmentTable;
            // The input buffer is cleared and refilled with the finished page, so callers read the
            // page in place of the packet.
            buffer2.clear();
            buffer2.ensureSpaceForWrite(this.buffer.remaining());
            buffer2.data.put(this.buffer);
            buffer2.flip();
        }
    }
}
