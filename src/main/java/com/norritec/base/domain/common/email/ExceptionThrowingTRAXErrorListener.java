package com.norritec.base.domain.common.email;

import javax.xml.transform.ErrorListener;
import javax.xml.transform.TransformerException;

/**
 * Error listener of the XSL transformation of an email body: every problem the transformer
 * reports, warnings included, stops the transformation with the exception.
 */
public class ExceptionThrowingTRAXErrorListener implements ErrorListener {

	@Override
	public void warning(TransformerException exception) throws TransformerException {
		throw exception;
	}

	@Override
	public void error(TransformerException exception) throws TransformerException {
		throw exception;
	}

	@Override
	public void fatalError(TransformerException exception) throws TransformerException {
		throw exception;
	}
}
