package com.norritec.base.support.pagemaintenance;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.GenericBusinessObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.IdHelper;
import com.norritec.base.api.lookup.AccessModeLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.support.api.EntityList;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.PageMaintenanceDefinition;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The base of a Java page maintenance: the class a page service runs for its actions. A page
 * maintenance reads its page (a {@link DataElement}: rows of entity DTOs and lists of elements),
 * adds, changes, copies and deletes it, and defaults new items. The actions it does not support
 * raise an invalid action error.
 * <p>
 * The lists of the page are named by the maintenance's definition; for each list the maintenance
 * gets the list callbacks (the methods below, overridden by a dispatch on the list name).
 * The maintenance extensions registered for the service (see {@link MaintenanceExtensionsDispatcher})
 * are called after the maintenance's own logic.
 */
public abstract class AbstractPageMaintenance extends GenericBusinessObject {

  private static final Logger logger = LoggerFactory.getLogger(AbstractPageMaintenance.class);

  private PageMaintenanceDefinition definition;

  private PageHeader inputHeader;

  private DataElement overrideResultForChange;

  private PageHeader resultHeader;

  private MaintenanceExtensionsDispatcher extensions;

  /**
   * Prepares the maintenance to run an action of the service it is defined for.
   */
  public void initialize(PageMaintenanceDefinition theDefinition, PageHeader theInputHeader) {
    this.definition = theDefinition;
    this.inputHeader = theInputHeader;
    this.overrideResultForChange = null;
    this.resultHeader = null;
    this.extensions = new MaintenanceExtensionsDispatcher();
    this.extensions.initialize(theDefinition.getService());
  }

  protected PageMaintenanceDefinition getAbstractDefinition() {
    return definition;
  }

  protected PageMaintenanceDefinition getServiceDefinition() {
    return definition;
  }

  public String getServiceName() {
    return definition == null ? null : definition.getService();
  }

  /**
   * @return the header the action was called with (for a read or copy), or null
   */
  protected PageHeader getInputHeader() {
    return inputHeader;
  }

  public MaintenanceExtensionsDispatcher getExtensions() {
    return extensions;
  }

  // ---------------------------------------------------------------------------------------------
  // Actions: each raises an invalid action error unless the maintenance supports it.
  // ---------------------------------------------------------------------------------------------

  protected DataElement read(PageHeader header) throws ApplicationError {
    throw invalidAction();
  }

  protected PageHeader add(DataElement item) throws ApplicationError {
    throw invalidAction();
  }

  protected void change(DataElement item) throws ApplicationError {
    throw invalidAction();
  }

  protected void delete(DataElement item) throws ApplicationError {
    throw invalidAction();
  }

  protected PageHeader copy(PageHeader header) throws ApplicationError {
    throw invalidAction();
  }

  /**
   * Validates an item without saving it; by default nothing is checked.
   */
  protected void validate(DataElement item) throws ApplicationError {
  }

  /**
   * @return the item with the defaults of a new instance; by default the item as it is
   */
  protected DataElement defaultForAdd(DataElement item) {
    return item;
  }

  /**
   * Runs a default action (such as the defaulting of a field the user changed); by default every
   * action is invalid.
   */
  protected void processDefault(String defaultAction, DataElement defaultElement) {
    invalidDefaultAction(defaultElement, defaultAction);
  }

  private ApplicationError invalidAction() {
    return new ApplicationError(StandardMessages.invalidActionError());
  }

  /**
   * Raises the error of a default action the maintenance does not know.
   */
  protected final void invalidDefaultAction(DataElement element, String defaultAction) {
    throw new ApplicationError(StandardMessages.invalidDefaultAction(defaultAction));
  }

  /**
   * Raised for a list name the maintenance's callbacks do not know: the definition and the
   * maintenance disagree.
   */
  protected final void invalidList(String listName) {
    throw LoggedException.raised(logger, "List '" + listName + "' is not a list of the page maintenance "
        + getClass().getName());
  }

  // ---------------------------------------------------------------------------------------------
  // Running actions (for the page services): the action, then the extensions.
  // ---------------------------------------------------------------------------------------------

