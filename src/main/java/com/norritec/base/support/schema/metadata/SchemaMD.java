package com.norritec.base.support.schema.metadata;

import com.norritec.base.api.businessObject.COTSInstanceNode;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.SearchTypeLookup;
import com.norritec.base.domain.common.schema.Schema_Id;
import com.norritec.base.support.schema.DataAreaInfo;
import com.norritec.base.support.schema.DataAreaInfoCache;
import com.norritec.base.support.schema.SchemaVisitor;
import com.norritec.base.support.schema.metadata.constants.BusinessServiceAction;
import com.norritec.base.support.schema.metadata.constants.SchemaElementType;
import com.norritec.base.support.schema.metadata.constants.SchemaRootAttribute;
import com.norritec.base.support.schema.metadata.mapping.SchemaOutputContext;
import com.norritec.shared.common.Dom4JHelper;
import com.norritec.shared.common.StringUtilities;

import java.math.BigInteger;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.dom4j.Document;
import org.dom4j.Element;

/**
 * The metadata of a whole schema: the root of its tree of nodes, named by the schema's id.
 * <p>
 * Its root element may say, for a business service, the action of the page service it calls
 * ("pageAction") or the search type of the search it calls ("searchType"), for a script whether
 * the script applies the application security of its callers ("appSecurity"), and which version of
 * the schema rules it follows ("version").
 */
public class SchemaMD extends SchemaMDContainer {

  /**
   * From this version of the schema rules on, the length of string values is validated.
   */
  static final int STRING_LENGTH_VALIDATION_VERSION = 2;

  private final Schema_Id schemaId;

  private BusinessServiceAction pageAction;

  private String searchType;

  private boolean applySecurityCheckUnderScript;

  private int version = 1;

  public SchemaMD(Schema_Id schemaId) {
    this.schemaId = schemaId;
  }

  @Override
  protected void initialize(Element each) {
    String action = getAttribute(each, SchemaRootAttribute.PAGE_ACTION);
    if (action != null) {
      pageAction = findPageAction(action.trim());
    }
    searchType = trimmedOrNull(getAttribute(each, SchemaRootAttribute.SEARCH_TYPE));
    applySecurityCheckUnderScript = getBooleanAttribute(each, SchemaRootAttribute.APP_SECURITY);
    String versionValue = getAttribute(each, SchemaRootAttribute.VERSION);
    if (versionValue != null) {
      try {
        version = new BigInteger(versionValue.trim()).intValue();
      } catch (NumberFormatException e) {
        addParseError(MessageRepository.invalidSchemaVersion(versionValue));
      }
    }
    super.initialize(each);
  }

  private BusinessServiceAction findPageAction(String action) {
    for (BusinessServiceAction each : BusinessServiceAction.values()) {
      if (each.attributeValue().equalsIgnoreCase(action)) {
        return each;
      }
    }
    addParseError(MessageRepository.invalidPageAction(action));
    return null;
  }

  @Override
  protected Set<String> getAllowedAttributeNames() {
    Set<String> names = super.getAllowedAttributeNames();
    for (SchemaRootAttribute each : SchemaRootAttribute.values()) {
      names.add(each.attributeName());
    }
    return names;
  }

  @Override
  public void accept(SchemaVisitor visitor) {
    visitor.visitSchema(this);
  }

  @Override
  public SchemaElementType getType() {
    return SchemaElementType.SCHEMA;
  }

  public Schema_Id getSchemaId() {
    return schemaId;
  }

  /**
   * @return the schema's name, which is also the name of the root element of its instances
   */
  @Override
  public String getName() {
    return schemaId == null ? getNodeName() : schemaId.getSchemaName();
  }

  public BusinessServiceAction getPageAction() {
    return pageAction;
  }

  public SearchTypeLookup getSearchType() {
    if (searchType == null) {
      return null;
    }
    return LookupHelper.getLookupInstance(SearchTypeLookup.class, searchType);
  }

