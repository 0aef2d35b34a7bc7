/*
 * Adds a book to the local library: the user picks a text file, optionally picks a cover image,
 * types a title and saves. Tapping btn_book opens CheckFileActivity for .txt files with request
 * code 100, and onActivityResult stores the returned path. Tapping the cover opens a one-image
 * picker through pickLauncher. Save checks the title and path, stores a BookModel and posts
 * AddBookSuccessEvent before closing.
 */
package com.talrerix.dusgzo.youu.activty;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.MediaModel;
import com.quexin.pickmedialib.PickerMediaContract;
import com.quexin.pickmedialib.PickerMediaParameter;
import com.quexin.pickmedialib.PickerMediaResult;
import com.talrerix.dusgzo.youu.R;
import com.talrerix.dusgzo.youu.ad.AdActivity;
import com.talrerix.dusgzo.youu.entity.AddBookSuccessEvent;
import com.talrerix.dusgzo.youu.entity.BookModel;

import org.greenrobot.eventbus.EventBus;

public class InputActivity extends AdActivity {
    /**
     * Set only when a cover is picked; stays null otherwise and is saved as the book's image
     * either way.
     */
    private String coverPath;

    @BindView(R.id.btn_book)
    Button btn_book;

    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    @BindView(R.id.iv_fenmian)
    ImageView iv_fenmian;

    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    /**
     * Read from tv_name at save time, not while typing.
     */
    private String bookTitle = null;
    /**
     * Set from CheckFileActivity's result; saveBook refuses to save while it is empty.
     */
    private String bookPath = null;
    /**
     * Picker for the cover image; registered in initView.
     */
    private ActivityResultLauncher<PickerMediaParameter> pickLauncher;

    private void onBackClick(View view) {
        finish();
    }

    private void onCoverPicked(PickerMediaResult result) {
        if (result.isPicked()) {
            // isPicked guards this, and onClick limits the picker to one image, so index 0 is the
            // chosen cover.
            MediaModel media = result.getResultData().get(0);
            this.coverPath = media.getPath();
            Glide.with(activity).load(this.coverPath).into(this.iv_fenmian);
        }
    }

    private void saveBook() {
        this.bookTitle = this.tv_name.getText().toString();
        // The title is checked first, so with both missing only the title prompt appears.
        if (TextUtils.isEmpty(this.bookTitle)) {
            Toast.makeText(activity, "请输入书名", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(this.bookPath)) {
            Toast.makeText(activity, "请添加书籍", Toast.LENGTH_SHORT).show();
            return;
        }
        BookModel bookModel = new BookModel();
        bookModel.setTitle(this.bookTitle);
        bookModel.setImg(this.coverPath);
        bookModel.setPath(this.bookPath);
        // The record is stored before the event is posted, so listeners reacting to
        // AddBookSuccessEvent can already load the new book.
        bookModel.save();
        EventBus.getDefault().post(new AddBookSuccessEvent(true));
        Toast.makeText(activity, "添加" + this.bookTitle + "成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_input;
    }

    @Override
    protected void initView() {
        this.topbar.setTitle("导入书籍");
        this.topbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onBackClick(view);
            }
        });
        showBanners(this.bannerView, findViewById(R.id.bannerView2));
        // registerForActivityResult must run before the activity reaches STARTED, so this
        // registration cannot move into the click handler.
        this.pickLauncher = registerForActivityResult(new PickerMediaContract(), result -> onCoverPicked(result));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 matches the request code used in onClick. CheckFileActivity sets RESULT_OK together
        // with the "path" extra.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            this.bookPath = data.getStringExtra("path");
            String path = this.bookPath;
            // Only the file name is shown on the button: "/storage/emulated/0/Books/a.txt" cuts
            // after the last slash to "a.txt", while a path with no slash is shown whole.
            if (path.contains("/")) {
                path = path.substring(path.lastIndexOf("/") + 1);
            }
            this.btn_book.setText(path);
        }
    }

    @OnClick
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_book) {
            // Kind "txt" and type 3 make CheckFileActivity list only .txt files and tag each entry
            // with type 3; the result comes back through onActivityResult with request code 100.
            Intent intent = new Intent(activity, CheckFileActivity.class);
            intent.putExtra("kind", "txt");
            intent.putExtra("type", 3);
            startActivityForResult(intent, 100);
            return;
        } else if (id == R.id.iv_fenmian) {
            // Image-only picker limited to one item; the result arrives in onCoverPicked.
            PickerMediaParameter options = new PickerMediaParameter();
            options.image();
            options.max(1);
            this.pickLauncher.launch(options);
            return;
        } else if (id != R.id.save) {
            return;
        } else {
            saveBook();
        }
    }
}
