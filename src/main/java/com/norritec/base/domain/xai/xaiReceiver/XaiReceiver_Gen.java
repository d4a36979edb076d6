package com.norritec.base.domain.xai.xaiReceiver;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.xai.xaiClass.XaiClass;
import com.norritec.base.domain.xai.xaiExecuter.XaiExecuter;
import com.norritec.base.domain.xai.xaiInService.XaiInService;
import com.norritec.base.domain.xai.xaiJdbcConnection.XaiJdbcConnection;
import com.norritec.base.domain.xai.xaiJmsConnection.XaiJmsConnection;
import com.norritec.base.domain.xai.xaiJmsQueue.XaiJmsQueue;
import com.norritec.base.domain.xai.xaiJmsTopic.XaiJmsTopic;

/**
 * Every accessor here throws UnsupportedOperationException until a subclass overrides it. Only
 * thisEntity and addLanguageEntity work on an instance of this class alone.
 */
public abstract class XaiReceiver_Gen extends com.norritec.base.support.api.GenericLocaleDependentBusinessEntity<XaiReceiver> {	
  /**Return this entity.*/
  protected XaiReceiver thisEntity() {
	// The cast succeeds only when the runtime object is a XaiReceiver. A subclass that is not a
	// XaiReceiver would get ClassCastException here.
	return (XaiReceiver) this;
  }
  /**Return the entities identifier.*/
  public com.norritec.base.domain.xai.xaiReceiver.XaiReceiver_Id getId() {
	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
  /**Method to return the value of the IS ACTIVE attribute.*/
  public com.norritec.base.api.datatypes.Bool getIsActive(){
	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
/**Method to return the value of the READ INTERVAL attribute.*/
  public java.math.BigInteger getReadInterval(){
	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
/**Method to return the value of the MESSAGE ENCODING attribute.*/
  public com.norritec.base.api.lookup.MessageEncodingLookup getMessageEncoding(){
	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
/**Method to return the value of the START TIME attribute.*/
  public com.norritec.base.api.datatypes.Time getStartTime(){
	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
/**Method to return the value of the DURATION attribute.*/
  public java.math.BigInteger getDuration(){
	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
/**Method to return the value of the SCAN DIRECTORY attribute.*/
  public java.lang.String getScanDirectory(){
	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
/**Method to return the value of the SCAN FILE attribute.*/
  public java.lang.String getScanFile(){
	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
/**Method to return the value of the IS SEQUENTIAL EXEC attribute.*/
  public com.norritec.base.api.datatypes.Bool getIsSequentialExecution(){
	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
/**Return value of the relationship attribute.*/
  public XaiExecuter getExecuter(){
	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
/**Return value of the relationship attribute.*/
  public XaiClass getXaiClass(){
	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
/**Return foreign class field value.*/
  public com.norritec.base.domain.xai.xaiJmsTopic.XaiJmsTopic_Id getXaiJmsTopicId(){
	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
/**Return the value of parent or reference entity.*/
  public XaiJmsTopic fetchXaiJmsTopic(){
	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
/**Return foreign class field value.*/
  public com.norritec.base.domain.xai.xaiJmsQueue.XaiJmsQueue_Id getXaiJmsQueueId(){
	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
/**Return the value of parent or reference entity.*/
  public XaiJmsQueue fetchXaiJmsQueue(){
	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
/**Return foreign class field value.*/
  public com.norritec.base.domain.xai.xaiJmsConnection.XaiJmsConnection_Id getXaiJmsConnectionId(){
	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
/**Return the value of parent or reference entity.*/
  public XaiJmsConnection fetchXaiJmsConnection(){
	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
/**Return foreign class field value.*/
  public com.norritec.base.domain.xai.xaiJdbcConnection.XaiJdbcConnection_Id getXaiJdbcConnectionId(){
	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
/**Return the value of parent or reference entity.*/
  public XaiJdbcConnection fetchXaiJdbcConnection(){
	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
/**Return foreign class field value.*/
  public com.norritec.base.domain.xai.xaiInService.XaiInService_Id getXaiServiceId(){
	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
/**Return the value of parent or reference entity.*/
  public XaiInService fetchXaiService(){
	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
/**Set the lowest level DTO, taking care of all the inheritance required.  Call setDTO() for each object, highest level to lowest level bypassing SuperClass for classes extended from SuperClass.*/
  public void setDTO(XaiReceiver_DTO lowestDto){
	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
/**Return the dto for this entity.*/
  public XaiReceiver_DTO getDTO() {
	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
/**Return cardinality zn collection of child entities.*/
  public XaiReceiverGroups getGroups() {
	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
/**Return cardinality zn collection of child entities.*/
  public XaiReceiverResponses getResponses() {
	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
/**Return cardinality zn collection of child entities.*/
  public XaiReceiverContexts getContexts() {
	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
/**Method which is implemented by a corresponding odd class to take care of retrieving the correct language entity based on the current language code.*/
  public com.norritec.base.domain.xai.xaiReceiver.XaiReceiver_Language fetchLanguageEntity() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
/**Method which is implemented by a corresponding odd class to take care of retriving the language entity class.*/
	public Class getLanguageEntityIdClass() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
/**Method which is implemented by a corresponding odd class to take care of adding a new language entity.*/
	public void addLanguageEntity(Language newLanguage,DataTransferObject theDTO){	
		// verifyFreshState runs before the language row is built, so if it throws, nothing has
		// been created or added to the language set.
		verifyFreshState();
	    XaiReceiver_Language languageEntity = new XaiReceiver_Language();
		// The DTO is cast without a check. A DTO of any other entity type throws
		// ClassCastException here, before the language set is touched. The new row takes its
		// values from this DTO together with the given language.
		languageEntity.setDTO((XaiReceiver_DTO)theDTO, newLanguage);		
	    // Each call appends one more language entity. Nothing here checks whether the set already
	    // holds one for the same language.
	    getLanguageEntities().add(languageEntity);
	}
/**Method which is implemented by a corresponding odd class to take care of retriving the language entity description.*/
	public String fetchLanguageDescription() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
/**method needed for base architecture compatibility*/
  public void setDTO(DataTransferObject<XaiReceiver> theDTO){
	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
/**Delete this entity.*/
  public void delete() {
	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
}
