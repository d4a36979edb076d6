/*
 * Describes one ordered context entry owned by a receiver. The interface gives its accessors, and
 * the nested EntityProperties holder names its columns as Property objects. The key is composite,
 * made of the owning receiver and a sequence number, so both receiverId and sequence take part in
 * the key and the id is read back through fetchIdReceiver and fetchIdSequence. The change handler
 * in this package fills a missing sequence and encrypts password values before storage.
 */
package com.norritec.base.domain.xai.xaiReceiver;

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
import com.norritec.base.api.lookup.RecieverContextTypeLookup;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;

/**
 * An owned child of a receiver with a composite key, versioned like its parent.
 */
public interface XaiReceiverContext
    extends
        CompositeKeyedBusinessEntity<XaiReceiverContext>,
        OwnedChildEntity<XaiReceiverContext>,
        Versioned {

  public static class EntityProperties
      extends
        PropertyHolder<XaiReceiverContext> {
    /**
     * Long text value. Its 4000 matches the limit the DTO setter passes to modifyVarCharString.
     */
    public final StringProperty contextValue = new StringProperty(new SinglePropertyStaticMetadata(this, "contextValue", "CI_XAI_RCVR_CTX               ", "F1_CTXT_VAL_LONG              ", false, 4000, 0));
    
    /**
     * Decides how contextValue is treated: the change handler encrypts the value when this lookup
     * reports isJmsPassword.
     */
    public final LookupProperty<RecieverContextTypeLookup> receiverContextType = new LookupProperty<RecieverContextTypeLookup>(new SinglePropertyStaticMetadata(this, "receiverContextType", "CI_XAI_RCVR_CTX               ", "RCVR_CTXT_FLG                 ", false, 4, 0));
    
    public final IdProperty<XaiReceiverContext> id = new IdProperty<XaiReceiverContext>(this, "CI_XAI_RCVR_CTX               ", "CI_CXC981P0 ", "F1  ");
    
    /**
     * Second half of the key next to receiverId. On add, a null or zero value is replaced by the
     * lowest free number for the same receiver.
     */
    public final IntegerProperty sequence = new IntegerProperty(new SinglePropertyStaticMetadata(this, "sequence", "CI_XAI_RCVR_CTX               ", "SEQNO                         ", true, 5, 0));
    
    /**
     * Reference back to the owning receiver, created with partOfKey true and isOptionalFK false.
     */
    public final XaiReceiver.EntityProperties.ReferenceProperty receiverId = new XaiReceiver.EntityProperties.ReferenceProperty(this, "receiverId", "CI_XAI_RCVR_CTX               ", "CI_C0049536 ", "F1  ", true, false);
    
    public final VersionProperty version = new VersionProperty(this, "CI_XAI_RCVR_CTX               ");
    
    public EntityProperties(Property<XaiReceiverContext> referencingProperty) {
      super(referencingProperty);
    }
    
    /**
     * Navigates to the parent: the returned receiver holder is rooted at receiverId.
     */
    public final XaiReceiver.EntityProperties lookOnParentReceiver() {
      return new XaiReceiver.EntityProperties(receiverId);
    }
    
    public String getEntityName() {
      return "xaiReceiverContext";
    }
    
    private EntityProperties() {
      super(null);
    }
    
    @Override
    public final Property[] getAllProperties() {
      return ALL_PROPERTIES.clone();
    }
    
    /**
     * Must follow all property fields, since it is filled in text order during the same instance
     * initialization.
     */
    private final Property[] ALL_PROPERTIES = {
      contextValue,
      receiverContextType,
      sequence,
      receiverId,
      id,
      version
    };
    /**
     * Same lazy old-value pattern as the receiver's ReferenceProperty, here for references that
     * point at a context.
     */
    public static class ReferenceProperty extends ReferencePropertyValue {
      public ReferenceProperty(PropertyHolder propertyHolder, String propertyName, String tableName, String dbName, String owner, boolean partOfKey, boolean isOptionalFK) {
        super(propertyHolder, propertyName, tableName, dbName, owner, partOfKey, isOptionalFK);
      }
      private ReferencePropertyValue oldValue;
      public ReferencePropertyValue getOldValue() {
        if (oldValue == null) {
          oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
        }
        return oldValue;
      }
      public Condition wasChanged() {
        return isEqualTo(getOldValue()).not();
      }
      public boolean isOldVersion() { return false; }
      public boolean isNewVersion() { return true; }
    }
    
    public static class ReferencePropertyValue extends ManyToOnePropertyValue<XaiReceiverContext> {
      public ReferencePropertyValue(PropertyHolder propertyHolder, String propertyName, String tableName, String dbName, String owner, boolean partOfKey, boolean isOptionalFK) {
        super(propertyHolder, propertyName, tableName, dbName, owner, partOfKey, isOptionalFK);
      }
      public String getReferencedTableName() {
        return "CI_XAI_RCVR_CTX";
      }
      
      public Condition isEqualTo(ReferencePropertyValue comparand) {
        return privateEqualTo(comparand);
      }
      
      public Condition isEqualTo(XaiReceiverContext_Id comparand) {
        return privateEqualTo(comparand);
      }
    }
  }
  public static final EntityProperties properties = new EntityProperties();
  
  public XaiReceiverContext_Id getId();
  /**
   * These two methods read the two parts of the composite key.
   */
  public XaiReceiver fetchIdReceiver();
  public BigInteger fetchIdSequence();
  public String getContextValue();
  public RecieverContextTypeLookup getReceiverContextType();
  
  @Override
  public XaiReceiverContext_DTO getDTO();
  
}
