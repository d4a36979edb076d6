package com.norritec.base.support.migration.traversal;

import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.businessObject.BusinessObjectInstance;
import com.norritec.base.api.businessObject.COTSFieldDataAndMD;
import com.norritec.base.api.businessObject.COTSInstanceNode;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.migration.MessageRepository;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.schema.BusinessObjectInfo;
import com.norritec.base.support.schema.BusinessObjectInfoCache;
import com.norritec.base.support.schema.metadata.SchemaFieldMD;
import com.norritec.base.support.schema.metadata.SchemaListMD;
import com.norritec.base.support.schema.metadata.SchemaMDContainer;
import com.norritec.base.support.schema.metadata.SchemaNodeMD;
import com.norritec.base.support.schema.metadata.SchemaPathNodeNameAndPredicate;
import com.norritec.base.support.schema.metadata.mapping.SchemaFieldMapping;
import com.norritec.base.support.schema.metadata.mapping.SchemaRowMapping;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.dom4j.Element;

/**
 * 
 * A processor that performs traversal using XPath conditions between the parent and the child
 * business objects.
 */
public class MigrationPlanTraversalXPathProcessor implements MigrationPlanTraversalProcessor {

  /** The log for the class. */
  private static final Logger logger = LoggerFactory
      .getLogger(MigrationPlanTraversalXPathProcessor.class);

  /**
   * The information about the child business object.
   */
  private final BusinessObjectInfo childBOInfo;

  /**
   * The information about the parent business object.
   */
  private final BusinessObjectInfo parentBOInfo;
  /** The path and value conditions that define the children. */
  private final List<Condition> conditions;

  /**
   * Constructor that defines the parent and the child business objects and the XPath to get from
   * the child to the parent.
   * 
   * @param parentBO The parent B.O.
   * @param childBO The child B.O.
   * @param xpath The xpath from the child to the parent represented as conditions
   *          "#parent/{parent subpath}=#this/{child subpath}" joined by "and".
   */
  public MigrationPlanTraversalXPathProcessor(final BusinessObject parentBO,
      final BusinessObject childBO, final String xpath) {
    // we need to introspect the business objects

    // introspect the child business object
    childBOInfo =
        BusinessObjectInfoCache.getRequiredBusinessObjectInfo(childBO.getId().getTrimmedValue());
    // Both infos must be set before the conditions are parsed below, because createCondition reads
    // them.
    parentBOInfo =
        BusinessObjectInfoCache.getRequiredBusinessObjectInfo(parentBO.getId().getTrimmedValue());
    // we need to parse the xpath and establish the data boundaries
    // for each of the tables of interest to the where clauses

    // for each of the conditions
    // establish the boundaries

    String[] equalPairs = xpath.split("\\s+and\\s+");

    // The xpath is split at every occurrence of the word "and" surrounded by whitespace. Each piece
    // must be a single "left=right" equality.
    List<Condition> theConditions = new ArrayList<Condition>();
    for (String conditionString : equalPairs) {
      Condition condition = createCondition(xpath, conditionString);
      if (condition != null) {
        theConditions.add(condition);
      }
    }

    // Unmodifiable because the same conditions serve every getChildEntityIds call.
    conditions = Collections.unmodifiableList(theConditions);
  }

