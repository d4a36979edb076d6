package com.norritec.base.api.file.reader;

import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.common.XMLParserHelper;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Reads an XML file as a sequence of records. Each direct child of the outermost (envelope)
 * element is returned as its own DOM Document, and each record's estimated size is capped.
 */
public class XMLFileReader extends AbstractFileReader {

    /**
     * Logging instance.
     */
    private final static Logger logger = LoggerFactory.getLogger(XMLFileReader.class);
    /**
     * Upper bound, in estimated characters, on one record; see the record* methods for how the
     * size is counted.
     */
    private static final int DEFAULT_MAX_RECORD_LENGTH = 5000000;
    private XMLStreamReader xmlReader;
    private int currentRecordLength;
    private final int maxLength;

    /**
     * Construct and initialize the class.
     * @param readerObject GenericFileReader object
     */
    public XMLFileReader(GenericFileReader readerObject) {
        this(readerObject, DEFAULT_MAX_RECORD_LENGTH);
    }

    /**
     * maxRecordLength caps the estimated character count of each record; going past it throws
     * dataValueTooLarge.
     */
    XMLFileReader(GenericFileReader readerObject, int maxRecordLength) {
        super(readerObject);
        maxLength = maxRecordLength;

        XMLInputFactory factory = XMLParserHelper.getXMLInputFactory();
        // Coalescing makes adjacent text and CDATA arrive as one CHARACTERS event. setElementText
        // ignores text once an element has a child, so split text would otherwise be lost.
        factory.setProperty(XMLInputFactory.IS_COALESCING, true);

        try {
            xmlReader = factory.createXMLStreamReader(
                    (readerObject).getBufferedReader());

            if (!xmlReader.hasNext()) {
                close();
                return;
            }

            int eventType;

            try {
                eventType = xmlReader.next();
            } catch (XMLStreamException e) {
                // in case there is something weird at the start of the file
                close();
                return;
            }

            // Skips prolog events such as comments and processing instructions until the first
            // START_DOCUMENT or START_ELEMENT event. A stream exception here closes the reader
            // instead of failing construction.
            while (eventType != XMLStreamConstants.START_DOCUMENT
                    && eventType != XMLStreamConstants.START_ELEMENT && xmlReader.hasNext()) {
                try {
                    eventType = xmlReader.next();
                } catch (XMLStreamException e) {
                    // in case there is something weird at the start of the file
                    close();
                    return;
                }
            }

            // Nothing follows the first element, so there are no records; closing makes
            // getNextRecord return null.
            if (!xmlReader.hasNext()) {
                close();
            }
        } catch (XMLStreamException e) {
            throw new FileReaderException(e, MessageRepository.fileContentError(getFileName()));
        }
    }

    /**
     * Retrieve the next XML Document (envelope excluded) from the file. Returns null when the end
     * of the file is reached.
     */
    public Document getNextRecord() {
        if (!isReaderOpen()) {
            return null;
        }

        try {
            // nextTag skips whitespace to the next tag. An END_ELEMENT here is the envelope
            // closing, meaning there are no more records.
            int next = xmlReader.nextTag();

            if (next == XMLStreamConstants.END_ELEMENT) {
                return null;
            }

            return parseRecord();
        } catch (XMLStreamException e) {
            throw new FileReaderException(e, MessageRepository.fileContentError(getFileName()));
        }
    }

    /**
     * Tests whether the reader is open.
     * @return true if the reader is open, false otherwise
     */
    private boolean isReaderOpen() {
        return null != xmlReader;
    }

    /**
     * Builds one record, starting at the current START_ELEMENT, and returns it when that element
     * closes. Returns null if the stream ends first.
     */
    private Document parseRecord() throws XMLStreamException {
        Document doc = createXMLDocument();
        currentRecordLength = 0;

        Node currentElem = null;
        currentElem = createNewElement(doc, doc);
        Node rootElem = currentElem;

        while (xmlReader.hasNext()) {
            int eventType = xmlReader.next();

            if (eventType == XMLStreamConstants.END_ELEMENT) {
                if (currentElem == rootElem) {
                    return doc;
                }

                // Moving up to the parent. Text left after a child element is mixed content,
                // usually whitespace, so it is dropped and uncounted.
                currentElem = currentElem.getParentNode();

                if (currentElem.getChildNodes().getLength() > 1) {
                    Node lastChild = currentElem.getLastChild();
                    if ((null != lastChild) && (Node.TEXT_NODE == lastChild.getNodeType())) {
                        // remove the trailing text node since the element has other child nodes
                        recordNewTextLength(-1 * lastChild.getTextContent().length());
                        currentElem.removeChild(lastChild);
                    }
                }

            } else if (eventType == XMLStreamConstants.START_ELEMENT) {
                currentElem = createNewElement(doc, currentElem);
            } else if (eventType == XMLStreamConstants.CHARACTERS) {
                setElementText(currentElem);
            }
        }

        // If there are no more tag, we finished parsing the file.
        return null;
    }

