/*
 * Plain persistence holder for an action method language row: composite id, description, long
 * description and version as public fields, with protected setters for the id and text fields and
 * a public version setter.
 */
package com.norritec.base.domain.actionMethod;

/**
 * POJO entity class for the action method language entity.
 */
public class ActionMethod_Language_POJO {
  /**
   * Combines the parent action method POJO id with the language POJO id.
   */
  public ActionMethod_POJO_LanguageId id;

  /**
   * The persistent fields of the entity.
   */
  public String description;
  public String longDescription;
  public long version;

  public ActionMethod_POJO_LanguageId getId() {
    return id;
  }

  protected void setId(ActionMethod_POJO_LanguageId newId) {
    id = newId;
  }

  public String getDescription() {
    return description;
  }

  protected void setDescription(String value) {
    description = value;
  }

  public String getLongDescription() {
    return longDescription;
  }

  protected void setLongDescription(String value) {
    longDescription = value;
  }

  public long getVersion() {
    return version;
  }

  public void setVersion(long newVersion) {
    version = newVersion;
  }

}
