/*
 * Interface for one country's states: creates a State_DTO, adds a state from a DTO and state key,
 * and removes by entity or id.
 */
package com.norritec.base.domain.common.country;

import com.norritec.base.api.SimpleEntityList;

/**
 * This represents a list.
 */
public interface CountryStates extends SimpleEntityList<State> {

  public Country getOwner();

  public State_DTO newChildDTO();

  public State add(State_DTO childDTO, String state);

  public boolean add(State child);

  public boolean remove(State child);

  public boolean remove(State_Id childId);
}
