package com.norritec.base.domain.batch.request;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.common.requestType.RequestType;
import com.norritec.base.domain.common.requestType.RequestType_Id;
import com.norritec.base.support.changehandlers.PropertyHolder;

/**
 * The request entity (table F1_REQ): a business-object-driven request of a request type, with its
 * status, characteristics and log.
 */
public interface Request extends SimpleKeyedBusinessEntity<Request>, Versioned {

	public static class EntityProperties extends PropertyHolder<Request> {

		public EntityProperties(Property<Request> referencingProperty) {
			super(referencingProperty);
		}

		private EntityProperties() {
			super(null);
		}

		@Override
		public String getEntityName() {
			return "request";
		}

		@Override
		public final Property[] getAllProperties() {
			return ALL_PROPERTIES.clone();
		}

		public final com.norritec.base.api.changehandling.VersionProperty version = new com.norritec.base.api.changehandling.VersionProperty(this, "F1_REQ                        ");

		public final com.norritec.base.api.changehandling.IdProperty<Request> id = new com.norritec.base.api.changehandling.IdProperty<Request>(this, "F1_REQ                        ", "F1_REQ_ID   ", "F1  ");

		/**
		 * Must stay below the fields it lists: instance initializers run in text order.
		 */
		private final Property[] ALL_PROPERTIES = new Property[] {version, id};
	}

	public static final EntityProperties properties = new EntityProperties();

	public Request_Id getId();

	public Request_DTO getDTO();

	/** The business object status code. */
	public String getStatus();

	public DateTime getStatusDateTime();

	/** The business object's XML data area (CLOB). */
	public String getBusinessObjectDataArea();

	public RequestType_Id getRequestTypeId();

	public RequestType fetchRequestType();

	public BusinessObject_Id getBusinessObjectId();

	public BusinessObject fetchBusinessObject();

	public RequestCharacteristics getCharacteristics();

	public RequestLogs getLogs();
}
