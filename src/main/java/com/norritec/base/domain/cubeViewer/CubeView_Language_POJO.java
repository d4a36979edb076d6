/*
 * Plain holder for one language's description texts of a cube view, keyed by a
 * CubeView_POJO_LanguageId and carrying a version number.
 */
package com.norritec.base.domain.cubeViewer;

public class CubeView_Language_POJO {
  
  /**
   * Fields are public, so code can write them directly even though the setters for id and texts
   * are protected.
   */
  public CubeView_POJO_LanguageId id;

  public String description;

  public String longDescription;

  
  public long version;

  public CubeView_POJO_LanguageId getId() {
    return id;
  }

  protected void setId(CubeView_POJO_LanguageId newId) {
    this.id = newId;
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
    this.version = newVersion;
  }
}