  public final DataElement executeRead(PageHeader header) {
    DataElement result = read(header);
    extensions.afterRead(result);
    return result;
  }

  public final PageHeader executeAdd(DataElement item) {
    extensions.aboutToAdd(item);
    PageHeader result = add(item);
    extensions.afterAdd(item);
    return result;
  }

  public final void executeChange(DataElement item) {
    extensions.aboutToChange(item);
    change(item);
    extensions.afterChange(item);
  }

  public final void executeDelete(DataElement item) {
    extensions.aboutToDelete(item);
    delete(item);
  }

  public final PageHeader executeCopy(PageHeader header) {
    PageHeader result = copy(header);
    extensions.afterCopy(header, result);
    return result;
  }

  public final void executeValidate(DataElement item) {
    validate(item);
  }

  /**
   * Defaults the item: for a new item (no default action), the defaults of an add; else the named
   * default action.
   *
   * @return the defaulted item
   */
  public final DataElement executeDefault(DataElement item, String defaultAction) {
    if (defaultAction == null || defaultAction.trim().length() == 0
        || defaultAction.trim().equals(definition.getDefaultForAdd())) {
      DataElement result = defaultForAdd(item);
      if (result == null) {
        result = item;
      }
      DataElement extended = extensions.defaultItemForAdd(result);
      return extended == null ? result : extended;
    }
    processDefault(defaultAction.trim(), item);
    extensions.processDefault(item, defaultAction.trim());
    return item;
  }

  // ---------------------------------------------------------------------------------------------
  // Results
  // ---------------------------------------------------------------------------------------------

  /**
   * The access mode the user needs to change the page with this body, when it is not the change
   * mode (for example a page whose change completes a task); null for the change mode.
   */
  public AccessModeLookup getOverrideAccessMode(DataElement rootElement) {
    return null;
  }

  /**
   * The header of the page read again after the current change: the values put into it replace
   * those of the changed page's key (for example when the change moves on to another record).
   */
  protected final PageHeader getResultHeader() {
    if (resultHeader == null) {
      resultHeader = new PageHeader();
    }
    return resultHeader;
  }

  /**
   * @return the values the current change put into its result header, or null when it put none
   */
  public final PageHeader getResultHeaderForChange() {
    return resultHeader;
  }

  /**
   * Makes the element the result of the current change, instead of the page read again after it.
   */
  protected final void setOverrideResultForChange(DataElement result) {
    this.overrideResultForChange = result;
  }

  public final boolean hasOverrideResultForChange() {
    return overrideResultForChange != null;
  }

  public final DataElement getOverrideResultForChange() {
    return overrideResultForChange;
  }

  // ---------------------------------------------------------------------------------------------
  // List callbacks
  // ---------------------------------------------------------------------------------------------

  // A maintenance without lists (or without hooks for a list) keeps these defaults; the generated
  // maintenances override them with a dispatch on the list name.

  protected void beforeAddElement(DataElement sourceElement, String listName, DataTransferObject newDto) {
  }

  protected void afterAddElement(DataElement sourceElement, String listName, BusinessEntity targetEntity) {
  }

  protected void beforeChangeElement(DataElement element, String listName, DataTransferObject sourceDto,
      BusinessEntity originalEntity) {
  }

  protected void afterChangeElement(DataElement element, String listName, BusinessEntity entity) {
  }

  protected void aboutToDeleteElement(DataElement sourceElement, String listName, EntityId targetId) {
  }

  protected void bindListQuery(String listName, BindableQuery query, BusinessEntity parentEntity) {
  }

  protected void afterPopulateElement(DataElement targetElement, String listName, BusinessEntity sourceEntity) {
  }

  /**
   * Fills a list of the element that is not a list of the parent entity (a computed list).
   *
   * @param lastInfo where the list continues from, for a list read in parts
   */
  protected void createList(ItemList<DataElement> itemList, DataElement sourceParentElement,
      BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
    invalidList(itemList.getName());
  }

  protected void afterPopulateList(String listName, ItemList<DataElement> targetList, SimpleEntityList sourceList,
      BusinessEntity sourceListParent) {
  }

