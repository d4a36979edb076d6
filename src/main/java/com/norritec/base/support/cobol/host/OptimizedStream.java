package com.norritec.base.support.cobol.host;

import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.IOException;
import java.io.Serializable;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Optimizes the reading and writing of standard Java types to a buffer stream. This implementation
 * can be used to wrap a non-blocking stream by sequentially providing ByteBuffers to the
 * implementation after the previously provided buffer has been fully consumed.
 * <p>
 * Values that span more than one buffer are copied into a heap byte buffer before they are read.
 */
public class OptimizedStream implements OptimizedInput, OptimizedOutput {

    private static final Logger logger = LoggerFactory.getLogger(OptimizedStream.class);

    /** Size of the reusable buffer for small values spanning buffers */
    private static final int CACHE_BUFFER_SIZE = 8;

    /** The size of an integer */
    private static final int INT_SIZE = 4;

    /** The size of a long */
    private static final int LONG_SIZE = 8;

    /** The size of a short */
    private static final int SHORT_SIZE = 2;

    /** The size of a char */
    private static final int CHAR_SIZE = 2;

    /** The size of a double */
    private static final int DOUBLE_SIZE = 8;

    /** The size of a float */
    private static final int FLOAT_SIZE = 4;

    /** value used to represent a true boolean */
    private static final byte BOOLEAN_TRUE = 1;

    /** value used to represent a false boolean */
    private static final byte BOOLEAN_FALSE = 2;

    /** Bit mask applied to bytes written from shifted values */
    private static final byte HIGH_BITS = (byte ) -1;

    /** How many bits are in a byte */
    private static final byte BITS_IN_A_BYTE = 8;
    
    /** The optimizedObjectEncoder that handles OptimizedSerializable objects */
    private final OptimizedObjectEncoder optimizedObjectEncoder;

    /** The callback to query for more buffers or send written buffers to */
    private final StreamCallback callback;

    /** The list of buffers that are waiting to get consumed */
    private final List<ByteBuffer> nextBuffers = new ArrayList<ByteBuffer>();

    /** The current buffer that is being used to read and write to */
    private ByteBuffer currentBuffer = null;
    
    /** Used when small buffers are being copied into another buffer */
    private final ByteBuffer cachedBuffer = ByteBuffer.allocate(CACHE_BUFFER_SIZE);
    
    public OptimizedStream(StreamCallback callback) {
        this.callback = callback;
        optimizedObjectEncoder = new OptimizedObjectEncoder(this, this);
    }
    
    /**
     * Returns a buffer whose next size bytes hold the value in one piece. A value that spans
     * buffers is copied out first; for example, an int with 3 bytes left takes those 3 bytes plus
     * 1 byte of the next buffer.
     */
    private ByteBuffer getSingleBufferForRead(int size) {

        checkWeHaveBuffers();

        ByteBuffer completeBuffer;
        int currentRemaining = currentBuffer.remaining();
        if (currentRemaining > size) {
            return currentBuffer;
        }
        // On an exact fit the buffer is handed to bufferComplete before the caller reads the value
        // from it, so the callback must leave its contents intact.
        if (currentRemaining == size) {
            completeBuffer = currentBuffer;
            returnCompletedBuffer();
            return completeBuffer;
        }

        ByteBuffer targetBuffer = null;
        // The 8-byte cache is reused, so a returned cached buffer is valid only until the next
        // spanning read.
        if (size <= CACHE_BUFFER_SIZE) {
            cachedBuffer.clear();
            targetBuffer = cachedBuffer;
        } else {
            targetBuffer = ByteBuffer.allocate(size);
        }
        copyToTargetBuffer(size, currentBuffer, targetBuffer);
        targetBuffer.flip();
        return targetBuffer;
    }

    /**
     * Retrieves a Buffer with space remaining and follows the buffer moving buffer 
     * rules
     * @param size the size remaining require
     * @return a ByteBuffer to put data in
     */
    private ByteBuffer getSingleBufferForWrite(final int size) {

        // we need to ensure that we always have buffers available
        checkWeHaveBuffers();

        // Writes never split a value. An exact fit is handed over before the caller puts the
        // value. A value that does not fit moves to a fresh buffer, leaving the old buffer's tail
        // unused.
        int currentRemaining = currentBuffer.remaining();
        if (currentRemaining >= size) { 
            ByteBuffer result = currentBuffer;
            if (currentRemaining == size) {
                returnCompletedBuffer();
            } 
            return result;
        } 

        // else we need to move to a new buffer
        returnCompletedBuffer();
        checkWeHaveBuffers();
        // A fresh buffer must hold the whole value; values written through here are at most 8
        // bytes.
        if (currentBuffer.remaining() < size) {
            throw LoggedException.raised(logger, "New buffer cannot be smaller than " + size);
        }
        
        return currentBuffer;
    }
    
