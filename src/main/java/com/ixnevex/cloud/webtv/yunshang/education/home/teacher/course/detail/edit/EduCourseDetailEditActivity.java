/*
 * Creates a new course from a chosen video, or renames an existing course, depending on the
 * "isCreate" intent extra. In create mode it fetches an upload token at start. It lets the user
 * pick one video, and getPicture saves its first frame as a PNG cover and reads its length. On
 * commit, checkData validates the title and fetches the token again if it is still missing,
 * re-entering itself from getTokenSuccess. It then uploads video and cover through QiniuUpload and
 * passes the returned URLs to presenter.doCreate. Edit mode sends only the new title. On success
 * an EduCourseListRefresh event is posted and the screen closes.
 */
package com.ixnevex.cloud.webtv.yunshang.education.home.teacher.course.detail.edit;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.gyf.barlibrary.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.NewBaseActivity;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.entity.UpTokenBean;
import com.ixnevex.cloud.webtv.yunshang.entity.UploadBean;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.dialog.LoadingDialog;
import com.ixnevex.cloud.webtv.yunshang.utils.eventbus.BusFactory;
import com.ixnevex.cloud.webtv.yunshang.utils.eventbus.Event;
import com.ixnevex.cloud.webtv.yunshang.utils.qiniu.QiniuUpload;
import com.ixnevex.cloud.webtv.yunshang.utils.qiniu.UploadResultListener;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

