/*
 * Plain holder for one redaction rule's language row: its composite id, a description text and a
 * version number. The id and description setters are protected, so only subclasses or this package
 * can change them, while the version is publicly settable.
 */
package com.norritec.base.domain.security.redaction;

public class RedactionRule_Language_POJO {
  public RedactionRule_POJO_LanguageId id;

  public java.lang.String description;

  public long version;

  public com.norritec.base.domain.security.redaction.RedactionRule_POJO_LanguageId getId() {
    return id;
  }

  protected void setId(
      com.norritec.base.domain.security.redaction.RedactionRule_POJO_LanguageId newId) {
    id = newId;
  }

  public java.lang.String getDescription() {
    return description;
  }

  protected void setDescription(java.lang.String value) {
    description = value;
  }

  public long getVersion() {
    return version;
  }

  public void setVersion(long newVersion) {
    version = newVersion;
  }
}
