package com.norritec.base.api.oem;

import java.io.Serializable;
import java.util.Properties;

/**
 * A process of this environment that an enterprise monitoring console can manage: its id and
 * type, the environment settings it runs with, its display name and its JMX connector URL.
 */
public class OEMTarget implements Serializable {

  private static final long serialVersionUID = 1L;

  private String id;
  private String type;
  private Properties properties;
  private String environmentId;
  private String targetName;
  private String jmxUrl;

  public OEMTarget() {
  }

  public OEMTarget(String id, String type, Properties properties, String environmentId, String targetName,
      String jmxUrl) {
    this.id = id;
    this.type = type;
    this.properties = properties;
    this.environmentId = environmentId;
    this.targetName = targetName;
    this.jmxUrl = jmxUrl;
  }

  public String getId() {
    return id;
  }

  public String getType() {
    return type;
  }

  public Properties getProperties() {
    return properties;
  }

  public String getEnvironmentId() {
    return environmentId;
  }

  public String getTargetName() {
    return targetName;
  }

  public String getJmxUrl() {
    return jmxUrl;
  }

  @Override
  public String toString() {
    return "OEMTarget(" + id + ", " + type + ", " + targetName + ")";
  }
}
