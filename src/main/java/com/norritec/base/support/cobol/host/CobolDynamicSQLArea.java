/*
 * Reads a count followed by that many int indices from a buffer, then uses them to select and
 * reorder parameter metadata. For example, indices [2, 0] pick the third parameter and then the
 * first. Duplicates are allowed, and an index out of range throws from List.get.
 */
package com.norritec.base.support.cobol.host;

import com.norritec.base.support.cobol.CobolByteBuffer;
import com.norritec.base.support.cobol.helpers.CobolSQLParamMetaData;

import java.util.ArrayList;
import java.util.List;

public class CobolDynamicSQLArea {
	/**
	 * Consumes the count and the indices from the buffer's current position; a negative count
	 * throws NegativeArraySizeException.
	 */
	public CobolDynamicSQLArea(CobolByteBuffer pcbParmMemArea) {
		 int numInputs = pcbParmMemArea.readInt();
	        indices = new int[numInputs];
	        for (int i = 0; i < numInputs; i++) {
	           indices[i] = pcbParmMemArea.readInt();
	        }		 
	}

	private final int[] indices;
 

	public List<CobolSQLParamMetaData> getIndexedMDParams(List<CobolSQLParamMetaData> orderedMdParams) {

		List<CobolSQLParamMetaData> indexedMDParams =
				new ArrayList<CobolSQLParamMetaData>();
		for (int i = 0; i < indices.length; i++) {
			int index = indices[i];
			CobolSQLParamMetaData metaData = orderedMdParams.get(index);
			indexedMDParams.add(metaData);
		}
		return indexedMDParams;
	}
}
