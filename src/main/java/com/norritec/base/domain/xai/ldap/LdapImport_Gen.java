package com.norritec.base.domain.xai.ldap;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

/**
 * LDAP import batch: its soft parameters and the base of its thread worker.
 */
public abstract class LdapImport_Gen extends AbstractBatchJob
{
	private JobParameters jobParameters;

	public final void setSubmissionParameters(SubmissionParameters submissionParameters)
	{
		super.setSubmissionParameters(submissionParameters);
		// getParameters returns null until this has run.
		this.jobParameters = new JobParameters(submissionParameters);
	}

	protected final JobParameters getParameters()
	{
		return this.jobParameters;
	}

	protected static class JobParameters extends StandardJobParameters
	{
		protected JobParameters(SubmissionParameters parms)
		{
			super(parms);
		}

		/**
		 * The XAI JNDI server of the LDAP directory; empty when not given.
		 */
		public final String getJndiServer()
		{
			return orEmpty(privateGetSoftParameter("jndiServer"));
		}

		/**
		 * The user the directory is read as; empty when not given.
		 */
		public final String getJndiUser()
		{
			return orEmpty(privateGetSoftParameter("jndiUser"));
		}

		/**
		 * The password of that user, possibly encrypted; empty when not given.
		 */
		public final String getPassword()
		{
			return orEmpty(privateGetSoftParameter("password"));
		}

		/**
		 * The page size of the searches; paging is off when it is not given.
		 */
		public final String getLdapPageSize()
		{
			return privateGetSoftParameter("ldapPageSize");
		}

		/**
		 * The group to import, given as the search value of the group entry.
		 */
		public final String getGroup()
		{
			return privateGetSoftParameter("group");
		}

		/**
		 * The user to import, given as the search value of the user entry.
		 */
		public final String getUser()
		{
			return privateGetSoftParameter("user");
		}

		/**
		 * The LDAP import configuration file.
		 */
		public final String getLdapConfigFile()
		{
			String result = privateGetSoftParameter("ldapConfigFile");
			if (result == null)
				reportRequiredParameter("ldapConfigFile");
			return result;
		}

		/**
		 * The security authentication of the connection; the import uses simple when not given.
		 */
		public final String getSecurityAuthentication()
		{
			return privateGetSoftParameter("securityAuthentication");
		}

		private static String orEmpty(String value)
		{
			return value == null ? "" : value;
		}

		protected final void validateParameterTypes()
		{
			this.getJndiServer();
			this.getJndiUser();
			this.getPassword();
			this.getLdapPageSize();
			this.getGroup();
			this.getUser();
			this.getLdapConfigFile();
			this.getSecurityAuthentication();
		}
	}

	public static abstract class LdapImportWorker_Gen extends AbstractThreadWorker
	{
		private ThreadParameters threadParameters;

		protected final ThreadParameters getParameters()
		{
			return this.threadParameters;
		}

		public final void setSubmissionParameters(SubmissionParameters parms)
		{
			super.setSubmissionParameters(parms);
			// Each worker builds its own parameters from the same submission.
			this.threadParameters = new ThreadParameters(parms);
		}

		protected static class ThreadParameters extends LdapImport_Gen.JobParameters
		{
			private ThreadParameters(SubmissionParameters parms)
			{
				super(parms);
			}
		}
	}
}
