/*
 * A singleton helper that builds and shows custom-layout confirmation dialogs and reports button
 * taps through the two listener interfaces at the bottom. Every dialog follows the same order:
 * inflate a layout, create an AlertDialog, make its window background transparent, set
 * cancelability, call show(), then swap the inflated view in with setContentView and wire the
 * buttons. The two agreement dialogs also turn the user-agreement and privacy-policy titles inside
 * the message into coloured links. Each link reads the stored feature JSON to find its URL and
 * opens it through startActivity, which launches WebActivity. No dialog is kept after it returns,
 * so the shared instance holds no per-dialog state.
 */
package com.fq.fanqiequkan.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.fq.fanqiequkan.R;
import com.fq.fanqiequkan.activity.WebActivity;
import com.fq.fanqiequkan.entry.FeatureListBean;
import com.fq.fanqiequkan.mvp.base.SpMsg;
import com.fq.fanqiequkan.util.JsonUtil;
import com.fq.fanqiequkan.util.LogUtils;
import com.fq.fanqiequkan.util.ResUtil;
import com.fq.fanqiequkan.util.SPUtils;

import java.io.Serializable;

/**系统弹出框提醒框*/
public class AlertDialogUtil implements Serializable {
    /**
     * Instance field rather than static, but the class has only one instance, so every log line in
     * the class shares this tag.
     */
    final String TAG = "AlertDialogUtil";

    /**
     * Private so the holder below is the only place an instance is made, apart from
     * deserialization, which readResolve redirects.
     */
    private AlertDialogUtil() {
    }

    /**
     * 获取单例对象
     */
    private static class AlertDialogHolder {
        /**
         * The JVM initializes this holder class on the first getInstance call, so creation is lazy
         * and class loading makes it happen once even when threads race.
         */
        final static AlertDialogUtil INSTANCE = new AlertDialogUtil();
    }

    /**
     * Returns the same object on every call; the class keeps no per-dialog fields, so callers on
     * any screen can share it.
     */
    public static AlertDialogUtil getInstance() {
        return AlertDialogUtil.AlertDialogHolder.INSTANCE;
    }

    /**
     * 序列化和反序列化保证单例唯一
     **/
    private Object readResolve() {
        // Java serialization calls this after reading an object, so a deserialized copy is
        // replaced by the holder's instance and the singleton stays unique.
        return getInstance();
    }

    /**
     * Consent dialog that expects msg to contain both 《用户协议》 and 《隐私政策》. If either is absent,
     * indexOf returns -1 and setSpan rejects the negative start, so the dialog is never shown. The
     * buttons dismiss first and then call the listener.
     */
    public void showAgreeDialog(Context context, String title, String msg, String cancelText,
                                final OnClickYesListener onClickYesListener,
                                final OnClickNoListener onClickNoListener,
                                boolean isCancel) {
        //加载视图
        final View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_agree, null);
        TextView titleTypeView = contentView.findViewById(R.id.dialogTitle);
        TextView msgTextView = contentView.findViewById(R.id.dialogContent);
        TextView okTextView = contentView.findViewById(R.id.dialogCertain);
        TextView cancelTextView = contentView.findViewById(R.id.dialogCancel);
        // LinkMovementMethod extends ScrollingMovementMethod, so the link handler set further down
        // replaces this one and still keeps the long consent text scrollable.
        msgTextView.setMovementMethod(ScrollingMovementMethod.getInstance());
        msgTextView.setScrollbarFadingEnabled(false);//滚动条永久显示

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The dialog is created before any view is bound but shown only later, after cancelability
        // is set.
        final AlertDialog alertDialog = builder.create();
        Window window = alertDialog.getWindow();
        // A transparent window background keeps the default dialog frame from drawing behind the
        // inflated layout, so only the layout's own background shows.
        window.setBackgroundDrawableResource(android.R.color.transparent);

        // With no title, the title view is removed and the message size drops to 14 (sp, the unit
        // setTextSize(float) uses).
        if (title == null || "".equals(title)) {
            titleTypeView.setVisibility(View.GONE);
            msgTextView.setTextSize(14);
        } else {
            titleTypeView.setText(title);
        }
        cancelTextView.setText(cancelText);

