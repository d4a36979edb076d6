/*
 * Plain holder of a relationship's id and version; version is also a public field, so it can be
 * read or set without the accessors.
 */
package com.norritec.base.domain.market.marketProcess;

public class MarketProcessRelatedProcess_POJO {
  
  private MarketProcessRelatedProcess_POJO_Id id;
  public long version;

  public MarketProcessRelatedProcess_POJO_Id getId() {
    return id;
  }

  public void setId(MarketProcessRelatedProcess_POJO_Id newId) {
    this.id = newId;
  }

  public long getVersion() {
      return version;
  }

  public void setVersion(long newVersion) {
      this.version = newVersion;
  }  
  
  @Override
  public String toString() {
    return "Entity: " + id.toString();
  }
  



}
