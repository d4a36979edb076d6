/*
 * Reads mobile settings from the business object named by MOBILE_CONFIG_BO and exposes them as
 * typed values. That object is read on first use and kept in a field, and the four setting getters
 * cache their value after the first non-null result. Each setting goes through the
 * "mobileApplication" group: an XPath check against the document root decides whether the group
 * exists before the element is fetched from it. When the object or group is absent, the Lookup and
 * Integer getters return null and the log location getter returns an empty string. An invalid log
 * location is reported through addError.
 */
package com.norritec.base.domain.mobile.common;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.businessObject.BusinessObjectInstance;
import com.norritec.base.api.businessObject.COTSInstanceNode;
import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.lookup.F1DataEncryptionOptionLookup;
import com.norritec.base.domain.mobile.MessageRepository;
import com.norritec.shared.common.URIHelper;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * Business Component for Mobile Configuration
 *
 */
public class MobileConfiguration_Impl extends com.norritec.base.api.GenericBusinessComponent implements MobileConfiguration {
  
  /**
   * Null until first loaded; it stays null, and is re-read on every call, if the dispatcher read
   * yields null.
   */
  private BusinessObjectInstance mobileConfigurationBO;
  
  private static final String MOBILE_CONFIG_BO = "F1-MobileConfigurations";
  
  /**
   * Logs under the interface name MobileConfiguration rather than this implementation class.
   */
  private final static Logger logger = LoggerFactory.getLogger(MobileConfiguration.class);
  
  private F1DataEncryptionOptionLookup dataEncryptionOption;
  
  private Integer mobileSoundDuration;
  
  private Integer mobileSoundPause;
  
  private String mobileLogLocation;
  
  private static final String BO = "bo";
  
  private static final String MOBILE_GROUP = "mobileApplication";
  
  private static final String DATA_ENCRYPTION_NAME = "dataEncryptionOption";
  
  private static final String MOBILE_SOUND_DUR_NAME = "soundDuration";
  
  private static final String MOBILE_SOUND_PAUSE_NAME = "soundPause";
  
  private static final String MOBILE_LOG_LOCATION_NAME = "mdtsLogLocation";
  
  /**
   * @return boolean - whether Data Encryption Option set 
   */
  public boolean hasDataEncryptionOption() {
    return (getDataEncryptionOption() != null);
  }
  
  /**
   * @return F1DataEncryptionOptionLookup - Data Encryption Option
   */
  public F1DataEncryptionOptionLookup getDataEncryptionOption() {
    // A null cache means not yet read, so when the lookup itself returns null the read repeats on
    // each call.
    if (dataEncryptionOption == null) {
      dataEncryptionOption = (F1DataEncryptionOptionLookup) (getLookup(MOBILE_GROUP, DATA_ENCRYPTION_NAME));
    }
    return dataEncryptionOption;
  }
  
  /**
   * @return Integer - Sound Duration
   */
  public Integer getMobileSoundDuration() {
    if (mobileSoundDuration == null) {
      mobileSoundDuration = (getInteger(MOBILE_GROUP, MOBILE_SOUND_DUR_NAME));
    }
    return mobileSoundDuration;
  }
  
  /**
   * @return Integer - Sound Pause
   */
  public Integer getMobileSoundPause() {
    if (mobileSoundPause == null) {
      mobileSoundPause = (getInteger(MOBILE_GROUP, MOBILE_SOUND_PAUSE_NAME));
    }
    return mobileSoundPause;
  }
  
  /**
   * @return String - Mobile Log Location
   */
  public String getMobileLogLocation() {
    if (mobileLogLocation == null) {
      // getUri turns a missing value into "", so unlike the Integer settings this cache is filled
      // even when nothing is configured.
      mobileLogLocation = (getUri(MOBILE_GROUP, MOBILE_LOG_LOCATION_NAME));
    }
    return mobileLogLocation;
  }
  
  /**
   * @return expanded mobile log location.
   */
  public String getExpandedMobileLogLocation() {
    String mobileLogLocationURI = getMobileLogLocation();
    // Stays empty when the URI cannot be expanded, so callers get "" together with a recorded
    // error rather than an exception.
    String expandedLogLocation = "";
    try {
      expandedLogLocation = URIHelper.getExpandedAndValidatedValue(mobileLogLocationURI);
      logger.info("Expanded Mobile Log Location : " + expandedLogLocation);
    } catch (URIHelper.URIHelperException e) {
      logger.debug("Invalid Mobile Log Location : " + mobileLogLocationURI);
      this.addError(MessageRepository.mobileLogLocationInvalid(mobileLogLocationURI));
    }
    return expandedLogLocation;
  }
  
  private BusinessObjectInstance getMobileConfiguration() {
    
    if (mobileConfigurationBO == null) {
      // The request instance names its business object in the "bo" element before the read fills
      // in the rest.
      mobileConfigurationBO = BusinessObjectInstance.create(MOBILE_CONFIG_BO);
      mobileConfigurationBO.set(BO, MOBILE_CONFIG_BO);
      mobileConfigurationBO = BusinessObjectDispatcher.read(mobileConfigurationBO, true);
    }
    
    return mobileConfigurationBO;
  }
  
  public boolean hasMobileConfiguration() {
    return (getMobileConfiguration() != null);
  }
  
  private COTSInstanceNode returnGroupForXPath(String xPathString) {
    if (hasElementForXPath(xPathString)) {
      return getMobileConfiguration().getGroupFromPath(xPathString);
    } else {
      return null;
    }
  }
  
  private boolean hasGroupForXPath(String xPathString) {
    // Builds the group only to test it for null, so callers such as getInteger evaluate the XPath
    // and fetch the group twice.
    return (returnGroupForXPath(xPathString) != null);
  }
  
  private boolean hasElementForXPath(String xPathString) {
    if (!hasMobileConfiguration()) {
      return false;
    }
    // The group path is evaluated as an XPath against the document's root element, so
    // "mobileApplication" means a child element of that name.
    return (getMobileConfiguration().getDocument().getRootElement().selectSingleNode(xPathString) != null);
  }
  
  private Integer getInteger(String groupPath, String elementName) {
    Integer integer = null;
    if (hasGroupForXPath(groupPath)) {
      // The element value arrives as an ICU BigDecimal and is narrowed with intValue; an absent
      // element leaves the result null.
      BigDecimal number = returnGroupForXPath(groupPath).getNumber(elementName);
      if (number != null) {
        integer = number.intValue();
      }
    }
    return integer;
  }
  
  @SuppressWarnings("unused")
  private String getString(String groupPath, String elementName) {
    // Defaults to "" both when the group is missing and when the element has no value.
    String result = "";
    if (hasGroupForXPath(groupPath)) {
      result = returnGroupForXPath(groupPath).getString(elementName);
      if (result == null) {
        result = "";
      }
    }
    return result;
  }
  
  private String getUri(String groupPath, String elementName) {
    String result = "";
    if (hasGroupForXPath(groupPath)) {
      result = returnGroupForXPath(groupPath).getUri(elementName);
      if (result == null) {
        result = "";
      }
    }
    return result;
  }
  
  private Lookup getLookup(String groupPath, String elementName) {
    Lookup theLookup = null;
    if (hasGroupForXPath(groupPath)) {
      theLookup = returnGroupForXPath(groupPath).getLookup(elementName);
    }
    return theLookup;
  }
  
}
