package com.norritec.base.support.cobol;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Time;
import com.norritec.base.api.program.types.RecordFragment;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * CobolField which stores several CobolField instances as children.
 */
public abstract class CobolFieldContainerField<F extends RecordFragment> extends CobolField implements
        CobolFieldContainer {

    private static final Logger logger = LoggerFactory.getLogger(CobolFieldContainerField.class);

    private List<CobolField> fieldList = new ArrayList<CobolField>();
    private Map<String, Integer> fieldIndex = new HashMap<String, Integer>();
    private CobolCopybook listBodyData;
    private int cobolFieldLength;

    public CobolFieldContainerField(String name) {
        super(name);
    }

    /**
     * The length is computed once and then cached. Fields mapped after the first call do not
     * change it. A total of 0 is never cached, so it is recomputed on each call.
     */
    public int getCobolFieldLength() {
        if (cobolFieldLength > 0) {
            return cobolFieldLength;
        }

        cobolFieldLength = calculateBufferLength();
        return cobolFieldLength;
    }

    protected List<CobolField> getFieldList() {
        return fieldList;
    }

    protected Map<String, Integer> getFieldIndex() {
        return fieldIndex;
    }

    /**
     * Makes the given container a structural copy of this one. The name index is shared rather
     * than copied, so both containers must keep the same field order. Each child is replaced by a
     * fresh empty instance owned by the copy. The copy gets this container's parent, so it sits as
     * a sibling rather than a child.
     */
    protected void copyMetaData(CobolFieldContainerField container) {
        container.setFieldIndex(fieldIndex); // this can be shared

        List<CobolField> copiedFieldList = new ArrayList<CobolField>();

        for (Iterator<CobolField> iter = fieldList.iterator(); iter.hasNext();) {
            CobolField prototypeField = iter.next();
            CobolField newField = prototypeField.getEmptyInstance();
            newField.setParent(container);
            copiedFieldList.add(newField);
        }

        container.setFieldList(copiedFieldList);

        // container should have same parent
        container.setParent(this.getParent());
    }

    /**
     * Locates a CobolField in the provided list based on its name.
     * 
     * @param fieldName
     *            The name of the field to lookup.
     * @param list
     *            The list to use as the basis for the lookup. Note that this is a parameter as some callers will lookup
     *            the object in copies of the primary field list.
     * @return Returns the CobolField stored in list with name fieldName or null if no such field exists.
     */
    protected CobolField getFieldFromFieldList(String fieldName, List list) {
        // Positions come from this container's index, so the given list must follow the same field
        // order as the primary list. An unknown name returns null instead of throwing.
        if (!fieldExists(fieldName)) {
            return null;
        }

        Integer i = getFieldIndex().get(fieldName);
        int fIndex = i.intValue();
        return (CobolField) list.get(fIndex);
    }

    /**
     * This is the sum of the child lengths. For example, children of 10, 1 and 8 bytes give 19.
     */
    protected int calculateBufferLength() {
        int length = 0;
        for (int i = 0; i < getFieldList().size(); i++) {
            CobolField cf = getFieldList().get(i);
            length += cf.getCobolFieldLength();
        }
        return length;

    }

    @Override
    public void readFrom(com.norritec.base.support.cobol.CobolByteBuffer input) {
        int max = getNumberOfFields();
        // Declared outside the try so the error message can name the child that failed.
        CobolField cobolField = null;
        try {
            for (int i = 0; i < max; i++) {
                cobolField = getCobolField(i);
                cobolField.readFrom(input);
            }
        } catch (Exception e) {
            String path = getFieldPath();
            // Children are read in list order. That order is the byte layout, so a failure leaves
            // the input partly consumed.
            throw LoggedException.wrap(logger, "Error reading cobol field: " + cobolField.getCobolFieldName()
                    + " from container " + getCobolFieldName() + ": reverse access path = " + path, e);
        }
    }

    private String getFieldPath() {
        StringBuilder builder = new StringBuilder();

        // The path is built from the nearest parent outward. Each step is followed by a dot, so a
        // field two levels down under a program gives "GROUP.PROGRAM." with its own name left out.
        for (CobolFieldContainer parent = this.getParent(); parent != null; parent = parent.getParent()) {
            if (parent instanceof CobolField) {
                builder.append(((CobolField) parent).getCobolFieldName());
            } else if (parent instanceof CobolProgram) {
                builder.append(((CobolProgram) parent).getProgramName());
            } else {
                // A parent that is neither a field nor a program shows its class in brackets.
                builder.append("[" + parent.getClass() + "]");
            }
            builder.append(".");
        }

        return builder.toString();
    }

    public void writeBytes(CobolByteBuffer buffer) {
        int max = getNumberOfFields();
        // Declared outside the try so the error message can name the child that failed to write.
        CobolField cobolField = null;
        try {
            for (int i = 0; i < max; i++) {

                cobolField = getCobolField(i);
                cobolField.writeBytes(buffer);
            }
        } catch (Exception e) {
            String path = getFieldPath();
            throw LoggedException.wrap(logger, "Error writing chars for field " + cobolField.getCobolFieldName()
                    + " from container " + getCobolFieldName() + ": reverse access path = " + path, e);
        }
    }

    /**
     * Reference to the copybook data for a list base. This property should be set for lists.
     */
    public void setListBodyData(CobolCopybook data) {
        listBodyData = data;
    }

    public boolean fieldExists(String fieldName) {
        return getFieldIndex().containsKey(fieldName);
    }

    /**
     * @return int The number of CobolField instances stored in this CobolFieldContainerField.
     */
    public final int getNumberOfFields() {
        return getFieldList().size();
    }

    /**
     * Get the field in the specific index stored in this CobolFieldContainerField.
     * 
     * @param index
     *            The index of the CobolField to retrieve
     * @return <tt>CobolField</tt> The CobolField at the specified index
     */
    public final CobolField getCobolField(int index) {
        return getFieldList().get(index);
    }

    public final List<CobolField> getCobolFields() {
        // This is a read-only view of the list current at call time. A later setFieldList is not
        // reflected in it.
        return Collections.unmodifiableList(getFieldList());
    }

    /**
     * Get the CobolField with the specified name.
     * 
     * @param name
     *            The name of the CobolField to retrieve
     * @return <tt>CobolField</tt> The CobolField with the specified name
     */
    public final CobolField getCobolField(String name) {
        // An unknown name throws NullPointerException here. Use fieldExists first when the name
        // may be absent. The same holds for every name-based getter and setter below.
        Integer i = getFieldIndex().get(name);
        int index = i.intValue();
        return getCobolField(index);
    }

    /**
     * Get the CobolCopybook with the specified name.
     * 
     * @param name
     *            The name of the CobolCopybook to retrieve
     * @return <tt>CobolCopybook</tt> The CobolCopybook with the specified name
     */
    public final CobolCopybook getCobolCopybook(String name) {
        Integer i = getFieldIndex().get(name);
        int index = i.intValue();
        return (CobolCopybook) getCobolField(index);
    }

    /**
     * Add the CobolField to the CobolFieldContainerField.
     * 
     * @param cobolField
     *            The CobolField to add
     */
    public final void mapCobolField(CobolField cobolField) {
        if (cobolField instanceof CobolArray) {
            // Overloads are chosen at compile time, so a CobolArray typed as CobolField is routed
            // here explicitly. Both paths end in privateMapCobolField.
            mapCobolField((CobolArray) cobolField);
        } else {
            privateMapCobolField(cobolField);
        }
    }

    private void privateMapCobolField(CobolField cobolField) {
        cobolField.setParent(this);

        // Fields are always appended, so the list order is the order of mapping and therefore the
        // byte layout.
        int index = getFieldList().size();

        getFieldList().add(index, cobolField);
        /*
         * For any duplicate CobolField names, the index will reference the last one stored in the CobolFieldContainerField
         */
        getFieldIndex().put(cobolField.getCobolFieldName(), index);
    }

    public void addCobolArrayField(CobolField cobolField) {
        privateMapCobolField(cobolField);
    }

    /**
     * Add the CobolArray to the CobolFieldContainerField.
     * 
     * @param arrayField
     *            The CobolArray to add
     */
    public final void mapCobolField(CobolArray arrayField) {
        privateMapCobolField(arrayField);
    }

    /**
     * Set the char value of a CobolByteField with the specified name.
     * 
     * @param fieldName
     *            The name of the CobolByteField to alter
     * @param value
     *            The char to use
     */
    public final void setFieldValue(String fieldName, char value) {
        // The named field must be of the type cast to here. Any other type throws
        // ClassCastException. This applies to every typed setter and getter below.
        Integer i = getFieldIndex().get(fieldName);
        int index = i.intValue();
        CobolByteField cobolStringField = (CobolByteField) getFieldList().get(index);
        cobolStringField.setValue(value);
    }

    /**
     * Set the value of a CobolStringField with the specified name.
     * 
     * @param fieldName
     *            The name of the CobolStringField to alter
     * @param value
     *            The String to use
     */
    public final void setFieldValue(String fieldName, String value) {
        setFieldValue(fieldName, value, true);
    }

    /**
     * Set the value of a CobolStringField with the specified name.
     * 
     * @param fieldName
     *            The name of the CobolStringField to alter
     * @param value
     *            The String to use
     */
    public final void setFieldValue(String fieldName, String value, boolean allowTruncation) {
        Integer i = getFieldIndex().get(fieldName);
        int index = i.intValue();
        CobolStringField cobolStringField = (CobolStringField) getFieldList().get(index);
        cobolStringField.setValue(value, allowTruncation);
    }

    /**
     * Set the value of a CobolIntegerField with the specified name.
     * 
     * @param fieldName
     *            The name of the CobolIntegerField to alter
     * @param value
     *            The BigInteger to use
     */
    public final void setFieldValue(String fieldName, BigInteger value) {
        Integer i = getFieldIndex().get(fieldName);
        int index = i.intValue();
        CobolIntegerField cobolIntegerField = (CobolIntegerField) getFieldList().get(index);
        cobolIntegerField.setValue(value);
    }

    /**
     * Set the value of a CobolDecimalField with the specified name.
     * 
     * @param fieldName
     *            The name of the CobolDecimalField to alter
     * @param value
     *            The BigDecimal to use
     */
    public final void setFieldValue(String fieldName, BigDecimal value) {
        Integer i = getFieldIndex().get(fieldName);
        int index = i.intValue();
        CobolDecimalField cobolDecimalField = (CobolDecimalField) getFieldList().get(index);
        cobolDecimalField.setValue(value);
    }

    /**
     * Set the value of a CobolDateField with the specified name.
     * 
     * @param fieldName
     *            The name of the CobolDateField to alter
     * @param value
     *            The Date to use
     */
    public final void setFieldValue(String fieldName, com.norritec.base.api.datatypes.Date value) {
        Integer i = getFieldIndex().get(fieldName);
        int index = i.intValue();
        CobolDateField field = (CobolDateField) getFieldList().get(index);
        field.setValue(value);
    }

    /**
     * Set the value of a CobolTimeField with the specified name.
     * 
     * @param fieldName
     *            The name of the CobolTimeField to alter
     * @param value
     *            The Time to use
     */
    public final void setFieldValue(String fieldName, com.norritec.base.api.datatypes.Time value) {
        Integer i = getFieldIndex().get(fieldName);
        int index = i.intValue();
        CobolTimeField field = (CobolTimeField) getFieldList().get(index);
        field.setValue(value);
    }

    /**
     * Set the value of a CobolDateTimeField with the specified name.
     * 
     * @param fieldName
     *            The name of the CobolDateTimeField to alter
     * @param value
     *            The DateTime to use
     */
    public final void setFieldValue(String fieldName, com.norritec.base.api.datatypes.DateTime value) {
        Integer i = getFieldIndex().get(fieldName);
        int index = i.intValue();
        CobolDateTimeField cobolDateTimeField = (CobolDateTimeField) getFieldList().get(index);
        cobolDateTimeField.setValue(value);
    }

    /**
     * Set the value of a CobolBoolField with the specified name.
     * 
     * @param fieldName
     *            The name of the CobolBoolField to alter
     * @param value
     *            The Bool to use
     */
    public final void setFieldValue(String fieldName, com.norritec.base.api.datatypes.Bool value) {
        Integer i = getFieldIndex().get(fieldName);
        int index = i.intValue();
        CobolBoolField cobolBoolField = (CobolBoolField) getFieldList().get(index);
        cobolBoolField.setValue(value);
    }

    /**
     * Set the value of a CobolArray with the specified name.
     * 
     * @param fieldName
     *            The name of the CobolArray to alter
     * @param value
     *            The CobolArray to use
     */
    public final void setFieldValue(String fieldName, CobolArray value) {
        Integer i = getFieldIndex().get(fieldName);
        int index = i.intValue();
        // The given array is stored in place as is. Its parent is not set here, and the name index
        // keeps pointing at the same position.
        getFieldList().set(index, value);
    }

    /**
     * Get the char value of a CobolByteField with the specified name.
     * 
     * @param fieldName
     *            The name of the CobolByteField to access
     * @return char The value of the CobolByteField
     */
    public char getByteFieldValue(String fieldName) {
        Integer i = getFieldIndex().get(fieldName);
        int index = i.intValue();
        CobolByteField cobolStringField = (CobolByteField) getFieldList().get(index);
        return cobolStringField.getValue().charValue();
    }

    /**
     * Get the String value of a CobolStringField with the specified name.
     * 
     * @param fieldName
     *            The name of the CobolStringField to access
     * @return <tt>String</tt> The value of the CobolStringField
     */
    public String getPicXFieldValue(String fieldName) {
        Integer i = getFieldIndex().get(fieldName);
        int index = i.intValue();
        CobolStringField cobolStringField = (CobolStringField) getFieldList().get(index);
        return cobolStringField.getValue();
    }

    /**
     * Get the BigInteger value of a CobolIntegerField with the specified name.
     * 
     * @param fieldName
     *            The name of the CobolIntegerField to access
     * @return <tt>BigInteger</tt> The value of the CobolIntegerField
     */
    public BigInteger getPic9FieldValue(String fieldName) {
        Integer i = getFieldIndex().get(fieldName);
        int index = i.intValue();
        CobolIntegerField cobolIntegerField = (CobolIntegerField) getFieldList().get(index);
        return cobolIntegerField.getValue();
    }

    /**
     * Get the BigDecimal value of a CobolDecimalField with the specified name.
     * 
     * @param fieldName
     *            The name of the CobolDecimalField to access
     * @return <tt>com.ibm.icu.math.BigDecimal</tt> The value of the CobolDecimalField
     */
    public BigDecimal getDecimalFieldValue(String fieldName) {
        Integer i = getFieldIndex().get(fieldName);
        int index = i.intValue();
        CobolDecimalField cobolDecimalField = (CobolDecimalField) getFieldList().get(index);
        return cobolDecimalField.getValue();
    }

    /**
     * Get the Date value of a CobolDateField with the specified name.
     * 
     * @param fieldName
     *            The name of the CobolDateField to access
     * @return <tt>Date</tt> The value of the CobolDateField
     */
    public com.norritec.base.api.datatypes.Date getDateFieldValue(String fieldName) {
        Integer i = getFieldIndex().get(fieldName);
        int index = i.intValue();
        CobolDateField cobolDateField = (CobolDateField) getFieldList().get(index);
        return cobolDateField.getValue();
    }

    /**
     * Get the Time value of a CobolTimeField with the specified name.
     * 
     * @param fieldName
     *            The name of the CobolTimeField to access
     * @return <tt>Time</tt> The value of the CobolTimeField
     */
    public com.norritec.base.api.datatypes.Time getTimeFieldValue(String fieldName) {
        Integer i = getFieldIndex().get(fieldName);
        int index = i.intValue();
        CobolTimeField cobolTimeField = (CobolTimeField) getFieldList().get(index);
        return cobolTimeField.getValue();
    }

    /**
     * Get the DateTime value of a CobolDateTimeField with the specified name.
     * 
     * @param fieldName
     *            The name of the CobolDateTimeField to access
     * @return <tt>DateTime</tt> The value of the CobolDateTimeField
     */
    public com.norritec.base.api.datatypes.DateTime getDateTimeFieldValue(String fieldName) {
        Integer i = getFieldIndex().get(fieldName);
        int index = i.intValue();
        CobolDateTimeField cobolDateTimeField = (CobolDateTimeField) getFieldList().get(index);
        return cobolDateTimeField.getValue();
    }

    /**
     * Get the Bool value of a CobolBoolField with the specified name.
     * 
     * @param fieldName
     *            The name of the CobolBoolField to access
     * @return <tt>Bool</tt> The value of the CobolBoolField
     */
    public com.norritec.base.api.datatypes.Bool getBoolFieldValue(String fieldName) {
        Integer i = getFieldIndex().get(fieldName);
        int index = i.intValue();
        CobolBoolField cobolBoolField = (CobolBoolField) getFieldList().get(index);
        return cobolBoolField.getValue();
    }

    /**
     * Get the value of a CobolArray with the specified name.
     * 
     * @param fieldName
     *            The name of the CobolArray to access
     * @return <tt>CobolArray</tt> The value of the CobolArray
     */
    public CobolArray getArrayFieldValue(String fieldName) {
        Integer i = getFieldIndex().get(fieldName);
        int index = i.intValue();
        return (CobolArray) getFieldList().get(index);
    }

    public CobolCopybook getListBodyData() {
        return listBodyData;
    }

    protected void setFieldList(List<CobolField> fieldList) {
        this.fieldList = fieldList;
    }

    protected void setFieldIndex(Map<String, Integer> fieldIndex) {
        this.fieldIndex = fieldIndex;
    }

    @Override
    protected void debugViewOf(com.norritec.base.support.cobol.CobolByteBuffer input, java.lang.StringBuffer buffer,
            int indent) {
        indent(buffer, indent);
        // This may compute and cache the length as a side effect.
        buffer.append(getTypeName() + " " + getCobolFieldName() + " (size=" + getCobolFieldLength() + "){\n");
        for (Iterator iter = getFieldList().iterator(); iter.hasNext();) {
            CobolField field = (CobolField) iter.next();
            field.debugViewOf(input, buffer, indent + 1);
        }
        indent(buffer, indent);
        buffer.append("}\n");
    }

    @Override
    protected void printOn(java.lang.StringBuffer buffer, int indent) {
        indent(buffer, indent);
        buffer.append(getTypeName() + " " + getCobolFieldName() + " (size=" + getCobolFieldLength() + "){\n");
        for (Iterator iter = getFieldList().iterator(); iter.hasNext();) {
            CobolField field = (CobolField) iter.next();
            field.printOn(buffer, indent + 1);
        }
        indent(buffer, indent);
        buffer.append("}\n");
    }

    protected String getTypeName() {
        return "";
    }

    /**
     * The declared length is the value of the integer field placed directly before the named
     * array. A field that is neither an integer nor an array resets the candidate. The result is
     * null when the name is not found or no integer precedes it. For example, for fields COUNT
     * (integer, value 3) then ITEMS (array), the result for ITEMS is 3.
     */
    public BigInteger getDeclaredArrayLength(String arrayFieldName) {
        CobolIntegerField lastIntegerField = null;
        BigInteger length = null;

        for (Iterator iter = fieldList.iterator(); iter.hasNext();) {
            CobolField field = (CobolField) iter.next();

            if (field instanceof CobolIntegerField) {
                lastIntegerField = (CobolIntegerField) field;
            } else if (field instanceof CobolArray) {
                if (field.getCobolFieldName().equals(arrayFieldName)) {
                    if (lastIntegerField != null) {
                        length = lastIntegerField.getValue();
                    }
                    return length;
                }
            } else {
                lastIntegerField = null;
            }
        }

        return length;
    }

    /**
     * Clear this recorded field
     */
    @Override
    public void clear() {
        // This only clears child values. The structure and the cached length stay as they are.
        for (CobolField each : fieldList) {
            each.clear();
        }
    }
}
