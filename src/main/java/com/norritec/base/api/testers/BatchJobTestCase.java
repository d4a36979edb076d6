package com.norritec.base.api.testers;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.lookup.BatchCategoryLookup;
import com.norritec.base.api.lookup.BatchControlTypeLookup;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.ProgramTypeLookup;
import com.norritec.base.domain.batch.batchControl.BatchControl;
import com.norritec.base.domain.batch.batchControl.BatchControlParameter_DTO;
import com.norritec.base.domain.batch.batchControl.BatchControl_DTO;
import com.norritec.base.domain.batch.batchControl.BatchControl_Id;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.shared.environ.BatchJobDefinition;
import com.norritec.shared.environ.BatchJobSoftParameterDefinition;

import java.math.BigInteger;

/**
 * Base class of the tests of batch jobs, with the making of the batch control that runs a job.
 */
public abstract class BatchJobTestCase extends ContextTestCase {

    /**
     * The description of the batch controls made by tests; a batch control with another one was
     * not made by a test.
     */
    public static final String BATCH_CONTROL_DESCR = "Batch control created by a JUnit test";

    private static final BigInteger PARAMETER_SEQUENCE_STEP = BigInteger.TEN;

    public BatchJobTestCase() {
        super();
    }

    public BatchJobTestCase(String name) {
        super(name);
    }

    /**
     * Makes a batch control, not timed, that runs the Java batch job class in one thread, owned by
     * the given owner.
     *
     * @param withSoftParameters whether the batch control gets a parameter for each soft parameter
     *        the job declares (with its name and whether it is required), in declaration order
     */
    public static BatchControl createNewBatchControlWithParameters(String batchCode, Class batchClass,
            CustomizationOwnerLookup owner, boolean withSoftParameters) {
        BatchControl_DTO dto = new BatchControl_DTO();
        dto.setId(new BatchControl_Id(batchCode));
        dto.setBatchControlType(BatchControlTypeLookup.constants.NOT_TIMED);
        dto.setBatchCategory(BatchCategoryLookup.constants.AD_HOC);
        dto.setProgramType(ProgramTypeLookup.constants.JAVA);
        dto.setProgramName(batchClass.getName());
        dto.setNextBatchNumber(BigInteger.ONE);
        dto.setThreadCount(BigInteger.ONE);
        dto.setShouldAccumulateAllInstances(Bool.FALSE);
        dto.setCustomizationOwner(owner);
        dto.setLanguageDescription(BATCH_CONTROL_DESCR);
        BatchControl batchControl = dto.newEntity();
        if (withSoftParameters) {
            addSoftParameters(batchControl, batchClass);
        }
        return batchControl;
    }

    private static void addSoftParameters(BatchControl batchControl, Class batchClass) {
        String interfaceName = batchClass.getName().substring(batchClass.getName().lastIndexOf('.') + 1);
        BatchJobDefinition definition = ContextHolder.getContext().getContainer().getBatchJobDefinition(interfaceName);
        if (definition == null || definition.getBusinessObjectData() == null) {
            return;
        }
        BigInteger sequence = BigInteger.ZERO;
        for (BatchJobSoftParameterDefinition each : definition.getBusinessObjectData().getBatchJobSoftParameters()) {
            sequence = sequence.add(PARAMETER_SEQUENCE_STEP);
            BatchControlParameter_DTO parameterDTO = batchControl.getParameters().newChildDTO();
            parameterDTO.setBatchParameterName(each.getName());
            parameterDTO.setIsRequired(Bool.valueOf(each.isRequired()));
            parameterDTO.setCustomizationOwner(batchControl.getCustomizationOwner());
            batchControl.getParameters().add(parameterDTO, sequence);
        }
    }
}
