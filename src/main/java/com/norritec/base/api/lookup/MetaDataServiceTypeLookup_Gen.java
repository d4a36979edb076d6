package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * MetaData Service Type <br>
 *
 */
public class MetaDataServiceTypeLookup_Gen extends AbstractRootLookup implements MetaDataServiceTypeLookup {

  /**
   * The deprecated accessor returns this instance unchanged.
   */
  @Deprecated
  protected MetaDataServiceTypeLookup getLookup(){
    return this;
  }  

  /**
   * @return The name of the field that corresponds to this lookup.
   */
  public String fieldName() {
    // The name is padded with trailing blanks; trim before an equals comparison.
    return "MD_SVC_TYPE_FLG               ";
  }

  /**
   * Java Based Service <br>
   *
   * @return Whether the value of this enumeration instance is 'Java Based Service'.
   */
  public boolean isJavaBasedService() {
    return equals(constants.JAVA_BASED_SERVICE);
  }

  /**
   * Cobol Based Service <br>
   *
   * @return Whether the value of this enumeration instance is 'Cobol Based Service'.
   */
  public boolean isCobolBasedService() {
    return equals(constants.COBOL_BASED_SERVICE);
  }


}