  /**
   * Saves a list of the element that is not a list of the parent entity (a computed list).
   */
  protected void saveList(String listName, DataElement sourceParentElement, BusinessEntity sourceParentEntity,
      DataElementDefinition childElementDef, ItemList<DataElement> theList) {
    invalidList(listName);
  }

  protected void copyList(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields,
      ListDefinition listDef, String listName) {
    privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }

  protected <E extends BusinessEntity> E copyEntity(E original, Map<String, Object> newIdFields, EntityId<E> newId,
      DataElementDefinition childDefinition, String listName) {
    return privateCopyEntity(original, newIdFields, newId, childDefinition);
  }

  protected void afterSaveList(String listName, ItemList<DataElement> sourceList, SimpleEntityList entityList,
      BusinessEntity parentEntity) {
  }

  // ---------------------------------------------------------------------------------------------
  // List handling
  // ---------------------------------------------------------------------------------------------

  /**
   * Fills the lists the definition names into the element. A list the entity holds (see
   * {@link #entityListFor}) gets one element per child entity, with the child's DTO as its row;
   * any other list is left to {@link #createList}.
   */
  protected void populateLists(DataElement element, BusinessEntity entity, DataElementDefinition elementDefinition) {
    if (elementDefinition == null) {
      return;
    }
    for (ListDefinition each : elementDefinition.getLists()) {
      String listName = each.getName();
      ItemList<DataElement> list = element.getList(listName);
      if (list == null) {
        list = element.newList(listName);
      }
      SimpleEntityList<?> entityList = (entity == null) ? null : entityListFor(entity, listName);
      if (entityList != null) {
        for (BusinessEntity child : entityList) {
          DataElement childElement = list.newDataElement();
          childElement.addRow(child.getDTO());
        }
      } else {
        createList(list, element, entity, each, new ListLastInfoImpl());
      }
      for (DataElement child : list) {
        BusinessEntity childEntity = entityOf(child);
        afterPopulateElement(child, listName, childEntity);
        if (extensions != null) {
          extensions.afterPopulateElement(listName, child, childEntity);
        }
        if (childEntity != null) {
          populateLists(child, childEntity, each);
        }
      }
      afterPopulateList(listName, list, entityList, entity);
      if (extensions != null) {
        extensions.afterPopulateList(listName, list, entityList, entity);
      }
    }
  }

  /**
   * Saves the lists the definition names from the element. In a list the entity holds, each
   * element is added, changed or deleted as its action flag says (an element without a flag only
   * has its own lists saved); any other list is left to {@link #saveList}.
   */
  protected void saveLists(BusinessEntity entity, DataElement element, DataElementDefinition elementDefinition) {
    if (elementDefinition == null) {
      return;
    }
    for (ListDefinition each : elementDefinition.getLists()) {
      String listName = each.getName();
      ItemList<DataElement> list = element.getList(listName);
      if (list == null) {
        continue;
      }
      SimpleEntityList<?> entityList = (entity == null) ? null : entityListFor(entity, listName);
      if (entityList != null) {
        saveUnmappedList(entity, each, listName, entityList, list);
      } else {
        saveList(listName, element, entity, each, list);
      }
      afterSaveList(listName, list, entityList, entity);
      if (extensions != null) {
        extensions.afterSaveList(listName, list, entityList, entity);
      }
    }
  }

  /**
   * Saves each element of the list into the given list of the parent entity (see
   * {@link #saveChild}), for a list of the page that is not found from its name.
   */
  @SuppressWarnings("rawtypes")
  protected void saveUnmappedList(BusinessEntity parentEntity, DataElementDefinition childElementDef, String listName,
      SimpleEntityList entityList, ItemList<DataElement> itemList) {
    for (DataElement each : itemList) {
      saveChild(each, entityList, childElementDef, listName);
    }
  }

