/*
 * Base for COBOL fields of a fixed byte length, supplying the length, blank output, mapping
 * conversion and the two debug renderings that subclasses fill in through getValueAsObject.
 */
package com.norritec.base.support.cobol;

import com.norritec.base.common.ClassUtils;

public abstract class  CobolSimpleField extends CobolField implements SingleFieldValue {

    private final int length;

    protected CobolSimpleField(String name, int newSize) {
        super(name);
        length = newSize;
    }

    public int getCobolFieldLength() {
        return length;
    }

    public Object toMappingDatatype(MappingValueConverter valueConverter) {
        return valueConverter.toMappingDatatype(getValueAsObject());
    }

    public abstract Object getValueAsObject();

    protected void writeEmptyBytes(CobolByteBuffer buffer) {
        buffer.fillWithSpaces(length);
    }

    protected void debugViewOf(CobolByteBuffer input, StringBuffer buffer, int indent) {
        indent(buffer, indent);
        // Shows the raw bytes in the input, read at the field's length, rather than the field's
        // own value as printOn does.
        buffer.append(getCobolFieldName() + " " + getTypeName() + " (" + getTypeInfo() + "): '"
                      + input.readASCIIString(getCobolFieldLength()) + "'\n");
    }

    protected void printOn(StringBuffer buffer, int indent) {
        indent(buffer, indent);
        buffer.append(getCobolFieldName() + " " + getTypeName() + " (" + getTypeInfo() + "): "
                      + getValueAsObject() + "\n");

    }
    
    protected String getTypeInfo() {
        return "" + getCobolFieldLength();
    }

    protected String getTypeName() {
        String className = ClassUtils.getUnqualifiedName(getClass());
        // Strips every 'Cobol' and 'Field' from the simple class name, so CobolStringField shows
        // as String.
        return className.replaceAll("Cobol", "").replaceAll("Field", "");
    }
}