    /** Allows another byte buffer to be used to read/write from */
    public void addBuffer(ByteBuffer newBuffer) {
        // The first buffer becomes current; later ones queue in arrival order.
        if (currentBuffer == null) {
            currentBuffer = newBuffer;
        } else {
            nextBuffers.add(newBuffer);
        }
    }

    /** 
     * Copies data that may span several buffers into the target buffer
     * @param size the number of bytes to copy
     * @param startingSourceBuffer the starting source buffer
     * @param targetBuffer the buffer to put all the data into
     */
    private void copyToTargetBuffer(final int size, ByteBuffer startingSourceBuffer, final ByteBuffer targetBuffer) {

        ByteBuffer sourceBuffer = startingSourceBuffer;
        int bytesToGo = size;
        while (bytesToGo > 0) {
            checkWeHaveBuffers();
            sourceBuffer = currentBuffer;
            
            int sourceRemaining = sourceBuffer.remaining();
            // Only the part still needed is copied, straight into the target's backing array, so
            // the target must be a heap buffer. The rest of the source stays current.
            if (sourceRemaining > bytesToGo) {
                
                // fill the target buffer completely and finish copy
                byte[] targetBufferArray = targetBuffer.array();
                sourceBuffer.get(targetBufferArray, targetBuffer.position(), bytesToGo);
                targetBuffer.position(size);
                break;
            }
            // The source holds no more than is needed, so all of it is taken and the next buffer
            // is used.
            bytesToGo -= sourceRemaining;
            targetBuffer.put(sourceBuffer);

            returnCompletedBuffer();
        }
    }

    /** Checks that either the current buffer is not "full" or moves on to a new currentBuffer */
    private void checkWeHaveBuffers() {
        // When nothing is queued, moreBuffers is expected to call addBuffer; otherwise
        // currentBuffer is still null for the caller.
        if (currentBuffer == null) {
            if (nextBuffers.size() > 0) {
                currentBuffer = nextBuffers.remove(0);
            } else {
                callback.moreBuffers(this);
            }
        } else if (!currentBuffer.hasRemaining()) {
            // An exhausted buffer is handed over and the check repeats, so empty buffers are
            // skipped.
            returnCompletedBuffer();

            // check again
            checkWeHaveBuffers();
        }
    }

    /** Sends the currentBuffer to the callback */
    private void returnCompletedBuffer() {
        // currentBuffer may already be null here, for example in flush after an exact fit, so
        // callbacks can receive null.
        callback.bufferComplete(currentBuffer);
        currentBuffer = null;
    }

    /** 
     * {@inheritDoc}
     */
    public byte readByte() throws IOException {
        checkWeHaveBuffers();
        return currentBuffer.get();
    }

    /** 
     * {@inheritDoc}
     */
    public char readChar() throws IOException {
        return getSingleBufferForRead(CHAR_SIZE).getChar();
    }
    
    /** 
     * {@inheritDoc}
     */
    public double readDouble() throws IOException {
        return getSingleBufferForRead(DOUBLE_SIZE).getDouble();
    }

    /** 
     * {@inheritDoc}
     */
    public float readFloat() throws IOException {
        return getSingleBufferForRead(FLOAT_SIZE).getFloat();
    }

    /** 
     * {@inheritDoc}
     */
    public int readInt() throws IOException {
        return getSingleBufferForRead(INT_SIZE).getInt();
    }

    /** 
     * {@inheritDoc}
     */
    public int readUnsignedByte() throws IOException {
        throw new UnsupportedOperationException("Not implemented.");
    }

    /** 
     * {@inheritDoc}
     */
    public int readUnsignedShort() throws IOException {
        throw new UnsupportedOperationException("Not implemented.");
    }

    /** 
     * {@inheritDoc}
     */
    public long readLong() throws IOException {
        return getSingleBufferForRead(LONG_SIZE).getLong();
    }

    /** 
     * {@inheritDoc}
     */
    public short readShort() throws IOException {
        return getSingleBufferForRead(SHORT_SIZE).getShort();
    }

    /** 
     * {@inheritDoc}
     */
    public boolean readBoolean() throws IOException {
        // Only the byte 1 reads as true; writeBoolean writes false as 2.
        return readByte() == BOOLEAN_TRUE;
    }

    /** 
     * {@inheritDoc}
     */
    
    public int skipBytes(int numberToSkip) throws IOException {
        throw new UnsupportedOperationException("Not implemented.");
    }

