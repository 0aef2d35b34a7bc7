/*
 * Hosts the app's five-page main screen: a QMUI tab bar linked to a pager that cannot be swiped,
 * plus an ad banner. initView runs initTabs, which builds five tabs from one reused builder, then
 * initFragments, which creates five fragments in the same order and links the tab bar to the
 * pager, then initAds. Tab i selects fragment i, so both lists must keep the same length and
 * order. The view fields are filled in by MainActivity_ViewBinding.
 */
package com.talrerix.dusgzo.youu;

import android.graphics.Typeface;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.talrerix.dusgzo.youu.ad.AdActivity;
import com.talrerix.dusgzo.youu.ad.AdConfig;
import com.talrerix.dusgzo.youu.ad.AdManager;
import com.talrerix.dusgzo.youu.base.BaseFragment;
import com.talrerix.dusgzo.youu.fragment.HomeFrament;
import com.talrerix.dusgzo.youu.fragment.SettingFragment;
import com.talrerix.dusgzo.youu.fragment.Tab2Frament;
import com.talrerix.dusgzo.youu.fragment.Tab3Frament;
import com.talrerix.dusgzo.youu.fragment.Tab4Fragment;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AdActivity {

    /**
     * Container the banner ad is shown in; filled in by MainActivity_ViewBinding.
     */
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    /**
     * Pages in tab order; created once in initFragments and handed to the adapter.
     */
    private ArrayList<BaseFragment> fragments;
    @BindView(R.id.tabs)
    QMUITabSegment tabSegment;

    @BindView(R.id.pager)
    QMUIViewPager viewPager;

    /**
     * Serves the fragments straight from the list it was given, so page count and order follow
     * that list.
     */
    private class FragmentAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> fragments;

        public FragmentAdapter(FragmentManager fm, List<BaseFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }

        @Override
        public Fragment getItem(int i) {
            return this.fragments.get(i);
        }
    }

    /**
     * Fragment order must match the tab order in initTabs: home, book reviews, novel-to-comic,
     * local library, then settings.
     */
    private void initFragments() {
        this.fragments = new ArrayList<>();
        this.fragments.add(new HomeFrament());
        this.fragments.add(new Tab2Frament());
        this.fragments.add(new Tab3Frament());
        this.fragments.add(new Tab4Fragment());
        this.fragments.add(new SettingFragment());
        this.viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), this.fragments));
        // With swiping off, pages change only through the tab bar.
        this.viewPager.setSwipeable(false);
        // false keeps the five tabs already added by initTabs instead of rebuilding them from
        // adapter page titles, which FragmentAdapter does not supply.
        this.tabSegment.setupWithViewPager(this.viewPager, false);
    }

    /**
     * One builder is reused: each build captures the builder's current settings, so only the icons
     * and text are changed between tabs while the bold typeface, 10sp text and icon scale carry
     * over to all five.
     */
    private void initTabs() {
        QMUITabBuilder builder = this.tabSegment.tabBuilder();
        builder.setTypeface(null, Typeface.DEFAULT_BOLD);
        builder.setSelectedIconScale(1.0f);
        // Same 10sp size for normal and selected text, so the label does not grow when its tab is
        // selected.
        builder.setTextSize(QMUIDisplayHelper.sp2px(this, 10), QMUIDisplayHelper.sp2px(this, 10));
        builder.setDynamicChangeIconColor(false);
        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_nor));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_sel));
        builder.setText("首页");
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        QMUITab tab = builder.build(this);
        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_nor));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_sel));
        builder.setText("书评摘抄");
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        QMUITab tab2 = builder.build(this);
        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_nor));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_sel));
        builder.setText("小说改漫画");
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        QMUITab tab3 = builder.build(this);
        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab4_nor));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab4_sel));
        builder.setText("本地书库");
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        QMUITab tab4 = builder.build(this);
        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab5_nor));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab5_sel));
        builder.setText("我的");
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        QMUITab tab5 = builder.build(this);
        // Adding order sets tab positions 0 to 4, which must line up with the fragment list.
        this.tabSegment.addTab(tab);
        this.tabSegment.addTab(tab2);
        this.tabSegment.addTab(tab3);
        this.tabSegment.addTab(tab4);
        this.tabSegment.addTab(tab5);
        // Refreshes the segment so the added tabs are drawn.
        this.tabSegment.notifyDataChanged();
    }

    /**
     * Does nothing when ads are disabled; otherwise adType 2 first attaches AdManager to this
     * activity and loads, and for every ad type the banner is then shown in bannerView.
     */
    private void initAds() {
        if (AdConfig.adDisabled) {
            return;
        }
        if (AdConfig.adType == 2) {
            AdManager manager = AdManager.getInstance();
            manager.attach(this);
            manager.load(false);
        }
        showBanner(this.bannerView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Tabs are added before initFragments links the pager, so the tab bar already holds its five
     * tabs when it is tied to the pager.
     */
    @Override
    protected void initView() {
        // Fades this screen in and the previous one out.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        initTabs();
        initFragments();
        initAds();
    }
}