  /**
   * Creates a {@link Condition} object out of the supplied condition string.
   * 
   * @param xpath The XPath that is under conversion.
   * @param conditionString The string version of the Condition, of the form
   *          "#parent/{parent xpath}=#this/{child xpath}", in either order.
   * @return A new condition, or null when the condition string is invalid.
   */
  protected Condition createCondition(final String xpath, final String conditionString) {
    // Validation problems are recorded on the session with addError, and this method returns null
    // when no condition can be built.
    String[] pairs = conditionString.split("=");
    if (pairs.length != 2) {
      SessionHolder.getSession().addError(MessageRepository.xpathExpressionStructureInvalid(xpath));
      return null;
    }

    // which one is the parent, which one is the child
    String parent = null;
    String child = null;
    // Either side may carry the parent or the child, so "#this/a=#parent/b" is accepted as well. A
    // side containing both markers counts for both and triggers the one-of-each error.
    if (pairs[0].contains("#parent/")) {
      parent = pairs[0];
    }
    if (pairs[0].contains("#this/")) {
      child = pairs[0];
    }
    if (pairs[1].contains("#parent/")) {
      if (parent != null) {
        SessionHolder.getSession().addError(
            MessageRepository.xpathNeedsOneParentExprOneThisExpr(xpath));
      }
      parent = pairs[1];
    }
    if (pairs[1].contains("#this/")) {
      if (child != null) {
        SessionHolder.getSession().addError(
            MessageRepository.xpathNeedsOneParentExprOneThisExpr(xpath));
      }
      child = pairs[1];
    }
    if (child == null) {
      SessionHolder.getSession().addError(MessageRepository.xpathNeedsAThisExpression(xpath));
    }
    if (parent == null) {
      SessionHolder.getSession().addError(MessageRepository.xpathNeedsAParentInstruction(xpath));
    }
    if (child == null || parent == null) {
      return null;
    }

    // Only the first marker is stripped, and trim removes the spaces left around "=" and "and" by
    // the splits.
    Condition condition =
        new Condition(parentBOInfo, parent.replaceFirst("#parent/", "").trim(), childBOInfo, child
            .replaceFirst("#this/", "").trim());
    return condition;
  }

  /**
   * Responsible for retrieving the child entity ids for the child MO.
   * 
   * @see com.norritec.base.support.migration.traversal.MigrationPlanTraversalProcessor#getChildEntityIds(com.norritec.base.api.datatypes.EntityId)
   * @param parentId The EntityId for the parent that we are traversing from.
   * @return A {@link List} of child ids for the supplied parent. May be empty. Never null.
   */
  public List<EntityId> getChildEntityIds(final EntityId parentId) {
    // the parent may have duplicates of the conditions
    // a criteria in the child only occurs once for
    // every parent that matches it. So, We need to match against
    // the elements that match the parent

    BusinessObjectInstance parentInstance =
        BusinessObjectDispatcher.readAsBOInstance(parentBOInfo, parentId.getEntity());

    // Condition values are grouped by the parent element that holds them. Conditions in the same
    // group occurrence are ANDed into one query, and each distinct element gets its own query.
    // Example: a condition on a field of a two-row parent list runs two queries.
    Map<Element, Map<Condition, COTSFieldDataAndMD>> conditionParent = new HashMap<Element, Map<Condition, COTSFieldDataAndMD>>();

    for (Condition each : conditions) {
      accumulateCondition(conditionParent, each, parentInstance);
    }

    // A condition with no group path holds for every group occurrence, so it is ANDed into the
    // query of each group element; it runs alone only when no condition lies inside a group.
    Map<Condition, COTSFieldDataAndMD> topLevel = conditionParent.remove(parentInstance.getElement());
    if (topLevel != null) {
      for (Map<Condition, COTSFieldDataAndMD> each : conditionParent.values()) {
        each.putAll(topLevel);
      }
      if (topLevel.size() == conditions.size()) {
        conditionParent.put(parentInstance.getElement(), topLevel);
      }
    }

    // now we have the condition mapped to parent elements
    // get to the child
    // and pool them into the result

    List<EntityId> result = new ArrayList<EntityId>();

    // HashMap iteration means the result order does not follow document order. Ids returned for
    // several elements are appended without removing duplicates.
    for (Map.Entry<Element, Map<Condition, COTSFieldDataAndMD>> entry : conditionParent.entrySet()) {
      Map<Condition, COTSFieldDataAndMD> conditionValues = entry.getValue();

      appendEntityIds(result, parentId, conditionValues);

    }
    return result;
  }

