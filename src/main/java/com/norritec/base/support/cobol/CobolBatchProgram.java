package com.norritec.base.support.cobol;

import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;

/**
 * Base class for batch Cobol programs. No linkages are passed to or from the
 * call, and deferred inserts are flushed from the session before the call.
 * 
 */
public abstract class CobolBatchProgram extends AbstractCobolProgram {
	
	@Override
	protected String getCobolProgramToCall() {
		return getProgramName();
	}

	@Override
	protected void writeLinkagesInGetBytes(CobolByteBuffer buffer) {
		// NOOP for batch pgms
	}

	@Override
	protected int getBufferSize() {
		return 0;
	}

	/** Write out zero copybook sizes */
	@Override
	protected void writeCopybookSizes(CobolByteBuffer buffer) {
		// 15 slots of 8 bytes is 120 bytes. With the 8-byte name this fills the 128-byte header,
		// which matches a buffer size of 0.
		for (int linkageIndex = 0; linkageIndex < MAXIMUM_LINKAGES; linkageIndex++) {
			buffer.writeS9Integer(0L, LENGTH_LENGTH);
		}
	}

	/** 
     * No parameters are allowed to be passed into or out of a batch Cobol call
     */
	@Override
    protected void readLinkages(CobolByteBuffer buffer) {
    }

    /**
     * The return code is not checked for batch Cobol calls
     */
    @Override
    protected void checkForErrors(int returnCode) {
    }
    

	@Override
	protected void beforeCall() {
		// flush any pending inserts before the Cobol call
		FrameworkSession theSession = (FrameworkSession) SessionHolder.getSession();
		if (theSession != null) {
			theSession.flushDeferredInserts(false);
		}
	}

	@Override
	protected void afterCall() {
		// clear the Session's Cobol query cache after batch Cobol calls
		FrameworkSession theSession = (FrameworkSession) SessionHolder.getSession();
		if (theSession != null) {
			theSession.flushCobolQueryCache();
			theSession.flushDeferredInserts(true);
		}
	}
}
