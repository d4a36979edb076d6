/*
 * Builds everything about a business object eagerly in the constructor. It walks the chain from
 * the business object up to its top parent once, then fills the option maps, the per-event
 * algorithm lists and one state info per lifecycle state, in that order. Lookup methods only read
 * these maps. The algorithm-running methods fetch each algorithm component from the component
 * cache, feed it the business object, key and instances, and read its outputs back. Extended
 * lookup values are the one part loaded lazily, by a query on first use, and then kept in a
 * volatile field.
 */
package com.norritec.base.support.schema;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Query;
import com.norritec.base.api.algorithms.AlgorithmSpot;
import com.norritec.base.api.businessObject.BusinessObjectAuditAlgorithmSpot;
import com.norritec.base.api.businessObject.BusinessObjectEventAlgorithmExecuter;
import com.norritec.base.api.businessObject.BusinessObjectInformationAlgorithmSpot;
import com.norritec.base.api.businessObject.BusinessObjectInstance;
import com.norritec.base.api.businessObject.BusinessObjectInstanceKey;
import com.norritec.base.api.businessObject.BusinessObjectPostProcessingAlgorithmSpot;
import com.norritec.base.api.businessObject.BusinessObjectPreProcessingAlgorithmSpot;
import com.norritec.base.api.businessObject.BusinessObjectStatusCode;
import com.norritec.base.api.businessObject.BusinessObjectValidationAlgorithmSpot;
import com.norritec.base.api.businessObject.SchemaInstance;
import com.norritec.base.api.businessObject.SimpleBOAlgorithmInfo;
import com.norritec.base.api.businessObject.SimpleBOInfo;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.BusinessObjectActionLookup;
import com.norritec.base.api.lookup.BusinessObjectOptionLookup;
import com.norritec.base.api.lookup.BusinessObjectStatusOptionTypeLookup;
import com.norritec.base.api.lookup.BusinessObjectStatusSystemEventLookup;
import com.norritec.base.api.lookup.BusinessObjectStatusTransitionConditionLookup;
import com.norritec.base.api.lookup.BusinessObjectSystemEventLookup;
import com.norritec.base.api.lookup.InstanceControlLookup;
import com.norritec.base.api.lookup.SchemaTypeLookup;
import com.norritec.base.domain.batch.batchControl.BatchControl_Id;
import com.norritec.base.domain.common.algorithm.AlgorithmComponentCache;
import com.norritec.base.domain.common.algorithm.Algorithm_Id;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObjectAlgorithm;
import com.norritec.base.domain.common.businessObject.BusinessObjectAlgorithm_Id;
import com.norritec.base.domain.common.businessObject.BusinessObjectEnterStatusAlgorithmSpot;
import com.norritec.base.domain.common.businessObject.BusinessObjectExitStatusAlgorithmSpot;
import com.norritec.base.domain.common.businessObject.BusinessObjectOption;
import com.norritec.base.domain.common.businessObject.BusinessObjectStatus;
import com.norritec.base.domain.common.businessObject.BusinessObjectStatusAlgorithm;
import com.norritec.base.domain.common.businessObject.BusinessObjectStatusAlgorithm_Id;
import com.norritec.base.domain.common.businessObject.BusinessObjectStatusAutoTransitionAlgorithmSpot;
import com.norritec.base.domain.common.businessObject.BusinessObjectStatusOption;
import com.norritec.base.domain.common.businessObject.BusinessObjectStatus_Id;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.common.displayIcon.DisplayIcon_Id;
import com.norritec.base.domain.common.extendedLookupValue.ExtendedLookupValue;
import com.norritec.base.domain.common.maintenanceObject.EntityInstanceInfo;
import com.norritec.base.domain.common.maintenanceObject.IconDetails;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObjectOption_Id;
import com.norritec.base.domain.security.applicationService.ApplicationService;
import com.norritec.base.domain.security.applicationService.ApplicationService_Id;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.support.api.RunnableWithResult;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.schema.metadata.SchemaMD;
import com.norritec.base.support.schema.rules.AlgorithmExecutionInfo;
import com.norritec.base.support.schema.rules.ExtractStatusDTOVisitor;
import com.norritec.base.support.schema.rules.StateAndReason;
import com.norritec.base.support.schema.rules.StateChangingDTOVisitor;
import com.norritec.base.support.service.metainfo.ServiceMetaInfo;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.Node;

/**
 * What the framework keeps of a business object: its schema, its maintenance object, its options
 * and algorithms (with those inherited from its parent business objects), and the life cycle it
 * goes through (that of its lifecycle business object), with the options and algorithms of each
 * state.
 * <p>
 * An option or algorithm that a business object does not define itself is taken from its nearest
 * parent that does. Algorithms of events that run one after the other (validation, audit,
 * post-processing) run for the top parent first and the business object itself last; for events
 * where one algorithm overrides the others, the nearest definer's algorithms run. Options of the
 * inactive algorithm type switch off the algorithms they name.
 */
public class BusinessObjectInfo extends AbstractServiceBasedSchemaInfo implements SimpleBOInfo {

  /**
   * Its debug level, together with the request's standard-out tracing, decides in shouldLog
   * whether algorithm runs are logged.
   */
  private static final Logger logger = LoggerFactory.getLogger(BusinessObjectInfo.class);

  /**
   * Reads the current instance of a business object when it is needed.
   */
  public interface BODocReader {
    /**
     * May return null, and validateRequiredFields then checks nothing; it is only called once
     * there is something to check.
     */
    Document readBO();
  }

  private final BusinessObject_Id businessObjectId;

  private final MaintenanceObject_Id maintenanceObjectId;

  /**
   * Null both when the entity has no parent id and when that id is a null id, so
   * getParentBusinessObjectInfo needs only one null check.
   */
  private final BusinessObject_Id parentBusinessObjectId;

  /**
   * The business object's own id when it has no lifecycle business object, matching the lifecycle
   * info built from the business object itself.
   */
  private final BusinessObject_Id lifeCycleBusinessObjectId;

  private final ApplicationService_Id applicationServiceId;

  private final InstanceControlLookup instanceControl;

  /**
   * The business object and its parents, the business object first.
   */
  private final List<BusinessObject_Id> hierarchy;

  /**
   * The options in effect: for each type, only the options of the nearest business object in the
   * chain that defines that type and whose options were not replaced, sorted by sequence. All
   * entries of one type therefore come from a single business object.
   */
  private final Map<BusinessObjectOptionLookup, List<BusinessObjectStateOptionInfo>> options = new LinkedHashMap<>();

  /**
   * Every option of every business object in the chain, replaced ones included (flagged true),
   * each type's list sorted by sequence. Its key set is what getDefinedOptionTypes reports, so a
   * type whose only options were replaced still counts as defined.
   */
  private final Map<BusinessObjectOptionLookup, List<BusinessObjectStateOptionInfo>> allOptions = new LinkedHashMap<>();

  /**
   * For each event, an unmodifiable list ordered top parent first and by sequence within a
   * business object. For single-overriding events only the nearest defining level is kept.
   */
  private final Map<BusinessObjectSystemEventLookup, List<AlgorithmEntry>> algorithms = new LinkedHashMap<>();

  private final LifeCycleBusinessObjectInfo lifeCycleInfo;

  /**
   * Keyed by the trimmed status string, so every lookup trims the code before calling get.
   */
  private final Map<String, BusinessObjectStateInfo> stateInfos = new LinkedHashMap<>();

  /**
   * Decides in getParentBusinessObjectInfo whether the parent's information is built afresh from
   * its entity or taken from the cache.
   */
  private final boolean live;

  /**
   * Null until getExtendedLookupValueMap first runs; that method fills a new map completely before
   * assigning it, so a reader sees either null or a whole map.
   */
  private volatile Map<String, ExtendedLookupValueInfo> extendedLookupValues;

