/*
 * Writes a dom4j element into a fixed-position byte stream by walking the schema metadata with the
 * inherited document-to-stream visitor, the counterpart of DocumentFromFlatFileVisitor. write
 * looks up the required schema info and visits it, and each instance field's XML value goes to the
 * FixedPositionSchemaWriter. A list gets a size prefix only when its schema gives a prefix byte
 * count, and this class does no type-byte handling.
 */
package com.norritec.base.api.batch.file.fixedPosition;

import com.norritec.base.api.batch.file.AbstractDocumentToStreamVisitor;
import com.norritec.base.domain.common.schema.Schema_Id;
import com.norritec.base.support.schema.AbstractSchemaInfo;
import com.norritec.base.support.schema.AbstractSchemaInfoCache;
import com.norritec.base.support.schema.metadata.SchemaFieldMD;
import com.norritec.base.support.schema.metadata.SchemaListMD;

import java.io.OutputStream;
import java.math.BigInteger;

import org.dom4j.Element;

/**
 * Visitor to write a Document into a fixed position flat file.
 */
@SuppressWarnings("deprecation")
public final class DocumentToFlatFileVisitor extends AbstractDocumentToStreamVisitor {

    private final OutputStream output;
    private final FixedPositionSchemaWriter writer;

    private DocumentToFlatFileVisitor(final FixedPositionSchemaWriter writer, final OutputStream output, final Element element) {
        super(element);
        this.writer = writer;
        this.output = output;

    }

    public static void write(final Schema_Id schemaId, final Element element, final FixedPositionSchemaWriter writer, 
            final OutputStream output) {

        final DocumentToFlatFileVisitor newMe = new DocumentToFlatFileVisitor(writer, output, element);

        final AbstractSchemaInfo schemaInfo = AbstractSchemaInfoCache.getRequiredSchemaInfo(schemaId);
        newMe.visitTopSchema(schemaInfo.getSchemaMD());
    }

    @Override
    protected void outputVariableListSize(@SuppressWarnings("deprecation") final SchemaListMD list, final int size) {
        // Uses the same prefix-byte lookup as supportsVariableSizedList and the reader's
        // determineSpecificSize, so a list written with an N-byte count prefix is read back with
        // the same N.
        final BigInteger numBytesInt = new FixedPositionSchemaAttributeHelper().getNumberOfSpecificListPrefixBytes(list);
        writer.writeListSize(output, list, size, numBytesInt);
    }

    @Override
    protected boolean supportsVariableSizedList(@SuppressWarnings("deprecation") final SchemaListMD list) {
        final BigInteger numBytesInt = new FixedPositionSchemaAttributeHelper().getNumberOfSpecificListPrefixBytes(list);
        return numBytesInt != null;
    }

    public void visitInstanceField(final SchemaFieldMD field) {
        final String xmlValue = getXMLValue(field);
        // Writers that also implement the context interface receive a new context per field
        // holding the current element, letting them inspect the surrounding XML; plain writers get
        // only the field, value and stream.
        if (writer instanceof FixedPositionSchemaWriterWithContext) {
            final FixedPositionInputContext context = new FixedPositionInputContext();
            context.element = this.getElement();
            ((FixedPositionSchemaWriterWithContext) writer).write(field, xmlValue, output, context);
        } else {
            writer.write(field, xmlValue, output);
        }
    }

    @Override
    protected String getListSizeNameSpaceURI() {
        return "http://oracle.com/fixedPositionFileUpload";
    }
}
