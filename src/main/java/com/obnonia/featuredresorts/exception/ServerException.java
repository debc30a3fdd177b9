/*
 * Checked exception for a failed service call. It is built either from a message or by wrapping
 * the I/O or Gson exception that caused it.
 */
package com.obnonia.featuredresorts.exception;

/**
 * @function The resort service can't be reached or answers with an error status
 */
public class ServerException extends Exception {
	private static final long serialVersionUID = 1L;

	public ServerException(String msg) {
		super(msg);
	}

	public ServerException(Exception cause) {
		super(cause);
	}

}