  public boolean shouldApplySecurityCheckUnderScript() {
    return applySecurityCheckUnderScript;
  }

  public int getVersion() {
    return version;
  }

  /**
   * @return the data areas that extend this schema (only data area schemas have any)
   */
  public List<DataAreaInfo> getExtendingDataAreaInfos() {
    if (schemaId == null || !schemaId.getSchemaType().isDataArea()) {
      return Collections.emptyList();
    }
    return DataAreaInfoCache.getExtendingDataAreaInfos(schemaId);
  }

  /**
   * The schema is the top of every path, so the node is returned as it is.
   */
  @Override
  public COTSInstanceNode getNode(COTSInstanceNode node, SchemaPathNodeNameAndPredicate nameAndPossiblePredicate) {
    return node;
  }

  @Override
  public List<COTSInstanceNode> getPossibleNodes(COTSInstanceNode node,
      SchemaPathNodeNameAndPredicate nameAndPossiblePredicate) {
    return Collections.singletonList(node);
  }

  /**
   * @return the schema definition as written by the default output context
   */
  public Document toXMLDocument() {
    return toXMLDocument(new SchemaOutputContext());
  }

  /**
   * @return the schema definition written out under the given context
   */
  public Document toXMLDocument(SchemaOutputContext context) {
    Document document = Dom4JHelper.createDocument();
    Element root = document.addElement(getNodeName() == null ? "schema" : getNodeName());
    ToXMLSchemaVisitor<SchemaOutputContext> visitor = new ToXMLSchemaVisitor<SchemaOutputContext>(root, context);
    accept(visitor);
    return document;
  }

  /**
   * @return the schema definition with included schemas written in place
   */
  public Document toExpandedXMLDocument(boolean includeMappingInfo) {
    SchemaOutputContext context = new SchemaOutputContext();
    context.shouldExpand(true, includeMappingInfo);
    return toXMLDocument(context);
  }

  /**
   * @return whether a field kept in XML storage might have to be masked
   */
  public boolean mightNeedXMLStoredMasking() {
    return anyXMLStoredField(this, false, true);
  }

  /**
   * @return whether a field kept in XML storage might have to be encrypted
   */
  public boolean mightNeedXMLStoredEncrypting() {
    return anyXMLStoredField(this, false, false);
  }

  private static boolean anyXMLStoredField(SchemaMDContainer container, boolean inStorage, boolean masking) {
    boolean containerInStorage = inStorage || container.isStoredAsXML();
    for (MappedSchemaNodeMD each : container.getMappedChildren()) {
      if (each instanceof SchemaFieldMD) {
        SchemaFieldMD<?> field = (SchemaFieldMD<?>) each;
        if ((containerInStorage || field.isStoredAsXML())
            && (masking ? field.mightNeedMasking() : field.mightNeedEncrypting())) {
          return true;
        }
      } else if (each instanceof SchemaMDContainer) {
        if (anyXMLStoredField((SchemaMDContainer) each, containerInStorage, masking)) {
          return true;
        }
      }
    }
    return false;
  }

  @Override
  protected void addStandardAttributes(Element element, SchemaOutputContext context) {
    super.addStandardAttributes(element, context);
    if (pageAction != null) {
      addAttribute(element, SchemaRootAttribute.PAGE_ACTION, pageAction);
    }
    if (!StringUtilities.isBlankOrNull(searchType)) {
      addAttribute(element, SchemaRootAttribute.SEARCH_TYPE, searchType);
    }
    if (applySecurityCheckUnderScript) {
      addAttribute(element, SchemaRootAttribute.APP_SECURITY, true);
    }
    if (version != 1) {
      addAttribute(element, SchemaRootAttribute.VERSION, Integer.toString(version));
    }
  }

  @Override
  public String toString() {
    return "SchemaMD(" + schemaId + ")";
  }
}
