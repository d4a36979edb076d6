/*
 * Checks the standard parameters of a job submission in a fixed order and throws an
 * ApplicationError at the first one that fails, so later checks run only when earlier ones pass.
 * The batch control must be given and exist, the thread count must be positive with the thread
 * number from zero up to that count, and the user and language are looked up only when given.
 */
package com.norritec.base.api.batch;

import com.norritec.base.domain.batch.BatchMessages;
import com.norritec.base.domain.batch.batchControl.BatchControl;
import com.norritec.base.domain.batch.batchControl.BatchControl_Id;
import com.norritec.base.domain.common.language.Language_Id;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.shared.common.ApplicationError;

import java.math.BigInteger;

/**
 * Checks the standard parameters of a job submission before it is run: the batch control, the
 * thread number and count, and the user and language, when given, must exist.
 */
public final class SubmissionParameterValidator {

    private SubmissionParameterValidator() {
    }

    /**
     * @throws ApplicationError at the first parameter found invalid
     */
    public static void validate(FrameworkSession session, SubmissionParameters submissionParameters) {
        BatchControl_Id batchControlId = submissionParameters.getBatchControlId();
        if (batchControlId == null || batchControlId.isNull()) {
            throw new ApplicationError(BatchMessages.batchControlIDRequired());
        }
        // A null from the session means no batch control with this id exists.
        if (session.get(batchControlId) == null) {
            throw new ApplicationError(BatchMessages.doesNotExist(BatchControl.properties.id.getNameForDisplay(),
                batchControlId.getTrimmedValue()));
        }
        BigInteger threadCount = submissionParameters.getThreadCount();
        BigInteger threadNumber = submissionParameters.getBatchThreadNumber();
        // Thread number zero and a number equal to the count both pass. With a count of 4, numbers
        // 0 to 4 pass and 5 fails. All three failures give the same message.
        if (threadCount.signum() <= 0 || threadNumber.signum() < 0 || threadNumber.compareTo(threadCount) > 0) {
            throw new ApplicationError(BatchMessages.threadNumberGreaterThanThreadCount());
        }
        User_Id userId = submissionParameters.getUserId();
        // A null or empty user id skips the lookup. The language below is handled the same way.
        if (userId != null && !userId.isNull() && session.get(userId) == null) {
            throw new ApplicationError(BatchMessages.doesNotExist("User", userId.getTrimmedValue()));
        }
        Language_Id languageId = submissionParameters.getLanguageId();
        if (languageId != null && !languageId.isNull() && session.get(languageId) == null) {
            throw new ApplicationError(BatchMessages.doesNotExist("Language", languageId.getTrimmedValue()));
        }
    }
}
