/*
 * Customises the generated installation maintenance service by overriding hooks of
 * InstallationMaintenance_Gen. It reads the single installation record as the root and fills
 * list-element descriptions from the algorithm cache and from lookup languages. It also builds the
 * module list with turned-off markers, defaults the admin menu order after a change, and flushes
 * related caches. The methods share no state beyond the logger, and each works on the data element
 * and entity it is given.
 */
package com.norritec.base.domain.common.installation;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.AdminMenuOrderLookup;
import com.norritec.base.api.lookup.ExternalSystemTypeLookup;
import com.norritec.base.api.lookup.ModuleConfigurationFeatureOptionTypeLookup;
import com.norritec.base.api.lookup.ModuleLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.common.algorithm.AlgorithmComponentCache;
import com.norritec.base.domain.common.algorithm.Algorithm_Id;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfigurationOption;
import com.norritec.base.domain.common.lookup.LookupValue;
import com.norritec.base.support.algorithm.AlgorithmInfo;
import com.norritec.base.web.common.FieldLabelRepository;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * @see com.norritec.base.domain.common.installation.InstallationMaintenance_Gen
 */
public class InstallationMaintenance extends InstallationMaintenance_Gen {
	/**
	 * Used only to log the missing-record failure in readRoot.
	 */
	private static final Logger logger = LoggerFactory.getLogger(InstallationMaintenance.class);

	@Override
	public Installation readRoot(final PageHeader ph) {
		// The page header is not used; the installation comes from InstallationHelper, and a
		// missing record raises a logged exception instead of returning null.
		Installation myEntity = com.norritec.base.api.installation.InstallationHelper.getInstallation();
		if (myEntity == null) {
			throw LoggedException.raised(logger,
					"Critical error: No Installation record found.");
		}

		return myEntity;
	}

	/**
	 * Defaults the algorithm description of each installation algorithm.
	 */
	@Override
	void defaultForALG_CD(final DataElement data) {

		// Walks every algorithm row in the submitted list and rewrites DESCR50 from the algorithm
		// cache, so a submitted description never survives.
		for (DataElement de : data
				.getList(InstallationMaintenance_Gen.STRUCTURE.list_INSTALL_ALG.name)) {

			InstallationAlgorithm_DTO moAlgDTO = (InstallationAlgorithm_DTO) de
					.getPrimaryRow();
			Algorithm_Id algId = moAlgDTO.getAlgorithmId();
			AlgorithmInfo algorithmInfo =
					AlgorithmComponentCache.getAlgorithmInfo(algId);

			// When the cache has no info for the id, the description is blanked rather than left
			// as submitted.
			if (algorithmInfo != null) {
				// Returns the description of the algorithm.
				de.put(
						InstallationMaintenance_Gen.STRUCTURE.list_INSTALL_ALG.DESCR50,
						algorithmInfo.getAlgorithmDescription());
			} else {
				de.put(
						InstallationMaintenance_Gen.STRUCTURE.list_INSTALL_ALG.DESCR50,
						"");
			}
		}
	}

	@Override
	protected void afterPopulateElement_INSTALL_ALG(
			final DataElement targetDataElement,
			final InstallationAlgorithm sourceInstallationAlgorithm) {

		// sets the description to be the algorithm's
		AlgorithmInfo algorithmInfo =
				AlgorithmComponentCache.getAlgorithmInfo(sourceInstallationAlgorithm
						.getAlgorithmId());

		// Unlike defaultForALG_CD, a missing cache entry leaves DESCR50 as it was populated
		// instead of clearing it.
		if (algorithmInfo != null) {
			targetDataElement.put(
					InstallationMaintenance_Gen.STRUCTURE.list_INSTALL_ALG.DESCR50,
					algorithmInfo.getAlgorithmDescription());
		}
	}

	/**
	 * Sets DESCR to the description of the product status.
	 */
	@Override
	protected void afterPopulateElement_INSTALL_PROD(
			final DataElement targetDataElement,
			final InstallationProduct sourceInstallationProduct) {
		// Uses the product status lookup's description in the active language; getProductStatus is
		// dereferenced without a check, so every product needs a status.
		targetDataElement
				.put(InstallationMaintenance_Gen.STRUCTURE.list_INSTALL_PROD.DESCR,
						sourceInstallationProduct.getProductStatus()
								.getLookupValue().fetchLanguageDescription());
	}

