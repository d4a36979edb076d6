package com.norritec.base.domain.outboundMessage.outboundMessageType;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.OutboundMessagePriorityLookup;
import com.norritec.base.api.lookup.SchemaTypeLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.base.support.service.constants.BigIntegerRowField;
import com.norritec.base.support.service.constants.LookupField;
import com.norritec.base.support.service.constants.LookupRowField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.shared.environ.DataElementDefinition;

import java.util.Map;

/**
 * Outbound Message Type
 */
abstract class OutboundMessageTypeMaintenance_Gen extends EntityPageMaintenance<OutboundMessageType> {
	
	/**
	 * A container for defaults to be applied by PageMaintenance.
	 */
	public interface DEFAULTS {	
	}
	
	/**
	 * This interface defines all the maintainable fields in the DataElement
	 * structure that is used by the Page Maintenance service. It also includes all
	 * the direct children of the root data element Outbound Message Type.
	 */
	public interface STRUCTURE {

		/**
		 * Outmsg Prior Flg Field on the DataElement entity
		 * with a field name of OUTMSG_PRIOR_FLG
		 */
		public static final LookupRowField<OutboundMessagePriorityLookup, OutboundMessagePriorityLookup> OUTMSG_PRIOR_FLG = new LookupRowField<OutboundMessagePriorityLookup, OutboundMessagePriorityLookup>("OUTMSG_PRIOR_FLG");
		/**
		 * Owner Flg Field on the DataElement entity
		 * with a field name of OWNER_FLG
		 */
		public static final LookupRowField<CustomizationOwnerLookup, CustomizationOwnerLookup> OWNER_FLG = new LookupRowField<CustomizationOwnerLookup, CustomizationOwnerLookup>("OWNER_FLG");

		/**
		 * A plain LookupField rather than a row field, and the entity has no matching property.
		 */
		public static final LookupField<SchemaTypeLookup, SchemaTypeLookup> SCHEMA_TYPE_FLG = new LookupField<SchemaTypeLookup, SchemaTypeLookup>("SCHEMA_TYPE_FLG");
		
		/**
		 * Descr Field on the DataElement entity
		 * with a field name of DESCR
		 */
		public static final StringRowField DESCR = new StringRowField("DESCR");
		/**
		 * Descrlong Field on the DataElement entity
		 * with a field name of DESCRLONG
		 */
		public static final StringRowField DESCRLONG = new StringRowField("DESCRLONG");
		/**
		 * Bus Obj Cd Field on the DataElement entity
		 * with a field name of BUS_OBJ_CD
		 */
		public static final StringRowField BUS_OBJ_CD = new StringRowField("BUS_OBJ_CD");
		/**
		 * Bus Obj Descr Field on the DataElement entity
		 * with a field name of BUS_OBJ_DESCR
		 */
		public static final StringField BUS_OBJ_DESCR = new StringField("BUS_OBJ_DESCR");
		/**
		 * Outmsg Type Cd Field on the DataElement entity
		 * with a field name of OUTMSG_TYPE_CD
		 */
		public static final StringRowField OUTMSG_TYPE_CD = new StringRowField("OUTMSG_TYPE_CD");
		/**
		 * Type Bus Obj Cd Field on the DataElement entity
		 * with a field name of TYPE_BUS_OBJ_CD
		 */
		public static final StringRowField TYPE_BUS_OBJ_CD = new StringRowField("TYPE_BUS_OBJ_CD");
		/**
		 * Version Field on the DataElement entity
		 * with a field name of VERSION
		 */
		public static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
		
		/**
		 * The attributes (i.e., data-elements) that are in the Header portion of the
		 * Page-Service.
		 */
		public interface HEADER {
			/**
			 * Outmsg Type Cd header field
			 * with a field name of OUTMSG_TYPE_CD
			 */
			public static final StringHeaderField OUTMSG_TYPE_CD = new StringHeaderField("OUTMSG_TYPE_CD");

			/**
			 * Target Outbound Message Type code for a copy
			 * with a field name of COPY_TO_OUTMSG_TYPE_CD
			 */
			public static final StringHeaderField COPY_TO_OUTMSG_TYPE_CD = new StringHeaderField("COPY_TO_OUTMSG_TYPE_CD");
		}
		
	}
	
	/**
	 * Each final bridge casts the generic arguments to the entity or DTO type and forwards them to
	 * the typed overload below. Subclasses override the typed overloads. An argument of any other
	 * type fails here with ClassCastException.
	 */
	@Override
	protected final void afterReadRoot(DataElement targetElement, BusinessEntity sourceEntity) {
		afterReadRoot(targetElement, (OutboundMessageType) sourceEntity);
	}
	
	@Override
	protected final void beforeChangeRoot(DataElement sourceElement, DataTransferObject newDTO, BusinessEntity originalEntity) {
		// The new DTO is cast as well as the original entity.
		beforeChangeRoot(sourceElement, (OutboundMessageType_DTO) newDTO, (OutboundMessageType) originalEntity);
	}
	