  /**
   * An algorithm of a business object event.
   */
  private static final class AlgorithmEntry implements SimpleBOAlgorithmInfo {
    private final BusinessObjectAlgorithm_Id id;

    /**
     * The index in the chain of the business object that defines the algorithm: 0 for this
     * business object, 1 for its parent, 2 for the grandparent, and so on.
     */
    private final int hierarchyLevel;

    AlgorithmEntry(BusinessObjectAlgorithm_Id id, int hierarchyLevel) {
      this.id = id;
      this.hierarchyLevel = hierarchyLevel;
    }

    @Override
    public Algorithm_Id getAlgorithmId() {
      return id.getAlgorithmId();
    }

    @Override
    public BigInteger getDefiningSequence() {
      return id.getSequence();
    }

    @Override
    public BusinessObject_Id getDefiningBusinessObjectId() {
      return id.getBusinessObjectId();
    }

    @Override
    public String toString() {
      return id.toString();
    }
  }

  /**
   * The order of the steps matters: the chain and lifecycle info must exist before anything else
   * is built, the options before the algorithms (which read the inactive-algorithm option), and
   * the lifecycle info before the states, whose list it gives.
   */
  protected BusinessObjectInfo(BusinessObject bo, SchemaMD schemaMD, ServiceMetaInfo serviceMD, boolean live) {
    super(bo.getId().getTrimmedValue(), schemaMD, serviceMD);
    this.live = live;
    this.businessObjectId = bo.getId();
    this.maintenanceObjectId = bo.getMaintenanceObject().getId();
    this.parentBusinessObjectId = bo.getParentId() == null || bo.getParentId().isNull() ? null : bo.getParentId();
    this.applicationServiceId = bo.getApplicationServiceId();
    this.instanceControl = bo.getInstanceControl();

    List<BusinessObject> chain = new ArrayList<>();
    List<BusinessObject_Id> ids = new ArrayList<>();
    // The loop stops at a missing parent or at an id already seen, so a parent chain that loops
    // back ends instead of running forever; for A whose parent is B whose parent is A, the chain
    // is [A, B].
    for (BusinessObject each = bo; each != null && !ids.contains(each.getId()); each = each.fetchParent()) {
      chain.add(each);
      ids.add(each.getId());
    }
    this.hierarchy = Collections.unmodifiableList(ids);

    BusinessObject lifeCycleBO = bo.fetchLifecycleBusinessObject();
    // Without a lifecycle business object, the business object supplies its own life cycle.
    this.lifeCycleBusinessObjectId = lifeCycleBO == null ? businessObjectId : lifeCycleBO.getId();
    this.lifeCycleInfo = new LifeCycleBusinessObjectInfo(lifeCycleBO == null ? bo : lifeCycleBO, this);

    // May be null; the option steps then take each option under its own type, with no replacement
    // processing by the maintenance object.
    MaintenanceObjectInfo moInfo = getMaintenanceObjectInfo();
    initializeOptions(chain, moInfo);
    initializeAlgorithms(chain);
    initializeStates(chain, moInfo);
  }

  /**
   * @param schemaMD the schema, or null to parse the business object's own
   * @param serviceMD the service metadata, or null for that of the business object's maintenance
   *        object
   * @param live whether the information of parent business objects is built from their entities
   *        instead of taken from the cache
   * @return the information of the business object
   */
  public static BusinessObjectInfo createBusinessObjectInfo(BusinessObject bo, SchemaMD schemaMD, ServiceMetaInfo serviceMD,
      boolean live) {
    SchemaMD schema = schemaMD;
    if (schema == null) {
      // The business object's schema has the business object's own trimmed id and the business
      // object schema type.
      schema = AbstractSchemaInfoCache.parseSchema(
          new com.norritec.base.domain.common.schema.Schema_Id(bo.getId().getTrimmedValue(),
              SchemaTypeLookup.constants.BUSINESS_OBJECT));
    }
    ServiceMetaInfo service = serviceMD;
    if (service == null) {
      // The required lookup is used here, unlike getMaintenanceObjectInfo, because the service
      // name must come from it.
      MaintenanceObjectInfo moInfo = MaintenanceObjectInfoCache.getRequiredMaintenanceObjectInfo(bo.getMaintenanceObject().getId());
      service = (ServiceMetaInfo) com.norritec.base.support.service.metainfo.MetaInformationRepository
          .getMetaInformation(moInfo.getServiceName());
    }
    return new BusinessObjectInfo(bo, schema, service, live);
  }

  /**
   * Walks the chain nearest first. For each business object its options are grouped by type, and a
   * type enters options only from the first business object that has it. Example: if the business
   * object defines no GET_OPERATION option and its parent defines two, options holds the parent's
   * two, while allOptions holds both too.
   */
  private void initializeOptions(List<BusinessObject> chain, MaintenanceObjectInfo moInfo) {
    for (BusinessObject each : chain) {
      final Map<BusinessObjectOptionLookup, List<BusinessObjectStateOptionInfo>> ofThisBO = new LinkedHashMap<>();
      // Gathers the options a maintenance object option disabled; they reach only allOptions, with
      // the replaced flag set.
      final Set<BusinessObjectOption> replaced = new HashSet<>();
      ReplacementOptionHelper<BusinessObjectOption, BusinessObjectOptionLookup> helper =
          new ReplacementOptionHelper<BusinessObjectOption, BusinessObjectOptionLookup>() {
            @Override
            public void putOption(BusinessObjectOptionLookup actualType, BusinessObjectOption option) {
              // Files the option under the type the helper passes rather than reading it from the
              // option again; the value is trimmed before it is kept.
              add(ofThisBO, actualType, new BusinessObjectStateOptionInfo(option.fetchIdBusinessObjectOptionValue().trim(),
                  option.fetchIdSequence(), option.getId().getBusinessObjectId(), false));
            }

            @Override
            protected void optionDisabledBy(BusinessObjectOption option, MaintenanceObjectOption_Id disablingOptionId) {
              replaced.add(option);
            }
          };
      Iterable<BusinessObjectOption> boOptions = each.getOptions();
      if (moInfo != null) {
        // The maintenance object's processing decides through the helper which options are put and
        // which are disabled.
        moInfo.processBOOptions(boOptions, helper);
      } else {
        for (BusinessObjectOption option : boOptions) {
          helper.putOption(option.fetchIdBusinessObjectOptionType(), option);
        }
      }
      for (Map.Entry<BusinessObjectOptionLookup, List<BusinessObjectStateOptionInfo>> entry : ofThisBO.entrySet()) {
        // The containsKey test makes the nearest definer win for each type; options of farther
        // business objects of that type go only to allOptions.
        if (!options.containsKey(entry.getKey())) {
          // Sorted here because this list is shared with nothing else; the allOptions lists are
          // sorted once, after the whole chain is seen.
          sortBySequence(entry.getValue());
          options.put(entry.getKey(), entry.getValue());
        }
        for (BusinessObjectStateOptionInfo info : entry.getValue()) {
          add(allOptions, entry.getKey(), info);
        }
      }
      for (BusinessObjectOption option : replaced) {
        add(allOptions, option.fetchIdBusinessObjectOptionType(), new BusinessObjectStateOptionInfo(
            option.fetchIdBusinessObjectOptionValue().trim(), option.fetchIdSequence(), option.getId().getBusinessObjectId(),
            true));
      }
    }
    // Collections.sort is stable, so options of equal sequence keep chain order, the nearest
    // business object first.
    for (List<BusinessObjectStateOptionInfo> each : allOptions.values()) {
      sortBySequence(each);
    }
  }