  /**
   * Saves one element of a list into the list of the parent entity, as its action flag says: adds
   * it, changes its entity or deletes it; an element without a flag only has its own lists saved.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  protected void saveChild(DataElement element, SimpleEntityList entityList, DataElementDefinition definition,
      String listName) {
    DataTransferObject dto = element.getPrimaryRow();
    if (dto == null) {
      return;
    }
    if (element.isAdd()) {
      beforeAddElement(element, listName, dto);
      BusinessEntity added = (entityList instanceof EntityList)
          ? ((EntityList) entityList).add(dto) : dto.newEntity();
      afterAddElement(element, listName, added);
      if (extensions != null) {
        extensions.afterAddElement(listName, element, added);
      }
      saveLists(added, element, definition);
    } else if (element.isChange()) {
      BusinessEntity original = retrieveEntity(dto);
      beforeChangeElement(element, listName, dto, original);
      original.setDTO(dto);
      afterChangeElement(element, listName, original);
      if (extensions != null) {
        extensions.afterChangeElement(listName, element, original);
      }
      saveLists(original, element, definition);
    } else if (element.isDelete()) {
      EntityId id = dto.getId();
      aboutToDeleteElement(element, listName, id);
      if (extensions != null) {
        extensions.aboutToDeleteElement(listName, element, id);
      }
      if (entityList instanceof EntityList) {
        ((EntityList) entityList).remove(id);
      } else {
        entityList.remove(retrieveEntity(dto));
      }
    } else {
      BusinessEntity existing = entityOf(element);
      if (existing != null) {
        saveLists(existing, element, definition);
      }
    }
  }

  private static BusinessEntity entityOf(DataElement element) {
    DataTransferObject<?> dto = element.getPrimaryRow();
    if (dto == null || dto.getId() == null) {
      return null;
    }
    return (BusinessEntity) dto.getId().getEntity();
  }

  /**
   * @return the entity the DTO is of
   * @throws ApplicationError when it does not exist
   */
  protected <E extends BusinessEntity> E retrieveEntity(DataTransferObject<E> dto) {
    EntityId<E> id = dto.getId();
    E entity = (id == null) ? null : id.getEntity();
    if (entity == null) {
      throw new ApplicationError(StandardMessages.recordNotFoundError(id));
    }
    return entity;
  }

  /**
   * Copies an entity under a new id, with the lists the definition names.
   *
   * @return the new entity
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  protected <E extends BusinessEntity> E privateCopyEntity(E original, Map<String, Object> newIdFields,
      EntityId<? super E> newId, DataElementDefinition childDefinition) {
    DataTransferObject dto = original.getDTO();
    dto.setId(newId);
    E copy = (E) dto.newEntity();
    copyLists(original, copy, newIdFields, childDefinition);
    return copy;
  }

  /**
   * Copies each list the definition names from the original owner to its copy (see
   * {@link #copyList}).
   */
  protected void copyLists(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> newIdFields,
      DataElementDefinition definition) {
    if (definition == null) {
      return;
    }
    for (ListDefinition each : definition.getLists()) {
      copyList(originalOwner, newOwner, newIdFields, each, each.getName());
    }
  }

  /**
   * Copies the entities of the list of the original owner that backs the page's list to the new
   * owner (see {@link #copyUnmappedList}); a computed list has nothing to copy.
   */
  protected void privateCopyList(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields,
      ListDefinition listDef) {
    SimpleEntityList<?> children = entityListFor(originalOwner, listDef.getName());
    if (children == null) {
      // a computed list (see createList): the copy computes it again when it is read
      return;
    }
    copyUnmappedList(originalOwner, children, parentIdFields, listDef);
  }

