/*
 * Inherits all of CobolCopybookCICZCJPW's field mappings and accessors without adding or
 * overriding anything.
 */
package com.norritec.base.cobol.zz;

public class CobolCopybookCICZCJPW_Impl extends CobolCopybookCICZCJPW {

}