  /**
   * Creates the list for a key on its first use, so the maps never hold empty lists.
   */
  private static <K> void add(Map<K, List<BusinessObjectStateOptionInfo>> map, K key, BusinessObjectStateOptionInfo info) {
    List<BusinessObjectStateOptionInfo> list = map.get(key);
    if (list == null) {
      list = new ArrayList<>();
      map.put(key, list);
    }
    list.add(info);
  }

  /**
   * Ascending by defining sequence, so the last entry carries the highest sequence, which
   * highestSequenceValue relies on.
   */
  private static void sortBySequence(List<BusinessObjectStateOptionInfo> infos) {
    Collections.sort(infos, new Comparator<BusinessObjectStateOptionInfo>() {
      @Override
      public int compare(BusinessObjectStateOptionInfo o1, BusinessObjectStateOptionInfo o2) {
        return o1.getDefiningSequence().compareTo(o2.getDefiningSequence());
      }
    });
  }

  /**
   * Reads the options in effect, so only the nearest definer's INACTIVE_ALGORITHM values count;
   * each value becomes an algorithm id.
   */
  private Set<Algorithm_Id> inactiveAlgorithms() {
    Set<Algorithm_Id> result = new HashSet<>();
    for (String each : getOptions(BusinessObjectOptionLookup.constants.INACTIVE_ALGORITHM)) {
      result.add(new Algorithm_Id(each));
    }
    return result;
  }

  /**
   * Example: with chain [BO, P, T] and VALIDATE algorithms BO seq 10, T seq 5 and T seq 20, the
   * list becomes T5, T20, BO10. For a single-overriding event defined by P seq 10 and T seq 5,
   * only P's algorithm (level 1, the nearest) is kept.
   */
  private void initializeAlgorithms(List<BusinessObject> chain) {
    Set<Algorithm_Id> inactive = inactiveAlgorithms();
    Map<BusinessObjectSystemEventLookup, List<AlgorithmEntry>> found = new LinkedHashMap<>();
    for (int level = 0; level < chain.size(); level++) {
      for (BusinessObjectAlgorithm each : chain.get(level).getAlgorithms()) {
        // An algorithm switched off by an inactive-algorithm option is left out at every level of
        // the chain.
        if (inactive.contains(each.fetchIdAlgorithm().getId())) {
          continue;
        }
        BusinessObjectSystemEventLookup event = each.fetchIdBusinessObjectSystemEvent();
        List<AlgorithmEntry> entries = found.get(event);
        if (entries == null) {
          entries = new ArrayList<>();
          found.put(event, entries);
        }
        entries.add(new AlgorithmEntry(each.getId(), level));
      }
    }
    for (Map.Entry<BusinessObjectSystemEventLookup, List<AlgorithmEntry>> entry : found.entrySet()) {
      List<AlgorithmEntry> entries = entry.getValue();
      // For these events only the algorithms of the lowest level, the nearest definer, stay; the
      // others are dropped before sorting.
      if (entry.getKey().isSingleOverridingEvent()) {
        int nearest = Integer.MAX_VALUE;
        for (AlgorithmEntry each : entries) {
          nearest = Math.min(nearest, each.hierarchyLevel);
        }
        List<AlgorithmEntry> nearestOnly = new ArrayList<>();
        for (AlgorithmEntry each : entries) {
          if (each.hierarchyLevel == nearest) {
            nearestOnly.add(each);
          }
        }
        entries = nearestOnly;
      }
      Collections.sort(entries, new Comparator<AlgorithmEntry>() {
        @Override
        public int compare(AlgorithmEntry o1, AlgorithmEntry o2) {
          if (o1.hierarchyLevel != o2.hierarchyLevel) {
            // Higher levels first, so the top parent runs first; the subtraction cannot overflow,
            // as levels are small chain indices.
            return o2.hierarchyLevel - o1.hierarchyLevel;
          }
          // Within one business object the defining sequence sets the order.
          return o1.getDefiningSequence().compareTo(o2.getDefiningSequence());
        }
      });
      // Stored unmodifiable, so callers of the entries cannot reorder or change the run order.
      algorithms.put(entry.getKey(), Collections.unmodifiableList(entries));
    }
  }

  /**
   * For each lifecycle state, collects the status of that name on each business object of the
   * chain, nearest first; a business object without the status is skipped. Options are then
   * resolved as for the business object, with the nearest defining status winning each type.
   */
  private void initializeStates(List<BusinessObject> chain, MaintenanceObjectInfo moInfo) {
    for (BusinessObjectStatusCode state : lifeCycleInfo.getAllStates()) {
      Map<BusinessObjectStatusOptionTypeLookup, List<BusinessObjectStateOptionInfo>> stateOptions = new LinkedHashMap<>();
      Map<BusinessObjectStatusOptionTypeLookup, List<BusinessObjectStateOptionInfo>> stateAllOptions = new LinkedHashMap<>();
      List<BusinessObjectStatus> statuses = new ArrayList<>();
      for (BusinessObject each : chain) {
        // Null when that business object does not define the state.
        BusinessObjectStatus status = new BusinessObjectStatus_Id(each, state.getStatusString()).getEntity();
        if (status != null) {
          statuses.add(status);
        }
      }
      for (BusinessObjectStatus status : statuses) {
        final Map<BusinessObjectStatusOptionTypeLookup, List<BusinessObjectStateOptionInfo>> ofThisBO = new LinkedHashMap<>();
        final Set<BusinessObjectStatusOption> replaced = new HashSet<>();
        ReplacementOptionHelper<BusinessObjectStatusOption, BusinessObjectStatusOptionTypeLookup> helper =
            new ReplacementOptionHelper<BusinessObjectStatusOption, BusinessObjectStatusOptionTypeLookup>() {
              @Override
              public void putOption(BusinessObjectStatusOptionTypeLookup actualType, BusinessObjectStatusOption option) {
                add(ofThisBO, actualType, new BusinessObjectStateOptionInfo(option.getBusinessObjectStatusOptionValue().trim(),
                    option.fetchIdSequence(), option.getId().getBusinessObjectStatusId().getBusinessObjectId(), false));
              }

              @Override
              protected void optionDisabledBy(BusinessObjectStatusOption option, MaintenanceObjectOption_Id disablingOptionId) {
                replaced.add(option);
              }
            };
        Iterable<BusinessObjectStatusOption> statusOptions = status.getOptions();
        if (moInfo != null) {
          moInfo.processBOStatusOptions(statusOptions, helper);
        } else {
          for (BusinessObjectStatusOption option : statusOptions) {
            helper.putOption(option.fetchIdBusinessObjectStatusOptionType(), option);
          }
        }
        for (Map.Entry<BusinessObjectStatusOptionTypeLookup, List<BusinessObjectStateOptionInfo>> entry : ofThisBO.entrySet()) {
          if (!stateOptions.containsKey(entry.getKey())) {
            sortBySequence(entry.getValue());
            stateOptions.put(entry.getKey(), entry.getValue());
          }
          for (BusinessObjectStateOptionInfo info : entry.getValue()) {
            add(stateAllOptions, entry.getKey(), info);
          }
        }
        for (BusinessObjectStatusOption option : replaced) {
          add(stateAllOptions, option.fetchIdBusinessObjectStatusOptionType(), new BusinessObjectStateOptionInfo(
              option.getBusinessObjectStatusOptionValue().trim(), option.fetchIdSequence(),
              option.getId().getBusinessObjectStatusId().getBusinessObjectId(), true));
        }
      }
      // Switched off here are the algorithms named by the business object's inactive-algorithm
      // options plus those named by the state's own option in effect.
      Set<Algorithm_Id> inactive = new HashSet<>(inactiveAlgorithms());
      List<BusinessObjectStateOptionInfo> inactiveOptions = stateOptions.get(BusinessObjectStatusOptionTypeLookup.constants.INACTIVE_ALGORITHM);
      if (inactiveOptions != null) {
        for (BusinessObjectStateOptionInfo each : inactiveOptions) {
          inactive.add(new Algorithm_Id(each.getValue()));
        }
      }
      Map<BusinessObjectStatusSystemEventLookup, List<BusinessObjectStatusAlgorithm_Id>> stateAlgorithms = new LinkedHashMap<>();
      // Walks the statuses from the farthest to the nearest, so each event's ids run top parent
      // first. Example: parent status enter seq 10 and own status enter seq 5 give [parent 10, own
      // 5]. Unlike the business object events, no level is dropped for any event.
      for (int level = statuses.size() - 1; level >= 0; level--) {
        List<BusinessObjectStatusAlgorithm> ofLevel = new ArrayList<>();
        for (BusinessObjectStatusAlgorithm each : statuses.get(level).getAlgorithms()) {
          ofLevel.add(each);
        }
        // Sorted per status, so the sequence order holds only within one business object.
        Collections.sort(ofLevel, new Comparator<BusinessObjectStatusAlgorithm>() {
          @Override
          public int compare(BusinessObjectStatusAlgorithm o1, BusinessObjectStatusAlgorithm o2) {
            return o1.fetchIdSequence().compareTo(o2.fetchIdSequence());
          }
        });
        for (BusinessObjectStatusAlgorithm each : ofLevel) {
          if (inactive.contains(each.fetchIdAlgorithm().getId())) {
            continue;
          }
          BusinessObjectStatusSystemEventLookup event = each.fetchIdBusinessObjectStatusSystemEvent();
          List<BusinessObjectStatusAlgorithm_Id> ids = stateAlgorithms.get(event);
          if (ids == null) {
            ids = new ArrayList<>();
            stateAlgorithms.put(event, ids);
          }
          ids.add(each.getId());
        }
      }
      for (List<BusinessObjectStateOptionInfo> each : stateAllOptions.values()) {
        sortBySequence(each);
      }
      // Keyed by the trimmed status; getRequiredStateInfo throws when the lifecycle lacks the
      // state's info.
      stateInfos.put(state.getStatusString().trim(), new BusinessObjectStateInfo(lifeCycleInfo.getRequiredStateInfo(state),
          stateOptions, stateAllOptions, stateAlgorithms));
    }
  }

