package com.norritec.base.domain.common.language;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.RootActionLookup;

/**
 * Base of the batch process that adds the rows of a new language (copied from a source language)
 * to the language tables, or removes them.
 */
public abstract class NewLanguageBatchProcess_Gen extends AbstractBatchJob {

	private JobParameters jobParameters;

	@Override
	public final void setSubmissionParameters(SubmissionParameters submissionParameters) {
		super.setSubmissionParameters(submissionParameters);
		this.jobParameters = new JobParameters(submissionParameters);
	}

	@Override
	protected final JobParameters getParameters() {
		return this.jobParameters;
	}

	protected static class JobParameters extends StandardJobParameters {

		private JobParameters(SubmissionParameters parms) {
			super(parms);
		}

		/**
		 * The language whose rows are copied.
		 */
		public final Language getSourceLanguage() {
			return getLanguage("sourceLanguage");
		}

		/**
		 * The new language.
		 */
		public final Language getTargetLanguage() {
			return getLanguage("targetLanguage");
		}

		/**
		 * Whether the target language's rows are added or removed.
		 */
		public final RootActionLookup getAction() {
			String raw = privateGetSoftParameter("action");
			RootActionLookup result = LookupHelper.getLookupInstance(RootActionLookup.class, raw);
			validateSoftLookup("action", result);
			return result;
		}

		/**
		 * The tables to process, separated by commas; all language tables when empty.
		 */
		public final String getTables() {
			return privateGetSoftParameter("tables");
		}

		private Language getLanguage(String parameterName) {
			String idValue = privateGetSoftParameter(parameterName);
			if (idValue == null) {
				return null;
			}
			Language_Id id = new Language_Id(idValue);
			Language language = id.getEntity();
			validateSoftEntityExists(parameterName, id, language);
			return language;
		}

		@Override
		protected final void validateParameterTypes() {
			getSourceLanguage();
			getTargetLanguage();
			getAction();
			getTables();
		}
	}

	public static abstract class NewLanguageBatchProcessWorker_Gen extends AbstractThreadWorker {

		private ThreadParameters threadParameters;

		protected final ThreadParameters getParameters() {
			return this.threadParameters;
		}

		@Override
		public final void setSubmissionParameters(SubmissionParameters parms) {
			super.setSubmissionParameters(parms);
			this.threadParameters = new ThreadParameters(parms);
		}

		protected static class ThreadParameters extends JobParameters {
			private ThreadParameters(SubmissionParameters parms) {
				super(parms);
			}
		}
	}
}
