/*
 * Serializable holder whose only value is the customer id, read through getCust_id.
 */
package com.obnonia.featuredresorts.types;

import java.io.Serializable;

/**
 * The member's details in a LoginResult; LoginTask keeps its customer id.
 */
public class MemberInformation implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Named after the JSON key, because Gson fills fields by name.
	 */
	private String cust_id;

	public String getCust_id() {
		return cust_id;
	}
}
