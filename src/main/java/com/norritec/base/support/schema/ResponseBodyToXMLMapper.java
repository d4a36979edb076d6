/*
 * Writes a service body into a target element by walking the schema alongside it. The walk itself
 * is left to a ToXMLHelper, which calls back into this mapper for the current state and for field
 * values. The state field holds the current body, the output element, the matching request
 * element, a name mapper, the mapping context, and per-body caches. Group, include and list-row
 * visits swap in a new state through pushState, and the helper hands the saved one back through
 * restoreState, so every push must be paired with a restore. The first visitSchema records the top
 * body, which lets the list conversion tell the outermost body apart from nested rows.
 */
package com.norritec.base.support.schema;

import com.norritec.base.api.service.AbstractBody;
import com.norritec.base.api.service.AbstractList;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListBody;
import com.norritec.base.api.service.PageBody;
import com.norritec.base.support.schema.metadata.AbstractSchemaIncludeMD;
import com.norritec.base.support.schema.metadata.MappedSchemaNodeMD;
import com.norritec.base.support.schema.metadata.SchemaFieldMD;
import com.norritec.base.support.schema.metadata.SchemaGroupMD;
import com.norritec.base.support.schema.metadata.SchemaListMD;
import com.norritec.base.support.schema.metadata.SchemaMD;
import com.norritec.base.support.schema.metadata.SchemaRawMD;
import com.norritec.base.support.schema.metadata.mapping.MappingsOwner;
import com.norritec.base.support.schema.metadata.mapping.SchemaRowMapping;
import com.norritec.base.support.schema.walkState.IToXMLWalkingState;
import com.norritec.base.support.schema.walkState.SchemaServiceWalkingState;
import com.norritec.base.support.schema.walkState.XMLStorageFragmentState;
import com.norritec.base.support.service.metainfo.AbstractBodyField;
import com.norritec.base.support.service.metainfo.AbstractListField;
import com.norritec.base.support.service.metainfo.ListBodyField;
import com.norritec.base.support.service.metainfo.PageField;
import com.norritec.base.support.service.metainfo.SingletonField;
import com.norritec.shared.common.Dom4JHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.Element;

/**
 * Writes the response of a service (a page body, or the rows of a list) as an instance of a schema:
 * each schema node gets its value from the field, row or XML storage of the body it maps to.
 * Private fields are not written; values are masked when masking applies.
 */
