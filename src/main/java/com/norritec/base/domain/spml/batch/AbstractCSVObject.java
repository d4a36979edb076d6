/*
 * Writes one output text file for a subclass. The constructor creates the directory and the file,
 * then opens a buffered writer that writeData appends to. Subclasses supply a column header and,
 * for each User, the lines to add. closeBuffer must be the last call, because the writer cannot be
 * written after it is closed.
 */
package com.norritec.base.domain.spml.batch;

import com.norritec.ccb.domain.security.user.User;
import com.norritec.shared.common.LoggedException;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

public abstract class AbstractCSVObject {

	private String fileName;
	
	public AbstractCSVObject(String fileName, String filePath) throws LoggedException {
		this.fileName = fileName;
		try {
			// createFile runs first, so the file already exists when FileWriter opens it;
			// FileWriter then truncates any earlier content.
			outputWriter = new BufferedWriter(new FileWriter(createFile(filePath)));
		} catch (IOException e) {
			throw LoggedException.wrap(CSVExtractBatch.logger, "Unexpected IOException", e);
		}
	}
	
	protected abstract String getHeader();
	protected abstract String getData(User userEntity);

	//  ==== Writing / Buffer management
	private Writer outputWriter = null;

	protected String getOIMHeader()
	{
		StringBuilder sb = new StringBuilder();
		// For fileName "User" this gives the line "###User".
		sb.append("###").append(fileName).append("\n");
		return sb.toString();
	}

	private File createFile(String filePath) {
		// Without a filePath the files are written in the working directory.
		File directory = new File(filePath == null ? "." : filePath);
		directory.mkdirs();
		// For fileName "User" the file is CCBUser.txt.
		File file = new File(directory, "CCB" + fileName + ".txt");
		try {
			CSVExtractBatch.logger.info("Creating output file " + file);
			// For an existing file createNewFile returns false, and that is not treated as an
			// error.
			file.createNewFile();
		} catch (IOException e) {
			throw LoggedException.wrap(CSVExtractBatch.logger, "Cannot create output file " + file, e);
		}
		return file;
	}

	public void writeData(String data) {
		try {
			outputWriter.write(data);
			outputWriter.flush();
		} catch (IOException e) {
			throw LoggedException.wrap(CSVExtractBatch.logger, "Unexpected IOException", e);
		}
	}

	public void closeBuffer() throws LoggedException {
		try {
			outputWriter.flush();
			outputWriter.close();
		} catch (IOException e) {
			throw LoggedException.wrap(CSVExtractBatch.logger, "Unexpected IOException", e);
		}
	}
}
