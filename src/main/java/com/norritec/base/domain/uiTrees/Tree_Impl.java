package com.norritec.base.domain.uiTrees;

/**
 * Implementation class for Tree.
 */
public class Tree_Impl extends Tree_Gen {
}