    /** 
     * {@inheritDoc}
     */
    public void readFully(byte[] bytes) throws IOException {
        checkWeHaveBuffers();
        ByteBuffer targetBuffer = ByteBuffer.wrap(bytes);
        copyToTargetBuffer(bytes.length, currentBuffer, targetBuffer);
    }

    /** 
     * {@inheritDoc}
     */
    public void readFully(byte[] bytes, int off, int len) throws IOException {
        checkWeHaveBuffers();
        ByteBuffer targetBuffer = ByteBuffer.wrap(bytes);
        targetBuffer.position(off);
        copyToTargetBuffer(len, currentBuffer, targetBuffer);
    }

    /** 
     * {@inheritDoc}
     */
    public String readLine() throws IOException {
        throw new UnsupportedOperationException("Not implemented.");
    }

    /** 
     * {@inheritDoc}
     */
    public String readUTF() throws IOException {
        // Bytes are length-prefixed and in the platform default charset, matching writeUTF, so
        // both ends need the same default charset.
        int byteLength = readInt();

        byte[] stringBytes = new byte[byteLength];
        getSingleBufferForRead(byteLength).get(stringBytes);

        return new String(stringBytes);
    }

    /** 
     * {@inheritDoc}
     */
    public void writeNull() { 
        checkWeHaveBuffers();
        // Writes the single byte 1, the same value writeBoolean uses for true.
        currentBuffer.put(BOOLEAN_TRUE);
    }

    /** 
     * {@inheritDoc}
     */
    public void writeDouble(double val) throws IOException {
        getSingleBufferForWrite(DOUBLE_SIZE).putDouble(val);
    }

    /** 
     * {@inheritDoc}
     */
    public void writeFloat(float val) throws IOException {
        getSingleBufferForWrite(FLOAT_SIZE).putFloat(val);
    }

    /** 
     * {@inheritDoc}
     */
    public void write(int byteAsInt) throws IOException {
        checkWeHaveBuffers();
        currentBuffer.put((byte) byteAsInt);
    }
    
    /** 
     * {@inheritDoc}
     */
    public void writeByte(int byteAsInt) throws IOException {
        write(byteAsInt);
    }

    /** 
     * {@inheritDoc}
     */
    public void writeChar(int val) throws IOException {
        // HIGH_BITS widens to int -1, so the mask keeps every bit; the (byte) cast in write keeps
        // the low 8. For 0x1234 this writes 0x12 then 0x34, high byte first. Unlike writeInt, the
        // two bytes may land in different buffers.
        write((val >>> ((CHAR_SIZE * BITS_IN_A_BYTE) - BITS_IN_A_BYTE)) & HIGH_BITS);
        write(val & HIGH_BITS);
    }

    /** 
     * {@inheritDoc}
     */
    public void writeInt(int val) throws IOException {
        getSingleBufferForWrite(INT_SIZE).putInt(val);
    }

    /** 
     * {@inheritDoc}
     */
    public void writeShort(int val) throws IOException {
        write((val >>> ((SHORT_SIZE * BITS_IN_A_BYTE) - BITS_IN_A_BYTE)) & HIGH_BITS);
        write(val & HIGH_BITS);
    }

    /** 
     * {@inheritDoc}
     */
    public void writeLong(long val) throws IOException {
        getSingleBufferForWrite(LONG_SIZE).putLong(val);
    }

    /** 
     * {@inheritDoc}
     */
    public void writeBoolean(boolean val) throws IOException {
        write(val ? BOOLEAN_TRUE : BOOLEAN_FALSE);
    }

    /** 
     * {@inheritDoc}
     */
    public void write(byte[] bytes) throws IOException {
        write(bytes, 0, bytes.length);
    }

    /** 
     * {@inheritDoc}
     */
    public void write(final byte[] bytes, final int off, final int len) throws IOException {

        // The caller's array is wrapped, not copied, and is spread over as many buffers as needed.
        ByteBuffer sourceBuffer = ByteBuffer.wrap(bytes);
        sourceBuffer.position(off);
        sourceBuffer.limit(off + len);

        int sourceRemaining;
        while ((sourceRemaining = sourceBuffer.remaining()) > 0) {

            checkWeHaveBuffers();

            int currentRemaining = currentBuffer.remaining();
            // If the current buffer has no more room than is left to write, it is filled exactly
            // and handed over. Otherwise the rest fits and the buffer stays current.
            if (currentRemaining <= sourceRemaining) {
                fillTargetWithSource(sourceBuffer, currentBuffer);
            } else {
                // write remaining to end of current buffer
                currentBuffer.put(sourceBuffer);
            }
        }
    }

