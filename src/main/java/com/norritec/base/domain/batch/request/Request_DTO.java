/*
 * Holds a request's values in plain fields that the getters and setters read and write. The id
 * lives in the base class and is read back through getAbstractId, and newEntity passes the DTO to
 * the base class to build a Request. No field has a default, so the references start null and
 * version starts at 0.
 */
package com.norritec.base.domain.batch.request;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.common.requestType.RequestType_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Carries the request values between a service and the entity.
 */
public class Request_DTO extends AbstractDataTransferObject<Request> implements Versioned {

	private String status;
	private DateTime statusDateTime;
	private String businessObjectDataArea;
	private RequestType_Id requestTypeId;
	private BusinessObject_Id businessObjectId;
	/**
	 * The version that Versioned reports; a DTO whose version is never set reports 0.
	 */
	private long version;

	@Override
	public String entityName() {
		// The same entity name that Request.EntityProperties and Request_Id report.
		return "request";
	}

	@Override
	public Request_Id getId() {
		// The cast relies on the base class holding a Request_Id; any other id type throws
		// ClassCastException here.
		return (Request_Id) getAbstractId();
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public DateTime getStatusDateTime() {
		return statusDateTime;
	}

	public void setStatusDateTime(DateTime statusDateTime) {
		this.statusDateTime = statusDateTime;
	}

	public String getBusinessObjectDataArea() {
		return businessObjectDataArea;
	}

	public void setBusinessObjectDataArea(String businessObjectDataArea) {
		this.businessObjectDataArea = businessObjectDataArea;
	}

	public RequestType_Id getRequestTypeId() {
		return requestTypeId;
	}

	public void setRequestTypeId(RequestType_Id requestTypeId) {
		this.requestTypeId = requestTypeId;
	}

	public BusinessObject_Id getBusinessObjectId() {
		return businessObjectId;
	}

	public void setBusinessObjectId(BusinessObject_Id businessObjectId) {
		this.businessObjectId = businessObjectId;
	}

	@Override
	public long getVersion() {
		return version;
	}

	public void setVersion(long newVersion) {
		this.version = newVersion;
	}

	@Override
	public Request newEntity() {
		// The return type follows from the Request type argument given to
		// AbstractDataTransferObject.
		return abstractNewEntity();
	}
}