  // ---------------------------------------------------------------------------------------------
  // Identity
  // ---------------------------------------------------------------------------------------------

  @Override
  public BusinessObject_Id getBusinessObjectId() {
    return businessObjectId;
  }

  public BusinessObject getBusinessObject() {
    // Fetches the entity on each call rather than keeping it.
    return businessObjectId.getEntity();
  }

  public MaintenanceObject_Id getMaintenanceObjectId() {
    return maintenanceObjectId;
  }

  public MaintenanceObjectInfo getMaintenanceObjectInfo() {
    // May return null; hasStatus allows for that.
    return MaintenanceObjectInfoCache.getMaintenanceObjectInfo(maintenanceObjectId);
  }

  /**
   * @return the parent business object's information, or null when it has none
   */
  public BusinessObjectInfo getParentBusinessObjectInfo() {
    if (parentBusinessObjectId == null) {
      return null;
    }
    // In live mode each call builds a new info, which itself walks the parent's chain; a parent
    // whose entity is gone gives null.
    if (live) {
      BusinessObject parent = parentBusinessObjectId.getEntity();
      return parent == null ? null : createBusinessObjectInfo(parent, null, null, true);
    }
    // Otherwise the cache gives it, keyed by the trimmed id.
    return BusinessObjectInfoCache.getBusinessObjectInfo(parentBusinessObjectId.getTrimmedValue());
  }

  public BusinessObject_Id getLifeCycleBusinessObjectId() {
    return lifeCycleBusinessObjectId;
  }

  public LifeCycleBusinessObjectInfo getLifeCycleBusinessObjectInfo() {
    return lifeCycleInfo;
  }

  public ApplicationService_Id getApplicationServiceId() {
    return applicationServiceId;
  }

  public InstanceControlLookup getInstanceControl() {
    return instanceControl;
  }

  @Override
  public SchemaTypeLookup getSchemaType() {
    return SchemaTypeLookup.constants.BUSINESS_OBJECT;
  }

  @Override
  public SchemaInstance createSchemaInstance(Document doc) {
    return new BusinessObjectInstance(this, doc);
  }

  @Override
  public SchemaInstance createSchemaInstance(Element element) {
    return new BusinessObjectInstance(this, element);
  }

  /**
   * Business objects store their nodes kept as XML under their path from the schema, as several
   * groups may share the maintenance object's XML field.
   */
  @Override
  public boolean shouldIncludePathInXMLStorage() {
    return true;
  }

  // ---------------------------------------------------------------------------------------------
  // Options
  // ---------------------------------------------------------------------------------------------

  /**
   * @return the values of the option type, in sequence order
   */
  public List<String> getOptions(BusinessObjectOptionLookup optionType) {
    // Returns a new list, empty when the type has no options in effect.
    List<String> result = new ArrayList<>();
    List<BusinessObjectStateOptionInfo> infos = options.get(optionType);
    if (infos != null) {
      for (BusinessObjectStateOptionInfo each : infos) {
        result.add(each.getValue());
      }
    }
    return result;
  }

  /**
   * @return the value of the option type with the highest sequence, or null; several values at that
   *         sequence are reported as an error and the first is returned
   */
  public String getOption(BusinessObjectOptionLookup optionType) {
    List<BusinessObjectStateOptionInfo> infos = options.get(optionType);
    return highestSequenceValue(infos, optionType);
  }

  /**
   * The list is sorted ascending, so its last entry has the highest sequence. Example: sequences
   * 10, 20, 20 with values a, b, c give highest 20 and values [b, c]; an error is added to the
   * session rather than thrown, and b is returned.
   */
  private String highestSequenceValue(List<BusinessObjectStateOptionInfo> infos, Object optionType) {
    if (infos == null || infos.isEmpty()) {
      return null;
    }
    BigInteger highest = infos.get(infos.size() - 1).getDefiningSequence();
    List<String> values = new ArrayList<>();
    for (BusinessObjectStateOptionInfo each : infos) {
      if (each.getDefiningSequence().equals(highest)) {
        values.add(each.getValue());
      }
    }
    if (values.size() > 1) {
      SessionHolder.getSession().addError(MessageRepository.businessObjectHasTooManyOptions(businessObjectId, optionType,
          values));
    }
    return values.get(0);
  }

  @Override
  public Set<BusinessObjectOptionLookup> getDefinedOptionTypes() {
    // Includes types whose only options were replaced, as it reads allOptions.
    return Collections.unmodifiableSet(allOptions.keySet());
  }

  @Override
  public List<BusinessObjectStateOptionInfo> getAllOptionInfos(BusinessObjectOptionLookup optionType) {
    List<BusinessObjectStateOptionInfo> infos = allOptions.get(optionType);
    // An unmodifiable view, or an empty list for an unknown type.
    return infos == null ? Collections.<BusinessObjectStateOptionInfo>emptyList() : Collections.unmodifiableList(infos);
  }

  /**
   * @return the business object (this one or a parent) whose options of the type are used, or null
   */
  public BusinessObject_Id getDefiningBusinessObject(BusinessObjectOptionLookup optionType) {
    List<BusinessObjectStateOptionInfo> infos = options.get(optionType);
    // All entries of a type in options come from one business object, so the first one names the
    // definer.
    return infos == null || infos.isEmpty() ? null : infos.get(0).getDefiningBusinessObjectId();
  }

