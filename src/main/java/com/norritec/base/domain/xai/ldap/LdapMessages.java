package com.norritec.base.domain.xai.ldap;

import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.base.domain.xai.XaiMessages;
import com.norritec.shared.common.ServerMessage;

/**
 * Builds the server messages of the LDAP import. Each method looks up one message number in the
 * XaiMessages category; an exception's text goes in as a raw parameter.
 */
public class LdapMessages extends XaiMessages {

  public static final int CANT_IMPORT_USER_AND_GROUP = 11951;

  public static final int NO_IMPORT_TYPE = 11952;

  public static final int NO_JNDI_SERVER = 11953;

  public static final int ERROR_CONNECTING_TO_LDAP = 11954;

  public static final int ERROR_SEARCHING_LDAP = 11955;

  public static final int ERROR_PROCESSING_LDAP_RESULTS = 11956;

  public static final int UNEXPECTED_GROUP = 11957;

  public static final int NO_ENTITY_IMPORT_INFO = 11958;

  public static final int NAMING_EXCEPTION = 11959;

  public static final int ERROR_IMPORTING_CDX_NAME = 11960;

  public static final int ERROR_EXECUTING_BO = 11961;

  public static final int DOCUMENT_FORMATTING_FAILED = 11962;

  public static final int NO_LDAP_CONFIG_FILE = 11963;

  public static final int LDAP_CONFIG_FILE_NOT_READ = 11964;

  public static final int NO_LDAP_ENTRY = 11965;

  private static LdapMessages instance;

  static LdapMessages getInstance() {
    if (instance == null) {
      instance = new LdapMessages();
    }
    return instance;
  }

  private static ServerMessage message(int number, Object... values) {
    MessageParameters params = new MessageParameters();
    for (Object value : values) {
      params.addRawString(value == null ? "" : value.toString());
    }
    return getInstance().getMessage(number, params);
  }

  private static String text(Throwable e) {
    return e == null ? "" : (e.getMessage() == null ? e.getClass().getName() : e.getMessage());
  }

  // Users and groups cannot be imported in the same run.
  public static ServerMessage cantImportUserAndGroup() {
    return message(CANT_IMPORT_USER_AND_GROUP);
  }

  // Neither a user nor a group to import was given.
  public static ServerMessage noImportType() {
    return message(NO_IMPORT_TYPE);
  }

  // No JNDI server was given.
  public static ServerMessage noJndiServer() {
    return message(NO_JNDI_SERVER);
  }

  // The LDAP server &1 could not be reached: &2.
  public static ServerMessage errorConnectingToLdap(String jndiServer, Exception e) {
    return message(ERROR_CONNECTING_TO_LDAP, jndiServer, text(e));
  }

  // The LDAP search failed: &1.
  public static ServerMessage errorSearchingLdap(Exception e) {
    return message(ERROR_SEARCHING_LDAP, text(e));
  }

  // The LDAP search results could not be processed: &1.
  public static ServerMessage errorProcessingLdapResults(Exception e) {
    return message(ERROR_PROCESSING_LDAP_RESULTS, text(e));
  }

  // Group &1 reached a thread of the import, which imports users only.
  public static ServerMessage unexpectedGroup(String name) {
    return message(UNEXPECTED_GROUP, name);
  }

  // The work unit &1 carries nothing to import.
  public static ServerMessage noEntityImportInfo(Object primaryId) {
    return message(NO_ENTITY_IMPORT_INFO, primaryId);
  }

  // The entries linked to &1 &2 could not be read: &3.
  public static ServerMessage namingException(LdapEntry ldapEntry, String id, Exception e) {
    return message(NAMING_EXCEPTION, ldapEntry.getName(), id, text(e));
  }

  // The value of &3 for &1 &2 could not be read: &4.
  public static ServerMessage errorImportingCdxName(EntityImportInfo info, AttrMapping mapping, Exception e) {
    return message(ERROR_IMPORTING_CDX_NAME, info.getEntityType(), info.getName(), mapping.getCdxName(), text(e));
  }

  // &1 &2 could not be imported through business object &3: &4.
  public static ServerMessage errorExecutingBO(EntityImportInfo info, String businessObject, Exception e) {
    return message(ERROR_EXECUTING_BO, info.getEntityType(), info.getName(), businessObject, text(e));
  }

  // The import request could not be formatted: &1.
  public static ServerMessage documentFormattingFailed(Exception e) {
    return message(DOCUMENT_FORMATTING_FAILED, text(e));
  }

  // No LDAP import configuration file was given.
  public static ServerMessage noLdapConfigFile() {
    return message(NO_LDAP_CONFIG_FILE);
  }

  // The LDAP import configuration file &1 could not be read: &2.
  public static ServerMessage ldapConfigFileNotRead(String fileName, String reason) {
    return message(LDAP_CONFIG_FILE_NOT_READ, fileName, reason);
  }

  // The LDAP import configuration has no entry &1.
  public static ServerMessage noLdapEntry(String name) {
    return message(NO_LDAP_ENTRY, name);
  }
}
