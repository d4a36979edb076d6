package com.oracle.ouaf.formatconversions;

import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.IOException;
import java.io.StringWriter;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.Node;
import org.dom4j.Visitor;
import org.dom4j.VisitorSupport;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.XMLWriter;

/**
 * a visitor of which the intent is to normalize a document to conform to (and thus be compatible with) a schema, so that
 * all child nodes appear by position in the document in the order predicted by the schema document. Text nodes
 * following the repositioned elements are removed.
 * 
 */
public class NormalizeVisitor extends VisitorSupport {

    private static final Logger logger = LoggerFactory.getLogger(NormalizeVisitor.class);

    private Element rootElement;
    private Element schemaRoot;

    /**
     * create a visitor using the supplied schema as a guide to normalize the supplied document root element
     * 
     * @param schemaElement
     *            the schema document to normalize to
     * @param element
     *            the document root element to visit and normalize
     */
    public NormalizeVisitor(Element schemaElement, Element element) {
        schemaRoot = schemaElement;
        rootElement = element;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.dom4j.VisitorSupport#visit(org.dom4j.Element)
     */
    @Override
    public void visit(Element node) {
        // The schema root has no counterpart to move; the instance root stands for it.
        if (node != schemaRoot) {
            // get the element path relative to the schema root
            String xpath = node.getPath(schemaRoot);
            // get all instances of corresponding nodes in document
            List<Node> instances = rootElement.selectNodes(xpath);
            // Schema nodes are visited in document order, and each visit moves its matches to the
            // end of their parent. Once all of a parent's schema children are visited, the matches
            // sit in schema order. For instance order b, a and schema order a, b: visiting a gives
            // b, a, then visiting b gives a, b. Elements absent from the schema are never moved,
            // so they end up first.
            for (Node nd : instances) {
                // remove the node's following text and move the node to the end of its parent
                Element ndParent = nd.getParent();
                // Text after each moved element is dropped, so indentation whitespace does not
                // pile up at the old position.
                List<Node> texts = nd.selectNodes("following-sibling::text()");
                for (Node text : texts)
                    ndParent.remove(text);
                ndParent.remove(nd);
                ndParent.add(nd);
            }
        }
    }

    /**
     * normalize the supplied document by position of elements as if it were to be transformed by the corresponding schema
     * 
     * @param element
     *            the document root element
     * @param schemaElement
     *            the schema root element
     */
    public static void normalize(Element element, Element schemaElement) {
        // The document is written out only for debug logging; a write failure is ignored.
        if (logger.isDebugEnabled()) {
            OutputFormat format = OutputFormat.createPrettyPrint();
            format.setTrimText(false);
            format.setPadText(false);
            format.setSuppressDeclaration(true);
            format.setNewLineAfterDeclaration(false);
            StringWriter outString = new StringWriter();
            XMLWriter writer = new XMLWriter(outString, format);
            try {
                writer.write(element);
                logger.debug("normalizing document " + outString.toString());
            } catch (IOException e) {
            }
        }
        // visit never moves the root itself, so the root's own text children are removed here.
        List<Node> texts = element.selectNodes("child::text()");
        for (Node text : texts)
            element.remove(text);
        Visitor visitor = new NormalizeVisitor(schemaElement, element);
        schemaElement.accept(visitor);
    }

    /**
     * normalize the supplied document by position of elements as if it were to be transformed by the corresponding schema
     * 
     * @param xmlDoc
     *            the document to normalize
     * @param schema
     *            the schema document
     * @return the normalized input document
     */
    public static Document normalize(Document xmlDoc, Document schema) {
        // A null document or schema returns the document unchanged. Otherwise the document is
        // modified in place and the same object is returned.
        if (xmlDoc == null || schema == null)
            return xmlDoc;
        normalize(xmlDoc.getRootElement(), schema.getRootElement());
        return xmlDoc;
    }
}
