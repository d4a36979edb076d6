package com.norritec.base.support.cobol.host;

import com.norritec.base.support.cobol.CobolByteBuffer;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * A simple object containing references to the parameter data
 * areas associated with a single request made to the Cobol
 * Gateway.
 */
public class CobolGatewayMemoryArea {

	private static final int CLASS_NAME_SIZE = 254;

	private static final int METHOD_NAME_SIZE = 254;

	private static final Logger logger = LoggerFactory
			.getLogger(CobolGatewayMemoryArea.class);

	private final CobolStatusMemoryArea status;

	private final CobolDataMemoryArea data;

	/**
	 * Getter for status
	 * 
	 * @return the status
	 */

	public CobolStatusMemoryArea getStatus() {
		return status;
	}

	/**
	 * Getter for data
	 * 
	 * @return the data
	 */
	public CobolDataMemoryArea getData() {
		return data;
	}

	/**
	 * Reads the gateway memory area at the given address.
	 */
	protected CobolGatewayMemoryArea(long ptr, long length) {

		// Pointer to the host's incoming parameters.
		CobolByteBuffer buffer = CobolByteBuffer.create(ptr, length);
		if (buffer == null) {
			throw LoggedException.raised(logger,
					"Cobol gateway memory area is null");
		}

		String className = buffer.readTrimmedASCIIString(CLASS_NAME_SIZE)
				.trim();
		String methodName = buffer.readTrimmedASCIIString(METHOD_NAME_SIZE)
				.trim();

		CobolByteBuffer zstatBuffer = buffer.readPointer();
		CobolByteBuffer zmsgnBuffer = buffer.readPointer();

		if (zstatBuffer == null) {
			throw LoggedException.raised(logger, "ZStat buffer is null");
		}

		if (zmsgnBuffer == null) {
			throw LoggedException.raised(logger, "ZMsgn buffer is null");
		}

		// Both status buffers were checked for null above, because the status area needs both.
		status = new CobolStatusMemoryArea(zstatBuffer, zmsgnBuffer);

		int numCopybooks = buffer.readInt();
		CobolByteBuffer[] copybookBytes = new CobolByteBuffer[numCopybooks];
		for (int i = 0; i < copybookBytes.length; i++) {
			copybookBytes[i] = buffer.readPointer();
			// Any null copybook pointer aborts the whole read, naming its zero-based position.
			if (copybookBytes[i] == null) {
				throw LoggedException.raised(logger, "Parameter copybook " + i
						+ " is null");
			}
		}

		this.data = new CobolDataMemoryArea(className, methodName, copybookBytes);

	}

	@Override
    public String toString() {
		StringBuffer buffer = new StringBuffer("CobolGatewayMemoryArea {\n");
		buffer.append(" status = ");
		buffer.append(status);
		buffer.append("\n data = ");
		buffer.append(data);

		buffer.append("\n     }");
		return buffer.toString();

	}

}
