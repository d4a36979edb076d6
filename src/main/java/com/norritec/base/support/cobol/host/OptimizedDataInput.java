/*
 * Reads the stream format written by OptimizedDataOutput, passing object, string and serializable
 * reads and the cache of character buffers to an encoder set up with this stream as its input. Raw
 * byte blocks are read one of two ways, chosen once from the type of the source. A channel source
 * reads exactly the target buffer's remaining bytes with no header, and any other source reads an
 * int count followed by run-length encoded data. Each byte becomes a char from 0 to 255, which
 * matches how the writer narrows chars to bytes.
 */
package com.norritec.base.support.cobol.host;

import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.channels.ReadableByteChannel;

public class OptimizedDataInput extends DataInputStream implements OptimizedInput {

    /** The logger. */
    private static final Logger logger = LoggerFactory.getLogger(OptimizedDataInput.class);

    /** The optimized object encoder. */
    private final OptimizedObjectEncoder optimizedObjectEncoder;

    /** The raw input. */
    private final InputStream rawIn;

    /**
     * Whether the raw input can read directly into a ByteBuffer.
     */
    private final boolean isReadableByteChannel;

    /**
     * Instantiates a new optimized data input.
     * 
     * @param in a byte input stream
     */
    public OptimizedDataInput(InputStream in) {
        super(in);
        rawIn = in;
        isReadableByteChannel = rawIn instanceof ReadableByteChannel;
        // The encoder is given this stream as its input side and no output side.
        optimizedObjectEncoder = new OptimizedObjectEncoder(null, this);
    }

    @Override
    public OptimizedSerializable readOptimized() {
        return optimizedObjectEncoder.readOptimized();
    }

    @Override
    public String readString() {
        return optimizedObjectEncoder.readString();
    }

    @Override
    public Serializable readSerializable() {
        return optimizedObjectEncoder.readSerializable();
    }

    @Override
    public void readBuffer(CharBuffer buffer) {
        try {
            if (isReadableByteChannel) {
                // No length is read here, so the writer must have sent exactly buffer.remaining()
                // bytes; a read that returns -1 before the buffer is full raises EOFException,
                // which is wrapped below.
                ByteBuffer bytes = ByteBuffer.allocate(buffer.remaining());
                while (bytes.hasRemaining()) {
                    if (((ReadableByteChannel) rawIn).read(bytes) < 0)
                        throw new EOFException("End of stream with " + bytes.remaining() + " bytes still expected.");
                }
                bytes.flip();
                while (bytes.hasRemaining()) {
                    buffer.put((char) (bytes.get() & 0xFF));
                }
            } else {
                // The count is in decoded bytes; a count larger than the target's free space fails
                // before any data past the int is read.
                int bytesToRead = readInt();
                if (logger.isDebugEnabled())
                    logger.debug("Reading byte buffer with " + bytesToRead + " bytes remaining.");
                if (bytesToRead > buffer.remaining())
                    throw LoggedException.raised(logger, "Attempting to read " + bytesToRead
                            + " bytes into ByteBuffer with only " + buffer.remaining() + " bytes remaining");

                // decode the run-length encoding written by OptimizedDataOutput
                for (int i = 0; i < bytesToRead; i++) {
                    byte byteRead = readByte();
                    switch (byteRead) {
                        // An escape means the next byte is literal data, so values equal to either
                        // marker come through; the stream bytes 1, 2 decode to one char with value
                        // 2.
                        case OptimizedDataOutput.RLE_ESCAPE:
                            buffer.put((char) (readByte() & 0xFF));
                            break;
                        case OptimizedDataOutput.RLE_RUN_BYTES:
                            // A run is marker, short length, value. i moves by runLength - 1 here
                            // and by one more from the loop, so it counts decoded bytes: 2,
                            // 0x0005, 'A' writes five 'A' chars and moves i by five.
                            short runLength = readShort();
                            i = i + runLength - 1;
                            byte runByte = readByte();
                            for (int j = 0; j < runLength; j++) {
                                buffer.put((char) (runByte & 0xFF));
                            }
                            break;
                        default:
                            buffer.put((char) (byteRead & 0xFF));
                    }
                }
            }
        } catch (IOException e) {
            // I/O errors, including end of stream, come out as a logged unchecked exception.
            throw LoggedException.wrap(logger, "Error reading bytes for buffer.", e);
        }
    }

    @Override
    public CharBuffer getCachedByteBuffer(Long byteBufferId) {
        return optimizedObjectEncoder.getCachedByteBuffer(byteBufferId);
    }

    @Override
    public void clearCachedByteBuffers() {
        optimizedObjectEncoder.clearCachedByteBuffers();
    }
}
