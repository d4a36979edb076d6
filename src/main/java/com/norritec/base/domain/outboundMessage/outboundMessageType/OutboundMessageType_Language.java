package com.norritec.base.domain.outboundMessage.outboundMessageType;

import com.norritec.base.api.GenericPersistentEntity;
import com.norritec.base.api.LanguageBusinessObject;
import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.common.language.Language;

/**
 * One row of per-language text for an outbound message type: description, long description and
 * customization owner. Its id pairs the parent's id with a language id.
 */
public class OutboundMessageType_Language extends GenericPersistentEntity implements LanguageBusinessObject {


  /** The languageable entity's description. */
  private String description;
  /** The long description. */
  private String longDescription;
  /** The customization owner. */
  private CustomizationOwnerLookup customizationOwner;



  /**
   * Constructor meant to be used only from the immediate parent.
   */
  OutboundMessageType_Language() {
    storePersistentFreshnessInfo(this);
  }



  /**
   * Gets the id of this instance.
   */
  public OutboundMessageType_LanguageId getId() {
    return (OutboundMessageType_LanguageId) getPrivateId();
  }



  /**
   *Sets the id of this instance.
   */
  private void setId(OutboundMessageType_LanguageId newId) {
    setPrivateId(newId);
  }


  /**
   * Gets the parent of this languageable entity.
   */
  public OutboundMessageType getParent() {
    // The parent comes from the composite id, so an id must have been set by setDTO before this is
    // called.
    return getId().getParent();
  }



  /**
   * The description of the entity for this language.
   */
  public String getDescription() {
    verifyFreshState();
    return this.description;
  }


  /**
   * The description of the entity for this language.
   */
  private void setDescription(String value) {
    this.description = value;
  }



  /**
   * The long description of the entity for this language.
   */
  public String getLongDescription() {
    verifyFreshState();
    return this.longDescription;
  }


  /**
   * The long description of the entity for this language.
   */
  private void setLongDescription(String value) {
    this.longDescription = value;
  }



  /**
   * The customization owner field.
   */
  public CustomizationOwnerLookup getCustomizationOwner() {
    verifyFreshState();
    return this.customizationOwner;
  }


  /**
   * The customization owner field.
   */
  private void setCustomizationOwner(CustomizationOwnerLookup value) {
    this.customizationOwner = value;
  }




  public void setDTO(OutboundMessageType_DTO dto) {

    // Uses the active context language. The other overload takes the language explicitly.
    setDTO(dto, getActiveContextLanguage());
  }




  public void setDTO(OutboundMessageType_DTO dto, Language language) {

    // The row's key is built from dto.getId(), so the DTO must already carry the parent id.
    // completeSetAbstractDTO sets that id before calling here.
    OutboundMessageType_LanguageId newId = new OutboundMessageType_LanguageId(dto.getId(), language.getId());
    setId(newId);

    verifyFreshState();
    privateMarkDirty();

    setDescription(dto.getLanguageDescription());
    setLongDescription(dto.getLanguageLongDescription());

    // Only the first DTO applied fills the customization owner. Later calls keep the existing
    // value even when the DTO holds a different one.
    if (null == getCustomizationOwner()) {
      setCustomizationOwner(dto.getCustomizationOwner());
    }
  }


  @Override
  public LocaleDependentBusinessEntity getAbstractParent() {
    return getParent();
  }
}
