/*
 * Base for numeric-style fields: the required precision attribute sets the COBOL buffer width, and
 * plain string conversion in both directions goes through the subclass's numerical conversion.
 */
package com.norritec.base.support.service.metainfo;

import net.jcip.annotations.Immutable;

import org.dom4j.Element;

@Immutable
abstract class VariablePrecisionField<T> extends SingletonField<T>{

    private final int precision;

    protected VariablePrecisionField(Element element, CollectionField parent) {
        super(element, parent);
        // Integer.parseInt throws NumberFormatException if the attribute is absent or not a whole
        // number, so construction fails.
        precision = Integer.parseInt(element.attributeValue("precision"));
    }

    /**
     * @return the precision
     */
    public int getPrecision() {
        return precision;
    }

    /* (non-Javadoc)
     * @see com.norritec.base.support.service.metainfo.SingletonField#convertStringToWebType(java.lang.String)
     */
    @Override
    public T convertStringToWebType(String stringValue) {
        // A subclass that overrides only the numerical conversion gets string support too;
        // otherwise the error raised names numerical, not string.
        return convertNumericalXMLStringToWebType(stringValue);
    }

    /* (non-Javadoc)
     * @see com.norritec.base.support.service.metainfo.SingletonField#convertWebTypetoString(java.lang.Object)
     */
    @Override
    public String convertWebTypetoString(T object) {
        return convertWebTypeToNumericalXMLString(object);
    }

    /* (non-Javadoc)
     * @see com.norritec.base.support.service.metainfo.ICobolBufferField#getCobolBufferSize()
     */
    @Override
    public int getCobolBufferSize() {
        // Precision 7 gives a buffer size of 7.
        return getPrecision();
    }


}
