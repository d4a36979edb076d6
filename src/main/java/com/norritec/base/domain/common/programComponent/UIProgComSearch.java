/*
 * Runs the program-component search with one result helper on both the main and the alternate
 * execution path. For each result row, the helper reads the template code already in the row,
 * loads that template, and writes the template's language description into the row. Rows with no
 * template code, or whose template cannot be loaded, are left as they are.
 */
package com.norritec.base.domain.common.programComponent;

import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.service.AbstractSearchExecutionHelper;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.SearchExecutionHelper;
import com.norritec.base.domain.common.template.Template;
import com.norritec.base.domain.common.template.Template_Id;

/**
 * Extends the generated search class with additional result population.
 */
public class UIProgComSearch extends UIProgComSearch_Gen {

	@Override
	protected SearchExecutionHelper getMainExecutionHelper() {
		return new ExecutionHelper();
	}

	/**
	 * Same helper as the main path, so rows from either path get the description.
	 */
	@Override
	protected SearchExecutionHelper getAltExecutionHelper() {
		return new ExecutionHelper();
	}

	/**
	 * This inner class is used to populate Template description from  Template entity
	 */
	private static class ExecutionHelper extends AbstractSearchExecutionHelper {

		@Override
		public void populateExtraResultFields(QueryResultRow rawRow, DataElement resultRow) {
			Template_Id templateId = (Template_Id) resultRow.getId(RESULT.TMPL_CD, Template.class);
			// A null id means the row carries no template code, so no lookup is made.
			Template template = templateId == null ? null : templateId.getEntity();
			if (template != null) {
			    resultRow.put(RESULT.TMPL_DESCR, template.fetchLanguageDescription());
			}
		}
	}

}