  /**
   * Appends entity ids for the map.
   * 
   * @param result The List of the entity ids being accumalated.
   * @param parentId The {@link EntityId} of the parent BO instance.
   * @param conditionValues The mapped condition values.
   */
  private void appendEntityIds(final List<EntityId> result, final EntityId parentId,

      final Map<Condition, COTSFieldDataAndMD> conditionValues) {
    // we have all of the parent node values mapped
    // now build an SQL criteria from them

    StringBuilder builder = new StringBuilder();
    // Builds "#THIS.<table>.<field> = '<value>'" terms joined by AND, which the SQL processor
    // turns into alias references.
    boolean first = true;

    for (Map.Entry<Condition, COTSFieldDataAndMD> entry : conditionValues.entrySet()) {

      if (first) {
        first = false;
      } else {
        builder.append(" AND ");
      }
      Condition condition = entry.getKey();
      COTSFieldDataAndMD value = entry.getValue();
      String literalValue = value.getXMLValue();
      // Single quotes are doubled for the SQL literal. Example: O'Brien becomes 'O''Brien'.
      if (literalValue != null) {
        // escape quotes for the SQL string literal
        literalValue = literalValue.replace("'", "''");
      }
      String serviceFieldName = condition.thisFieldMD.getMappedServiceField();
      // Only #THIS macros are produced. The parent side is fixed by the values read from the
      // parent instance and by the parent key bind.
      builder.append("#" + MigrationPlanTraversalSQLProcessor.KEY_WORD_THIS + "."
          + condition.thisTableName + "." + serviceFieldName);
      builder.append(" = '");
      builder.append(literalValue);
      builder.append("'");
    }

    // A new SQL processor, and so a new main SQL, is built for every parent element.
    MigrationPlanTraversalSQLProcessor sqlProcessor =
        new MigrationPlanTraversalSQLProcessor(parentBOInfo.getMaintenanceObjectId().getEntity(),
            childBOInfo.getMaintenanceObjectId().getEntity(), builder.toString());
    List<EntityId> childEntityIdsViaSQL = sqlProcessor.getChildEntityIds(parentId);
    result.addAll(childEntityIdsViaSQL);

  }

  /**
   * Accumulates the parent field values for the condition, keyed by the instance element that
   * contains them.
   * 
   * @param elementConditionValues Places the conditions/values and mapped to the instance nodes
   *          they are determined by.
   * @param condition The condition to add.
   * @param parentInstance The business instance to pull values from.
   */
  private void accumulateCondition(
      final Map<Element, Map<Condition, COTSFieldDataAndMD>> elementConditionValues,
      final Condition condition, final BusinessObjectInstance parentInstance) {
    List<COTSInstanceNode> nodes;
    // With no group path, the whole parent instance is the only container to read the field from.
    if (condition.parentGroupNames.isEmpty()) {
      nodes = new ArrayList<COTSInstanceNode>();
      nodes.add(parentInstance);
    } else {
      nodes = parentInstance.getPossibleMultipleContainersFromPath(condition.parentGroupNames);
    }
    // we have one or more instance nodes that are a parent
    // to the fieldPathElement
    // now, put the name value in the parent from the condition in the map

    for (COTSInstanceNode node : nodes) {
      Element element = node.getElement();
      Map<Condition, COTSFieldDataAndMD> map = elementConditionValues.get(element);
      if (map == null) {
        // add the map
        map = new HashMap<Condition, COTSFieldDataAndMD>();
        elementConditionValues.put(element, map);
      }

      // Condition does not override equals, so keys are condition instances. The field is looked
      // up by name only, which is why the last path element may not carry a predicate.
      map.put(condition, node.getFieldAndMD(condition.parentPathElement.getName()));
    }
  }

  /**
   * An internal-to-the-MO XPath condition. Each element in the path has a list of values.
   */
  private static class Condition {

