package com.norritec.base.support.cobol;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * @param <R>
 *            Type of rows in this array
 */
public abstract class CobolArray<R extends CobolArrayRow<R>> extends
		CobolField {

	private final int maxElements;

	private final CobolArrayRowMetaData<R> rowMetaData;

	private List<R> elements = new ArrayList<R>();

	protected CobolArray(String name, long max, Class<R> arrayRowClass) {
		super(name);
		// The long maximum is narrowed to int.
		maxElements = (int) max;
		rowMetaData = new CobolArrayRowMetaData<R>(name, arrayRowClass);
	}

	protected CobolArray(String name, int max,
			CobolArrayRowMetaData<R> metaData) {
		super(name);
		maxElements = max;
		rowMetaData = metaData;
	}

	/**
	 * Grows the list with empty rows up to the index, but never past maxElements. An index at or
	 * beyond the maximum, or a negative one, fails in elements.get.
	 */
	public R getArrayElement(int index) {
		
		int requiredSize = index + 1;

		while ((requiredSize <= maxElements) && (requiredSize > elements.size())) {
			newRow();			
		}
		
		return elements.get(index);
	}

	public int getArrayMaxSize() {
		return maxElements;
	}

	/** Method to get the declared size of this array from the Cobol record, if it has one */
	protected BigInteger getDeclaredArrayLength() {
		CobolFieldContainer parent = getParent();
		if (parent != null && parent instanceof CobolFieldContainerField) {
			CobolFieldContainerField parentField = (CobolFieldContainerField) parent;
			return parentField.getDeclaredArrayLength(getCobolFieldName());
		}

		return null;
	}

	@Override
	protected void readFrom(CobolByteBuffer data) {
		// if this is a depend dynamic length array, only process the actual answered elements in the array
		long elementsToProcess = this.maxElements;
		// A declared length limits how many rows are built, not how many bytes are consumed. For
		// example, max 10 with declared 3 reads 3 rows and skips 7 times the row length. A
		// declared length above the maximum still reads only maxElements rows.
		BigInteger declaredLength = getDeclaredArrayLength();
		if (declaredLength != null)
			elementsToProcess = declaredLength.longValue();
		
		// Replaces the list, so rows created before the read are discarded.
		elements = new ArrayList<R>();
		
		int rowLength = rowMetaData.getCobolFieldLength();
		
		for (int i = 0; i < maxElements; i++) {
			if (i < elementsToProcess) {
				R element = newRow();
				element.readFrom(data);
			} else {
				//If this element wasn't populated by the cobol call (due to the dynamic length array),
				//	we still must skip that space (as the next field will be after all the maxElements rows)
				data.skip(rowLength);
			}
		}
	}

	/**
	 * Always writes exactly maxElements rows, so the output length equals getCobolFieldLength().
	 * Rows never instantiated are written as the cached blank row.
	 */
	@Override
	public void writeBytes(CobolByteBuffer buffer) {
		// write out the instantiated elements
		int size = elements.size();
		for (int i = 0; i < size; i++) {
			R element = getArrayElement(i);
			element.writeBytes(buffer);
		}
		
		// fill out the array to the max number of elements with blanks
		if (size == maxElements) {
			// already full
			return;
		}

		// The blank row is cached per array class name, so every instance of the class shares one
		// copy.
		char[] emptyRowBuffer = rowMetaData.getEmptyRowBuffer(getClass().getName());
		
		for (int i = size; i < maxElements; i++) {
			buffer.put(emptyRowBuffer);
		}
	}

	@Override
	public int getCobolFieldLength() {
		return rowMetaData.getCobolFieldLength() * maxElements;
	}

	public R newRow() {
		// Adding a row at capacity throws instead of growing past the COBOL occurs limit.
		if (elements.size() == maxElements) {
			throw new ArrayIndexOutOfBoundsException(
					"Attempt to add more rows (>" + maxElements + ") than allowed in " + this);
		}
		R newRow = rowMetaData.getEmptyInstance();
		// A row's parent is the array's parent, not the array itself.
		newRow.setParent(getParent());
		elements.add(newRow);
		return newRow;
	}

	public void addCobolArrayField(CobolField cobolField) {
		rowMetaData.addCobolArrayField(cobolField);
	}

	public void clear() {
		elements.clear();
	}

	@Override
	protected void debugViewOf(CobolByteBuffer input, StringBuffer buffer, int indent) {
		
		indent(buffer, indent);
		buffer.append(getSummaryInfo() + "{\n");
		
		debugCondensedRows(input, buffer, indent);

		indent(buffer, indent);
		buffer.append("}\n");

		return;
	}
	
	/**
	 * Runs of identical consecutive rows are printed once with an index range. For example, rows
	 * A, A, B print "0 - 1" and then "2". A maximum of 0 prints no rows.
	 */
	private void debugCondensedRows(CobolByteBuffer input, StringBuffer buffer, int indent) {
		int startSameIndex = 0;
		String previousRowString = null; 
		for (int index = 0; index < maxElements; index++) 
		{
			StringBuffer rowBuffer = new StringBuffer();
			
			rowMetaData.debugViewOf(input, rowBuffer, indent + 2);
			
			String currentRowString = rowBuffer.toString();
			
			// is this row the same as the last one
			boolean sameAsPreviousRow = currentRowString.equals(previousRowString);
			
			if (!sameAsPreviousRow) 
			{
				
				if (previousRowString != null) // first time through, not really a different row than the previous
					displayRowBuffer(buffer, indent, previousRowString, startSameIndex, index - 1);
				
				previousRowString = currentRowString;
				startSameIndex = index;
			}
			
			if (index + 1 == maxElements) // this is last element, no more rows would follow to detect a change, so this line is different; display it
				displayRowBuffer(buffer, indent, currentRowString, startSameIndex, index);
		}
	}

	@Override
	protected void printOn(StringBuffer buffer, int indent) {
		
		indent(buffer, indent);
		buffer.append(getSummaryInfo() + "{\n");
		
		printCondensedRows(buffer, indent);

		indent(buffer, indent);
		buffer.append("}\n");

		return;
	}

	/**
	 * Same grouping, but only over instantiated rows. An empty list prints nothing.
	 */
	private void printCondensedRows(StringBuffer buffer, int indent) {
		
		
		int index = 0;
		int startSameIndex = 0;
		String previousRowString = null;
		 
		for (Iterator<R> iter = elements.iterator(); iter.hasNext();) 
		{
			R field = iter.next();
			StringBuffer rowBuffer = new StringBuffer();
			
			field.printOn(rowBuffer, indent + 2);
			
			String currentRowString = rowBuffer.toString();
			
			// is this row the same as the last one
			boolean sameAsPreviousRow = currentRowString.equals(previousRowString);
			
			if (!sameAsPreviousRow) 
			{
				if (previousRowString != null) // first time through, not really a different row than the previous
					displayRowBuffer(buffer, indent, previousRowString, startSameIndex, index - 1);
				
				previousRowString = currentRowString;
				startSameIndex = index;
			}
			
			if (!iter.hasNext()) // this is last element, no more rows would follow to detect a change, so this line is different; display it
				displayRowBuffer(buffer, indent, currentRowString, startSameIndex, index);
			
			index++;
		}
	}

	private String getSummaryInfo() {
		String info = "Cobol array " + getCobolFieldName() + " (max rows="
				+ maxElements + ")";
		
		// see if there is a depending on size for this array
		BigInteger declaredLength = getDeclaredArrayLength();
		
		if (declaredLength != null) {
			long elementsToProcess = declaredLength.longValue();
			info += " (num rows = " + elementsToProcess + ")";
		}
		
		return info;
	}

	private void displayRowBuffer(StringBuffer buffer, int indent, String previousRowString, int startSameIndex, int endSameIndex)
	{
		indent(buffer, indent + 1);
		buffer.append("Array element " + getCobolFieldName() + ": ");
		if (startSameIndex == endSameIndex)
			buffer.append(startSameIndex);
		else {
			buffer.append(startSameIndex);
			buffer.append(" - ");
			buffer.append(endSameIndex);
		}
		buffer.append("\n");
		buffer.append(previousRowString);
	}
}
