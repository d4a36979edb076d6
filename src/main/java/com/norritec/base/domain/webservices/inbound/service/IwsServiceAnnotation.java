package com.norritec.base.domain.webservices.inbound.service;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.domain.webservices.inbound.annotation.IwsAnnotation;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;

/**
 *
 * An annotation for this resource.
 */
public interface IwsServiceAnnotation extends CompositeKeyedBusinessEntity<IwsServiceAnnotation>,
        OwnedChildEntity<IwsServiceAnnotation>, Versioned {

    /**
     * Shared root holder, built with no referencing property.
     */
    public final static EntityProperties properties = new EntityProperties();

    public IwsServiceAnnotation_Id getId();

    /**
     * Get the service referenced by the iwsNameId field.
     */
    public IwsService fetchIdIwsName();

    /**
     * Get the annotation referenced by the annotationCodeId field.
     */
    public IwsAnnotation fetchIdAnnotationCode();

    /**
     * Sequence
     */
    public BigInteger getSequence();

    /**
     * The covariant return type gives callers IwsServiceAnnotation_DTO directly.
     */
    @Override
    IwsServiceAnnotation_DTO getDTO();

    /**
     * This holder provides access to the properties of this entity and its related entities.
     */
    public static class EntityProperties extends PropertyHolder<IwsServiceAnnotation> {

        /**
         * Used when another entity navigates to this one through a reference.
         */
        public EntityProperties(final Property<IwsServiceAnnotation> referencingProperty) {
            super(referencingProperty);
        }

        private EntityProperties() {
            super(null);
        }

        /**
         * The name of the entity: iwsServiceAnnotation
         */
        @Override
        public String getEntityName() {
            // This is the same string that IwsServiceAnnotation_DTO and IwsServiceAnnotation_Per
            // return from entityName, so the three must stay in step.
            return "iwsServiceAnnotation";
        }

        /**
         * Returns the list of all properties.
         */
        @Override
        public final Property[] getAllProperties() {
            // ALL_PROPERTIES must stay below the fields it lists, or those slots hold null.
            // Callers receive a copy of the array.
            return ALL_PROPERTIES.clone();
        }

        /**
         * Declared with length 3.
         */
        public final IntegerProperty sequence = new IntegerProperty(new SinglePropertyStaticMetadata(this, "sequence",
                "F1_IWS_SVC_ANN                ", "SEQ_NUM                       ", false, 3, 0));

        /**
        * ID property of the entity
        * <p>
        */
        public final IdProperty<IwsServiceAnnotation> id = new IdProperty<IwsServiceAnnotation>(this,
        "F1_IWS_SVC_ANN                ", "F1C486P0    ", "F1  ");

        /**
         * The flags (true, false) make the parent service part of this child's key and required.
         * fetchIdIwsName and getOwningLists read the parent back from the id.
         */
        public final IwsService.EntityProperties.ReferenceProperty iwsNameId = new IwsService.EntityProperties.ReferenceProperty(this,
                "iwsNameId", "F1_IWS_SVC_ANN                ", "F1C486R0    ", "F1  ", true, false);

        /**
         * Passes the same (true, false) flags as iwsNameId, so both references sit in the key.
         */
        public final IwsAnnotation.EntityProperties.ReferenceProperty annotationCodeId = new IwsAnnotation.EntityProperties.ReferenceProperty(
                this, "annotationCodeId", "F1_IWS_SVC_ANN                ", "F1C486R1    ", "F1  ", true, false);

        /**
         * Look on the {@link IwsService IwsService} entity using the given reference property.
         */
        public final IwsService.EntityProperties lookOnParentIwsName() {
            // Navigates to the parent service through iwsNameId.
            return new IwsService.EntityProperties(iwsNameId);
        }

        /**
         * Look on the {@link IwsAnnotation IwsAnnotation} entity using the given reference property.
         */
        public final IwsAnnotation.EntityProperties lookOnParentAnnotationCode() {
            // Navigates to the annotation definition through annotationCodeId.
            return new IwsAnnotation.EntityProperties(annotationCodeId);
        }

        /**
         * Version property of the entity
         * <p>
         */
        public final VersionProperty version = new VersionProperty(this, "F1_IWS_SVC_ANN                ");

        // used for 'getAllProperties'
        private final Property[] ALL_PROPERTIES = new Property[] {
    	sequence,
        iwsNameId,
        annotationCodeId,
        id,
        version
        };
        /**
         * Object that represents a reference to the current entity as a property. It somewhat also represents the
         * value of the property, and is needed to build some conditions in which an entity's field participates as a foreign
         * key.
         */
        public static class ReferencePropertyValue extends ManyToOnePropertyValue<IwsServiceAnnotation> {
          public ReferencePropertyValue(final PropertyHolder holder, final String propertyName,
         final String tableName, final String dbName,
         final String owner, final boolean isInPK,
         final boolean isOptional) {
            // Arguments go unchanged to ManyToOnePropertyValue.
            super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
          }
          /**
           * Returns a condition that compares the values of two different properties of this type.
           */
          public Condition isEqualTo(ReferencePropertyValue referenceProperty) {
            return privateEqualTo(referenceProperty);
          }
          /**
           * Returns a condition that compares this reference with the given identifier.
           */
          public Condition isEqualTo(final IwsServiceAnnotation_Id id) {
            return privateEqualTo(id);
          }
          /**
           * Name of the referenced table.
           */
          @Override
          public String getReferencedTableName() {
            // Returned without the padding used in the metadata strings.
            return "F1_IWS_SVC_ANN";
          }
      }

      /**
       * Object that represents the current identifier property.
       * It is used to build conditions on an entity's fields, properties and children.
       */
      public static class ReferenceProperty extends ReferencePropertyValue {
        private ReferencePropertyValue oldValue;

        public ReferenceProperty(final PropertyHolder holder, final String propertyName,
              final String tableName, final String dbName,
              final String owner, final boolean isInPK,
              final boolean isOptional) {
          super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
        }

        /**
         * Returns a read-only version of this property. In particular the result is of class ReferencePropertyValue and
         * its methods are therefore not available.
         */
        public ReferencePropertyValue getOldValue() {
          // Created lazily from this property's own settings, then cached in oldValue.
          if (oldValue == null) {
            oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(),
            getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
          }
          return oldValue;
        }

        @Override
        public boolean isOldVersion() {
          // This object always stands for the current value.
          return false;
        }

        @Override
        public boolean isNewVersion() {
          return true;
        }

        /**
         * Returns a condition that evaluates false when the current property's value equals those of
         * the old version of the property (an instance of type ReferencePropertyValue).
         */
        public Condition wasChanged() {
          // The result is true when the current reference differs from the cached old value.
          return this.isEqualTo(this.getOldValue()).not();
        }
      }
    }
}
