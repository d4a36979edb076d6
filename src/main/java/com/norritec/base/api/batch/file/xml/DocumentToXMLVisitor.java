package com.norritec.base.api.batch.file.xml;

import com.norritec.base.api.batch.file.AbstractDocumentToStreamVisitor;
import com.norritec.base.domain.common.schema.Schema_Id;
import com.norritec.base.support.schema.AbstractSchemaInfo;
import com.norritec.base.support.schema.AbstractSchemaInfoCache;
import com.norritec.base.support.schema.AbstractSchemaInstanceVisitor;
import com.norritec.base.support.schema.metadata.SchemaFieldMD;
import com.norritec.base.support.schema.metadata.SchemaGroupMD;
import com.norritec.base.support.schema.metadata.SchemaListMD;
import com.norritec.base.support.schema.metadata.SchemaRawMD;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.Dom4JHelper;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;

/**
 * Visitor for converting a {@link Document} tree into an XML {@link Document}.
 * It builds the destination document on the fly. 
 * 
 * Note that this class does not care what order the name spaces are written, or even if they are written.
 */
public final class DocumentToXMLVisitor extends AbstractDocumentToStreamVisitor {
    private final static Logger logger = LoggerFactory.getLogger(DocumentToXMLVisitor.class);
    private final ToXMLValueConverter converter;
    private Element element;

    private DocumentToXMLVisitor(AbstractSchemaInfo schemaInfo, Element input, ToXMLValueConverter converter,
            Element output) {
        super(input);
        this.element = output;
        this.converter = converter;
    }

    /**
     * Convert the generic {@link Document} to an XML document, using a {@link StandardToXMLValueConverter}.
     * 
     * @param schemaID the schema describing the input
     * @param input the input element
     * @return An XML {@link Document}.
     */
    public static Document write(Schema_Id schemaID, Element input) {
        return write(schemaID, input, new StandardToXMLValueConverter());
    }

    /**
     * Convert the generic {@link Document} to an XML document.
     * 
     * @param schemaID the schema describing the input
     * @param input the input element
     * @param converter converts the field values into XML values
     * @return An XML {@link Document}.
     */
    public static Document write(Schema_Id schemaID, Element input, ToXMLValueConverter converter) {
        AbstractSchemaInfo schemaInfo = AbstractSchemaInfoCache.getRequiredSchemaInfo(schemaID);
        Document outputDoc = Dom4JHelper.createDocument(input.getName());
        Element output = outputDoc.getRootElement();
        DocumentToXMLVisitor visitor = new DocumentToXMLVisitor(schemaInfo, input, converter, output);
        // The visit fills the root element in place; outputDoc is complete once it returns.
        visitor.visitTopSchema(schemaInfo.getSchemaMD());
        return outputDoc;
    }

    @Override
    protected String getListSizeNameSpaceURI() {
        return null;
    }

    @Override
    public void visitInstanceGroup(SchemaGroupMD group) {
        // The current parent is saved and restored so the elements after this group attach to the
        // same parent again.
        Element originalElement = this.element;
        this.element = element.addElement(group.getName()); // No name space.
        super.visitInstanceGroup(group);
        this.element = originalElement;
    }

    @Override
    public void visitInstanceRaw(SchemaRawMD field) {
        String xmlValue = getXMLValue(field);
        // A null value still yields an empty element instead of a parse of "null".
        xmlValue = null == xmlValue ? "" : xmlValue;

        // The value is wrapped in the field's tag and parsed, so it must be well-formed XML
        // content: "a<b/>" becomes <name>a<b/></name>. A bare & or < fails the parse and throws.
        StringBuilder rawNode = new StringBuilder();
        rawNode.append("<");
        rawNode.append(field.getName());
        rawNode.append(">");
        rawNode.append(xmlValue);
        rawNode.append("</");
        rawNode.append(field.getName());
        rawNode.append(">");

        Document doc = null;

        try {
            doc = Dom4JHelper.parseText(rawNode.toString());
        } catch (DocumentException e) {
            throw LoggedException.wrap("Invalid XML inside Raw node: " + field.getName(), e);
        }

        Element rootElem = doc.getRootElement();

        // Detach from the temporary parsed document so the element belongs only to the output
        // tree.
        rootElem.detach();

        element.add(rootElem);
    }

    @Override
    public void visitChildListElement(AbstractSchemaInstanceVisitor.ListContext context, SchemaListMD list) {
        Element originalElement = this.element;
        this.element = element.addElement(list.getName()); // No namespace
        super.visitChildListElement(context, list);
        this.element = originalElement;
    }

    @Override
    protected void outputVariableListSize(SchemaListMD list, int size) {
        // Nothing to do here: The number of child elements IS the list size.
    }

    @Override
    protected boolean supportsVariableSizedList(SchemaListMD list) {
        return true;
    }

    @Override
    protected void visitInstanceField(SchemaFieldMD field) {
        String unformattedValue = getXMLValue(field);

        String formattedValue;

        try {
            // Passes the current parent element so the converter can resolve references relative
            // to it, such as a time zone XPath.
            XMLInputContext context = new XMLInputContext();
            context.element = getElement();
            formattedValue = converter.formatXML(unformattedValue, field, context);
        } catch (ApplicationError e) {
            logger.error("Error converting field " + field + ": " + e.getServerMessage().getMessageText());
            throw e;
        } catch (Exception e) {
            throw LoggedException.wrap(logger, "Error converting field " + field, e);
        }

        // The element is always added, empty when there is no formatted value, so the field still
        // appears in the output.
        Element fieldElement = element.addElement(field.getName());
        if (formattedValue != null) {
            fieldElement.setText(formattedValue);
        } else {
            // Warn only when input existed but the converter produced nothing.
            if (unformattedValue != null) {
                logger.warn("Field " + field + " had value " + unformattedValue + ", and null formattedValue");
            }
        }
    }
}
