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
		request.getRequestDispatcher("/WEB-INF/manage/index.jsp").forward(request, response);
	}
	
	/**
	 * 登陆
	 */
	public void login(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		Map<String, String> parames = ManageUtils.getParameter(request);
		String userName = parames.get("userName");
		String passWord = parames.get("passWord");
		String userCaptcha = parames.get("captcha");
		String systemCaptcha = (String) request.getSession().getAttribute("manage_base_user_login_captcha");
		request.getSession().removeAttribute("manage_base_user_login_captcha");
		BaseUserInfo baseUser = auth(userName, passWord, userCaptcha, systemCaptcha);
		if (baseUser == null) {
			request.getRequestDispatcher("/WEB-INF/manage/system/login.jsp").forward(request, response);
			return ;
		}
		request.changeSessionId();
		request.getSession().setAttribute("manage_base_user", baseUser);
		index(request, response);
	}
	
	/**
	 * 生成验证码
	 */
	public void captcha(HttpServletRequest request, HttpServletResponse response) throws IOException {
		String registerCode = CommonUtil.getRandStr(5, false);
		request.getSession().setAttribute("manage_base_user_login_captcha", registerCode);
		ServletOutputStream out = response.getOutputStream();
		CaptchaUtils.getRandGifCode(out, registerCode);
		out.flush();
		out.close();
	}
	
	public void logout(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		request.getSession().removeAttribute("manage_base_user");
		response.sendRedirect("manage.htm");
	}
	
	/**
	 * 验证登陆信息
	 */
	public BaseUserInfo auth(String userName, String passWord, String userCaptcha, String systemCaptcha) {
		if (CommonUtil.isNoneEmpty(new String[] { userName, passWord, userCaptcha, systemCaptcha })) {
			BaseUserInfo baseUser = CenterGateSdk.getBaseUser("100632434", userName);
			passWord = DigestUtils.md5Hex(passWord);
			if (userCaptcha.equalsIgnoreCase(systemCaptcha) && baseUser != null && passWord.equals(baseUser.getPassWord())) {
				if (baseUser.getUserStatus() == 1) {
					return baseUser;
				}
			}
		}
		return null;
	}
}
