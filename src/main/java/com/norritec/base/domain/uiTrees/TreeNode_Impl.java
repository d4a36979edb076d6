/*
 * Concrete tree node class; it adds no members and inherits everything from TreeNode_Gen.
 */
package com.norritec.base.domain.uiTrees;

public class TreeNode_Impl
   extends TreeNode_Gen {

}