  public BusinessObject_Id getDefiningBusinessObject(BusinessObjectStatusCode status,
      BusinessObjectStatusOptionTypeLookup optionType) {
    // Throws through getRequiredStateInfo when the life cycle has no such state.
    return getRequiredStateInfo(status).getDefiningBusinessObject(optionType);
  }

  public String getBOGetOperation() {
    // The highest-sequence GET_OPERATION value in effect, or null.
    return getOption(BusinessObjectOptionLookup.constants.GET_OPERATION);
  }

  // ---------------------------------------------------------------------------------------------
  // States
  // ---------------------------------------------------------------------------------------------

  /**
   * @return whether instances have a status: the maintenance object has a status field and the life
   *         cycle has states
   */
  public boolean hasStatus() {
    MaintenanceObjectInfo moInfo = getMaintenanceObjectInfo();
    // A missing maintenance object info counts as no status.
    return moInfo != null && moInfo.hasStatusField() && lifeCycleInfo.hasStates();
  }

  public Set<BusinessObjectStatusCode> getAllStates() {
    return lifeCycleInfo.getAllStates();
  }

  public BusinessObjectStatusCode getInitialStatus() {
    return lifeCycleInfo.getInitialStatus();
  }

  public Set<BusinessObjectStatusCode> getPermanentStates() {
    return lifeCycleInfo.getPermanentStates();
  }

  /**
   * @throws ApplicationError when the life cycle has no such state
   */
  public BusinessObjectStateInfo getRequiredStateInfo(BusinessObjectStatusCode status) {
    // A null status or one with no state info leads to the error; trimming matches the keys of
    // stateInfos.
    BusinessObjectStateInfo info = status == null ? null : stateInfos.get(status.getStatusString().trim());
    if (info == null) {
      throw new ApplicationError(MessageRepository.businessObjectNoSuchStatus(businessObjectId, status));
    }
    return info;
  }

  @Override
  public BusinessObjectStateInfo getOptionalStateInfo(String status) {
    // Unlike getRequiredStateInfo, an unknown or null status gives null.
    return status == null ? null : stateInfos.get(status.trim());
  }

  /**
   * @return the states a transition leads to from the given state
   */
  public Set<BusinessObjectStatusCode> getAllowedStatusTransitionsFrom(BusinessObjectStatusCode status) {
    // A LinkedHashSet keeps transition order and lists a target once even when several transitions
    // lead to it.
    Set<BusinessObjectStatusCode> result = new LinkedHashSet<>();
    for (BusinessObjectStateTransitionInfo each : lifeCycleInfo.getRequiredStateInfo(status).getTransitionInfos().values()) {
      result.add(each.getNextStatusCode());
    }
    return result;
  }

  /**
   * @return the one state the transitions with the condition lead to from the given state, or null
   *         when there is none; several are reported as an error
   */
  public BusinessObjectStatusCode getNextStatusForCondition(BusinessObjectStatusCode status,
      BusinessObjectStatusTransitionConditionLookup condition) {
    List<BusinessObjectStatusCode> next = lifeCycleInfo.getRequiredStateInfo(status).getNextStatesForCondition(condition);
    if (next.isEmpty()) {
      return null;
    }
    // The error is added to the session, and the first next state is still returned.
    if (next.size() > 1) {
      SessionHolder.getSession().addError(MessageRepository.businessObjectStatusHasMultipleNextStatesForCondition(
          businessObjectId, status, condition));
    }
    return next.get(0);
  }

  public BatchControl_Id getBatchIdRequiredToLeaveState(BusinessObjectStatusCode status) {
    return lifeCycleInfo.getRequiredStateInfo(status).getBatchIdRequiredToLeaveState();
  }

  /**
   * @return whether the user may move an instance from one state to the other: a transition between
   *         them is open to users, and the user has the access mode of the target state on the
   *         business object's application service
   */
  public boolean canUserTransitionFrom(User user, BusinessObjectStatusCode from, BusinessObjectStatusCode to) {
    // Transitions are keyed by the trimmed status string of their target.
    BusinessObjectStateTransitionInfo transition = lifeCycleInfo.getRequiredStateInfo(from).getTransitionInfos()
        .get(to.getStatusString().trim());
    // A missing transition, or one whose role is absent or not open to both system and user,
    // refuses the user.
    if (transition == null || transition.getTransitionRole() == null || !transition.getTransitionRole().isSystemAndUser()) {
      return false;
    }
    LifeCycleBusinessObjectStateInfo target = lifeCycleInfo.getRequiredStateInfo(to);
    // With no application service or no access mode on the target state, the user is not checked
    // further.
    if (applicationServiceId == null || target.getAccessMode() == null) {
      return true;
    }
    ApplicationService service = applicationServiceId.getEntity();
    // A missing application service entity refuses the transition.
    return service != null && user.hasAccessTo(service, target.getAccessMode());
  }

  public String getStatusOption(BusinessObjectStatusCode status, BusinessObjectStatusOptionTypeLookup optionType) {
    // Uses the state's options in effect and, like getOption, reports ties at the highest
    // sequence.
    return highestSequenceValue(getRequiredStateInfo(status).getOptionInfos(optionType), optionType);
  }

  public List<String> getStatusOptions(BusinessObjectStatusCode status, BusinessObjectStatusOptionTypeLookup optionType) {
    List<String> result = new ArrayList<>();
    for (BusinessObjectStateOptionInfo each : getRequiredStateInfo(status).getOptionInfos(optionType)) {
      result.add(each.getValue());
    }
    return result;
  }

  /**
   * @return the option of the state with the highest sequence (replaced ones included), or null
   */
  public BusinessObjectStateOptionInfo getStatusOptionInfo(BusinessObjectStatusCode status,
      BusinessObjectStatusOptionTypeLookup optionType) {
    // Reads all the state's options, replaced ones included; the last entry has the highest
    // sequence, and ties are not reported here.
    List<BusinessObjectStateOptionInfo> infos = getRequiredStateInfo(status).getAllOptionInfos(optionType);
    return infos.isEmpty() ? null : infos.get(infos.size() - 1);
  }

  /**
   * @return the status of the entity, or null when it has none
   */
  public BusinessObjectStatusCode extractStatus(BusinessEntity entity) {
    // A blank status is not an error on this path.
    return extractStatus(entity.getDTO(), false);
  }

  public <E extends BusinessEntity<E>> BusinessObjectStatusCode extractStatus(EntityId<E> entityId) {
    E entity = entityId.getEntity();
    // An id whose entity is gone gives null without extracting.
    return entity == null ? null : extractStatus(entity);
  }

  /**
   * @param mustHaveStatus whether a blank status is an error
   */
  public <E extends BusinessEntity<E>> BusinessObjectStatusCode extractStatus(DataTransferObject<E> dto, boolean mustHaveStatus) {
    String statusField = getMaintenanceObjectInfo().getStatusFieldName();
    // A maintenance object without a status field name keeps no status, so there is nothing to
    // extract.
    if (statusField == null) {
      return null;
    }
    return ExtractStatusDTOVisitor.extractStatus(this, dto, statusField, mustHaveStatus);
  }

  public <E extends BusinessEntity<E>> void setStatus(DataTransferObject<E> dto, BusinessObjectStatusCode status) {
    StateChangingDTOVisitor.changeState(dto, status, getMaintenanceObjectInfo().getStatusFieldName());
  }

