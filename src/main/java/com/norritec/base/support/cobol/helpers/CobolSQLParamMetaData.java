/*
 * Describes one SQL host-variable parameter that is read from a metadata buffer: its name, type
 * code, size, scale, null-indicator slot and byte offset into a separate data buffer. The static
 * factories read a fixed record layout, then pick a concrete subclass from the type code.
 * Subclasses supply the type-specific work: reading the value, binding it, writing output and
 * producing log text. For inputs, valueToBind positions the data buffer at the offset, and
 * bindToProcess combines the value with the null indicators. For outputs, populateOutput asks the
 * process whether the column is null, records that in the indicators, then lets the subclass write
 * the value.
 */
package com.norritec.base.support.cobol.helpers;

import com.norritec.base.support.cobol.AbstractCobolSQLProcess;
import com.norritec.base.support.cobol.CobolByteBuffer;
import com.norritec.base.support.cobol.host.CobolSQLNullIndicators;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public abstract class CobolSQLParamMetaData {
	private static final Logger logger = LoggerFactory.getLogger(CobolSQLParamMetaData.class);
	
	/**
	 * Width in bytes of the type code in a metadata record, such as "VC" or "S9".
	 */
	private static final int PARAM_TYPE_SIZE = 2;
	
	/**
	 * Width in bytes of the name field in a metadata record; it is also the pad width for names in
	 * log lines.
	 */
	private static final int PARAM_NAME_SIZE = 32;

    private final String name;

    /**
     * Result-set column for output parameters; input parameters get -1, and 0 means the field is
     * not in the result set.
     */
    private final int oneBasedIndex;

    private final String type;

    private final int size;

    private final int scale;

    /**
     * Slot in the null indicators; any negative value means the parameter has no indicator.
     */
    private final int nullIndicatorIndex;

    /**
     * Byte position of this parameter's value inside the data buffer it is read from or written
     * to.
     */
    private final long offset;


    protected CobolSQLParamMetaData(String name, int oneBasedIndex, String type, int size, int aScale,
            int nullIndicatorIndex, long offset) {
        this.name = name;
        this.oneBasedIndex = oneBasedIndex;
        this.type = type;
        this.size = size;
        this.scale = aScale;
        this.nullIndicatorIndex = nullIndicatorIndex;
        this.offset = offset;
    }
    


    /**
     * Reads an input record in order: a 32-byte name, a 2-byte type, then size, precision and
     * null-indicator ints. There is no column field, so -1 is passed as the column.
     */
    protected static CobolSQLParamMetaData newInputParamMetaData(CobolByteBuffer paramMetaData, int offset) {
		// The name is read outside the try so the error message can include it; a failure while
		// reading the name is not wrapped.
		String name = paramMetaData.readTrimmedASCIIString(PARAM_NAME_SIZE).trim();

		// Placeholder so the error message still shows a type when reading the type itself fails.
		String type = "unknown";
	    
        try {
        int size;
        int precision;
        int nullIndicatorIndex;

		// Read the input type.
		type = paramMetaData.readTrimmedASCIIString(PARAM_TYPE_SIZE).trim();

        // Read the parameter size, precision and null indicator index.
		size = paramMetaData.readInt();
		precision = paramMetaData.readInt();
		nullIndicatorIndex = paramMetaData.readInt();
		
        // Precision is stored as the scale; any failure, including an unknown type code, is
        // wrapped with the field name and type.
        return privateCreateParamMD(offset, name, type, size, precision, nullIndicatorIndex, -1);
        } catch(Throwable e) {
    		throw LoggedException.wrap(logger, "Error creating input parameter metadata for field " + name + " (type " + type + ")", e);
        }
	}


	
	/**
	 * Same layout as an input record plus a zero-based column int after the precision.
	 */
	protected static CobolSQLParamMetaData newOutputParamMetaData(CobolByteBuffer paramMetaData, int offset) {
		 
		String name = paramMetaData.readTrimmedASCIIString(PARAM_NAME_SIZE).trim();
		String type = "unknown";
        try {
        int size;
        int precision;
        int oneBasedIndex;
        
        int nullIndicatorIndex;
		 
	    // Read the output type.
		type = paramMetaData.readTrimmedASCIIString(PARAM_TYPE_SIZE).trim();

        // Read the parameter size, precision, column and null indicator index.
		size = paramMetaData.readInt();
		precision = paramMetaData.readInt();
		// Converts the zero-based column to the one-based form; for example, 0 becomes 1 and -1
		// becomes 0, which later marks the field as not in the result set.
		oneBasedIndex = paramMetaData.readInt() + 1;
		nullIndicatorIndex = paramMetaData.readInt();
		return privateCreateParamMD(offset, name, type, size, precision, nullIndicatorIndex, oneBasedIndex);
        } catch(Throwable e) {
    		throw LoggedException.wrap(logger, "Error creating output parameter metadata for field " + name + " (type " + type + ")", e);
        }
	}
	
	
	/**
	 * Maps the type code to a subclass; for example, "VC" yields a CobolMDString. An unrecognised
	 * code raises an exception that the calling factory wraps.
	 */
	private static CobolSQLParamMetaData privateCreateParamMD(int offset, String name, String type, int size, int precision,
			int nullIndicatorIndex, int oneBasedIndex) {
		CobolSQLParamMetaData paramMD;
		if ("C".equals(type)) {
			paramMD = new CobolMDChar(name, oneBasedIndex, type, size, precision, nullIndicatorIndex, offset);
		} else if ("VC".equals(type)) {
			paramMD = new CobolMDString(name, oneBasedIndex, type, size, precision, nullIndicatorIndex, offset);
		} else if ("D".equals(type)) {
			paramMD = new CobolMDDate(name, oneBasedIndex, type, size, precision, nullIndicatorIndex, offset);
		} else if ("DT".equals(type)) {
			paramMD = new CobolMDDateTime(name, oneBasedIndex, type, size, precision, nullIndicatorIndex, offset);
		} else if ("DC".equals(type)) {
			paramMD = new CobolMDDecimal(name, oneBasedIndex, type, size, precision, nullIndicatorIndex, offset);
		} else if ("S9".equals(type)) {
			paramMD = new CobolMDInteger(name, oneBasedIndex, type, size, precision, nullIndicatorIndex, offset);
        } else {
            throw LoggedException.raised(logger, "No known parameter type " + type);
		}
		return paramMD;
	}

	/**
	 * Renders a null flag as "Y" or "N".
	 */
	protected String nulledStrring(boolean isNull) {
		return isNull ? "Y" : "N";
	}

	/**
	 * Both total sizes default to the declared size; subclasses may override them because these
	 * methods are not final.
	 */
	public int getTotalInputSize() {
		return getSize();	
	}
	
	public int getTotalOutputSize() {
		return getSize();
	}	
	
    public int getSize() {
        return size;
    }

    public String getName() {
        return name;
    }


	protected int getOneBasedIndex() {
		return oneBasedIndex;
	}

	protected int getNullIndicatorIndex() {
		return nullIndicatorIndex;
	}

	/**
	 * Works out nullness from the indicators first, then leaves the type-specific binding to the
	 * subclass.
	 */
	public void bindToProcess(AbstractCobolSQLProcess process, Object valueToBind, CobolSQLNullIndicators indicators) {
		boolean isNull = isBoundToNull(indicators);

		bindToProcessAtNextIndex(process, valueToBind, isNull);
	}


	/**
	 * A parameter with no indicator slot is never treated as null.
	 */
	private boolean isBoundToNull(CobolSQLNullIndicators indicators) {
		boolean isNull = false;
		if (nullIndicatorIndex >= 0) {
			isNull = indicators.isNull(nullIndicatorIndex);
		}
		return isNull;
	}

	/**
	 * Positioning at the stored offset makes the read independent of wherever the buffer was left
	 * by earlier reads.
	 */
	protected Object valueToBind(CobolByteBuffer inBuffer) {
		inBuffer.position(offset);
		return privateValueToBind(inBuffer);
	}

	abstract Object privateValueToBind(CobolByteBuffer inBuffer);


	abstract void bindToProcessAtNextIndex(AbstractCobolSQLProcess paramMetaData, Object valueToBind, boolean isNull);



	/**
	 * Fields with column 0 are skipped entirely. Otherwise the buffer is positioned and the null
	 * flag is recorded before the subclass writes the value.
	 */
	public void populateOutput(AbstractCobolSQLProcess process, CobolByteBuffer outBuffer, CobolSQLNullIndicators indicators) {
		if (getOneBasedIndex() == 0) {
			return;
		}		
		
		outBuffer.position(offset);
		boolean isNull = process.isVariableNull(getOneBasedIndex(), type);
		markAsNull(isNull, indicators);		
		
		privatePopulateOutput(process, outBuffer);
	}



	/**
	 * Without an indicator slot a null cannot be recorded, so it is only logged at debug level.
	 */
	private void markAsNull(boolean isNull, CobolSQLNullIndicators indicators) {
		if (nullIndicatorIndex < 0) {
			if (isNull) {
				logger.debug("Retrieved a null value for " + name + " but no null indicator available");
			}
			return;
		}
		indicators.set(nullIndicatorIndex, isNull);
	}

	protected abstract void privatePopulateOutput(AbstractCobolSQLProcess process, CobolByteBuffer outBuffer);



	/**
	 * Reuses debugOn so toString and log lines show the same metadata.
	 */
	@Override
    public String toString() {
		StringBuffer buffer = new StringBuffer();
		debugOn(buffer);
		return buffer.toString();
	}
	
	public void debugOn(StringBuffer buffer) {
		buffer.append("ParamMetaData {name='");
		buffer.append(name);
		buffer.append("', type='");
		buffer.append(type);
		buffer.append("', size=");
		buffer.append(size);
		buffer.append(", scale=");
		buffer.append(scale);
		buffer.append(", column=");
		buffer.append(oneBasedIndex);
		buffer.append(", nullIndicatorIndex=");
		buffer.append(nullIndicatorIndex);
		buffer.append(", offset = ");
		buffer.append(offset);
		buffer.append("}");
		
	}

	protected int getScale() {
		return scale;
	}

	
	/**
	 * Builds one log line for an input parameter. It reads the value through valueToBind, which
	 * moves the input buffer's position, then adds null status, raw indicator bytes if there is a
	 * slot, and the metadata.
	 */
	public void addToLogString(StringBuffer buffer, CobolByteBuffer inBuffer, CobolSQLNullIndicators indicators) {
		buffer.append("\t");
		buffer.append(StringUtilities.padRight(getName(), PARAM_NAME_SIZE));
		buffer.append(": '");
		buffer.append(valueToBind(inBuffer));
		buffer.append("' ");    		
		if (isBoundToNull(indicators)) {
			buffer.append(" isNull ");
		}
		if (nullIndicatorIndex >= 0) {
			buffer.append(" (null bytes = ");
			indicators.appendNullBytes(nullIndicatorIndex, buffer);
			buffer.append(") ");				
		}
		buffer.append("[");
		debugOn(buffer);
		buffer.append("]");    		
	}


	/**
	 * Logs an output parameter. Fields with column 0 are reported as not in the result set and
	 * their null status is not queried.
	 */
	public void logOutput(AbstractCobolSQLProcess process, StringBuffer logBuffer) {
		if (getOneBasedIndex() == 0) {
			logBuffer.append("\t");
			logBuffer.append(StringUtilities.padRight(getName(), PARAM_NAME_SIZE));
			logBuffer.append(": Not in result set ");
			logBuffer.append("[");
			debugOn(logBuffer);
			logBuffer.append("]");
			return;
		}
		
		boolean isNull = process.isVariableNull(getOneBasedIndex(), type);
		logBuffer.append("\t");
		logBuffer.append(StringUtilities.padRight(getName(), PARAM_NAME_SIZE));
		logBuffer.append(": ");
		logBuffer.append(valueLogString(process));
		logBuffer.append(" ");
		if (isNull) {
			logBuffer.append(" isNull ");
		}
		logBuffer.append("[");
		debugOn(logBuffer);
		logBuffer.append("]");
	}	

	protected abstract String valueLogString(AbstractCobolSQLProcess process);

}
