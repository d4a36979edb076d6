package com.norritec.base.domain.market.inboundMarketMessage;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.ListFilter;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.util.List;

/**
 * Inbound Market Message used to receive messages from the market
 * @AllMethodsConstructor
 */
@SuppressWarnings({"rawtypes","unchecked"})
public abstract class InboundMarketMessage_Gen extends AbstractBusinessEntity<InboundMarketMessage> {

	/**
	 * Returns reference to the Business Entity represented by this abstract entity; never returns null.
	*/
	protected InboundMarketMessage thisEntity() {
		// The cast succeeds only when the runtime object also implements InboundMarketMessage;
		// otherwise it throws ClassCastException.
		return (InboundMarketMessage) this;
	}

	/**
	 * Key used to uniquely identify this M1 - Market Message.
	 * @Nullable
	 */
	public InboundMarketMessage_Id getId(){
		// Every accessor in this class throws UnsupportedOperationException until a subclass
		// overrides it, so no caller can use it on a plain instance of this class.
		throw new UnsupportedOperationException( "This method should be overridden by generated persistence code");
	}

	/**
	 * Status of the M1 message.
	 *
	 * @Nullable
	 */
	public java.lang.String getStatus(){
		throw new UnsupportedOperationException( "This method should be overridden by generated persistence code");
	}

		/**
	 * Code for the organization that sent this M1 message or received this market message.
	 * @Nullable
	 */
	public java.lang.String getMarketOrganization(){
		throw new UnsupportedOperationException( "This method should be overridden by generated persistence code");
	}

		/**
	 * Identifies the market participant that this M1 ties to.
	 * @Nullable
	 */
	public java.lang.String getMarketParticipant(){
		throw new UnsupportedOperationException( "This method should be overridden by generated persistence code");
	}

		/**
	 * Effective date/time that the Account/contract will actually participate in the market.
	 * @Nullable
	 */
	public com.norritec.base.api.datatypes.DateTime getActualEffectiveDateTime(){
		throw new UnsupportedOperationException( "This method should be overridden by generated persistence code");
	}

		/**
	 * Date/time at which some action was taken on an M1 message.
	 * @Nullable
	 */
	public com.norritec.base.api.datatypes.DateTime getStatusDateTime(){
		throw new UnsupportedOperationException( "This method should be overridden by generated persistence code");
	}

		/**
	 * Name of the service type requested.
	 * @Nullable
	 */
	public java.lang.String getMarketServiceType(){
		throw new UnsupportedOperationException( "This method should be overridden by generated persistence code");
	}

		/**
	 * System date for determining when it is appropriate to take an action on this entity.
	 * @Nullable
	 */
	public com.norritec.base.api.datatypes.Date getIlmDate(){
		throw new UnsupportedOperationException( "This method should be overridden by generated persistence code");
	}

		/**
	 * The calculated effective date/time of this message.
	 * @Nullable
	 */
	public com.norritec.base.api.datatypes.DateTime getCalculatedEffectiveDateTime(){
		throw new UnsupportedOperationException( "This method should be overridden by generated persistence code");
	}

		/**
	 * Indicates this is an eligible MM for archiving.
	 * @Nullable
	 */
	public com.norritec.base.api.datatypes.Bool getIsEligibleForArchiving(){
		throw new UnsupportedOperationException( "This method should be overridden by generated persistence code");
	}

		/**
	 * Effective date/time of this message in the market.
	 * @Nullable
	 */
	public com.norritec.base.api.datatypes.DateTime getMarketEffectiveDateTime(){
		throw new UnsupportedOperationException( "This method should be overridden by generated persistence code");
	}

		/**
	 * System date/time during which the entity was created.
	 * @Nullable
	 */
	public com.norritec.base.api.datatypes.DateTime getCreationDateTime(){
		throw new UnsupportedOperationException( "This method should be overridden by generated persistence code");
	}

		/**
	 * Market registration number associated with this message.
	 * @Nullable
	 */
	public java.lang.String getMarketRegistrationNumber(){
		throw new UnsupportedOperationException( "This method should be overridden by generated persistence code");
	}

		/**
	 * Market jurisdiction of this message.
	 * @Nullable
	 */
	public java.lang.String getMarketJurisdiction(){
		throw new UnsupportedOperationException( "This method should be overridden by generated persistence code");
	}

		/**
	 * Used to identify the sub type of the specified market message.
	 * @Nullable
	 */
	public java.lang.String getMarketMessageSubType(){
		throw new UnsupportedOperationException( "This method should be overridden by generated persistence code");
	}

		/**
	 * Used to store Business Object for the current entity.
	 * @Nullable
	 */
	public com.norritec.base.domain.common.businessObject.BusinessObject getBusinessObject(){
		throw new UnsupportedOperationException( "This method should be overridden by generated persistence code");
	}

	// Returns only the key of the parent market process, while fetchMarketProcess below returns
	// the entity itself; neither is marked nullable.
	public com.norritec.base.domain.market.marketProcess.MarketProcess_Id getMarketProcessId(){
		throw new UnsupportedOperationException( "This method should be overridden by generated persistence code");
	}

