/*
 * Adds no behaviour to its superclass; its constructor only calls super.
 */
package com.norritec.base.domain.dataExport.dataExportControl;

public class DataExportControlLogParameter_Impl extends DataExportControlLogParameter_Gen{
	public DataExportControlLogParameter_Impl() {
		super();
	}
}
