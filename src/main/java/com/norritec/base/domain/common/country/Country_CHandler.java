/*
 * Defines change handling for Country records: a set of validation rules plus a preparation step
 * for adds and changes. Thirteen address-part fields (Address1 to Address4, City, County, GeoCode,
 * HouseType, InCityLimit, Number1, Number2, Postal, State) each carry a Usage string and an
 * Available Bool. getValidationRules returns one lookup check per Usage, each backed by a nested
 * AbstractCustomValidation class, and one label-required rule per field that applies when its
 * Available flag is true. prepareToAdd and prepareToChange both run updateAvailabilityFlags, which
 * makes each field's Usage and Available agree on the incoming DTO. It does this by calling
 * getters and setters through reflection, with method names built from the field name.
 */
package com.norritec.base.domain.common.country;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.AbstractCustomValidation;
import com.norritec.base.api.changehandling.CustomRule;
import com.norritec.base.api.changehandling.RequireRule;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.lookup.CountryFieldUsageLookup;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.domain.common.lookup.LookupField;
import com.norritec.base.domain.common.lookup.LookupField_Id;
import com.norritec.base.web.common.zoneParameterValidation.LookupValidator;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.lang.reflect.Method;

/**
 * This class is used for validating:
 * 
 * Address<1/2/3/4> Usage - Address<1/2/3/4> Usage should be a valid from CountryFieldUsageLookup;
 * Address<1/2/3/4> Usage should have values from CountryFieldUsageLookup.
 * 
 * public static ValidationRule validateAddressOneUsageValue()
 * public static ValidationRule validateAddressTwoUsageValue()
 * public static ValidationRule validateAddressThreeUsageValue()
 * public static ValidationRule validateAddressFourUsageValue()
 * 
 * City Usage - City Usage should be a valid from CountryFieldUsageLookup;
 * City Usage should have values from CountryFieldUsageLookup.
 * 
 * public static ValidationRule validateCityUsageValue()
 * 
 * County Usage - County Usage should be a valid from CountryFieldUsageLookup;
 * County Usage should have values from CountryFieldUsageLookup.
 * public static ValidationRule validateCountyUsageValue()
 * 
 * Geo Code Usage - Geo Code Usage should be a valid from CountryFieldUsageLookup;
 * Geo Code Usage should have values from CountryFieldUsageLookup.
 * public static ValidationRule validateGeoCodeUsageValue()
 * 
 * House Type Usage - House Type Usage should be a valid from CountryFieldUsageLookup; 
 * House Type Usage should have values from CountryFieldUsageLookup.
 * public static ValidationRule validateHouseTypeUsageValue()
 * 
 * In City Limit Usage - In City Limit Usage should be a valid from CountryFieldUsageLookup;
 * In City Limit Usage should have values from CountryFieldUsageLookup.
 * public static ValidationRule validateInCityLimitUsageValue()
 * 
 * Number<1/2> Usage - Number<1/2> Usage should be a valid from CountryFieldUsageLookup;
 * Number<1/2> Usage should have values from CountryFieldUsageLookup.
 * public static ValidationRule validateNumberOneUsageValue()
 * public static ValidationRule validateNumberTwoUsageValue()
 * 
 * Postal Usage - Postal Usage should be a valid from CountryFieldUsageLookup;
 * Postal Usage should have values from CountryFieldUsageLookup.
 * public static ValidationRule validatePostalUsageValue()
 * 
 * State Usage - State Usage should be a valid from CountryFieldUsageLookup;
 * State Usage should have values from CountryFieldUsageLookup.
 * public static ValidationRule validateStateUsageValue()
 * 
 * Address<1/2/3/4> Label is required if Address<1/2/3/4> Available is switched;
 * House Type Label is required if House Type  Available is switched;
 * Num<1/2> Label is required if Num<1/2> Available is switched;
 * In City Limit Label is required if In City Limit Available is switched;
 * City Label is required if City  Available is switched;
 * Geo Code Label is required if Geo Code  Available is switched;
 * County Label is required if County  Available is switched;
 * State Label is required if State Available is switched;
 * Postal Label is required if Postal Available is switched;
 * 
 * public static ValidationRule addressOneLabelRequiredIfAddressOneIsAvailable()
 * public static ValidationRule addressTwoLabelRequiredIfAddressTwoIsAvailable()
 * public static ValidationRule addressThreeLabelRequiredIfAddressThreeIsAvailable()
 * public static ValidationRule addressFourLabelRequiredIfAddressFourIsAvailable()
 * public static ValidationRule houseTypeLabelRequiredIfHouseTypeIsAvailable()
 * public static ValidationRule numOneLabelRequiredIIfNumOneIsAvailable()
 * public static ValidationRule numTwoLabelRequiredIfNumTwoIsAvailable()
 * public static ValidationRule inCityLimitLabelRequiredIfInCityLimitIsAvailable()
 * public static ValidationRule cityLabelRequiredIfCityIsAvailable()
 * public static ValidationRule geoCodeLabelRequiredIfGeoCodeIsAvailable()
 * public static ValidationRule countyLabelRequiredIfCountyIsAvailable()
 * public static ValidationRule stateLabelRequiredIfStateIsAvailable()
 * public static ValidationRule postalLabelRequiredIfPostalIsAvailable()
 */

