package com.norritec.base.api.logging.data;

import com.norritec.base.api.logging.data.logger.InfoLogData;

/**
 * A call made from a logged node (a business service, business object, zone, script or
 * algorithm), holding the called node's log. The data area type tells which one it holds:
 * "BusinessService", "BO", "Zone", "Script", "Algorithm" or "Info". Once the called node's log is
 * written to its own file, fkRef names that file and the node is dropped from this one.
 */
public class DynamicDALogData {

  private String fkRef;
  private String dataAreaType;
  private String dataAreaName;
  private BusinessServiceLogData bs;
  private BusinessObjectLogData bo;
  private ZoneLogData zone;
  private ScriptLogData script;
  private AlgorithmLogData algorithm;
  private InfoLogData infoLogData;

  public DynamicDALogData() {
  }

  public DynamicDALogData(String dataAreaType, String dataAreaName) {
    this.dataAreaType = dataAreaType;
    this.dataAreaName = dataAreaName;
  }

  public String getFkRef() {
    return fkRef;
  }

  public void setFkRef(String fkRef) {
    this.fkRef = fkRef;
  }

  public String getDataAreaType() {
    return dataAreaType;
  }

  public void setDataAreaType(String dataAreaType) {
    this.dataAreaType = dataAreaType;
  }

  public String getDataAreaName() {
    return dataAreaName;
  }

  public void setDataAreaName(String dataAreaName) {
    this.dataAreaName = dataAreaName;
  }

  public BusinessServiceLogData getBusinessService() {
    return bs;
  }

  public void setBs(BusinessServiceLogData bs) {
    this.bs = bs;
  }

  public BusinessObjectLogData getBusinessObject() {
    return bo;
  }

  public void setBo(BusinessObjectLogData bo) {
    this.bo = bo;
  }

  public ZoneLogData getZone() {
    return zone;
  }

  public void setZone(ZoneLogData zone) {
    this.zone = zone;
  }

  public ScriptLogData getScript() {
    return script;
  }

  public void setScript(ScriptLogData script) {
    this.script = script;
  }

  public AlgorithmLogData getAlgorithm() {
    return algorithm;
  }

  public void setAlgorithm(AlgorithmLogData algorithm) {
    this.algorithm = algorithm;
  }

  public InfoLogData getInfoLogData() {
    return infoLogData;
  }

  public void setInfoLogData(InfoLogData infoLogData) {
    this.infoLogData = infoLogData;
  }
}
