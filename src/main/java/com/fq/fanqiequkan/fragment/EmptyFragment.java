/*
 * Displays one integer in a text view. The number given to the constructor is also stored in the
 * fragment arguments, and initView reads it from there before showing it, so a recreated instance
 * shows the same value. The presenter is created, but its GetDataSuccess callback does nothing.
 */
package com.fq.fanqiequkan.fragment;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.fq.fanqiequkan.R;
import com.fq.fanqiequkan.entry.EmptyDataBean;
import com.fq.fanqiequkan.mvp.Contrant.EmptyContract;
import com.fq.fanqiequkan.mvp.presenter.EmptyPresenter;

public class EmptyFragment extends BaseFragment implements EmptyContract.IV {
    @BindView(R.id.tv_number)
    TextView mTvNumber;
    EmptyPresenter mPresenter;
    int number = 0;

    public EmptyFragment() {
    }

    /**
     * Keeps the number in the arguments too, so a system-recreated instance shows it again.
     */
    public EmptyFragment(int number) {
        this.number = number;
        Bundle arguments = new Bundle();
        arguments.putInt("number", number);
        setArguments(arguments);
    }

    @Override
    protected void createPresenter() {
        mPresenter = new EmptyPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_empty;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            // A missing key yields 0, the same as the field's default.
            number = getArguments().getInt("number");
        }
        // Converted to a String because setText with an int would look the value up as a string
        // resource id.
        mTvNumber.setText(String.valueOf(number));
    }



    @Override
    public void GetDataSuccess(EmptyDataBean emptyDataBean) {

    }
}
