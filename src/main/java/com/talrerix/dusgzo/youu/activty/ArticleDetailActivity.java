/*
 * Shows one article from a DataModel passed in the launching Intent. initView sets the title to
 * the model's title, optionally runs the content through ContentFormatter, shows a loading dialog
 * and starts ContentParseThread. The thread rewrites the HTML with Jsoup and posts back to the UI
 * thread, which hides the dialog and loads the result into the web view.
 */
package com.talrerix.dusgzo.youu.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.talrerix.dusgzo.youu.R;
import com.talrerix.dusgzo.youu.ad.AdActivity;
import com.talrerix.dusgzo.youu.entity.DataModel;
import com.talrerix.dusgzo.youu.util.ContentFormatter;
import com.talrerix.dusgzo.youu.view.ProgressWebView;

import java.util.Iterator;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ArticleDetailActivity extends AdActivity {

    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.webView)
    ProgressWebView webView;

    // Cleans the article HTML off the main thread (image sizes, links, reply blocks), then shows it.
    private class ContentParseThread extends Thread {

        /**
         * Raw article HTML, set once before the thread starts.
         */
        final String html;

        ContentParseThread(String html) {
            this.html = html;
        }

        @Override
        public void run() {
            // Plain Thread with no Runnable, so the super call does nothing.
            super.run();
            final Document doc = Jsoup.parse(this.html);
            Elements imgs = doc.getElementsByTag("img");
            Iterator<Element> it = imgs.iterator();
            while (it.hasNext()) {
                Element element = it.next();
                // Inline style is removed first so its own width or height cannot override the
                // attributes set next; images are then stretched to the page width with height
                // scaled to match.
                element.removeAttr("style");
                element.attr("width", "100%").attr("height", "auto");
            }
            Elements as = doc.getElementsByTag("a");
            Iterator<Element> it2 = as.iterator();
            while (it2.hasNext()) {
                Element element2 = it2.next();
                // With href gone, links in the article render as text and cannot be followed.
                element2.removeAttr("href");
            }
            // Elements with the reply-read class are dropped from the page.
            Elements reply = doc.getElementsByClass("reply-read");
            if (reply != null) {
                reply.remove();
            }
            final String content = doc.html();
            // The dialog and the web view must be touched on the UI thread, so the finished HTML
            // is posted through topBar.
            ArticleDetailActivity.this.topBar.post(new Runnable() {
                @Override
                public final void run() {
                    // Closes the dialog opened in loadContent.
                    ArticleDetailActivity.this.hideLoadingDialog();
                    ArticleDetailActivity.this.webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
                }
            });
        }
    }

    private void loadContent(String content) {
        showLoadingDialog("加载中...");
        new ContentParseThread(content).start();
    }

    /**
     * No type extra is set, so initView reads -1 and shows the content unformatted.
     */
    public static void start(Context context, DataModel model) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra("model", model);
        context.startActivity(intent);
    }

    /**
     * Only type 1 makes initView run the content through ContentFormatter; every other value shows
     * it as is.
     */
    public static void startWithType(Context context, DataModel model, int type) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra("model", model);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.web_ui;
    }

    @Override
    protected void initView() {
        this.topBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArticleDetailActivity.this.finish();
            }
        });
        // The model extra is required; without it the cast yields null and model.title throws.
        DataModel model = (DataModel) getIntent().getSerializableExtra("model");
        int type = getIntent().getIntExtra("type", -1);
        this.topBar.setTitle(model.title);
        String c = model.content;

        // For example startWithType(ctx, m, 1) formats m.content first, while start(ctx, m) gives
        // type -1 and passes it through unchanged.
        loadContent(type == 1 ? ContentFormatter.format(c) : c);
    }
}
