/*
 * Contract for building a dom4j Document for a named service; the nested Factory fetches the
 * implementation from the current session as a business component.
 */
package com.norritec.base.domain.common.maintenanceObject;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.support.context.SessionHolder;

import org.dom4j.Document;

public interface RequiredFieldInfoSchemaGenerator extends BusinessComponent {
	Document createDocument(String serviceName);

	public static class Factory {
		public static RequiredFieldInfoSchemaGenerator newInstance() {
			return SessionHolder.getSession().getBusinessComponent(RequiredFieldInfoSchemaGenerator.class);
		}
	}
}
