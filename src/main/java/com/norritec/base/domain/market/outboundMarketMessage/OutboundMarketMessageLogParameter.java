package com.norritec.base.domain.market.outboundMarketMessage;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.lookup.MessageParameterTypeLookup;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;

/**
 * This parameter helps to define the individual parameters that form part of the log
 */
public interface OutboundMarketMessageLogParameter
    extends
      CompositeKeyedBusinessEntity<OutboundMarketMessageLogParameter>, OwnedChildEntity<OutboundMarketMessageLogParameter>, Versioned {

  /**
   * Shared metadata instance; OutboundMarketMessageLog.EntityProperties.Parameters.childProperties
   * returns this same object.
   */
  static public EntityProperties properties = new EntityProperties();

  /**
   * This method gets the ID for this entity.
   *
   * @return    the <code>ID</code> object of this instance.
   */
  public OutboundMarketMessageLogParameter_Id getId();

  /**
   * This method is used to obtain the IdOutboundMarketMessageLog attribute.
   * It is the proxy for the Id property idOutboundMarketMessageLog.
   * @return the value for 'idOutboundMarketMessageLog'
   */

  public OutboundMarketMessageLog fetchIdOutboundMarketMessageLog();

  /**
   * This method is used to obtain the IdMessageParameterSequence attribute.
   * It is the proxy for the Id property idMessageParameterSequence.
   * @return the value for 'idMessageParameterSequence'
   */

  public BigInteger fetchIdMessageParameterSequence();

  /**
   * This method returns MessageParameterValue property.
   * Character message parameter
   *
   * @return MessageParameterValue
   */
  public String getMessageParameterValue();

  /**
   * This method returns MessageParameterType property.
   *
   * @return MessageParameterType
   */
  public MessageParameterTypeLookup getMessageParameterType();

  /**
   * This method is used to change an entity into a Data Transfer Object.
   *
   * @return OutboundMarketMessageLogParameter_DTO
   */
  public OutboundMarketMessageLogParameter_DTO getDTO();



  /**
   * This class holds the basic property metadata for the OutboundMarketMessageLogParameter entity.
   * These are static to the class, to represent the properties of the entity itself,
   * not entity instances
   */
  public static class EntityProperties extends PropertyHolder<OutboundMarketMessageLogParameter> {

    /**
     * Used when this entity's properties are reached through a reference from another holder.
     */
    public EntityProperties(Property<OutboundMarketMessageLogParameter> referencingProperty) {
        super(referencingProperty);
    }

    /**
     * Root holder with no referencing property, used only for the static properties instance.
     */
    private EntityProperties() {
        super(null);
    }



    /**
     * Gets the entity name
     *
     * @return the entity name
     */
    public String getEntityName() {
        return "outboundMarketMessageLogParameter";
    }

    public final Property[] getAllProperties() {
        // Returns a copy so callers cannot change this holder's array; the Property elements are
        // shared, not copied.
        return ALL_PROPERTIES.clone();
    }

    /**
     * This StringProperty refers to the database field MSG_PARM_VAL.
     */
    public final StringProperty messageParameterValue = new StringProperty(
            new SinglePropertyStaticMetadata(
                this,
                "messageParameterValue",
                "F1_MKTMSG_OUT_LOG_PARM        ",
                "MSG_PARM_VAL                  ",
                false,
                2000,
                0
            )
    );

    /**
     * This LookupProperty refers to the database field MSG_PARM_TYP_FLG.
     */
    public final LookupProperty<MessageParameterTypeLookup> messageParameterType = new LookupProperty<MessageParameterTypeLookup>(
            new SinglePropertyStaticMetadata(
                this,
                "messageParameterType",
                "F1_MKTMSG_OUT_LOG_PARM        ",
                "MSG_PARM_TYP_FLG              ",
                false,
                4,
                0
            )
    );

    /**
     * This IdProperty holds the primary key.
     */
    public final IdProperty<OutboundMarketMessageLogParameter> id = new IdProperty(
            this,
            "F1_MKTMSG_OUT_LOG_PARM        ",
            "F1T789P0    ",
            "F1  "
    );

    /**
     * This IntegerProperty refers to the database field PARM_SEQ.
     */
    public final IntegerProperty messageParameterSequence = new IntegerProperty(
            new SinglePropertyStaticMetadata(
                this,
                "messageParameterSequence",
                "F1_MKTMSG_OUT_LOG_PARM        ",
                "PARM_SEQ                      ",
                true,
                3,
                0
            )
    );

    /**
     * This 'many-to-one' property refers to the parent OutboundMarketMessageLog entity.
     */
    public final OutboundMarketMessageLog.EntityProperties.ReferenceProperty outboundMarketMessageLogId = new OutboundMarketMessageLog.EntityProperties.ReferenceProperty(
            this,
            "outboundMarketMessageLogId",
            "F1_MKTMSG_OUT_LOG_PARM        ",
            "F1T789R01   ",
            "F1  ",
            true,
            false
    );

    /**
     * Builds a new holder on each call, reaching the parent log through
     * outboundMarketMessageLogId.
     */
    public final OutboundMarketMessageLog.EntityProperties lookOnParentOutboundMarketMessageLog() {
        return new OutboundMarketMessageLog.EntityProperties(outboundMarketMessageLogId);
    }
    /**
     * This VersionProperty holds the entity version.
     */
    public final VersionProperty version = new VersionProperty(
            this,
            "F1_MKTMSG_OUT_LOG_PARM        "
    );

    /**
     * This must stay after the fields it lists, because instance initializers run in textual order
     * and an earlier position would store nulls. New properties must also be added here.
     */
    private final Property[] ALL_PROPERTIES = {
        messageParameterValue,
        messageParameterType,
        messageParameterSequence,
        outboundMarketMessageLogId,
        id,
        version
    };

    /**
     * Holds meta data for a reference to an OutboundMarketMessageLogParameter.
     */
    public static class ReferenceProperty extends ReferencePropertyValue {

        /**
         * Built lazily by getOldValue and then reused for this property.
         */
        private ReferencePropertyValue oldValue;

        public ReferenceProperty(
            PropertyHolder holder,
            String propertyName,
            String tableName,
            String dbName,
            String owner,
            boolean isInPK,
            boolean isOptional
        ) {
            super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
        }

        public ReferencePropertyValue getOldValue() {
            if (oldValue == null) {
                oldValue = new ReferencePropertyValue(
                    getPropertyHolder(),
                    getPropertyName(),
                    getTableName(),
                    getDbName(),
                    getOwner(),
                    isPKForeignKeyProperty(),
                    isOptionalFKProperty()
                );
            }
            return oldValue;
        }

        public Condition wasChanged() {
            // True when the reference differs from its old-value counterpart.
            return this.isEqualTo(getOldValue()).not();
        }

        /**
         * This object stands for the new value, never the old one.
         */
        public boolean isOldVersion() {
            return false;
        }

        public boolean isNewVersion() {
            return true;
        }
    }

    /**
     * Holds meta data for a reference value to an OutboundMarketMessageLogParameter.
     */
    public static class ReferencePropertyValue extends ManyToOnePropertyValue<OutboundMarketMessageLogParameter> {

        public ReferencePropertyValue(
            PropertyHolder holder,
            String propertyName,
            String tableName,
            String dbName,
            String owner,
            boolean isInPK,
            boolean isOptional
        ) {
            super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
        }

        public Condition isEqualTo(ReferencePropertyValue other) {
            return super.privateEqualTo(other);
        }

        public Condition isEqualTo(OutboundMarketMessageLogParameter_Id id) {
            return super.privateEqualTo(id);
        }

        @Override
        public String getReferencedTableName() {
            // Unpadded, unlike the table name in the metadata above, which is padded with blanks
            // to 30 characters.
            return "F1_MKTMSG_OUT_LOG_PARM";
        }
    }
  }
}
