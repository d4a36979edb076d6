package com.norritec.base.support.cobol.mem;

import com.norritec.base.support.cobol.host.sockets.PipeSocket;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Utility class to create {@link ByteBuffer}s from pointers.
 * 
 */

public final class BufferHelper {

	private final static Logger logger = LoggerFactory.getLogger(BufferHelper.class);

	static {
		// Library loading runs once, at class initialization; if it fails, the class fails to
		// initialize and every later use of this class fails too.
		String libraryName = PipeSocket.getLibraryName(BufferHelper.class);

		try {
			System.loadLibrary(libraryName);
		} catch (Throwable e) {
			throw LoggedException.wrap(logger, "Exception loading library " + libraryName, e);
		}
	}

	private BufferHelper() {
	}

	/**
	 * Creates a {@link ByteBuffer} with the contents starting at the given pointer address and having the given capacity.
	 * 
	 * @param address the address of the first byte of the memory segment
	 * @param capacity the capacity
	 * @param useNativeEndian <code>true</code> to use native endianness; false to leave it as default
	 * @return a new {@link ByteBuffer}
	 */

	public static ByteBuffer create(long address, long capacity, final boolean useNativeEndian) {
		ByteBuffer result = createPrivate(address, capacity);
		// A null from the native call is turned into a logged exception, so callers never receive
		// a null buffer.
		if (result == null)
			throw LoggedException.raised(logger,
					"Could not create ByteBuffer. This could be because the host JVM does not support the NewDirectByteBuffer() JNI function.");

		if (useNativeEndian) {
			final ByteOrder nativeOrder = ByteOrder.nativeOrder();
			// Without this the buffer keeps the ByteBuffer default, big-endian, whatever the host
			// order.
			result = result.order(nativeOrder);
		}

		return result;
	}

	/**
	 * Creates a {@link ByteBuffer} with the contents starting at the given pointer address and having the given
	 * capacity.
	 * 
	 * @param address the address of the first byte of the memory segment
	 * @param capacity the capacity
	 * @return a new {@link ByteBuffer}
	 */

	public static ByteBuffer create(long address, long capacity) {
		// Leaves the default big-endian order, so multi-byte reads match native memory only on
		// big-endian hosts.
		return create(address, capacity, false);
	}

	/**
	 * Creates a {@link ByteBuffer} with the contents starting at the given pointer address and having the given
	 * capacity.
	 * 
	 * @param pointer the address of the first byte of the memory segment
	 * @param capacity the capacity
	 * @return a new {@link ByteBuffer}
	 */
	private static native ByteBuffer createPrivate(long pointer, long capacity);

	/**
	 * Returns the address of the first byte of the contents of the given {@link ByteBuffer} in system memory.
	 * 
	 * @param buffer the buffer
	 * @return the address
	 */

	public static native long getBufferAddress(ByteBuffer buffer);
}
