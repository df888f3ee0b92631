package com.sylaria.weixiu.util;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 一次请求的结果：status 为 "S" 表示请求已送达，body 为返回内容，
 * result/message 取自返回的 messageHelper 对象
 */
public class HttpHelper {
    private String status;
    private String body;
    private String result;
    private String message;
    private ArrayList list;

    public HttpHelper(String status, String body) {
        this.status = status;
        this.body = body;
        this.result = status;
        this.message = body;
        if ("S".equals(status)) {
            try {
                JSONObject helper = new JSONObject(body).getJSONObject("messageHelper");
                result = helper.optString("result");
                message = helper.optString("message");
            } catch (Exception e) {
                result = "E";
            }
        }
    }

    public String getStatus() {
        return status;
    }

    public String getBody() {
        return body;
    }

    public String getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList getList() {
        return list;
    }

    public void setList(ArrayList list) {
        this.list = list;
    }
}
