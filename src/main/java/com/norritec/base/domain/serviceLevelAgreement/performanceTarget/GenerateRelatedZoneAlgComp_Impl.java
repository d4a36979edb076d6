/*
 * When a performance target enters a status, makes sure the target has a related portal content
 * zone. If the target already points to an existing zone, only the zone's description is kept
 * equal to the target's. Otherwise a new zone is copied from a template zone, named from a prefix
 * plus the next free number, and linked back to the target. The template, prefix and application
 * service come from the target category's extended lookup, where an override value wins over the
 * base one. setBusinessObjectKey has to be called before invoke, which reads the target through
 * that key.
 */
package com.norritec.base.domain.serviceLevelAgreement.performanceTarget;

import com.norritec.base.api.Query;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.businessObject.BusinessObjectInstance;
import com.norritec.base.api.businessObject.BusinessObjectInstanceKey;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListBody;
import com.norritec.base.api.service.ListHeader;
import com.norritec.base.api.service.PageBody;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.service.ServiceDispatcher;
import com.norritec.base.api.service.ServiceExecutionPolicy;
import com.norritec.base.domain.common.businessObject.BusinessObjectEnterStatusAlgorithmSpot;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.portal.contentZone.ContentZone;
import com.norritec.base.domain.portal.contentZone.ContentZoneMaintenance_Gen;
import com.norritec.base.domain.portal.contentZone.ContentZone_DTO;
import com.norritec.base.domain.portal.contentZone.ContentZone_Id;
import com.norritec.base.domain.serviceLevelAgreement.MessageRepository;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unused", "unchecked", "rawtypes" })
public class GenerateRelatedZoneAlgComp_Impl extends
		GenerateRelatedZoneAlgComp_Gen implements
		BusinessObjectEnterStatusAlgorithmSpot {
	
	// Lookup values used to determine the zones parameters
	private static final String ZONE_XML_PARAM1_PATTERN = "([.\\s]*)(spec=')(.*)('[.\\s]*)";
	// Each parameter comes as a pair: a base lookup node and an override node, both read by
	// getExtraParmValue.
	private static final String TEMPLATE_ZONE = "templateZone";
	private static final String OVERRIDE_TEMPLATE_ZONE = "templateZoneOverride";
	private static final String ZONE_PREFIX = "zonePrefix";
	private static final String OVERRIDE_ZONE_PREFIX = "zonePrefixOverride";
	private static final String ZONE_APP_SERVICE = "zoneAppService";
	private static final String OVERRIDE_ZONE_APP_SERVICE = "zoneAppServiceOverride";
	// Maintenance service used both to read the template zone and to add the new zone.
	private static final String ZONE_MO_SERVICE = "CILZZONP";
	private static final String EXTENDED_LOOKUP_BO_NODE = "bo";
	private static final String EXTENDED_LOOKUP_VALUE_NODE = "lookupValue";
	private static final String ZONE_XML_PARM1 = "XML_PARM_1";
	private BusinessObjectInstanceKey boKey;
	private static final BusinessObject_Id performanceTargetCategoryBOId = new BusinessObject_Id("F1-PerformanceTargetCategory");
	// Once more than this many numbered zones exist for a prefix, getNextZoneSequence adds an
	// error.
	private static final int MAX_GENERATED_ZONE_COUNT = 999;
	private static final Logger logger = LoggerFactory.getLogger(GenerateRelatedZoneAlgComp_Impl.class);

	
	
	@Override
	public void setBusinessObjectKey(BusinessObjectInstanceKey boRequest) {
		this.boKey = boRequest;
	}


	@Override
	public void invoke() {

		final PerformanceTarget performanceTarget = boKey.getEntity(PerformanceTarget.class);
		
		// A target with no related zone id, or whose id yields no entity, goes on to zone
		// creation.
		final ContentZone_Id contentZoneId = performanceTarget.getRelatedZoneId();
		final ContentZone contentZone = contentZoneId != null ? contentZoneId.getEntity() : null;
		if (contentZone != null){
			final String performanceTargetDescription = performanceTarget.fetchLanguageDescription();
			final String zoneDescr = contentZone.fetchLanguageDescription();
			// Only a changed description is written back, so the zone is not updated when both
			// texts already match.
			if (!zoneDescr.equals(performanceTargetDescription)){
				ContentZone_DTO contentZoneDTO = contentZone.getDTO();
				contentZoneDTO.setLanguageDescription(performanceTargetDescription);
				contentZone.setDTO(contentZoneDTO);
			}
			return;
		}
		
		
		// The target category extended lookup is read by setting its business object node and its
		// lookup value node; the lookup value is the category of the target's type.
		BusinessObjectInstance boInstance = BusinessObjectInstance.create( performanceTargetCategoryBOId.getTrimmedValue());
		boInstance.set(EXTENDED_LOOKUP_BO_NODE, performanceTargetCategoryBOId.getTrimmedValue());
		boInstance.set(EXTENDED_LOOKUP_VALUE_NODE, performanceTarget.getPerformanceTargetType().getTargetCategory());
		boInstance = BusinessObjectDispatcher.read( boInstance);
		
		
		final String templateZone = getExtraParmValue(boInstance, TEMPLATE_ZONE, OVERRIDE_TEMPLATE_ZONE);
		final String zonePrefix = getExtraParmValue(boInstance, ZONE_PREFIX, OVERRIDE_ZONE_PREFIX);
		final String zoneAppService = getExtraParmValue(boInstance, ZONE_APP_SERVICE, OVERRIDE_ZONE_APP_SERVICE);
		
		// Any blank or missing parameter raises a LoggedException whose text carries all three
		// values.
		if(StringUtilities.isBlankOrNull(templateZone) || StringUtilities.isBlankOrNull(zonePrefix) || StringUtilities.isBlankOrNull(zoneAppService)){
			LoggedException.raised(logger, "Required parameters are missing for zone generation.Parameters are as follows zoneCode=" + templateZone + " zonePrefix=" + zonePrefix + " zoneAppService=" + zoneAppService);
		}
		
		/*
		 * Create a Zone using maintenance object service and get generated name
		 */
		final String zoneCode = zonePrefix + getNextZoneSequence(zonePrefix);
		String systemOwner = ContextHolder.getContext().getSystemOwner().trimmedValue();
		
		// The new zone code is the prefix followed by the next sequence; for example, prefix PTZ
		// and sequence 8 give PTZ8. The template zone is read by its code, and its page body is
		// reused as the add request after its code, description, application service, version and
		// owner are replaced.
		PageHeader header = new PageHeader();
		header.put(ContentZoneMaintenance_Gen.STRUCTURE.HEADER.ZONE_CD, templateZone);
		PageBody pageBody = (PageBody) ServiceDispatcher.readItemInSession(ZONE_MO_SERVICE, header, SessionHolder.getSession().getRequestContext(), ServiceExecutionPolicy.INTERNAL_SECURITY );
		pageBody.put(ContentZoneMaintenance_Gen.STRUCTURE.ZONE_CD, zoneCode);
		pageBody.put(ContentZoneMaintenance_Gen.STRUCTURE.DESCR, performanceTarget.fetchLanguageDescription());
		pageBody.put(ContentZoneMaintenance_Gen.STRUCTURE.APP_SVC_ID, zoneAppService);
		pageBody.put(ContentZoneMaintenance_Gen.STRUCTURE.VERSION, BigInteger.ZERO);
		pageBody.put(ContentZoneMaintenance_Gen.STRUCTURE.OWNER_FLG, systemOwner);
		pageBody.prepareToAdd();
		ItemList<ListBody> zoneParameterItemList = pageBody.getList(ContentZoneMaintenance_Gen.STRUCTURE.list_ZONE_PRM.name);
		ListHeader listHeader = zoneParameterItemList.getHeader();
		listHeader.put(ContentZoneMaintenance_Gen.STRUCTURE.list_ZONE_PRM.HEADER.ZONE_CD, zoneCode);
		
		// Every zone parameter row of the template is prepared for add and given the new zone
		// code, version zero and the system owner, so each row is copied to the new zone.
		for(ListBody listBody: zoneParameterItemList){
			listBody.prepareToAdd();
			listBody.put(ContentZoneMaintenance_Gen.STRUCTURE.list_ZONE_PRM.ZONE_CD, zoneCode);
			listBody.put(ContentZoneMaintenance_Gen.STRUCTURE.list_ZONE_PRM.VERSION, BigInteger.ZERO);
			listBody.put(ContentZoneMaintenance_Gen.STRUCTURE.list_ZONE_PRM.OWNER_FLG, systemOwner);
			String zoneParameterName = listBody.get(ContentZoneMaintenance_Gen.STRUCTURE.list_ZONE_PRM.ZONE_HDL_PRM_NAME);
			
			if(ZONE_XML_PARM1.equals(zoneParameterName)){
				String oldXMLParamValue = listBody.get(ContentZoneMaintenance_Gen.STRUCTURE.list_ZONE_PRM.ZONE_PARM_VAL);
				// The spec value inside the quotes is replaced by the target's id, and the text
				// around it is kept; for example, spec='OLD' becomes spec='PT1' for target PT1.
				String newXMLParmValue = oldXMLParamValue.replaceFirst(ZONE_XML_PARAM1_PATTERN, "$1$2" +performanceTarget.getId().getTrimmedValue() +"$4");
				listBody.put(ContentZoneMaintenance_Gen.STRUCTURE.list_ZONE_PRM.ZONE_PARM_VAL, newXMLParmValue);
			}
		}
		
		PageBody newPageBody = (PageBody) ServiceDispatcher.addItemInSession(ZONE_MO_SERVICE, pageBody, SessionHolder.getSession().getRequestContext(), ServiceExecutionPolicy.INTERNAL_SECURITY );
		// The link stored on the target uses the zone code returned by the add service, not the
		// code built locally.
		String newZoneCode = newPageBody.get(ContentZoneMaintenance_Gen.STRUCTURE.ZONE_CD);
		ContentZone_Id newContentZone_Id = new ContentZone_Id(newZoneCode);
		PerformanceTarget_DTO performanceTargetDTO = performanceTarget.getDTO();
		performanceTargetDTO.setRelatedZoneId(newContentZone_Id);
		performanceTarget.setDTO(performanceTargetDTO);
		
	}


	// Returns the override value when it is neither empty nor blank, and the base value otherwise.
	// For example, base "A" with override "   " gives "A", and with override "B" gives "B".
	private String getExtraParmValue(BusinessObjectInstance boInstance, String extendedLookupKey, String extendedLookupOverrideKey) {
		final String keyValue = boInstance.getString(extendedLookupKey);
		String overrideKeyValue = boInstance.getString(extendedLookupOverrideKey);
		String lookupValue = StringUtilities.notEmptyOrBlank(overrideKeyValue) ? overrideKeyValue : keyValue;
		return lookupValue;
	}


	/*
	 * Find the next zone sequence given a zone prefix
	 */
	private int getNextZoneSequence(String zonePrefix) {
		
		// Scans all content zone ids, keeps those that start with the prefix and have something
		// after it, and parses that remainder as an integer.
		final int intialZoneSeq = 0;
		int nextSeq;
		
		Query<ContentZone_Id> query = createQuery("from ContentZone zone",getClass().getSimpleName());
		query.addResult("id", "zone.id");
		List<ContentZone_Id> zoneIds = query.list();
		List<Integer> zoneSuffixList = new ArrayList<Integer>();
		for (ContentZone_Id zoneId: zoneIds){
			String zoneName = zoneId.getTrimmedValue();
			// Example for prefix PTZ: PTZ1 and PTZ7 give 1 and 7, PTZX fails to parse and is
			// skipped, and PTZ alone has no suffix.
			if(zoneName.startsWith(zonePrefix) && zoneName.length() > zonePrefix.length()){
				String zoneNumericPart = zoneName.substring(zonePrefix.length(), zoneName.length());
				try{
					int zoneSeq = Integer.parseInt(zoneNumericPart);
					zoneSuffixList.add(zoneSeq);
				} catch(NumberFormatException e){
					// ignore it ...
				}						
			} 
		}

		if(zoneSuffixList.size() > MAX_GENERATED_ZONE_COUNT){
			addError(MessageRepository.maximumZoneSeqUsed());
		}
		
		Collections.sort(zoneSuffixList, Collections.reverseOrder());
		// Sorting in descending order puts the highest suffix first, so the result is one above
		// it: the example gives 8, and no match gives 1.
		nextSeq = zoneSuffixList.isEmpty() ? intialZoneSeq + 1: zoneSuffixList.get(0) + 1;
		
		return nextSeq;
	}
	
}
