/*
 * Holds one table field's labels and description for a single language, keyed by the field id plus
 * a language id. Values are written only through setDTO, which copies them from a TableField_DTO
 * and marks the entity dirty; each getter calls verifyFreshState before returning its value.
 */
package com.norritec.base.domain.database.table;

import com.norritec.base.api.GenericPersistentEntity;
import com.norritec.base.api.LanguageBusinessObject;
import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.common.language.Language;

public class TableField_Language extends GenericPersistentEntity implements
      LanguageBusinessObject {

  private String                 longLabel;
  private String                 longDescription;
  private CustomizationOwnerLookup customizationOwner;
  private String                 overrideLabel;

  /**
   * Package-private constructor that calls storePersistentFreshnessInfo on the new instance.
   */
  TableField_Language() {

    storePersistentFreshnessInfo(this);
  }

  public TableField_LanguageId getId() {

    return (TableField_LanguageId) getPrivateId();
  }

  private void setId(TableField_LanguageId newId) {

    setPrivateId(newId);
  }

  public TableField getParent() {

    return getId().getParent();
  }

  public String getLongLabel() {

    verifyFreshState();
    return longLabel;
  }

  private void setLongLabel(String value) {

    longLabel = value;
  }

  public String getLongDescription() {

    verifyFreshState();
    return longDescription;
  }

  private void setLongDescription(String value) {

    longDescription = value;
  }

  public CustomizationOwnerLookup getCustomizationOwner() {

    verifyFreshState();
    return customizationOwner;
  }

  private void setCustomizationOwner(CustomizationOwnerLookup value) {

    customizationOwner = value;
  }

  public String getOverrideLabel() {

    verifyFreshState();
    return overrideLabel;
  }

  private void setOverrideLabel(String value) {

    overrideLabel = value;
  }

  public void setDTO(TableField_DTO dto) {

    // Uses the active context language, so this form writes text for whichever language the
    // current context has.
    setDTO(dto, getActiveContextLanguage());
  }

  /**
   * The id is rebuilt from the DTO's id and the given language on every call, so calling again
   * with another Language points this instance at that language's id.
   */
  public void setDTO(TableField_DTO dto, Language language) {

    TableField_LanguageId newId = new TableField_LanguageId(dto.getId(), language.getId());
    setId(newId);

    verifyFreshState();
    privateMarkDirty();

    setLongLabel(dto.getLanguageLongLabel());
    setLongDescription(dto.getLanguageLongDescription());
    // an owner already set is kept
    if (null == getCustomizationOwner()) setCustomizationOwner(dto.getCustomizationOwner());
    setOverrideLabel(dto.getLanguageOverrideLabel());
  }

  @Override
  public LocaleDependentBusinessEntity getAbstractParent() {

    return getParent();
  }
}
