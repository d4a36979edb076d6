/*
 * Runs a COBOL program through a gateway. It packs a character buffer holding a 128-char info
 * header (the 8-char name of the program to call, then the copybook sizes) and the linkage data,
 * checks its length, sends it as a CallCobolCommand and reads the returned linkages back into the
 * Java fields. Subclasses supply the program to call, the expected data size, the size and linkage
 * writers, the linkage reader and the return-code check, and may hook in before and after the
 * call. callCobol wraps this work in a CallCobolClosure handed to the session's call-stack jump,
 * on another COBOL thread when NewCobolThreadExecuter says so, and returns the closure's return
 * code.
 */
package com.norritec.base.support.cobol;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.support.batch.NewCobolThreadExecuter;
import com.norritec.base.support.cobol.host.CommandRunnerHolder;
import com.norritec.base.support.cobol.host.command.CallCobolCommand;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public abstract class AbstractCobolProgram extends GenericBusinessComponent {

	/**
	 * Width in chars of each copybook size written into the header.
	 */
	protected static final int LENGTH_LENGTH = 8;
	
	protected static final int MAXIMUM_LINKAGES = 15;
	
	private static final String COBOL_GATEWAY_PROGRAM = "CIPZCJPW";
	
	/**
	 * Cached by useCobrcall() on first use; null means the property has not been read yet.
	 */
	private static Boolean useCobrcall;
	
	private static final int PROGRAM_NAME_LENGTH = 8;
	
	/**
	 * Number of chars skipped before the linkages are read back; the 8-char program name plus 15
	 * sizes of 8 chars, as CobolBatchProgram writes them, gives 8 + 120 = 128.
	 */
	private static final int INFO_HEADER_SIZE = 128;
	
	private static final int MAX_SUPPORTED_BUFFER_SIZE = 73000000;

	private static final Logger logger = LoggerFactory.getLogger(AbstractCobolProgram.class);
	
    private String programName;
    
    protected AbstractCobolProgram(String programName) {
    	this.programName = programName;
    }

    protected AbstractCobolProgram() {
    }
    
	/**
	 * Reads the property only once, so later changes to it are not seen; only the exact text
	 * "true" enables it, so a missing or differently cased value gives false.
	 */
	private static boolean useCobrcall() {
		if (useCobrcall == null) {
			String value = ApplicationProperties.getNullableProperty("spl.runtime.cobol.cobrcall");
			useCobrcall = "true".equals(value);
		}
		return useCobrcall;
	}

    /** Sets the name of the COBOL program to call */
    public final void setProtectedProgramName(String pgmName) {
    	this.programName = pgmName;
    }
    
    public String getProgramName() {
        return programName;
    }
    
	/**
	 * Rejects buffers over the size cap, then requires the length less the 128-char header to
	 * equal getBufferSize(); for example a limit of 1128 with getBufferSize() 1000 passes, while a
	 * limit of 1100 fails, reporting 972 against 1000 with a difference of 28.
	 */
	private void validateBufferLength(int bufferLength) {
		
		if (bufferLength > MAX_SUPPORTED_BUFFER_SIZE) {
			throw LoggedException.raised(logger, "Cobol buffer length (" + bufferLength + " excedes the maximum " +
					"supported length of " + MAX_SUPPORTED_BUFFER_SIZE + " bytes");
		}

		int bufferLengthWithoutInfoHeader = (bufferLength - INFO_HEADER_SIZE);
		int expectedLength = getBufferSize();
		int difference = expectedLength - bufferLengthWithoutInfoHeader;
		
		if (bufferLengthWithoutInfoHeader == expectedLength) {
			return;
		}
		
		String message = "Buffer sizes mimatch. buffer length = " 
			+ bufferLengthWithoutInfoHeader + " expected length from copybooks " + expectedLength + 
				" difference is " + difference;
		
		throw LoggedException.raised(logger, message);
	}
    
    protected abstract String getCobolProgramToCall();
    
    protected abstract void writeLinkagesInGetBytes(CobolByteBuffer buffer);
    
    protected abstract int getBufferSize();
    
    protected abstract void writeCopybookSizes(CobolByteBuffer buffer);
    
    protected abstract void readLinkages(CobolByteBuffer buffer);
    
    /**
     * The return code is read from the closure once execution returns here; it stays 0 unless a
     * response set it.
     */
    public final int callCobol() {
		
		CallCobolClosure callCobolClosure = new CallCobolClosure();
		
		Runnable performInSomeThreadRunnable = new Runnable() {
			public void run() {
				((FrameworkSession) SessionHolder.getSession()).notifyGenericCallStackJump(callCobolClosure, false);
			}
		};
    	
    	// run the call in a separate COBOL thread when configured to do so
    	if (NewCobolThreadExecuter.shouldRunCobolServiceInOtherThread()) {
    		NewCobolThreadExecuter.executeInOtherCobolThread(performInSomeThreadRunnable);
    	} else {
    		performInSomeThreadRunnable.run();
    	}
    
    	return callCobolClosure.retcode;
    }
    
    protected void beforeCall() {
    }
    
    protected void afterCall() {
    }

    protected abstract void checkForErrors(int retcode);

    /**
     * The gateway program is the one invoked; the real target travels inside the buffer and as the
     * command's program name.
     */
    String getGatewayProgramName() {
    	return COBOL_GATEWAY_PROGRAM;
    }
   
    /**
	 * Builds the buffer to send to the COBOL gateway program: the name of the
	 * program to call, the copybook sizes and the linkage data.
	 * 
	 * @return buffer representing the data to send to the gateway program
	 */
    private CobolByteBuffer getBytes() {
    	
    	// The order of writes fixes the layout the gateway reads: the name, then the sizes, then
    	// the linkages. Validation runs after all three, so the length check covers the whole
    	// buffer.
    	long start = logger.debugStart(" Getting bytes for cobol program '" + getProgramName() + "'");
    	
		// Sized for the header plus the subclass's linkage data.
		char[] bytes = new char[getBufferSize() + INFO_HEADER_SIZE];
		
		CobolByteBuffer buffer = CobolByteBuffer.create(bytes);
				
		String programToCall = getCobolProgramToCall();
		
		buffer.writeASCIIString(programToCall, PROGRAM_NAME_LENGTH);
		
		writeCopybookSizes(buffer);
		
		writeLinkagesInGetBytes(buffer);
		
		validateBufferLength(buffer.limit());
		
		logger.debugTime("Done getting bytes for cobol program '" + getProgramName() + "'", start);
		
		return buffer;
    }
    
	/**
	 * Transform the incoming data stream from the COBOL call into this Java
	 * object model
	 * 
	 * @param bytes
	 *            buffer received from the gateway program
	 */
    private void processResponseBytes(CobolByteBuffer bytes) {
		
		long start = logger.debugStart(" Synchronizing data for cobol program '" + getProgramName() + "'");
		
		// Rewinds and skips the header so that readLinkages starts at the first linkage, mirroring
		// the layout getBytes wrote.
		bytes.rewind();
		
		// skip over the info header
		bytes.skip(INFO_HEADER_SIZE);
		
		// update our Java objects from the returned linkages
		readLinkages(bytes);
	
		// clear the debugger callback once the COBOL call is done
		CobolProgram.setDebuggerCallback(null);
		
		logger.debugTime("Done synchronizing data for cobol program '" + getProgramName() + "'", start);
    }
    
    protected CobolCopybook createCopybook(String name) {
    	return ContextHolder.getContext().getContainer().createCobolCopybook(name);
    }
    
    /**
     * Carries the return code back to callCobol and performs the call; it can only be constructed
     * inside this class.
     */
    public final class CallCobolClosure implements Runnable {
    	
    	private int retcode = 0;
    	
    	private CallCobolClosure() {

    	}
    	
    	public void run() {
    		
    		// A blank or null name stops the call before beforeCall runs.
    		if (StringUtilities.isBlankOrNull(getProgramName())) {
    			throw LoggedException.raised(logger, "Cannot call Cobol program - Program name is missing");
    		}
    		
    		// subclass hook before the call
    		beforeCall();
    		
		    try {
		    	
		    	FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
		    	
		    	// Read-only sessions are not flushed; a mutable session is flushed before the
		    	// COBOL program runs.
		    	if (!session.isReadOnly()) {
		    		session.flush("calling COBOL in a mutable session");
		    	}
		    	
		        // getBytes runs inside the try, so a buffer length mismatch is also wrapped with
		        // the program name.
		        CallCobolCommand callCobolCommand = new CallCobolCommand(getBytes(),
		        						getProgramName(), getGatewayProgramName(), useCobrcall(), LoggerFactory.isLoggingSQL());
		        
		        CallCobolCommand.Response response = (CallCobolCommand.Response) CommandRunnerHolder.invoke(callCobolCommand);
		        
		        if (response == null) {
					throw LoggedException.raised(logger, "An exception occurred calling cobol program "
		    				+ getProgramName() + ". No response was returned from call.");
		    	}
		        
		        // update our Java objects as required
		        processResponseBytes(response.getBytes());
		
		        retcode = response.getRetcode();
		        
	    	} catch (Exception e) {
	    		// Any exception from the try, including the one raised for a null response, is
	    		// wrapped with the program name. checkForErrors and afterCall sit outside the try,
	    		// so their exceptions pass unwrapped, and afterCall runs only when both the call
	    		// and the check succeed.
	    		throw LoggedException.wrap(logger, "An exception occurred calling cobol program "
	    				+ getProgramName(), e);
	    	}

	    	checkForErrors(retcode);
	    	
	    	afterCall();
    	}
    } // end class CallCobolClosure
}
