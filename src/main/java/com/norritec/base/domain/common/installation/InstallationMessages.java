/*
 * Declares the message list of an installation: its owner, a fresh message DTO, adding a child
 * from a DTO keyed by message type and sequence, and adding or removing a child by entity or by
 * id.
 */
package com.norritec.base.domain.common.installation;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.lookup.InstallationMessageTypeLookup;

import java.math.BigInteger;

/**
 * This represents a list.
 */
public interface InstallationMessages extends SimpleEntityList<InstallationMessage> {

  public Installation getOwner();

  public InstallationMessage_DTO newChildDTO();

  public InstallationMessage add(InstallationMessage_DTO childDTO, InstallationMessageTypeLookup installationMessageType, BigInteger sequence);

  public boolean add(InstallationMessage child);

  public boolean remove(InstallationMessage child);

  public boolean remove(InstallationMessage_Id childId);
}
