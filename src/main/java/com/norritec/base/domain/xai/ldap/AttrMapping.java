package com.norritec.base.domain.xai.ldap;

import org.dom4j.Element;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * One attribute mapping of an LDAP entry in the LDAP import configuration: which LDAP attribute
 * fills which element of the imported business object. It is read from an
 * {@code <LDAPCDXAttrMapping>} element whose attributes are
 * <ul>
 * <li>{@code cdxName}: the element path in the business object, for example {@code user} or
 * {@code userGroups/userGroup};</li>
 * <li>{@code ldapAttr}: the LDAP attribute holding the value; blank gives the default value;</li>
 * <li>{@code default}: the value used when the LDAP entry lacks the attribute;</li>
 * <li>{@code autoGenerate}: {@code true} to generate the value (supported for the user id only);</li>
 * <li>{@code transforms}: comma separated changes applied to each value, in order:
 * {@code upper}, {@code lower} and {@code trim}.</li>
 * </ul>
 */
public class AttrMapping implements Serializable {

  private static final long serialVersionUID = 1L;

  private final String cdxName;

  private final String ldapName;

  private final String defaultValue;

  private final boolean autoGenerate;

  private final List<String> transforms;

  public AttrMapping(String cdxName, String ldapName, String defaultValue, boolean autoGenerate, List<String> transforms) {
    this.cdxName = cdxName;
    this.ldapName = ldapName;
    this.defaultValue = defaultValue;
    this.autoGenerate = autoGenerate;
    this.transforms = transforms == null ? Collections.<String>emptyList() : new ArrayList<String>(transforms);
  }

  /**
   * Reads the mapping from its configuration element.
   */
  static AttrMapping from(Element element) {
    List<String> transforms = new ArrayList<String>();
    String transformList = element.attributeValue("transforms");
    if (transformList != null) {
      for (String each : transformList.split(",")) {
        if (!each.trim().isEmpty()) {
          transforms.add(each.trim().toLowerCase(Locale.ROOT));
        }
      }
    }
    return new AttrMapping(element.attributeValue("cdxName"), element.attributeValue("ldapAttr"),
        element.attributeValue("default"), Boolean.parseBoolean(element.attributeValue("autoGenerate")), transforms);
  }

  public String getCdxName() {
    return cdxName;
  }

  public String getLdapName() {
    return ldapName;
  }

  public String getDefaultValue() {
    return defaultValue;
  }

  public boolean isAutoGenerate() {
    return autoGenerate;
  }

  /**
   * The value with the mapping's transforms applied in order; null stays null.
   *
   * @throws IllegalArgumentException for a transform that is not known
   */
  public String applyTransforms(String value) {
    if (value == null) {
      return null;
    }
    String result = value;
    for (String transform : transforms) {
      if ("upper".equals(transform)) {
        result = result.toUpperCase(Locale.ROOT);
      } else if ("lower".equals(transform)) {
        result = result.toLowerCase(Locale.ROOT);
      } else if ("trim".equals(transform)) {
        result = result.trim();
      } else {
        throw new IllegalArgumentException("Unknown transform '" + transform + "' for " + cdxName);
      }
    }
    return result;
  }
}
