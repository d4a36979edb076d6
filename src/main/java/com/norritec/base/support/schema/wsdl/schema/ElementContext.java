/*
 * Pairs a schema element declaration with the GroupCounter of the level that contains it, so the
 * element's name and position suffix can be formatted later when mapping paths are built. Both
 * values are set once at construction.
 */
package com.norritec.base.support.schema.wsdl.schema;

import net.jcip.annotations.Immutable;

import org.apache.ws.commons.schema.XmlSchemaElement;

@Immutable
public final class ElementContext {
    private final XmlSchemaElement elementDecl;
    private final GroupCounter groupCounter;

    protected ElementContext(final XmlSchemaElement decl, final GroupCounter originalGroupCounter) {
        this.elementDecl = decl;
        this.groupCounter = originalGroupCounter;
    }

    public String getName() {
        // Resolves the name through the counter, so a ref element with no name of its own takes
        // the name of its referenced target.
        return this.groupCounter.getElementName(this.elementDecl);
    }

    public String getGroupString() {
        return this.groupCounter.toPathString(this.elementDecl);
    }

    /**
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // Uses the declaration's own name, which, unlike getName, is not resolved through a ref.
        return this.elementDecl.getName() + this.groupCounter.toString();
    }

    /**
     * @return the elementDecl
     */
    public XmlSchemaElement getElementDecl() {
        return this.elementDecl;
    }

    /**
     * @return the groupCounter
     */
    public GroupCounter getGroupCounter() {
        return this.groupCounter;
    }
}
