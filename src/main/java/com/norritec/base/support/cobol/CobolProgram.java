package com.norritec.base.support.cobol;

import com.norritec.base.api.cobol.CICZSTATHelper;
import com.norritec.base.cobol.zz.CobolCopybookCICZMSGN;
import com.norritec.base.cobol.zz.CobolCopybookCICZSTAT;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Programmers: This class is designed to be base class of the PassArea wrapper for 
 * the COBOL (CMA) program.
 */
public abstract class CobolProgram extends CobolSubprogram implements CobolFieldContainer {

    private static final String CICZSTAT = "CICZSTAT";

    private static Logger logger = LoggerFactory.getLogger(CobolProgram.class);
    
    private static CobolProgramDebugger.DebuggingCallback debuggingCallback = null;
    
    /**
     * Order of addition is the order linkages are written to and read from the COBOL buffer. When
     * writing, the first one must be CICZSTAT.
     */
    private final List<CobolCopybook> linkageCopybooks = new ArrayList<CobolCopybook>();
    
    public CobolProgram() {
        super();
    }

    public CobolProgram(String cobolProgram) {
        super(cobolProgram);
    }

    public String getCobolProgramToCall() {
        return getProgramName();
    }
    
    /**
     * Writes every linkage in the order it was added. Only the first is checked, and the check
     * runs before anything is written. An empty program writes nothing and is not checked.
     */
    public void writeLinkagesInGetBytes(final CobolByteBuffer buffer) {
        for (int linkageIndex = 0; linkageIndex < this.linkageCopybooks.size(); linkageIndex++) {
            CobolCopybook next = this.linkageCopybooks.get(linkageIndex);
            if (linkageIndex == 0) {
                validateCopybookIsZSTAT(next);
            }
            next.writeBytes(buffer);
        }
        debugBuffers("before");
    }

    /**
     * The check is by copybook name only. Any other first copybook, including one with a null
     * name, raises a LoggedException whose message shows the expected linkage-section form.
     */
    private void validateCopybookIsZSTAT(final CobolCopybook cobolCopybook) {
        if (!CICZSTAT.equals(cobolCopybook.getCopybookName())) {
            throw LoggedException.raised(
                logger, 
                new StringBuilder()
                    .append(
                        "The first copybook passed to cobol must be ")
                    .append(
                        CICZSTAT)
                    .append(
                        " but was ")
                    .append(
                        cobolCopybook.getCopybookName())
                    .append(
                        ".")
                    .append(
                        " Perhaps the $#LEXC directive needs to be added to the linkage section of program ")
                    .append(
                        this.getProgramName())
                    .append(
                        ".  An example follows:\n")
                    .append(
                        "       LINKAGE SECTION.\n")
                    .append(
                        "$#LEXC 01  ZSQLN.                      COPY CICZSQLN.")
                    .toString());
        }
    }

    /**
     * Does nothing unless the current request context asks for COBOL buffer tracing. This needs a
     * session to be present.
     */
    private void debugBuffers(String debugAction) {
        if(!privateShouldDebug()) {
            return;
        }
        StringBuffer debugBuffer = new StringBuffer();
        debugBuffer.append("Linkages " + debugAction + " calling program '" + getProgramName() + "':\n");
        for (int linkageIndex = 0; linkageIndex < this.linkageCopybooks.size(); linkageIndex++) {
            CobolCopybook next = this.linkageCopybooks.get(linkageIndex);
            next.printOn(debugBuffer,1);
        }
        logger.info(debugBuffer.toString());
    }
    
    private static boolean privateShouldDebug() {
        return SessionHolder.getSession().getRequestContext().traceCobolBuffers();
    }
    
