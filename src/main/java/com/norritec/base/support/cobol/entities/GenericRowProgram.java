/*
 * Sets up a call to the entity's maintenance program, whose name comes from the T copybook
 * factory. The pass areas are added in a fixed order: status, the R copybook, the T copybook and
 * then the message area.
 */
package com.norritec.base.support.cobol.entities;

import com.norritec.base.api.cobol.CICZSTATHelper;
import com.norritec.base.cobol.zz.CobolCopybookCICZMSGN;
import com.norritec.base.cobol.zz.CobolCopybookCICZMSGN_Impl;
import com.norritec.base.cobol.zz.CobolCopybookCICZSTAT;
import com.norritec.base.support.cobol.CobolProgram;

public class GenericRowProgram extends CobolProgram {

  private final CobolCopybookCICZSTAT cobolCopybookCICZSTAT = new CobolCopybookCICZSTAT();
  private final CobolCopybookCICZMSGN cobolCopybookCICZMSGN = new CobolCopybookCICZMSGN_Impl();

  public GenericRowProgram(TCopybookFactory tCopybookFactory, RCopybookFactory.GenericRCopybook rCopybook,
      TCopybookFactory.GenericCopybookFactory.GenericTCopybook tCopybook) {
      

    super(tCopybookFactory.getMaintenanceProgramName());
    // The order of these addPassArea calls fixes the order of the pass areas, so moving one
    // changes what the program receives in each position.
    addPassArea(cobolCopybookCICZSTAT);
    // The status area is initialized after it is registered, and this works because the registered
    // object and this field are the same instance.
    CICZSTATHelper.initialize(cobolCopybookCICZSTAT);
    addPassArea(rCopybook);
    addPassArea(tCopybook);
    addPassArea(cobolCopybookCICZMSGN);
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
}
