/*
 * Composite id for the mapping object of a snapshot related object. It holds the owning snapshot
 * mapping object and its id, the related-object type as a HibernatePOJOLookup, and a sequence
 * number. Setting the snapshot also sets or clears the snapshot id. The entity name and property
 * lists match those that StatisticsSnapshotRelatedObject_Id reports.
 */
package com.norritec.base.domain.statistics.snapshot;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;
import com.norritec.base.support.api.HibernatePOJOLookup;

import java.math.BigInteger;

/**
 * This is the Id class for Statistics Snapshot Related Object.
 */
public class StatisticsSnapshotRelatedObject_POJO_Id extends HibernatePOJOCompositeId 
{
  private StatisticsSnapshot_POJO _snapshot;
  private StatisticsSnapshot_POJO_Id _snapshotId;
  private HibernatePOJOLookup _statisticsSnapshotRelatedObjectType;
  private BigInteger _sequence;

  public StatisticsSnapshot_POJO getSnapshot()
  {
    return this.
_snapshot;
  }

  /**
   * Derives the snapshot id from the snapshot so that the two stay in step; a null snapshot clears
   * the id.
   */
  protected void setSnapshot( StatisticsSnapshot_POJO aValue )
  {
    this.
_snapshot = aValue;
    if ( aValue == null )
    {
      this.
_snapshotId = null;
    }
    else
    {
      this.
_snapshotId = ((StatisticsSnapshot_POJO_Id)aValue.getId());
    }
  }

  /**
   * Sets only the id and leaves the snapshot object unchanged.
   */
  protected void setSnapshotId( StatisticsSnapshot_POJO_Id anId )
  {
    this.
_snapshotId = anId;
  }

  public StatisticsSnapshot_POJO_Id getSnapshotId()
  {
    return this.
_snapshotId;
  }

  public HibernatePOJOLookup getStatisticsSnapshotRelatedObjectType()
  {
    return this.
_statisticsSnapshotRelatedObjectType;
  }

  protected void setStatisticsSnapshotRelatedObjectType( HibernatePOJOLookup lookup )
  {
    this.
_statisticsSnapshotRelatedObjectType = ((HibernatePOJOLookup)lookup);
  }

  public BigInteger getSequence()
  {
    return this.
_sequence;
  }

  protected void setSequence( BigInteger value )
  {
    this.
_sequence = value;
  }

  public String getEntityName()
  {
    return "statisticsSnapshotRelatedObject";
  }

  /**
   * The snapshot id is the many-to-one part, while the type and the sequence are plain values, as
   * in StatisticsSnapshotRelatedObject_Id.
   */
  public String[] getManyToOneProperties()
  {
    return new String[] { "snapshotId" };
  }

  public String[] getSimpleProperties()
  {
    return new String[] { "statisticsSnapshotRelatedObjectType", "sequence" };
  }

  
}
