/*
 * Receives file metadata from the file adapter and records it on a batch thread instance.
 * Thread-local flags decide which instance's file details are updated. The chosen entity is
 * changed by reading its DTO, replacing the file details text, and writing the DTO back.
 */
package com.norritec.base.domain.batch.batchRun;

import com.norritec.base.domain.dataExport.ManifestFileHelper;
import com.norritec.base.support.file.adapter.FileAdapterMetadataListener;
import com.norritec.base.support.file.adapter.FileAdapterThreadLocalStorage;

import java.math.BigInteger;

public class BatchThreadInstanceFileDetailsHandler implements
  FileAdapterMetadataListener {
	
	/**
	 * The instance this handler was created for; it also supplies the batch run when output is
	 * redirected to thread 1.
	 */
	private final BatchThreadInstance_Id batchThreadInstanceId;
	
	public BatchThreadInstanceFileDetailsHandler(final BatchThreadInstance_Id batchThreadInstanceIdentifier) {
		this.batchThreadInstanceId = batchThreadInstanceIdentifier;
	}
	
	/**
	 * Copies this instance's processed record count onto the bean before the details are merged.
	 * An absent flag counts as false, and a present one must be a Boolean or the cast fails. For
	 * example, with concatFiles set, instance 2 of thread 3 writes to the last instance of thread
	 * 1 in the same run rather than to itself.
	 */
	public void notifyFileInfo(final FileInfoBean fib) {
		fib.setRecordsProcessed(this.batchThreadInstanceId.getEntity().getRecordsProcessed());
		final Object concatFilesObject = FileAdapterThreadLocalStorage.get("concatFiles");
		final Object isManifestFileObject = FileAdapterThreadLocalStorage.get("isManifestFile");
		final boolean concatFiles = null != concatFilesObject ?
			((Boolean)concatFilesObject).booleanValue() : false;
		final boolean isManifestFile = null != isManifestFileObject ?
			((Boolean)isManifestFileObject).booleanValue() : false;
		
		// Concatenated or manifest output is recorded on the last instance of thread 1
		final BatchThreadInstance_Id instanceId = concatFiles || isManifestFile ?
			new BatchThread_Id(this.batchThreadInstanceId.getBatchThreadId().getBatchRun(),
				BigInteger.ONE).getEntity().getLastInstance().getId() :
			this.batchThreadInstanceId;
		// The earlier details are passed to ManifestFileHelper so it can build on them rather than
		// overwrite them blindly.
		final BatchThreadInstance_DTO instanceDTO = instanceId.getEntity().getDTO();
		final String prevFileDetails = instanceDTO.getFileDetails();
		
		instanceDTO.setFileDetails(
			ManifestFileHelper.getFileDetails(fib, concatFiles, prevFileDetails));
		((BatchThreadInstance)instanceId.getEntity()).setDTO(instanceDTO);
      }
}
