/*
 * Declares a statistics log entry keyed by its owning statistics plus a sequence. Each entry
 * carries an entry type, a date-time, a status and reason, a long description, characteristic
 * values, a user, a message and child message parameters. The nested EntityProperties holder keeps
 * one metadata object per property; simple properties record the property name, a space-padded
 * table and column name, a boolean and two numbers. A single root holder is exposed as properties.
 * Further holders built from a referencing property let metadata navigate from one entity into
 * another. ReferencePropertyValue and ReferenceProperty let other metadata refer to a log entry,
 * compare references and detect changes.
 */
package com.norritec.base.domain.statistics;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.DateTimeProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.lookup.LogEntryTypeLookup;
import com.norritec.base.domain.common.characteristicType.Characteristic;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.message.Message;
import com.norritec.base.domain.common.message.Message_Id;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;

/**
 * Records an entry in the log for the statistic. Log entries have types.
 */
public interface StatisticsLog extends CompositeKeyedBusinessEntity<StatisticsLog>
		, com.norritec.base.support.api.OwnedChildEntity<com.norritec.base.domain.statistics.StatisticsLog>
		, com.norritec.base.api.Versioned
		, Characteristic
{
  /**
   * The shared root holder, built through the private constructor with no referencing property.
   */
  public static final EntityProperties properties = new EntityProperties();
  
  public StatisticsLog_Id getId();

  public Statistics fetchIdStatistics();

  public BigInteger fetchIdSequence();

  public LogEntryTypeLookup getLogEntryType();

  /**
   * Identifies the date-time of the log entry.
   */
  public DateTime getLogDateTime();

  public String getStatus();

  public String getStatusReason();

  public String getLongDescription();

  /**
   * The specified characteristic value.
   */
  public String getCharacteristicValue();

  /**
   * The specified characteristic value.
   */
  public String getAdhocCharacteristicValue();

  /**
   * The specified characteristic value.
   */
  public String getCharacteristicValueForeignKey1();

  /**
   * The specified characteristic value.
   */
  public String getCharacteristicValueFK2();

  /**
   * The specified characteristic value.
   */
  public String getCharacteristicValueFK3();

  /**
   * The specified characteristic value.
   */
  public String getCharacteristicValueFk4();

  /**
   * The specified characteristic value.
   */
  public String getCharacteristicValueFK5();

  public User getUser();

  public Message_Id getMessageId();

  public Message fetchMessage();
  public com.norritec.base.domain.common.characteristicType.CharacteristicType_Id getCharacteristicTypeId();
  public CharacteristicType fetchCharacteristicType();

  public StatisticsLogMessageParameters getMessageParameters();

  public StatisticsLog_DTO getDTO();

  public String getMessageText();

  public String getLogCharacteristicValueInfo();

  /**
   * Each instance is either the shared root, with no reference, or a view reached through another
   * entity's reference property.
   */
  public static class EntityProperties extends PropertyHolder<StatisticsLog>{
    /**
     * Used when navigating from another entity, the way the lookOn methods here build holders from
     * this entity's own reference properties.
     */
    public EntityProperties(Property<StatisticsLog> referencingProperty){
      super(referencingProperty);
    }

    /**
     * Private so that the only root-level instance is the static properties field.
     */
    private EntityProperties(){
      super(null);
    }

    public String getEntityName(){
      return "statisticsLog";
    }

    /**
     * Returns a copy of the array, so callers cannot replace or reorder the shared entries. The
     * property objects inside the copy are still shared.
     */
    public final Property[] getAllProperties(){
      return ALL_PROPERTIES.clone();
    }

    /**
     * Every property passes this as its holder while field initialisation is still running. In the
     * simple properties, the boolean is true only for sequence, which is part of the key.
     */
    public final LookupProperty<LogEntryTypeLookup> logEntryType = new LookupProperty<LogEntryTypeLookup>(new SinglePropertyStaticMetadata(this,"logEntryType","F1_STATS_LOG                  ","LOG_ENTRY_TYPE_FLG            ",false,4,0));

    public final DateTimeProperty logDateTime = new DateTimeProperty(new SinglePropertyStaticMetadata(this,"logDateTime","F1_STATS_LOG                  ","LOG_DTTM                      ",false,26,0));

    public final StringProperty status = new StringProperty(new SinglePropertyStaticMetadata(this,"status","F1_STATS_LOG                  ","BO_STATUS_CD                  ",false,12,0));

    public final StringProperty statusReason = new StringProperty(new SinglePropertyStaticMetadata(this,"statusReason","F1_STATS_LOG                  ","BO_STATUS_REASON_CD           ",false,30,0));

    public final StringProperty longDescription = new StringProperty(new SinglePropertyStaticMetadata(this,"longDescription","F1_STATS_LOG                  ","DESCRLONG                     ",false,4000,0));

    public final StringProperty characteristicValue = new StringProperty(new SinglePropertyStaticMetadata(this,"characteristicValue","F1_STATS_LOG                  ","CHAR_VAL                      ",false,16,0));

    public final StringProperty adhocCharacteristicValue = new StringProperty(new SinglePropertyStaticMetadata(this,"adhocCharacteristicValue","F1_STATS_LOG                  ","ADHOC_CHAR_VAL                ",false,254,0));

    public final StringProperty characteristicValueForeignKey1 = new StringProperty(new SinglePropertyStaticMetadata(this,"characteristicValueForeignKey1","F1_STATS_LOG                  ","CHAR_VAL_FK1                  ",false,50,0));

    public final StringProperty characteristicValueFK2 = new StringProperty(new SinglePropertyStaticMetadata(this,"characteristicValueFK2","F1_STATS_LOG                  ","CHAR_VAL_FK2                  ",false,50,0));

    public final StringProperty characteristicValueFK3 = new StringProperty(new SinglePropertyStaticMetadata(this,"characteristicValueFK3","F1_STATS_LOG                  ","CHAR_VAL_FK3                  ",false,50,0));

    public final StringProperty characteristicValueFk4 = new StringProperty(new SinglePropertyStaticMetadata(this,"characteristicValueFk4","F1_STATS_LOG                  ","CHAR_VAL_FK4                  ",false,50,0));

    public final StringProperty characteristicValueFK5 = new StringProperty(new SinglePropertyStaticMetadata(this,"characteristicValueFK5","F1_STATS_LOG                  ","CHAR_VAL_FK5                  ",false,50,0));

    /**
     * A many-to-one reference to a log entry as seen from another entity. It can be compared with
     * another such reference or with a concrete id, and its referenced table is the unpadded table
     * name.
     */
    public static class ReferencePropertyValue extends ManyToOnePropertyValue<StatisticsLog> {
      public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional){
        super (holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      public Condition isEqualTo(ReferencePropertyValue other){
        return privateEqualTo(other);
      }

      public Condition isEqualTo(StatisticsLog_Id id){
        return privateEqualTo(id);
      }

      public String getReferencedTableName() {
        return "F1_STATS_LOG";
      }
      
    }

    /**
     * The current side of a reference. Its old-side counterpart is built lazily and used by
     * wasChanged.
     */
    public static class ReferenceProperty extends ReferencePropertyValue {
      private ReferencePropertyValue oldValue;
      
      public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional){
        super (holder, propertyName, tableName, dbName,owner, isInPK, isOptional);
      }

      /**
       * Built on first call and then reused. The copy takes its holder, names, owner and both
       * flags from this property.
       */
      public ReferencePropertyValue getOldValue() {
        if (oldValue == null) {
          oldValue = new ReferencePropertyValue(this.getPropertyHolder(), this.getPropertyName(), this.getTableName(), this.getDbName(), this.getOwner(), this.isPKForeignKeyProperty(), this.isOptionalFKProperty());
        }
        return oldValue;
      }

      /**
       * A change is reported whenever the current reference is not equal to the cached old value.
       */
      public Condition wasChanged() {
        return isEqualTo(getOldValue()).not();
      }

      /**
       * Marks this object as the new-version side of the reference.
       */
      @Override
      public boolean isOldVersion() {
        return false;
      }

      @Override
      public boolean isNewVersion() {
        return true;
      }

    }

    /**
     * The reference properties differ in their trailing flags: only statisticsId passes true
     * first, while messageId and characteristicTypeId pass true last.
     */
    public final com.norritec.base.domain.security.user.User.EntityProperties.ReferenceProperty userId = new com.norritec.base.domain.security.user.User.EntityProperties.ReferenceProperty(this,"userId","F1_STATS_LOG                  ","F1C703R03   ","F1  ",false,false);

    public final MessageParameters messageParameters = new MessageParameters(this, "messageParameters", "F1_STATS_LOG_PARM             ");
    /**
     * Describes the parameter child table. childProperties hands back StatisticsLogParameter's
     * shared root holder, so navigation into the parameters uses that holder.
     */
    public static class MessageParameters extends ChildCollectionProperty{
      MessageParameters(PropertyHolder holder, String propertyName, String tableName){
        super(holder, propertyName, tableName);
      }
      public PropertyHolder getAbstractChildProperties(){
        return childProperties();
      }
      public com.norritec.base.domain.statistics.StatisticsLogParameter.EntityProperties childProperties(){
        return com.norritec.base.domain.statistics.StatisticsLogParameter.properties;
      }
    }
    public final com.norritec.base.domain.common.message.Message.EntityProperties.ReferenceProperty messageId = new com.norritec.base.domain.common.message.Message.EntityProperties.ReferenceProperty(this,"messageId","F1_STATS_LOG                  ","F1C703R04   ","F1  ",false,true);

    public final com.norritec.base.domain.common.characteristicType.CharacteristicType.EntityProperties.ReferenceProperty characteristicTypeId = new com.norritec.base.domain.common.characteristicType.CharacteristicType.EntityProperties.ReferenceProperty(this,"characteristicTypeId","F1_STATS_LOG                  ","F1C703R02   ","F1  ",false,true);

    /**
     * The id property stands for the whole composite key, while sequence and statisticsId describe
     * its separate parts.
     */
    public final com.norritec.base.api.changehandling.IdProperty<StatisticsLog> id = new com.norritec.base.api.changehandling.IdProperty<StatisticsLog>(this,"F1_STATS_LOG                  ","F1C703P0    ","F1  ");
    public final com.norritec.base.api.changehandling.IntegerProperty sequence = new com.norritec.base.api.changehandling.IntegerProperty(new SinglePropertyStaticMetadata(this,"sequence","F1_STATS_LOG                  ","SEQNO                         ",true,5,0));
    public final com.norritec.base.domain.statistics.Statistics.EntityProperties.ReferenceProperty statisticsId = new com.norritec.base.domain.statistics.Statistics.EntityProperties.ReferenceProperty(this,"statisticsId","F1_STATS_LOG                  ","F1C703R01   ","F1  ",true,false);
    /**
     * Each call creates a new holder for the referenced entity, rooted at this entity's matching
     * reference property. These holders are not listed in ALL_PROPERTIES.
     */
    public final com.norritec.base.domain.security.user.User.EntityProperties lookOnUser(){return new com.norritec.base.domain.security.user.User.EntityProperties(userId);}
    public final com.norritec.base.domain.common.message.Message.EntityProperties lookOnMessage(){return new com.norritec.base.domain.common.message.Message.EntityProperties(messageId);}
    public final com.norritec.base.domain.common.characteristicType.CharacteristicType.EntityProperties lookOnCharacteristicType(){return new com.norritec.base.domain.common.characteristicType.CharacteristicType.EntityProperties(characteristicTypeId);}
    public final com.norritec.base.domain.statistics.Statistics.EntityProperties lookOnParentStatistics(){return new com.norritec.base.domain.statistics.Statistics.EntityProperties(statisticsId);}

    public final com.norritec.base.api.changehandling.VersionProperty version = new com.norritec.base.api.changehandling.VersionProperty(this,"F1_STATS_LOG                  ");

    /**
     * Java runs field initialisers in textual order, so this array must stay below every property
     * it lists, or it would capture nulls. It holds 20 entries. A new property appears in
     * getAllProperties only if it is added here.
     */
    private final Property[] ALL_PROPERTIES =  new Property[] {logEntryType,logDateTime,status,statusReason,longDescription,characteristicValue,adhocCharacteristicValue,characteristicValueForeignKey1,characteristicValueFK2,characteristicValueFK3,characteristicValueFk4,characteristicValueFK5,userId,messageParameters,messageId,characteristicTypeId,sequence,statisticsId,id,version,};

  }
}
