package com.norritec.base.support.cobol;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.program.types.Record;
import com.norritec.base.support.cobol.host.ProgramCallableArgument;
import com.norritec.base.support.program.types.buffers.BufferUtils;
import com.norritec.base.support.program.types.buffers.ByteLiteralBufferReader;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * Parent class for all generated Cobol classes used by the Cobol pass areas. 
 * These represent data items designed for use with the Cobol pass area programming model.
 */
public abstract class CobolCopybook extends CobolFieldContainerField implements BusinessComponent, ProgramCallableArgument {

	private static Logger logger = LoggerFactory.getLogger(CobolCopybook.class);
	
	private String copybookName;
	
	private boolean isListHeader = false;
	private boolean isListBody = false;
	
	/**
	 * Creates a new cobol copybook that is an instance of a class of the
	 * passed in type.
	 * 
	 * @param name
	 *            the id of this copybook
	 */
	public CobolCopybook(String name) {
		super(name);
		
		this.copybookName = name;
		
		// fields are defined on every instance of the copybook
		initializeFieldMap();
	}

	/** Gets the total length of the underlying Cobol copybook variable */
	public final int getCobolPassAreaLength() {
		return getCobolFieldLength();
	}
	
    protected void setListInfo(String lName, String cName)
    {
        isListHeader = true;
    }
	
	public String getCopybookName() {
		return copybookName;
	}
	
	public abstract void initializeFieldMap();
	
	public boolean isListHeader() {
		return isListHeader;
	}
	
	public boolean isListBody() {
		return isListBody;
	}
	
	/** Method to set the copybook instance as being the body of a copybook repeating list */
	public void setListBody() {
		isListBody = true;
	}

    /**
     * Creates a new instance of the same runtime class through the thread's context class loader.
     * Subclasses need an accessible no-argument constructor. The list header and list body flags
     * are not copied to the new instance.
     */
    @SuppressWarnings("unchecked")
	protected CobolField getEmptyInstance() {
    	Class <CobolCopybook> cobolCopybookClass;
    	CobolCopybook copyBook = null;
    	String packagePlusClassName = null;
    	
    	try {
	    	packagePlusClassName = getClass().getName();
	    	
	    	cobolCopybookClass = (Class<CobolCopybook>) Class.forName(packagePlusClassName, 
	    			true, Thread.currentThread().getContextClassLoader());
	    	
	    	copyBook = cobolCopybookClass.newInstance();
	    	
	    	return copyBook;
	
    	} catch (Exception e) {
    		// Any load or instantiation failure is wrapped with the class name.
    		throw LoggedException.wrap(logger, "Exception encountered while trying to instantiate CobolCopyBook subclass '"
    			+ packagePlusClassName + "'", e);
    	}
    }
    
    @Override
    protected String getTypeName() {
    	return "Copybook";
    }    

    

    /**
     * Reads the copybook from the characters of the program's record.
     */
    @SuppressWarnings("deprecation")
    public void readFromRecord(Record record) {
        char[] chars = new char[record.getFWImpl().getByteSize()];
        BufferUtils.transferValuesWipeTarget(record.getFWImpl().getBufferReader(true), new ByteLiteralBufferReader(chars, false));
        readFrom(CobolByteBuffer.create(chars));
    }

    /**
     * Writes the copybook's characters into the program's record.
     */
    @SuppressWarnings("deprecation")
    public void writeToRecord(Record record) {
        CobolByteBuffer buffer = new CobolByteBuffer(getCobolFieldLength());
        writeBytes(buffer);
        BufferUtils.transferValuesWipeTarget(new ByteLiteralBufferReader(buffer.array(), true), record.getFWImpl().getBufferReader(false));
    }
}
