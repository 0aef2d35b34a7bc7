/*
 * Base for tabs. onAttach keeps the Context and host Activity, and onCreateView inflates
 * getLayoutId without attaching it to the container. onViewCreated then binds and initialises. The
 * Unbinder returned by bind is kept so onDestroyView can release the view references.
 */
package com.talrerix.dusgzo.youu.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Inflates the fragment's layout and binds its views, then calls initView and initListeners. The
 * views are unbound when the fragment's view is destroyed.
 */
public abstract class BaseFragment extends Fragment {
    protected Context context;
    protected Activity activity;
    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        this.activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding happens on every view creation, so initView and initListeners run again each
        // time the view is recreated.
        unbinder = ButterKnife.bind(this, view);
        initView();
        initListeners();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Relies on onViewCreated having run for this view to set unbinder.
        unbinder.unbind();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected void initListeners() {
    }

    protected void showTip(View view, String message) {
        Toast.makeText(view.getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
