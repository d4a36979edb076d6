package com.norritec.base.support.cobol;

import java.util.List;

/**
 * For the passarea based Cobol development model.
 * 
 * @param <R>
 *            The ArrayRow element this instance represents
 * 
 */
public abstract class CobolArrayRow<R extends CobolArrayRow<R>> extends CobolFieldContainerField {

	private CobolArrayRowMetaData<R> rowMetaData;

	/**
	 * 
	 * @param name
	 *            Name of this ArrayRow
	 */
	public CobolArrayRow(String name, CobolArrayRowMetaData<R> rowMetaData) {
		// Each row gets fresh copies of the prototype fields, so rows never share field objects.
		// The row length comes from the metadata, not from these copies.
		super(name);
		
		this.rowMetaData = rowMetaData;
		
		List<CobolField> fieldList = rowMetaData.getFieldList();
		
		// now stamp out our Java fields from the prototype fields
		for (CobolField field:fieldList) {
			mapCobolField(field.getEmptyInstance());
		}
	}

	/** 
	 * Returns the size of a row
	 */
	public int getCobolFieldLength() {
		return rowMetaData.getCobolFieldLength();
	}
	
    /**
     * @return an empty concrete instance of this type
     */
    protected R getEmptyInstance() {
    	return rowMetaData.getEmptyInstance();
    }
}