public class Country_CHandler extends AbstractChangeHandler {

  /**
   * Used only by callFieldMethod, to record reflection failures that are logged there and not
   * rethrown.
   */
  private static final Logger logger = LoggerFactory.getLogger(Country_CHandler.class);

  /**
   * Id of the lookup field that every nested Usage validator resolves and checks values against;
   * all thirteen of them share this one id.
   */
  private static final String COUNTRY_FIELD_USAGE_FLG = "CNTRY_FLD_USG_FLG";

  /**
   * Builds the Address 1 Usage rule: the CustomRule carries a display name, a description and the
   * ValidateAddressOneUsageValue class, which holds the actual check. Each call returns a new rule
   * object.
   */
  public static ValidationRule validateAddressOneUsageValue() {
    return new CustomRule("Country: Address 1",
        "Address 1 Usage should be a valid value based on CountryFieldUsageLookup. "
            + "Address 1 Usage should have values based on CountryFieldUsageLookup.",
        ValidateAddressOneUsageValue.class);
  }

  /**
   * Same pattern as the Address 1 rule, with the check in ValidateAddressTwoUsageValue reading
   * address2Usage.
   */
  public static ValidationRule validateAddressTwoUsageValue() {
    return new CustomRule("Country: Address 2",
        "Address 2 Usage should be a valid value based on CountryFieldUsageLookup. "
            + "Address 2 Usage should have values based on CountryFieldUsageLookup.",
        ValidateAddressTwoUsageValue.class);
  }

  /**
   * Same pattern, with the check in ValidateAddressThreeUsageValue reading address3Usage.
   */
  public static ValidationRule validateAddressThreeUsageValue() {
    return new CustomRule("Country: Address 3",
        "Address 3 Usage should be a valid value based on CountryFieldUsageLookup. "
            + "Address 3 Usage should have values based on CountryFieldUsageLookup.",
        ValidateAddressThreeUsageValue.class);
  }

  /**
   * Same pattern, with the check in ValidateAddressFourUsageValue reading address4Usage.
   */
  public static ValidationRule validateAddressFourUsageValue() {
    return new CustomRule("Country: Address 4",
        "Address 4 Usage should be a valid value based on CountryFieldUsageLookup. "
            + "Address 4 Usage should have values based on CountryFieldUsageLookup.",
        ValidateAddressFourUsageValue.class);
  }

  /**
   * City Usage rule; its check lives in ValidateCityUsageValue and reads cityUsage.
   */
  public static ValidationRule validateCityUsageValue() {
    return new CustomRule("Country: City",
        "City Usage should be a valid value based on CountryFieldUsageLookup. "
            + "City Usage should have values based on CountryFieldUsageLookup.",
        ValidateCityUsageValue.class);
  }

  /**
   * County Usage rule; its check lives in ValidateCountyUsageValue and reads countyUsage.
   */
  public static ValidationRule validateCountyUsageValue() {
    return new CustomRule("Country: County",
        "County Usage should be a valid value based on CountryFieldUsageLookup. "
            + "County Usage should have values based on CountryFieldUsageLookup.",
        ValidateCountyUsageValue.class);
  }

  /**
   * Rule for geoCodeUsage, checked by ValidateGeoCodeUsageValue.
   */
  public static ValidationRule validateGeoCodeUsageValue() {
    return new CustomRule("Country: Geograophic Code",
        "Geograophic Code Usage should be a valid value based on CountryFieldUsageLookup. "
            + "Geograophic Code Usage should have values based on CountryFieldUsageLookup.",
        ValidateGeoCodeUsageValue.class);
  }

  /**
   * Rule for houseTypeUsage, checked by ValidateHouseTypeUsageValue.
   */
  public static ValidationRule validateHouseTypeUsageValue() {
    return new CustomRule("Country: House Type",
        "House Type Usage should be a valid value based on CountryFieldUsageLookup. "
            + "House Type Usage should have values based on CountryFieldUsageLookup.",
        ValidateHouseTypeUsageValue.class);
  }

  /**
   * Rule for inCityLimitUsage, checked by ValidateInCityLimitUsageValue.
   */
  public static ValidationRule validateInCityLimitUsageValue() {
    return new CustomRule("Country: In City Limit",
        "In City Limit Usage should be a valid value based on CountryFieldUsageLookup. "
            + "In City Limit Usage should have values based on CountryFieldUsageLookup.",
        ValidateInCityLimitUsageValue.class);
  }

  /**
   * Rule for number1Usage, checked by ValidateNumberOneUsageValue.
   */
  public static ValidationRule validateNumberOneUsageValue() {
    return new CustomRule("Country: Number 1",
        "Number 1 Usage should be a valid value based on CountryFieldUsageLookup. "
            + "Number 1 Usage should have values based on CountryFieldUsageLookup.",
        ValidateNumberOneUsageValue.class);
  }

