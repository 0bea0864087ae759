/*
 * Single entry point for the management pages, routed by the "input" parameter in the form
 * action_method. Each request is logged and checked against the legal modules. Unless it is a
 * no-login request, it is also checked against the session user's permissions. The action bean is
 * then looked up from the context, and the named method is invoked by reflection with the request
 * and response.
 */
package com.belrevex.centersdk.manage;

import com.belrevex.centersdk.manage.utils.ManageUtils;
import com.belrevex.centersdk.utils.CommonUtil;
import com.belrevex.centersdk.utils.ContextUtil;

import java.io.IOException;
import java.lang.reflect.Method;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 总管理入口
 */
public class ManageServlet extends HttpServlet {
	private static final long serialVersionUID = 1L;

	/**
	 *  manage_servlet 规则 操作名称_方法名称
	 *  请求servlet action必须以Action结尾
	 */
	@Override
	protected void service(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		response.setCharacterEncoding("UTF-8");
		try {
			String input = CommonUtil.trim(request.getParameter("input"));
			ManageUtils.systemLog(input, request);
			
			if (!ManageUtils.isLegalRequest(input)) {
				ManageUtils.showMessage("似乎没这个模块呢。。。。", request,
						response);
				return ;
			}
			
			// Requests on the no-login list skip the permission check, so they can run before any
			// user is in the session.
			if (!ManageUtils.isNoLoginRequest(input)) {
				if (!ManageUtils.isHaveCompetence(ManageUtils.getOnlineBaseUser(request), input)) {
					ManageUtils.showMessage("似乎你并没有权限执行这个操作。现提供两种解决方案:1、放弃 2、贿赂超级管理猿，别问我是谁，请叫我雷锋(⊙v⊙)", request, response);
					return ;
				}
			}
			// For example "system_login" resolves to bean "systemAction" and method "login".
			String[] inputs = input.split("_");
			String action = inputs[0];
			String method = inputs[1];
			
			Object control = ContextUtil.getBean(action + "Action");
			// getMethod finds only public methods taking exactly (HttpServletRequest,
			// HttpServletResponse).
			Method actionMethod = control.getClass().getMethod(method,
							HttpServletRequest.class,
							HttpServletResponse.class);
			actionMethod.invoke(control, request, response);
		} catch (Exception e) {
			e.printStackTrace();
			ManageUtils.showMessage("服务器异常,找只程序猿过来看看。" + e, request, response);
		}
	}
}
