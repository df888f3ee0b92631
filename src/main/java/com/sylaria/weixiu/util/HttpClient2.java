package com.sylaria.weixiu.util;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * 与服务器通信：GET/POST 请求，结果包装为 HttpHelper
 */
public class HttpClient2 {

    public static HttpHelper get(String url) {
        return request(url, null);
    }

    public static HttpHelper post(String url, Map<String, String> params) {
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (form.length() > 0) {
                form.append('&');
            }
            form.append(URLEncoder.encode(e.getKey(), StandardCharsets.UTF_8)).append('=')
                    .append(URLEncoder.encode(String.valueOf(e.getValue()), StandardCharsets.UTF_8));
        }
        return request(url, form.toString());
    }

    public static HttpHelper doGet(String url) {
        return get(url);
    }

    public static HttpHelper doPost(String url, Map params) {
        return post(url, params);
    }

    private static HttpHelper request(String url, String form) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(escape(url)).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(20000);
            if (form != null) {
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(form.getBytes(StandardCharsets.UTF_8));
                }
            }
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return new HttpHelper("E", "HTTP " + conn.getResponseCode());
            }
            return new HttpHelper("S", StreamAndPhoneUtil.readStream(conn.getInputStream()));
        } catch (Exception e) {
            return new HttpHelper("E", String.valueOf(e.getMessage()));
        }
    }

    /** 地址中的中文与空格按 UTF-8 编码 */
    static String escape(String url) {
        StringBuilder sb = new StringBuilder();
        for (byte b : url.getBytes(StandardCharsets.UTF_8)) {
            int c = b & 0xff;
            if (c <= 0x20 || c >= 0x7f || c == '"' || c == '<' || c == '>' || c == '|') {
                sb.append(String.format("%%%02X", c));
            } else {
                sb.append((char) c);
            }
        }
        return sb.toString();
    }
}