  /**
   * Rule for number2Usage, checked by ValidateNumberTwoUsageValue.
   */
  public static ValidationRule validateNumberTwoUsageValue() {
    return new CustomRule("Country: Number 2",
        "Number 2 Usage should be a valid value based on CountryFieldUsageLookup. "
            + "Number 2 Usage should have values based on CountryFieldUsageLookup.",
        ValidateNumberTwoUsageValue.class);
  }

  /**
   * Rule for postalUsage, checked by ValidatePostalUsageValue.
   */
  public static ValidationRule validatePostalUsageValue() {
    return new CustomRule("Country: Postal",
        "Postal Usage should be a valid value based on CountryFieldUsageLookup. "
            + "Postal Usage should have values based on CountryFieldUsageLookup.",
        ValidatePostalUsageValue.class);
  }

  /**
   * Rule for stateUsage, checked by ValidateStateUsageValue.
   */
  public static ValidationRule validateStateUsageValue() {
    return new CustomRule("Country: State",
        "State Usage should be a valid value based on CountryFieldUsageLookup. "
            + "State Usage should have values based on CountryFieldUsageLookup.",
        ValidateStateUsageValue.class);
  }

  /**
   * Requires languageAddress1, the Address 1 Label, under the condition
   * address1Available.isTrue(). A missing label is reported with StandardMessages.fieldMissing().
   * address1Available is the flag updateAvailabilityFlags derives from address1Usage. So on an add
   * whose Usage is anything other than the not-allowed value, Available becomes TRUE and this
   * label becomes required.
   */
  public static final ValidationRule addressOneLabelRequiredIfAddressOneIsAvailable() {
    return RequireRule.ifConditionTrue("Country: Address 1 Label is required if Address 1 Available is switched",
        "If Address 1 Available is switched, Address 1 Label is required",
        Country.properties.languageAddress1, Country.properties.address1Available.isTrue(),
        StandardMessages.fieldMissing());
  }

  /**
   * Pairs languageAddress2 with address2Available, in the same shape as the Address 1 label rule.
   */
  public static final ValidationRule addressTwoLabelRequiredIfAddressTwoIsAvailable() {
    return RequireRule.ifConditionTrue("Country: Address 2 Label is required if Address 2 Available is switched",
        "If Address 2 Available is switched, Address 2 Label is required",
        Country.properties.languageAddress2, Country.properties.address2Available.isTrue(),
        StandardMessages.fieldMissing());
  }

  /**
   * Pairs languageAddress3 with address3Available.
   */
  public static final ValidationRule addressThreeLabelRequiredIfAddressThreeIsAvailable() {
    return RequireRule.ifConditionTrue("Country: Address 3 Label is required if Address 3 Available is switched",
        "If Address 3 Available is switched, Address 3 Label is required",
        Country.properties.languageAddress3, Country.properties.address3Available.isTrue(),
        StandardMessages.fieldMissing());
  }

  /**
   * Pairs languageAddress4 with address4Available.
   */
  public static final ValidationRule addressFourLabelRequiredIfAddressFourIsAvailable() {
    return RequireRule.ifConditionTrue("Country: Address 4 Label is required if Address 4 Available is switched",
        "If Address 4 Available is switched, Address 4 Label is required",
        Country.properties.languageAddress4, Country.properties.address4Available.isTrue(),
        StandardMessages.fieldMissing());
  }

  /**
   * Pairs languageHouseType with houseTypeAvailable.
   */
  public static final ValidationRule houseTypeLabelRequiredIfHouseTypeIsAvailable() {
    return RequireRule.ifConditionTrue("Country: House Type Label is required if House Type Available is switched",
        "If House Type Available is switched, House Type Label is required",
        Country.properties.languageHouseType, Country.properties.houseTypeAvailable.isTrue(),
        StandardMessages.fieldMissing());
  }

  /**
   * Pairs languageNumber1 with number1Available; the rule text calls the field Num 1 while the
   * properties use number1.
   */
  public static final ValidationRule numOneLabelRequiredIIfNumOneIsAvailable() {
    return RequireRule.ifConditionTrue("Country: Num 1 Label is required if Num 1 Available is switched",
        "If Num 1 Available is switched, Num 1 Label is required",
        Country.properties.languageNumber1, Country.properties.number1Available.isTrue(),
        StandardMessages.fieldMissing());
  }

  /**
   * Pairs languageNumber2 with number2Available.
   */
  public static final ValidationRule numTwoLabelRequiredIfNumTwoIsAvailable() {
    return RequireRule.ifConditionTrue("Country: Num 2 Label is required if Num 2 Available is switched",
        "If Num 2 Available is switched, Num 2 Label is required",
        Country.properties.languageNumber2, Country.properties.number2Available.isTrue(),
        StandardMessages.fieldMissing());
  }

  /**
   * Pairs languageInCityLimit with inCityLimitAvailable.
   */
  public static final ValidationRule inCityLimitLabelRequiredIfInCityLimitIsAvailable() {
    return RequireRule.ifConditionTrue(
        "Country: In City Limit Label is required if In City Limit Available is switched",
        "If In City Limit Available is switched, In City Limit Label is required",
        Country.properties.languageInCityLimit, Country.properties.inCityLimitAvailable.isTrue(),
        StandardMessages.fieldMissing());
  }

