package com.norritec.base.cobol.zz;

/**
 * Adds nothing; all fields and accessors come from CobolCopybookCICZSTAT.
 */
public class CobolCopybookCICZSTAT_Impl extends CobolCopybookCICZSTAT {

}
