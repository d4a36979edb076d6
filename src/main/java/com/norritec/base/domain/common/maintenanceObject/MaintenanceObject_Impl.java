package com.norritec.base.domain.common.maintenanceObject;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.LanguageBusinessObject;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.BusinessObjectOptionLookup;
import com.norritec.base.api.lookup.BusinessObjectStatusOptionTypeLookup;
import com.norritec.base.api.lookup.BusinessObjectSystemEventLookup;
import com.norritec.base.api.lookup.MaintenanceObjectOptionTypeLookup;
import com.norritec.base.domain.common.businessObject.lookups.DefaultBusinessObjectOptionLookups;
import com.norritec.base.domain.common.businessObject.lookups.DefaultBusinessObjectStatusOptionLookups;
import com.norritec.base.domain.common.businessObject.lookups.DefaultBusinessObjectSystemEventLookups;
import com.norritec.base.domain.common.foreignKeyReference.ForeignKeyReference_Id;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.common.lookup.LookupField_Id;
import com.norritec.base.domain.common.metaDataService.MetaDataService;
import com.norritec.base.domain.common.metaDataService.MetaDataService_Id;
import com.norritec.base.domain.common.programComponent.ProgramComponent;
import com.norritec.base.domain.common.programComponent.ProgramComponent_Id;
import com.norritec.base.domain.database.table.Table;
import com.norritec.base.support.api.GenericLocaleDependentBusinessEntity;
import com.norritec.base.support.schema.MaintenanceObjectInfoCache;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.common.StringUtilities;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.dom4j.Document;

/**
 * The business methods of the maintenance object, read from its tables and options.
 */
public abstract class MaintenanceObject_Impl extends GenericLocaleDependentBusinessEntity<MaintenanceObject> {

	private static final String YES = "Y";

	public abstract MaintenanceObject_Id getId();

	public abstract String getProgramComponent();

	public abstract String getServiceName();

	public abstract MaintenanceObjectTables getTables();

	public abstract MaintenanceObjectOptions getOptions();

	/**
	 * The language rows of this maintenance object.
	 */
	@SuppressWarnings("rawtypes")
	@Override
	public Set getLanguageEntities() {
		return super.getLanguageEntities();
	}

	@Override
	public void addLanguageEntity(Language language, DataTransferObject dto) {
		verifyFreshState();
		MaintenanceObject_Language languageEntity = new MaintenanceObject_Language();
		languageEntity.setDTO((MaintenanceObject_DTO) dto, language);
		super.getLanguageEntities().add(languageEntity);
	}

	/**
	 * The table whose role is primary; null when none is.
	 */
	public MaintenanceObjectTable fetchPrimaryTable() {
		for (MaintenanceObjectTable each : getTables()) {
			if (each.getTableRole() != null && each.getTableRole().isPrimary()) {
				return each;
			}
		}
		return null;
	}

	public ProgramComponent fetchProgramComponent() {
		String name = getProgramComponent();
		return StringUtilities.isBlankOrNull(name) ? null : new ProgramComponent_Id(name.trim()).getEntity();
	}

	public MetaDataService fetchService() {
		String name = getServiceName();
		return StringUtilities.isBlankOrNull(name) ? null : new MetaDataService_Id(name.trim()).getEntity();
	}

	public MaintenanceObjectTableTreeNode getTableRelationshipTree() {
		return MaintenanceObjectTableTreeNode.buildTree(thisEntity());
	}

	/**
	 * The nodes from the primary table down to the given table; empty when the table is not one of
	 * this maintenance object's tables.
	 */
	public List<MaintenanceObjectTableTreeNode> getPathTo(Table table) {
		MaintenanceObjectTableTreeNode tree = getTableRelationshipTree();
		MaintenanceObjectTableTreeNode node = tree == null ? null : tree.getNodeWithUniqueTable(table.getId(), false);
		return node == null ? Collections.<MaintenanceObjectTableTreeNode> emptyList() : node.getPath();
	}

	/**
	 * True when the maintenance object is certified to be maintained through business objects.
	 */
	public boolean isModifiableViaBusinessObject() {
		String certified = optionValue(MaintenanceObjectOptionTypeLookup.constants.CERTIFIED_FOR_BUSINESS_OBJECT);
		return YES.equals(certified);
	}

	public String getStatusFieldName() {
		return optionValue(MaintenanceObjectOptionTypeLookup.constants.STATUS_FIELD);
	}