  /**
   * Reports as errors the fields the state requires (its required field options, XPaths from the
   * instance) that the current instance leaves blank, and with includeAbsolutelyRequiredFields also
   * the fields the schema requires.
   */
  public void validateRequiredFields(BODocReader reader, BusinessObjectStatusCode status,
      boolean includeAbsolutelyRequiredFields) {
    // The REQUIRED_FIELD values in effect for the state are XPaths; when there are none and schema
    // checks are off, the instance is never read.
    List<String> requiredPaths = getStatusOptions(status, BusinessObjectStatusOptionTypeLookup.constants.REQUIRED_FIELD);
    if (requiredPaths.isEmpty() && !includeAbsolutelyRequiredFields) {
      return;
    }
    Document current = reader.readBO();
    // A business object that cannot be read yields no errors.
    if (current == null) {
      return;
    }
    Element root = current.getRootElement();
    for (String each : requiredPaths) {
      // Each path is evaluated from the root element; a missing node or blank text adds its own
      // error and checking goes on, so all failures are reported together.
      Node node = root.selectSingleNode(each);
      if (node == null || StringUtilities.isBlankOrNull(node.getText())) {
        SessionHolder.getSession().addError(MessageRepository.businessObjectFieldRequiredForStatus(each, status));
      }
    }
    if (includeAbsolutelyRequiredFields) {
      // Paths built from the root with slashes, for example "main/id" for the required field id in
      // the group main.
      for (String each : collectRequiredFieldPaths(getSchemaMD(), "", new ArrayList<String>())) {
        Node node = root.selectSingleNode(each);
        if (node == null || StringUtilities.isBlankOrNull(node.getText())) {
          SessionHolder.getSession().addError(MessageRepository.businessObjectFieldRequiredForStatus(each, status));
        }
      }
    }
  }

  /**
   * @return the paths (from the instance's root) of the fields the schema requires, outside lists
   */
  private static List<String> collectRequiredFieldPaths(com.norritec.base.support.schema.metadata.SchemaMDContainer container,
      String prefix, List<String> result) {
    // Only required fields are collected and only groups are descended into; nodes of any other
    // kind are passed over.
    for (com.norritec.base.support.schema.metadata.MappedSchemaNodeMD each : container.getMappedChildren()) {
      if (each instanceof com.norritec.base.support.schema.metadata.SchemaFieldMD) {
        if (((com.norritec.base.support.schema.metadata.SchemaFieldMD<?>) each).isRequired()) {
          result.add(prefix + each.getName());
        }
      } else if (each.isGroup()) {
        collectRequiredFieldPaths((com.norritec.base.support.schema.metadata.SchemaMDContainer) each,
            prefix + each.getName() + "/", result);
      }
    }
    return result;
  }

  // ---------------------------------------------------------------------------------------------
  // Algorithms
  // ---------------------------------------------------------------------------------------------

  public List<SimpleBOAlgorithmInfo> getAllAlgorithmInfos(BusinessObjectSystemEventLookup event) {
    List<AlgorithmEntry> entries = algorithms.get(event);
    // A copy, so callers cannot change the stored list; empty when the event has none.
    return entries == null ? Collections.<SimpleBOAlgorithmInfo>emptyList() : new ArrayList<SimpleBOAlgorithmInfo>(entries);
  }

  public boolean hasAlgorithmFor(BusinessObjectSystemEventLookup event) {
    List<AlgorithmEntry> entries = algorithms.get(event);
    return entries != null && !entries.isEmpty();
  }

  /**
   * @return whether the algorithms of the business object look at its instance as it was before a
   *         change (its validation, audit or post-processing algorithms)
   */
  public boolean requiresPreviousBOInstance() {
    return hasAlgorithmFor(BusinessObjectSystemEventLookup.constants.VALIDATE)
        || hasAlgorithmFor(BusinessObjectSystemEventLookup.constants.AUDIT)
        || hasAlgorithmFor(BusinessObjectSystemEventLookup.constants.POST_PROCESS);
  }

  /**
   * Runs the algorithms of the event through the executer, until it says to stop.
   */
  public <A extends AlgorithmSpot> void executeSystemEvents(BusinessObjectInfo boInfo, BusinessObjectSystemEventLookup event,
      BusinessObjectEventAlgorithmExecuter<A> executer, Class<? extends A> algorithmSpotClass) {
    // The list is taken from boInfo, whose algorithms are the ones run and logged.
    List<AlgorithmEntry> entries = boInfo.algorithms.get(event);
    if (entries == null) {
      return;
    }
    for (AlgorithmEntry each : entries) {
      if (shouldLog()) {
        log("Invoking " + event + " algorithm " + each + " of business object " + boInfo.getName());
      }
      // The component comes from the cache by algorithm id and spot class.
      A algorithm = AlgorithmComponentCache.getAlgorithmComponent(each.getAlgorithmId(), algorithmSpotClass);
      executer.execute(algorithm);
      // Checked after each algorithm, so an executer can end the run early; later algorithms of
      // the event are then skipped.
      if (!executer.shouldContinue()) {
        return;
      }
    }
  }

  /**
   * @return the request after the pre-processing algorithms changed it
   */
  public Document preprocess(final BusinessObjectInfo boInfo, final BusinessObjectActionLookup action, Document request) {
    // A one-element array lets the anonymous executer replace the request: each algorithm receives
    // the request as the previous one left it.
    final Document[] current = new Document[] {request};
    executeSystemEvents(boInfo, BusinessObjectSystemEventLookup.constants.PREPROCESS,
        new BusinessObjectEventAlgorithmExecuter<BusinessObjectPreProcessingAlgorithmSpot>() {
          @Override
          public void prepareInputs(BusinessObjectPreProcessingAlgorithmSpot algorithm) {
            algorithm.setBusinessObject(boInfo.getBusinessObject());
            algorithm.setAction(action);
            algorithm.setRequest(current[0]);
          }

          @Override
          protected void prepareOutputs(BusinessObjectPreProcessingAlgorithmSpot algorithm) {
            // An algorithm that leaves no request keeps the current one, so a null never replaces
            // it.
            if (algorithm.getRequest() != null) {
              current[0] = algorithm.getRequest();
            }
          }
        }, BusinessObjectPreProcessingAlgorithmSpot.class);
    return current[0];
  }

  public <E extends BusinessEntity<E>> void validate(final BusinessObjectInfo boInfo, final BusinessObjectActionLookup action,
      final Document original, final Document updated, final Document key, EntityId<E> entityId) {
    executeSystemEvents(boInfo, BusinessObjectSystemEventLookup.constants.VALIDATE,
        new BusinessObjectEventAlgorithmExecuter<BusinessObjectValidationAlgorithmSpot>() {
          @Override
          public void prepareInputs(BusinessObjectValidationAlgorithmSpot algorithm) {
            algorithm.setBusinessObject(boInfo.getBusinessObject());
            algorithm.setAction(action);
            // keyOf and instanceOf give null for a null document, so algorithms may see a null key
            // or instance.
            algorithm.setBusinessObjectKey(keyOf(boInfo, key));
            algorithm.setOriginalBusinessObject(instanceOf(boInfo, original));
            algorithm.setNewBusinessObject(instanceOf(boInfo, updated));
          }

          @Override
          protected void prepareOutputs(BusinessObjectValidationAlgorithmSpot algorithm) {
          }
        }, BusinessObjectValidationAlgorithmSpot.class);
  }

  public <E extends BusinessEntity<E>> void postProcess(final BusinessObjectInfo boInfo, final BusinessObjectActionLookup action,
      final Document original, final Document key, EntityId<E> entityId) {
    executeSystemEvents(boInfo, BusinessObjectSystemEventLookup.constants.POST_PROCESS,
        new BusinessObjectEventAlgorithmExecuter<BusinessObjectPostProcessingAlgorithmSpot>() {
          @Override
          public void prepareInputs(BusinessObjectPostProcessingAlgorithmSpot algorithm) {
            algorithm.setBusinessObject(boInfo.getBusinessObject());
            algorithm.setAction(action);
            algorithm.setBusinessObjectKey(keyOf(boInfo, key));
            algorithm.setOriginalBusinessObject(instanceOf(boInfo, original));
            // Post-processing algorithms receive only the original instance, never a new one.
            algorithm.setNewBusinessObject(null);
          }

          @Override
          protected void prepareOutputs(BusinessObjectPostProcessingAlgorithmSpot algorithm) {
          }
        }, BusinessObjectPostProcessingAlgorithmSpot.class);
  }

