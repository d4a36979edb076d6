/*
 * Identifies one language row of a cryptography key ring by pairing the parent ring's id with a
 * language. The parent can be given as an entity, whose id is copied in at construction, or as a
 * bare id, in which case the parent entity stays null. The parent entity field is transient, so
 * Java serialization keeps only the id.
 */
package com.norritec.base.domain.cryptography;

import com.norritec.base.api.datatypes.HibernatePOJOLanguageObjectId;
import com.norritec.base.domain.common.language.Language_POJO;
import com.norritec.base.domain.common.language.Language_POJO_Id;

/**
 * Hibernate sub-ID class to identify a language row of a cryptography key ring.
 */
public class CryptographyKeyRing_POJO_LanguageId extends HibernatePOJOLanguageObjectId {
  private CryptographyKeyRing_POJO_Id	parentId;
  private transient CryptographyKeyRing_POJO	parent;

  /**
   * Leaves both parent fields null, and it is package-private, so code outside the package must
   * use one of the other two constructors.
   */
  CryptographyKeyRing_POJO_LanguageId() {
  }

  public CryptographyKeyRing_POJO_LanguageId(CryptographyKeyRing_POJO theParent, Language_POJO theLanguage) {
    setParent(theParent);
    setLanguage(theLanguage);
  }

  public CryptographyKeyRing_POJO_LanguageId(CryptographyKeyRing_POJO_Id theParentId, Language_POJO_Id theLanguageId) {
    setParentId(theParentId);
    setLanguageId(theLanguageId);
  }
  public CryptographyKeyRing_POJO_Id getParentId() {
    return parentId;
  }

  public CryptographyKeyRing_POJO getParent() {
    return parent;
  }

  private void setParentId(CryptographyKeyRing_POJO_Id theParentId) {
    parentId = theParentId;
  }

  private void setParent(CryptographyKeyRing_POJO newParent) {
    parent = newParent;
    // The id is read from the parent at once, so a null parent throws NullPointerException here,
    // and a later change to the parent's id is not reflected in parentId.
    parentId = newParent.getId();
  }
}
