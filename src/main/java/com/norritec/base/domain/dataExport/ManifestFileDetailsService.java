/*
 * Answers a read request with the manifest file name, hash algorithm and hash value recorded for
 * one batch run, identified by batch code, batch number and rerun number. It rejects identifiers
 * that resolve to no batch run and also runs that have no manifest, each with its own error.
 */
package com.norritec.base.domain.dataExport;

import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.batch.batchControl.BatchControl_Id;
import com.norritec.base.domain.batch.batchRun.BatchRun_Id;
import com.norritec.shared.common.ApplicationError;

import java.math.BigInteger;
import java.util.Map;

public class ManifestFileDetailsService extends ManifestFileDetailsService_Gen {

  @Override
  protected DataElement read(PageHeader header) throws ApplicationError {

    String batchControl = header.getRequired(STRUCTURE.HEADER.BATCH_CD);
    BigInteger batchNumber = header.getRequired(STRUCTURE.HEADER.BATCH_NBR);
    BigInteger batchRerunNumber = header.get(STRUCTURE.HEADER.BATCH_RERUN_NBR);
    // A missing rerun number is treated as rerun 0.
    batchRerunNumber = null != batchRerunNumber ? batchRerunNumber : BigInteger.valueOf(0);

    // Retrieving manifest details
    BatchRun_Id batchRunId =
        new BatchRun_Id(new BatchControl_Id(batchControl), batchNumber, batchRerunNumber);

    // Checked before the manifest lookup, so a bad identifier is reported as an invalid parameter
    // rather than as a missing manifest.
    if (null == batchRunId.getEntity()) {
      throw new ApplicationError(MessageRepository.invalidParam(batchControl, batchNumber,
          batchRerunNumber));
    }
    Map<String, String> manifestDetails = ManifestFileHelper.getManifestFileInfo(batchRunId);
    if (null == manifestDetails) {
      throw new ApplicationError(MessageRepository.manifestNotFound(batchControl, batchNumber,
          batchRerunNumber));
    }

    DataElement result = new DataElement();
    // Copies the three manifest map entries into the response fields.
    result.put(STRUCTURE.FILENAME, manifestDetails.get("fileName"));
    result.put(STRUCTURE.F1_HASH_ALGO, manifestDetails.get("hashAlgorithm"));
    result.put(STRUCTURE.F1_HASH_VALUE, manifestDetails.get("hashValue"));
    return result;
  }

}
