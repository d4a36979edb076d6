package com.norritec.base.domain.migration.dataset.export;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.IdHelper;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.domain.database.table.Table_Id;
import com.norritec.shared.common.StringUtilities;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.concurrent.Immutable;

import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Identifies an entity being replicated into a migration data set.
 * <ol>
 * <li>Maintenance Object Code - The maintenance object of the entity being replicated into the migration data set.
 * <li>Primary Keys - The primary key value(s) of the entity within that maintenance object. Blank values are ignored and
 * the remaining values are trimmed when keys are compared or hashed.
 * </ol>
 */
@Immutable
public class MigrationObjectKey implements Comparable {
  
  // the parent MO of the current object being processed
  private final MaintenanceObject_Id maintObj;

  // list of PKs for the current object being processed
  private final List<String> pkVals; 
  
  /**
   * Cached at construction because the key is used in hash sets. It is built from the same
   * trimmed, non-blank values that comparePKs uses, so keys that compare equal also hash equal.
   */
  private final int hashCode;
  
  /**
   * Constructor.
   * 
   * @param maintenanceObjectId The maintenance object identifying this migration object.
   * @param pkVals The primary key value(s) of this object within the maintenance object defined by the
   * {@code maintenanceObjectId} parameter.
   */
  public MigrationObjectKey(MaintenanceObject_Id maintenanceObjectId, List<String> pkVals) {
    this.maintObj = maintenanceObjectId; 
    // The list is kept as given. The hash is fixed below, so the list must not change after
    // construction.
    this.pkVals = pkVals;
    HashCodeBuilder builder = new HashCodeBuilder();
    builder.append(maintenanceObjectId);
    // Blank and null values are dropped and the rest trimmed, in step with comparePKs. For
    // example, ["A ", "", "B"] and ["A", "B"] give the same hash. Changing one rule without the
    // other breaks set lookups.
    List<String> nonnullPkValues = new ArrayList<String>();
    for (String pkVal : pkVals) {
      if (!StringUtilities.isBlankOrNull(pkVal)) {
        nonnullPkValues.add(pkVal.trim());
      }
    }
    builder.append(nonnullPkValues);
    this.hashCode = builder.toHashCode();
  }
  
  public MaintenanceObject_Id getMaintObjId() {
    return maintObj;
  }
  
  public List<String> getPkVals() {
    return pkVals;
  }
  
  @Override
  public int hashCode() {
    return hashCode;
  }
  
  @Override
  public boolean equals(Object other) {
    if (null == other) {
      return false;
    }
    if (! (other instanceof MigrationObjectKey)) {
      return false;
    }
    // Equality follows compareTo, so trimming and blank-skipping apply here too.
    return compareTo(other) == 0;
  }
  
  /**
   * Compares the migration object keys, first by maintenance object and then by the non-blank primary key values.
   * 
   * @param other {@code MigrationObjectKey} The migration object primary key information containing the MO information and primary keys to be used for the comparison.
   * @return 0, if both keys identify the same object; a positive value, if this MigrationObjectKey is greater than the provided other object; a negative value, if this MigrationObjectKey is less than the provided other MigrationObjectKey.
   */
  @Override
  public int compareTo(final Object other) {
    
    // Null and non-key objects always sort before this key.
    if (null == other) {
      return 1;
    }
    
    if (! (other instanceof MigrationObjectKey)) {
      return 1;
    }
    
    // Compare the non null MigrationObjectKeys maintenance objects
    MigrationObjectKey otherKey = (MigrationObjectKey) other;
    // Keys of different maintenance objects are never equal, whatever their primary key values.
    int comparison = getMaintObjId().compareTo(otherKey.getMaintObjId());
    if (0 != comparison) {
      return comparison;
    }
    // Compare the MO primary key values of both of the keys
    return comparePKs(otherKey);
  }
  
  /**
   * Compares the supplied key against this key using the primary key values in both key instances.
   */
  private int comparePKs(MigrationObjectKey otherKey) {
    // count advances only for non-blank values of this key. It is also the position read in the
    // other key's list. Against this key ["A", "B"], the other key ["A"] gives 1, ["A", "B", ""]
    // gives 0, and ["A", "B", "C"] gives -1.
    int count = 0;
    for (String pkVal : pkVals) {
      if (!StringUtilities.isBlankOrNull(pkVal)) {
        if (count >= otherKey.pkVals.size()) {
          return 1; // This key is greater due to the number of PK values being more
        }
        // A blank in the other key, where this key has a value, makes this key the greater one.
        if (StringUtilities.isBlankOrNull(otherKey.pkVals.get(count))) {
          return 1;
        }
        int comparison = pkVal.trim().compareTo(otherKey.pkVals.get(count).trim());
        if (0 != comparison) {
          return comparison;
        }
        count++;
      }
    }
    // Only the single next position of the other key is checked for a trailing blank.
    if (count == otherKey.pkVals.size()) {
      return 0;
    } else if (StringUtilities.isBlankOrNull(otherKey.pkVals.get(count))) {
      return 0;
    } else {
      // the other key has more PK values and is greater
      return -1;
    }
  }
  
  @Override
  public String toString() {
    StringBuilder keyString = new StringBuilder();
    // This prints the raw values, blanks included, each followed by ", ".
    keyString.append("[" + maintObj + ": ");
    for (String pk : pkVals) {
      keyString.append(pk + ", ");
    }
    keyString.append("]");
    return keyString.toString();
  }
  
  /**
   * Gets the id table of MaintenanceObject.
   *
   * @return Table_Id
   */
  private Table_Id getTableId() {
    // Goes from the maintenance object's entity to its primary table, then to that table's id
    // table.
    return maintObj.getEntity().fetchPrimaryTable().fetchIdTable().getId();
  }
  
  /**
   * Constructs and returns an EntityId from this object.
   * 
   * @return {@code EntityId} This object's EntityId.
   */
  public EntityId getEntityId() {
    // Uses the raw value list, blanks included.
    return IdHelper.createIdFromPKStrings(getTableId(), pkVals);    
  }

}
