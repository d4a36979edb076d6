/*
 * Pairs an MO code with its key rows; each inner list holds one record's primary key values.
 */
package com.norritec.base.domain.dataExport;

import java.util.List;

public class MaintenanceObjectChanges {
	String mo;
	List<List<String>> pks;

	public MaintenanceObjectChanges(String mo, List<List<String>> pks) {
		this.mo = mo;
		this.pks = pks;
	}

	public String getMo() {
		return mo;
	}

	public List<List<String>> getPks() {
		return pks;
	}

}
