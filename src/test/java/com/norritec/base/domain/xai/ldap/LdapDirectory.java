package com.norritec.base.domain.xai.ldap;

import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;
import com.unboundid.ldap.sdk.LDAPException;
import com.unboundid.ldap.sdk.Modification;
import com.unboundid.ldap.sdk.ModificationType;
import com.unboundid.ldif.LDIFException;

/**
 * Test support: an LDAP directory in memory on a free port of the local host, with the entries of
 * the LDAP import's tests under dc=example,dc=com: groups CMLDAP (members jsmith and mjones) and
 * CMTEAM (no members) under ou=groups, the two users under ou=people.
 */
public final class LdapDirectory implements AutoCloseable {

  public static final String BASE = "dc=example,dc=com";

  private final InMemoryDirectoryServer server;

  public LdapDirectory() throws LDAPException, LDIFException {
    InMemoryDirectoryServerConfig config = new InMemoryDirectoryServerConfig(BASE);
    config.setListenerConfigs(InMemoryListenerConfig.createLDAPConfig("ldap", 0));
    config.setSchema(null);
    server = new InMemoryDirectoryServer(config);
    server.add("dn: " + BASE, "objectClass: top", "objectClass: domain", "dc: example");
    server.add("dn: ou=people," + BASE, "objectClass: organizationalUnit", "ou: people");
    server.add("dn: ou=groups," + BASE, "objectClass: organizationalUnit", "ou: groups");
    server.add("dn: uid=jsmith,ou=people," + BASE, "objectClass: inetOrgPerson", "uid: jsmith", "cn: John Smith",
        "givenName: John", "sn: Smith", "mail: john.smith@example.com");
    server.add("dn: uid=mjones,ou=people," + BASE, "objectClass: inetOrgPerson", "uid: mjones", "cn: Mary Jones",
        "givenName: Mary", "sn: Jones", "mail: mary.jones@example.com");
    server.add("dn: cn=CMLDAP,ou=groups," + BASE, "objectClass: groupOfNames", "cn: CMLDAP",
        "description: Imported from LDAP", "member: uid=jsmith,ou=people," + BASE, "member: uid=mjones,ou=people," + BASE);
    server.add("dn: cn=CMTEAM,ou=groups," + BASE, "objectClass: groupOfNames", "cn: CMTEAM", "description: Team without members");
    server.startListening();
  }

  /** The provider URL of the directory, {@code ldap://localhost:<port>}. */
  public String url() {
    return "ldap://localhost:" + server.getListenPort();
  }

  /** Adds an entry, given as LDIF lines. */
  public void add(String... ldifLines) throws LDAPException, LDIFException {
    server.add(ldifLines);
  }

  /** Gives an attribute of an entry (relative to {@link #BASE}) a new value. */
  public void replace(String relativeDN, String attribute, String value) throws LDAPException {
    server.modify(relativeDN + "," + BASE, new Modification(ModificationType.REPLACE, attribute, value));
  }

  @Override
  public void close() {
    server.shutDown(true);
  }

  /** Runs the directory until the process ends, printing its URL (for trying the import by hand). */
  public static void main(String[] args) throws Exception {
    LdapDirectory directory = new LdapDirectory();
    System.out.println(directory.url());
    Thread.sleep(Long.MAX_VALUE);
  }
}
