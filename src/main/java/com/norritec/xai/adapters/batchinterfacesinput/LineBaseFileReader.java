package com.norritec.xai.adapters.batchinterfacesinput;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Reads a text file line by line in a given character encoding (UTF-8 when none is given). A
 * byte order mark at the start of the file is skipped.
 */
public class LineBaseFileReader {

	private static final char BYTE_ORDER_MARK = '\uFEFF';

	private final BufferedReader oReader;
	private boolean oFirstLine = true;

	/**
	 * @throws java.nio.charset.UnsupportedCharsetException when the encoding is not known
	 */
	public LineBaseFileReader(InputStream pInput, String pCharEncoding) {
		Charset charset = (pCharEncoding == null || pCharEncoding.trim().length() == 0)
				? StandardCharsets.UTF_8 : Charset.forName(pCharEncoding.trim());
		oReader = new BufferedReader(new InputStreamReader(pInput, charset));
	}

	/**
	 * @return the next line without its line end, or null at the end of the file
	 */
	public String readLine() throws IOException {
		String line = oReader.readLine();
		if (oFirstLine) {
			oFirstLine = false;
			if (line != null && line.length() > 0 && line.charAt(0) == BYTE_ORDER_MARK) {
				line = line.substring(1);
			}
		}
		return line;
	}

	public void close() throws IOException {
		oReader.close();
	}
}
