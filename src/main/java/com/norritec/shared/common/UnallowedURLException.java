package com.norritec.shared.common;

/**
 * Is thrown when a URL that a sender or connection is configured with is not one that the
 * application allows.
 */
public class UnallowedURLException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public UnallowedURLException(String message) {
		super(message);
	}
}
