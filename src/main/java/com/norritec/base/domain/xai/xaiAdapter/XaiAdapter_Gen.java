/*
 * Base of the adapter entity, built on the locale-dependent entity support. Each accessor here
 * throws UnsupportedOperationException until a subclass overrides it, and XaiAdapter_Per overrides
 * all six. addLanguageEntity is the one concrete behavior: it creates a per-language description
 * row from a DTO and a language.
 */
package com.norritec.base.domain.xai.xaiAdapter;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.xai.xaiClass.XaiClass;

public abstract class XaiAdapter_Gen extends com.norritec.base.support.api.GenericLocaleDependentBusinessEntity<XaiAdapter> {
  /**
   * The cast holds because concrete subclasses reach XaiAdapter through XaiAdapter_Impl.
   */
  protected XaiAdapter thisEntity() {
	return (XaiAdapter) this;
  }
  public com.norritec.base.domain.xai.xaiAdapter.XaiAdapter_Id getId() {
	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
  public com.norritec.base.api.lookup.CustomizationOwnerLookup getCustomizationOwner(){
	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
  public XaiClass getXaiClass(){
	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
  public XaiAdapter_DTO getDTO() {
	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
  public com.norritec.base.domain.xai.xaiAdapter.XaiAdapter_Language fetchLanguageEntity(){
	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
  public java.lang.String fetchLanguageDescription(){
	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	public void addLanguageEntity(Language newLanguage,DataTransferObject theDTO){
		// Freshness is checked before the row collection is changed.
		verifyFreshState();
	    XaiAdapter_Language languageEntity = new XaiAdapter_Language();
		// theDTO must be an XaiAdapter_DTO, or a ClassCastException is thrown. Its id must already
		// be set, because setDTO keys the new row from dto.getId() and the language's id.
		languageEntity.setDTO((XaiAdapter_DTO)theDTO, newLanguage);
	    // The row joins the collection the superclass keeps, and that collection is where
	    // fetchAbstractLanguageEntity later looks.
	    getLanguageEntities().add(languageEntity);
	}
}