	@Override
	protected final void afterChangeRoot(DataElement sourceElement, BusinessEntity targetEntity) {
		afterChangeRoot(sourceElement, (OutboundMessageType) targetEntity);
	}
	
	@Override
	protected final void beforeAddRoot(DataElement sourceElement, DataTransferObject newDTO) {
		// There is no original entity on add, so only the DTO is cast.
		beforeAddRoot(sourceElement, (OutboundMessageType_DTO) newDTO);
	}
	
	@Override
	protected final void afterAddRoot(DataElement sourceElement, BusinessEntity newEntity) {
		afterAddRoot(sourceElement, (OutboundMessageType) newEntity);
	}
	
	@Override
	protected final void aboutToDeleteRoot(DataElement sourceElement, BusinessEntity targetEntity) {
		// Runs before the delete takes place, so the entity is still readable.
		aboutToDeleteRoot(sourceElement, (OutboundMessageType) targetEntity);
	}
	
	/**
	 * newId is cast to the concrete id type. Any other id type throws ClassCastException.
	 */
	@Override
	protected final OutboundMessageType copyEntityRoot(OutboundMessageType original, Map<String, Object> newIdFields, EntityId<? super OutboundMessageType> newId, DataElementDefinition childDefinition) {
		return copyEntityRoot(original, newIdFields, (OutboundMessageType_Id) newId, childDefinition);
	}
	
	
	/**
	 * This method is called after the populating the fields from the source OutboundMessageType to the
	 * DataElement representing them, but before populating anything from the
	 * children of the Outbound Message Type. A subclass may
	 * choose to override this method to modify the DataElement
	 * contents read from the server. 
	 * 
	 * @param targetElement represents the structure that will be passed out to the client.
	 * @param sourceOutboundMessageType is the OutboundMessageType instance whose contents are being
	 * read.
	 */
	protected void afterReadRoot(DataElement targetElement, OutboundMessageType sourceOutboundMessageType) {}
	
	/**
	 * A chance to preprocess an incoming DataElement before it is applied
	 * against the current entity. This method also provides the
	 * subclass with the original pristine entity (transaction start state) for
	 * comparison, if desired.
	 * <p>The default implementation does nothing.
	 * 
	 * @param sourceElement is the updated structure passed in to the service.
	 * @param newDTO is the DTO to which the incoming data will be applied.
	 * @param originalOutboundMessageType is the original, pristine OutboundMessageType instance.
	 */	
	protected void beforeChangeRoot(DataElement sourceElement, OutboundMessageType_DTO newDTO, OutboundMessageType originalOutboundMessageType) {}
	
	/**
	 * A chance to postprocess the updated entity and incoming service message.
	 * <p>The default implementation does nothing.
	 * 
	 * @param sourceElement is the updated structure passed in to the service.
	 * @param targetOutboundMessageType is the updated entity.
	 */
	protected void afterChangeRoot(DataElement sourceElement, OutboundMessageType targetOutboundMessageType) {}
	
	/**
	 * A chance to preprocess a newly-created OutboundMessageType
	 * object before field values are applied to it.  Creates do not have an
	 * original entity against which comparisons can be done, which is why that
	 * parameter is missing from this method's signature.
	 * <p>The default implementation does nothing.
	 * 
	 * @param sourceElement is the updated structure passed in to the service.
	 * @param newDTO is the DTO to which the incoming data will be applied.
	 */	
	protected void beforeAddRoot(DataElement sourceElement, OutboundMessageType_DTO newDTO) {}
	
	
	/**
	 * A chance to postprocess a newly-created entity and the incoming service message.
	 * There is no pristine entity in this case.
	 * <p>Does nothing by default.
	 * 
	 * @param sourceElement is the updated structure passed in to the service.
	 * @param newOutboundMessageType is the newly-created entity.
	 */
	protected void afterAddRoot(DataElement sourceElement, OutboundMessageType newOutboundMessageType) {}
	
	
	/**
	 * A chance to preprocess a deleted OutboundMessageType
	 * object before it has actually been deleted.
	 * <p>Does nothing by default.
	 * 
	 * @param sourceElement is the updated structure passed in to the service.
	 * @param targetOutboundMessageType is the target entity about to be deleted.
	 */
	protected void aboutToDeleteRoot(DataElement sourceElement, OutboundMessageType targetOutboundMessageType) {}
	
	/**
	 * The default copy delegates to privateCopyEntity. An override that does not call super has to
	 * build the copy itself.
	 */
	protected OutboundMessageType copyEntityRoot(OutboundMessageType originalOutboundMessageType, Map<String, Object> newIdFields, OutboundMessageType_Id newId, DataElementDefinition childDefinition) {
		return privateCopyEntity(originalOutboundMessageType, newIdFields, newId, childDefinition);
	}
}
