package com.fensazo.dubtts.utils;

import com.gtdev5.geetolsdk.mylibrary.beans.DataResultBean;
import com.gtdev5.geetolsdk.mylibrary.beans.ListResultBean;
import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean;
import com.gtdev5.geetolsdk.mylibrary.beans.ServiceDetailBean;
import com.gtdev5.geetolsdk.mylibrary.beans.ServiceItemBean;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;

import java.util.HashMap;
import java.util.Map;

import callback.BaseCallback;

/**
 * The feedback (customer service) calls of the user's session, and the account cancellation.
 * Each is a POST through geetolsdk's HttpUtils, which sends the session token and parses the
 * answer into the callback's type.
 */
public class FeedApi {
    private static final String FEED_URL = "http://api.example/user/feed/";

    /** The same callback as BaseCallback. */
    public abstract static class RequestCallback<T> extends BaseCallback<T> {
    }

    /** One page (from 1) of the user's feedback, newest first. */
    public static void getFeedbackList(int page, int size, BaseCallback<ListResultBean<ServiceItemBean>> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("size", String.valueOf(size));
        HttpUtils.getInstance().post(FEED_URL + "list.do", map, callback);
    }

    /** New feedback; img holds the image URLs joined with ",", or "". */
    public static void addFeedback(String type, String title, String describe, String img, BaseCallback<ResultBean> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("title", title);
        map.put("describe", describe);
        map.put("img", img);
        HttpUtils.getInstance().post(FEED_URL + "add.do", map, callback);
    }

    /** One feedback with its images and replies. */
    public static void getServiceDetail(int id, BaseCallback<DataResultBean<ServiceDetailBean>> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(id));
        HttpUtils.getInstance().post(FEED_URL + "detail.do", map, callback);
    }

    /** The user's reply on a feedback; img holds the image URLs joined with ",", or "". */
    public static void reply(int id, String content, String img, BaseCallback<ResultBean> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(id));
        map.put("content", content);
        map.put("img", img);
        HttpUtils.getInstance().post(FEED_URL + "reply.do", map, callback);
    }

    /** Cancels the account of phone; input is the SMS code the user typed. */
    public static void logoutAccount(String phone, String input, String code, BaseCallback<ResultBean> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("input", input);
        map.put("code", code);
        HttpUtils.getInstance().post("http://api.example/user/user/logoutAccount.do", map, callback);
    }
}
