package com.norritec.base.domain.common.installation;

import com.norritec.base.api.algorithms.AlgorithmSpot;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.InstallationAlgorithmEntityTypeLookup;
import com.norritec.base.domain.common.algorithm.Algorithm;
import com.norritec.base.domain.common.algorithm.AlgorithmComponentCache;
import com.norritec.base.domain.common.attachment.Attachment;
import com.norritec.base.domain.common.attachment.scanner.AttachmentMalwareScanAlgorithmSpot;
import com.norritec.base.domain.common.email.EmailServiceAttachmentData;
import com.norritec.base.domain.common.email.InstallationEmailServiceAlgorithmSpot;
import com.norritec.base.domain.common.geocoding.GeocodeAddressData;
import com.norritec.base.domain.common.geocoding.InstallationGeocodingAlgorithmSpot;
import com.norritec.base.domain.common.globalContext.GlobalContext;
import com.norritec.base.domain.common.globalContext.InstallationGlobalContextAlgorithmSpot;
import com.norritec.base.domain.common.sms.InstallationSmsRecvAlgorithmSpot;
import com.norritec.base.domain.common.sms.InstallationSmsSendAlgorithmSpot;
import com.norritec.base.domain.health.HealthCheckResults;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntryData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Business methods of the installation options: its algorithms by entity type, run in sequence
 * where the installation plugs them in, and its products.
 */
public abstract class Installation_Impl extends Installation_Gen {

	/**
	 * The installation's algorithms of the given entity type, in ascending sequence.
	 */
	public List<InstallationAlgorithm> getAlgorithms(InstallationAlgorithmEntityTypeLookup entityType) {
		List<InstallationAlgorithm> result = new ArrayList<InstallationAlgorithm>();
		for (InstallationAlgorithm each : getAlgorithms()) {
			if (each.fetchIdInstallationAlgorithmEntityType().equals(entityType)) {
				result.add(each);
			}
		}
		Collections.sort(result, new Comparator<InstallationAlgorithm>() {
			@Override
			public int compare(InstallationAlgorithm first, InstallationAlgorithm second) {
				return first.fetchIdSequence().compareTo(second.fetchIdSequence());
			}
		});
		return result;
	}

	/**
	 * The installation's algorithm of the given entity type with the lowest sequence; null when
	 * there is none.
	 */
	public InstallationAlgorithm getFirstAlgorithm(InstallationAlgorithmEntityTypeLookup entityType) {
		List<InstallationAlgorithm> algorithms = getAlgorithms(entityType);
		return algorithms.isEmpty() ? null : algorithms.get(0);
	}

	/**
	 * The installed product of the given owner; null when there is none.
	 */
	public InstallationProduct findProduct(CustomizationOwnerLookup owner) {
		for (InstallationProduct each : getProducts()) {
			if (each.getId().getCustomizationOwner().equals(owner)) {
				return each;
			}
		}
		return null;
	}

	/**
	 * Each global context completion algorithm, in sequence, completes the context the previous one
	 * left.
	 */
	public GlobalContext completeGlobalContext(GlobalContext globalContext) {
		GlobalContext context = globalContext;
		for (InstallationAlgorithm each : getAlgorithms(InstallationAlgorithmEntityTypeLookup.constants.GLOBAL_CONTEXT_COMPLETER)) {
			InstallationGlobalContextAlgorithmSpot algorithm = getComponent(each, InstallationGlobalContextAlgorithmSpot.class);
			algorithm.setGlobalContext(context);
			algorithm.invoke();
			context = algorithm.getGlobalContext();
		}
		return context;
	}

	/**
	 * Each health check algorithm, in sequence, adds its results to those of the previous ones.
	 * Returns the last algorithm run, or null when there is none.
	 */
	public InstallationHealthCheckAlgorithmSpot performHealthCheckAlgorithms(List<HealthCheckResults> healthCheckResults) {
		InstallationHealthCheckAlgorithmSpot last = null;
		List<HealthCheckResults> results = healthCheckResults;
		for (InstallationAlgorithm each : getAlgorithms(InstallationAlgorithmEntityTypeLookup.constants.HEALTH_CHECK)) {
			last = getComponent(each, InstallationHealthCheckAlgorithmSpot.class);
			last.setHealthCheckData(results);
			last.invoke();
			results = last.getHealthCheckData();
		}
		return last;
	}

	/**
	 * Each To Do pre-creation algorithm, in sequence, gets the entry data and decision the previous
	 * one left; once one decides the entry is not to be created, the rest are not run. Returns the
	 * last algorithm run, or null when there is none.
	 */
	public InstallationToDoEntryPreCreationAlgorithmSpot performToDoPreCreationAlgorithms(ToDoEntryData toDoEntryData,
			Bool shouldCreateToDo) {
		InstallationToDoEntryPreCreationAlgorithmSpot last = null;
		ToDoEntryData data = toDoEntryData;
		Bool create = shouldCreateToDo;
		for (InstallationAlgorithm each : getAlgorithms(InstallationAlgorithmEntityTypeLookup.constants.TO_DO_PRE_CREATION)) {
			last = getComponent(each, InstallationToDoEntryPreCreationAlgorithmSpot.class);
			last.setToDoEntryData(data);
			last.setShouldCreateToDo(create);
			last.invoke();
			data = last.getToDoEntryData();
			create = last.getShouldCreateToDo();
			if (create != null && create.isFalse()) {
				break;
			}
		}
		return last;
	}

