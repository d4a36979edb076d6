/*
 * Tracks, for one nesting level, which model group is being visited and how many elements have
 * been seen in it, and formats that position as a path suffix. Groups are numbered from 1 in
 * visiting order. The field number restarts at 0 for each group and is raised before each element.
 */
package com.norritec.base.support.schema.wsdl.schema;

import org.apache.ws.commons.schema.XmlSchemaAll;
import org.apache.ws.commons.schema.XmlSchemaElement;
import org.apache.ws.commons.schema.XmlSchemaSequence;

public final class GroupCounter {
    private String currentType;

    private int groupNum;
    private int fieldNum;

    protected GroupCounter() {
        this.groupNum = 0;
        this.fieldNum = 0;
    }

    public void visitingElement() {
        this.fieldNum++;
    }

    public void visitingGroup(final XmlSchemaSequence group) {
        this.currentType = "s";
        this.groupNum++;
        this.fieldNum = 0;
    }

    public void visitingGroup(final XmlSchemaAll group) {
        this.currentType = "a";
        this.groupNum++;
        this.fieldNum = 0;
    }

    public String toPathString(final XmlSchemaElement decl) {
        final boolean isElemRequired = decl.getMinOccurs() > 0 && !"c".equals(this.currentType);
        final char typePrefix = null != this.currentType ? this.currentType.toString().charAt(0) : '-';
        // Example: the second element of the first sequence with minOccurs 1 gives {s1,2r}; before
        // any group is visited the prefix is '-'.
        return "{" + typePrefix + this.groupNum + "," + this.fieldNum + (isElemRequired ? "r" : "") + "}";
    }

    public String getElementName(final XmlSchemaElement elementDecl) {
        final String elementName =
                elementDecl.getName() != null ? elementDecl.getName() : ((XmlSchemaElement) elementDecl.getRef()
                        .getTarget()).getName();

        return elementName;
    }
}
