/*
 * Deletes older log files in the same family as one given log file. The constructor splits the
 * file name on dots and builds a case-insensitive regex for a batch-run, standard thread or timed
 * thread name. cleanup lists the file's directory through accept, sorts the matches oldest first
 * with NAME_ORDER and deletes all but the newest retention files. A RolloverCleaner then removes
 * the rollover siblings of each deleted file. If no pattern could be built, cleanup does nothing.
 */
package com.norritec.base.support.batch.logging;

import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Arrays;
import java.util.Comparator;
import java.util.regex.Pattern;

public class BatchLogFileCleaner
	implements FilenameFilter
	{
		private class RolloverCleaner
			implements FilenameFilter
			{

				/**
				 * Matches the base name, a dot and only digits. For base X.stdout this accepts
				 * X.stdout.3 but not X.stdout.3.gz.
				 */
				private static final String ROLLOVER_FILTER = "^%s\\.\\d+$";

				private final Pattern rolloverPattern;

				RolloverCleaner(String baseFileName)
					{
						String filter = String.format(ROLLOVER_FILTER, baseFileName);
						rolloverPattern = Pattern.compile(filter);
					}

				public void cleanup()
					{
						String[] fnames = directory.list(this);
						for (int i = 0; i < fnames.length; i++)
							{
								File fileToDelete = new File(directory, fnames[i]);
								logger.info("Cleaning up rollover log file: " + fileToDelete.getAbsolutePath());
								fileToDelete.delete();
							}
					}

				@Override
				public boolean accept(File dir, String name)
					{
						return rolloverPattern.matcher(name).find();
					}

			}

		private static final Logger logger = LoggerFactory.getLogger(BatchLogFileCleaner.class);

		private static final String STANDARD_FILENAME_FILTER = "(?i)^%s\\.\\d{14}\\.\\d+?\\.%s$";
		private static final String TIMED_FILENAME_FILTER = "(?i)^%s\\.\\d{8}\\.%s$";
		private static final String BATCHRUN_FILENAME_FILTER ="(?i)^%s\\.\\d{1,11}\\.\\d{14}\\.%s$";

		/**
		 * Compares dot-separated fields one by one. Two all-digit fields of different lengths
		 * compare by length, so 9 sorts before 10 without parsing numbers that could overflow.
		 * Other fields compare as strings, and a name that runs out of fields first sorts first.
		 */
		private static final Comparator<String> NAME_ORDER = new Comparator<String>()
			{
				@Override
				public int compare(String a, String b)
					{
						String[] pa = a.split("\\.");
						String[] pb = b.split("\\.");
						for (int i = 0; i < Math.min(pa.length, pb.length); i++)
							{
								int c;
								if (pa[i].matches("\\d+") && pb[i].matches("\\d+") && pa[i].length() != pb[i].length())
									c = pa[i].length() - pb[i].length();
								else
									c = pa[i].compareTo(pb[i]);
								if (c != 0)
									return c;
							}
						return pa.length - pb.length;
					}
			};

		private final int standardFileNameParts = 5;

		private final int timedFileNameParts = 4;

		private final Pattern pattern;

		private int retention;

		private File directory;

		public BatchLogFileCleaner(File file, int retention)
			{
				boolean isZipped = false;
				directory = file.getParentFile();
				this.retention = retention;

				String[] fileNameParts = file.getName().split("\\.");
				int numOfParts = fileNameParts.length;

				// A trailing gz field is left out of the count and added back to the extension in
				// the pattern. Zipped and plain files therefore never match each other's pattern.
				if (fileNameParts[numOfParts - 1].equalsIgnoreCase(BatchLogWriter.GZIP_EXT.substring(1)))
					{
						isZipped = true;
						numOfParts--;
					}

				// A name with fewer than four dot fields throws here. Without THD in the fourth
				// field, this branch also reads a fifth field and builds the pattern prefix.run,
				// then 1 to 11 digits, then 14 digits, then the extension.
				if (fileNameParts[3].indexOf("THD") == -1)
					{
					// Not a thread log: match batch run log files
					String mainPart = fileNameParts[0] + "." + fileNameParts[1];
					String extnPart = fileNameParts[4];
					if (isZipped)
						extnPart = extnPart + BatchLogWriter.GZIP_EXT;
					String filter = String.format(BATCHRUN_FILENAME_FILTER,mainPart,extnPart);
					pattern = Pattern.compile(filter);
					}
				else
					{
					if (numOfParts >= standardFileNameParts)
						{
							// Example: A.<14 digits>.7.THD1.stdout has five fields and gives
							// ^A\.\d{14}\.\d+?\.THD1.stdout$. That pattern matches the same
							// thread's files with any timestamp and counter.
							String mainPart = fileNameParts[3] + "." + fileNameParts[4];
							if (isZipped)
								mainPart = mainPart + BatchLogWriter.GZIP_EXT;
							String filter = String.format(STANDARD_FILENAME_FILTER, fileNameParts[0], mainPart);
							pattern = Pattern.compile(filter);
						}
					else if (numOfParts == timedFileNameParts)
						{
							String mainPart = fileNameParts[2] + "." + fileNameParts[3];
							if (isZipped)
								mainPart = mainPart + BatchLogWriter.GZIP_EXT;
							String filter = String.format(TIMED_FILENAME_FILTER, fileNameParts[0], mainPart);
							pattern = Pattern.compile(filter);
						}
					else
						{
							logger.error("Invalid file name: " + file.getName());
							pattern = null;
						}
					}			
				
			}

		public void cleanup()
			{
				if (pattern == null)
					return;
				String[] fnames = directory.list(this);
				// Matching names differ only in their digit fields, so an ascending sort that
				// orders each digit field by numeric value puts the oldest first. Everything
				// except the last `retention` names is deleted, and a retention of 0 deletes
				// every match.
				Arrays.sort(fnames, NAME_ORDER);
				for (int i = 0; i < fnames.length - retention; i++)
					{
						File fileToDelete = new File(directory, fnames[i]);
						logger.info("Cleaning up log file: " + fileToDelete.getAbsolutePath());
						fileToDelete.delete();
						// Rollover files end in digits after the extension, so the main pattern
						// does not list them. They are removed here for each deleted file.
						RolloverCleaner cleaner = new RolloverCleaner(fileToDelete.getName());
						cleaner.cleanup();
					}
			}

		@Override
		public boolean accept(File dir, String name)
			{
				if (pattern.matcher(name).find())
					{
						return true;
					}
				return false;
			}

	}
