package com.norritec.base.support.cobol;

import com.norritec.base.api.cobol.CICZSTATHelper;
import com.norritec.base.cobol.zz.CobolCopybookCICZMSGN;
import com.norritec.base.cobol.zz.CobolCopybookCICZSTAT;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * This class is used when calling out to a Cobol service program. It generates a short program name from
 * the serviceName. It will pass in the default linkages which is the CICZSTAT and CICZMSGN copybooks, and
 * between them the header and body data written and read by a {@link CobolServiceBufferHelper}.
 */
public class GenericCobolServiceProgram extends CobolSubprogram {
  private final static Logger logger = LoggerFactory.getLogger(GenericCobolServiceProgram.class);

  private final static int NUMBER_LINKAGES = 4;
  private String serviceName;
  private int bodySize;
  private int headerAndBodySize;
  private int headerSize;
  private CobolServiceBufferHelper helper;

  private CobolCopybookCICZSTAT statusCopybook;
  private CobolCopybookCICZMSGN messageCopybook;

  /**
   * Construct a new program to call out to the specified service name.
   * 
   * @param serviceName the Cobol service name to call out to. The program name is derived from it by
   *        replacing the third character with 'P', e.g. "XOADMMB" gives "XOPDMMB".
   */
  public GenericCobolServiceProgram(String serviceName) {
    this.serviceName = serviceName;
    String programName = getProgramNameForServiceName(serviceName);
    setProtectedProgramName(programName);
    createStatusAndMessageCopybooks();
    CICZSTATHelper.initialize(statusCopybook);
    statusCopybook.set_APP_SVC_ID(serviceName);
  }

  /**
   * get the program name for the given service name.
   * 
   * @param serviceName the service name
   * @return the program name.
   */
  public static String getProgramNameForServiceName(String serviceName) {
    // The service name needs at least three characters. The character at index 2 is dropped and
    // replaced by 'P'.
    return serviceName.substring(0, 2) + "P" + serviceName.substring(3);
  }

  /**
   * Create a new program with the given serviceName.
   * 
   * @param serviceName the service name for the resulting program
   * @return the new program.
   */
  public static GenericCobolServiceProgram createServiceProgram(String serviceName) {
    return new GenericCobolServiceProgram(serviceName);
  }

  /**
   * Determine if the buffer should be logged, based on the trace context.
   * 
   * @return true if the buffer should be logged, false if not
   */
  private static boolean privateShouldDebug() {
    return SessionHolder.getSession().getRequestContext().traceCobolBuffers();
  }

  /**
   * Determine if the buffer should be logged
   * 
   * @return the result of the should debug function.
   */
  public static String shouldDebugCobolBuffers() {
    return privateShouldDebug() ? "Y" : "N";
  }

  /**
   * Call out to Cobol. This will pass out to the service program the status, the header and body, and then
   * the message copybook at the end. Upon return from the Cobol side, the header and body will be read,
   * based on the passed in sizes.
   * 
   * @param aHelper the body of the service function.
   * @param aHeaderSize the size of the Cobol header on each service function call
   * @param aBodySize the size of the Cobol body on each service function call
   */
  public void callCobol(CobolServiceBufferHelper aHelper, int aHeaderSize, int aBodySize) {
    this.helper = aHelper;
    this.headerSize = aHeaderSize;
    this.bodySize = aBodySize;
    // Header and body travel as one block. For example, a header of 100 and a body of 400 give a
    // block of 500, which is used for the slice, the skip and the buffer size.
    this.headerAndBodySize = headerSize + bodySize;

    // The sizes and helper must be set before this call, because the buffer size and the linkage
    // reads and writes depend on them.
    callCobol();
  }

  private void createStatusAndMessageCopybooks() {
    statusCopybook = (CobolCopybookCICZSTAT) createCopybook("CICZSTAT");
    messageCopybook = (CobolCopybookCICZMSGN) createCopybook("CICZMSGN");
  }