    /**
     * The XML-name to the MD item of the target child node of interest.
     */
    private final SchemaFieldMD thisFieldMD;

    /**
     * The table that the node will map to at run time.
     */
    private final String thisTableName;

    /**
     * The element from the parent that represents the value we need to match, not including the
     * groups. If the field is in a group, it may be ambiguous.
     * 
     * It is the element support for the parent key
     */
    private final SchemaPathNodeNameAndPredicate parentPathElement;

    /**
     * The name-and-predicate list of tracing the usedParentXPath. This tells us if and how things
     * are grouped.
     */
    private final List<SchemaPathNodeNameAndPredicate> parentGroupNames;

    /**
     * The constructor take the parent and the child xpath in terms of the {@link BusinessObjectInfo} of each.
     * 
     * @param parentBOInfo The parent BO Info object.
     * @param parentXPath The parent. This may be a field or a group (with no "attribute"
     *          predicates.).
     * @param childBOInfo The child BO info object.
     * @param thisXPath The child XPath, which must be a field.
     */
    private Condition(final BusinessObjectInfo parentBOInfo, final String parentXPath,
        final BusinessObjectInfo childBOInfo, final String thisXPath) {
      // get it to the MD for the childBO
      List<SchemaNodeMD> nodeMDsForPath = childBOInfo.getSchemaMD().getNodeMDStackForPath(thisXPath);
      // the first one should be the field
      SchemaNodeMD nodeMDForPath = nodeMDsForPath.get(0);
      // The first node of the stack is taken as the child field itself.
      if (!nodeMDForPath.isField()) {
        SessionHolder.getSession().addError(
            MessageRepository.xpathThisExpressionMustBeField(thisXPath));
      }

      // the field must not be stored in an XML storage parent
      if (nodeMDForPath.getXmlStorageParent() != null) {
        SessionHolder.getSession().addError(
            MessageRepository.xpathThisExpressionMustBeField(thisXPath));
      }

      thisFieldMD = (SchemaFieldMD) nodeMDForPath;

      // treat the list
      String theTableName =
          childBOInfo.getMaintenanceObjectInfo().getPrimaryTableId().getTrimmedValue();
      // check the list
      for (SchemaNodeMD node : nodeMDsForPath) {
        // The table defaults to the child's primary table. A list naming a child table overrides
        // it and ends the scan, while a row-mapped field overrides it and the scan continues.
        if (node.isList()) {
          // this could be too specific to a particular
          // field use... this assumes a zero to one relationship
          // of child to parent
          String childTable = ((SchemaListMD) node).getChildTableName();
          if (childTable != null) {
            theTableName = childTable;
            break;
          }
        }
        // could have a field doing row mapping
        if (node.isField()) {
          SchemaFieldMapping mapping = ((SchemaFieldMD) node).getMapping();
          SchemaRowMapping rowMapping = mapping.getRowMapping();
          if (rowMapping != null) {
            theTableName = rowMapping.getChildTableName();
          }
        }

      }

      // now that we have the field
      // keep it for referencing access at run time
      this.thisTableName = theTableName;
      // this is the table that contains the field

      // we need to query the parent with the parent path
      // split it into the group path and the last element

      this.parentGroupNames = SchemaMDContainer.getNameAndPredicates(parentXPath);
      // The last path element is the parent field, and the rest is the group path. Example:
      // "grp/sub/fld" gives groups [grp, sub] and the field fld.
      this.parentPathElement = this.parentGroupNames.remove(parentGroupNames.size() - 1);
      // the last element must not have a predicate
      if (this.parentPathElement.getPredicate() != null) {
        // A predicate on the final element is reported as an error because fields are fetched by
        // name alone.
        String predicate = this.parentPathElement.getPredicate();
        SessionHolder.getSession().addError(
            MessageRepository.xpathParentExpressionEndsInPredicate(this.parentPathElement
                .getName(), predicate));
      }

    }

  }

}
