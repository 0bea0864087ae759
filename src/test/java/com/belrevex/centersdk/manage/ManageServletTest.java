/*
 * Drives the management console's servlet with Spring mock requests after loading the webapp's
 * bean context, covering the captcha, login and logout, permissions and unknown actions. start()
 * brings up a stub platform server once and registers app 100632434 pointing at it. Each request
 * goes through call(), which reuses one mock session and names the action in the input parameter;
 * JUnit makes a new instance for each test, so each test starts with a fresh session. Pages are
 * checked by forwarded URL, and refusals by the globalMessage attribute that message() reads from
 * the last request.
 */
package com.belrevex.centersdk.manage;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belrevex.centersdk.apps.App;
import com.belrevex.centersdk.apps.AppManager;
import com.belrevex.centersdk.manage.utils.ManageUtils;
import com.belrevex.centersdk.sdk.vo.BaseUserInfo;
import com.belrevex.stubs.PlatformServer;

import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.context.support.FileSystemXmlApplicationContext;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockHttpSession;

/**
 * The console as the container runs it: the webapp's bean context, then requests to ManageServlet.
 */
class ManageServletTest {

    /**
     * Shared by all tests and closed in stop(), the context before the server.
     */
    static PlatformServer server;
    static FileSystemXmlApplicationContext context;
    final ManageServlet servlet = new ManageServlet();
    final MockHttpSession session = new MockHttpSession();
    /**
     * Kept so that message() can read the attributes the servlet set on the request it handled.
     */
    MockHttpServletRequest lastRequest;

    @BeforeAll
    static void start() throws Exception {
        server = new PlatformServer(0, "stubs/platform-data.properties");
        context = new FileSystemXmlApplicationContext("src/main/webapp/WEB-INF/manage-context.xml");
        App app = new App();
        app.appId = "100632434";
        // The app's key is whatever AppManager already holds for this id, and its URL points at
        // the stub server.
        app.appKey = AppManager.getInstance().getAppKey("100632434");
        app.appUrl = server.baseUrl() + "/gate/100632434";
        AppManager.getInstance().addApp(app);
    }

    @AfterAll
    static void stop() {
        context.close();
        server.stop();
    }

    /**
     * Sends a POST to /manage.htm with the shared session; input picks the action and may be left
     * out, and params come in name, value pairs.
     */
    MockHttpServletResponse call(String input, String... params) throws Exception {
        MockHttpServletRequest request = new MockHttpServletRequest("POST", "/manage.htm");
        request.setSession(session);
        if (input != null) {
            request.addParameter("input", input);
        }
        for (int i = 0; i < params.length; i += 2) {
            request.addParameter(params[i], params[i + 1]);
        }
        MockHttpServletResponse response = new MockHttpServletResponse();
        servlet.service(request, response);
        lastRequest = request;
        return response;
    }

    /**
     * Puts a known captcha in the session, then logs in; the right answer differs from it only in
     * case, so the check ignores case.
     */
    MockHttpServletResponse login(String user, String password, boolean rightCaptcha) throws Exception {
        session.setAttribute(ManageUtils.LOGIN_CAPTCHA, "aB3dE");
        return call("system_login", "userName", user, "passWord", password, "captcha", rightCaptcha ? "AB3DE" : "xxxxx");
    }

    @Test
    void captchaIsAGifAndKeptInTheSession() throws Exception {
        // The image bytes start with the GIF signature, and the 5-character code behind the image
        // is left in the session for the login check.
        MockHttpServletResponse response = call("system_captcha");
        byte[] gif = response.getContentAsByteArray();
        assertEquals("GIF8", new String(gif, 0, 4, StandardCharsets.US_ASCII));
        String code = (String) session.getAttribute(ManageUtils.LOGIN_CAPTCHA);
        assertEquals(5, code.length());
    }

    @Test
    void loginKeepsTheUserAndShowsTheIndex() throws Exception {
        // A successful login changes the session id, stores the user, and removes the captcha so
        // it cannot be used again.
        String before = session.getId();
        assertEquals("/WEB-INF/manage/index.jsp", login("admin", "admin123", true).getForwardedUrl());
        assertNotEquals(before, session.getId());
        assertEquals("admin", ((BaseUserInfo) session.getAttribute(ManageUtils.SESSION_USER)).getUserName());
        assertNull(session.getAttribute(ManageUtils.LOGIN_CAPTCHA));

        MockHttpServletResponse response = call("system_logout");
        assertEquals("manage.htm", response.getRedirectedUrl());
        assertNull(session.getAttribute(ManageUtils.SESSION_USER));
    }

    @Test
    void refusedLoginsShowTheLoginPage() throws Exception {
        // A wrong password, a wrong captcha, a locked or banned account and a request with no
        // fields all return to the login page.
        assertEquals("/WEB-INF/manage/system/login.jsp", login("admin", "wrong", true).getForwardedUrl());
        assertEquals("/WEB-INF/manage/system/login.jsp", login("admin", "admin123", false).getForwardedUrl());
        assertEquals("/WEB-INF/manage/system/login.jsp", login("locked", "admin123", true).getForwardedUrl());
        assertEquals("/WEB-INF/manage/system/login.jsp", login("banned", "admin123", true).getForwardedUrl());
        assertEquals("/WEB-INF/manage/system/login.jsp", call("system_login").getForwardedUrl());
        // a captcha answers one try only: the one above is gone after the refusal
        login("admin", "wrong", true);
        assertNull(session.getAttribute(ManageUtils.LOGIN_CAPTCHA));
        assertEquals("/WEB-INF/manage/system/login.jsp",
                call("system_login", "userName", "admin", "passWord", "admin123", "captcha", "AB3DE").getForwardedUrl());
        assertNull(session.getAttribute(ManageUtils.SESSION_USER));
    }

    @Test
    void permissionsDecideWhoReachesAnAction() throws Exception {
        // Before login, system_index is refused; op may see the index but not the log, and admin
        // sees the index.
        assertTrue(message(call("system_index")).contains("没有权限"));
        login("op", "op123", true);
        assertEquals("/WEB-INF/manage/index.jsp", call("system_index").getForwardedUrl());
        assertTrue(message(call("system_log")).contains("没有权限"));
        login("admin", "admin123", true);
        assertEquals("/WEB-INF/manage/index.jsp", call("system_index").getForwardedUrl());
    }

    @Test
    void unknownModules() throws Exception {
        // An unknown module and a request with no input at all get the same message.
        assertTrue(message(call("foo_bar")).contains("没这个模块"));
        assertTrue(message(call(null)).contains("没这个模块"));
    }

    /**
     * Requires the response to be the message page, and returns the message the servlet put on the
     * last request.
     */
    String message(MockHttpServletResponse response) {
        assertEquals(ManageUtils.URL_SHOW_MESSAGE, response.getForwardedUrl());
        String message = (String) lastRequest.getAttribute("globalMessage");
        assertNotNull(message);
        return message;
    }
}