	/**
	 * Runs the geocoding service algorithms, in sequence, on the address. When algorithm types are
	 * given (codes separated by commas), only algorithms of those types are run. Returns the last
	 * algorithm run, or null when there is none.
	 */
	public InstallationGeocodingAlgorithmSpot executeGeocodeAlgorithm(GeocodeAddressData addressData, String algorithmTypes,
			Bool throwException) {
		Set<String> types = new HashSet<String>();
		if (algorithmTypes != null) {
			for (String each : Arrays.asList(algorithmTypes.split(","))) {
				if (each.trim().length() > 0) {
					types.add(each.trim());
				}
			}
		}
		InstallationGeocodingAlgorithmSpot last = null;
		GeocodeAddressData data = addressData;
		for (InstallationAlgorithm each : getAlgorithms(InstallationAlgorithmEntityTypeLookup.constants.GEOCODING_SERVICE)) {
			if (!types.isEmpty()) {
				Algorithm algorithm = each.fetchAlgorithm();
				if (algorithm == null || !types.contains(algorithm.getAlgorithmType().getId().getTrimmedValue())) {
					continue;
				}
			}
			last = getComponent(each, InstallationGeocodingAlgorithmSpot.class);
			last.setGeocodeAddressData(data);
			last.setThrowException(throwException);
			last.invoke();
			data = last.getGeocodeAddressData();
		}
		return last;
	}

	/**
	 * Sends the message by the first SMS send algorithm; null when there is none.
	 */
	public InstallationSmsSendAlgorithmSpot executeSmsSendAlgorithm(String phoneNumber, String message) {
		InstallationAlgorithm first = getFirstAlgorithm(InstallationAlgorithmEntityTypeLookup.constants.SMS_SEND_SERVICE);
		if (first == null) {
			return null;
		}
		InstallationSmsSendAlgorithmSpot algorithm = getComponent(first, InstallationSmsSendAlgorithmSpot.class);
		algorithm.setPhone(phoneNumber);
		algorithm.setMessage(message);
		algorithm.invoke();
		return algorithm;
	}

	/**
	 * Hands a received message to the first SMS receive algorithm; null when there is none.
	 */
	public InstallationSmsRecvAlgorithmSpot executeSmsRecvAlgorithm(String phoneNumber, String message) {
		InstallationAlgorithm first = getFirstAlgorithm(InstallationAlgorithmEntityTypeLookup.constants.SMS_RECEIVE_SERVICE);
		if (first == null) {
			return null;
		}
		InstallationSmsRecvAlgorithmSpot algorithm = getComponent(first, InstallationSmsRecvAlgorithmSpot.class);
		algorithm.setPhone(phoneNumber);
		algorithm.setMessage(message);
		algorithm.invoke();
		return algorithm;
	}

	/**
	 * Each email validation algorithm, in sequence, checks the sizes of the email's attachment data.
	 * Returns the last algorithm run, or null when there is none.
	 */
	public InstallationEmailServiceAlgorithmSpot executeEmailServiceValidationAlgorithm(
			List<EmailServiceAttachmentData> attachmentList) {
		InstallationEmailServiceAlgorithmSpot last = null;
		for (InstallationAlgorithm each : getAlgorithms(InstallationAlgorithmEntityTypeLookup.constants.VALIDATE_ATTACHMENT)) {
			last = getComponent(each, InstallationEmailServiceAlgorithmSpot.class);
			last.setAttachmentDataList(attachmentList);
			last.invoke();
		}
		return last;
	}

	/**
	 * Scans the attachment with the first malware scan algorithm; null when there is none, in
	 * which case the attachment is not scanned.
	 */
	public AttachmentMalwareScanAlgorithmSpot executeAttachmentMalwareScan(Attachment attachment) {
		InstallationAlgorithm first = getFirstAlgorithm(InstallationAlgorithmEntityTypeLookup.constants.ATTACHMENT_MALWARE_SCANNER);
		if (first == null) {
			return null;
		}
		AttachmentMalwareScanAlgorithmSpot algorithm = getComponent(first, AttachmentMalwareScanAlgorithmSpot.class);
		algorithm.setAttachment(attachment);
		algorithm.invoke();
		return algorithm;
	}

	private <S extends AlgorithmSpot> S getComponent(InstallationAlgorithm installationAlgorithm, Class<S> spotClass) {
		return AlgorithmComponentCache.getAlgorithmComponent(installationAlgorithm.getAlgorithmId(), spotClass);
	}
}