  /**
   * Copies the entities of the given list of the original owner, for a list of the page that is
   * not found from its name (see {@link #entityListFor}): each child gets the owner's new key
   * fields in its id, and is copied with {@link #copyEntity}.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  protected void copyUnmappedList(BusinessEntity originalOwner, SimpleEntityList<?> children,
      Map<String, Object> parentIdFields, ListDefinition listDef) {
    for (BusinessEntity each : new ArrayList<BusinessEntity>((SimpleEntityList) children)) {
      EntityId childId = IdHelper.getEntityIdFrom(each);
      Map<String, Object> newIdFields = new HashMap<String, Object>(childId.toMap());
      for (Map.Entry<String, Object> entry : parentIdFields.entrySet()) {
        if (newIdFields.containsKey(entry.getKey())) {
          newIdFields.put(entry.getKey(), entry.getValue());
        }
      }
      EntityId newChildId = IdHelper.createId(childId.getClass(), newIdFields);
      copyEntity(each, newIdFields, newChildId, listDef, listDef.getName());
    }
  }

  /**
   * The list of the owner entity that backs the named list of the page, or null for a computed
   * list. The list's type is the one the maintenance's own afterPopulateList_NAME hook takes (as
   * the generated maintenances declare it), else the list of the entities that its
   * afterPopulateElement_NAME hook takes, else the accessor named after the list (such as
   * getOptionItems for OPTION_ITEMS).
   */
  protected SimpleEntityList<?> entityListFor(BusinessEntity owner, String listName) {
    Class<?> declared = declaredEntityListType(listName);
    Class<?> element = (declared == null) ? declaredElementType(listName) : null;
    String wanted = "get" + listName.replace("_", "");
    for (Method each : owner.getClass().getMethods()) {
      Class<?> type = each.getReturnType();
      if (each.getParameterTypes().length != 0 || !SimpleEntityList.class.isAssignableFrom(type)) {
        continue;
      }
      boolean matches = (declared != null) ? declared.isAssignableFrom(type)
          : (element != null) ? element.equals(listElementType(type)) : each.getName().equalsIgnoreCase(wanted);
      if (matches) {
        try {
          return (SimpleEntityList<?>) each.invoke(owner);
        } catch (ReflectiveOperationException e) {
          throw LoggedException.wrap(logger, "Unable to read list " + listName + " of " + owner, e);
        }
      }
    }
    return null;
  }

  /**
   * @return the entity list type (narrower than SimpleEntityList) that this maintenance's
   *         afterPopulateList_NAME hook takes, or null
   */
  private Class<?> declaredEntityListType(String listName) {
    String hook = "afterPopulateList_" + listName;
    for (Class<?> type = getClass(); type != null && type != AbstractPageMaintenance.class; type = type.getSuperclass()) {
      for (Method each : type.getDeclaredMethods()) {
        Class<?>[] parameters = each.getParameterTypes();
        if (each.getName().equals(hook) && parameters.length == 3 && SimpleEntityList.class.isAssignableFrom(parameters[1])
            && parameters[1] != SimpleEntityList.class) {
          return parameters[1];
        }
      }
    }
    return null;
  }

  /**
   * @return the entity type that this maintenance's afterPopulateElement_NAME hook takes, or null
   */
  private Class<?> declaredElementType(String listName) {
    String hook = "afterPopulateElement_" + listName;
    for (Class<?> type = getClass(); type != null && type != AbstractPageMaintenance.class; type = type.getSuperclass()) {
      for (Method each : type.getDeclaredMethods()) {
        Class<?>[] parameters = each.getParameterTypes();
        if (each.getName().equals(hook) && parameters.length == 2 && BusinessEntity.class.isAssignableFrom(parameters[1])) {
          return parameters[1];
        }
      }
    }
    return null;
  }

  /**
   * @return the entity type of an entity list interface (X of {@code SimpleEntityList<X>}), or null
   */
  private static Class<?> listElementType(Class<?> listType) {
    for (java.lang.reflect.Type each : listType.getGenericInterfaces()) {
      if (each instanceof java.lang.reflect.ParameterizedType
          && SimpleEntityList.class.isAssignableFrom((Class<?>) ((java.lang.reflect.ParameterizedType) each).getRawType())) {
        java.lang.reflect.Type argument = ((java.lang.reflect.ParameterizedType) each).getActualTypeArguments()[0];
        return (argument instanceof Class) ? (Class<?>) argument : null;
      }
    }
    return null;
  }

  // ---------------------------------------------------------------------------------------------
  // Helpers
  // ---------------------------------------------------------------------------------------------

  /**
   * @return whether the entity's keys are generated by the system
   */
  protected boolean isKeySystemGenerated(String entityName) {
    return ((FrameworkSession) SessionHolder.getSession()).isKeySystemGenerated(entityName);
  }

  protected final void flushCache(String cacheName) {
    ContextHolder.getContext().flushCache(cacheName);
  }

  protected final void flushCaches(String... cacheNames) {
    ContextHolder.getContext().flushCaches(cacheNames);
  }
}
