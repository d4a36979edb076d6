/*
 * Holds one language's translated texts for a Field: a long label and description, their
 * overrides, three context labels each with a type, three context label overrides, and a
 * customization owner. Its key pairs the parent Field's id with a language id, and getParent reads
 * the Field back out of that key. Outside code changes values only through setDTO, which builds
 * the key, marks the entity dirty and copies each text from the Field_DTO's language properties.
 * Every public getter checks freshness first, while the private setters do not.
 */
package com.norritec.base.domain.database.field;

import com.norritec.base.api.GenericPersistentEntity;
import com.norritec.base.api.LanguageBusinessObject;
import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.common.language.Language;

/**
 * This is the concrete class that is used by Hibernate to do persistence for
 * Fields
 * 
 * This perform translations.
 * 
 */

public class Field_Language extends GenericPersistentEntity implements LanguageBusinessObject {

  /**
   * Base label text for the language; setDTO overwrites it on every call, even with null.
   */
  private String longLabel;

  private String longDescription;

  private CustomizationOwnerLookup customizationOwner;

  /**
   * Override texts sit beside their base texts; this class stores both and picks neither, so any
   * choice between them is left to callers.
   */
  private String overrideLabel;

  private String longDescriptionOverride;

  /**
   * The context label fields come in three numbered pairs, labelN with labelTypeN, and setDTO
   * copies each from the matching DTO getter.
   */
  private String contextLabel3;

  private String contextLabelType2;

  private String contextLabel2;

  private String contextLabelType1;

  private String contextLabel1;

  private String contextLabelType3;

  private String overrideContextLabel3;

  private String overrideContextLabel1;

  private String overrideContextLabel2;

  // package private constructor for Hibernate
  Field_Language() {
      // Called once per instance, in the constructor, so it runs before any getter can reach
      // verifyFreshState.
      storePersistentFreshnessInfo(this);
  }

  public Field_LanguageId getId() {
    // The cast holds for keys set here, because setId, the only id setter in this class, stores a
    // Field_LanguageId.
    return (Field_LanguageId) getPrivateId();
  }

  private void setId(Field_LanguageId newId) {
    setPrivateId(newId);
  }

  /**
   * Get the parent object.
   */
  public Field getParent() {
    // Assumes a key is already present; the parent is read from the key, not from a separate
    // field.
    return (getId().getParent());
  }

  /**
   * Get the longLabel
   */
  public String getLongLabel() {
    // Every getter runs this same check before returning; the private setters skip it, and setDTO
    // calls it once for the whole copy.
    verifyFreshState();

    return this.longLabel;
  }
  
  /**
   * Set the longLabel
   */
  private void setLongLabel(
    String value){
    this.longLabel = value;
  }

  /**
   * Get the longDescription
   */
  public String getLongDescription() {
    verifyFreshState();

    return this.longDescription;
  }
  
  /**
   * Set the longDescription
   */
  private void setLongDescription(
    String value){
    this.longDescription = value;
  }

  /**
   * Get the customizationOwner
   */
  public CustomizationOwnerLookup getCustomizationOwner() {
    verifyFreshState();

    return this.customizationOwner;
  }
  
  /**
   * Set the customizationOwner
   */
  private void setCustomizationOwner(
    CustomizationOwnerLookup value){
    this.customizationOwner = value;
  }

  /**
   * Get the overrideLabel
   */
  public String getOverrideLabel() {
    verifyFreshState();

    return this.overrideLabel;
  }
  
  /**
   * Set the overrideLabel
   */
  private void setOverrideLabel(
    String value){
    this.overrideLabel = value;
  }

  /**
   * Get the longDescriptionOverride
   */
  public String getLongDescriptionOverride() {
    verifyFreshState();

    return this.longDescriptionOverride;
  }
  
  /**
   * Set the longDescriptionOverride
   */
  private void setLongDescriptionOverride(
    String value){
    this.longDescriptionOverride = value;
  }

  /**
   * Get the contextLabel3
   */
  public String getContextLabel3() {
    verifyFreshState();

    return this.contextLabel3;
  }
  
  /**
   * Set the contextLabel3
   */
  private void setContextLabel3(
    String value){
    this.contextLabel3 = value;
  }

  /**
   * Get the contextLabelType2
   */
  public String getContextLabelType2() {
    verifyFreshState();

    return this.contextLabelType2;
  }
  
