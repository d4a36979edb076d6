package com.norritec.base.support.cobol;

import java.util.List;

/**
 * Something that holds COBOL fields: a group or copybook, or a program holding its linkage
 * copybooks. Containers form a tree whose root has no parent.
 */
public interface CobolFieldContainer {

  CobolFieldContainer getParent();

  CobolField getCobolField(int index);

  List getCobolFields();
}
