package com.norritec.base.api.logging.data.logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.dom4j.Attribute;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * Compares the data area before and after a piece of work for the advanced (config-tool) log. The
 * result is a copy of the "after" tree in which every element whose text, attributes or children
 * changed carries a marker attribute, so the log viewer can highlight what the work did.
 */
public final class CustomXMLDifferencer {

    /** Attribute put on elements that differ from the "before" tree. */
    public static final String CHANGED_ATTRIBUTE = "changed";
    /** Marker value of an element whose own content changed. */
    public static final String MODIFIED = "modified";
    /** Marker value of an element that the "before" tree did not have. */
    public static final String ADDED = "added";
    /** Marker value of an element that exists only in the "before" tree. */
    public static final String REMOVED = "removed";

    private CustomXMLDifferencer() {
    }

    /**
     * Returns a new document holding a copy of {@code after} with the differences to
     * {@code before} marked. Elements are matched by name and position among equally named
     * siblings. With {@code includeRemoved}, elements that only exist in {@code before} are copied
     * in as well, marked as removed.
     */
    public static Document markDifference(final Element before, final Element after,
            final boolean includeRemoved) {
        if (after == null) {
            return null;
        }
        Element copy = after.createCopy();
        Document result = DocumentHelper.createDocument(copy);
        if (before == null) {
            mark(copy, ADDED);
        } else {
            compare(before, copy, includeRemoved);
        }
        return result;
    }

    /**
     * Marks the differences inside {@code after}, which is already part of the result. Returns
     * true when something in or below {@code after} changed.
     */
    private static boolean compare(final Element before, final Element after, final boolean includeRemoved) {
        boolean changed = false;
        boolean ownChange = !attributesEqual(before, after);
        List<Element> beforeChildren = before.elements();
        List<Element> afterChildren = new ArrayList<Element>(after.elements());
        if (beforeChildren.isEmpty() && afterChildren.isEmpty()) {
            ownChange |= !before.getTextTrim().equals(after.getTextTrim());
        }

        Map<String, Integer> seen = new HashMap<String, Integer>();
        for (Element afterChild : afterChildren) {
            String name = afterChild.getQualifiedName();
            int index = next(seen, name);
            Element beforeChild = nth(beforeChildren, name, index);
            if (beforeChild == null) {
                mark(afterChild, ADDED);
                changed = true;
            } else if (compare(beforeChild, afterChild, includeRemoved)) {
                changed = true;
            }
        }

        Map<String, Integer> afterCounts = new HashMap<String, Integer>();
        for (Element afterChild : afterChildren) {
            next(afterCounts, afterChild.getQualifiedName());
        }
        Map<String, Integer> beforeSeen = new HashMap<String, Integer>();
        for (Element beforeChild : beforeChildren) {
            String name = beforeChild.getQualifiedName();
            int index = next(beforeSeen, name);
            Integer present = afterCounts.get(name);
            if (present == null || index >= present.intValue()) {
                changed = true;
                if (includeRemoved) {
                    Element removed = beforeChild.createCopy();
                    mark(removed, REMOVED);
                    after.add(removed);
                }
            }
        }

        if (ownChange) {
            after.addAttribute(CHANGED_ATTRIBUTE, MODIFIED);
        }
        return changed || ownChange;
    }

    private static boolean attributesEqual(final Element before, final Element after) {
        if (before.attributeCount() != after.attributeCount()) {
            return false;
        }
        for (Iterator<Attribute> it = before.attributeIterator(); it.hasNext();) {
            Attribute attribute = it.next();
            String afterValue = after.attributeValue(attribute.getQName());
            if (afterValue == null || !afterValue.equals(attribute.getValue())) {
                return false;
            }
        }
        return true;
    }

    private static int next(final Map<String, Integer> counts, final String name) {
        Integer count = counts.get(name);
        int index = count == null ? 0 : count.intValue();
        counts.put(name, Integer.valueOf(index + 1));
        return index;
    }

    private static Element nth(final List<Element> elements, final String name, final int index) {
        int found = 0;
        for (Element element : elements) {
            if (element.getQualifiedName().equals(name)) {
                if (found == index) {
                    return element;
                }
                found++;
            }
        }
        return null;
    }

    private static void mark(final Element element, final String value) {
        element.addAttribute(CHANGED_ATTRIBUTE, value);
    }
}
