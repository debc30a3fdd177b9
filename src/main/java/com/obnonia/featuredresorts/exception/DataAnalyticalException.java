/*
 * Checked exception that GetSubRegionTask catches from WebServiceUtils calls; it carries a
 * message, a wrapped cause, or both.
 */
package com.obnonia.featuredresorts.exception;

/**
 * @function 自定义解析异常
 */
public class DataAnalyticalException extends Exception {
	private static final long serialVersionUID = 1L;

	public DataAnalyticalException(String msg) {
		super(msg);
	}

	public DataAnalyticalException(String msg, Exception cause) {
		super(msg, cause);
	}

	public DataAnalyticalException(Exception cause) {
		super(cause);
	}

}
