package com.norritec.base.support.cobol.host;

import com.norritec.base.support.cobol.CobolByteBuffer;
import com.norritec.shared.common.ServerMessage;

import java.io.IOException;
import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A simple object containing references to the parameter data
 * areas associated with a single request made to the Cobol
 * Gateway.
 */
public class CobolDataMemoryArea implements Serializable, OptimizedSerializable {

	private String className;

    private String methodName;

    private CobolByteBuffer[] copybookBytes;

    /**
     * Indicates the result status of the gateway
     * processing of this request.
     */
	private String returnCode = " ";
	
	private boolean ignoreWarnings;

	/**
	 * Travels as a 32-bit int. It must be set before toString or writeOptimized are called,
	 * because both read it.
	 */
	private BigInteger messageSequence;

	/**
	 * A null list and an empty list are both written as a count of 0.
	 */
	private List<ServerMessage> warnings = null;

    /**
     * No-arg constructor, needed for deserialization.
     */
    public CobolDataMemoryArea() {
    }

    /**
     * Constructor.
     *
     * @param className the name of the class that should be
     * called to invoke the host method.
     * @param methodName the name of the method that should be
     * called to invoke the host method.
     * @param copybooks the parameter copybooks
     */
	protected CobolDataMemoryArea(String className,
                                  String methodName,
                                  CobolByteBuffer[] copybooks) {
		this.className = className;
        this.methodName = methodName;
        this.copybookBytes = copybooks;
	}

	/**
	 * Gets the 'className' property.
	 *
	 * Returns the name of the class that should be called
	 * to invoke the Cobol method.
	 */
	public String getClassName() {
		return className;
	}

	/**
	 * Gets the 'methodName' property.
	 *
	 * Returns the name of the method that should be called
	 * to invoke the Cobol method.
	 */
	public String getMethodName() {
		return methodName;
	}

	/**
	 * Gets the number of copybooks to be sent or received.
	 */
	public int getCopybookCount() {
		return copybookBytes.length;
	}

	@Override
    public String toString() {
		StringBuffer stringBuffer = new StringBuffer("CobolDataMemoryArea {\n");
		stringBuffer.append(" class = ");
		stringBuffer.append(className);
		stringBuffer.append("\n method = ");
		stringBuffer.append(methodName);
		stringBuffer.append("\n number of copybooks = ");
		stringBuffer.append(copybookBytes.length);
		stringBuffer.append("\n messageSequence = ");
		stringBuffer.append(messageSequence.toString());
		stringBuffer.append("\n ignoreWarnings = ");
		stringBuffer.append(ignoreWarnings);
		stringBuffer.append("\n     }");
		
		return stringBuffer.toString();
	}

    /**
     * Gets the 'returnCode' property.
     *
     * Returns a status code indicating the current or final
     * result status of the method invoked by the memory area
     * represented by this object.
     */
	public String getReturnCode() {
		return returnCode;
	}
	
	/**
     * Sets the returnCode.
     *
     * @param returnCode A status code indicating the current or final result status of the method invoked by the memory area represented by this object.
     */
	
	public void setReturnCode(String returnCode) {
		this.returnCode = returnCode;
	}

	/**
	 * Returns the copybook data for this memory area.
	 */
	public CobolByteBuffer[] getCopybooks() {
		return copybookBytes;
	}

    /**
     * Gets the data of the specified parameter.
     *
     * @param parameterIndex the 0-relative position of the
     * parameter to be retrieved.
     */
	public CobolByteBuffer getCopybook(int parameterIndex) {
        return copybookBytes[parameterIndex];
    }

	/**
	 * Fields must be read in exactly the order writeOptimized writes them.
	 */
	@Override
	public void readOptimized(OptimizedInput input) throws IOException {
		className = input.readString();
		methodName = input.readString();
		int copybookCount = input.readInt();
		copybookBytes = new CobolByteBuffer[copybookCount];
		for (int i = 0; i < copybookBytes.length; i++) {
			copybookBytes[i] = (CobolByteBuffer) input.readOptimized();
		}
		returnCode = input.readString();
		messageSequence = BigInteger.valueOf(input.readInt());
		ignoreWarnings = input.readBoolean();
		int messageCount = input.readInt();

		// A count of 0 leaves warnings null, so an empty list becomes null after a round trip.
		if (messageCount > 0) {
			warnings = new ArrayList<ServerMessage>(messageCount);

			for (int i = 0; i < messageCount; i++) {
				warnings.add((ServerMessage) input.readSerializable());
			}
		}
	}

	@Override
	public void writeOptimized(OptimizedOutput output) throws IOException {
		output.writeString(className);
		output.writeString(methodName);
		// A null copybook array is written as a count of 0 and reads back as an empty array.
		if (copybookBytes == null) {
			output.writeInt(0);
		} else {
			output.writeInt(copybookBytes.length);
			for (int i = 0; i < copybookBytes.length; i++) {
				output.writeOptimized(copybookBytes[i]);
			}	
		}
		
		output.writeString(returnCode);
		// intValue keeps only the low 32 bits. For example, 4294967301 (2^32 + 5) arrives as 5.
		output.writeInt(messageSequence.intValue());
		output.writeBoolean(ignoreWarnings);

		if (warnings != null && !warnings.isEmpty()) {
			output.writeInt(warnings.size());
			for (Iterator<ServerMessage> msgIterator = warnings.iterator(); msgIterator.hasNext();) {
				output.writeSerializable(msgIterator.next());
			}
		} else {
			output.writeInt(0);
		}
	}

	@Override
	public byte getTypeDescriptor() {
		// Tag written with this object in the optimized stream; the writing and reading sides must
		// agree on it.
		return 19;
	}

	public void setIgnoreWarnings(boolean b) {
		ignoreWarnings = b;
	}

	public void setMessageSequence(BigInteger integer) {
		messageSequence = integer;
		
	}

	public void setWarnings(List<ServerMessage> messages) {
		warnings = messages;
		
	}

	public boolean getIngoreWarnings() {
		return ignoreWarnings;
	}

	public BigInteger getMessageSequence() {
		return messageSequence;
	}

	public List<ServerMessage> getWarnings() {
		return warnings;
	}

}