  /**
   * Pairs languageCity with cityAvailable.
   */
  public static final ValidationRule cityLabelRequiredIfCityIsAvailable() {
    return RequireRule.ifConditionTrue("Country: City Label is required if City  Available is switched",
        "If City Available is switched, City Label is required",
        Country.properties.languageCity, Country.properties.cityAvailable.isTrue(),
        StandardMessages.fieldMissing());
  }

  /**
   * Pairs languageGeographicCode with geoCodeAvailable, so the label and flag properties use
   * different stems.
   */
  public static final ValidationRule geoCodeLabelRequiredIfGeoCodeIsAvailable() {
    return RequireRule.ifConditionTrue("Country: Geo Code Label is required if Geo Code  Available is switched",
        "If Geo Code Available is switched, Geo Codel Label is required",
        Country.properties.languageGeographicCode, Country.properties.geoCodeAvailable.isTrue(),
        StandardMessages.fieldMissing());
  }

  /**
   * Pairs languageCounty with countyAvailable.
   */
  public static final ValidationRule countyLabelRequiredIfCountyIsAvailable() {
    return RequireRule.ifConditionTrue("Country: County Label is required if County  Available is switched",
        "If County Available is switched, County Label is required",
        Country.properties.languageCounty, Country.properties.countyAvailable.isTrue(),
        StandardMessages.fieldMissing());
  }

  /**
   * Pairs languageState with stateAvailable.
   */
  public static final ValidationRule stateLabelRequiredIfStateIsAvailable() {
    return RequireRule.ifConditionTrue("Country: State Label is required if State Available is switched",
        "If State Available is switched, State Label is required",
        Country.properties.languageState, Country.properties.stateAvailable.isTrue(),
        StandardMessages.fieldMissing());
  }

  /**
   * Pairs languagePostal with postalAvailable.
   */
  public static final ValidationRule postalLabelRequiredIfPostalIsAvailable() {
    return RequireRule.ifConditionTrue("Country: Postal Label is required if Postal Available is switched",
        "If Postal Available is switched, Postal Label is required",
        Country.properties.languagePostal, Country.properties.postalAvailable.isTrue(),
        StandardMessages.fieldMissing());
  }

  /**
   * Checks address1Usage against the lookup field with id COUNTRY_FIELD_USAGE_FLG. Both instance
   * fields are set when an object is created, so the lookup entity is fetched once per validator
   * object, not once per validation call. The other twelve nested validators repeat this shape and
   * differ only in the Country property and getter they use.
   */
  public static class ValidateAddressOneUsageValue extends AbstractCustomValidation {

    /**
     * Resolves the lookup field entity from its id; the same entity is passed to
     * invalidLookupValue when the error message is built.
     */
    LookupField lookupField = new LookupField_Id(COUNTRY_FIELD_USAGE_FLG).getEntity();
    StringProperty stringProperty = Country.properties.address1Usage;

    @Override
    public Property[] getValidatedProperties() {
      // Names the single property this validation covers; validation errors are attached to the
      // same property.
      return new Property[] { stringProperty };
    }

    @Override
    public void validateAddOrChange(BusinessEntity changedBusinessEntity, DataTransferObject oldDTO) {
      // The cast requires a Country; any other BusinessEntity subtype would throw
      // ClassCastException here.
      Country country = (Country) changedBusinessEntity;
      // When LookupValidator rejects the current address1Usage, one error is recorded on
      // address1Usage, carrying the lookup field and the rejected value; otherwise nothing is
      // recorded. oldDTO is not read, so the outcome depends only on the current value.
      if (!LookupValidator.validate(lookupField, country.getAddress1Usage())) {
        addValidationError(StandardMessages.invalidLookupValue(lookupField, country.getAddress1Usage()),
            stringProperty);
      }
    }
  }

  /**
   * Same as the Address 1 validator, applied to address2Usage and getAddress2Usage.
   */
  public static class ValidateAddressTwoUsageValue extends AbstractCustomValidation {

    LookupField lookupField = new LookupField_Id(COUNTRY_FIELD_USAGE_FLG).getEntity();
    StringProperty stringProperty = Country.properties.address2Usage;

    @Override
    public Property[] getValidatedProperties() {
      return new Property[] { stringProperty };
    }

    @Override
    public void validateAddOrChange(BusinessEntity changedBusinessEntity, DataTransferObject oldDTO) {
      Country country = (Country) changedBusinessEntity;
      // The value checked and the value echoed in the error both come from getAddress2Usage.
      if (!LookupValidator.validate(lookupField, country.getAddress2Usage())) {
        addValidationError(StandardMessages.invalidLookupValue(lookupField, country.getAddress2Usage()),
            stringProperty);
      }
    }
  }

  /**
   * Same shape, applied to address3Usage.
   */
  public static class ValidateAddressThreeUsageValue extends AbstractCustomValidation {

