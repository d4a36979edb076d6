package com.norritec.base.cobol.zz;

/**
 * Adds nothing; all fields and accessors come from CobolCopybookCICZMSGN.
 */
public class CobolCopybookCICZMSGN_Impl extends CobolCopybookCICZMSGN {

}
