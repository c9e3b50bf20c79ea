/*
 * Builds the request parameter maps for the app's server calls and signs each one with an MD5
 * signature. Every public builder first calls initParamMap, which empties one shared static map
 * and stamps a seconds timestamp. The builder then adds its own fields and passes the map to
 * getSignParam, which can add the saved token and then adds the sign entry. Each builder returns
 * that same shared map object, so a caller must finish using one result before the next builder
 * call overwrites it. getDeviceId is separate: it hashes the Android ID, which SPUtils caches
 * after the first read.
 */
package com.fq.fanqiequkan.util;

import android.provider.Settings;
import android.text.TextUtils;

import com.fq.fanqiequkan.app.MvpApplication;
import com.fq.fanqiequkan.mvp.base.BaseUrl;
import com.fq.fanqiequkan.mvp.base.SpMsg;
import com.fq.fanqiequkan.util.MD5.Md5Encrypt;

import java.util.HashMap;
import java.util.Map;

public class GetParamUtil {

    private static final String TOKEN = "token";
    private static final String SIGN = "sign";
    /**
     * Created lazily on first use and reused by every builder, never replaced after that.
     */
    private static Map<String, String> paramMap = null;

    /**
     * The map is reused instead of reallocated, so entries from the previous request must be
     * cleared here before any new field is added.
     */
    private static void initParamMap() {

        if (paramMap == null) {
            paramMap = new HashMap<>();
        } else {
            paramMap.clear();
        }
        // Dropping the last three digits truncates milliseconds to whole seconds, e.g.
        // "1234567890123" becomes "1234567890".
        String timestamp = String.valueOf(System.currentTimeMillis());
        paramMap.put("timestamp", timestamp.substring(0, timestamp.length() - 3));

    }

    public static Map<String, String> getLoginParam(String userName, String pwd) {
        initParamMap();

        paramMap.put("username", userName);
        paramMap.put("password",pwd);

        return getSignParam(paramMap, false);
    }
    public static Map<String, String> GetSmsCode(String phone) {
        initParamMap();

        paramMap.put("phone", phone);

        return getSignParam(paramMap, false);
    }
    public static Map<String, String> Register(String username, String code, String sign_pass,String resign_pass,
                                               String pay_pass,String repay_pass,String referee_code,String phone) {
        initParamMap();

        paramMap.put("username", username);
        paramMap.put("code", code);
        paramMap.put("sign_pass", sign_pass);
        paramMap.put("resign_pass", resign_pass);
        paramMap.put("pay_pass", pay_pass);
        paramMap.put("repay_pass", repay_pass);
        paramMap.put("referee_code", referee_code);
        paramMap.put("phone", phone);


        return getSignParam(paramMap, false);
    }

    public static Map<String, String> ResetPwd(String username, String code, String newpassword, String repassword) {
        initParamMap();

        paramMap.put("username", username);
        paramMap.put("code", code);
        paramMap.put("newpassword", newpassword);
        paramMap.put("repassword", repassword);


        return getSignParam(paramMap, false);
    }

    public static Map<String, String> SendAccount(String phone) {
        initParamMap();

        paramMap.put("phone", phone);

        return getSignParam(paramMap, false);
    }
    public static Map<String, String> Activation(String userid, String verifyCode,String paypass) {
        initParamMap();

        paramMap.put("userid", userid);
        paramMap.put("verifyCode", verifyCode);
        paramMap.put("paypass", paypass);
        return getSignParam(paramMap, false);
    }

    public static Map<String, String> NoParam() {
        initParamMap();
        return getSignParam(paramMap, false);
    }

    public static Map<String, String> getVarList() {
        initParamMap();
        paramMap.put("featureCodes", "launchConfig,homePage,videoSearch,videoPlayConfig,vipPopup,adConfig");
        paramMap.put("attributesStr","{\"app_version\":\"1.1.26\",\"city\":\"厦门\",\"icon_state\":0,\"utm_medium\":\"-1\",\"page_source\":\"首页\",\"ad_click_interval\":\"-1\",\"channel_campaign_id\":\"-1\",\"installed_app_pkg\":true,\"brand\":\"xiaomi\",\"device_id\":\"eaf0351833d4139d\",\"utm_campaign\":\"-1\",\"first_utm_campaign\":\"-1\",\"duration_launch_num\":3,\"ad_show_interval\":\"-1\",\"complain\":0,\"source_pkg\":\"com.miui.hybrid\",\"page_level\":2,\"from_promotion\":\"-1\",\"channel_media_id\":\"-1\",\"channel_ad_id\":\"-1\",\"first_utm_source\":\"-1\",\"first_city\":\"厦门\",\"ad_video_interval\":\"-1\",\"has_sim\":true,\"utm_source\":\"-1\"}");

        return getSignParam(paramMap, false);
    }

