/*
 * Screen for composing a circle post with text, up to nine images or one video, and topic tags,
 * then sending it through AddCirclePresenter. A send runs as a callback chain: the submit button
 * checks the input and asks for the review mode, and setCheckType then calls submit(). submit()
 * uploads media to Qiniu with the token fetched in init() and hands the uploaded list to the
 * presenter, and postSuccess or postError closes the loading dialog. images holds the chosen file
 * paths, imageItems is what the grid shows, and selectedTags collects tag ids in pick order.
 */
package com.ixnevex.cloud.webtv.yunshang.circle.add;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chenenyu.router.annotation.Route;
import com.gyf.barlibrary.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.NewBaseActivity;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.entity.CircleHomeBean;
import com.ixnevex.cloud.webtv.yunshang.entity.CoinBean;
import com.ixnevex.cloud.webtv.yunshang.entity.UpTokenBean;
import com.ixnevex.cloud.webtv.yunshang.entity.UploadBean;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.qiniu.QiniuUpload;
import com.ixnevex.cloud.webtv.yunshang.utils.qiniu.UploadResultListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 发布动态：type 1/5 图文，2/6 视频（5、6 发在 id 给出的话题下）
 */
@Route("circle_add")
public class AddCircleActivity extends NewBaseActivity implements AddCircleContract.AddCircleView {

    /**
     * Request codes that let onActivityResult tell the image picker's reply from the video
     * picker's.
     */
    private static final int IMAGE_REQUEST = 200;
    private static final int VIDEO_REQUEST = 201;
    /**
     * Cap on attached images, enforced both in the picker limit and when results are added.
     */
    private static final int MAX_IMAGES = 9;

    @BindView(R.id.add_circle_content)
    EditText mAddCircleContent;
    @BindView(R.id.add_circle_image)
    RecyclerView mAddCircleImage;
    @BindView(R.id.add_circle_location)
    TextView mAddCircleLocation;
    @BindView(R.id.add_circle_tags)
    TagFlowLayout mCircleTags;
    @BindView(R.id.add_video_layout)
    LinearLayout mAddVideoLayout;
    @BindView(R.id.video_cover_layout)
    FrameLayout mVideoYu;
    @BindView(R.id.video_cover_img)
    ImageView mVideoCover;
    @BindView(R.id.taglist_layout)
    LinearLayout taglistLayout;
    @BindView(R.id.add_circle_content_num)
    TextView contentNum;

    private AddCirclePresenter mPresenter;
    /**
     * Post type from the intent; it is sent with the post and chooses image or video mode.
     */
    private int type;
    private boolean isVideo;
    /**
     * Upload token from the presenter; null until it arrives or after a token error, and submit()
     * will not upload media without it.
     */
    private UpTokenBean mUpToken;
    /**
     * Review mode from setCheckType; 1 makes postSuccess tell the user the post awaits review.
     */
    private int checkMode;
    /**
     * Chosen image paths in pick order, at most MAX_IMAGES.
     */
    private List<String> images = new ArrayList<>();
    /**
     * Grid data: a copy of images plus one empty string as the add cell while there is room; only
     * showImages() rebuilds it.
     */
    private List<String> imageItems = new ArrayList<>();
    private CommonAdapter<String> imageAdapter;
    private String videoPath;
    /**
     * Path of the cached JPEG thumbnail of the chosen video, or null when none could be made; it
     * is uploaded with the video when present.
     */
    private String videoThumbPath;
    /**
     * Tag ids to post; a LinkedHashSet keeps pick order and drops repeats, so tagIds() lists each
     * id once.
     */
    private Set<Integer> selectedTags = new LinkedHashSet<>();
    /**
     * Text captured on the submit click, so the later asynchronous steps send that text even if
     * the field changes in the meantime.
     */
    private String content;

    @Override
    protected int getContentView() {
        return R.layout.activity_add_circle;
    }

