/*
 * A test screen whose four buttons each launch a media picker through the single launcher
 * registered in onAttach. Each request carries its own request code, and the one result callback
 * switches on it to show either the first picked path or a count as a tip next to the top bar.
 * Views are reached through findCachedView, an id-to-view map that onDestroyView empties so a
 * recreated layout is looked up afresh.
 */
package com.talrerix.dusgzo.youu.fragment;

import android.content.Context;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.PickerMediaContract;
import com.quexin.pickmedialib.PickerMediaParameter;
import com.quexin.pickmedialib.PickerMediaResult;
import com.talrerix.dusgzo.youu.R;
import com.talrerix.dusgzo.youu.base.BaseFragment;

import java.util.HashMap;

public final class TestFragment extends BaseFragment {

    private ActivityResultLauncher<PickerMediaParameter> launcher;
    /**
     * Raw map keyed by boxed int ids, filled lazily by findCachedView.
     */
    private HashMap viewCache;

    /**
     * Lets the anonymous listeners read the launcher; it stays null until onAttach has run, which
     * their null checks cover.
     */
    public static final ActivityResultLauncher getLauncher(TestFragment fragment) {
        return fragment.launcher;
    }

    /**
     * Forwards to BaseFragment's showTip, anchored to the given view.
     */
    public static final void showResult(TestFragment fragment, View view, String message) {
        fragment.showTip(view, message);
    }



    @Override
    protected int getLayoutId() {
        return R.layout.fragment_test;
    }

    @Override
    protected void initListeners() {
        ((QMUITopBarLayout)findCachedView(R.id.topBar)).setTitle(R.string.app_name);
        findCachedView(R.id.btnPickImage).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The value passed to requestCode appears in the result as
                // result.getRequestCode(), and the switch in onAttach uses it to tell the four
                // requests apart: 1 single image, 2 multiple images, 3 video, 4 audio.
                ActivityResultLauncher resultLauncher = TestFragment.getLauncher(TestFragment.this);
                if (resultLauncher != null) {
                    // Picks one image; with no max call this request uses the picker's default
                    // limit.
                    PickerMediaParameter request = new PickerMediaParameter();
                    request.image();
                    request.requestCode(1);
                    resultLauncher.launch(request);
                }
            }
        });
        findCachedView(R.id.btnPickImages).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ActivityResultLauncher resultLauncher = TestFragment.getLauncher(TestFragment.this);
                if (resultLauncher != null) {
                    PickerMediaParameter request = new PickerMediaParameter();
                    request.image();
                    // Passes 9 to max, which the image, video and audio requests share; the
                    // single-image request omits it.
                    request.max(9);
                    request.requestCode(2);
                    resultLauncher.launch(request);
                }
            }
        });
        findCachedView(R.id.btnPickVideo).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ActivityResultLauncher resultLauncher = TestFragment.getLauncher(TestFragment.this);
                if (resultLauncher != null) {
                    PickerMediaParameter request = new PickerMediaParameter();
                    request.video();
                    request.max(9);
                    request.requestCode(3);
                    resultLauncher.launch(request);
                }
            }
        });
        findCachedView(R.id.btnPickAudio).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ActivityResultLauncher resultLauncher = TestFragment.getLauncher(TestFragment.this);
                if (resultLauncher != null) {
                    PickerMediaParameter request = new PickerMediaParameter();
                    request.audio();
                    request.max(9);
                    request.requestCode(4);
                    resultLauncher.launch(request);
                }
            }
        });
    }

    @Override
    protected void initView() {
    }

    /**
     * Empties the map but keeps it, so later lookups refill the same instance.
     */
    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    // Looks up a view by id and keeps it for later calls
    public View findCachedView(int id) {
        // Created on first use rather than at construction.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            // With no root view yet it returns null without caching, so a call after the view
            // exists still searches.
            if (root == null) {
                return null;
            }

            // A null from findViewById is stored too, but the next call reads null and searches
            // again.
            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registered in onAttach so the launcher exists before any button can call launch.
        this.launcher = this.registerForActivityResult(new PickerMediaContract(), new ActivityResultCallback<PickerMediaResult>() {
            @Override
            public final void onActivityResult(PickerMediaResult result) {
                // A cancelled or empty pick shows nothing.
                if (result.isPicked()) {
                    StringBuilder builder;
                    QMUITopBarLayout topBar;
                    switch(result.getRequestCode()) {
                        case 1:
                            topBar = (QMUITopBarLayout)TestFragment.this.findCachedView(R.id.topBar);
                            // Shows the path of the first picked item only.
                            TestFragment.showResult(TestFragment.this, topBar, result.getResultData().get(0).getPath());
                            break;
                        case 2:
                            topBar = (QMUITopBarLayout)TestFragment.this.findCachedView(R.id.topBar);
                            // For example, picking 3 images builds the message 选择了3张图片; cases 3
                            // and 4 differ only in the unit word.
                            builder = new StringBuilder();
                            builder.append("选择了");
                            builder.append(result.getResultData().size());
                            builder.append("张图片");
                            TestFragment.showResult(TestFragment.this, topBar, builder.toString());
                            break;
                        case 3:
                            topBar = (QMUITopBarLayout)TestFragment.this.findCachedView(R.id.topBar);
                            builder = new StringBuilder();
                            builder.append("选择了");
                            builder.append(result.getResultData().size());
                            builder.append("个视频");
                            TestFragment.showResult(TestFragment.this, topBar, builder.toString());
                            break;
                        case 4:
                            topBar = (QMUITopBarLayout)TestFragment.this.findCachedView(R.id.topBar);
                            builder = new StringBuilder();
                            builder.append("选择了");
                            builder.append(result.getResultData().size());
                            builder.append("个音频");
                            TestFragment.showResult(TestFragment.this, topBar, builder.toString());
                    }
                }

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after the view is destroyed stops later lookups returning views from the old
        // layout.
        this.clearViewCache();
    }

}
