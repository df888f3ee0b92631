package com.sylaria.weixiu.service.recorder;

import android.util.Log;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.UUID;

/**
 * 语音上传
 */
public class FileUploader {
	
	private static final String TAG = "uploadFile";
    /** 连接超时时间 */
    private static final int TIMEOUT_MS = 10000;
    /** 字符编码 */
    private static final String CHARSET = "utf-8";
    
    /**
     * Sends the file as a single multipart part named "img". Returns the response body, or null
     * when the file is null or any IOException occurs. getInputStream throws on 4xx and 5xx
     * responses, so those also give null.
     */
    public static String upload(File file,String RequestURL) {
        /** 换行 */
        String LINE_END = "\r\n";
        String PREFIX = "--";
    
        int res = 0;
        String result = null;
        // A random UUID is used as the boundary, so it is practically certain not to occur inside
        // the audio bytes.
        String  BOUNDARY = UUID.randomUUID().toString();

        String CONTENT_TYPE = "multipart/form-data"; 
        try {
        URL url = new URL(RequestURL);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setReadTimeout(TIMEOUT_MS);
        conn.setConnectTimeout(TIMEOUT_MS);
        /** 允许输入流 */
        conn.setDoInput(true);
        /** 允许输出流 */
        conn.setDoOutput(true);
        /** Post方式不能使用缓存 */
        conn.setUseCaches(false);
        /** 请求方式 */
        conn
                .setRequestMethod("POST");
        /** 设置字符集 */
        conn.setRequestProperty("Charset", CHARSET);
        /** 设置请求头参数 */
        conn.setRequestProperty("connection", "keep-alive");
        // The boundary declared here must match the delimiter lines written below, which prepend
        // "--".
        conn.setRequestProperty("Content-Type", CONTENT_TYPE + ";boundary="
                + BOUNDARY);
        if (file != null) {
            /** 把参数信息转成流的方式 */
            OutputStream os = conn.getOutputStream();
            DataOutputStream dos = new DataOutputStream(os);
            StringBuffer strSbuf = new StringBuffer();
            /* 往服务器上传文件 */
            strSbuf.append(PREFIX).append(BOUNDARY).append(LINE_END);
            
            System.out.println(file.getName());
            /* 获取文件名 */
            strSbuf.append("Content-Disposition: form-data; name=\"img"
                    + "\"; filename=\"" + file.getName() + "\"" + LINE_END);
            strSbuf.append("Content-Type: application/octet-stream; charset=utf-8" + LINE_END);
            strSbuf.append(LINE_END);
            dos.write(strSbuf.toString().getBytes());
            InputStream is = new FileInputStream(file);
            byte[] buffer = new byte[1024];
            int len = 0;
            while ((len = is.read(buffer)) != -1) {
                dos.write(buffer, 0, len);
            }
            is.close();
            // CRLF ends the file part. The closing delimiter is "--" + boundary + "--".
            dos.write(LINE_END.getBytes());
            String endStr = PREFIX + BOUNDARY + PREFIX + LINE_END;
            dos.write(endStr.getBytes());

            dos.flush();

            // getResponseCode completes the request and blocks for up to the 10 s read timeout.
            res = conn.getResponseCode();
            Log.e(TAG, "response code:" + res);
            Log.e(TAG, "request success");
            InputStream input = conn.getInputStream();
            StringBuffer sb1 = new StringBuffer();
            int ss;
            // Each byte becomes one char, so the result matches the body only for ASCII content.
            while ((ss = input.read()) != -1) {
                sb1.append((char) ss);
            }
            result = sb1.toString();
            Log.e(TAG, "result : " + result);
            
            }
        } catch (MalformedURLException e) {
           e.printStackTrace();
        } catch (IOException e) {
        	e.printStackTrace();

        }
        return result;
    }

}