    LookupField lookupField = new LookupField_Id(COUNTRY_FIELD_USAGE_FLG).getEntity();
    StringProperty stringProperty = Country.properties.address3Usage;

    @Override
    public Property[] getValidatedProperties() {
      return new Property[] { stringProperty };
    }

    @Override
    public void validateAddOrChange(BusinessEntity changedBusinessEntity, DataTransferObject oldDTO) {
      Country country = (Country) changedBusinessEntity;
      if (!LookupValidator.validate(lookupField, country.getAddress3Usage())) {
        addValidationError(StandardMessages.invalidLookupValue(lookupField, country.getAddress3Usage()),
            stringProperty);
      }
    }
  }

  /**
   * Same shape, applied to address4Usage.
   */
  public static class ValidateAddressFourUsageValue extends AbstractCustomValidation {

    LookupField lookupField = new LookupField_Id(COUNTRY_FIELD_USAGE_FLG).getEntity();
    StringProperty stringProperty = Country.properties.address4Usage;

    @Override
    public Property[] getValidatedProperties() {
      return new Property[] { stringProperty };
    }

    @Override
    public void validateAddOrChange(BusinessEntity changedBusinessEntity, DataTransferObject oldDTO) {
      Country country = (Country) changedBusinessEntity;
      if (!LookupValidator.validate(lookupField, country.getAddress4Usage())) {
        addValidationError(StandardMessages.invalidLookupValue(lookupField, country.getAddress4Usage()),
            stringProperty);
      }
    }
  }

  /**
   * Same shape, applied to cityUsage; getCityUsage supplies both the checked value and the value
   * shown in the error.
   */
  public static class ValidateCityUsageValue extends AbstractCustomValidation {

    LookupField lookupField = new LookupField_Id(COUNTRY_FIELD_USAGE_FLG).getEntity();
    StringProperty stringProperty = Country.properties.cityUsage;

    @Override
    public Property[] getValidatedProperties() {
      return new Property[] { stringProperty };
    }

    @Override
    public void validateAddOrChange(BusinessEntity changedBusinessEntity, DataTransferObject oldDTO) {
      Country country = (Country) changedBusinessEntity;
      if (!LookupValidator.validate(lookupField, country.getCityUsage())) {
        addValidationError(StandardMessages.invalidLookupValue(lookupField, country.getCityUsage()),
            stringProperty);
      }
    }
  }

  /**
   * Same shape, applied to countyUsage.
   */
  public static class ValidateCountyUsageValue extends AbstractCustomValidation {

    LookupField lookupField = new LookupField_Id(COUNTRY_FIELD_USAGE_FLG).getEntity();
    StringProperty stringProperty = Country.properties.countyUsage;

    @Override
    public Property[] getValidatedProperties() {
      return new Property[] { stringProperty };
    }

    @Override
    public void validateAddOrChange(BusinessEntity changedBusinessEntity, DataTransferObject oldDTO) {
      Country country = (Country) changedBusinessEntity;
      if (!LookupValidator.validate(lookupField, country.getCountyUsage())) {
        addValidationError(StandardMessages.invalidLookupValue(lookupField, country.getCountyUsage()),
            stringProperty);
      }
    }
  }

  /**
   * Same shape, applied to geoCodeUsage.
   */
  public static class ValidateGeoCodeUsageValue extends AbstractCustomValidation {

    LookupField lookupField = new LookupField_Id(COUNTRY_FIELD_USAGE_FLG).getEntity();
    StringProperty stringProperty = Country.properties.geoCodeUsage;

    @Override
    public Property[] getValidatedProperties() {
      return new Property[] { stringProperty };
    }

    @Override
    public void validateAddOrChange(BusinessEntity changedBusinessEntity, DataTransferObject oldDTO) {
      Country country = (Country) changedBusinessEntity;
      if (!LookupValidator.validate(lookupField, country.getGeoCodeUsage())) {
        addValidationError(StandardMessages.invalidLookupValue(lookupField, country.getGeoCodeUsage()),
            stringProperty);
      }
    }
  }

  /**
   * Same shape, applied to houseTypeUsage.
   */
  public static class ValidateHouseTypeUsageValue extends AbstractCustomValidation {

    LookupField lookupField = new LookupField_Id(COUNTRY_FIELD_USAGE_FLG).getEntity();
    StringProperty stringProperty = Country.properties.houseTypeUsage;

    @Override
    public Property[] getValidatedProperties() {
      return new Property[] { stringProperty };
    }

    @Override
    public void validateAddOrChange(BusinessEntity changedBusinessEntity, DataTransferObject oldDTO) {
      Country country = (Country) changedBusinessEntity;
      if (!LookupValidator.validate(lookupField, country.getHouseTypeUsage())) {
        addValidationError(StandardMessages.invalidLookupValue(lookupField, country.getHouseTypeUsage()),
            stringProperty);
      }
    }
  }

  /**
   * Same shape, applied to inCityLimitUsage.
   */
  public static class ValidateInCityLimitUsageValue extends AbstractCustomValidation {

    LookupField lookupField = new LookupField_Id(COUNTRY_FIELD_USAGE_FLG).getEntity();
    StringProperty stringProperty = Country.properties.inCityLimitUsage;

