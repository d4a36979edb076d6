package com.norritec.base.api.batch.file.xml;

import org.dom4j.Element;

/**
 * Contains additional context info for value conversion.
 */
public class XMLInputContext {
    /**
     * Package-private, so only classes in this package can set the element.
     */
    Element element;

    public Element getElement() {
        return this.element;
    }
}
