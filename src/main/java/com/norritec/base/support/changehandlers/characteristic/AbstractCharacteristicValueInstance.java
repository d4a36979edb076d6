package com.norritec.base.support.changehandlers.characteristic;

import com.norritec.base.api.changehandling.CharacteristicValueInterface;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.foreignKeyReference.ForeignKeyReference;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the values of a characteristic, copied from whatever entity holds them, for validation.
 * A foreign key characteristic has up to five foreign key values.
 */
public abstract class AbstractCharacteristicValueInstance implements CharacteristicValueInterface {

  public static final int FK_VALUE_COUNT = 5;

  private CharacteristicType charType;

  private String charVal;

  private String adhocValue;

  private boolean hasAdhoc;

  private boolean hasFK;

  private final String[] fkValArray = new String[FK_VALUE_COUNT];

  @Override
  public CharacteristicType getCharacteristicType() {
    return charType;
  }

  protected void setCharType(CharacteristicType charType) {
    this.charType = charType;
  }

  @Override
  public String getCharacteristicValueString() {
    return charVal;
  }

  protected void setCharVal(String charVal) {
    this.charVal = charVal;
  }

  @Override
  public String getAdhocCharacteristicValue() {
    return adhocValue;
  }

  protected void setAdhocValue(String adhocValue) {
    this.adhocValue = adhocValue;
  }

  /**
   * Returns whether the holding entity has an ad hoc value at all.
   */
  public boolean hasAdhoc() {
    return hasAdhoc;
  }

  protected void setHasAdhoc(boolean hasAdhoc) {
    this.hasAdhoc = hasAdhoc;
  }

  /**
   * Returns whether the holding entity has foreign key values at all.
   */
  public boolean hasFK() {
    return hasFK;
  }

  protected void setHasFK(boolean hasFK) {
    this.hasFK = hasFK;
  }

  /**
   * Returns the foreign key values, to be filled in place.
   */
  protected String[] getFKValArray() {
    return fkValArray;
  }

  @Override
  public boolean hasAnyFKValues() {
    if (!hasFK) {
      return false;
    }
    for (String each : fkValArray) {
      if (each != null && each.trim().length() > 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Builds the id from the foreign key reference of the type and the foreign key values, taken in
   * order up to the first empty one.
   */
  @Override
  public EntityId getFKEntityId() {
    if (charType == null || !hasFK) {
      return null;
    }
    ForeignKeyReference reference = charType.fetchForeignKeyReference();
    if (reference == null) {
      return null;
    }
    List<String> values = new ArrayList<String>();
    for (String each : fkValArray) {
      if (each == null || each.trim().length() == 0) {
        break;
      }
      values.add(each.trim());
    }
    return values.isEmpty() ? null : reference.getEntityId(values);
  }

  @Override
  public String toString() {
    return "characteristic " + (charType == null ? "(no type)" : String.valueOf(charType.getId()))
        + (hasAnyFKValues() ? " fk " + java.util.Arrays.toString(fkValArray)
            : adhocValue != null && adhocValue.trim().length() > 0 ? " adhoc '" + adhocValue + "'"
                : " value '" + charVal + "'");
  }
}
