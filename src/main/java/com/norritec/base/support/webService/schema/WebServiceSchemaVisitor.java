/*
 * Default walk over a schema tree by double dispatch: visit and visitChildren hand each node to
 * its accept method. The group, list and schema entry points all fall through to visitContainer,
 * which only visits the children. Subclasses override single methods to add work around this walk,
 * as the validator does.
 */
package com.norritec.base.support.webService.schema;

import com.norritec.base.support.schema.metadata.SchemaNodeMD;
import com.norritec.base.support.schema.metadata.WebServiceSchemaMDContainer;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * Visitor for traversing the web service schema tree.
 */

public abstract class WebServiceSchemaVisitor {
    private final static Logger logger = LoggerFactory.getLogger( WebServiceSchemaVisitor.class );

    public void visit( WebServiceSchemaMD node ) {
        this.visitSchema( node );
    }

    public void visit( SchemaNodeMD node ) {
        node.accept( this );
    }

    public void visitGroup( WebServiceSchemaMDContainer group ) {
        this.visitContainer( group );
    }

    public void visitList( WebServiceSchemaMDContainer list ) {
        this.visitContainer( list );
    }

    public void visitSchema( WebServiceSchemaMD schema ) {
        this.visitContainer( schema );
    }

    public void visitContainer( WebServiceSchemaMDContainer container ) {
        this.visitChildren( container );
    }

    /**
     * Passes the field back to visit(SchemaNodeMD), which calls the field's accept with this
     * visitor.
     */
    public void visitField( WebServiceSchemaFieldMD field ) {
        this.visit( field );
    }

    /**
     * Visit each child in a schema container element. Does not trigger visitor pattern for the
     * container.
     * 
     * @see WebServiceSchemaMDContainer#getChildren()
     */
    public void visitChildren( WebServiceSchemaMDContainer container ) {
        // Children are visited in the order getChildren returns them; the container itself gets no
        // callback here.
        for (SchemaNodeMD node : container.getChildren()) {
            node.accept( this );
        }
    }

}
