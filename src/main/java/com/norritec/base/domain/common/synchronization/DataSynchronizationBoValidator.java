package com.norritec.base.domain.common.synchronization;

import com.norritec.base.domain.StandardMessages;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.common.foreignKeyReference.ForeignKeyReference;
import com.norritec.base.domain.common.synchronization.MasterDataSynchConfigurationCache.LegacyKeyMappingResult;
import com.norritec.base.domain.common.synchronization.MasterDataSynchConfigurationCache.LegacyMappingResultType;
import com.norritec.base.support.schema.BusinessObjectInfo;
import com.norritec.base.support.schema.BusinessObjectInfoCache;
import com.norritec.base.support.schema.metadata.SchemaFieldMD;
import com.norritec.base.support.schema.metadata.SchemaMD;
import com.norritec.base.support.schema.metadata.SchemaMDContainer;
import com.norritec.base.support.schema.metadata.SchemaNodeMD;
import com.norritec.base.support.schema.validation.SchemaInstanceValidator;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.common.StringUtilities;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.Element;

/**
 * Checks a business object instance received from an external system before it is added or
 * changed. The keys of the external system that the instance holds in its foreign key fields are
 * converted to the keys of this system (the instance's document is changed in place); for a change,
 * its prime key field gets the production key. Then the instance is validated against the business
 * object's schema. The errors found are given back rather than raised.
 */
public final class DataSynchronizationBoValidator {

	private DataSynchronizationBoValidator() {
	}

	public static List<ServerMessage> validatePendingAddWithLegacyKeys(BusinessObject_Id businessObjectId, Document instance,
			DataSynchronizationValidationContext context, SyncFKMapping keyMapping) {
		List<ServerMessage> errors = new ArrayList<ServerMessage>();
		BusinessObjectInfo boInfo = BusinessObjectInfoCache.getBusinessObjectInfo(businessObjectId);
		SchemaMD schemaMD = boInfo.getSchemaMD();
		if (context.shouldResolveKeys()) {
			resolveKeys(schemaMD, instance.getRootElement(), context, keyMapping, errors);
		}
		if (errors.isEmpty() && context.shouldValidateSchema()) {
			try {
				SchemaInstanceValidator.validateIncludingRequiredFields(instance, schemaMD, context.getRequiredFieldsValidationType());
			} catch (ApplicationError e) {
				errors.add(e.getServerMessage());
			}
		}
		return errors;
	}

	/**
	 * Converts the keys held by the elements of this level of the instance, then goes down into the
	 * groups and lists.
	 */
	private static void resolveKeys(SchemaMDContainer container, Element element, DataSynchronizationValidationContext context,
			SyncFKMapping keyMapping, List<ServerMessage> errors) {
		for (SchemaNodeMD node : container.getChildren()) {
			for (Object each : element.elements(node.getName())) {
				Element child = (Element) each;
				if (node instanceof SchemaFieldMD) {
					resolveField((SchemaFieldMD) node, child, context, keyMapping, errors);
				} else if (node instanceof SchemaMDContainer) {
					resolveKeys((SchemaMDContainer) node, child, context, keyMapping, errors);
				}
			}
		}
	}

	private static void resolveField(SchemaFieldMD field, Element element, DataSynchronizationValidationContext context,
			SyncFKMapping keyMapping, List<ServerMessage> errors) {
		if (keyMapping.isPKField(field)) {
			if (context.isChange()) {
				String productionKey = keyMapping.getPrimeKeyFieldValue();
				if (StringUtilities.isBlankOrNull(productionKey)) {
					errors.add(StandardMessages.productionKeyForInboundSyncIsNotFound());
				} else {
					element.setText(productionKey.trim());
				}
			}
			return;
		}
		String legacyId = element.getTextTrim();
		if (!field.hasFKReference() || StringUtilities.isBlankOrNull(legacyId)) {
			return;
		}
		ForeignKeyReference fkRef = field.getForeignKeyReferenceId().getEntity();
		LegacyKeyMappingResult result = keyMapping.convertId(fkRef, legacyId);
		if (result.wasFound()) {
			element.setText(result.getConvertedKey());
		} else if (result.getResultType() == LegacyMappingResultType.LEGACY_KEY_NOT_FOUND) {
			errors.add(StandardMessages.legacyKeyForInboundSyncIsNotFound());
		}
	}
}
