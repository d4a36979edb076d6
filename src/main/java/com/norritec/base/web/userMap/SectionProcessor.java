package com.norritec.base.web.userMap;

import com.norritec.shared.common.Dom4JHelper;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * Turns the sections of a schema, written as a uiHint:startSection element followed by the
 * section's elements and a uiHint:endSection element, into uiHint:startSection elements that
 * hold their section's elements, as the style sheets that render schemas expect.
 */
public final class SectionProcessor {

    private static final String UI_HINT_PREFIX = "uiHint";

    private static final Logger logger = LoggerFactory.getLogger(SectionProcessor.class);

    private SectionProcessor() {
    }

    /**
     * @param schema the schema as XML text
     * @return the schema with its sections nested; the schema as given when it has no sections or
     *         is not well formed
     */
    public static String replaceSectionTag(String schema) {
        if (schema == null || !schema.contains(UI_HINT_PREFIX + ":startSection")) {
            return schema;
        }
        Document doc;
        try {
            doc = DocumentHelper.parseText(schema);
        } catch (DocumentException e) {
            logger.error("Unable to parse schema to nest its sections", e);
            return schema;
        }
        if (doc.getRootElement().getNamespaceForPrefix(UI_HINT_PREFIX) == null) {
            return schema;
        }
        List<Element> startSections = new ArrayList<Element>(Dom4JHelper.selectElements(doc, "//uiHint:startSection"));
        // the innermost (last) sections first, so that an outer section takes in nested ones whole
        for (int j = startSections.size() - 1; j >= 0; j--) {
            Element startSection = startSections.get(j);
            Element parent = startSection.getParent();
            if (parent == null) {
                continue;
            }
            List<Element> siblings = parent.elements();
            int index = siblings.indexOf(startSection);
            while (index + 1 < siblings.size()) {
                Element sibling = siblings.get(index + 1);
                parent.remove(sibling);
                if ((UI_HINT_PREFIX + ":endSection").equals(sibling.getQualifiedName())) {
                    break;
                }
                startSection.add(sibling);
                siblings = parent.elements();
            }
        }
        return doc.asXML();
    }
}
