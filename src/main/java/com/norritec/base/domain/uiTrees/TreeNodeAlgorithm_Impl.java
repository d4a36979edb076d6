/*
 * Empty subclass of TreeNodeAlgorithm_Gen; TreeNodeAlgorithm_Per extends it.
 */
package com.norritec.base.domain.uiTrees;

public class TreeNodeAlgorithm_Impl extends TreeNodeAlgorithm_Gen {
}
