package com.norritec.base.domain.statistics;

/**
 * Statistics_Language POJO language entity.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class Statistics_Language_POJO {

  /**
   * Statistics_Language id field.
   */
  public Statistics_POJO_LanguageId id;

  /**
   * Statistics_Language POJO description field.
   */
  public String description;

  /**
   * Statistics_Language POJO long description field.
   */
  public String longDescription;

  /**
   * Statistics_Language POJO version (audit field).
   */
  public long version;

  /**
   * Getter for the id field.
   */
  public Statistics_POJO_LanguageId getId() {
    return this.id;
  }

  /**
   * Setter for the id field.
   */
  protected void setId(Statistics_POJO_LanguageId newId) {
    // The setters are protected, but the fields are public, so code outside the class can still
    // assign them directly.
    this.id = newId;
  }

  /**
   * Statistics_Language.DESCRIPTION#Field Definition
   */
  public String getDescription() {
    // The value is returned as stored, with no freshness check, unlike
    // Statistics_Language.getDescription.
    return this.description;
  }

  /**
   * Setter for the description field.
   */
  protected void setDescription(String newDescription) {
    this.description = newDescription;
  }

  /**
   * Statistics_Language.LONGDESCRIPTION#Field Definition
   */
  public String getLongDescription() {
    return this.longDescription;
  }

  /**
   * Setter for the longDescription field.
   */
  protected void setLongDescription(String newLongDescription) {
    this.longDescription = newLongDescription;
  }

  /**
   * Getter for version field.
   */
  public long getVersion() {
    return this.version;
  }

  /**
   * Setter for version field.
   */
  public void setVersion(long newVersion) {
    // Unlike the other setters, setVersion is public. The version field is also public.
    version = newVersion;
  }
}
