package com.norritec.base.api.batch.file.fixedPosition;

import org.dom4j.Element;

/**
 * The external context created by the converter to provide 
 * Fixed Position entry xml element values.
 */
public class FixedPositionInputContext {

    /**
     * Package-private; DocumentToFlatFileVisitor sets it before each write.
     */
    Element element;

    /**
     * Get the xml Element which is the source of the xml value.
     */
    public Element getElement() {
        return this.element;
    }
}