    @Override
    public Property[] getValidatedProperties() {
      return new Property[] { stringProperty };
    }

    @Override
    public void validateAddOrChange(BusinessEntity changedBusinessEntity, DataTransferObject oldDTO) {
      Country country = (Country) changedBusinessEntity;
      if (!LookupValidator.validate(lookupField, country.getInCityLimitUsage())) {
        addValidationError(StandardMessages.invalidLookupValue(lookupField, country.getInCityLimitUsage()),
            stringProperty);
      }
    }
  }

  /**
   * Same shape, applied to number1Usage.
   */
  public static class ValidateNumberOneUsageValue extends AbstractCustomValidation {

    LookupField lookupField = new LookupField_Id(COUNTRY_FIELD_USAGE_FLG).getEntity();
    StringProperty stringProperty = Country.properties.number1Usage;

    @Override
    public Property[] getValidatedProperties() {
      return new Property[] { stringProperty };
    }

    @Override
    public void validateAddOrChange(BusinessEntity changedBusinessEntity, DataTransferObject oldDTO) {
      Country country = (Country) changedBusinessEntity;
      if (!LookupValidator.validate(lookupField, country.getNumber1Usage())) {
        addValidationError(StandardMessages.invalidLookupValue(lookupField, country.getNumber1Usage()),
            stringProperty);
      }
    }
  }

  /**
   * Same shape, applied to number2Usage.
   */
  public static class ValidateNumberTwoUsageValue extends AbstractCustomValidation {

    LookupField lookupField = new LookupField_Id(COUNTRY_FIELD_USAGE_FLG).getEntity();
    StringProperty stringProperty = Country.properties.number2Usage;

    @Override
    public Property[] getValidatedProperties() {
      return new Property[] { stringProperty };
    }

    @Override
    public void validateAddOrChange(BusinessEntity changedBusinessEntity, DataTransferObject oldDTO) {
      Country country = (Country) changedBusinessEntity;
      if (!LookupValidator.validate(lookupField, country.getNumber2Usage())) {
        addValidationError(StandardMessages.invalidLookupValue(lookupField, country.getNumber2Usage()),
            stringProperty);
      }
    }
  }

  /**
   * Same shape, applied to postalUsage.
   */
  public static class ValidatePostalUsageValue extends AbstractCustomValidation {

    LookupField lookupField = new LookupField_Id(COUNTRY_FIELD_USAGE_FLG).getEntity();
    StringProperty stringProperty = Country.properties.postalUsage;

    @Override
    public Property[] getValidatedProperties() {
      return new Property[] { stringProperty };
    }

    @Override
    public void validateAddOrChange(BusinessEntity changedBusinessEntity, DataTransferObject oldDTO) {
      Country country = (Country) changedBusinessEntity;
      if (!LookupValidator.validate(lookupField, country.getPostalUsage())) {
        addValidationError(StandardMessages.invalidLookupValue(lookupField, country.getPostalUsage()),
            stringProperty);
      }
    }
  }

  /**
   * Same shape, applied to stateUsage.
   */
  public static class ValidateStateUsageValue extends AbstractCustomValidation {

    LookupField lookupField = new LookupField_Id(COUNTRY_FIELD_USAGE_FLG).getEntity();
    StringProperty stringProperty = Country.properties.stateUsage;

    @Override
    public Property[] getValidatedProperties() {
      return new Property[] { stringProperty };
    }

    @Override
    public void validateAddOrChange(BusinessEntity changedBusinessEntity, DataTransferObject oldDTO) {
      Country country = (Country) changedBusinessEntity;
      if (!LookupValidator.validate(lookupField, country.getStateUsage())) {
        addValidationError(StandardMessages.invalidLookupValue(lookupField, country.getStateUsage()),
            stringProperty);
      }
    }
  }

  /**
   * Returns the list of Validation Rules.
   */
  @Override
  public ValidationRule[] getValidationRules() {
    // Returns twenty-six rules: thirteen Usage lookup checks followed by thirteen label-required
    // checks. The first group follows the same field order as updateAvailabilityFlags. Every call
    // builds fresh rule objects through the static factories above.
    return new ValidationRule[] { validateAddressOneUsageValue(), validateAddressTwoUsageValue(),
        validateAddressThreeUsageValue(), validateAddressFourUsageValue(), validateCityUsageValue(),
        validateCountyUsageValue(), validateGeoCodeUsageValue(), validateHouseTypeUsageValue(),
        validateInCityLimitUsageValue(), validateNumberOneUsageValue(), validateNumberTwoUsageValue(),
        validatePostalUsageValue(), validateStateUsageValue(),
        addressOneLabelRequiredIfAddressOneIsAvailable(),
        addressTwoLabelRequiredIfAddressTwoIsAvailable(),
        addressThreeLabelRequiredIfAddressThreeIsAvailable(),
        addressFourLabelRequiredIfAddressFourIsAvailable(),
        houseTypeLabelRequiredIfHouseTypeIsAvailable(),
        numOneLabelRequiredIIfNumOneIsAvailable(),
        numTwoLabelRequiredIfNumTwoIsAvailable(),
        inCityLimitLabelRequiredIfInCityLimitIsAvailable(),
        cityLabelRequiredIfCityIsAvailable(),
        geoCodeLabelRequiredIfGeoCodeIsAvailable(),
        countyLabelRequiredIfCountyIsAvailable(),
        stateLabelRequiredIfStateIsAvailable(),
        postalLabelRequiredIfPostalIsAvailable() };
  }

