/*
 * Declares the fact characteristic entity and its property metadata. One shared static
 * EntityProperties, made with no referencing property, has three property fields that describe
 * columns of F1_FACT_CHAR; ALL_PROPERTIES gathers them.
 */
package com.norritec.base.domain.fact.fact;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

/**
 * A characteristic of a fact (F1_FACT_CHAR), keyed by its characteristic type and a sequence.
 */
public interface FactCharacteristic extends CompositeKeyedBusinessEntity<FactCharacteristic>,
    OwnedChildEntity<FactCharacteristic>, com.norritec.base.api.Versioned {

  public static final EntityProperties properties = new EntityProperties();

  public static class EntityProperties extends PropertyHolder<FactCharacteristic> {

    public EntityProperties(Property<FactCharacteristic> referencingProperty) {
      super(referencingProperty);
    }

    /**
     * Passes null as the referencing property; in this file it is called only for the static
     * properties field.
     */
    private EntityProperties() {
      super(null);
    }

    @Override
    public String getEntityName() {
      return "factCharacteristic";
    }

    @Override
    public final Property[] getAllProperties() {
      // Returns a copy, so callers cannot reorder or overwrite the shared array.
      return ALL_PROPERTIES.clone();
    }

    /**
     * The table and column names are passed padded with trailing spaces.
     */
    public final StringProperty characteristicType = new StringProperty(new SinglePropertyStaticMetadata(this,
        "characteristicType", "F1_FACT_CHAR                  ", "CHAR_TYPE_CD                  ", true, 8, 0));

    public final IntegerProperty sequence = new IntegerProperty(new SinglePropertyStaticMetadata(this, "sequence",
        "F1_FACT_CHAR                  ", "SEQ_NUM                       ", true, 5, 0));

    public final VersionProperty version = new VersionProperty(this, "F1_FACT_CHAR                  ");

    /**
     * Field initializers run in textual order, so this line must stay after the three properties;
     * placed earlier, it would capture nulls.
     */
    private final Property[] ALL_PROPERTIES = new Property[] { characteristicType, sequence, version };
  }
}
