/*
 * Concrete tree maintenance class; adds nothing to its generated base.
 */
package com.norritec.base.domain.uiTrees;

public class TreeMaintenance extends TreeMaintenance_Gen {
}