  /**
   * To set "Available" flag for each field on adding new country based on Usage property.
   */
  @Override
  public void prepareToAdd(DataTransferObject newDTO) {
    // Passing null as the unchanged entity is what makes updateField treat every field as an add.
    updateAvailabilityFlags(null, newDTO);
  }

  /**
   * To set "Available" flag for each field (if necessary) on change of country based on Usage
   * property.
   */
  @Override
  public void prepareToChange(BusinessEntity unchangedEntity, DataTransferObject newDTO) {
    // The stored entity is passed on so that updateField can compare the submitted Usage and
    // Available with the stored ones.
    updateAvailabilityFlags(unchangedEntity, newDTO);
  }

  private void updateAvailabilityFlags(BusinessEntity unchangedEntity, DataTransferObject newDTO) {
    // Stays null on add; updateField reads a null country as having no stored values to compare
    // against.
    Country country = null;
    if (!isNull(unchangedEntity)) {
      country = (Country) unchangedEntity;
    }
    // The DTO must be a Country_DTO; its getters and setters are the methods called by name below.
    Country_DTO countryDTO = (Country_DTO) newDTO;

    // Each call touches only that field's Usage and Available, so the order of these calls does
    // not change the result. Each name must match the middle of the accessor names exactly:
    // Address1 gives getAddress1Usage, setAddress1Usage, getAddress1Available and
    // setAddress1Available. For a name with no such methods, every reflective call fails and is
    // only logged, so nothing on the DTO changes.
    updateField(countryDTO, country, "Address1");
    updateField(countryDTO, country, "Address2");
    updateField(countryDTO, country, "Address3");
    updateField(countryDTO, country, "Address4");
    updateField(countryDTO, country, "City");
    updateField(countryDTO, country, "County");
    updateField(countryDTO, country, "GeoCode");
    updateField(countryDTO, country, "HouseType");
    updateField(countryDTO, country, "InCityLimit");
    updateField(countryDTO, country, "Number1");
    updateField(countryDTO, country, "Number2");
    updateField(countryDTO, country, "Postal");
    updateField(countryDTO, country, "State");
  }

  /**
   * Joined with a field name to form accessor names; for example, GET + "City" + USAGE gives
   * getCityUsage and SET + "City" + AVAIL gives setCityAvailable.
   */
  private final String GET = "get";
  private final String SET = "set";
  private final String USAGE = "Usage";
  private final String AVAIL = "Available";

  private void updateField(Country_DTO countryDTO, Country country, String fieldName) {
    // Reads the submitted Usage from the DTO; the cast requires that getter to return a String or
    // null.
    String usage = (String) callFieldMethod(countryDTO, (GET + fieldName + USAGE));

    // A Usage of only spaces passes this check and is trimmed to an empty string, which is what
    // the later isEmptyOrNull checks then see. The trimmed value stays local and is never written
    // back to the DTO.
    if (!isEmptyOrNull(usage)) {
      usage = usage.trim();
    }

    // When neither Usage nor Available was submitted, the field defaults to not allowed: Usage
    // gets the NOT_ALLOWED value and Available gets FALSE, on add and on change alike. The return
    // stops the add and update branches from revisiting the field.
    if ((isNull(callFieldMethod(countryDTO, (GET + fieldName + AVAIL)))) && (isEmptyOrNull(usage))) {
      callFieldMethod(countryDTO, (SET + fieldName + USAGE),
          CountryFieldUsageLookup.constants.NOT_ALLOWED.value());
      callFieldMethod(countryDTO, (SET + fieldName + AVAIL),
          Bool.FALSE);
      return;
    }

    // A null country means there is no unchanged entity, which is how prepareToAdd marks an add. A
    // change with a blank usage takes it from Available, as an add does.
    if (isNull(country) || isEmptyOrNull(usage)) {
      // Example: on an add whose Usage equals the not-allowed value in any letter case, Available
      // becomes FALSE. On an add whose Usage is empty and whose Available is TRUE, Usage becomes
      // the OPTIONAL value.
      updateFieldForAdd(countryDTO, fieldName, usage);
    }
    else {
      // Here there is both a stored entity and a non-empty submitted Usage, which
      // updateFieldForUpdate relies on.
      updateFieldForUpdate(countryDTO, country, fieldName, usage);
    }
  }

