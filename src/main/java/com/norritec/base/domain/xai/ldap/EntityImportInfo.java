package com.norritec.base.domain.xai.ldap;

import com.norritec.base.api.lookup.BusinessObjectActionLookup;

import java.io.Serializable;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.naming.directory.Attributes;

/**
 * What the LDAP import does with one user or group: whether it is added or updated, its LDAP
 * attributes, and the memberships to add and to remove. It travels to the import threads in the
 * work unit, so it is serializable.
 */
public class EntityImportInfo implements Serializable {

  private static final long serialVersionUID = 1L;

  /**
   * Whether the entity is new to the application or already there.
   */
  public enum Action {
    ADD, UPDATE
  }

  private final LdapEntry ldapEntry;

  private String name;

  private Attributes ldapAttributes;

  private Action action;

  private final Set<String> membershipsToAdd = new LinkedHashSet<String>();

  private final Set<String> membershipsToRemove = new LinkedHashSet<String>();

  public EntityImportInfo(LdapEntry ldapEntry) {
    this.ldapEntry = ldapEntry;
  }

  public LdapEntry getLdapEntry() {
    return ldapEntry;
  }

  public LdapImport.ImportType getEntityType() {
    return ldapEntry.getType();
  }

  /**
   * The identifier: the external user id of a user, the code of a group.
   */
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public Attributes getLDAPAttributes() {
    return ldapAttributes;
  }

  public void setLDAPAttributes(Attributes attributes) {
    this.ldapAttributes = attributes;
  }

  public Action getAction() {
    return action;
  }

  public void setAction(Action action) {
    this.action = action;
  }

  /**
   * The business object action carrying out the import: an add for a new entity, an update
   * otherwise.
   */
  public BusinessObjectActionLookup getBOAction() {
    return action == Action.ADD ? BusinessObjectActionLookup.constants.ADD : BusinessObjectActionLookup.constants.UPDATE;
  }

  /**
   * Whether the user or group already exists in the application.
   */
  public boolean isDefinedInDatabase() {
    return ldapEntry.isDefinedInDatabase(name);
  }

  /**
   * Links the entity to the user or group of the given name; this cancels an earlier removal.
   */
  public void addMembership(String linkedName) {
    membershipsToRemove.remove(linkedName);
    membershipsToAdd.add(linkedName);
  }

  /**
   * Unlinks the entity from the user or group of the given name; this cancels an earlier addition.
   */
  public void removeMembership(String linkedName) {
    membershipsToAdd.remove(linkedName);
    membershipsToRemove.add(linkedName);
  }

  public Iterator<String> getMembershipAddIterator() {
    return membershipsToAdd.iterator();
  }

  public Iterator<String> getMembershipRemoveIterator() {
    return membershipsToRemove.iterator();
  }

  public int getMembershipRemoveSize() {
    return membershipsToRemove.size();
  }

  @Override
  public String toString() {
    return getEntityType() + " " + name + " (" + action + ")";
  }
}