	/**
	 * Creates list of module lookup values
	 * 
	 * @param itemList
	 *            list of module lookup values
	 * @param sourceParentElement
	 * @param sourceInstallation
	 * @param elementDef
	 * @param lastInfo
	 */
	@Override
	protected void createList_MODULE(final ItemList<DataElement> itemList,
			final DataElement sourceParentElement,
			final Installation sourceInstallation,
			final DataElementDefinition elementDef, final ListLastInfo lastInfo) {
		// Lookup values of field MODULE_FLG together with their description in the active context
		// language; each row yields the lookup entity and its description.
		Query<QueryResultRow> moduleQuery =
				createQuery(
						"from LookupValue_Language lookupValLang join lookupValLang.id.parent as lookupVal"
								+ " where lookupValLang.id.language = :language and lookupValLang.id.parent.id.fieldName = 'MODULE_FLG'",
						this.getClass().getSimpleName());
		moduleQuery.bindEntity("language", getActiveContextLanguage());
		moduleQuery.addResult("description", "lookupValLang.description");
		moduleQuery.addResult("lookupVal", "lookupVal");
		moduleQuery.addResult("fieldValue", "lookupValLang.id.parent.id.fieldName");
		moduleQuery.orderBy("fieldValue");

		// Get the modules that are configured as turned off:
		Query<String> featureConfigQuery =
				createQuery(
						"from FeatureConfiguration f, FeatureConfigurationOption fo"
								+ " where fo.id.workforceManagementSystem = f.id"
								+ " and f.featureType = :featureType"
								+ " and fo.id.optionType = :optionType", this.getClass()
								.getSimpleName());
		// Restricts the second query to TURNED_OFF options of module configuration features; each
		// result is the option value.
		featureConfigQuery.bindLookup("featureType",
				ExternalSystemTypeLookup.constants.MODULE_CONFIGURATION);
		featureConfigQuery.bindStringProperty("optionType",
				FeatureConfigurationOption.properties.optionType,
				ModuleConfigurationFeatureOptionTypeLookup.constants.TURNED_OFF.value());
		featureConfigQuery.addResult("WFM_OPT_VAL", "fo.value");
		// Both sides of the later contains check are trimmed, so padding on either value does not
		// prevent a match; for example "ABC  " and "ABC" both become "ABC".
		List<String> inaccessibleModuleList = new ArrayList<String>();
		Iterator<String> iter = featureConfigQuery.list().iterator();
		while (iter.hasNext()) {
			String optVal = iter.next();
			inaccessibleModuleList.add(optVal.trim());
		}

		List<DataElement> list = new ArrayList<DataElement>();
		// One element per module lookup value: its ModuleLookup, its language description, and a
		// label that is filled only for turned-off modules.
		Iterator<QueryResultRow> iter1 = moduleQuery.list().iterator();
		while (iter1.hasNext()) {
			QueryResultRow queryRow = iter1.next();
			DataElement element = new DataElement();
			LookupValue lookupVal =
					queryRow.getEntity("lookupVal", LookupValue.class);
			ModuleLookup moduleLookup =
					LookupHelper
							.getLookupInstance(ModuleLookup.class,
									lookupVal.fetchIdFieldValue());
			if (inaccessibleModuleList
					.contains(lookupVal.fetchIdFieldValue().trim())) {
				// the module is inaccessible
				String relLabel = FieldLabelRepository.getFieldLabel("F1_TURNED_OFF");
				element.put(STRUCTURE.list_MODULE.TURNED_OFF_LBL, relLabel);
			} else {
				// Modules that are not turned off still get the label field with an empty string,
				// so every element carries it.
				String relLabel = "";
				element.put(STRUCTURE.list_MODULE.TURNED_OFF_LBL, relLabel);
			}
			element.put(STRUCTURE.list_MODULE.MODULE_FLG, moduleLookup);
			element.put(STRUCTURE.list_MODULE.MODULE_DESCR, lookupVal
					.fetchLanguageDescription());
			list.add(element);
		}

		// Hands the built elements to the item list in query result order.
		itemList.setList(list);
	}

	/**
	 * If no admin menu order is set, default to alphabetical
	 * 
	 * @param sourceElement
	 * @param targetInstallation
	 */
	@Override
	protected void afterChangeRoot(final DataElement sourceElement,
			final Installation targetInstallation) {
		// The order is read from the target installation, and the default is written back to the
		// target installation, since the submitted values have already been applied.
		AdminMenuOrderLookup menuOrder = targetInstallation.getAdminMenuOrder();
		// Only a blank lookup is replaced; an order the user chose is kept.
		if (menuOrder.isBlankLookupValue()) {
			// The default goes in through a DTO round trip: read the DTO, set the order, then
			// write it back with setDTO.
			Installation_DTO dto = targetInstallation.getDTO();
			dto.setAdminMenuOrder(AdminMenuOrderLookup.constants.ALPHABETICAL);
			targetInstallation.setDTO(dto);
		}
	}

	@Override
	protected void bindListQuery_INSTALL_ALG(final BindableQuery query,
			final Installation parentInstallation) {
		// Binds the active context language to the list query's language parameter for the
		// algorithm list.
		query.bindEntity("language", getActiveContextLanguage());
	}

	/*
	 * Call flush methods for various web repository caches that are related to
	 * Installation Maintenance data.
	 * 
	 * @see
	 * com.norritec.base.domain.common.installation.InstallationMaintenance_Gen
	 * #flushRelatedWebCaches()
	 */
	@Override
	protected void flushRelatedWebCaches() {
		// Flushes the caches tied to installation data. InstallationHelper is flushed too, and
		// readRoot reads the installation from it.
		flushCache("SystemLoginInfoRepository");
		flushCaches("InstallationProductRepository");
		flushCaches("WebInstallationProductRepository");
		flushCaches("InstallationTimeZoneCache");
		com.norritec.base.api.installation.InstallationHelper.flush();
	}
}