        // indexOf finds only the first occurrence, so a repeated title in msg is linked only once.
        int startAgreement = msg.indexOf("《用户协议》");
        // Both titles are six characters including the brackets. For msg "请阅读《用户协议》和《隐私政策》" the
        // agreement span is [3,9) and the policy span further down is [10,16).
        int endAgreement = startAgreement + 6;
        SpannableString ss = new SpannableString(msg);
        ForegroundColorSpan agreementColorSpan = new ForegroundColorSpan(ResUtil.getResColor(R.color.red_46));
        // The colour span and the clickable span cover the same range, so the red text is exactly
        // the tappable region.
        ss.setSpan(agreementColorSpan, startAgreement, endAgreement, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ClickableSpan agreementClickSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                //点击用户协议，打开对应网页
                LogUtils.d(TAG, "agreementClickSpan");
                LogUtils.d(TAG, "policyClickSpan");
                // The URL is looked up on each tap, not when the dialog is built, so a config
                // stored while the dialog is open is still picked up.
                String featureBeanJson = SPUtils.get("FeatureBean", "");
                String urlStr;
                try {
                    FeatureListBean featureListBean = JsonUtil.createGson().fromJson(featureBeanJson, FeatureListBean.class);
                    // The launch config's value is itself a JSON string and needs a second parse.
                    // A missing stored string, a missing config or malformed JSON at either level
                    // throws, and the catch below handles it.
                    FeatureListBean.LaunchConfig.Data data = JsonUtil.createGson().fromJson(featureListBean.getLaunchConfig().getValue(), FeatureListBean.LaunchConfig.Data.class);
                    urlStr = data.getUserAgreement();
                } catch (Exception e) {
                    LogUtils.d(TAG, e.getMessage());
                    // Fallback target, so a tap still opens a page when the config cannot be read.
                    urlStr = "www.baidu.com";
                }
                // WebActivity reads the address from the bundle under SpMsg.URL.
                Bundle locationBundle = new Bundle();
                locationBundle.putString(SpMsg.URL, urlStr);
                // The context captured from the outer method must still be able to start
                // activities when the link is tapped.
                startActivity(locationBundle, context);
            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                //去掉下划线
                ds.setUnderlineText(false);
            }
        };
        ss.setSpan(agreementClickSpan, startAgreement, endAgreement, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);


        // The policy link is built like the agreement link but reads getPrivacyPolicy from the
        // same stored config.
        int startPolicy = msg.indexOf("《隐私政策》");
        int endPolicy = startPolicy + 6;
        ForegroundColorSpan policyColorSpan = new ForegroundColorSpan(ResUtil.getResColor(R.color.red_46));
        ss.setSpan(policyColorSpan, startPolicy, endPolicy, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ClickableSpan policyClickSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                //点击隐私政策，打开对应网页
                LogUtils.d(TAG, "policyClickSpan");
                String featureBeanJson = SPUtils.get("FeatureBean", "");
                String urlStr;
                try {
                    FeatureListBean featureListBean = JsonUtil.createGson().fromJson(featureBeanJson, FeatureListBean.class);
                    FeatureListBean.LaunchConfig.Data data = JsonUtil.createGson().fromJson(featureListBean.getLaunchConfig().getValue(), FeatureListBean.LaunchConfig.Data.class);
                    urlStr = data.getPrivacyPolicy();
                } catch (Exception e) {
                    LogUtils.d(TAG, e.getMessage());
                    urlStr = "www.baidu.com";
                }
                Bundle locationBundle = new Bundle();
                locationBundle.putString(SpMsg.URL, urlStr);
                startActivity(locationBundle, context);
            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                //去掉下划线
                ds.setUnderlineText(false);
            }
        };
        ss.setSpan(policyClickSpan, startPolicy, endPolicy, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);


        // Without LinkMovementMethod the TextView does not route taps to the ClickableSpans.
        msgTextView.setMovementMethod(LinkMovementMethod.getInstance());
        // Hides the highlight the TextView draws over a link while it is pressed.
        msgTextView.setHighlightColor(Color.TRANSPARENT);   //关闭背景色
        msgTextView.setText(ss);
        //设置是否可取消
        alertDialog.setCancelable(isCancel);
        // show() runs the dialog's onCreate, which installs AlertDialog's own content layout, so
        // the custom view must be set after this call or it would be replaced.
        alertDialog.show();
        //Dialog显示后，设置自定义视图
        window.setContentView(contentView);
        // The buttons were found in contentView before it was attached, so the listeners work on
        // the views the window now shows.
        okTextView.setOnClickListener((View view) -> {
            alertDialog.dismiss();
            onClickYesListener.onClickYes();
        });
        cancelTextView.setOnClickListener((View view) -> {
            alertDialog.dismiss();
            onClickNoListener.onClickNo();
        });
    }

    /**
     * Same flow and link handling as showAgreeDialog, but inflates dialog_agree_again. The message
     * must contain both bracketed titles or the setSpan calls fail.
     */
    public void showAgreeAgainDialog(Context context, String title, String msg, String cancelText,
                                     final OnClickYesListener onClickYesListener,
                                     final OnClickNoListener onClickNoListener,
                                     boolean isCancel) {
        //加载视图
        final View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_agree_again, null);
        TextView titleTypeView = contentView.findViewById(R.id.dialogTitle);
        TextView msgTextView = contentView.findViewById(R.id.dialogContent);
        TextView okTextView = contentView.findViewById(R.id.dialogCertain);
        TextView cancelTextView = contentView.findViewById(R.id.dialogCancel);
        msgTextView.setMovementMethod(ScrollingMovementMethod.getInstance());
        msgTextView.setScrollbarFadingEnabled(false);//滚动条永久显示

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        final AlertDialog alertDialog = builder.create();
        Window window = alertDialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);

        if (title == null || "".equals(title)) {
            titleTypeView.setVisibility(View.GONE);
            msgTextView.setTextSize(14);
        } else {
            titleTypeView.setText(title);
        }
        cancelTextView.setText(cancelText);

        // Spans are computed exactly as in showAgreeDialog; a change to the link text or the
        // six-character length has to be made in both methods.
        int startAgreement = msg.indexOf("《用户协议》");
        int endAgreement = startAgreement + 6;
        SpannableString ss = new SpannableString(msg);
        ForegroundColorSpan agreementColorSpan = new ForegroundColorSpan(ResUtil.getResColor(R.color.red_46));
        ss.setSpan(agreementColorSpan, startAgreement, endAgreement, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ClickableSpan agreementClickSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                //点击用户协议，打开对应网页
                LogUtils.d(TAG, "agreementClickSpan");
                LogUtils.d(TAG, "policyClickSpan");
                String featureBeanJson = SPUtils.get("FeatureBean", "");
                String urlStr;
                try {
                    FeatureListBean featureListBean = JsonUtil.createGson().fromJson(featureBeanJson, FeatureListBean.class);
                    FeatureListBean.LaunchConfig.Data data = JsonUtil.createGson().fromJson(featureListBean.getLaunchConfig().getValue(), FeatureListBean.LaunchConfig.Data.class);
                    urlStr = data.getUserAgreement();
                } catch (Exception e) {
                    LogUtils.d(TAG, e.getMessage());
                    urlStr = "www.baidu.com";
                }
                Bundle locationBundle = new Bundle();
                locationBundle.putString(SpMsg.URL, urlStr);
                startActivity(locationBundle, context);
            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                //去掉下划线
                ds.setUnderlineText(false);
            }
        };
        ss.setSpan(agreementClickSpan, startAgreement, endAgreement, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);


        int startPolicy = msg.indexOf("《隐私政策》");
        int endPolicy = startPolicy + 6;
        ForegroundColorSpan policyColorSpan = new ForegroundColorSpan(ResUtil.getResColor(R.color.red_46));
        ss.setSpan(policyColorSpan, startPolicy, endPolicy, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ClickableSpan policyClickSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                //点击隐私政策，打开对应网页
                LogUtils.d(TAG, "policyClickSpan");
                String featureBeanJson = SPUtils.get("FeatureBean", "");
                String urlStr;
                try {
                    FeatureListBean featureListBean = JsonUtil.createGson().fromJson(featureBeanJson, FeatureListBean.class);
                    FeatureListBean.LaunchConfig.Data data = JsonUtil.createGson().fromJson(featureListBean.getLaunchConfig().getValue(), FeatureListBean.LaunchConfig.Data.class);
                    urlStr = data.getPrivacyPolicy();
                } catch (Exception e) {
                    LogUtils.d(TAG, e.getMessage());
                    urlStr = "www.baidu.com";
                }
                Bundle locationBundle = new Bundle();
                locationBundle.putString(SpMsg.URL, urlStr);
                startActivity(locationBundle, context);
            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                //去掉下划线
                ds.setUnderlineText(false);
            }
        };
        ss.setSpan(policyClickSpan, startPolicy, endPolicy, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);


        msgTextView.setMovementMethod(LinkMovementMethod.getInstance());
        msgTextView.setHighlightColor(Color.TRANSPARENT);   //关闭背景色
        msgTextView.setText(ss);
        //设置是否可取消
        alertDialog.setCancelable(isCancel);
        alertDialog.show();
        //Dialog显示后，设置自定义视图
        window.setContentView(contentView);
        okTextView.setOnClickListener((View view) -> {
            alertDialog.dismiss();
            onClickYesListener.onClickYes();
        });
        cancelTextView.setOnClickListener((View view) -> {
            alertDialog.dismiss();
            onClickNoListener.onClickNo();
        });
    }


    /**
     * Public and called by both link spans; takes any Context and builds an explicit Intent for
     * WebActivity with the given extras.
     */
    public void startActivity(Bundle bundle, Context context) {
        Intent intent = new Intent();
        intent.setClass(context, WebActivity.class);
        intent.putExtras(bundle);
        // resolveActivity returns null when no component matches, for example when WebActivity is
        // not declared in the manifest, so the launch is skipped and logged instead of throwing
        // ActivityNotFoundException.
        if (context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
            context.startActivity(intent);
        } else {
            LogUtils.e("activity not found for " + WebActivity.class.getSimpleName());
        }
    }





    /**
     * 弹出系统确认对话框
     *
     * @param context     当前activity
     * @param title       标题
     * @param msg         信息正文
     * @param yesListener 确认回调
     * @param noListener  取消回调
     * @param isCancel    是否可以取消
     */
    public void showDialog(Context context, String title, String msg,
                           final OnClickYesListener yesListener,
                           final OnClickNoListener noListener,
                           boolean isCancel) {
        //加载视图
        final View contentView = LayoutInflater.from(context).inflate(R.layout.sys_window_alert_dialog, null);
        // Generic two-button dialog with a plain-text message. Unlike the agreement dialogs, each
        // button calls its listener first and dismisses afterwards.
        TextView titleTypeView = contentView.findViewById(R.id.dialogTitle);
        TextView msgTextView = contentView.findViewById(R.id.dialogContent);
        View cutOfRule = contentView.findViewById(R.id.dialogCutOfRule);
        TextView okTextView = contentView.findViewById(R.id.dialogCertain);
        TextView cancelTextView = contentView.findViewById(R.id.dialogCancel);
        // The message is plain text here, so this scroll method stays in place for long messages.
        msgTextView.setMovementMethod(ScrollingMovementMethod.getInstance());
        msgTextView.setScrollbarFadingEnabled(false);//滚动条永久显示

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        final AlertDialog alertDialog = builder.create();
        Window window = alertDialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);

        // Same empty-title handling as the agreement dialogs.
        if (title == null || "".equals(title)) {
            titleTypeView.setVisibility(View.GONE);
            msgTextView.setTextSize(14);
        } else {
            titleTypeView.setText(title);
        }
        msgTextView.setText(msg);
        //设置是否可取消
        alertDialog.setCancelable(isCancel);
        alertDialog.show();
        //Dialog显示后，设置自定义视图
        window.setContentView(contentView);
        // Both listeners are called without null checks, so callers must pass non-null yes and no
        // listeners.
        okTextView.setOnClickListener((View view) -> {
            yesListener.onClickYes();
            alertDialog.dismiss();
        });
        cancelTextView.setOnClickListener((View view) -> {
            noListener.onClickNo();
            alertDialog.dismiss();
        });
    }

    /**
     * vip开通成功弹窗
     */
    public void showVipSuccessDialog(Context context,
                                     final OnClickYesListener yesListener,
                                     boolean isCancel) {
        //加载视图
        final View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_vip_success, null);
        // Single-button notice; only the confirm button is wired.
        TextView okTextView = contentView.findViewById(R.id.dialogCertain);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        final AlertDialog alertDialog = builder.create();
        Window window = alertDialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        //设置是否可取消
        alertDialog.setCancelable(isCancel);
        alertDialog.show();
        //Dialog显示后，设置自定义视图
        window.setContentView(contentView);
        // The listener runs before dismiss, so the dialog is still showing while the callback
        // executes.
        okTextView.setOnClickListener((View view) -> {
            yesListener.onClickYes();
            alertDialog.dismiss();
        });
    }


    /**
     * Confirm-delete dialog; only the confirm path reports back to the caller.
     */
    public void showHistoryDelDialog(Context context,
                                     final OnClickYesListener yesListener,
                                     boolean isCancel) {
        //加载视图
        final View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_search_delete, null);
        TextView okTextView = contentView.findViewById(R.id.dialogCertain);
        TextView cancelTextView = contentView.findViewById(R.id.dialogCancel);
        // The close icon is a second way out besides the cancel button.
        ImageView closeImageView = contentView.findViewById(R.id.iv_close);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        final AlertDialog alertDialog = builder.create();
        Window window = alertDialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        //设置是否可取消
        alertDialog.setCancelable(isCancel);
        alertDialog.show();
        //Dialog显示后，设置自定义视图
        window.setContentView(contentView);
        okTextView.setOnClickListener((View view) -> {
            yesListener.onClickYes();
            alertDialog.dismiss();
        });
        // Cancel and close only dismiss; no callback is made, so the caller cannot tell these from
        // a back-press when isCancel is true.
        cancelTextView.setOnClickListener((View view) -> {
            alertDialog.dismiss();
        });
        closeImageView.setOnClickListener((View view) -> {
            alertDialog.dismiss();
        });
    }
    /**
     * Overload that takes string resource ids. Because setText(int) is used, the title is always
     * shown and there is no empty-title branch.
     */
    public void showDialog(Context context, int titleId, int msgId,
                           final OnClickYesListener yesListener,
                           final OnClickNoListener noListener,
                           boolean isCancel) {
        //加载视图
        final View contentView = LayoutInflater.from(context).inflate(R.layout.sys_window_alert_dialog, null);
        TextView titleTypeView = contentView.findViewById(R.id.dialogTitle);
        TextView msgTextView = contentView.findViewById(R.id.dialogContent);
        View cutOfRule = contentView.findViewById(R.id.dialogCutOfRule);
        TextView okTextView = contentView.findViewById(R.id.dialogCertain);
        TextView cancelTextView = contentView.findViewById(R.id.dialogCancel);
        msgTextView.setMovementMethod(ScrollingMovementMethod.getInstance());
        msgTextView.setScrollbarFadingEnabled(false);//滚动条永久显示

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        final AlertDialog alertDialog = builder.create();
        Window window = alertDialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);

        // Both ids must be valid string resources; setText(int) resolves them through the view's
        // resources.
        titleTypeView.setText(titleId);
        msgTextView.setText(msgId);
        //设置是否可取消
        alertDialog.setCancelable(isCancel);
        alertDialog.show();
        //Dialog显示后，设置自定义视图
        window.setContentView(contentView);
        okTextView.setOnClickListener((View view) -> {
            yesListener.onClickYes();
            alertDialog.dismiss();
        });
        cancelTextView.setOnClickListener((View view) -> {
            noListener.onClickNo();
            alertDialog.dismiss();
        });
    }

    /**
     * 不显示取消按钮
     */
    public void showDialog(Context context, String title, String msg,
                           final OnClickYesListener yesListener,
                           boolean isCancel) {
        //加载视图
        final View contentView = LayoutInflater.from(context).inflate(R.layout.sys_window_alert_dialog, null);
        // Single-button form of showDialog built from the same layout as the two-button version.
        TextView titleTypeView = contentView.findViewById(R.id.dialogTitle);
        TextView msgTextView = contentView.findViewById(R.id.dialogContent);
        View cutOfRule = contentView.findViewById(R.id.dialogCutOfRule);
        TextView okTextView = contentView.findViewById(R.id.dialogCertain);
        TextView cancelTextView = contentView.findViewById(R.id.dialogCancel);

        // Hiding the divider together with the cancel button leaves the confirm button alone in
        // the button row; cancel never gets a listener here.
        cutOfRule.setVisibility(View.GONE);
        cancelTextView.setVisibility(View.GONE);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        final AlertDialog alertDialog = builder.create();
        Window window = alertDialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);

        if (title == null || "".equals(title)) {
            titleTypeView.setVisibility(View.GONE);
            msgTextView.setTextSize(14);
        } else {
            titleTypeView.setText(title);
        }
        msgTextView.setText(msg);
        //设置是否可取消
        alertDialog.setCancelable(isCancel);
        alertDialog.show();
        //Dialog显示后，设置自定义视图
        window.setContentView(contentView);
        // Confirm is the only callback, so with isCancel false this is the only way to close the
        // dialog.
        okTextView.setOnClickListener((View view) -> {
            yesListener.onClickYes();
            alertDialog.dismiss();
        });
    }


    /**
     * Account log-off dialog with confirm, cancel and close controls.
     */
    public void showLogOffDialog(Context context,
                                 final OnClickYesListener yesListener,
                                 final OnClickNoListener noListener,
                                 boolean isCancel) {
        //加载视图
        final View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_log_off, null);
        TextView okTextView = contentView.findViewById(R.id.dialogCertain);
        TextView cancelTextView = contentView.findViewById(R.id.dialogCancel);
        ImageView closeImageView = contentView.findViewById(R.id.iv_close);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        final AlertDialog alertDialog = builder.create();
        Window window = alertDialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        //设置是否可取消
        alertDialog.setCancelable(isCancel);
        alertDialog.show();
        //Dialog显示后，设置自定义视图
        window.setContentView(contentView);
        // Confirm calls the listener but does not dismiss, so the dialog stays on screen unless
        // the listener's work closes it.
        okTextView.setOnClickListener((View view) -> {
            yesListener.onClickYes();
        });
        // Cancel and close dismiss without notifying noListener, which this method accepts but
        // never calls.
        cancelTextView.setOnClickListener((View view) -> {
            alertDialog.dismiss();
        });
        closeImageView.setOnClickListener((View view) -> {
            alertDialog.dismiss();
        });
    }


    /**
     * Log-off notice shown at launch, offering confirm and a close icon.
     */
    public void showSplashLogOffDialog(Context context,
                                       final OnClickYesListener yesListener,
                                       boolean isCancel) {
        //加载视图
        final View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_splash_log_off, null);
        TextView okTextView = contentView.findViewById(R.id.dialogCertain);
        ImageView closeImageView = contentView.findViewById(R.id.iv_close);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        final AlertDialog alertDialog = builder.create();
        Window window = alertDialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        //设置是否可取消
        alertDialog.setCancelable(isCancel);
        alertDialog.show();
        //Dialog显示后，设置自定义视图
        window.setContentView(contentView);
        // Confirm calls the listener and leaves the dialog open.
        okTextView.setOnClickListener((View view) -> {
            yesListener.onClickYes();
        });
        // The close icon reports the same yes callback as confirm and then dismisses, so the
        // caller handles both controls the same way.
        closeImageView.setOnClickListener((View view) -> {
            yesListener.onClickYes();//取消了也当确定用
            alertDialog.dismiss();
        });
    }


    /**
     * Callback for the negative button; only some dialogs call it.
     */
    public interface OnClickNoListener {
        void onClickNo();
    }

    /**
     * Callback for the positive action, called from the confirm button in every dialog and, in the
     * launch log-off dialog, from the close icon too.
     */
    public interface OnClickYesListener {
        void onClickYes();
    }
}