    public static Map<String, String> getUserInfo() {
        initParamMap();
        return getSignParam(paramMap, false);
    }

    /**
     * The page size is fixed at 20, and categoryId is left out entirely when id is null or empty.
     */
    public static Map<String, String> getPlayList(int pageNum, String id) {
        initParamMap();
        paramMap.put("pageNum", String.valueOf(pageNum));
        paramMap.put("pageSize", "20");
        if (!TextUtils.isEmpty(id)) {
            paramMap.put("categoryId", id);
        }
        return getSignParam(paramMap, false);
    }

    public static Map<String, String> postSuggestion(String userId, String phone, String msg) {
        initParamMap();
        paramMap.put("phone", phone);
        paramMap.put("msg", msg);
        return getSignParam(paramMap, false);
    }
    public static Map<String, String> searchPlay(String title,int pageNum) {
        initParamMap();
        paramMap.put("title", title);
        paramMap.put("pageNum", String.valueOf(pageNum));
        paramMap.put("pageSize", "20");
        return getSignParam(paramMap, false);
    }
    public static Map<String, String> getRecommendList(String playletIds) {
        initParamMap();
        paramMap.put("playletIds", playletIds);
        return getSignParam(paramMap, false);
    }
    /**
     * coupon, goodsName and sellerAccountId are fixed values, while totalAmount is passed through
     * as the caller's string without any formatting.
     */
    public static Map<String, String> getOrderInfo(String amount,String subject,int vipDays){
        initParamMap();
        paramMap.put("totalAmount",amount);
        paramMap.put("coupon", "0");
        paramMap.put("subject", subject);
        paramMap.put("sellerAccountId", "YOUR_SELLER_ACCOUNT_ID");
        paramMap.put("goodsName", "day");
        // The VIP days are sent as the goods count.
        paramMap.put("goodsNum", String.valueOf(vipDays));
        return getSignParam(paramMap,false);
    }

    public static Map<String,String> getWatchInfo(String playletId){
        initParamMap();
        paramMap.put("playletId",playletId);
        return getSignParam(paramMap,false);
    }

    public static Map<String, String> updateUserStatus(String status) {
        initParamMap();
        paramMap.put("status", status);
        return getSignParam(paramMap, false);
    }
    /**
     * This is the only builder that passes true, so only its map carries the saved login token,
     * and that token becomes part of the signed data.
     */
    public static Map<String, String> getSendImgParam() {
        initParamMap();
        return getSignParam(paramMap, true);
    }
    /**
     * Signs the given map in place and returns that same object.
     */
    private static Map<String, String> getSignParam(Map<String, String> paramMap, boolean isHaveToken) {
        if (isHaveToken) {
            // A missing token is stored as an empty string rather than being omitted.
            String token = SPUtils.get(SpMsg.TOKEN, "");
            paramMap.put(TOKEN, token);

        }
        // The signature is computed before the sign entry is added, so sign itself is never part
        // of the signed data, and any entry added after this line would not be covered.
        String signStr = StringUtil.Md5Str(paramMap, BaseUrl.KEY);
        paramMap.put(SIGN, signStr);
        // 只记录参数名，避免密码和 token 写入日志
        LogUtils.d("param", "传递的参数==>" + paramMap.keySet().toString());
        return paramMap;
    }

    /**
     * Returns the MD5 of the Android ID rather than the raw ID.
     */
    public static String getDeviceId() {
        StringBuilder deviceId = new StringBuilder();
        // The first call reads Settings.Secure.ANDROID_ID and stores it under "androidId", and
        // later calls take the cached value, so the result stays the same while that preference is
        // kept.
        String id = SPUtils.get("androidId", "");
        if (TextUtils.isEmpty(id)) {
            id = Settings.Secure.getString(MvpApplication.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
            SPUtils.put("androidId", id);
        }
        deviceId.append(id);
        return Md5Encrypt.md5(deviceId.toString());

    }
}
