/*
 * Turns a raw JSON response into typed callbacks. onSuccess(String) first parses it into BaseBean
 * to read the code. For code "200" it parses the response again with a BaseBean type whose data
 * argument is the subclass's type argument. Parse errors and other codes go to onFail(code,
 * message), and the one-argument onFail passes a null code.
 */
package com.fq.fanqiequkan.httpUtil;

import android.app.Activity;

import com.fq.fanqiequkan.R;
import com.fq.fanqiequkan.activity.common.AppManager;
import com.fq.fanqiequkan.entry.BaseBean;
import com.fq.fanqiequkan.httpUtil.okhttp.ParameterizedTypeImpl;
import com.fq.fanqiequkan.ui.CustomProgressDialog;
import com.fq.fanqiequkan.util.JsonUtil;
import com.fq.fanqiequkan.util.LogUtils;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * @describe 简化的网络请求回调（可携带泛型对象）
 */
public abstract class HttpCallback<Result> implements ICallback {

    private CustomProgressDialog loaddingDialog;
    /**
     * Captured when the callback is created, not when the response arrives; field initializers run
     * before the constructor body, so the check below sees it.
     */
    private Activity activity = AppManager.getAppManager().currentActivity();

    protected HttpCallback() {
    }

    public HttpCallback(boolean showLoading) {
        if (showLoading) {
            if (loaddingDialog == null && !activity.isDestroyed()) {
                loaddingDialog = new CustomProgressDialog(activity, R.style.loading_dialog);
                loaddingDialog.show();
            }
        }
    }

    /**
     * 通过Gson自动解析
     *
     * @param response 服务器返回的json数据
     */
    @Override
    public void onSuccess(String response) {
        hideProgress();
        LogUtils.d("####### onSuccess：" + response);
        BaseBean jsonBean = null;
        try {
            jsonBean = JsonUtil.parseJsonWithGson(response, BaseBean.class);
        } catch (JsonSyntaxException e) {
            // On malformed JSON, jsonBean stays null, so after onFail the method returns below
            // without reaching the switch.
            onFail("json异常==");
        }
        if (jsonBean == null) {
            return;
        }
        switch (jsonBean.getCode()) {
            // 请求成功
            case "200":
                // Only a subclass that directly extends HttpCallback with a type argument, such as
                // an anonymous new HttpCallback<User>(){...}, yields a ParameterizedType; then the
                // built type is BaseBean<User> and Gson fills data as a User.
                Type superClass = getClass().getGenericSuperclass();//带有泛型的实例的Type
                if (superClass instanceof ParameterizedType) {
                    // 完整数据泛型
                    Type type = new ParameterizedTypeImpl(BaseBean.class, new Type[]{((ParameterizedType) superClass).getActualTypeArguments()[0]});
                    BaseBean baseBean = JsonUtil.createGson().fromJson(response, type);
                    // 带泛型的执行完整解析  但是 JavaBean 没有任何数据，所以只要保证code正常就返回成功即可
                    if (jsonBean.getData() == null) {
                        onSuccessMessage(baseBean.getMsg());
                    } else {
                        onSuccess((Result) baseBean.getData(), baseBean.getTotal());
                    }
                } else {
                    // 不带泛型的解析
                    BaseBean baseBean = JsonUtil.createGson().fromJson(response, BaseBean.class);
                    onSuccess((Result) baseBean.getMsg(), baseBean.getTotal());
                }
                break;
            case "0002":
                onFail(null, jsonBean.getMsg());
                break;
            case "0003":
                onFail(jsonBean.getCode(), jsonBean.getMsg());
                break;
            // "0003" and any unknown code reach onFail with the code; only "0002" passes a null
            // code.
            default:
                onFail(jsonBean.getCode(), jsonBean.getMsg());
                break;
        }
    }

    @Override
    public void onFail(String error) {
        hideProgress();
        LogUtils.e("####### onError：" + error);
        onFail(null, error);
    }

    public void hideProgress() {

    }

    public static Class<?> analysisClassInfo(Object object) {
        // Returns the first type argument of the object's direct superclass; it throws
        // ClassCastException when that argument is itself parameterized, such as List<User>,
        // because it is then not a Class.
        return (Class<?>) ((ParameterizedType) object.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    /**
     * code正常但json没有data数据时回调
     */
    public abstract void onSuccessMessage(String message);

    // 请求成功
    public abstract void onSuccess(Result bean, int total);

    // 请求失败
    public abstract void onFail(String code, String message);

}
