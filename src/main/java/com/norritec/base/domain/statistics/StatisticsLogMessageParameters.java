package com.norritec.base.domain.statistics;

import com.norritec.base.api.SimpleEntityList;

/**
 * Contains the list of StatisticsLogParameters that are tied to the parent StatisticsLog
 */

public interface StatisticsLogMessageParameters extends SimpleEntityList<StatisticsLogParameter> {
  /**
   *Gets the StatisticsLog that owns the contents of this list.
   */

  public StatisticsLog getOwner();

  /**
   *Creates a new StatisticsLogParameter.
   */

  public StatisticsLogParameter_DTO newChildDTO();

  /**
   *Adds the specified DTO to this list.
   */

  public StatisticsLogParameter add(StatisticsLogParameter_DTO dto, java.math.BigInteger sequence);

  /**
   *Adds the StatisticsLogParameter to this list. The passed child should be a new StatisticsLogParameter, not one that is already part of an existing list. The passed in child must not have any existing parent, either StatisticsLog or this list.
   */

  public boolean add(StatisticsLogParameter child);

  /**
   *Removes the StatisticsLogParameter from this list. If you wish to change what list a StatisticsLogParameter is part of, first remove it from the old list then add to the new list.
   */

  public boolean remove(StatisticsLogParameter child);

  /**
   *Removes the StatisticsLogParameter from this list. If you wish to change what list a StatisticsLogParameter is part of, first remove it from the old list then add to the new list.
   */

  public boolean remove(StatisticsLogParameter_Id childId);

}
