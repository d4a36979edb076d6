/*
 * Builds the schema editor's response: either the cached control info for one node type of a
 * business object, or a list of every cached control with its description, plus, on request, a
 * rendered copy of a named schema. To render, it parses the stored definition, swaps each XML
 * comment for an seComment placeholder element while recording its text, parses that into metadata
 * and writes it back through SchemaEditorToXMLVisitor. It then copies the recorded texts onto the
 * placeholders as attributes and nests each uiHint start/end section pair. The fields schemaMD and
 * commentValueList carry state between these steps, so createCommentPlaceHolders must run before
 * attachComments within the same read.
 */
package com.norritec.base.domain.web;

import com.norritec.base.api.lookup.SchemaTypeLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.common.extendedLookupValue.ExtendedLookupValue;
import com.norritec.base.domain.common.extendedLookupValue.ExtendedLookupValue_Id;
import com.norritec.base.domain.common.schema.Schema;
import com.norritec.base.domain.common.schema.Schema_Id;
import com.norritec.base.support.schema.metadata.SchemaMD;
import com.norritec.base.support.schema.metadata.SchemaMDParser;
import com.norritec.base.support.schema.metadata.ToXMLSchemaVisitor;
import com.norritec.base.support.schema.metadata.constants.SchemaSpecialElementName;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.Dom4JHelper;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.dom4j.Attribute;
import org.dom4j.Document;
import org.dom4j.DocumentFactory;
import org.dom4j.Element;
import org.dom4j.Namespace;
import org.dom4j.Node;

/**
 * Returns an XML document (cached, if applicable) defining the controls for a specific schema editor. If no control
 * name is specified, returns a list of all controls.
 * 
 * WARNING. The controls returned by this service are the CONTROL NAME not the map display form name. If using this
 * service for your own schema editor controls, make sure you use the map (review the RetrieveSchemaEditorControlData
 * inbound web service).
 * 
 */

public class RetrieveSchemaEditorControlService extends RetrieveSchemaEditorControlService_Gen {

    private static final Logger logger = LoggerFactory.getLogger(RetrieveSchemaEditorControlService.class);

    /**
     * Metadata parsed from the placeholder-bearing schema in getModifiedSchemaForSE; it is
     * reassigned on each render and visited right away.
     */
    private SchemaMD schemaMD;

    /**
     * Comment texts in the order createCommentPlaceHolders met them; attachComments pairs the i-th
     * seComment element with the i-th entry, so the list is rebuilt on each render and read only
     * afterwards.
     */
    private List<String> commentValueList;


    /**
     * Fills the response in two independent parts: control data from the header's business object
     * and optional extended lookup value, then the rendered schema XML only when both schema name
     * and type are supplied.
     */
    @Override
    protected DataElement read(PageHeader header) throws ApplicationError {
        DataElement dataElement = new DataElement();

        String temp;

        BusinessObject_Id boId = new BusinessObject_Id(header.get(STRUCTURE.HEADER.F1_SE_CONTROL_BO_CD));

        temp = header.get(STRUCTURE.HEADER.F1_EXT_LOOKUP_VALUE);

        // A non-blank lookup value selects a single control, and getSEControlInfo throws if the
        // cache lacks it; a blank value lists all controls instead.
        if (StringUtilities.notEmptyOrBlank(temp))
            // User has provided a control name.
            // Go get the cached control info
            getSEControlInfo(dataElement, boId, temp);

        else {
            // User did not provide a control, return all of the controls
            getSchemaEditorControls(dataElement, boId);
        }

        String schemaName = header.get(STRUCTURE.HEADER.SCHEMA_NAME);
        SchemaTypeLookup schemaType = header.get(STRUCTURE.HEADER.SCHEMA_TYPE_FLG);

        // With an empty name or no type flag, F1_SCHEMA_DOC is simply left unset.
        if (schemaName.length() > 0 && schemaType != null) {
            Document schemaDoc = getModifiedSchemaForSE(schemaName, schemaType);
            // Must follow getModifiedSchemaForSE, since it reads the comment texts that call
            // recorded.
            schemaDoc = attachComments(schemaDoc);
            String schemaXMLString = formatSections(schemaDoc);
            dataElement.put(STRUCTURE.F1_SCHEMA_DOC, schemaXMLString);
        }

        return dataElement;
    }

