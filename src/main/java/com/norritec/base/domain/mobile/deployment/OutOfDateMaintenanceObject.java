/*
 * Value holder naming one out-of-date maintenance object and up to five primary key values,
 * identified for duplicate checks by its hash string.
 */
package com.norritec.base.domain.mobile.deployment;

import com.norritec.base.domain.mobile.batch.Utilities;

public class OutOfDateMaintenanceObject {
  
  public OutOfDateMaintenanceObject(String moId, String pk1,String pk2,String pk3, String pk4,String pk5) {
    this.moId = moId;
    this.pk1 = pk1;
    this.pk2 = pk2;
    this.pk3 = pk3;
    this.pk4 = pk4;
    this.pk5 = pk5;
  }

  /**
   * These empty-string initializers run before the constructor body, so the constructor arguments
   * always replace them, null included.
   */
  public String moId = "";
  public String pk1  = "";
  public String pk2  = "";
  public String pk3  = "";
  public String pk4  = "";
  public String pk5  = "";
  
  /**
   * There is no get/setter methods 
   * public attributes will be accessed directly
   */
  public String getHash() {
    // Joins the maintenance object ID to the key string that Utilities builds from all five key
    // values; DeploymentUpToDateDetails treats equal results as the same item.
    return this.moId + Utilities.getPkString(Utilities.getPKsList(this.pk1,this.pk2,this.pk3,this.pk4,this.pk5) );
  }

}
