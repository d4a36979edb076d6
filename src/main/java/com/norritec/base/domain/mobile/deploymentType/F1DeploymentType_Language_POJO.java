package com.norritec.base.domain.mobile.deploymentType;

/**
 * the POJO entity for Deployment Type Translations.
 */
public class F1DeploymentType_Language_POJO {

  /**
   * The fields are public and can also be set directly, bypassing the protected setters.
   */
  public F1DeploymentType_POJO_LanguageId id;
  public String description;
  public String longDescription;

  /**
   * The entity's version number; unlike the content setters, setVersion is public.
   */
  public long version;

  /**
   * Returns the id.
   */
  public F1DeploymentType_POJO_LanguageId getId() {
    return id;
  }

  /**
   * Sets the id.
   */
  @SuppressWarnings("unused")
  protected void setId(F1DeploymentType_POJO_LanguageId newId) {
    id = newId;
  }

  /**
   * Returns the description.
   */
  public java.lang.String getDescription() {
    return description;
  }

  /**
   * Sets the description.
   * 
   * @param value
   */
  protected void setDescription(java.lang.String value) {
    description = value;
  }

  /**
   * Returns the long description.
   */
  public java.lang.String getLongDescription() {
    return longDescription;
  }

  /**
   * Sets the long description.
   * 
   * @param value
   */
  protected void setLongDescription(java.lang.String value) {
    longDescription = value;
  }

  /**
   * Gets the version number of the entity.
   */
  public long getVersion() {
    return version;
  }

  /**
   * Sets the version number.
   * 
   * @param newVersion
   */
  public void setVersion(long newVersion) {
    version = newVersion;
  }
}
