package com.norritec.base.domain.syncRequest;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;

/**
 * An extract record of a sync request: one line of the flat file that the extract batch writes for
 * the request, in sequence order.
 */
public interface SyncRequestExtract extends CompositeKeyedBusinessEntity<SyncRequestExtract>, Versioned {

  public static final EntityProperties properties = new EntityProperties();

  public SyncRequestExtract_Id getId();

  public SyncRequest_Id fetchIdSyncReq();

  public BigInteger fetchIdSequence();

  /**
   * The record as it is written to the extract file.
   */
  public String getExtractData();

  public SyncRequestExtract_DTO getDTO();

  public static class EntityProperties extends PropertyHolder<SyncRequestExtract> {

    public EntityProperties(Property<SyncRequestExtract> referencingProperty) {
      super(referencingProperty);
    }

    /**
     * Only for the shared static properties instance, which has no referencing property.
     */
    private EntityProperties() {
      super(null);
    }

    @Override
    public String getEntityName() {
      return "syncRequestExtract";
    }

    /**
     * Returns a copy, so callers cannot replace entries in the shared array.
     */
    @Override
    public final Property[] getAllProperties() {
      return ALL_PROPERTIES.clone();
    }

    public final IntegerProperty sequence = new IntegerProperty(new SinglePropertyStaticMetadata(this, "sequence",
        "F1_SYNC_REQ_EXTRACT           ", "SEQNO                         ", true, 5, 0));

    public final StringProperty extractData = new StringProperty(new SinglePropertyStaticMetadata(this, "extractData",
        "F1_SYNC_REQ_EXTRACT           ", "EXTRACT_DATA                  ", false, 1073741824, 0));

    public final IdProperty<SyncRequestExtract> id = new IdProperty<SyncRequestExtract>(this, "F1_SYNC_REQ_EXTRACT           ", "F1C512P0    ", "F1  ");

    public final VersionProperty version = new VersionProperty(this, "F1_SYNC_REQ_EXTRACT           ");

    /**
     * Must stay after every property field: field initializers run in textual order.
     */
    private final Property[] ALL_PROPERTIES = {sequence, extractData, id, version};
  }
}
