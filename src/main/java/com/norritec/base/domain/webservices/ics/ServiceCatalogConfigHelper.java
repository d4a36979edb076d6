package com.norritec.base.domain.webservices.ics;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.businessObject.BusinessObjectInstance;
import com.norritec.base.api.businessObject.COTSFieldDataAndMD;
import com.norritec.base.api.businessObject.COTSInstanceList;
import com.norritec.base.api.businessObject.COTSInstanceListNode;
import com.norritec.base.api.businessObject.COTSInstanceNode;
import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.ServerRoleLookup;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.Cryptography;
import com.norritec.shared.common.LoggedException;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Provides access to Service Catalog Configuration values in F1-ServiceCatalogConfig BO 
 */
public class ServiceCatalogConfigHelper extends GenericBusinessComponent  {
  /**
   * Name of the configuration BO read by every getter. The same name is also set as the request's
   * "bo" field.
   */
  private static final String MASTER_CONFIG_BO_NAME = "F1-ServiceCatalogConfig";

  private static final String CONFIGURATION_SERVER_DESCR = "configuration/serverDescription";  
  private static final String CONFIGURATION_SERVER_ROLE = "configuration/serverRole";
  private static final String CONFIGURATION_WSDL_BASE_URL = "configuration/wsdlBaseUrl";
  private static final String CONFIGURATION_OWNER = "configuration/owner";
  
  
  /**
   * Connection settings for one entry in the configuration/slaveServers list.
   */
  public static class SlaveCatalogConfig {
    String url;
    String username;
    String password;
    
    public SlaveCatalogConfig(COTSInstanceListNode node) {
      url = node.getString("url");
      username = node.getString("username");
      password = node.getString("password");
      // The stored password may be encrypted. It is decrypted when the entry is built, so
      // getPassword returns the usable value.
      password = Cryptography.decryptIfNeeded(password);
    }

    public String getUrl() {
      return url;
    }

    public String getUsername() {
      return username;
    }

    public String getPassword() {
      return password;
    }
    
  }
  
  /**
   * Get Server Description configured in the Service Catalog Configuration BO
   * @return String
   *    Single line description, or null if no master configuration
   */
  public static String getServerDescription() {
    // Null when no configuration record exists; see privateGetMasterConfig.
    return getConfigValue(CONFIGURATION_SERVER_DESCR);
  }


  /**
   * Get Server Role configured in the Service Catalog Configuration BO
   * @return ServerRoleLookup
   *    Server role, or null if no master configuration
   */
  public static ServerRoleLookup getServerRole() {
    return (ServerRoleLookup)getConfigLookupValue(CONFIGURATION_SERVER_ROLE);
  }

  
  /**
   * Get Base URL used to generate links into the WADL & XSD documents from remote Service Catalog Registries
   * @return String
   *    Base address, or null if no master configuration
   */
  public static String getWsdlBaseUrl() {
    return getConfigValue(CONFIGURATION_WSDL_BASE_URL);
  }

  /**
   * Get Customization Owner configured in the Service Catalog Configuration BO
   * @return CustomizationOwnerLookup
   *    Owner, or null if no master configuration
   */
  public static CustomizationOwnerLookup getCustomizationOwner() {
    return (CustomizationOwnerLookup)getConfigLookupValue(CONFIGURATION_OWNER);
  }
  
  /**
   * Returns a list of Slave Catalog configuration objects, one per entry in the BO slaveServers list
   * @return List<SlaveCatalogConfig>
   */
  public static List<SlaveCatalogConfig> getSlaveCatalogs() {
    // Each call reads the BO again; nothing is cached between calls.
    BusinessObjectInstance masterConfigBo = privateGetMasterConfig();
    List<SlaveCatalogConfig> slaves = new ArrayList<>();
    // With no configuration record the result is an empty list, never null.
    if (masterConfigBo != null) {
      COTSInstanceNode config = masterConfigBo.getGroup("configuration");
      COTSInstanceList list = config.getList("slaveServers");
      Iterator<COTSInstanceListNode> iter = list.iterator();
      while(iter.hasNext()) {
        COTSInstanceListNode node = iter.next();
        slaves.add(new SlaveCatalogConfig(node));
      }
    }
    return slaves;
  }



  /**
   * @return
   *    BO Instance of the Service Catalog Configuration BO null if no Master Configuration data found
   */
  private static BusinessObjectInstance privateGetMasterConfig() {
    // read master record to see if configuration is there
    BusinessObjectInstance request = BusinessObjectInstance.create(MASTER_CONFIG_BO_NAME);
    request.set("bo", MASTER_CONFIG_BO_NAME);
    BusinessObjectInstance masterConfigBo = null;
    try {
      masterConfigBo = BusinessObjectDispatcher.read(request);
    } catch (ApplicationError e) {
      // Message number 401 is treated as "record not found" and leaves the result null. Any other
      // application error is wrapped and rethrown.
      if (!e.getServerMessage().getNumber().equals(BigInteger.valueOf(401))) { //ignore  not found errors. just return null BO 
        throw LoggedException.wrap("Problem accessing Migration Assistant Master Configuration BO", e);
      }
    }
    return masterConfigBo;
  }

  /**
   * Generic method to return a configuration value as a string
   * @param xpathForPathVar
   */
  private static String getConfigValue(String xpathForPathVar) {
    // Reads the BO on every call, so fetching several values means several reads.
    BusinessObjectInstance masterConfigBo = privateGetMasterConfig();
    String value = null;
    if (masterConfigBo != null) {
      COTSFieldDataAndMD nodeAndMD = masterConfigBo.getFieldAndMDForPath(xpathForPathVar);
      // The cast assumes the path holds a plain string field. A path holding a lookup would throw
      // ClassCastException here.
      value = (String)nodeAndMD.getValue();
    }
    return value;
  }  
  
  /**
   * Generic method to return a configuration value as Lookup
   * @param xpathForPathVar
   */
  private static Lookup getConfigLookupValue(String xpathForPathVar) {
    BusinessObjectInstance masterConfigBo = privateGetMasterConfig();
    Lookup value = null;
    if (masterConfigBo != null) {
      COTSFieldDataAndMD nodeAndMD = masterConfigBo.getFieldAndMDForPath(xpathForPathVar);
      // The result is a generic Lookup. Callers cast it to the specific type, for example
      // ServerRoleLookup for configuration/serverRole.
      value = (Lookup)nodeAndMD.getValue();
    }
    return value;
  }  
  

}
