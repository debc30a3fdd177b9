package com.obnonia.featuredresorts.types;

import java.io.Serializable;

/**
 * Login service reply. LoginTask treats it as success only when validation is true, and only then
 * reads the customer id from userInfo.
 */
public class LoginResult implements Serializable{
	private static final long serialVersionUID = 1L;
	
	/**
	 * When false, LoginTask returns 0 without reading userInfo.
	 */
	private boolean validation;
	private String msg;
	private MemberAccountInfo userAccountInfo;
	private MemberInformation userInfo;
	/**
	 * @return the validation
	 */
	public boolean isValidation() {
		return validation;
	}
	/**
	 * @param validation the validation to set
	 */
	public void setValidation(boolean validation) {
		this.validation = validation;
	}
	/**
	 * @return the msg
	 */
	public String getMsg() {
		return msg;
	}
	/**
	 * @param msg the msg to set
	 */
	public void setMsg(String msg) {
		this.msg = msg;
	}
	/**
	 * @return the userAccountInfo
	 */
	public MemberAccountInfo getUserAccountInfo() {
		return userAccountInfo;
	}
	/**
	 * @param userAccountInfo the userAccountInfo to set
	 */
	public void setUserAccountInfo(MemberAccountInfo userAccountInfo) {
		this.userAccountInfo = userAccountInfo;
	}
	/**
	 * @return the userInfo
	 */
	public MemberInformation getUserInfo() {
		return userInfo;
	}
	/**
	 * @param userInfo the userInfo to set
	 */
	public void setUserInfo(MemberInformation userInfo) {
		this.userInfo = userInfo;
	}
	@Override
	public String toString() {
		return "LoginResult [validation=" + validation + ", msg=" + msg
				+ ", userAccountInfo=" + userAccountInfo + ", userInfo="
				+ userInfo + "]";
	}
	
}
