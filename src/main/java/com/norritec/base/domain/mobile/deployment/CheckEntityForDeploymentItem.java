/*
 * Contract for a component that takes a maintenance object code and up to five primary key values,
 * looks up matching rows and reports whether any exist. The setters are called before process, and
 * isDoesEntityExist reflects the last process call.
 */
package com.norritec.base.domain.mobile.deployment;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.support.context.SessionHolder;

import java.util.List;
import java.util.Set;

public interface CheckEntityForDeploymentItem extends BusinessComponent {
	public void setMoId(MaintenanceObject_Id moId);

	public void setPkValue1(String pkValue1);

	public void setPkValue2(String pkValue2);

	public void setPkValue3(String pkValue3);

	public void setPkValue4(String pkValue4);

	public void setPkValue5(String pkValue5);

	public void setFetchOnlyCount(Bool fetchOnlyCount);

	public boolean isDoesEntityExist();

	public Set<List<String>> process();

	static class Factory {
		public static CheckEntityForDeploymentItem newInstance() {
			// Instances come from the current session rather than from direct construction.
			return SessionHolder.getSession().getBusinessComponent(CheckEntityForDeploymentItem.class);
		}
	}
}