    /**
     * Treats both a missing cached document and a root without a nodeInfo child as the same
     * map-not-found error. The control name is the text of nodeInfo's propertyControl child, and a
     * description is added only when the extended lookup value entity exists.
     */
    private DataElement getSEControlInfo(DataElement dataElement, BusinessObject_Id boId, String temp) {

        Document doc = SchemaEditorControlsCache.getSchemaNodeControlInfo(boId, temp.toString());

        if (doc == null)
            throw new ApplicationError(StandardMessages.schemaEditorMapNotFound(boId.toString(), temp.toString()));

        Element infoElement = doc.getRootElement().element("nodeInfo");

        if (infoElement == null)
            throw new ApplicationError(StandardMessages.schemaEditorMapNotFound(boId.toString(), temp.toString()));

        dataElement.put(STRUCTURE.F1_SE_CONTROL_NAME, infoElement.valueOf("propertyControl"));

        ExtendedLookupValue_Id extLookupValId = new ExtendedLookupValue_Id(boId, temp);
        ExtendedLookupValue lookupEntity = extLookupValId.getEntity();

        if (lookupEntity != null) {
            String controlDesc = lookupEntity.fetchLanguageDescription();
            dataElement.put(STRUCTURE.list_F1_SE_CONTROLS.F1_SE_CONTROL_DESC, controlDesc);
        }

        return dataElement;
    }

    /**
     * Adds one list entry per node type in the cached map, with the node type as the entry's
     * extended lookup value; entries follow the map's key iteration order. Unlike the
     * single-control path, an entry without nodeInfo is still listed, only without a control name.
     */
    private DataElement getSchemaEditorControls(DataElement dataElement, BusinessObject_Id boId) {

        Map<String, Document> seControls = SchemaEditorControlsCache.getSchemaEditorControls(boId);

        // A null map means nothing is cached for this business object; the error then carries an
        // empty control name.
        if (seControls == null)
            throw new ApplicationError(StandardMessages.schemaEditorMapNotFound(boId.toString(), ""));

        ItemList<DataElement> seControlItemList = dataElement.newList(STRUCTURE.list_F1_SE_CONTROLS.name);

        for (String nodeType : seControls.keySet()) {

            Document doc = seControls.get(nodeType);
            Element infoElement = doc.getRootElement().element("nodeInfo");

            DataElement daElement = seControlItemList.newDataElement();
            daElement.put(STRUCTURE.list_F1_SE_CONTROLS.F1_EXT_LOOKUP_VALUE, nodeType);

            if (infoElement != null) {
                daElement.put(STRUCTURE.list_F1_SE_CONTROLS.F1_SE_CONTROL_NAME, infoElement.valueOf("propertyControl"));
            }

            ExtendedLookupValue_Id extLookupValId = new ExtendedLookupValue_Id(boId, nodeType);
            ExtendedLookupValue lookupEntity = extLookupValId.getEntity();

            if (lookupEntity != null) {
                String controlDesc = lookupEntity.fetchLanguageDescription();
                daElement.put(STRUCTURE.list_F1_SE_CONTROLS.F1_SE_CONTROL_DESC, controlDesc);
            }

        }

        return dataElement;
    }

    /**
     * Renders a schema into a fresh document rooted at a schema element. A missing schema entity
     * throws, but any failure while parsing or visiting is only logged, so the caller still gets a
     * document holding whatever the schema element had received by then, possibly nothing.
     */
    private Document getModifiedSchemaForSE(String schemaName, SchemaTypeLookup schemaType) {
        Schema_Id id = new Schema_Id(schemaName, schemaType);
        Schema schema = id.getEntity();
        if (schema == null) {
            throw new ApplicationError(MessageRepository.schemaNotExist(schemaType, schemaName));
        }

        Document outputDoc = DocumentFactory.getInstance().createDocument();
        Element schemaElement = Dom4JHelper.createElement(SchemaSpecialElementName.SCHEMA.elementName());

        try {
            Document inputDoc = Dom4JHelper.parseText(schema.getSchemaDefinition());
            // createCommentPlaceHolders edits this same parsed document in place, so this root
            // stays valid for the output context and the attribute copy below.
            Element rootElement = inputDoc.getRootElement();

            inputDoc = createCommentPlaceHolders(inputDoc);
            // Parsing the serialized text with placeholders makes each former comment an ordinary
            // seComment element that the visitor writes out like any other node.
            schemaMD = SchemaMDParser.parse(inputDoc.asXML(), id);

            SchemaEditorOutputContext context = defineSchemaOutputContext(rootElement);

            // Visit (write) the schema to an output document
            ToXMLSchemaVisitor visitor = new SchemaEditorToXMLVisitor(schemaElement, context);
            schemaMD.accept(visitor);

            // Copies every attribute of the stored root onto the output schema element by
            // qualified name, after the visit has filled it.
            for (Attribute each : Dom4JHelper.getAttributes(rootElement)) {
                schemaElement.addAttribute(each.getQName(), each.getValue());
            }
        } catch (Exception e) {

            // Not going to throw the exception...
            logger.error("Parsing of the schema name :" + schemaName + " of type : " + schemaType.getLookupValue()
                + "failed due to error: " + e.getLocalizedMessage());
        }
        outputDoc.add(schemaElement);

        return outputDoc;
    }