    /**
     * Sets only leaf text. Text is ignored once the element has a child node.
     */
    private void setElementText(Node currentElem) throws XMLStreamException {
        if (currentElem.hasChildNodes()) {
            // skip text if element has child element(s)
            return;
        }

        // create results object that we will add the results to
        StringBuilder sb = new StringBuilder();

        // make buffer to hold batches characters
        // initial size isn't important - 1024 is an arbitrary size.
        int length = 1024;
        char[] textBuffer = new char[length];

        int sourceStart = 0;
        while (true) {
            // Copies the text in 1024-character chunks. A short copy means the end was reached; a
            // text length that is an exact multiple of 1024 takes one extra call returning 0.
            int nCopied = xmlReader.getTextCharacters(sourceStart, textBuffer, 0, length);
            if (nCopied > 0) {
                recordNewTextLength(nCopied);
                sb.append(textBuffer, 0, nCopied);
            }

            //if we copies fewer than "length", we copied all
            if (nCopied < length) {
                break;
            }

            // we copied length number of characters, copy some more ...
            sourceStart += length;
        }

        String text = sb.toString();

        // set the text value of this element
        currentElem.setTextContent(text);
    }

    private Node createNewElement(Document doc, Node currentElement) {
        // A blank namespace URI becomes null, so createElementNS makes an element with no
        // namespace.
        String namespaceURI = (StringUtilities.isBlankOrNull(xmlReader.getNamespaceURI())) ? null
                : xmlReader.getNamespaceURI();

        String elemName = getQualifiedName(xmlReader.getName());
        recordNewTag(elemName);

        Node childElem = doc.createElementNS(namespaceURI, elemName);
        addAttributes((Element) childElem);
        currentElement.appendChild(childElem);

        Node precedingSibling = childElem.getPreviousSibling();
        if ((null != precedingSibling) && (Node.TEXT_NODE == precedingSibling.getNodeType())) {
            // remove the text node since it has a sibling Element
            recordNewTextLength(-1 * precedingSibling.getTextContent().length());
            precedingSibling.getParentNode().removeChild(precedingSibling);
        }

        return childElem;
    }

    private String getQualifiedName(QName name) {
        if (StringUtilities.isBlankOrNull(name.getPrefix())) {
            return name.getLocalPart();
        } else {
            return name.getPrefix() + ":" + name.getLocalPart();
        }
    }

    private void addAttributes(Element elem) {
        final int max = xmlReader.getAttributeCount();
        for (int i = 0; i < max; i++) {
            String namespaceURI = (StringUtilities.isBlankOrNull(xmlReader.getAttributeNamespace(i))) ? null
                    : xmlReader.getAttributeNamespace(i);
            String attrValue = xmlReader.getAttributeValue(i);
            String attrName = getQualifiedName(xmlReader.getAttributeName(i));
            elem.setAttributeNS(namespaceURI, attrName, attrValue);
            recordNewAttribute(attrName.toString(), attrValue);
        }
    }

    private void recordNewTag(String tagName) {
        // Counts the start and end tags. For "abc": "<abc>" plus "</abc>" is 5 + 6 = 11, which is
        // 2*3+5.
        int size = (2 * tagName.length() + 5);
        if ((currentRecordLength + size) > maxLength)
            throw new FileReaderException(MessageRepository.dataValueTooLarge(getFileName()));
        currentRecordLength += size;
    }

    /**
     * Also called with negative sizes to uncount text nodes that are removed.
     */
    private void recordNewTextLength(int size) {
        if ((currentRecordLength + size) > maxLength)
            throw new FileReaderException(MessageRepository.dataValueTooLarge(getFileName()));
        currentRecordLength += size;
    }

    private void recordNewAttribute(String name, String value) {
        // Counts ` name="value"`. For id="7": the space, equals sign and two quotes make 4, plus 2
        // and 1, giving 7.
        int size = (4 + name.length() + value.length());
        if ((currentRecordLength + size) > maxLength)
            throw new FileReaderException(MessageRepository.dataValueTooLarge(getFileName()));
        currentRecordLength += size;
    }

    /**
     * Create and return an empty XML Document based on the DocumentBuilderFactory
     * @return XML Document object
     */
    private Document createXMLDocument() {
        DocumentBuilderFactory docFactory = XMLParserHelper.getDocumentBuilderFactory();
        DocumentBuilder docBuilder = null;

        try {
            docBuilder = docFactory.newDocumentBuilder();
        } catch (ParserConfigurationException e) {
            throw LoggedException.wrap(logger,
                    "Unexpected ParserConfigurationException", e);
        }

        return docBuilder.newDocument();
    }

    /**
     * Close the reader object.
     * @see com.norritec.base.api.file.reader.AbstractFileReader#close()
     */
    void close() {
        if (null != xmlReader) {
            try {
                xmlReader.close();
            } catch (XMLStreamException e) {
                logger.warn(
                        "Unexpected XMLStreamException closing reader - some resources may not have been freed.",
                        e);
            }

            // A null reader marks it closed, so getNextRecord returns null and a second close only
            // calls super.close().
            xmlReader = null;
        }

        super.close();
    }
}
