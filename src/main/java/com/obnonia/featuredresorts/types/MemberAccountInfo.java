/*
 * Has no fields, only its fixed serialVersionUID, which keeps the serialized form stable.
 */
package com.obnonia.featuredresorts.types;

import java.io.Serializable;

/**
 * The member's account in a LoginResult. Nothing reads its details.
 */
public class MemberAccountInfo implements Serializable {
	private static final long serialVersionUID = 1L;
}
