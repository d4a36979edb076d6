package com.norritec.base.domain.xai.ldap;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.domain.security.userGroup.UserGroup_Id;

import org.dom4j.Element;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.SearchControls;

/**
 * One kind of LDAP entry the LDAP import reads, users or groups, as configured by an
 * {@code <LDAPEntry>} element of the LDAP import configuration. Its attributes are
 * <ul>
 * <li>{@code name}: the name links and the import refer to it by, {@code User} or {@code Group};</li>
 * <li>{@code cdxEntity}: what the entries become, {@code User} or {@code Group} (the name by
 * default);</li>
 * <li>{@code baseDN}: where the entries are searched;</li>
 * <li>{@code searchFilter}: the filter finding the entries to import, in which
 * {@code %searchParm%} stands for the import's search value;</li>
 * <li>{@code scope}: {@code onelevel} (the default) or {@code subtree};</li>
 * <li>{@code idField}: the mapping whose value identifies an entry: by default
 * {@code externalUserId} for users and {@code group} for groups;</li>
 * <li>{@code idMaxLength}: the longest identifier that can be imported: by default 256 for users
 * (the external user id) and 8 for groups (the group code).</li>
 * </ul>
 * Its {@code <LDAPCDXAttrMappings>} hold the attribute mappings and its {@code <LDAPEntryLinks>}
 * the links to the other kind.
 */
public class LdapEntry implements Serializable {

  private static final long serialVersionUID = 1L;

  private static final int MAX_EXTERNAL_USER_ID_LENGTH = 256;

  private final String name;

  private final LdapImport.ImportType type;

  private final String baseDN;

  private final String searchFilter;

  private final String scope;

  private final String idField;

  private final int idMaxLength;

  private final List<AttrMapping> attributeMappings;

  private final List<EntryLink> entryLinks;

  public LdapEntry(String name, LdapImport.ImportType type, String baseDN, String searchFilter, String scope, String idField,
      int idMaxLength, List<AttrMapping> attributeMappings, List<EntryLink> entryLinks) {
    this.name = name;
    this.type = type;
    this.baseDN = baseDN;
    this.searchFilter = searchFilter;
    this.scope = scope;
    this.idField = idField;
    this.idMaxLength = idMaxLength;
    this.attributeMappings = new ArrayList<AttrMapping>(attributeMappings);
    this.entryLinks = new ArrayList<EntryLink>(entryLinks);
  }

  /**
   * Reads the entry from its configuration element.
   *
   * @throws IllegalArgumentException when it names no known kind of entity
   */
  static LdapEntry from(Element element) {
    String name = element.attributeValue("name");
    String entity = element.attributeValue("cdxEntity");
    if (entity == null || entity.trim().isEmpty()) {
      entity = name;
    }
    LdapImport.ImportType type;
    if (LdapImport.ImportType.USER.toString().equalsIgnoreCase(entity)) {
      type = LdapImport.ImportType.USER;
    } else if (LdapImport.ImportType.GROUP.toString().equalsIgnoreCase(entity)) {
      type = LdapImport.ImportType.GROUP;
    } else {
      throw new IllegalArgumentException("LDAP entry " + name + " imports an unknown entity '" + entity + "'");
    }
    String idField = element.attributeValue("idField");
    if (idField == null || idField.trim().isEmpty()) {
      idField = type == LdapImport.ImportType.USER ? "externalUserId" : "group";
    }
    String maxLength = element.attributeValue("idMaxLength");
    int idMaxLength = maxLength != null && !maxLength.trim().isEmpty() ? Integer.parseInt(maxLength.trim())
        : (type == LdapImport.ImportType.USER ? MAX_EXTERNAL_USER_ID_LENGTH : UserGroup_Id.FIELD_SIZE);
    List<AttrMapping> mappings = new ArrayList<AttrMapping>();
    Element mappingList = element.element("LDAPCDXAttrMappings");
    if (mappingList != null) {
      for (Element each : mappingList.elements("LDAPCDXAttrMapping")) {
        mappings.add(AttrMapping.from(each));
      }
    }
    List<EntryLink> links = new ArrayList<EntryLink>();
    Element linkList = element.element("LDAPEntryLinks");
    if (linkList != null) {
      for (Element each : linkList.elements("LDAPEntryLink")) {
        links.add(EntryLink.from(each));
      }
    }
    return new LdapEntry(name, type, element.attributeValue("baseDN"), element.attributeValue("searchFilter"),
        element.attributeValue("scope"), idField, idMaxLength, mappings, links);
  }

  public String getName() {
    return name;
  }

  public LdapImport.ImportType getType() {
    return type;
  }

  public String getBaseDN() {
    return baseDN;
  }

  public String getSearchFilter() {
    return searchFilter;
  }

  /**
   * Controls for searching the entries: the configured scope and all their attributes.
   */
  public SearchControls getSearchControls() {
    SearchControls controls = new SearchControls();
    controls.setSearchScope("subtree".equals(scope) ? SearchControls.SUBTREE_SCOPE : SearchControls.ONELEVEL_SCOPE);
    return controls;
  }

  /**
   * The name of the mapping whose value identifies an entry.
   */
  public String getIdField() {
    return idField;
  }

  public int getIdMaxLength() {
    return idMaxLength;
  }

  public List<AttrMapping> getAttributeMappings() {
    return Collections.unmodifiableList(attributeMappings);
  }

  /**
   * The mapping filling the given element, or null when the entry has none.
   */
  public AttrMapping getAttrMapping(String cdxName) {
    for (AttrMapping each : attributeMappings) {
      if (each.getCdxName() != null && each.getCdxName().equals(cdxName)) {
        return each;
      }
    }
    return null;
  }

  public List<EntryLink> getEntryLinks() {
    return Collections.unmodifiableList(entryLinks);
  }

  /**
   * The identifier of the entry with the given attributes: the first value of the attribute the id
   * mapping reads, with the mapping's transforms applied; null when the entry lacks it.
   */
  public String getId(Attributes attrs) throws NamingException {
    AttrMapping idMapping = getAttrMapping(idField);
    if (idMapping == null || idMapping.getLdapName() == null || attrs == null) {
      return null;
    }
    Attribute attribute = attrs.get(idMapping.getLdapName());
    if (attribute == null || attribute.size() == 0 || attribute.get() == null) {
      return null;
    }
    return idMapping.applyTransforms(attribute.get().toString());
  }

  /**
   * Whether the user (by external user id) or group (by code) of this kind already exists.
   */
  public boolean isDefinedInDatabase(String entityName) {
    return getEntity(entityName) != null;
  }

  /**
   * The user with the given external user id, or the group with the given code; null when there is
   * none.
   */
  public BusinessEntity getEntity(String entityName) {
    if (entityName == null) {
      return null;
    }
    if (type == LdapImport.ImportType.USER) {
      return new LdapImportHelper().getUserByExternalUserId(entityName);
    }
    return new UserGroup_Id(entityName).getEntity();
  }
}
