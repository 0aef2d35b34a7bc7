package com.talrerix.dusgzo.youu;

import android.graphics.Typeface;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUIViewPager;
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

import g.f.a.p.e_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Home screen with five tabs over a pager that cannot be swiped. Banner ads are shown unless they
 * are disabled.
 */
public class MainActivity extends AdActivity {

    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    private ArrayList<BaseFragment> fragments;
    @BindView(R.id.tabs)
    QMUITabSegment tabSegment;

    @BindView(R.id.pager)
    QMUIViewPager viewPager;

    public MainActivity() {
        new HashMap<>();
    }

    /**
     * Positions map straight to list indices. The page order is fixed by the list it is given, and
     * must match the tab order.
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
     * The order here must match the order of the tabs added in initTabs: position 0 is HomeFrament
     * and position 4 is SettingFragment.
     */
    private void initFragments() {
        this.fragments = new ArrayList<>();
        HomeFrament tab1Frament = new HomeFrament();
        Tab2Frament tab2Frament = new Tab2Frament();
        Tab3Frament tab3Frament = new Tab3Frament();
        Tab4Fragment tab4Fragment = new Tab4Fragment();
        SettingFragment settingFragment = new SettingFragment();
        this.fragments.add(tab1Frament);
        this.fragments.add(tab2Frament);
        this.fragments.add(tab3Frament);
        this.fragments.add(tab4Fragment);
        this.fragments.add(settingFragment);
        this.viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), this.fragments));
        // Swiping is off, so pages change only through the tab segment.
        this.viewPager.setSwipeable(false);
        this.tabSegment.M(this.viewPager, false);
    }

    /**
     * One builder is reused for all five tabs. Each tab is taken from it after its icons and title
     * are set, so any value not set again carries over to the next tab.
     */
    private void initTabs() {
        com.qmuiteam.qmui.widget.tab.c builder = this.tabSegment.G();
        builder.j(null, Typeface.DEFAULT_BOLD);
        builder.g(1.0f);
        builder.i(e_2.k(this, 10), e_2.k(this, 10));
        builder.b(false);
        builder.e(androidx.core.content.a.d(this, R.mipmap.tab1_nor));
        builder.f(androidx.core.content.a.d(this, R.mipmap.tab1_sel));
        builder.h("首页");
        builder.b(false);
        builder.k(false);
        com.qmuiteam.qmui.widget.tab.a tab = builder.a(this);
        builder.e(androidx.core.content.a.d(this, R.mipmap.tab2_nor));
        builder.f(androidx.core.content.a.d(this, R.mipmap.tab2_sel));
        builder.h("书评摘抄");
        builder.b(false);
        builder.k(false);
        com.qmuiteam.qmui.widget.tab.a tab2 = builder.a(this);
        builder.e(androidx.core.content.a.d(this, R.mipmap.tab3_nor));
        builder.f(androidx.core.content.a.d(this, R.mipmap.tab3_sel));
        builder.h("小说改漫画");
        builder.b(false);
        builder.k(false);
        com.qmuiteam.qmui.widget.tab.a tab3 = builder.a(this);
        builder.e(androidx.core.content.a.d(this, R.mipmap.tab4_nor));
        builder.f(androidx.core.content.a.d(this, R.mipmap.tab4_sel));
        builder.h("本地书库");
        builder.b(false);
        builder.k(false);
        com.qmuiteam.qmui.widget.tab.a tab4 = builder.a(this);
        builder.e(androidx.core.content.a.d(this, R.mipmap.tab5_nor));
        builder.f(androidx.core.content.a.d(this, R.mipmap.tab5_sel));
        builder.h("我的");
        builder.b(false);
        builder.k(false);
        com.qmuiteam.qmui.widget.tab.a tab5 = builder.a(this);
        // The tabs are added in the same order as the fragments in initFragments.
        this.tabSegment.p(tab);
        this.tabSegment.p(tab2);
        this.tabSegment.p(tab3);
        this.tabSegment.p(tab4);
        this.tabSegment.p(tab5);
        this.tabSegment.A();
    }

    /**
     * When ads are disabled, nothing ad-related runs. With adType 2, AdManager is attached and
     * loaded before the banner is shown. Every other type shows only the banner.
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

    @Override
    protected void initView() {
        // This sets the fade transition used for entering this screen.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        // The tabs are built before the pager is set up in initFragments.
        initTabs();
        initFragments();
        initAds();
    }
}
