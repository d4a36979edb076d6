/*
 * Writes the stream format that OptimizedDataInput reads, passing objects, strings, serializables
 * and buffer caching to an encoder set up with this stream as its output. Character buffers are
 * written as bytes, each char cut to its low eight bits. A channel target gets the raw bytes
 * directly, and any other target gets an int length followed by a run-length encoded body.
 * IOExceptions from writes and flush are rethrown as logged unchecked exceptions, so callers
 * handle no checked exceptions.
 */
package com.norritec.base.support.cobol.host;

import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.channels.WritableByteChannel;

public class OptimizedDataOutput extends DataOutputStream implements OptimizedOutput {

	/**
	 * Marker values in the encoded body; a data byte equal to either is written after an
	 * RLE_ESCAPE so the reader does not take it as a marker.
	 */
	public final static byte RLE_ESCAPE = (byte) 1;

	public final static byte RLE_RUN_BYTES = (byte) 2;

	/**
	 * An encoded run always takes four bytes (marker, two-byte length, value), so runs shorter
	 * than this are written byte by byte.
	 */
	private final static int MINIMAL_RUN_LENGTH_TO_ENCODE = 4;

	private static final Logger logger = LoggerFactory.getLogger(OptimizedDataOutput.class);

	private final OptimizedObjectEncoder optimizedObjectEncoder;

	private final OutputStream rawOut;

	/**
	 * Whether the raw output can write a ByteBuffer directly.
	 */
	private final boolean isWritableByteChannel;

	public OptimizedDataOutput(OutputStream rawOut) {
		super(rawOut);
		this.rawOut = rawOut;
		isWritableByteChannel = rawOut instanceof WritableByteChannel;
		optimizedObjectEncoder = new OptimizedObjectEncoder(this, null);
	}

	@Override
	public void writeNull() {
		try {
			// Null is sent as the single byte value 1.
			write(1);
		} catch (IOException e) {
			throw LoggedException.wrap(logger, "Exception writing null to stream.", e);
		}
	}

	@Override
	public void flush() {
		try {
			super.flush();
		} catch (IOException e) {
			throw LoggedException.wrap(logger, "Exception flushing stream.", e);
		}
	}

	@Override
	public void writeOptimized(OptimizedSerializable optimizedSerializable) {
		optimizedObjectEncoder.writeOptimized(optimizedSerializable);
	}

	/**
	 * @param str
	 *            a string to write
	 */
	@Override
	public final void writeString(String str) {
		optimizedObjectEncoder.writeString(str);
	}

	@Override
	public void writeSerializable(Serializable serializable) {
		optimizedObjectEncoder.writeSerializable(serializable);
	}

	@Override
	public void writeByteBuffer(CharBuffer buffer) {
		int remaining = buffer.remaining();
		if (logger.isDebugEnabled())
			logger.debug("Writing byte buffer with " + remaining + " bytes remaining.");
		try {
			if (isWritableByteChannel) {
				// Both paths read the CharBuffer to its limit. write is looped because a channel
				// may take fewer bytes than remain.
				ByteBuffer bytes = ByteBuffer.allocate(remaining);
				while (buffer.hasRemaining()) {
					bytes.put((byte) buffer.get());
				}
				bytes.flip();
				while (bytes.hasRemaining()) {
					((WritableByteChannel) rawOut).write(bytes);
				}
			} else {
				// RLE can significantly reduce the number of bytes
				// required.
				writeInt(remaining);
				// The int is the decoded byte count, which the reader checks against its target
				// buffer before decoding.
				runLengthEncode(buffer);
			}
		} catch (IOException e) {
			throw LoggedException.wrap(logger, "Unable to copy buffer bytes for write operation.", e);
		}
	}

	/**
	 * Writes the remaining bytes of the buffer, encoding long runs of equal bytes.
	 * 
	 * @param buffer
	 * @throws IOException
	 */
	private void runLengthEncode(CharBuffer buffer) throws IOException {
		while (buffer.hasRemaining()) {
			short runLength = getRunLength(buffer);
			// Short runs go out byte by byte with escapes; three 'A' become three bytes, and two
			// bytes of value 1 become 1, 1, 1, 1.
			if (runLength < MINIMAL_RUN_LENGTH_TO_ENCODE) {
				for (int i = 0; i < runLength; i++) {
					byte byteRead = (byte) buffer.get();
					if (byteRead == RLE_ESCAPE || byteRead == RLE_RUN_BYTES) {
						writeByte(RLE_ESCAPE);
					}
					writeByte(byteRead);
				}
			} else {
				// The value byte is consumed and the position moved past the rest of the run; 40
				// spaces become 2, 0x0028, ' ', four bytes in place of 40.
				writeByte(RLE_RUN_BYTES);
				writeShort(runLength);
				writeByte((byte) buffer.get());
				buffer.position(buffer.position() + runLength - 1);
			}
		}
	}

	/**
	 * @param buffer
	 * @return short length of the run of bytes from the given buffer.
	 */
	private short getRunLength(CharBuffer buffer) {
		// Counts equal chars from the current position; mark and reset put the position back so
		// runLengthEncode decides what to consume. At least one char must remain. The cap keeps
		// the length positive when the reader reads it back as a signed short.
		short runLength = 1;
		buffer.mark();
		char runByte = buffer.get();
		// Stop before the run length overflows a short
		while (runLength < Short.MAX_VALUE && buffer.hasRemaining() && runByte == buffer.get()) {
			runLength++;
		}
		buffer.reset();
		return runLength;
	}

	@Override
	public void cacheBufferForResponse(Long byteBufferId, CharBuffer buffer) {
		optimizedObjectEncoder.cacheBufferForResponse(byteBufferId, buffer);

	}
}
