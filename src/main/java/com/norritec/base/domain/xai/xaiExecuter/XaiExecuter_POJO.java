/*
 * Plain mapping holder for the executer's key and version, with no checks in its setters.
 */
package com.norritec.base.domain.xai.xaiExecuter;

/**
 * POJO class of XaiExecuter for the persistence mapping.
 */
public class XaiExecuter_POJO {

  private XaiExecuter_POJO_Id id;

  public long version;

  public XaiExecuter_POJO_Id getId() {
    return id;
  }

  public void setId(XaiExecuter_POJO_Id newId) {
    id = newId;
  }

  public long getVersion() {
    return version;
  }

  public void setVersion(long newVersion) {
    version = newVersion;
  }

  /**
   * Before setId runs, this prints "Entity: null".
   */
  @Override
  public String toString() {
    return "Entity: " + id;
  }
}
