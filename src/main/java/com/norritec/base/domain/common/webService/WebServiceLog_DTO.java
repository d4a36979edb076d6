package com.norritec.base.domain.common.webService;

import com.norritec.base.api.Versioned;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Carries the webServiceLog values between a service and the entity.
 */
public class WebServiceLog_DTO extends AbstractDataTransferObject<WebServiceLog> implements Versioned {

	private long version;
	private WebService_Id webServiceId;

	@Override
	public String entityName() {
		return "webServiceLog";
	}

	@Override
	public WebServiceLog_Id getId() {
		return (WebServiceLog_Id) getAbstractId();
	}

	@Override
	public long getVersion() {
		return version;
	}

	public void setVersion(long newVersion) {
		this.version = newVersion;
	}

	public WebService_Id getWebServiceId() {
		return webServiceId;
	}

	public void setWebServiceId(WebService_Id value) {
		this.webServiceId = value;
	}

	/**
	 * The referenced entity, or null when no id (or the blank id) is set.
	 */
	public WebService fetchWebService() {
		WebService_Id id = getWebServiceId();
		if (id != null && !id.isNull()) {
			return id.getEntity();
		}
		return null;
	}

	@Override
	public WebServiceLog newEntity() {
		return abstractNewEntity();
	}
}
