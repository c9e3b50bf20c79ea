/*
 * Parses a JSON response whose data is a list and hands it to the subclass as a typed List.
 * onSuccess(String) first parses into BaseListBean to read the code, then for "200" parses again
 * with BaseListBean parameterized by the subclass's type argument. Parse errors and other codes go
 * to onFail(code, message). hideProgress runs first in both ICallback methods and closes any
 * loading dialog shown at construction.
 */
package com.fq.fanqiequkan.httpUtil;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.fq.fanqiequkan.R;
import com.fq.fanqiequkan.activity.common.AppManager;
import com.fq.fanqiequkan.entry.BaseListBean;
import com.fq.fanqiequkan.httpUtil.okhttp.ParameterizedTypeImpl;
import com.fq.fanqiequkan.ui.CustomProgressDialog;
import com.fq.fanqiequkan.util.JsonUtil;
import com.fq.fanqiequkan.util.LogUtils;
import com.fq.fanqiequkan.util.ToastUtil;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

/**
 * @describe 简化的网络请求回调（可携带泛型对象）
 */
public abstract class ListHttpCallback<Result> implements ICallback {
    private CustomProgressDialog loaddingDialog;
    private Activity activity = AppManager.getAppManager().currentActivity();

    protected ListHttpCallback() {
    }

    public ListHttpCallback(boolean showLoading) {
        if (showLoading) {
            // The dialog is created only when showLoading is true and the activity captured at
            // construction is not destroyed.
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
        BaseListBean jsonBean = null;
        try {
            jsonBean = JsonUtil.parseJsonWithGson(response, BaseListBean.class);
        } catch (JsonSyntaxException e) {
            // A parse error reports through onFail(String) with a null code, and the null check
            // below then returns.
            onFail("json异常==");
        }
        if (jsonBean == null) {
            return;
        }
        switch (jsonBean.getCode()) {
            // 请求成功
            case "200":
                Type superClass = getClass().getGenericSuperclass();//带有泛型的实例的Type
                if (superClass instanceof ParameterizedType) {
                    // 完整数据泛型
                    Type type = new ParameterizedTypeImpl(BaseListBean.class, new Type[]{((ParameterizedType) superClass).getActualTypeArguments()[0]});
                    BaseListBean baseBean = JsonUtil.createGson().fromJson(response, type);
                    // 没有data数据时提示服务器返回的信息
                    if (jsonBean.getData() == null) {
                        ToastUtil.show(jsonBean.getMessage());
                    }
                    onSuccess(baseBean.getData());
                } else {
                    // 不带泛型的解析
                    BaseListBean baseBean = JsonUtil.createGson().fromJson(response, BaseListBean.class);
                    // Without a type argument the list holds the elements as Gson parses them raw.
                    onSuccess(baseBean.getData());
                }
                break;
            // Only "0002" drops the code; "0003" and all other codes pass it on.
            case "0002":
                onFail(null, jsonBean.getMessage());
                break;
            case "0003":
                onFail(jsonBean.getCode(), jsonBean.getMessage());
                break;
            default:
                onFail(jsonBean.getCode(), jsonBean.getMessage());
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
        if (loaddingDialog != null) {
            if (loaddingDialog.isShowing()) {
                // The dialog's context is unwrapped to the context it was built from, which shows
                // whether an activity owns its window.
                Context baseContext = ((ContextWrapper) loaddingDialog.getContext()).getBaseContext();
                if (baseContext instanceof Activity) {
                    Activity activity = ((Activity) baseContext);
                    // Dismissal is skipped while that activity is finishing or destroyed, since
                    // its window may already be gone.
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        loaddingDialog.dismiss();
                    }
                } else {
                    loaddingDialog.dismiss();
                }
            }
            // The field is cleared whether or not the dialog was dismissed, so later calls do
            // nothing.
            loaddingDialog = null;
        }
    }

    public static Class<?> analysisClassInfo(Object object) {
        // Gives the first type argument of the direct superclass as a Class, as in HttpCallback.
        return (Class<?>) ((ParameterizedType) object.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    /**
     * 请求成功
     *
     * @param data json data集合
     */
    public abstract void onSuccess(List<Result> data);

    // 请求失败
    public abstract void onFail(String code, String message);
}
