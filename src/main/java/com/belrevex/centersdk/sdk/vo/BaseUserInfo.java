/*
 * Holds a platform user's name, password hash, status, admin flag and per-key permission map, kept
 * in a session, with getters only.
 */
package com.belrevex.centersdk.sdk.vo;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 平台用户基本信息, 登录后保存在session中
 */
public class BaseUserInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	private String userName;
	// md5 hex
	private String passWord;
	// 1 正常, 2 封号
	private int userStatus;
	private boolean admin;
	/**
	 * Starts empty rather than null, and the getter hands out this same map, so callers change it
	 * in place.
	 */
	private Map<String, Boolean> userCompetences = new HashMap<String, Boolean>();

	public String getUserName() {
		return userName;
	}

	public String getPassWord() {
		return passWord;
	}

	public int getUserStatus() {
		return userStatus;
	}

	public boolean isAdmin() {
		return admin;
	}

	public Map<String, Boolean> getUserCompetences() {
		return userCompetences;
	}
}