    /**
     * Returns buffer length of all linkages contained in this <code>CobolProgram</code>
     * @return - sum of buffer lengths of all <code>CobolCopybook</code>'s in this <code>CobolProgram</code>
     */
    protected int getBufferSize() {
        // This is the sum of each copybook's field length, not its pass area length. For example,
        // copybooks of 100, 50 and 20 give 170.
        int bufferSize = 0;
        for(int i=0; i < getNumberOfLinkages(); i++) {
            CobolCopybook next = getLinkage(i);
            int thisCopySize = next.getCobolFieldLength();
            if (logger.isDebugEnabled()) {
                logger.debug("Copybook " + next.getCopybookName() + " has length " + thisCopySize);
            }
            bufferSize += thisCopySize;
        }
        return bufferSize;
    }
    
    /**
     * Sets the fields of each linkage in this <code>CobolProgram</code> based on the contents of <code>cobolBuffer</code>
     * @param cobolBuffer - buffer to be used to set the values of all <code>CobolCopybook</code>'s residing in the
     *				   <code>CobolProgram</code>
     */
    public void readLinkages(CobolByteBuffer cobolBuffer) {
        for(int i=0; i < getNumberOfLinkages(); i++) {
            CobolCopybook next = getLinkage(i);
            // The start position is kept so that a failed read can re-read this copybook from its
            // own start for the error message.
            int startIndex = cobolBuffer.position();
            try {
                next.readFrom(cobolBuffer);
                // Every copybook named CICZSTAT gets its values preserved after reading, not only
                // the first linkage.
                if(CICZSTAT.equals(next.getCopybookName())) {
                    CICZSTATHelper.preserveZSTATValuesBetweenCalls((CobolCopybookCICZSTAT)next);
                }
            } catch (Throwable e) {
                StringBuffer copybookBuffer = getDebuggedViewOfCopybook(cobolBuffer, next, startIndex);
                throw LoggedException.wrap(logger,
                                           "Error synchronizing copybook " + next.getCopybookName()
                                           + " during call to cobol program " + getProgramName()
                                           + ": \n" + copybookBuffer.toString(), e);
            }
        }
        
        debugBuffers("after");
    }
    
    private StringBuffer getDebuggedViewOfCopybook(CobolByteBuffer cobolBuffer, CobolCopybook next, int startIndex) {
        StringBuffer copybookBuffer = new StringBuffer();
        // This moves the buffer back to the failing copybook's start and loses its previous
        // position. That is acceptable only because an exception always follows.
        cobolBuffer.rewind();
        cobolBuffer.skip(startIndex);
        next.debugViewOf(cobolBuffer, copybookBuffer, 0);
        return copybookBuffer;
    }

    public int getNumberOfLinkages() {
        return this.linkageCopybooks.size();
    }

    CobolCopybook getLinkage(int index) {
        return this.linkageCopybooks.get(index);
    }

    /**
     * The callback is static, so it is shared by every CobolProgram instance.
     */
    static void setDebuggerCallback(CobolProgramDebugger.DebuggingCallback inDebuggingCallback) {
        debuggingCallback = inDebuggingCallback;
    }
    
    static CobolProgramDebugger.DebuggingCallback getDebuggerCallback() {
        return debuggingCallback;
    }
 
    /**
     * This method is to be used in the constructor of concrete subclasses to add a <code>CobolCopybook</code>
     * to the <code>CobolProgram</code>. For example, an instance of this class may pass passarea1 and passarea2
     * of a particular COBOL (CMA) program, namely ZTEST, then its constructor would look like:
     *
     * ZTEST() {
     *     CobolCopybookFA1TEST passArea1 = new CobolCopybookFA1TEST("PASSAREA.*");
     *     addPassArea(passArea1);
     *
     *     CobolCopybookFA2TEST passArea2 = new CobolCopybookFA2TEST("PASSAREA.FA2");
     *     addPassArea(passArea2);
     * }
     * @param passArea
     */
    protected final void addPassArea (CobolCopybook passArea) {
        // The parent is set before the copybook joins the list. The order of calls fixes the
        // linkage order and the size slots.
        passArea.setParent(this);
        this.linkageCopybooks.add(passArea);
    }
    
