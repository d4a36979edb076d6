package com.norritec.base.cobol.zz;

/**
 * Adds nothing; all fields and accessors come from CobolCopybookCICZADTN.
 */
public class CobolCopybookCICZADTN_Impl extends CobolCopybookCICZADTN {

}
