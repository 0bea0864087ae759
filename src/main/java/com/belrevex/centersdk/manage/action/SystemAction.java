/*
 * Management login handlers reached through the servlet's reflective dispatch, so each public
 * handler takes (request, response). captcha stores a fresh code in the session and streams it as
 * an image. login checks that code together with the credentials through auth. On success it puts
 * the user in the session and forwards to the index page. logout removes the user and redirects.
 */
package com.belrevex.centersdk.manage.action;

import com.belrevex.centersdk.manage.utils.CaptchaUtils;
import com.belrevex.centersdk.manage.utils.ManageUtils;
import com.belrevex.centersdk.sdk.CenterGateSdk;
import com.belrevex.centersdk.sdk.vo.BaseUserInfo;
import com.belrevex.centersdk.utils.CommonUtil;

import java.io.IOException;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.codec.digest.DigestUtils;

public class SystemAction {



	/**
	 * 总管理平台中心
	 */
	public void index(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		request.getRequestDispatcher(ManageUtils.URL_MANAGE_INDEX).forward(request, response);
	}
	
	/**
	 * 登陆
	 */
	public void login(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		Map<String, String> parames = ManageUtils.getParameter(request);
		String userName = parames.get("userName");
		String passWord = parames.get("passWord");
		String userCaptcha = parames.get("captcha");
		// The stored captcha is removed before it is checked, so each code can be tried once and a
		// failed login needs a new image.
		String systemCaptcha = (String) request.getSession().getAttribute(ManageUtils.LOGIN_CAPTCHA);
		request.getSession().removeAttribute(ManageUtils.LOGIN_CAPTCHA);
		BaseUserInfo baseUser = auth(userName, passWord, userCaptcha, systemCaptcha);
		if (baseUser == null) {
			request.getRequestDispatcher(ManageUtils.URL_LOGIN).forward(request, response);
			return ;
		}
		// Gives the authenticated session a new id, so the id used before login no longer refers
		// to it.
		request.changeSessionId();
		request.getSession().setAttribute(ManageUtils.SESSION_USER, baseUser);
		index(request, response);
	}
	
	/**
	 * 生成验证码
	 */
	public void captcha(HttpServletRequest request, HttpServletResponse response) throws IOException {
		// A five-character code kept in the session for the next login attempt.
		String registerCode = CommonUtil.getRandStr(5, false);
		request.getSession().setAttribute(ManageUtils.LOGIN_CAPTCHA, registerCode);
		ServletOutputStream out = response.getOutputStream();
		CaptchaUtils.getRandGifCode(out, registerCode);
		out.flush();
		out.close();
	}
	
	public void logout(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		request.getSession().removeAttribute(ManageUtils.SESSION_USER);
		response.sendRedirect("manage.htm");
	}
	
	/**
	 * 验证登陆信息
	 */
	public BaseUserInfo auth(String userName, String passWord, String userCaptcha, String systemCaptcha) {
		// Any empty argument fails at once and returns null.
		if (CommonUtil.isNoneEmpty(userName, passWord, userCaptcha, systemCaptcha)) {
			BaseUserInfo baseUser = CenterGateSdk.getBaseUser(CenterGateSdk.APPID_TEXASPOKER, userName);
			// The password is compared as an MD5 hex digest against the stored value, and the
			// captcha is compared ignoring case.
			passWord = DigestUtils.md5Hex(passWord);
			if (userCaptcha.equalsIgnoreCase(systemCaptcha) && baseUser != null && passWord.equals(baseUser.getPassWord())) {
				// Correct credentials still fail unless the user's status equals BASE_USER_STATUS.
				if (baseUser.getUserStatus() == ManageUtils.BASE_USER_STATUS) {
					return baseUser;
				}
			}
		}
		return null;
	}
}
