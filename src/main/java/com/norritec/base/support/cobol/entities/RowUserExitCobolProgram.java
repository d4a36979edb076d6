/*
 * Drives a row user-exit COBOL program through shared pass areas: status, exit type, T copybook
 * and messages. Each public hook runs one or more exits, and each exit is three calls: CHIN, the
 * requested type, then EXPR. Afterwards the hook reads the DTO back from the T copybook. The start
 * hooks first run check exits, and when the entity has a language table, the add, change and
 * delete hooks run a second, language exit. Non-zero return codes are only logged and never stop
 * the sequence.
 */
package com.norritec.base.support.cobol.entities;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.cobol.CICZSTATHelper;
import com.norritec.base.cobol.zz.CobolCopybookCICZMSGN;
import com.norritec.base.cobol.zz.CobolCopybookCICZMSGN_Impl;
import com.norritec.base.cobol.zz.CobolCopybookCICZSTAT;
import com.norritec.base.cobol.zz.CobolCopybookCICZUXGN;
import com.norritec.base.support.cobol.CobolProgram;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class RowUserExitCobolProgram extends CobolProgram {

  private static final Logger logger = LoggerFactory.getLogger(RowUserExitCobolProgram.class);

  private final CobolCopybookCICZSTAT cobolCopybookCICZSTAT = new CobolCopybookCICZSTAT();

  private final CobolCopybookCICZUXGN cobolCopybookCICZUXGN = new CobolCopybookCICZUXGN();

  private final TCopybookFactory.GenericCopybookFactory.GenericTCopybook tCopybook;

  private final boolean hasLaguageTable;

  private final CobolCopybookCICZMSGN cobolCopybookCICZMSGN = new CobolCopybookCICZMSGN_Impl();

  public RowUserExitCobolProgram(String programName,
      TCopybookFactory.GenericCopybookFactory.GenericTCopybook tCopybook, boolean hasLaguageTable) {
    super(programName);
    
    // Pass-area order is fixed by these calls: status, exit type, T copybook, messages.
    addPassArea(cobolCopybookCICZSTAT);
    CICZSTATHelper.initialize(cobolCopybookCICZSTAT);
    addPassArea(cobolCopybookCICZUXGN);
    addPassArea(tCopybook);
    this.tCopybook = tCopybook;
    addPassArea(cobolCopybookCICZMSGN);
    this.hasLaguageTable = hasLaguageTable;
  }

  /**
   * With a language table the DTO from BADD is replaced by the DTO from BADL, and both are read
   * from the same T copybook.
   */
  public DataTransferObject aboutToAdd() {
    DataTransferObject result = callUserExit("BADD");
    if (hasLaguageTable)
      result = callUserExit("BADL");
    return result;
  }

  public DataTransferObject aboutToChange() {
    DataTransferObject result = callUserExit("BCHG");
    if (hasLaguageTable)
      result = callUserExit("BCHL");
    return result;
  }

  public DataTransferObject aboutToDelete() {
    return callUserExit("SDEL");
  }

  /**
   * The exits run in the order CRBA, CRFK, CRBR, CADD and then SADD, and only the DTO from SADD is
   * returned.
   */
  public DataTransferObject startToAdd() {
    checkRow();
    checkAdd();
    return callUserExit("SADD");
  }

  public DataTransferObject startToChange() {
    checkRow();
    checkChange();
    return callUserExit("SCHG");
  }

  /**
   * Delete skips the row checks and runs CDEL before BDEL and, with a language table, BDLL.
   */
  public DataTransferObject startToDelete() {
    checkDelete();
    DataTransferObject result = callUserExit("BDEL");
    if (hasLaguageTable)
      result = callUserExit("BDLL");
    return result;
  }

  private void checkRow() {
    callUserExit("CRBA");
    callUserExit("CRFK");
    callUserExit("CRBR");
  }

  private void checkAdd() {
    callUserExit("CADD");
  }

  private void checkChange() {
    callUserExit("CCHG");
  }

  private void checkDelete() {
    callUserExit("CDEL");
  }

  /**
   * Each exit costs three callCobol calls, so startToAdd with five exits makes fifteen calls.
   */
  private DataTransferObject callUserExit(String exitType) {
    // The requested exit type is called between a CHIN call and an EXPR call.
    cobolCopybookCICZUXGN.set_USER_EXIT_TYPE_FLG("CHIN");

    int returnStatus = callCobol();
    String programStatus = cobolCopybookCICZSTAT.get_PROGRAM_STATUS().trim();
    // A failed call is logged with the trimmed program status, and the next step still runs.
    if (returnStatus != 0)
      logger.error("User exit stop program status: " + programStatus);

    cobolCopybookCICZUXGN.set_USER_EXIT_TYPE_FLG(exitType);

    returnStatus = callCobol();
    programStatus = cobolCopybookCICZSTAT.get_PROGRAM_STATUS().trim();
    if (returnStatus != 0)
      logger.error("User exit program status: " + programStatus);

    cobolCopybookCICZUXGN.set_USER_EXIT_TYPE_FLG("EXPR");

    returnStatus = callCobol();
    programStatus = cobolCopybookCICZSTAT.get_PROGRAM_STATUS().trim();
    if (returnStatus != 0)
      logger.error("User exit stop program status: " + programStatus);

    // The result reflects whatever the COBOL program left in the T copybook after the EXPR call.
    return getTCopybook().getDTO();
  }

  /**
   * @return COBOL Copybook CICZMSGN
   */
  public CobolCopybookCICZMSGN getCobolCopybookCICZMSGN() {
    return cobolCopybookCICZMSGN;
  }

  /**
   * @return COBOL Copybook CICZSTAT
   */
  public CobolCopybookCICZSTAT getCobolCopybookCICZSTAT() {
    return cobolCopybookCICZSTAT;
  }

  /**
   * @return COBOL Copybook CICZUXGN
   */
  public CobolCopybookCICZUXGN getCobolCopybookCICZUXGN() {
    return cobolCopybookCICZUXGN;
  }

  /**
   * @return COBOL Copybook T
   */
  public TCopybookFactory.GenericCopybookFactory.GenericTCopybook getTCopybook() {
    return tCopybook;
  }
}
