/*
 * Base for the XaiSender entity class, built on the locale-dependent business entity base. Every
 * accessor here throws UnsupportedOperationException unless a subclass overrides it. These cover
 * the id, flags, lookups, the linked XAI class, the JMS and JDBC ids and entities, the DTO, the
 * contexts and the language text. Only thisEntity and addLanguageEntity have working bodies, and
 * addLanguageEntity attaches a new XaiSender_Language row built from a DTO to this sender's
 * language entities.
 */
package com.norritec.base.domain.xai.xaiSender;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.xai.xaiClass.XaiClass;
import com.norritec.base.domain.xai.xaiJdbcConnection.XaiJdbcConnection;
import com.norritec.base.domain.xai.xaiJmsConnection.XaiJmsConnection;
import com.norritec.base.domain.xai.xaiJmsQueue.XaiJmsQueue;
import com.norritec.base.domain.xai.xaiJmsTopic.XaiJmsTopic;

public abstract class XaiSender_Gen extends com.norritec.base.support.api.GenericLocaleDependentBusinessEntity<XaiSender> {
  /**
   * The cast succeeds only when the runtime object also implements XaiSender, and otherwise it
   * throws ClassCastException.
   */
  protected XaiSender thisEntity() {
	return (XaiSender) this;
  }
  public com.norritec.base.domain.xai.xaiSender.XaiSender_Id getId() {
	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
  public com.norritec.base.api.datatypes.Bool getIsActive(){
	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
  public com.norritec.base.api.datatypes.Bool getIsEnable(){
	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
  public com.norritec.base.api.lookup.MessageEncodingLookup getMessageEncoding(){
	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
  public com.norritec.base.api.lookup.SenderInvocationTypeLookup getSenderInvocationType(){
	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
  public com.norritec.base.api.lookup.CustomizationOwnerLookup getCustomizationOwner(){
	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
  /**
   * Unlike the JMS and JDBC links, the XAI class is exposed here only as the entity itself, with
   * no id getter or fetch method.
   */
  public XaiClass getXaiClass(){
	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
  public com.norritec.base.domain.xai.xaiJmsTopic.XaiJmsTopic_Id getXaiJmsTopicId(){
	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
  public XaiJmsTopic fetchXaiJmsTopic(){
	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
  public com.norritec.base.domain.xai.xaiJmsQueue.XaiJmsQueue_Id getXaiJmsQueueId(){
	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
  public XaiJmsQueue fetchXaiJmsQueue(){
	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
  public com.norritec.base.domain.xai.xaiJmsConnection.XaiJmsConnection_Id getXaiJmsConnectionId(){
	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
  public XaiJmsConnection fetchXaiJmsConnection(){
	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
  public com.norritec.base.domain.xai.xaiJdbcConnection.XaiJdbcConnection_Id getXaiJdbcConnectionId(){
	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
  public XaiJdbcConnection fetchXaiJdbcConnection(){
	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
  /**
   * getDTO fails here until overridden, so any code that copies this entity's values into an
   * XaiSender_DTO depends on a subclass body.
   */
  public XaiSender_DTO getDTO() {
	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
  public com.norritec.base.domain.xai.xaiSender.XaiSenderContexts getContexts(){
	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
  /**
   * fetchLanguageEntity and fetchLanguageDescription both throw here, so the language text is
   * reached only through a subclass.
   */
  public com.norritec.base.domain.xai.xaiSender.XaiSender_Language fetchLanguageEntity(){
	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
  public java.lang.String fetchLanguageDescription(){
	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	public void addLanguageEntity(Language newLanguage,DataTransferObject theDTO){
		// Runs first, so nothing is created or added unless verifyFreshState returns normally.
		verifyFreshState();
	    XaiSender_Language languageEntity = new XaiSender_Language();
		// The DTO is cast to XaiSender_DTO, so any other DTO type throws ClassCastException before
		// the row is added. setDTO receives both the DTO and the given language.
		languageEntity.setDTO((XaiSender_DTO)theDTO, newLanguage);
	    // The row is added to the collection from getLanguageEntities only after setDTO has filled
	    // it.
	    getLanguageEntities().add(languageEntity);
	}
}
