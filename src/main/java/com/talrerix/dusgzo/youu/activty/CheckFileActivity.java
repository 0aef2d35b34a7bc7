/*
 * Lets the user pick a document from external storage and hands its path back to the caller.
 * initView reads the kind (file extension) and type extras and, with a storage permission granted,
 * starts a scan; otherwise the empty view offers a button that requests permission and then scans.
 * The scan walks the whole storage root on a background thread, then the UI thread shows the
 * matches. Tapping an item stores it and shows an ad, and once the ad closes returnSelection sets
 * the result and finishes.
 */
package com.talrerix.dusgzo.youu.activty;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.PermissionHelper;
import com.talrerix.dusgzo.youu.R;
import com.talrerix.dusgzo.youu.ad.AdActivity;
import com.talrerix.dusgzo.youu.adapter.DocumentAdapter;
import com.talrerix.dusgzo.youu.entity.DocumentModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CheckFileActivity extends AdActivity {
    /**
     * Shows the documents list; an item click reads its entry by position.
     */
    private DocumentAdapter adapter;

    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    @BindView(R.id.empty_picker_media)
    QMUIEmptyView empty_picker_media;

    @BindView(R.id.list)
    RecyclerView list;
    /**
     * From the type extra (-1 when absent); copied into each DocumentModel found.
     */
    private int fileType;
    /**
     * Filled by the background scan and read on the UI thread only after runOnUiThread; it is not
     * cleared here, so each scan appends its matches.
     */
    private List<DocumentModel> documents;
    private File rootDir;
    /**
     * Extension to match, without the dot; if the kind extra is missing this is null and the match
     * suffix becomes ".null".
     */
    private String fileKind;
    /**
     * Set on item click and read after the ad closes; stays null until an item is tapped.
     */
    private DocumentModel selectedDocument;

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    // Recursively collects every file under dir whose name ends with the given extension.
    private void listDirectory(File dir, String ext, int type) {
        // listFiles returns null for unreadable paths or non-directories, which are then skipped.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    listDirectory(file, ext, type);
                } else if (file.getName().endsWith("." + ext)) {
                    DocumentModel model = new DocumentModel(file.getName(), file.getPath(), type);
                    this.documents.add(model);
                }
            }
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Reads the entry from the field adapter, not the callback argument; the result is only
     * returned after the ad closes.
     */
    private void onItemClick(BaseQuickAdapter adapter, View v, int position) {
        this.selectedDocument = this.adapter.getItem(position);
        showAd();
    }

    private void requestPermission(View v) {
        // Only MANAGE_EXTERNAL_STORAGE is requested here; the callback runs showLoading, which
        // starts the scan.
        PermissionHelper.request(this, () -> showLoading(), "android.permission.MANAGE_EXTERNAL_STORAGE");
    }

    /**
     * Runs on the worker thread started by startScan, and all adapter updates go back to the UI
     * thread.
     */
    private void scanDocuments() {
        listDirectory(this.rootDir, this.fileKind, this.fileType);
        runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                CheckFileActivity.this.showResults();
            }
        });
    }

    /**
     * Either fills the list with the matches or, with none found, shows the empty layout inside
     * the adapter.
     */
    private void showResults() {
        hideLoadingDialog();
        if (this.documents.size() > 0) {
            this.adapter.setList(this.documents);
        } else {
            this.adapter.setEmptyView(R.layout.empty);
        }
    }

    /**
     * A fresh thread per call, so the recursive walk does not block the UI.
     */
    private void startScan() {
        new Thread(new Runnable() {
            @Override
            public final void run() {
                CheckFileActivity.this.scanDocuments();
            }
        }).start();
    }

    /**
     * Hides the empty view, then queues startScan on the UI thread through topBar so it runs after
     * the current callback returns.
     */
    private void loadDocuments() {
        this.empty_picker_media.hide();
        this.topBar.post(new Runnable() {
            @Override
            public final void run() {
                CheckFileActivity.this.startScan();
            }
        });
    }

    /**
     * Does nothing while no item is selected, so an ad closing before any tap leaves the screen
     * open.
     */
    private void returnSelection() {
        if (this.selectedDocument != null) {
            Intent intent = new Intent();
            intent.putExtra("path", this.selectedDocument.getPath());
            // InputActivity reads the "path" extra for request code 100.
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Shows the empty view's loading state, then starts loading.
     */
    private void showLoading() {
        this.empty_picker_media.show(true, "正在加载...", null, null, null);
        loadDocuments();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_checkfile_ui;
    }

    @Override
    protected void initView() {
        this.topBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                onBackClick(v);
            }
        });
        // The caller chooses what to scan for; InputActivity passes kind "txt" and type 3.
        this.fileKind = getIntent().getStringExtra("kind");
        this.fileType = getIntent().getIntExtra("type", -1);
        this.topBar.setTitle("文本");
        // bannerView2 is looked up here with findViewById instead of being bound by the
        // ViewBinding class.
        showBanners(this.bannerView, findViewById(R.id.bannerView2));
        // The list and adapter are created before any scan can start, since loadDocuments may run
        // right below.
        this.documents = new ArrayList<>();
        this.adapter = new DocumentAdapter();
        this.list.setLayoutManager(new LinearLayoutManager(activity));
        this.list.setAdapter(this.adapter);
        this.adapter.setOnItemClickListener((quickAdapter, view, position) -> onItemClick(quickAdapter, view, position));
        // The scan starts at the root of shared external storage.
        this.rootDir = Environment.getExternalStorageDirectory();
        // Either permission is accepted as enough to scan.
        if (PermissionHelper.isGranted(this, "android.permission.MANAGE_EXTERNAL_STORAGE") || PermissionHelper.isGranted(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            loadDocuments();
        } else {
            // Without permission no scan runs; the button routes to requestPermission.
            this.empty_picker_media.show(false, "未授予存储权限，无法使用该功能，是否需要去授权？", "", "去授权", new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    CheckFileActivity.this.requestPermission(view);
                }
            });
        }
    }

    /**
     * Returning the selection is posted so it runs after the ad close handling in the base class
     * has finished.
     */
    @Override
    protected void onAdClosed() {
        super.onAdClosed();
        this.topBar.post(new Runnable() {
            @Override
            public final void run() {
                CheckFileActivity.this.returnSelection();
            }
        });
    }
}