  public <E extends BusinessEntity<E>> void audit(final BusinessObjectInfo boInfo, final BusinessObjectActionLookup action,
      final Document original, final Document updated, final Document key, EntityId<E> entityId) {
    executeSystemEvents(boInfo, BusinessObjectSystemEventLookup.constants.AUDIT,
        new BusinessObjectEventAlgorithmExecuter<BusinessObjectAuditAlgorithmSpot>() {
          @Override
          public void prepareInputs(BusinessObjectAuditAlgorithmSpot algorithm) {
            algorithm.setBusinessObject(boInfo.getBusinessObject());
            algorithm.setAction(action);
            algorithm.setBusinessObjectKey(keyOf(boInfo, key));
            algorithm.setOriginalBusinessObject(instanceOf(boInfo, original));
            algorithm.setNewBusinessObject(instanceOf(boInfo, updated));
          }

          @Override
          protected void prepareOutputs(BusinessObjectAuditAlgorithmSpot algorithm) {
          }
        }, BusinessObjectAuditAlgorithmSpot.class);
  }

  private static BusinessObjectInstanceKey keyOf(BusinessObjectInfo boInfo, Document key) {
    // A null key document gives a null key.
    return key == null ? null : new BusinessObjectInstanceKey(boInfo, key);
  }

  private static BusinessObjectInstance instanceOf(BusinessObjectInfo boInfo, Document doc) {
    // A null document gives a null instance.
    return doc == null ? null : new BusinessObjectInstance(boInfo, doc);
  }

  /**
   * Runs the enter algorithms of the state.
   *
   * @return the next state the algorithms ask for (the first that asks), or null
   */
  public StateAndReason enterStatus(BusinessObjectInfo boInfo, Document key, BusinessObjectStatusCode status,
      AlgorithmExecutionInfo algorithmExecutionInfo) {
    // Every enter algorithm runs; only the first that asks for a next state sets the result, and
    // later ones still run and may force post-processing.
    StateAndReason result = null;
    BusinessObjectStateInfo stateInfo = boInfo.getRequiredStateInfo(status);
    for (BusinessObjectStatusAlgorithm_Id each : stateInfo
        .getAlgorithmIds(BusinessObjectStatusSystemEventLookup.constants.ENTER_STATUS)) {
      // Each invoke is bracketed by prepareToExecute and finishedExecuting on the execution info.
      algorithmExecutionInfo.prepareToExecute(each);
      if (shouldLog()) {
        log("Invoking enter algorithm " + each + " of state " + status);
      }
      BusinessObjectEnterStatusAlgorithmSpot algorithm = AlgorithmComponentCache.getAlgorithmComponent(each.getAlgorithmId(),
          BusinessObjectEnterStatusAlgorithmSpot.class);
      algorithm.setBusinessObject(boInfo.getBusinessObject());
      algorithm.setBusinessObjectKey(keyOf(boInfo, key));
      algorithm.invoke();
      algorithmExecutionInfo.finishedExecuting();
      // Any enter algorithm can turn on forced post-processing; the flag is never turned off here.
      if (algorithm.getForcePostProcessing()) {
        algorithmExecutionInfo.forcePostProcessing();
      }
      if (result == null) {
        // The next state asked for is resolved through nextStatusAskedFor, which may throw when a
        // default is asked for and missing.
        BusinessObjectStatusCode next = nextStatusAskedFor(boInfo, status, algorithm.getNextStatus(),
            algorithm.getNextStatusCondition(), algorithm.getUseDefaultNextStatus());
        if (next != null) {
          result = new StateAndReason(next, algorithm.getStatusChangeReasonId());
        }
      }
    }
    return result;
  }

  /**
   * Runs the exit algorithms of the state.
   */
  public void exitStatus(BusinessObjectInfo boInfo, Document key, BusinessObjectStatusCode status,
      AlgorithmExecutionInfo algorithmExecutionInfo) {
    // Exit algorithms return no next state; they only run and may force post-processing.
    BusinessObjectStateInfo stateInfo = boInfo.getRequiredStateInfo(status);
    for (BusinessObjectStatusAlgorithm_Id each : stateInfo
        .getAlgorithmIds(BusinessObjectStatusSystemEventLookup.constants.EXIT_STATUS)) {
      algorithmExecutionInfo.prepareToExecute(each);
      if (shouldLog()) {
        log("Invoking exit algorithm " + each + " of state " + status);
      }
      BusinessObjectExitStatusAlgorithmSpot algorithm = AlgorithmComponentCache.getAlgorithmComponent(each.getAlgorithmId(),
          BusinessObjectExitStatusAlgorithmSpot.class);
      algorithm.setBusinessObject(boInfo.getBusinessObject());
      algorithm.setBusinessObjectKey(keyOf(boInfo, key));
      algorithm.invoke();
      algorithmExecutionInfo.finishedExecuting();
      if (algorithm.getForcePostProcessing()) {
        algorithmExecutionInfo.forcePostProcessing();
      }
    }
  }

  /**
   * Runs the auto-transition algorithms of the state until one asks for a next state (or to skip
   * auto-transitioning).
   *
   * @return the next state asked for; else, when the state requires auto-transition, its default
   *         next state; else null
   */
  public StateAndReason getAutoTransitionNextStatus(BusinessObjectInfo boInfo, Document key, BusinessObjectStatusCode status,
      AlgorithmExecutionInfo algorithmExecutionInfo) {
    BusinessObjectStateInfo stateInfo = boInfo.getRequiredStateInfo(status);
    for (BusinessObjectStatusAlgorithm_Id each : stateInfo
        .getAlgorithmIds(BusinessObjectStatusSystemEventLookup.constants.AUTOTRANSITION)) {
      algorithmExecutionInfo.prepareToExecute(each);
      if (shouldLog()) {
        log("Invoking auto-transition algorithm " + each + " of state " + status);
      }
      BusinessObjectStatusAutoTransitionAlgorithmSpot algorithm = AlgorithmComponentCache.getAlgorithmComponent(
          each.getAlgorithmId(), BusinessObjectStatusAutoTransitionAlgorithmSpot.class);
      algorithm.setBusinessObject(boInfo.getBusinessObject());
      algorithm.setBusinessObjectKey(keyOf(boInfo, key));
      algorithm.invoke();
      algorithmExecutionInfo.finishedExecuting();
      // Skipping ends the run at once with null, even when the state requires auto-transition.
      if (algorithm.getSkipAutoTransitioning()) {
        return null;
      }
      // Auto-transition algorithms ask by explicit status or default only; no condition is passed.
      BusinessObjectStatusCode next = nextStatusAskedFor(boInfo, status, algorithm.getNextStatus(), null,
          algorithm.getUseDefaultNextStatus());
      if (next != null) {
        // The first algorithm that asks for a state decides, and the remaining ones do not run.
        return new StateAndReason(next, null);
      }
    }
    // The option is compared with "true" ignoring case; a missing option counts as false.
    if ("true".equalsIgnoreCase(boInfo.getStatusOption(status,
        BusinessObjectStatusOptionTypeLookup.constants.AUTO_TRANSITION_REQUIRED))) {
      BusinessObjectStatusCode next = stateInfo.getNextDefaultState();
      if (next == null) {
        // A state that requires auto-transition but has no default next state is an error.
        throw new ApplicationError(MessageRepository.businessObjectStatusHasNoDefaultNextState(boInfo.getBusinessObjectId(),
            status));
      }
      return new StateAndReason(next, null);
    }
    return null;
  }