    @Override
    protected void setImmersionBar(ImmersionBar mImmersionBar) {
        mImmersionBar.statusBarColor(R.color.white).statusBarDarkFont(true).fitsSystemWindows(true).init();
    }

    @Override
    protected void init() {
        mPresenter = new AddCirclePresenter(this);
        // A missing extra defaults to 1, an image post.
        type = getIntent().getIntExtra("type", 1);
        // Only types 2 and 6 switch to video mode; any other value, unknown ones included, gives
        // image mode.
        isVideo = type == 2 || type == 6;
        String tagId = getIntent().getStringExtra("id");

        mAddCircleImage.setVisibility(isVideo ? View.GONE : View.VISIBLE);
        mAddVideoLayout.setVisibility(isVideo ? View.VISIBLE : View.GONE);
        mAddCircleImage.setLayoutManager(new GridLayoutManager(this, 4));
        imageAdapter = new CommonAdapter<String>(this, R.layout.item_add_circle_image, imageItems) {
            @Override
            protected void convert(ViewHolder holder, String path, final int position) {
                // An empty path marks the add cell, which shows the add label, hides delete and
                // clears any image a recycled holder still shows.
                boolean add = StringUtils.isEmpty(path);
                holder.setVisible(R.id.add_text, add);
                holder.setVisible(R.id.delete, !add);
                ImageView image = holder.getView(R.id.image);
                if (add) {
                    image.setImageDrawable(null);
                } else {
                    Glide.with(AddCircleActivity.this).load(path).into(image);
                }
                // The captured position indexes images as well as imageItems because the add cell
                // is always last; showImages() rebinds every cell, so positions are refreshed
                // after each removal.
                holder.setOnClickListener(R.id.delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        images.remove(position);
                        showImages();
                    }
                });
            }
        };
        imageAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Only the add cell opens the picker, limited to the room left, e.g. 3 images
                // chosen lets up to 6 more be picked.
                if (StringUtils.isEmpty(imageItems.get(position))) {
                    PictureSelector.create(AddCircleActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .maxSelectNum(MAX_IMAGES - images.size())
                            .selectionMode(PictureConfig.MULTIPLE)
                            .forResult(IMAGE_REQUEST);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mAddCircleImage.setAdapter(imageAdapter);
        showImages();

        // A topic id from the intent must be numeric text, since Integer.parseInt throws
        // otherwise.
        if (StringUtils.isNotEmpty(tagId)) {
            // 话题内发布：话题已定
            selectedTags.add(Integer.parseInt(tagId));
            taglistLayout.setVisibility(View.GONE);
        } else {
            mPresenter.getTagList();
        }
        // The token is requested up front so it is usually ready by the time the user submits.
        mPresenter.getToken();
    }

    @Override
    protected void setListener() {
        mAddCircleContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 500, e.g. 12 characters give "12/500"; this
                // watcher only updates the label.
                contentNum.setText(s.length() + "/500");
            }
        });
    }

    /**
     * Rebuilds the grid from images: e.g. 9 images show 9 cells and no add cell, while 0 images
     * show only the add cell.
     */
    private void showImages() {
        imageItems.clear();
        imageItems.addAll(images);
        if (images.size() < MAX_IMAGES) {
            imageItems.add("");
        }
        imageAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.add_circle_location, R.id.video_cover_layout, R.id.add_video_img, R.id.video_image_delete,
            R.id.add_circle_cancel, R.id.add_circle_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_circle_location:
                // 无定位服务，位置不发送
                break;
            case R.id.video_cover_layout:
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The cover is visible only after a video has been picked, so videoPath is set
                // when this runs; the system chooses the player.
                intent.setDataAndType(Uri.fromFile(new File(videoPath)), "video/*");
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    showToast("无法播放该视频！");
                }
                break;
            case R.id.add_video_img:
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofVideo())
                        .selectionMode(PictureConfig.SINGLE)
                        .forResult(VIDEO_REQUEST);
                break;
            case R.id.video_image_delete:
                // Clearing both paths returns the page to the no-video state, so submit will again
                // ask for a video in video mode.
                videoPath = null;
                videoThumbPath = null;
                mVideoYu.setVisibility(View.GONE);
                mAddVideoLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.add_circle_cancel:
                finish();
                break;
            case R.id.add_circle_submit:
                content = mAddCircleContent.getText().toString();
                // Checks run in order: video mode needs a video, then any mode needs text, an
                // image or a video; e.g. an image post with only a picture passes.
                if (isVideo && videoPath == null) {
                    showToast("请选择视频！");
                    return;
                }
                if (StringUtils.isEmpty(content) && images.isEmpty() && videoPath == null) {
                    showToast("请输入内容！");
                    return;
                }
                showLoading("提交中...");
                // The true flag makes setCheckType call submit() once the review mode arrives, so
                // the actual send starts there.
                mPresenter.getCheckType(true);
                break;
        }
    }

    /**
     * Joins tag ids with commas in pick order, e.g. picking 3 then 7 gives "3,7"; no tags give an
     * empty string.
     */
    private String tagIds() {
        StringBuilder builder = new StringBuilder();
        for (Integer id : selectedTags) {
            builder.append(builder.length() > 0 ? "," : "").append(id);
        }
        return builder.toString();
    }

    /**
     * 先上传图片或视频（及封面），再发送动态
     */
    private void submit() {
        // Text-only posts skip uploading and go straight to the presenter.
        if (images.isEmpty() && videoPath == null) {
            mPresenter.postData(content, new StringBuffer(tagIds()), "", type);
            return;
        }
        // Media needs the upload token; without it the loading dialog closes, the user is told,
        // and a new token is requested.
        if (mUpToken == null) {
            dismissLoading();
            showToast("上传凭证获取失败，请重试！");
            mPresenter.getToken();
            return;
        }
        final List<UploadBean> list = new ArrayList<>();
        // Upload type codes are 3 for the video, 4 for its thumbnail and 2 for each image; the
        // thumbnail is left out when none was made.
        if (isVideo) {
            list.add(upload(3, videoPath));
            if (videoThumbPath != null) {
                list.add(upload(4, videoThumbPath));
            }
        } else {
            for (String path : images) {
                list.add(upload(2, path));
            }
        }
        // The loading dialog stays up through the upload. Only uplaodError closes it here, while
        // success passes the uploaded entries to the presenter to build and send the post.
        QiniuUpload.getQiniuUpload().UploadFiles(list, mUpToken.getUptoken(), mUpToken.getPrefix(), new UploadResultListener() {
            @Override
            public void uplaodError() {
                dismissLoading();
                showToast("上传失败！");
            }

            @Override
            public void uploadPre(double percent) {
            }

            @Override
            public void uploadSuccess(List<UploadBean> uploaded) {
                if (isVideo) {
                    mPresenter.combinationVideoData(content, tagIds(), "", type, uploaded);
                } else {
                    mPresenter.combinationData(content, tagIds(), "", type, uploaded);
                }
            }
        });
    }

    /**
     * Builds one upload entry from a type code and a file path; the position is always 0.
     */
    private static UploadBean upload(int type, String path) {
        UploadBean bean = new UploadBean();
        bean.setType(type);
        bean.setPath(path);
        bean.setPostion(0);
        return bean;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for every result, cancelled ones included; an empty selection leaves everything
        // unchanged.
        List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
        if (result.isEmpty()) {
            return;
        }
        if (requestCode == IMAGE_REQUEST) {
            for (LocalMedia media : result) {
                // Results are added only while there is room, so the list never passes MAX_IMAGES
                // even if the picker returns more; a compressed copy is preferred over the
                // original.
                if (images.size() < MAX_IMAGES) {
                    images.add(media.isCompressed() ? media.getCompressPath() : media.getPath());
                }
            }
            showImages();
        } else if (requestCode == VIDEO_REQUEST) {
            // Single selection mode, so only the first result is used; the old thumbnail path is
            // dropped before a new one is made.
            videoPath = result.get(0).getPath();
            videoThumbPath = null;
            Bitmap thumb = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Images.Thumbnails.MINI_KIND);
            if (thumb != null) {
                // Every video reuses the same cache file name, so a new pick overwrites the
                // previous thumbnail.
                File file = new File(getCacheDir(), "circle_video_thumb.jpg");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    thumb.compress(Bitmap.CompressFormat.JPEG, 90, out);
                    videoThumbPath = file.getPath();
                } catch (IOException e) {
                    Log.i("circle_add", e.toString());
                }
            }
            // A null thumbnail clears the cover image, but the video layout is still shown.
            mVideoCover.setImageBitmap(thumb);
            mVideoYu.setVisibility(View.VISIBLE);
            mAddVideoLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void getTagError() {
        // Hides the tag area, so the post goes out with no picked tags.
        taglistLayout.setVisibility(View.GONE);
    }

    @Override
    public void getTagSuccess(final List<CircleHomeBean.TagList> list) {
        // A null or empty list hides the tag area.
        if (list == null || list.isEmpty()) {
            taglistLayout.setVisibility(View.GONE);
            return;
        }
        mCircleTags.setAdapter(new TagAdapter<CircleHomeBean.TagList>(list) {
            @Override
            public View getView(FlowLayout parent, int position, CircleHomeBean.TagList tag) {
                TextView textView = new TextView(AddCircleActivity.this);
                textView.setText("#" + tag.getName() + "#");
                textView.setPadding(20, 10, 20, 10);
                textView.setTextColor(0xFF666666);
                return textView;
            }
        });
        mCircleTags.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                int id = list.get(position).getId();
                // Toggles by id: remove succeeds for a picked tag, which unpicks it, and otherwise
                // the id is added. Set.remove takes an Object, so the int is boxed and removed by
                // value.
                boolean selected = !selectedTags.remove(id);
                if (selected) {
                    selectedTags.add(id);
                }
                ((TextView) view).setTextColor(selected ? 0xFF2D8CF0 : 0xFF666666);
                // Returning true marks the click as handled.
                return true;
            }
        });
    }

    @Override
    public void postError(String content) {
        dismissLoading();
        showToast(content);
    }

    @Override
    public void postSuccess(int topicId) {
        dismissLoading();
        // A checkMode of 1 means the post awaits review.
        showToast(checkMode == 1 ? "发布成功，请等待管理员审核！" : "发布成功！");
        // When the points switch in the app config is "1", the coin reward is requested for the
        // current user. The page finishes right away, so the reward toast comes later from
        // getCoinSuccess.
        if ("1".equals(AppContext.getApp().getConfData().get("integralSwitch"))) {
            mPresenter.getCoin((String) AppContext.getApp().getConValue("userName"));
        }
        finish();
    }

    @Override
    public void getTokenError() {
        // Null makes the next media submit request a token again.
        mUpToken = null;
    }

    @Override
    public void getTokenSuccess(UpTokenBean upTokenBean, boolean reporte) {
        mUpToken = upTokenBean;
        // The flag decides whether this token reply continues a pending send.
        if (reporte) {
            submit();
        }
    }

    @Override
    public void setCheckType(int mode, boolean isUp) {
        // Stored first so postSuccess can pick its message; with isUp true this reply continues
        // the submit started by the button.
        checkMode = mode;
        if (isUp) {
            submit();
        }
    }

    @Override
    public void getCoinSuccess(CoinBean coinBean) {
        showToast("成功发布，获得" + coinBean.getCoin() + "金币！");
    }

    @Override
    public void getCoinFailure(String msg) {
        Log.i("coin_error", msg);
    }
}