  private void debugStandardLinkagesFromCobol(CobolByteBuffer cobolBuffer) {
    int position = cobolBuffer.position();
    StringBuffer buffer = new StringBuffer("Debug of standard linkages returned from Cobol service " + serviceName
        + ":\n");
    getStatusCopybook().debugViewOf(cobolBuffer, buffer, 1);
    // The skip passes header and body to reach the message copybook. The position is restored
    // afterwards, so the real read starts at the status copybook.
    cobolBuffer.skip(headerAndBodySize);
    getMessageCopybook().debugViewOf(cobolBuffer, buffer, 1);
    logger.info(buffer.toString());
    cobolBuffer.position(position);
  }

  private void debugStandardLinkagesToCobol() {
    StringBuffer buffer = new StringBuffer("Debug of standard linkages while calling Cobol service " + serviceName
        + ":\n");
    getStatusCopybook().printOn(buffer, 1);
    getMessageCopybook().printOn(buffer, 1);
    logger.info(buffer.toString());
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected int getBufferSize() {
    // The layout is the status area, then header plus body, then the message area.
    return getStatusCopybook().getCobolPassAreaLength() + headerAndBodySize
         + getMessageCopybook().getCobolPassAreaLength();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String getCobolProgramToCall() {
    return serviceName;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected CobolCopybookCICZMSGN getMessageCopybook() {
    return this.messageCopybook;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected CobolCopybookCICZSTAT getStatusCopybook() {
    return this.statusCopybook;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void readLinkages(CobolByteBuffer cobolBuffer) {
    // The start position is kept so a failed read can rewind and dump the linkages.
    int position = cobolBuffer.position();

    if (privateShouldDebug()) {
      debugStandardLinkagesFromCobol(cobolBuffer);
    }

    try {
      getStatusCopybook().readFrom(cobolBuffer);
      CICZSTATHelper.preserveZSTATValuesBetweenCalls(getStatusCopybook());

      // The helper reads from a slice of header plus body size. The main buffer is then skipped by
      // the same amount to reach the message copybook.
      CobolByteBuffer serviceBuffer = cobolBuffer.slice(headerAndBodySize);
      helper.read(serviceBuffer);
      cobolBuffer.skip(headerAndBodySize);

      getMessageCopybook().readFrom(cobolBuffer);
    } catch (Exception e) {
      // The dump runs only if it was not already logged before the read.
      if (!privateShouldDebug()) {
        cobolBuffer.position(position);
        debugStandardLinkagesFromCobol(cobolBuffer);
      }
      throw LoggedException.wrap(logger, "Unable to read linkages on return from calling Cobol service " + serviceName, e);
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected void writeCopybookSizes(CobolByteBuffer buffer) {
    // In order: 1. status copybook
    // 2. header copybook
    buffer.writeS9Integer(getStatusCopybook().getCobolPassAreaLength(), 8);
    // Sizes are written in linkage order as 8-digit signed integers, and must match the order in
    // which writeLinkagesInGetBytes writes the linkages.
    buffer.writeS9Integer(headerSize, 8);

    // 3. body copybook
    buffer.writeS9Integer(bodySize, 8);

    // 4. message copybook
    buffer.writeS9Integer(getMessageCopybook().getCobolPassAreaLength(), 8);

    // The remaining linkage slots up to 15 get a size of zero
    int linkageIndex = NUMBER_LINKAGES;
    // There are always 15 size slots: 4 real sizes followed by 11 zeros.
    while (linkageIndex < 15) {
      buffer.writeS9Integer(0L, 8);
      linkageIndex++;
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void writeLinkagesInGetBytes(CobolByteBuffer buffer) {
    if (privateShouldDebug()) {
      debugStandardLinkagesToCobol();
    }

    // The linkages - status, header, body, message
    getStatusCopybook().writeBytes(buffer);

    // This follows the same layout that readLinkages expects on return: status, header plus body,
    // then message.
    CobolByteBuffer serviceBuffer = buffer.slice(headerAndBodySize);
    helper.write(serviceBuffer);
    buffer.skip(headerAndBodySize);

    getMessageCopybook().writeBytes(buffer);
  }
}