  private static BusinessObjectStatusCode nextStatusAskedFor(BusinessObjectInfo boInfo, BusinessObjectStatusCode from,
      BusinessObjectStatusCode nextStatus, BusinessObjectStatusTransitionConditionLookup condition, boolean useDefault) {
    // Order of precedence: a non-blank explicit status, then a non-blank condition, then the
    // default. Example: a blank status with a condition set gives the single state for that
    // condition, or null when no transition has it.
    if (nextStatus != null && !StringUtilities.isBlankOrNull(nextStatus.getStatusString())) {
      return nextStatus;
    }
    if (condition != null && !StringUtilities.isBlankOrNull(condition.trimmedValue())) {
      return boInfo.getNextStatusForCondition(from, condition);
    }
    if (useDefault) {
      BusinessObjectStatusCode next = boInfo.getRequiredStateInfo(from).getNextDefaultState();
      // Asking for the default when the state has none is an error, not null.
      if (next == null) {
        throw new ApplicationError(MessageRepository.businessObjectStatusHasNoDefaultNextState(boInfo.getBusinessObjectId(),
            from));
      }
      return next;
    }
    return null;
  }

  // ---------------------------------------------------------------------------------------------
  // Information of instances
  // ---------------------------------------------------------------------------------------------

  public <E extends BusinessEntity> String getInfo(EntityId<E> entityId) {
    // Asks for no icon and returns only the description text.
    return getInfo(entityId, false).getInfo();
  }

  /**
   * @return the description of the instance that the business object's information algorithm
   *         gives, with the default icon when asked and none was given
   */
  public <E extends BusinessEntity> EntityInstanceInfo getInfo(final EntityId<E> entityId, final boolean retrieveIcon) {
    // The work is wrapped in a runnable handed to the session; its result is read once that call
    // returns.
    RunnableWithResult<EntityInstanceInfo> codeToRun = new RunnableWithResult<EntityInstanceInfo>() {
      @Override
      public void run() {
        final EntityInstanceInfo[] result = new EntityInstanceInfo[1];
        // The key document is built from the entity id with this business object's name.
        final Document key = com.norritec.base.support.schema.domainOriented.IdToXMLReader.read(BusinessObjectInfo.this,
            entityId, getName());
        executeSystemEvents(BusinessObjectInfo.this, BusinessObjectSystemEventLookup.constants.INFO,
            new BusinessObjectEventAlgorithmExecuter<BusinessObjectInformationAlgorithmSpot>() {
              @Override
              public void prepareInputs(BusinessObjectInformationAlgorithmSpot algorithm) {
                // getBusinessObject and getName here are this object's, as the runnable is an
                // inner class.
                algorithm.setBusinessObject(getBusinessObject());
                algorithm.setBusinessObjectKey(keyOf(BusinessObjectInfo.this, key));
                algorithm.setRetrieveIcon(retrieveIcon);
              }

              @Override
              protected void prepareOutputs(BusinessObjectInformationAlgorithmSpot algorithm) {
                // An algorithm that gives no instance info still yields one, with its plain info
                // text filled in when the instance info has none.
                EntityInstanceInfo info = algorithm.getEntityInstanceInfo();
                if (info == null) {
                  info = EntityInstanceInfo.Factory.newInstance();
                }
                if (info.getInfo() == null) {
                  info.setInfo(algorithm.getInfo());
                }
                result[0] = info;
              }

              @Override
              public boolean shouldContinue() {
                // result is set in prepareOutputs, so the run stops after the first algorithm
                // whose outputs were read.
                return result[0] == null;
              }
            }, BusinessObjectInformationAlgorithmSpot.class);
        EntityInstanceInfo info = result[0];
        // With no information algorithm the description is the empty string.
        if (info == null) {
          info = EntityInstanceInfo.Factory.newInstance();
          info.setInfo("");
        }
        // The default icon is added after the algorithms, only where they left none.
        getBODefaultIconReference(info, retrieveIcon);
        setResult(info);
      }
    };
    ((FrameworkSession) SessionHolder.getSession()).notifyGenericCallStackJump(codeToRun, false);
    return codeToRun.getResult();
  }

  /**
   * Gives the instance information the business object's default icon (its default icon reference
   * option) when an icon is asked for and it has none yet.
   */
  public void getBODefaultIconReference(EntityInstanceInfo entityInstanceInfo, boolean retrieveIcon) {
    // Nothing happens when no icon is asked for or a display icon is already set.
    if (!retrieveIcon
        || (entityInstanceInfo.getIconDetails() != null && entityInstanceInfo.getIconDetails().getDisplayIcon() != null)) {
      return;
    }
    String iconReference = getOption(BusinessObjectOptionLookup.constants.DEFAULT_ICON_REFERENCE);
    if (iconReference == null) {
      return;
    }
    // The icon entity is looked up by the option's value, the highest-sequence
    // DEFAULT_ICON_REFERENCE in effect.
    com.norritec.base.domain.common.displayIcon.DisplayIcon displayIcon = new DisplayIcon_Id(iconReference).getEntity();
    // Icon details are created when absent; otherwise only their display icon is set, keeping
    // their other details.
    if (entityInstanceInfo.getIconDetails() == null) {
      IconDetails iconDetails = IconDetails.Factory.newInstance();
      iconDetails.setDisplayIcon(displayIcon);
      entityInstanceInfo.setIconDetails(iconDetails);
    } else {
      entityInstanceInfo.getIconDetails().setDisplayIcon(displayIcon);
    }
  }

  // ---------------------------------------------------------------------------------------------
  // Extended lookup values
  // ---------------------------------------------------------------------------------------------

  private Map<String, ExtendedLookupValueInfo> getExtendedLookupValueMap() {
    // Reads the volatile field once, so the check and the return use the same map.
    Map<String, ExtendedLookupValueInfo> values = extendedLookupValues;
    if (values == null) {
      values = new LinkedHashMap<>();
      Query<ExtendedLookupValue> query = SessionHolder.getSession().createQuery(
          "from ExtendedLookupValue value where value.id.businessObject.id = :bo order by value.id.value");
      query.bindId("bo", businessObjectId);
      for (ExtendedLookupValue each : query.list()) {
        ExtendedLookupValueInfo info = new ExtendedLookupValueInfo(each, this);
        values.put(info.getValue(), info);
      }
      extendedLookupValues = values;
    }
    return values;
  }

  @Override
  public ExtendedLookupValueInfo getExtendedLookupValue(String value) {
    // The value is trimmed before lookup, as a null value gives null without loading the map.
    return value == null ? null : getExtendedLookupValueMap().get(value.trim());
  }

  public Collection<ExtendedLookupValueInfo> getExtendedLookupValues() {
    // An unmodifiable view of the loaded map's values.
    return Collections.unmodifiableCollection(getExtendedLookupValueMap().values());
  }

  public Collection<ExtendedLookupValueInfo> getActiveExtendedLookupValues() {
    // A new list on each call, holding only the active values in value order.
    List<ExtendedLookupValueInfo> result = new ArrayList<>();
    for (ExtendedLookupValueInfo each : getExtendedLookupValueMap().values()) {
      if (each.isActive()) {
        result.add(each);
      }
    }
    return result;
  }

  // ---------------------------------------------------------------------------------------------

  private static boolean shouldLog() {
    // True when debug logging is on or the request traces to standard out.
    return logger.isDebugEnabled() || SessionHolder.getSession().getRequestContext().traceStandardOut();
  }

  private static void log(String text) {
    // Messages go out at info level once shouldLog allows them.
    logger.info(text);
  }

  @Override
  public String toString() {
    return "BusinessObjectInfo(" + getName() + ")";
  }
}
