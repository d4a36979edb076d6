package com.norritec.base.domain.common.analyticsTable;

import com.norritec.base.api.changehandling.ServerMessageParameter;
import com.norritec.base.api.changehandling.ServerMessageTemplate;
import com.norritec.base.domain.common.CommonMessages;
import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.shared.common.ServerMessage;

/**
 * Each factory method maps one rule to a numbered message. The number is the only link to the
 * message text, so changing it changes what the user sees.
 */
public class MessageRepository extends CommonMessages{

	/**
   * The single instance of this class.
   */
  private static MessageRepository instance;

  /**
   * Gets the single instance of this class.
   *
   * @return The message repository.
   */
  private static MessageRepository getInstance() {
    // Created on first use and reused by every static factory method below.
    if (instance == null) {
      instance = new MessageRepository();
    }
    return instance;
  }
	
	/**
	 *If multiple tables exist with the same operation table, then there should be only one analytics table with table type 'FACT'.  
	 */
	public static ServerMessage operationTableAndTypeAlreadyExists(String operationTable) {
    MessageParameters params = new MessageParameters();
    // The operation table name is passed as a raw string and becomes the only parameter.
    params.addRawString(operationTable);
    return getInstance().getMessage(22200, params);
  }
	
	public static ServerMessage operationTableShouldnotBeKeyTable(String operationTable) {
    MessageParameters params = new MessageParameters();
    params.addRawString(operationTable);
    return getInstance().getMessage(22201, params);
  }
	
	public static ServerMessage displaySequenceFldMustBeNonNegative() {
    return getInstance().getMessage(22203);
  }
	
	/**
	 *Hide Date/Time Field. Optionally hide field from User Interface display. This can be used to hide the Date part of a Date/Time field.
	 */
	public static ServerMessage hideDateTimeFldAllowedOnlyForDTTMDataType() {
    return getInstance().getMessage(22204);
  }
	
	/**
	 *Element name must be unique for the same column name.
	 */
	public static ServerMessage elementNameMustBeUnique(String eleName) {
    MessageParameters params = new MessageParameters();
    params.addRawString(eleName);
    return getInstance().getMessage(22205, params);
  }
	
	/**
	 *For table type dimension aggregation rule is not allowed.
	 */
	public static ServerMessage aggregationRuleFldAllowedForFactTypeTable() {
    return getInstance().getMessage(22206);
  }
	
	/**
	 *Aggregation rule cannot be {0} for key field.
	 */
	public static ServerMessage aggregationFldNotAllowedForKeyFld(String fld) {
    MessageParameters params = new MessageParameters();
    params.addRawString(fld);
    return getInstance().getMessage(22207, params);
  }
	
	/**
	 *Aggregation rule is not allowed for degenerated dimension field.
	 */
	public static ServerMessage aggregationFldNotAllowedForDegeneratedDmnFld() {
    return getInstance().getMessage(22208);
  }
	
	/**
	 * Overriden field {0} must have the base field {1} as physical field.
	 */
	public static ServerMessage overridenFldMusthaveBaseFldAsPhyiscalFld(String overridenFld,String baseFld) {
    MessageParameters params = new MessageParameters();
    params.addRawString(overridenFld);
    params.addRawString(baseFld);
    // Call order sets placeholder positions. For example, overridden field "A" and base field "B"
    // give {0} = A and {1} = B.
    return getInstance().getMessage(22209, params);
  }
	/**
	 *Cannot specify a calculation expression for physical field type.
	 */
	public static ServerMessage calExpNotAllowedForPhysicalFldType() {
    return getInstance().getMessage(22210);
  }
	/**
   * Degenerate dimension allowed only for the 'FACT' table type.
   */
	public static ServerMessage degenerateDimensionShouldHaveTableTypeFact() {
    return getInstance().getMessage(22211);
  }
	/**
   * Degenerate dimension is not allowed for internal field.
   */
	public static ServerMessage degenerateDimensionShouldNotBeInternal() {
    // Numbers are not in declaration order: 22213 is the internal-field rule, and 22212 below is
    // the key-field rule.
    return getInstance().getMessage(22213);
  }
	/**
   * Degenerate dimension is not applicable to key field.
   */
	public static ServerMessage degenerateDimensionIsNotApplicableToKeyFields() {
    return getInstance().getMessage(22212);
  }

	public static ServerMessage ovverridenFieldShouldNotBeSpecified() {
  return getInstance().getMessage(22214);
	}

	public static ServerMessage bucketConfigurationShouldNotBeNull() {
    return getInstance().getMessage(22215);
	}
	
	public static ServerMessage computedFieldShouldBeAWorkField() {
    return getInstance().getMessage(22216);
	}
	public static ServerMessage calucationExpressionShouldBeSpecified() {
    return getInstance().getMessage(22217);
	}
	public static ServerMessage bucketConfigurationIsNotValid() {
    return getInstance().getMessage(22218);
	}
	public static ServerMessage degenerateNotAllowedForComputedTypeFld() {
    return getInstance().getMessage(22219);
	}
	public static ServerMessage processingOptionIsRequiredForComputedTypeFld() {
    return getInstance().getMessage(22220);
	}
	
  /**
   * Unlike the others, this returns a declarative ServerMessageTemplate built with an empty
   * parameter array, not a ServerMessage.
   */
  public static ServerMessageTemplate hierarchyDefinitionFldAllowedForDimensionTypeTable() {
	    MessageRepository repo = getInstance();
	    ServerMessageParameter[] params = new ServerMessageParameter[] {};
	    return repo.getDeclarativeMessage(22221, params);
  }
  /**
   * Analytics name field is allowed only for the 'FACT' table type.
   */
  public static ServerMessage analyticsNameFldAllowedForFactTypeTable() {
    return getInstance().getMessage(22222);
  }
  /**
   * Analytics name must be unique.
   */
  public static ServerMessage analyticsNameMustBeUnique(String eleName) {
    // The duplicated analytics name is the message's only parameter.
    MessageParameters params = new MessageParameters();
    params.addRawString(eleName);
    return getInstance().getMessage(22223, params);
  }
  /**
   * Analytics name is required for fact table type.
   */
  public static ServerMessage analyticsNameIsRequiredForFactType() {
    return getInstance().getMessage(22224);
  } 
  /**
   * Logical dimension name is only available for 'PHYSICAL' and 'FACT' field type.
   */
  public static ServerMessage logicalDimensionNameOnlyAvailableForFactAndPhysical() {
    return getInstance().getMessage(22225);
  } 
}
