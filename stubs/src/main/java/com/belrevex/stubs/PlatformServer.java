/*
 * Stand-in for the outside HTTP servers the SDK calls (not available here): the platform's center
 * gate, the CTU SMS and top-up service, MikeGame's token check and NewGame's passport. One JDK
 * HttpServer on 127.0.0.1 answers all four from a UTF-8 properties data file:
 *
 *   app.<appId>=<appKey>                          center gate apps; App.appUrl = <base>/gate/<appId>
 *   user.<userName>=<md5 password>,<status>,<admin>,<competence;competence...>
 *   ctu.secretKey=<key>                           CTU config: url = <base>
 *   mike.<gameId>_<subGameId>=<apiKey>            MikeGameUtils.VERIFYACCESSTOKEN_URI = <base>/open/verifyAccessToken
 *   mikeToken.<accessToken>=<userId>,<userName>
 *   newgameToken.<accessToken>=<open_id>,<nick_name>   NewGameUtils.ONLINE_URI = <base>
 *
 * Each answer checks what the SDK signs. Run: PlatformServer <port> <data file> (port 0 picks one).
 */
package com.belrevex.stubs;

import com.belrevex.centersdk.utils.Md5Utils;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

public class PlatformServer {

    private static final Gson GSON = new Gson();

    private final Properties data = new Properties();
    private final HttpServer server;
    /** SMS received, "mobile:msg" each. */
    private final List<String> messages = Collections.synchronizedList(new ArrayList<>());
    /** Top-ups accepted, "userId:mobile:cardValue" each. */
    private final List<String> recharges = Collections.synchronizedList(new ArrayList<>());

    public PlatformServer(int port, String dataFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get(dataFile), StandardCharsets.UTF_8)) {
            data.load(reader);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/gate/", this::centerGate);
        server.createContext("/callback/msgService", this::sms);
        server.createContext("/commonHall", this::recharge);
        server.createContext("/open/verifyAccessToken", this::mikeGame);
        server.createContext("/api/users/user_info", this::newGame);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public List<String> messages() {
        return new ArrayList<>(messages);
    }

    public List<String> recharges() {
        return new ArrayList<>(recharges);
    }

    public void stop() {
        server.stop(0);
    }

    /** service=getBaseUser, signed as CenterGateSdk.sign does with the app's key. */
    private void centerGate(HttpExchange ex) throws IOException {
        Map<String, String> params = form(ex);
        String appId = ex.getRequestURI().getPath().substring("/gate/".length());
        String appKey = data.getProperty("app." + appId);
        Map<String, Object> answer = new LinkedHashMap<>();
        if (appKey == null || !centerSign(params, appKey).equals(params.get("sign"))) {
            answer.put("result", "-1");
        } else if (!"getBaseUser".equals(params.get("service"))) {
            answer.put("result", "-2");
        } else {
            String user = data.getProperty("user." + params.get("userName"));
            if (user == null) {
                answer.put("result", "-3");
            } else {
                String[] f = user.split(",", -1);
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("userName", params.get("userName"));
                info.put("passWord", f[0]);
                info.put("userStatus", Integer.parseInt(f[1]));
                info.put("admin", Boolean.parseBoolean(f[2]));
                Map<String, Boolean> competences = new HashMap<>();
                for (String c : f[3].split(";")) {
                    if (!c.isEmpty()) {
                        competences.put(c, true);
                    }
                }
                info.put("userCompetences", competences);
                answer.put("result", "0");
                answer.put("info", info);
            }
        }
        reply(ex, GSON.toJson(answer));
    }

    /** GET ?mobile&msg: records the message. */
    private void sms(HttpExchange ex) throws IOException {
        Map<String, String> params = parse(ex.getRequestURI().getRawQuery());
        messages.add(params.get("mobile") + ":" + params.get("msg"));
        System.out.println("SMS to " + params.get("mobile") + ": " + params.get("msg"));
        reply(ex, "0");
    }

    /** POST mobile, cardValue, orderNo, userId, ts, sign: signed as CenterGateSdk.sign with the secret key. */
    private void recharge(HttpExchange ex) throws IOException {
        Map<String, String> params = form(ex);
        if (!centerSign(params, data.getProperty("ctu.secretKey")).equals(params.get("sign"))) {
            reply(ex, "-2");
            return;
        }
        recharges.add(params.get("userId") + ":" + params.get("mobile") + ":" + params.get("cardValue"));
        System.out.println("Top-up of " + params.get("cardValue") + " to " + params.get("mobile")
                + " for user " + params.get("userId") + ", order " + params.get("orderNo"));
        reply(ex, "0");
    }

    /** POST gameId, subGameId, accessToken, sign: signed as MikeGameUtils.makeSign with the game's apiKey. */
    private void mikeGame(HttpExchange ex) throws IOException {
        Map<String, String> params = form(ex);
        String apiKey = data.getProperty("mike." + params.get("gameId") + "_" + params.get("subGameId"));
        Map<String, Object> answer = new LinkedHashMap<>();
        StringBuilder pre = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            if (!e.getKey().equals("sign")) {
                pre.append(e.getKey()).append('=').append(e.getValue());
            }
        }
        String token = data.getProperty("mikeToken." + params.get("accessToken"));
        if (apiKey == null || !Md5Utils.md5(pre.append(apiKey).toString().replace("&", "")).equals(params.get("sign"))) {
            answer.put("code", 1);
            answer.put("msg", "sign error");
        } else if (token == null) {
            answer.put("code", 2);
            answer.put("msg", "invalid access token");
        } else {
            answer.put("code", 0);
            answer.put("msg", "ok");
        }
        reply(ex, GSON.toJson(answer));
    }

    /** GET ?access_token. */
    private void newGame(HttpExchange ex) throws IOException {
        String token = data.getProperty("newgameToken." + parse(ex.getRequestURI().getRawQuery()).get("access_token"));
        Map<String, Object> answer = new LinkedHashMap<>();
        Map<String, Object> meta = new LinkedHashMap<>();
        if (token == null) {
            meta.put("code", 401);
            meta.put("message", "invalid access token");
        } else {
            String[] f = token.split(",");
            meta.put("code", 0);
            meta.put("message", "ok");
            Map<String, Object> user = new LinkedHashMap<>();
            user.put("open_id", f[0]);
            user.put("nick_name", f[1]);
            user.put("avatar_url", "");
            user.put("is_guest", 0);
            answer.put("data", user);
        }
        answer.put("meta", meta);
        reply(ex, GSON.toJson(answer));
    }

    private static String centerSign(Map<String, String> params, String key) {
        StringBuilder pre = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            if (!e.getKey().equals("sign") && !e.getValue().isEmpty()) {
                pre.append(e.getKey()).append('=').append(e.getValue()).append('|');
            }
        }
        return Md5Utils.md5(pre.append(key).toString()).toUpperCase();
    }

    private static Map<String, String> form(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            return parse(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    private static Map<String, String> parse(String query) {
        Map<String, String> params = new HashMap<>();
        if (query == null || query.isEmpty()) {
            return params;
        }
        for (String pair : query.split("&")) {
            String[] kv = pair.split("=", 2);
            params.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return params;
    }

    private static void reply(HttpExchange ex, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        PlatformServer server = new PlatformServer(Integer.parseInt(args[0]), args[1]);
        System.out.println("PlatformServer " + server.baseUrl() + " data=" + Arrays.toString(args));
    }
}