  // for preAdd, and for preChange with a blank usage
  private void updateFieldForAdd(Country_DTO countryDTO, String fieldName, String usageValue) {
    // Scenario: if usage is present
    if (!isEmptyOrNull(usageValue)) {
      // Available is derived from Usage alone: FALSE when Usage matches NOT_ALLOWED's trimmed
      // value ignoring case, TRUE for any other non-empty Usage. That includes a Usage the lookup
      // would reject, because lookup checking is left to the validation rules. Any submitted
      // Available is overwritten.
      callFieldMethod(countryDTO, (SET + fieldName + AVAIL),
          Bool.valueOf(!(CountryFieldUsageLookup.constants.NOT_ALLOWED.trimmedValue().equalsIgnoreCase(usageValue)))); // i.e. "Address1Available"
    }
    // Scenario: if usage is not present
    else if (!isNull(callFieldMethod(countryDTO, (GET + fieldName + AVAIL)))) {
      // Usage is empty but Available was given, so Usage is derived from Available. When both are
      // missing, the early return in updateField has already handled the field, so this branch
      // covers the only remaining case.
      updateUsageField(countryDTO, fieldName);
    }
  }

  // for preChange
  private void updateFieldForUpdate(Country_DTO countryDTO, Country country, String fieldName,
      String usageValue) {
    // The stored Usage is read through the same reflection helper, trimmed, and compared with the
    // trimmed submitted Usage ignoring case. Example: stored Usage is the not-allowed value,
    // submitted Usage is any other value, and submitted Available is FALSE; the usages differ, so
    // Available is reset to TRUE. If Usage is unchanged and Available goes from stored TRUE to
    // submitted FALSE, updateUsageField sets Usage to the not-allowed value. If both are
    // unchanged, nothing is written.
    String usageFieldObj = (String) callFieldMethod(country, (GET + fieldName + USAGE)); // original
                                                                                         // from
                                                                                         // entity
    usageFieldObj = usageFieldObj.trim();
    // Scenario: usage is changed from UI, or Available is left empty
    if (!(usageFieldObj.equalsIgnoreCase(usageValue)) || isNull(callFieldMethod(countryDTO, (GET + fieldName + AVAIL)))) {
      // A usage change wins over an Available change. If both changed, Available is recomputed
      // from the new usage and the submitted Available is overwritten; an empty Available is
      // taken from the usage, as on add.
      callFieldMethod(countryDTO, (SET + fieldName + AVAIL),
          Bool.valueOf(!(CountryFieldUsageLookup.constants.NOT_ALLOWED.trimmedValue().equalsIgnoreCase(usageValue)))); // i.e.
                                                                                                                       // "Address1Available"
    }
    // Scenario: available is clicked from UI
    else if (!(callFieldMethod(country, (GET + fieldName + AVAIL)).equals(callFieldMethod(countryDTO, (GET + fieldName + AVAIL))))) {
      // Reached only when usage is unchanged, ignoring case and surrounding blanks, and Available
      // is given; a toggled Available then rewrites usage.
      updateUsageField(countryDTO, fieldName);
    }
  }

  // if available-> usage = optional, else not allowed
  private void updateUsageField(Country_DTO countryDTO, String fieldName) {
    // Only reached with a non-null Available, because both callers check for that first, so the
    // Bool cast and isTrue call have a value to work on. Available TRUE gives the OPTIONAL lookup
    // value, and FALSE gives the NOT_ALLOWED value.
    String usage = ((Bool) callFieldMethod(countryDTO, (GET + fieldName + AVAIL)))
        .isTrue()
            ? CountryFieldUsageLookup.constants.OPTIONAL.value()
            : CountryFieldUsageLookup.constants.NOT_ALLOWED.value();
    // The DTO setter must take a String parameter, because callFieldMethod looks up the setter by
    // the exact runtime class of the argument.
    callFieldMethod(countryDTO, (SET + fieldName + USAGE), usage); // set(Address1Usage, Optional)
  }

  /*
   * Uses java.lang.reflection to call any method on a class based on its signature/argument
   */
  private Object callFieldMethod(Object instance, String methodName, Object value) {
    // Stays null when the call fails or the method returns void, so callers cannot tell a failed
    // getter from a property that is really null.
    Object returnObject = null;
    Method method = null;
    try {
      // A null value selects the no-argument form, so this helper never calls a setter with null;
      // passing no value is how getters are looked up.
      if (isNull(value)) // for call to getter method
      {
        // getMethod finds public methods only, inherited ones included, here matching the name
        // with no parameters.
        method = instance.getClass().getMethod(methodName);
        returnObject = method.invoke(instance);
      }
      else {
        // The parameter type must equal the argument's runtime class exactly. A setter declared
        // with a supertype or interface parameter is not found, and the call ends in the catch
        // below.
        method = instance.getClass().getMethod(methodName, value.getClass());
        returnObject = method.invoke(instance, value);
      }
    }
    catch (Exception e) {
      // Any failure is logged and not rethrown, such as a missing method, an access problem, or an
      // exception raised inside the invoked method. Processing then continues with the remaining
      // steps and fields.
      logger.error("Error executing method via Reflection", e);
    }
    return returnObject;
  }

  /**
   * Getter form: delegates with a null value, which selects the no-argument lookup.
   */
  private Object callFieldMethod(Object instance, String methodName) {
    return callFieldMethod(instance, methodName, null);
  }
}