	public String getTypeFieldName() {
		return optionValue(MaintenanceObjectOptionTypeLookup.constants.TYPE_FIELD);
	}

	public ForeignKeyReference_Id getFKReferenceOption() {
		String value = optionValue(MaintenanceObjectOptionTypeLookup.constants.FOREIGN_KEY_REFERENCE);
		return value == null ? null : new ForeignKeyReference_Id(value);
	}

	public boolean hasStatusField() {
		return getStatusFieldName() != null;
	}

	/**
	 * True when the status field is not a lookup (flag) field, as the status of a business object is.
	 */
	public boolean hasNonFlagStatusField() {
		String statusField = getStatusFieldName();
		return statusField != null && new LookupField_Id(statusField).getEntity() == null;
	}

	/**
	 * The default status option types with the ones that the options of this maintenance object add.
	 */
	public List<BusinessObjectStatusOptionTypeLookup> getAllowedBusinessObjectStatusOptionTypes() {
		Set<BusinessObjectStatusOptionTypeLookup> result = new LinkedHashSet<BusinessObjectStatusOptionTypeLookup>(
				new DefaultBusinessObjectStatusOptionLookups().defaultValues());
		for (String each : optionValues(MaintenanceObjectOptionTypeLookup.constants.STATUS_OPTION_TYPE)) {
			result.add(LookupHelper.getLookupInstance(BusinessObjectStatusOptionTypeLookup.class, each));
		}
		return new ArrayList<BusinessObjectStatusOptionTypeLookup>(result);
	}

	public List<BusinessObjectSystemEventLookup> getAllowedBusinessObjectSystemEventTypes() {
		Set<BusinessObjectSystemEventLookup> allowed = new DefaultBusinessObjectSystemEventLookups().getAllowedValues(getId());
		return new ArrayList<BusinessObjectSystemEventLookup>(allowed);
	}

	public List<BusinessObjectOptionLookup> getAllowedBusinessObjectOptionTypes() {
		Set<BusinessObjectOptionLookup> allowed = new DefaultBusinessObjectOptionLookups().getAllowedValues(getId());
		return new ArrayList<BusinessObjectOptionLookup>(allowed);
	}

	/**
	 * True when the service of the maintenance object maintains a list of rows of its primary table.
	 */
	public boolean isMOListBased() {
		return MaintenanceObjectInfoCache.getMaintenanceObjectInfo(getId()).isForEntityListService();
	}

	/**
	 * The schema of the physical business object of this maintenance object. Elements renamed to
	 * keep their names unique are reported as warnings.
	 */
	public Document createPhysicalBOSchemaDocument() {
		PhysicalBOSchemaCreator_Impl creator = new PhysicalBOSchemaCreator_Impl();
		Document document = creator.createSchema(thisEntity());
		for (ServerMessage each : creator.getWarnings()) {
			addWarning(each);
		}
		return document;
	}

	/**
	 * The value of the option of the type with the highest sequence, trimmed; null when there is
	 * none or it is blank.
	 */
	private String optionValue(MaintenanceObjectOptionTypeLookup type) {
		List<String> values = optionValues(type);
		return values.isEmpty() ? null : values.get(values.size() - 1);
	}

	/**
	 * The non-blank values of the options of the type, trimmed, in sequence order.
	 */
	private List<String> optionValues(MaintenanceObjectOptionTypeLookup type) {
		List<MaintenanceObjectOption> options = new ArrayList<MaintenanceObjectOption>();
		for (MaintenanceObjectOption each : getOptions()) {
			if (type.equals(each.fetchIdMaintenanceObjectOptionType())
					&& !StringUtilities.isBlankOrNull(each.fetchIdMaintenanceObjectOptionValue())) {
				options.add(each);
			}
		}
		Collections.sort(options, new Comparator<MaintenanceObjectOption>() {
			@Override
			public int compare(MaintenanceObjectOption one, MaintenanceObjectOption other) {
				BigInteger first = one.fetchIdSequence() == null ? BigInteger.ZERO : one.fetchIdSequence();
				BigInteger second = other.fetchIdSequence() == null ? BigInteger.ZERO : other.fetchIdSequence();
				return first.compareTo(second);
			}
		});
		List<String> values = new ArrayList<String>();
		for (MaintenanceObjectOption each : options) {
			values.add(each.fetchIdMaintenanceObjectOptionValue().trim());
		}
		return values;
	}
}