@Route("edu_course_detail_edit")
public class EduCourseDetailEditActivity extends NewBaseActivity implements EduCourseDetailEditContract.EduCourseDetailEditView {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.commit_btn)
    TextView commitBtn;
    @BindView(R.id.course_title)
    EditText courseTitle;
    @BindView(R.id.video_cover)
    ImageView videoCover;
    @BindView(R.id.video_handle_imgbtn)
    ImageButton videoHandleImgbtn;
    @BindView(R.id.video_cover_layout)
    RelativeLayout videoCoverLayout;
    @BindView(R.id.video_layout)
    LinearLayout videoLayout;

    private boolean isCreate = true;//判断是创建还是编辑
    /*
     * 普通参数
     */
    private int albumId, courseId;//专辑id，课件id
    private String username;

    /*
     * 上传视频
     */
    public static final int REQUEST_VIDEO_CODE_CHOOSE = 200;

    /**
     * Local paths of the chosen video and its generated cover; both are null while no video is
     * selected.
     */
    private String upLoadVideoPath, upLoadVideoCover;

    /**
     * Video length in whole seconds, taken from the millisecond metadata by integer division:
     * 95400 ms gives 95.
     */
    private int upDuration = 0;

    /**
     * Null until a getToken call succeeds; checkData requests it on demand if it is still missing
     * at commit time.
     */
    private UpTokenBean mUpToken;

    private EduCourseDetailEditPresenter mPresenter;
    /**
     * The title is saved at commit time so the asynchronous upload callback creates the course
     * with that value.
     */
    private String upTitle;
    /**
     * Loading dialog shown for the whole submit; each failure path must dismiss it.
     */
    private LoadingDialog.Builder builder;

    @Override
    protected void setImmersionBar(ImmersionBar immersionBar) {
        immersionBar.statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_edu_course_detail_edit;
    }

    @Override
    protected void init() {
        mPresenter = new EduCourseDetailEditPresenter(this);

        // Defaults to true, so an intent without the extra opens create mode.
        isCreate = getIntent().getBooleanExtra("isCreate", true);

        username = (String) AppContext.getApp().getConValue("userName");

        builder = new LoadingDialog.Builder(this);
        builder.setTitle("提交中...");
        builder.setCanceledOnTouchOutside(false);
        builder.setCancelable(true);

        if (isCreate) {
            title.setText("新建课件");
            // The same "id" extra is read as the album id here and as the course id in edit mode;
            // both default to 0.
            albumId = getIntent().getIntExtra("id", 0);
            videoLayout.setVisibility(View.VISIBLE);
            // The token is fetched early with isAdd false, so a failure here is silent;
            // getTokenError only reacts when isAdd is true.
            mPresenter.getToken(false);
        } else {
            title.setText("编辑课件");
            courseId = getIntent().getIntExtra("id", 0);
            String titleStr = getIntent().getStringExtra("title");
            // The current title is shown only as a hint, so the field starts empty and the user
            // must type a title before checkData accepts it.
            courseTitle.setHint(titleStr);
            videoLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setListener() {
        courseTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the commit button enabled only while the title field has text.
                if (StringUtils.isEmpty(s.toString())) {
                    commitBtn.setEnabled(false);
                } else {
                    commitBtn.setEnabled(true);
                }
            }
        });
    }

    @OnClick({R.id.back_btn, R.id.commit_btn, R.id.video_cover_layout, R.id.video_handle_imgbtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.commit_btn:
                checkData();
                break;
            case R.id.video_cover_layout:
                //查看视频
                Router.build("video_empty_control")
                        .with("IntentKey_VideoUrl", upLoadVideoPath)
                        .with("IntentKey_VideoCover", upLoadVideoCover)
                        .go(this);
                break;
            case R.id.video_handle_imgbtn:
                // One button serves both roles. While the cover layout is hidden, it opens the
                // gallery for a single video. Once a video is shown, it clears the selection
                // instead.
                if (videoCoverLayout.getVisibility() == View.GONE) {
                    // 单选一个视频
                    PictureSelector.create(EduCourseDetailEditActivity.this)
                            .openGallery(PictureMimeType.ofVideo())
                            .isZoomAnim(true)
                            .isCamera(false)
                            .imageSpanCount(4)
                            .selectionMode(1)
                            .forResult(REQUEST_VIDEO_CODE_CHOOSE);
                } else {
                    resetVideoView();
                }
                break;
        }
    }

    private void checkData() {
        // The dialog is shown first, so each early return must dismiss it. The token branch leaves
        // it showing because getTokenSuccess runs checkData again.
        builder.show();
        //校验课程标题
        upTitle = courseTitle.getText().toString();
        if (StringUtils.isEmpty(upTitle)) {
            builder.dismiss();
            showToast("请填写课程标题！");
            return;
        }

        if (isCreate) {
            if (mUpToken == null) {
                // Resumes through getTokenSuccess(isAdd = true) calling checkData again; on
                // failure, getTokenError dismisses the dialog and shows a toast.
                mPresenter.getToken(true);
                return;
            }
            //判断视频文件
            if (StringUtils.isEmpty(upLoadVideoPath)) {
                builder.dismiss();
                showToast("请选择上传课件视频！");
                return;
            }

            //上传视频
            List<UploadBean> list = new ArrayList<>();
            UploadBean video = new UploadBean();
            video.setType(3);
            video.setPath(upLoadVideoPath);
            video.setPostion(0);
            list.add(video);
            UploadBean image = new UploadBean();
            image.setType(4);
            image.setPath(upLoadVideoCover);
            image.setPostion(0);
            list.add(image);
            QiniuUpload.getQiniuUpload().UploadFiles(list, mUpToken.getToken(), mUpToken.getPrefix(), new UploadResultListener() {
                @Override
                public void uplaodError() {
                    builder.dismiss();
                    showToast("上传出错");
                }

                @Override
                public void uploadPre(double percent) {
                }

                @Override
                public void uploadSuccess(List<UploadBean> list) {
                    // If a type is missing from the result, its URL stays null and is passed to
                    // doCreate as null.
                    String videoUrl = null, imgUrl = null;
                    for (int i = 0; i < list.size(); i++) {
                        UploadBean bean = list.get(i);
                        String url = bean.getUrl();
                        if (bean.getType() == 3) {
                            videoUrl = url;
                        } else if (bean.getType() == 4) {
                            imgUrl = url;
                        }
                    }
                    mPresenter.doCreate(username, albumId, upTitle, videoUrl, imgUrl, upDuration);
                }
            });
        } else {
            // Editing sends only the new title and course id; the video is not touched in this
            // mode.
            mPresenter.doEdit(username, upTitle, courseId);
        }
    }

    @Override
    public void setSuccess(String msg) {
        builder.dismiss();
        showToast(msg);
        // Tells listeners of the course list to refresh before this screen closes.
        BusFactory.getBus().post(new Event.EduCourseListRefresh());
        finish();
    }

    @Override
    public void setError(String msg) {
        builder.dismiss();
        showToast(msg);
    }

    @Override
    public void getTokenSuccess(UpTokenBean bean, boolean isAdd) {
        // The token is kept in both cases. isAdd true means checkData asked for it mid-submit, so
        // the submit resumes.
        mUpToken = bean;
        if (isAdd) {
            checkData();
        }
    }

    @Override
    public void getTokenError(boolean isAdd) {
        if (isAdd) {
            builder.dismiss();
            showToast("上传失败！");
        }
    }

    /**
     * 视频生成封面图
     */
    public void getPicture(String path) {
        // Takes the first frame returned by getFrameAtTime. It saves the frame under a random UUID
        // name in a folder on external storage, creating the folder if needed, so earlier covers
        // are never overwritten. It also records the duration. The retriever is released before
        // the PNG is written.
        File file = new File(path);
        if (file.exists()) {
            MediaMetadataRetriever media = new MediaMetadataRetriever();
            media.setDataSource(path);
            Bitmap frameAtTime = media.getFrameAtTime();
            String dirsPackage = Environment.getExternalStorageDirectory().getPath() + "/helan/picture";
            File coverDir = new File(dirsPackage);
            if (!coverDir.exists()) {
                coverDir.mkdirs();
            }
            String name = UUID.randomUUID().toString() + ".png";
            // The cover path is assigned before the file is written, so onActivityResult can load
            // it right after this method returns.
            upLoadVideoCover = Environment.getExternalStorageDirectory().getPath() + "/helan/picture" + File.separator + name;
            // METADATA_KEY_DURATION is a millisecond count stored as a string; dividing by 1000
            // truncates to whole seconds.
            upDuration = Integer.parseInt(media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) / 1000;
            try {
                media.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                FileOutputStream fos = new FileOutputStream(upLoadVideoCover);
                frameAtTime.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.close();
            } catch (Exception e) {
                e.printStackTrace();
                // The video path remains set after this toast, so commit can still try to upload.
                showToast("生成封面图失败");
            }
        } else {
            showToast("视频路径不存在");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_VIDEO_CODE_CHOOSE) {
            // Only the first item is used; the gallery was opened with selectionMode(1), which
            // allows a single pick.
            List<LocalMedia> mediaList = PictureSelector.obtainMultipleResult(data);
            if (mediaList != null && mediaList.size() > 0) {
                upLoadVideoPath = mediaList.get(0).getPath();
                // Runs synchronously, so the cover file and upDuration are ready before Glide
                // loads the cover below.
                getPicture(upLoadVideoPath);

                videoCoverLayout.setVisibility(View.VISIBLE);
                Glide.with(this).load(upLoadVideoCover).into(videoCover);
                // Switches the handle button to its delete icon, matching the visible cover layout
                // that onViewClicked checks.
                videoHandleImgbtn.setImageResource(R.drawable.edu_course_detail_video_delete_icon);
            }
        }
    }

    private void resetVideoView() {
        // Hiding the cover layout is what makes the next handle-button tap open the gallery again.
        videoCoverLayout.setVisibility(View.GONE);
        videoHandleImgbtn.setImageResource(R.drawable.scoop_add_video);

        // Clearing these makes checkData reject the commit until a new video is chosen.
        upLoadVideoPath = null;
        upLoadVideoCover = null;
        upDuration = 0;
    }
}