  /**
   * Set the contextLabelType2
   */
  private void setContextLabelType2(
    String value){
    this.contextLabelType2 = value;
  }

  /**
   * Get the contextLabel2
   */
  public String getContextLabel2() {
    verifyFreshState();

    return this.contextLabel2;
  }
  
  /**
   * Set the contextLabel2
   */
  private void setContextLabel2(
    String value){
    this.contextLabel2 = value;
  }

  /**
   * Get the contextLabelType1
   */
  public String getContextLabelType1() {
    verifyFreshState();

    return this.contextLabelType1;
  }
  
  /**
   * Set the contextLabelType1
   */
  private void setContextLabelType1(
    String value){
    this.contextLabelType1 = value;
  }

  /**
   * Get the contextLabel1
   */
  public String getContextLabel1() {
    verifyFreshState();

    return this.contextLabel1;
  }
  
  /**
   * Set the contextLabel1
   */
  private void setContextLabel1(
    String value){
    this.contextLabel1 = value;
  }

  /**
   * Get the contextLabelType3
   */
  public String getContextLabelType3() {
    verifyFreshState();

    return this.contextLabelType3;
  }
  
  /**
   * Set the contextLabelType3
   */
  private void setContextLabelType3(
    String value){
    this.contextLabelType3 = value;
  }

  /**
   * Get the overrideContextLabel3
   */
  public String getOverrideContextLabel3() {
    verifyFreshState();

    return this.overrideContextLabel3;
  }
  
  /**
   * Set the overrideContextLabel3
   */
  private void setOverrideContextLabel3(
    String value){
    this.overrideContextLabel3 = value;
  }

  /**
   * Get the overrideContextLabel1
   */
  public String getOverrideContextLabel1() {
    verifyFreshState();

    return this.overrideContextLabel1;
  }
  
  /**
   * Set the overrideContextLabel1
   */
  private void setOverrideContextLabel1(
    String value){
    this.overrideContextLabel1 = value;
  }

  /**
   * Get the overrideContextLabel2
   */
  public String getOverrideContextLabel2() {
    verifyFreshState();

    return this.overrideContextLabel2;
  }
  
  /**
   * Set the overrideContextLabel2
   */
  private void setOverrideContextLabel2(
    String value){
    this.overrideContextLabel2 = value;
  }

public void setDTO(Field_DTO dto) {
  // Delegates with the language from getActiveContextLanguage, so the copied texts are keyed by
  // that language.
  setDTO(dto, getActiveContextLanguage());
}

  public void setDTO(Field_DTO dto, Language language) {
    // The key pairs the DTO's field id with the language's id and replaces any key the entity held
    // before; a null dto or language throws NullPointerException here, before anything is changed.
    Field_LanguageId newId =
            new Field_LanguageId(dto.getId(), language.getId());

        setId(newId);
        // The key is set first, then freshness is checked and the entity marked dirty, so every
        // copy below happens on an entity already flagged as changed.
        verifyFreshState();
        privateMarkDirty();
        // Each copy replaces the stored value outright, so a null from the DTO clears that text.
        setLongLabel(dto.getLanguageLongLabel());
        setLongDescription(dto.getLanguageLongDescription());
        // The owner is only taken from the DTO while it is not yet set
        if (null == getCustomizationOwner()) {
          setCustomizationOwner(dto.getCustomizationOwner());
        }
        setOverrideLabel(dto.getLanguageOverrideLabel());
        setLongDescriptionOverride(dto.getLanguageLongDescriptionOverride());
        setContextLabel3(dto.getLanguageContextLabel3());
        setContextLabelType2(dto.getLanguageContextLabelType2());
        setContextLabel2(dto.getLanguageContextLabel2());
        setContextLabelType1(dto.getLanguageContextLabelType1());
        setContextLabel1(dto.getLanguageContextLabel1());
        setContextLabelType3(dto.getLanguageContextLabelType3());
        setOverrideContextLabel3(dto.getLanguageOverrideContextLabel3());
        setOverrideContextLabel1(dto.getLanguageOverrideContextLabel1());
        setOverrideContextLabel2(dto.getLanguageOverrideContextLabel2());  
  }

    @Override
    public LocaleDependentBusinessEntity getAbstractParent() {
        // Exposes the same Field as getParent through the LocaleDependentBusinessEntity type.
        return getParent();
    }

}