    /**
     *  Returns the CobolCopybook class passed with this call.
     * @param name - the name of the CobolCopybook class to search for
     * @return - the matching <code>CobolCopybook</code> class instance, null if not found
     */
    protected final CobolCopybook getCobolCopybook(String name) {
        // Returns the first copybook with a matching name, or null if there is none.
        for(CobolCopybook cp : linkageCopybooks) {
            if(cp.getCopybookName().equals(name)) {
                return cp;
            }
        }
        return null;
    }
    
    /**
     *  Returns the String representation of the <code>CobolProgram</code>. Output will be
     *  of the fashion:
     *
     *	Cobol Program Name
     *	
     *   Passarea 0 (
     *     <output of contained <code>CobolFields</code> in <code>CobolCopybook</code> 0>
     *   )
     *   Passarea 1 (
     *     <output of contained <code>CobolFields</code> in <code>CobolCopybook</code> 1>
     *   )
     */
    public final String toString() {
        StringBuffer buffer = new StringBuffer("");
        buffer.append(getProgramName());
        buffer.append("\n");
        for(int i = 0; i < linkageCopybooks.size(); i++)
        {
            buffer.append("\n  Passarea " + i + " (");
            CobolCopybook linkageCopybook = linkageCopybooks.get(i);
            toString(buffer, linkageCopybook);
        }
        return buffer.toString();
    }
    
    private void toString(StringBuffer buffer, CobolCopybook linkageCopybook)
    {
        for(int j = 0; j < linkageCopybook.getNumberOfFields(); j++)
        {				
            CobolField cobolField = linkageCopybook.getCobolField(j);
            buffer.append("\n    " + cobolField.toString());
        }
        buffer.append("\n  ) ");
    }

    /**
     * This method returns the MSGN <code>CobolCopybook</code> from the <code>CobolProgram</code>.
     * @return - the <code>CobolCopybookCICZMSGN<code> returned
     */
    protected CobolCopybookCICZMSGN getMessageCopybook()
    {
        for(CobolCopybook cb : linkageCopybooks)
        {
            // Null entries are skipped here, but getStatusCopybook does not skip them.
            if((cb != null) && cb.getCopybookName().equals("CICZMSGN"))
            {
                // The cast assumes a copybook named CICZMSGN is a CobolCopybookCICZMSGN. Any other
                // class gives a ClassCastException.
                return (CobolCopybookCICZMSGN)cb;
            }
        }

        return null;
    }
	
    /**
     * This method returns the STAT <code>CobolCopybook</code> from the <code>CobolProgram</code>.
     * @return - the <code>CobolCopybookCICZSTAT<code> returned
     */
    protected CobolCopybookCICZSTAT getStatusCopybook() {
        for(CobolCopybook cb : linkageCopybooks) {
            if(cb.getCopybookName().equals("CICZSTAT")) {
                return (CobolCopybookCICZSTAT)cb;
            }
        }

        return null;
    }

    /**
     * A program is the root of the field container tree, so it has no parent.
     */
    public CobolFieldContainer getParent() 
    {
        return null;
    }

    /**
     * Fields of a program are its linkages by position. An index out of range throws.
     */
    public CobolField getCobolField(int index) 
    {
        return getLinkage(index);
    }

    public List getCobolFields() 
    {
        // This is a read-only view that still reflects linkages added later.
        return Collections.unmodifiableList(linkageCopybooks);
    }

    /**
     * Writes the pass area length of each linkage into 15 size slots; unused slots are written as zero.
     */
    protected void writeCopybookSizes(CobolByteBuffer cmaByteBuffer) {
        int numberOfLinkages = getNumberOfLinkages();
        // Always writes exactly 15 slots, whatever the number of linkages. Three linkages give
        // their three pass area lengths followed by 12 zeros. Any linkage past the fifteenth gets
        // no slot.
        for(int i = 0; i < 15 ; i++) {		
            if(i < numberOfLinkages) {
                CobolCopybook pa = getLinkage(i);
                cmaByteBuffer.writeS9Integer(pa.getCobolPassAreaLength(), 8);
            } else {
                cmaByteBuffer.writeS9Integer(0L, 8);				
            }
        }
    }

}