    /**
     * Replaces every comment node selected by the XPath with an empty seComment element in the
     * same slot of its parent's content, and records the comment text in the same order. The
     * matches are copied into a new list first so the replacements do not disturb the loop.
     * Example: a root holding element a, comment "x", element b ends up holding a, seComment, b,
     * with commentValueList ["x"].
     */
    private Document createCommentPlaceHolders(Document inDoc) {

        Element rootElement = inDoc.getRootElement();

        commentValueList = new ArrayList<String>();
        List<Node> commentNodes = new ArrayList<Node>(rootElement.selectNodes("//comment()"));

        for (int i = 0; i < commentNodes.size(); i++) {
            Node commentNode = commentNodes.get(i);

            Element parent = commentNode.getParent();

            commentValueList.add(commentNode.getText());
            Element commentPlaceHolderElement = Dom4JHelper.createElement("seComment");

            List<Node> siblingNodes = parent.content();
            // The index is taken before removal so the placeholder goes back into the comment's
            // exact position.
            int commentIndex = siblingNodes.indexOf(commentNode);

            // remove the comment node
            siblingNodes.remove(commentNode);

            // Add the comment placeholder
            siblingNodes.add(commentIndex, commentPlaceHolderElement);
        }

        return inDoc;
    }

    /**
     * Matches seComment elements in document order to the recorded texts by position and stores
     * each trimmed text as seCommentText. The visitor must emit placeholders in the order they
     * were created, and there must be no more placeholders than recorded texts, since get(i) is
     * indexed directly.
     */
    private Document attachComments(Document outDoc) {
        Element rootElement = outDoc.getRootElement();

        List<Element> commentNodes = new ArrayList<Element>(Dom4JHelper.selectElements(rootElement, "//seComment"));

        for (int i = 0; i < commentNodes.size(); i++) {
            Element commentNode = commentNodes.get(i);
            commentNode.addAttribute("seCommentText", commentValueList.get(i).trim());
        }

        return outDoc;
    }

    /**
     * Sets the flags read by SchemaEditorToXMLVisitor's overrides: expand includes, keep include
     * nodes as wrappers, add UI labels and skip extending data areas. Each namespace declared on
     * the stored root is registered so the visitor writes content from those namespaces as well.
     */
    private SchemaEditorOutputContext defineSchemaOutputContext(Element rootElement) {

        // Decide what to do with the schema tags
        SchemaEditorOutputContext context = new SchemaEditorOutputContext();
        context.shouldExpand(true, true);
        context.setKeepIncludeNode(true);
        context.setAddUILabelAttribute(true);
        context.setSkipExtendingDA(true);

        // Include all tags needed according to the schema being read.
        List namespaces = rootElement.declaredNamespaces();

        for (Object obj : namespaces) {
            Namespace namespace = (Namespace) obj;
            context.includeContentFromExternalNamespaceURI(namespace.getPrefix(), namespace.getURI());
        }

        return context;

    }

    /**
     * Makes each uiHint:startSection absorb the sibling elements that follow it, up to the next
     * uiHint:endSection, which is then removed. Sections are handled last to first, so a later
     * section has already gathered its own content before an earlier one moves it, whole, inside
     * itself.
     */
    private String formatSections(Document schemaDoc) {
        String uiHintNamespace = "uiHint";
        if (schemaDoc.getRootElement().getNamespaceForPrefix(uiHintNamespace) == null) {
            // Missing uiHint namespace decl - if its not there its a safe bet thats because
            // we have no sections to enclose.
            return schemaDoc.asXML();
        }
        List<Element> startSections = new ArrayList<Element>(Dom4JHelper.selectElements(schemaDoc, "//uiHint:startSection"));
        int totalSectCount = startSections.size();
        for (int j = totalSectCount - 1; j >= 0; j--) {
            Element startSection = startSections.get(j);
            Element sectionParent = startSection.getParent();

            if (sectionParent != null) {
                List<Element> siblings = sectionParent.elements();

                int idx = siblings.indexOf(startSection);
                for (int i = idx + 1; i < siblings.size(); i++) {
                    Element sibling = siblings.get(i);
                    // Matches on the qualified name text, so only an end marker written with the
                    // uiHint prefix closes a section.
                    if (sibling.getQName().getQualifiedName().equals("uiHint:endSection")) {
                        sectionParent.remove(sibling);
                        break;
                    } else if (sibling.supportsParent()) {
                        // The sibling is moved as a copy, so the original element objects are no
                        // longer part of the output.
                        Element child = (Element) sibling.createCopy();
                        sectionParent.remove(sibling);
                        startSection.add(child);
                    }
                }

            } else {
                logger.error("Error occured while formating the sections :" + startSection + " of type : "
                    + startSection.getName());
            }
        }
        return schemaDoc.asXML();
    }
}