public class ResponseBodyToXMLMapper extends AbstractServiceRelatedSchemaMapper
    implements IToXMLMapper<AbstractBody, BodyAndMD, ResponseBodyToXMLMapper.ToXMLWalkingState> {

  /**
   * The state of the walk: the body read from and the element written to.
   */
  public static class ToXMLWalkingState extends SchemaServiceWalkingState<AbstractBody, Element, BodyAndMD>
      implements IToXMLWalkingState<AbstractBody> {

    /**
     * The request element at the same level as the target, or null. Group and row states carry the
     * matching request element downward.
     */
    private final Element boInput;

    /**
     * The public constructor sets this to false, and every derived state copies its parent's
     * value.
     */
    private final boolean emitEmptyElements;

    public ToXMLWalkingState(AbstractBody input, Element target, AbstractBodyField serviceMD, Element boInput,
        boolean includePathInXMLStorage) {
      // The top state gets no current context, so the mapper's getCurrentContext falls back to
      // getMappingsContext.
      super(input, target, new BodyAndMD(input, serviceMD), null, null, includePathInXMLStorage);
      this.boInput = boInput;
      this.emitEmptyElements = false;
    }

    protected ToXMLWalkingState(AbstractBody input, Element target, BodyAndMD bodyAndMD,
        SchemaFieldToServiceNameMapper nameMapper, MappingsOwner currentContext,
        Map<SchemaRowMapping, BodyAndMD> bodiesByReference, XMLStorageFragmentState storedXMLFragmentState,
        Element boInput, boolean emitEmptyElements) {
      super(input, target, bodyAndMD, nameMapper, currentContext, bodiesByReference, storedXMLFragmentState);
      this.boInput = boInput;
      this.emitEmptyElements = emitEmptyElements;
    }

    public Element getBoInput() {
      return boInput;
    }

    @Override
    public boolean shouldEmitEmptyElements() {
      return emitEmptyElements;
    }

    /**
     * @return the state of a group (of the same body), written to the group's element
     */
    public ToXMLWalkingState getGroupState(Element groupElement, Element groupBoInput) {
      // A group shares its parent's body, name mapper, context, row-body cache and XML-storage
      // state. Only the output and request elements change.
      return new ToXMLWalkingState(getInput(), groupElement, getBodyAndMD(), getNameMapper(), getCurrentContext(),
          getBodiesByReference(), getStoredXMLFragmentState(), groupBoInput, emitEmptyElements);
    }

    /**
     * @return the state of an included schema, whose row mappings hang from it
     */
    public ToXMLWalkingState getIncludeState(MappingsOwner includedContext) {
      // Only the context changes, so row mappings inside the include are resolved against the
      // included schema.
      return new ToXMLWalkingState(getInput(), getTarget(), getBodyAndMD(), getNameMapper(), includedContext,
          getBodiesByReference(), getStoredXMLFragmentState(), boInput, emitEmptyElements);
    }

    /**
     * @return the state of a row of a list: the row's body, written to the row's element
     */
    public ToXMLWalkingState getListItemState(BodyAndMD row, Element rowElement, Element rowBoInput,
        SchemaFieldToServiceNameMapper rowNameMapper, MappingsOwner listContext) {
      // A row reads a different body, so it starts with an empty row-body cache and a new
      // XML-storage state. Only the include-path setting is carried over from the parent.
      return new ToXMLWalkingState(row.getBody(), rowElement, row, rowNameMapper, listContext,
          new HashMap<SchemaRowMapping, BodyAndMD>(),
          new XMLStorageFragmentState(getStoredXMLFragmentState().shouldIncludePathInXMLStorage()), rowBoInput,
          emitEmptyElements);
    }
  }

  private final boolean applyMasking;

  private final ToXMLHelper<AbstractBody, BodyAndMD, ToXMLWalkingState> helper;

  /**
   * The current walking state. It is replaced by pushState and put back by restoreState, so it
   * always describes the node being visited.
   */
  private ToXMLWalkingState state;

  /**
   * @param boInput the instance the response is for (the request), or null
   * @param applyMasking whether values are masked as their fields say
   * @param emitEmptyXMLStoredGroups whether a group stored as XML without content is written empty
   */
  protected ResponseBodyToXMLMapper(AbstractBody input, Element target, AbstractBodyField serviceMD, Element boInput,
      boolean applyMasking, boolean includePathInXMLStorage, boolean emitEmptyXMLStoredGroups) {
    this.state = new ToXMLWalkingState(input, target, serviceMD, boInput, includePathInXMLStorage);
    this.applyMasking = applyMasking;
    // The helper drives the walk and calls back into this mapper. Empty XML-stored groups are
    // written only if the flag asks for it.
    this.helper = new ToXMLHelper<AbstractBody, BodyAndMD, ToXMLWalkingState>(this, emitEmptyXMLStoredGroups);
  }

  // ---------------------------------------------------------------------------------------------
  // Conversions
  // ---------------------------------------------------------------------------------------------

  /**
   * @param boInput the instance the response is for (its root element), or null
   * @return the page body as an instance of the info's schema, with the given root element
   */
  public static Document convert(PageBody body, AbstractServiceBasedSchemaInfo info, String rootName, Element boInput,
      boolean applyMasking) {
    // The root element exists before the walk starts, and everything is written beneath it.
    Document result = Dom4JHelper.createDocument(rootName);
    PageField serviceMD = (PageField) info.getServiceMD();
    ResponseBodyToXMLMapper newMe = new ResponseBodyToXMLMapper(body, result.getRootElement(), serviceMD.getBody(),
        boInput, applyMasking, info.shouldIncludePathInXMLStorage(), false);
    newMe.visit(info.getSchemaMD());
    return result;
  }

  /**
   * @return the rows of a list (or search) service as an instance of the info's schema, whose lists
   *         that map to the service's list hold them
   */
  public static Document convert(AbstractList<ListBody> list, AbstractServiceBasedSchemaInfo info,
      final AbstractListField serviceMD, String rootName, boolean applyMasking) {
    Document result = Dom4JHelper.createDocument(rootName);
    final String listName = serviceMD.getName();
    // The rows are wrapped in a page body under the list service's name, so the ordinary walk,
    // which reads lists from a body, finds them there.
    PageBody body = new PageBody();
    ItemList<ListBody> rows = body.newList(listName);
    for (ListBody each : list) {
      rows.add(each);
    }
    // The top body has no field metadata or request element of its own, so the anonymous subclass
    // supplies the list name and row metadata while the walk is on the top body.
    ResponseBodyToXMLMapper newMe = new ResponseBodyToXMLMapper(body, result.getRootElement(), null, null, applyMasking,
        info.shouldIncludePathInXMLStorage(), false) {
      @Override
      protected String getListName(SchemaListMD listMD) {
        // This is an identity test: only at the top body does every schema list read listName.
        // Inside a row the state's input is the row body, so the list's own mapping is used
        // instead.
        return getState().getInput() == getTopBody() ? listName : super.getListName(listMD);
      }

      @Override
      protected ListBodyField getListBodyField(String name) {
        // The same test as above: at the top body the row metadata comes from the list service
        // rather than from body metadata, which is null here.
        return getState().getInput() == getTopBody() ? serviceMD.getBody() : super.getListBodyField(name);
      }
    };
    newMe.visit(info.getSchemaMD());
    return result;
  }

  /**
   * Set by the first visitSchema call only; later calls leave it unchanged.
   */
  private AbstractBody topBody;

  /**
   * @return the body the mapping started from
   */
  protected final AbstractBody getTopBody() {
    return topBody;
  }

  // ---------------------------------------------------------------------------------------------
  // The mapper
  // ---------------------------------------------------------------------------------------------

  @Override
  public ToXMLWalkingState getState() {
    return state;
  }

  @Override
  public void restoreState(ToXMLWalkingState originalState) {
    this.state = originalState;
  }

  /**
   * Returns the replaced state, which the caller later hands to restoreState.
   */
  private ToXMLWalkingState pushState(ToXMLWalkingState newState) {
    ToXMLWalkingState original = state;
    state = newState;
    return original;
  }

  /**
   * @return the body being read
   */
  protected AbstractBody getInput() {
    return state.getInput();
  }

  @Override
  public Element getTarget() {
    return state.getTarget();
  }

  @Override
  public Element getBoInput() {
    return state.getBoInput();
  }

  @Override
  public Map<SchemaRowMapping, BodyAndMD> getBodiesByReference() {
    return state.getBodiesByReference();
  }

  @Override
  public MappingsOwner getCurrentContext() {
    MappingsOwner result = state.getCurrentContext();
    // A state with no context of its own, such as the top state, uses the mapper's mappings
    // context.
    return result != null ? result : getMappingsContext();
  }

  @Override
  public BodyAndMD getInputAndMD() {
    return state.getBodyAndMD();
  }

  @Override
  protected AbstractBodyField getServiceBodyField() {
    return state.getServiceBodyField();
  }

  @Override
  protected SchemaFieldToServiceNameMapper getNameMapper() {
    return state.getNameMapper();
  }

  @Override
  public boolean shouldApplyMasking() {
    return applyMasking;
  }

  /**
   * @return whether the XML storage of the body is masked in place (and not only the values
   *         written)
   */
  public boolean shouldUpdateXMLStorageFields() {
    // Returns false here, so maskStorage returns at once unless a subclass returns true.
    return false;
  }

  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public String getFieldValueAsXMLString(SchemaFieldMD field, BodyAndMD valueInput) {
    // A missing body yields null, meaning there is no value to write.
    if (valueInput == null) {
      return null;
    }
    // The mapping value passes through the current name mapper first; for table-based lists that
    // mapper is built per row from the list and its row field.
    String name = getNameMapper().convert(field.getMapping().getMapValue());
    Object value = valueInput.getServiceValue(name);
    if (value == null) {
      return null;
    }
    AbstractBodyField bodyField = valueInput.getBodyField();
    // Without body metadata or a matching singleton child, the value is turned into text by
    // SchemaRowMapping.asText instead of the type-aware conversion. This applies, for example, to
    // the top body of the list conversion.
    SingletonField serviceField = (bodyField == null) ? null : bodyField.getSingletonChild(name);
    String text = (serviceField == null) ? SchemaRowMapping.asText(value)
        : field.convertServiceTypeToXMLString(value, serviceField);
    // Masking applies to the converted text, and only when it is enabled, the text is non-null and
    // the field might need it. The body being read is passed to mask along with the text.
    if (applyMasking && text != null && field.mightNeedMasking()) {
      text = field.mask(text, valueInput);
    }
    return text;
  }

  @Override
  public ToXMLWalkingState pushGroupState(SchemaGroupMD group, Element newGroupElement, Element newBoInput) {
    return pushState(state.getGroupState(newGroupElement, newBoInput));
  }

  @Override
  public ToXMLWalkingState pushIncludeState(AbstractSchemaIncludeMD includeMD) {
    SchemaMD included = includeMD.getIncludedSchema();
    // An include whose schema is not resolved keeps the current context.
    return pushState(state.getIncludeState(included == null ? getCurrentContext() : included));
  }

  /**
   * The visitSuper methods let the helper reach the inherited behaviour. Calling the overridden
   * visit methods instead would lead straight back into the helper.
   */
  @Override
  public void visitSuperInclude(AbstractSchemaIncludeMD includeMD) {
    super.visitSchemaInclude(includeMD);
  }

  @Override
  public void visitSuperListElements(ListContext context, SchemaListMD listMD) {
    super.visitServiceListElements(context, listMD);
  }

  @Override
  public void visitSuperNormalGroup(SchemaGroupMD group) {
    super.visitNormalGroup(group);
  }

  @Override
  public void visitSuperSchema(SchemaMD schema) {
    super.visitSchema(schema);
  }

  // ---------------------------------------------------------------------------------------------
  // The walk
  // ---------------------------------------------------------------------------------------------

  @Override
  public void visitSchema(SchemaMD schema) {
    // The body the walk started from is remembered so that getTopBody can identify it later.
    if (topBody == null) {
      topBody = state.getInput();
    }
    helper.visitSchema(schema);
  }

  @Override
  public void visitSchemaInclude(AbstractSchemaIncludeMD includeMD) {
    helper.visitForInclude(includeMD);
  }

  @Override
  protected void visitNormalField(SchemaFieldMD field) {
    helper.visitNormalField(field);
  }

  @Override
  protected void visitFlattenedField(SchemaFieldMD field, SchemaRowMapping rowMapping) {
    helper.visitFlattenedField(field, rowMapping);
  }

  @Override
  protected void visitNormalGroup(SchemaGroupMD group) {
    helper.visitNormalGroup(group);
  }

  @Override
  protected void visitXMLStoredField(SchemaFieldMD field) {
    // Storage is masked before the helper writes, so any value it copies from the XML storage has
    // already been masked.
    maskStorage(field);
    helper.visitXMLStoredField(field);
  }

  @Override
  protected void visitXMLStoredGroup(SchemaGroupMD group) {
    maskStorage(group);
    helper.visitXMLStoredGroup(group);
  }

  @Override
  protected void visitXMLStoredList(ListContext context, SchemaListMD list) {
    maskStorage(list);
    helper.visitXMLStoredList(context, list);
  }

  @Override
  protected void visitXMLStoredRaw(SchemaRawMD rawMD) {
    // Raw nodes are written without any storage masking.
    helper.visitRaw(rawMD);
  }

  /**
   * Masks the node's values in the XML storage itself, when the storage is updated.
   */
  private void maskStorage(MappedSchemaNodeMD node) {
    if (!shouldUpdateXMLStorageFields() || !applyMasking) {
      return;
    }
    // The node's storage element is found through its mapped service field. Each same-named
    // element under the node's parent in that storage is then prepared in place.
    Element storage = state.getStoredXMLFragmentState().getXMLStorage(this, node.getMappedServiceField());
    Element parent = state.getStoredXMLFragmentState().getStorageParent(storage, node);
    for (Element each : Dom4JHelper.getSameNameSpacedElements(parent, node.getName())) {
      XMLStoredToXMLHelper.prepare(this, node, each);
    }
  }

  @Override
  protected void visitServiceListElements(ListContext context, SchemaListMD listMD) {
    // Service lists look up their name through getListName, which the list conversion overrides.
    // Table-based lists derive their name from the table mapping and get a per-row name mapper.
    visitRows(context, listMD, getListName(listMD), false);
  }

  @Override
  protected void visitTableBasedListElements(ListContext context, SchemaListMD listMD) {
    visitRows(context, listMD, getServiceListNameFromTableBasedList(listMD), true);
  }

  /**
   * @return the name of the body's list that the schema list maps to
   */
  protected String getListName(SchemaListMD listMD) {
    return listMD.getServiceListName();
  }

  /**
   * @return the metadata of the rows of the named list of the current body
   */
  protected ListBodyField getListBodyField(String name) {
    return getServiceListMD(getServiceBodyField(), name);
  }

  private void visitRows(ListContext context, final SchemaListMD listMD, String listName, final boolean tableBased) {
    AbstractBody body = getInput();
    // With no body, no list name or no such list, nothing is written for the schema list.
    ItemList<ListBody> list = (body == null || listName == null) ? null : body.getList(listName);
    if (list == null) {
      return;
    }
    final ListBodyField rowField = getListBodyField(listName);
    // Every row is paired with the same row metadata.
    List<BodyAndMD> rows = new ArrayList<BodyAndMD>(list.size());
    for (ListBody each : list) {
      rows.add(new BodyAndMD(each, rowField));
    }
    // Captured before the helper starts pushing row states, because getBoInput would return a
    // row's request element once one is pushed.
    final Element originalBoInput = getBoInput();
    helper.visitListElements(context, listMD, rows, new ToXMLHelper.ListStatePusher<BodyAndMD>() {
      @Override
      public void pushListItemState(BodyAndMD row, Element outputAspect, Element newBoInput) {
        // Table-based rows translate field names through a mapper built from the list and the row
        // field. Other rows get a default mapper.
        SchemaFieldToServiceNameMapper nameMapper = tableBased ? new SchemaFieldToServiceNameMapper(listMD, rowField)
            : new SchemaFieldToServiceNameMapper();
        // When the helper supplies no request element for the row, the list's enclosing request
        // element is used.
        pushState(state.getListItemState(row, outputAspect, newBoInput == null ? originalBoInput : newBoInput,
            nameMapper, listMD));
      }
    });
  }
}
