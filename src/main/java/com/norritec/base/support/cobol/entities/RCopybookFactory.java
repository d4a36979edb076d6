/*
 * Builds the R copybook that accompanies a T copybook. Its name is the T copybook name with the
 * last character replaced by "R". newInstance fills a fresh copybook with the extra R fields from
 * the mapping results and then sets the row-action flag and the must-exist switch from the
 * requested action. Each copybook also carries the two standard row copybooks that its
 * initializeFieldMap creates.
 */
package com.norritec.base.support.cobol.entities;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.cobol.zz.CobolCopybookCICZRWMA;
import com.norritec.base.cobol.zz.CobolCopybookCICZRWMP;
import com.norritec.base.support.cobol.CobolCopybook;
import com.norritec.base.support.cobol.CobolField;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;

public class RCopybookFactory {

  public static final String ROW_ACTION_CHANGE = "C";

  public static final String ROW_ACTION_ADD = "A";

  public static final String ROW_ACTION_CHANGE_ONLY = "H";

  private static final Logger logger = LoggerFactory.getLogger(RCopybookFactory.class);
  
  private final String copybookName;

  public RCopybookFactory(TCopybookFactory tCopybookFactory) {
    // For example, a T copybook named "ABCT" gives "ABCR", while an empty name would make replace
    // throw StringIndexOutOfBoundsException.
    StringBuffer copybookNameSb = new StringBuffer(tCopybookFactory.getCopybookName());
    int length = copybookNameSb.length();
    copybookNameSb.replace(length - 1, length, "R");
    copybookName = copybookNameSb.toString();
  }

  public GenericRCopybook newInstance(String rowActionType, DTOMappingResults mappingResults) {
    GenericRCopybook result = new GenericRCopybook();
    // The extra R fields are mapped in list order, after the standard copybooks that
    // initializeFieldMap added.
    for (Iterator iter = mappingResults.getExtraRCopybookFields().iterator(); iter.hasNext();) {
      CobolField cobolField = (CobolField)iter.next();
      result.mapCobolField(cobolField);
    }
    
    // An add sets the must-exist switch to FALSE, while a change and a change-only both set it to
    // TRUE.
    if (ROW_ACTION_ADD.equals(rowActionType)) {
      result.getCobolCopybookCICZRWMA().set_ROW_ACTION_FLG(ROW_ACTION_ADD);
      result.getCobolCopybookCICZRWMA().set_MUST_EXIST_SW(Bool.FALSE);
    } else if (ROW_ACTION_CHANGE.equals(rowActionType)) {
      result.getCobolCopybookCICZRWMA().set_ROW_ACTION_FLG(ROW_ACTION_CHANGE);
      result.getCobolCopybookCICZRWMA().set_MUST_EXIST_SW(Bool.TRUE);
    } else if (ROW_ACTION_CHANGE_ONLY.equals(rowActionType)){
      result.getCobolCopybookCICZRWMA().set_ROW_ACTION_FLG(ROW_ACTION_CHANGE_ONLY);
      result.getCobolCopybookCICZRWMA().set_MUST_EXIST_SW(Bool.TRUE);
    } else {
      // Any other value, null included, is logged and thrown, so no copybook is returned with an
      // unset action.
      throw LoggedException.raised(logger, "Invalid row action flag (" + rowActionType + ")");
    }
    
    return result;
  }

  public final class GenericRCopybook extends CobolCopybook {

    private CobolCopybookCICZRWMA cobolCopybookCICZRWMA;

    private CobolCopybookCICZRWMP cobolCopybookCICZRWMP;

    /**
     * Only newInstance can create one, and each copybook takes its name from the enclosing
     * factory.
     */
    private GenericRCopybook() {
      super(copybookName);
    }

    @Override
    public void initializeFieldMap() {
      // The getters below return these instances, so they stay null until this method has run.
      cobolCopybookCICZRWMA = new CobolCopybookCICZRWMA();
      cobolCopybookCICZRWMP = new CobolCopybookCICZRWMP();

      mapCobolField(cobolCopybookCICZRWMA);
      mapCobolField(cobolCopybookCICZRWMP);

    }

    public CobolCopybookCICZRWMA getCobolCopybookCICZRWMA() {
      return cobolCopybookCICZRWMA;
    }

    public CobolCopybookCICZRWMP getCobolCopybookCICZRWMP() {
      return cobolCopybookCICZRWMP;
    }
  }
}
