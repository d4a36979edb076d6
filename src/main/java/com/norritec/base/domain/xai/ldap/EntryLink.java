package com.norritec.base.domain.xai.ldap;

import org.dom4j.Element;

import java.io.Serializable;

/**
 * How an LDAP entry is linked to entries of another kind, for example a user to the groups it
 * belongs to. It is read from an {@code <LDAPEntryLink>} element whose attributes are
 * <ul>
 * <li>{@code linkedToLDAPEntity}: the name of the linked entry kind ({@code User} or
 * {@code Group});</li>
 * <li>{@code linkingLDAPAttr}: an attribute of this entry that holds the distinguished names of
 * the linked entries, or else</li>
 * <li>{@code linkingSearchFilter}: a search filter finding the linked entries, in which
 * {@code %attr%} stands for the value of this entry's attribute {@code attr};</li>
 * <li>{@code linkingSearchScope}: {@code onelevel} (the default) or {@code subtree}.</li>
 * </ul>
 */
public class EntryLink implements Serializable {

  private static final long serialVersionUID = 1L;

  private final String linkTo;

  private final String linkingLdapAttr;

  private final String linkingSearchFilter;

  private final String linkingSearchScope;

  public EntryLink(String linkTo, String linkingLdapAttr, String linkingSearchFilter, String linkingSearchScope) {
    this.linkTo = linkTo;
    this.linkingLdapAttr = linkingLdapAttr;
    this.linkingSearchFilter = linkingSearchFilter;
    this.linkingSearchScope = linkingSearchScope;
  }

  static EntryLink from(Element element) {
    return new EntryLink(element.attributeValue("linkedToLDAPEntity"), element.attributeValue("linkingLDAPAttr"),
        element.attributeValue("linkingSearchFilter"), element.attributeValue("linkingSearchScope"));
  }

  public String getLinkTo() {
    return linkTo;
  }

  public String getLinkingLdapAttr() {
    return linkingLdapAttr;
  }

  public String getLinkingSearchFilter() {
    return linkingSearchFilter;
  }

  public String getLinkingSearchScope() {
    return linkingSearchScope;
  }
}
