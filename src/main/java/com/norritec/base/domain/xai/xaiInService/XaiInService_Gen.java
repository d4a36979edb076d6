/*
 * Abstract base for the XaiInService entity in which every field accessor, reference fetch and DTO
 * getter throws UnsupportedOperationException, so only a subclass that overrides them can serve
 * reads. XaiInService_Per overrides each of them. Only thisEntity and addLanguageEntity carry
 * behaviour here. addLanguageEntity first checks freshness, then builds a language row from the
 * given DTO and language. It appends that row to the inherited collection of language entities.
 * Scalar fields come back directly, while the schema, service name and JDBC connection references
 * come as an id getter paired with a fetch method that loads the entity.
 */
package com.norritec.base.domain.xai.xaiInService;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.SearchTypeLookup;
import com.norritec.base.api.lookup.StagingFileTypeLookup;
import com.norritec.base.api.lookup.TransactionTypeLookup;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.common.metaDataService.MetaDataService;
import com.norritec.base.domain.common.metaDataService.MetaDataService_Id;
import com.norritec.base.domain.common.schema.Schema;
import com.norritec.base.domain.common.schema.Schema_Id;
import com.norritec.base.domain.xai.xaiAdapter.XaiAdapter;
import com.norritec.base.domain.xai.xaiAdapter.XaiAdapter_Id;
import com.norritec.base.domain.xai.xaiJdbcConnection.XaiJdbcConnection;
import com.norritec.base.domain.xai.xaiJdbcConnection.XaiJdbcConnection_Id;

public abstract class XaiInService_Gen extends com.norritec.base.support.api.GenericLocaleDependentBusinessEntity<XaiInService> {
  /**
   * The cast succeeds for any instance that also implements XaiInService, as every subclass built
   * through XaiInService_Impl does; calling it on another subclass would throw ClassCastException.
   */
  protected XaiInService thisEntity() {
	return (XaiInService) this;
  }
  /**
   * Each of these accessors fails at runtime unless overridden, so a new concrete subclass must
   * override every one that callers read, not only the ones it needs itself.
   */
  public XaiInService_Id getId() {
	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
  public String getXaiInServiceName(){
	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
  public CustomizationOwnerLookup getCustomizationOwner(){
	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
  public Bool getIsActive(){
	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
  public Bool getIsTracing(){
	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
  public Bool getShouldDebug(){
	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
  public Bool getPostError(){
	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
  public TransactionTypeLookup getTransactionType(){
	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
  public SearchTypeLookup getSearchType(){
	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
  public StagingFileTypeLookup getStagingFileType(){
	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
  public String getRequestSchema(){
	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
  public String getResponseSchema(){
	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
  public String getInputXSL(){
	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
  public String getResponseXSL(){
	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
  public String getRecordXSL(){
	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
  public String getStagingFileName(){
	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
  public String getStagingInterfaceName(){
	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
  /**
   * Unlike the three references below, the adapter has no id getter or fetch pair here and comes
   * back as the entity itself.
   */
  public XaiAdapter getXaiAdapter(){
	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
  /**
   * For each reference, the get...Id method returns the key and the matching fetch method returns
   * the loaded entity; the subclass decides whether the entity is cached.
   */
  public Schema_Id getSchemaId(){
	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
  public Schema fetchSchema(){
	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
  public MetaDataService_Id getServiceNameId(){
	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
  public MetaDataService fetchServiceName(){
	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
  public XaiJdbcConnection_Id getXaiJdbcConnectionId(){
	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
  public XaiJdbcConnection fetchXaiJdbcConnection(){
	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
  /**
   * Callers receive a snapshot object, so the subclass must build it from the current field
   * values.
   */
  public XaiInService_DTO getDTO() {
	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
  public XaiInServiceParameters getParameters(){
	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
  /**
   * The description getters below read from this language entity, so a subclass override that
   * returns null makes both descriptions null.
   */
  public XaiInService_Language fetchLanguageEntity(){
	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
  public java.lang.String fetchLanguageDescription(){
	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
  public java.lang.String fetchLanguageLongDescription(){
	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	public void addLanguageEntity(Language newLanguage,DataTransferObject theDTO){
		// Freshness is verified before anything is built, so a stale instance never gains a
		// language row.
		verifyFreshState();
	    XaiInService_Language languageEntity = new XaiInService_Language();
		// theDTO must actually be an XaiInService_DTO or this cast throws ClassCastException
		// before any row is added.
		languageEntity.setDTO((XaiInService_DTO)theDTO, newLanguage);
	    // The row is only appended to the in-memory collection here; nothing in this method checks
	    // whether that language already has a row.
	    getLanguageEntities().add(languageEntity);
	}
}