	public com.norritec.base.domain.market.marketProcess.MarketProcess fetchMarketProcess(){
		throw new UnsupportedOperationException( "This method should be overridden by generated persistence code");
	}

	/**
	 * Message Type identifies the type of this Market Message.
	 */
	public com.norritec.base.domain.market.marketMessageType.F1MarketMessageType_Id getMarketMessageTypeId(){
		// The message type, unlike most other properties here, carries no nullable marker.
		throw new UnsupportedOperationException( "This method should be overridden by generated persistence code");
	}

	/**
	 * Message Type identifies the type of this Market Message.
	 */
	public com.norritec.base.domain.market.marketMessageType.F1MarketMessageType fetchMarketMessageType(){
		throw new UnsupportedOperationException( "This method should be overridden by generated persistence code");
	}

		/**
	 * Contains ID of the notification, generated by the workflow engine.
	 *
	 * @Nullable
	 */
	public com.norritec.base.domain.workflow.notificationExternalId.NotificationExternalId_Id getNotificationExternalId(){
		throw new UnsupportedOperationException( "This method should be overridden by generated persistence code");
	}

	/**
	 * Fetches the notification external id referenced by this Market Message.
	 *
	 * @Nullable
	 */
	public com.norritec.base.domain.workflow.notificationExternalId.NotificationExternalId fetchNotificationExternal(){
		throw new UnsupportedOperationException( "This method should be overridden by generated persistence code");
	}

	/**
	 * Used to push DTO from Spl to the Java model.
	 * DO NOT add any logic in this method since it gets regenerated every time there is a DTO change.
	 * If any custom logic needs to be added, add it in the corresponding Impl java class within the setDTO method.
	 */
	public void setDTO(InboundMarketMessage_DTO lowestDto){
		// This overload takes the concrete DTO type; the one taking DataTransferObject below also
		// throws until overridden.
		throw new UnsupportedOperationException( "This method should be overridden by generated persistence code");
	}

	/**
	 * Used to pull DTO for this object from the Java model.
	 */
	@Override
	public InboundMarketMessage_DTO getDTO(){
		throw new UnsupportedOperationException( "This method should be overridden by generated persistence code");
	}

	/**
	 * Used to fetch all child characteristics associated with current entity.
	 */
	public InboundMarketMessageCharacteristics getCharacteristics(){
		// getSortedCharacteristicsOfType depends on this method, so it also throws until this one
		// is overridden.
		throw new UnsupportedOperationException( "This method should be overridden by generated persistence code");
	}

	/**
	 * Contains all child characteristics for a given CharacteristicType, ordered by sequence. Provided for convenience.
	 */
	public List getSortedCharacteristicsOfType(CharacteristicType charType){
		ListFilter charFilter;
		// Keeps only rows whose characteristic type equals charType and sorts them by ascending
		// sequence. The named parameter :charType must keep the exact name bound on the next line.
		charFilter = getCharacteristics().createFilter("where this.id.characteristicType = :charType order by this.id.sequence", "InboundMarketMessage_Gen");
		// Binds the entity to the :charType placeholder in the query above; a renamed placeholder
		// leaves this binding unmatched.
		charFilter.bindEntity("charType", charType);
		// The returned list is raw and unchecked, which the class-level SuppressWarnings covers.
		return charFilter.list();
	}

	/**
	 * Used to fetch all child external references associated with current entity.
	 */
	public InboundMarketMessageExternalReferences getExternalReferences(){
		throw new UnsupportedOperationException( "This method should be overridden by generated persistence code");
	}

	/**
	 * Used to fetch all child message details associated with current entity.
	 */
	public InboundMarketMessageMessageDetails getMessageDetails(){
		throw new UnsupportedOperationException( "This method should be overridden by generated persistence code");
	}

	/**
	 * Used to fetch all child identifiers associated with current entity.
	 */
	public InboundMarketMessageIdentifiers getIdentifiers(){
		throw new UnsupportedOperationException( "This method should be overridden by generated persistence code");
	}

	/**
	 * Used to fetch all child logs associated with current entity.
	 */
	public InboundMarketMessageLogs getLogs(){
		throw new UnsupportedOperationException( "This method should be overridden by generated persistence code");
	}

	/**
	 * Used to fetch all child related objects associated with current entity.
	 */
	public InboundMarketMessageRelatedObjects getRelatedObjects(){
		throw new UnsupportedOperationException( "This method should be overridden by generated persistence code");
	}

	/**
	 * Only used to push DTO from Spl to the Java model.
	 * DO NOT add any logic in this method since it gets regenerated every time there is a DTO change.
	 * If any custom logic needs to be added, add it in the corresponding Impl java class within the setDTO method.
	 */
	@Override
	public void setDTO(DataTransferObject<InboundMarketMessage> dto){
		throw new UnsupportedOperationException( "This method should be overridden by generated persistence code");
	}

	// Deletion throws UnsupportedOperationException until a subclass overrides it.
	public void delete(){
		throw new UnsupportedOperationException( "This method should be overridden by generated persistence code");
	}

}