    /**
     * Fills the target completely with data from source and hands the current buffer to the callback.
     * The source must have at least as many bytes remaining as the target.
     * @param source the buffer to read the data from
     * @param target the buffer to write the data into
     */
    private void fillTargetWithSource(ByteBuffer source, ByteBuffer target) {
        int bytesToTransfer = target.remaining();

        // only transfer as many bytes as the target can hold
        ByteBuffer sliceToWrite = source.slice();
        // put(ByteBuffer) throws BufferOverflowException when the source has more remaining than
        // the target, hence the limit.
        sliceToWrite.limit(bytesToTransfer);
        // The slice has its own position, so the source must be moved past the transferred bytes
        // by hand.
        source.position(source.position() + bytesToTransfer);

        target.put(sliceToWrite);
        returnCompletedBuffer();
    }

    /** 
     * {@inheritDoc}
     */
    public void writeBytes(String string) throws IOException {
        throw new UnsupportedOperationException("Not implemented.");
    }

    /** 
     * {@inheritDoc}
     */
    public void writeChars(String string) throws IOException {
        throw new UnsupportedOperationException("Not implemented.");
    }

    /** 
     * {@inheritDoc}
     */
    public void writeUTF(String str) throws IOException {
        if (str == null) {
            throw LoggedException.raised(logger, "Cannot serialize a null string value.  Try writeString()");
        }

        byte[] stringBytes = str.getBytes();
        writeInt(stringBytes.length);
        write(stringBytes);
    }

    /** 
     * {@inheritDoc}
     */
    public void flush() {
        // Hands over the current buffer even if it is only partly filled; the next write asks for
        // a new one.
        returnCompletedBuffer();
        callback.streamFlushed();
    }

    /** 
     * {@inheritDoc}
     */
    public OptimizedSerializable readOptimized() {
        return optimizedObjectEncoder.readOptimized();
    }

    /** 
     * {@inheritDoc}
     */
    public void writeOptimized(OptimizedSerializable optimizedSerializable) {
        optimizedObjectEncoder.writeOptimized(optimizedSerializable);
    }
    
    /** 
     * {@inheritDoc}
     */
    public void writeString(String string) {
        optimizedObjectEncoder.writeString(string);
    }

    /** 
     * {@inheritDoc}
     */
    public String readString() {
        return optimizedObjectEncoder.readString();
    }

    /** 
     * {@inheritDoc}
     */
    public void writeSerializable(Serializable serializable) {
        optimizedObjectEncoder.writeSerializable(serializable);
    }

    /** 
     * {@inheritDoc}
     */
    public Serializable readSerializable() {
        return optimizedObjectEncoder.readSerializable();
    }
    
    /** 
     * {@inheritDoc}
     */
    public void readBuffer(CharBuffer buffer) {

        try {
            int lengthToRead = readInt();
            
            // The length prefix must fit the room left in the caller's buffer.
            if (lengthToRead > buffer.remaining()) {
                throw LoggedException.raised(logger, "Attempting to read " + lengthToRead +
                        " bytes into ByteBuffer with only " + buffer.remaining() + " bytes remaining");                
            }
            
            // Each character travels as one byte.
            for (int i = 0 ; i < lengthToRead ; i++) {
                buffer.put((char) (readByte() & 0xFF));
            }
        } catch (IOException e) {
            throw LoggedException.wrap(logger, "Error rading buffer data.", e);
        }
    }

    /** 
     * {@inheritDoc}
     */
    public void writeByteBuffer(CharBuffer buffer) {

        try {
            // The length, then each character as one byte.
            writeInt(buffer.remaining());
            while (buffer.hasRemaining()) {
                writeByte(buffer.get());
            }
        } catch (IOException e) {
            throw LoggedException.wrap(logger, "Error writing buffer.", e);
        }
    }

    /** 
     * {@inheritDoc}
     */
    public void cacheBufferForResponse(Long key, CharBuffer buffer) {
        optimizedObjectEncoder.cacheBufferForResponse(key, buffer);
    }

    /** 
     * {@inheritDoc}
     */
    public CharBuffer getCachedByteBuffer(Long key) {
        return optimizedObjectEncoder.getCachedByteBuffer(key);
    }

    /** {@inheritDoc} */
    public void clearCachedByteBuffers() {
        optimizedObjectEncoder.clearCachedByteBuffers();
    }
    
    /** 
     * The callback interface that can be set to handle more buffers/buffers complete/and flushed
     */
    public interface StreamCallback {

        /** Indicates that the current stream needs more ByteBuffer to function */
        void moreBuffers(OptimizedStream stream);
        
        /** Indicates that the byte buffer has been fully consumed */
        void bufferComplete(ByteBuffer buffer);
        
        /** Indicates that everything has been written out */
        void streamFlushed();
    }
}
