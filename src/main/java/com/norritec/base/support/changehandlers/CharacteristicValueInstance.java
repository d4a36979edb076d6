package com.norritec.base.support.changehandlers;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SingleValueProperty;
import com.norritec.base.api.changehandling.StringPropertyValue;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.changehandlers.characteristic.AbstractCharacteristicValueInstance;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This is the entity containing the data for the CharacteristicValueInstance.
 * The Properties of this class will be handled using a PropertyMap.  The
 * properties held in this MAP will be the characteristic Type Id, predefined
 * value, adhoc value, and the five FKs.  Note that this PropertyMap does not
 * represent a field or a DTO anywhere else.  It is an in-memory structure only.
 */
public class CharacteristicValueInstance extends AbstractCharacteristicValueInstance {

  public static final String FK_PROPERTY_4 = "characteristicValueFk4";

  // The other field names
  public static final String PREDEFINED_VAL_PROPERTY = "characteristicValue";

  public static final String CHAR_TYPE_PROPERTY = "characteristicTypeId";

  public static final String FK1_PROPERTY = "characteristicValueForeignKey1";

  public static final String FK_PROPERTY_BASE = "characteristicValueFK";

  public static final String ADHOC_PROPERTY = "adhocCharacteristicValue";

  private Map<String, Property> properties;

  /**
   * Instantiate a private copy of this holder that only holds the relevant
   * fields.
   */
  public CharacteristicValueInstance(PropertyHolder holder, BusinessEntity bean) {
    properties = getPropertyMap(holder);
    // Need to read them all an create a child condition change detail....
    ChildConditionChangeDetail detail = new ChildConditionChangeDetail(bean);
    // set the char type first
    PropertyGetter<CharacteristicType_Id> charTypeGetter = PropertyGetter.createGetter(this.getCharTypeProperty());
    // A null type id leaves the characteristic type null rather than failing.
    CharacteristicType_Id charTypeId = charTypeGetter.invoke(detail);
    CharacteristicType charType = (charTypeId == null) ? null : charTypeId.getEntity();
    setCharType(charType);
    // set the predefined value.
    PropertyGetter<String> predefStringGetter = PropertyGetter.createGetter(this.getPredefinedProperty());
    setCharVal(predefStringGetter.invoke(detail));
    // if the ad hoc value exists, set it
    if (this.getAdhocProperty() != null) {
      PropertyGetter<String> adhocGetter = PropertyGetter.createGetter(this.getAdhocProperty());
      setAdhocValue(adhocGetter.invoke(detail));
      setHasAdhoc(true);
    }
    // if the first FK exists, copy them all.
    if (this.getFKProperty(0) != null) {
      for (int i = 0; i < 5; i++) {
        PropertyGetter<String> fkValGetter = PropertyGetter.createGetter(this.getFKProperty(i));
        this.getFKValArray()[i] = fkValGetter.invoke(detail).trim();
      }
      setHasFK(true);
    }
  }

  /**
   * Using the input holder, extract the properties that are interesting into
   * a map for further processing.
   */
  private static Map<String, Property> getPropertyMap(PropertyHolder holder) {
    // Names are built to match the holder exactly, e.g. base + '2' gives "characteristicValueFK2".
    // The fourth FK name differs in case, so it is listed as its own constant.
    String[] desiredProperties = new String[] { FK1_PROPERTY, FK_PROPERTY_BASE + '2', FK_PROPERTY_BASE + '3',
        FK_PROPERTY_4, FK_PROPERTY_BASE + '5', ADHOC_PROPERTY, PREDEFINED_VAL_PROPERTY, CHAR_TYPE_PROPERTY };
    List<String> extractProperties = Arrays.asList(desiredProperties);
    Map<String, Property> theMap = new HashMap<String, Property>();
    Property properties[] = holder.getAllProperties();
    for (int i = 0; i < properties.length; i++) {
      Property theProperty = properties[i];
      String propertyName = theProperty.getPropertyName();
      if (extractProperties.contains(propertyName)) {
        theMap.put(propertyName, theProperty);
      }
    }
    return theMap;
  }

  /**
   * Static check to have the ValidatorWriter validate and seed the need for this
   * class during cfg checking in a simple, yet static manner.
   */
  public static Property[] getValidatedProperties(PropertyHolder holder) {
    Map<String, Property> theMap = getPropertyMap(holder);
    // Returns only the properties actually found, in HashMap order, not in the order listed.
    return theMap.values().toArray(new Property[] {});
  }

  public SingleValueProperty<CharacteristicType_Id> getCharTypeProperty() {
    return (SingleValueProperty<CharacteristicType_Id>) this.properties.get(CHAR_TYPE_PROPERTY);
  }

  public StringPropertyValue getAdhocProperty() {
    return (StringPropertyValue) this.properties.get(ADHOC_PROPERTY);
  }

  public StringPropertyValue getPredefinedProperty() {
    return (StringPropertyValue) this.properties.get(PREDEFINED_VAL_PROPERTY);
  }

  /**
   * index must be 0 to 4. 0 gives "characteristicValueForeignKey1", 3 gives
   * "characteristicValueFk4", and any other index gives the base plus index + 1, e.g. 4 gives
   * "characteristicValueFK5".
   */
  public StringPropertyValue getFKProperty(int index) {
    if (index == 0) {
      return (StringPropertyValue) this.properties.get(FK1_PROPERTY);
    } else if (index == 3) {
      // make sure it comes out lower case 'k'
      return (StringPropertyValue) this.properties.get(FK_PROPERTY_4);
    } else {
      return (StringPropertyValue) this.properties.get(FK_PROPERTY_BASE + (index + 1));
    }
  }
}
