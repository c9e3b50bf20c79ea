/*
 * Gives every screen the same setup and teardown. onCreate registers the activity with AppManager
 * and the default EventBus, inflates the layout from getLayoutId and binds its views, and
 * onDestroy undoes both registrations. Every subclass therefore receives ExitAppEvent and closes
 * itself, and the helpers below start other screens from it.
 */
package com.fq.fanqiequkan.activity.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.fq.fanqiequkan.entry.event.ExitAppEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of every screen. onCreate sets the layout, binds the views, then calls createPresenter,
 * initView and initData in that order.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Points at this activity and is set before any hook runs, for code written against a Context.
     */
    protected Context mContext;
    protected Bundle mBundle;

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void createPresenter();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        AppManager.getAppManager().addActivity(this);
        // EventBus rejects a class with no @Subscribe method; onExitAppEvent below gives every
        // subclass one.
        EventBus.getDefault().register(this);
        setContentView(getLayoutId());
        // Binding must follow setContentView because the views are searched for in the layout just
        // set.
        ButterKnife.bind(this);
        // initView may use the presenter, and initData the bound views.
        createPresenter();
        initView();
        initData();
    }

    /**
     * Posted after log-off, so every open screen closes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitAppEvent(ExitAppEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here is what stops a finished screen from still receiving events.
        EventBus.getDefault().unregister(this);
        AppManager.getAppManager().removeActivity(this);
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        // The bundle's entries are copied onto the intent as extras for the new screen.
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void toastNotifyShort(int stringRes) {
        Toast.makeText(this, stringRes, Toast.LENGTH_SHORT).show();
    }
}
