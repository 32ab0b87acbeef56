/*
 * Drives the ID-document step of a card application: it takes a CardApplyReq, lets the user fill
 * five numbered slots (1 ID front, 2 ID back, 3 and 4 household-book pages shown only for minors,
 * 5 handwritten signature), uploads each through CardApply4thPresenter, and passes the request on
 * to CardApply5thActivity. The field certType is the slot index shared by every step: a click sets
 * it, the camera, gallery or signature result reads it to name files, and the presenter callbacks
 * read it again to pick the flag, name and ImageView to update. When the request already holds
 * server names, init starts a download chain that moves certType up one slot per successful
 * response. Per-slot state lives in parallel arrays indexed 1 to 5.
 */
package com.velroria.yuhuansmk.function.card.activity;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.app.Constant;
import com.velroria.yuhuansmk.base.BaseActivity;
import com.velroria.yuhuansmk.function.card.bean.CardApplyReq;
import com.velroria.yuhuansmk.function.card.bean.ImageDownloadResp;
import com.velroria.yuhuansmk.function.card.presenter.CardApply4thPresenter;
import com.velroria.yuhuansmk.function.card.view.CardApply4thView;
import com.velroria.yuhuansmk.function.home.ui.CommonWebviewActivity;
import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;
import com.velroria.yuhuansmk.rxjavamanager.utils.Config;
import com.velroria.yuhuansmk.rxjavamanager.utils.SharePerfUtils;
import com.velroria.yuhuansmk.utils.BitmapUtil;
import com.velroria.yuhuansmk.utils.StringUtils;
import com.velroria.yuhuansmk.wedget.CommonPopWindow;
import com.velroria.yuhuansmk.wedget.ToolBar;
import com.intcreator.commmon.android.util.LogUtils;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.wildma.idcardcamera.camera.IDCardCamera;

import id.zelory.compressor.Compressor;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * 上传身份证
 */
public class CardApply4thActivity extends BaseActivity implements CardApply4thView {
	
	/**
	 * 拍照请求码
	 */
	private final int REQUEST_CAMERA = 100;
	/**
	 * 相册选图请求码
	 */
	private final int REQUEST_IMAGE = 101;
	
	/**
	 * Request code for the signature web page; its result is read from shared preferences in
	 * onActivityResult rather than from the returned Intent.
	 */
	private final static int requestCode_GetCardCert = 19126;
	
	@BindView(R.id.tool_bar)
	ToolBar                  toolBar;
	@BindView(R.id.iv_back)
	ImageView                ivBack;
	@BindView(R.id.iv_front)
	ImageView                ivFront;
	@BindView(R.id.iv_signature)
	ImageView                ivSignature;
	@BindView(R.id.iv_book_adult)
	ImageView                ivBookAdult;
	@BindView(R.id.iv_book_kid)
	ImageView                ivBookKid;
	
	/**
	 * Slot being filled or downloaded, 1 to 5; it must not change between starting an upload and
	 * its callback, because the callbacks index the arrays with its value at response time.
	 */
	int        certType = 1;//身份证正面
	
	//上传的真实名称
	private final String[] picNames =new String[6];
	//压缩的图片名称——本地
	private final String[] compImageNames = {"", "cert_front.jpg", "cert_back.jpg", "book_adult.jpg", "book_kid.jpg", ""};
	//图项是否选择了照片
	private final boolean[] isPiontFlag = new boolean[6];
	private final boolean downFront = true;
	/**
	 * Only read in init to show the household-book slots; Judge tests adult_minor against "2"
	 * instead.
	 */
	private       boolean isAdult   = true;
	//原始图片名——本地
	private final String[] fileNames = {"", "cert_front_photo.jpg", "cert_back_photo.jpg", "book_adult_photo.jpg", "book_kid_photo.jpg", "signature_photo.jpg"};
	/**
	 * Created on first use and then reused; its content view is inflated again each time it is
	 * shown.
	 */
	CommonPopWindow     popWindow;
	CardApplyReq       req;
	CardApply4thPresenter model;
	
	@Override
	protected int getLayoutId() {
		return R.layout.act_pre_apply_4th;
	}

	/**
	 * 初始化，已有照片时依次下载
	 */
	@Override
	protected void init() {
		toolBar.setTitle("上传身份证");
		toolBar.setBackImage();
		toolBar.back(this);
		// req must carry a non-null adult_minor, because equals is called on it directly below.
		req = (CardApplyReq) getIntent().getSerializableExtra("applyReq");
		model = new CardApply4thPresenter(this,this);
		//是否成年
		isAdult = req.adult_minor.equals("1");
		//如果身份证正面不为空则进行下载——其他类型情况下载为空
		if (!TextUtils.isEmpty(req.zmzp)) {
			// Starts the download chain at slot 1; each success in ImageDownloadSuccess requests
			// the next stored name, so no stored photo is fetched unless zmzp is non-empty.
			certType = 1;
			showLoadDialog("加载中...");
			model.downloadImage(req.zmzp);
		}
		
		// Minors get the two household-book slots and different placeholder artwork on the other
		// three slots.
		if (!isAdult) {
			ivBookAdult.setVisibility(View.VISIBLE);
			ivBookKid.setVisibility(View.VISIBLE);
			
			ivFront.setBackgroundResource(R.mipmap.icon_adult_front);
			ivBack.setBackgroundResource(R.mipmap.icon_adult_back);
			ivSignature.setBackgroundResource(R.mipmap.icon_kid_signature);
		}
		
		// Runs before deletePhoto below, which builds its paths from Config.PATH_IMAGE_TEMP_PATH.
		Config.init(this);
		//启动页面时删除照片
		deletePhoto();
	}
	
	/**
	 * Each image click records its slot in certType before a source is chosen; slot 5 skips the
	 * photo picker and opens the signature page.
	 */
	@OnClick({R.id.btn_next, R.id.iv_front, R.id.iv_back, R.id.iv_book_adult, R.id.iv_book_kid, R.id.iv_signature})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.btn_next:
				Judge();
				break;
			case R.id.iv_front: //身份证正面
				certType = 1;
				chooseImg();
				break;
			case R.id.iv_back: //身份证反面
				certType = 2;
				chooseImg();
				break;
			case R.id.iv_book_adult: //户口本代办人页
				certType = 3;
				chooseImg();
				break;
			case R.id.iv_book_kid: //户口本未成年人页
				certType = 4;
				chooseImg();
				break;
			case R.id.iv_signature: //手写签名
				certType = 5;
				go2H5();
				break;
		}
	}
	
	/**
	 * Started with requestCode_GetCardCert so the return lands in the signature branch of
	 * onActivityResult.
	 */
	private void go2H5() {
		startActivityForResult(new Intent(this, CommonWebviewActivity.class)
				.putExtra("url", Constant.Hand_Sign_Url), requestCode_GetCardCert);
	}
	
	/**
	 * Stops at the first missing slot with a toast. For adult_minor "2", slots 3, 4 and 5 must be
	 * present and the household-book names are copied into req; every request then needs slots 1,
	 * 2 and 5 before the front, back and signature names are written and req moves on. Example: an
	 * adult with slots 1, 2 and 5 uploaded passes, and slots 3 and 4 are never checked.
	 */
	private void Judge() {
		if (!isPiontFlag[1]){
			showToast("请先上传身份证正面");
			return;
		}
		if (!isPiontFlag[2]) {
			showToast("请先上传身份证反面");
			return;
		}
		if (req.adult_minor.equals("2")){
			if (!isPiontFlag[3]) {
				showToast("请先上传户口本代办人页");
				return;
			}
			if (!isPiontFlag[4]){
				showToast("请先上传户口本未成年人页");
				return;
			}
			if (!isPiontFlag[5]){
				showToast("请先上传代办人手写签名");
				return;
			}
			req.hkb_dr_zp=picNames[3];
			req.hkb_xh_zp=picNames[4];
		}
		if (!isPiontFlag[5]) {
			showToast("请先上传手写签名");
			return;
		}
		req.zmzp=picNames[1];
		req.fmzp=picNames[2];
		req.grqmzp=picNames[5];
		

		startActivity(new Intent(this, CardApply5thActivity.class).putExtra("applyReq", req));
		
	}
	
	/**
	 * 选择图片
	 */
	private void chooseImg() {
		// requestEach emits one Permission per requested name, so only the granted CAMERA event
		// opens the popup; the other results only log.
		new RxPermissions(this).requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS)
				.subscribe(new Consumer<Permission>() {
					@Override
					public void accept(Permission permission) throws Exception {
						if (permission.granted) {
							// 用户已经同意该权限
							LogUtils.e("testPermission", "accept: aaaa");
							if (Manifest.permission.CAMERA.equals(permission.name)) {
								showBottomPopupWindow();
							}
						} else if (permission.shouldShowRequestPermissionRationale) {
							// 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
							LogUtils.e("testPermission", "accept: bbbb");
						} else {
							// 用户拒绝了该权限，并且选中『不再询问』
							LogUtils.e("testPermission", "accept: cccc");
						}
					}
				});
		
	}
	
	/**
	 * 上传图片回调
	 *
	 * @param responly 响应体
	 */
	@Override
	public void ImageUploadSuccess(BaseResponly responly) {
		hideProgressDialog();
		// Only "0" marks the slot done, and the picture shown is the local copy: slots 1 to 4 load
		// the compressed file from the temp directory, slot 5 renders the base64 text
		// onActivityResult stored in compImageNames[5]. Any other code except "999996" clears the
		// flag and name so Judge asks for the slot again.
		if (responly.getResult().equals("0")) {
			isPiontFlag[certType] = true;
			switch (certType) {
				case 1:
					setImageView(compImageNames[certType], ivFront);
					break;
				case 2:
					setImageView(compImageNames[certType], ivBack);
					break;
				case 3:
					setImageView(compImageNames[certType], ivBookAdult);
					break;
				case 4:
					setImageView(compImageNames[certType], ivBookKid);
					break;
				case 5:
					setImageViewWithBase64(compImageNames[certType], ivSignature);
					break;
			}
		} else if (responly.getResult().equals("999996")) {
			showCommonDialog();
		} else {
			showToast(responly.getMsg());
			isPiontFlag[certType] = false;
			picNames[certType]="";
		}
	}
	
	/**
	 * Both caches are skipped because each slot reuses one fixed file name, so a retaken photo at
	 * the same path would otherwise show the earlier picture.
	 */
	private void setImageView(String name, ImageView imageView) {
		String path=Config.PATH_IMAGE_TEMP_PATH + name;
		RequestOptions requestOptions= new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
		Glide.with(CardApply4thActivity.this).load(path).apply(requestOptions).into(imageView);
	}
	
	/**
	 * 上传图片失败
	 *
	 * @param text 错误信息
	 */
	@Override
	public void ImageUploadFail(String text) {
		// Clears the slot so Judge blocks until it is uploaded again.
		hideProgressDialog();
		showToast(text);
		isPiontFlag[certType] = false;
		picNames[certType]="";
	}
	
	/**
	 * 下载图片回调
	 *
	 * @param responly 响应体
	 */
	@Override
	public void ImageDownloadSuccess(ImageDownloadResp responly) {
		// Each success shows the image, stores the server name from req in picNames and requests
		// the next name; certType++ then moves to the slot the next response belongs to. A failure
		// code hides the dialog and ends the chain, leaving later slots unset.
		if (responly.getResult().equals("0")) {
			isPiontFlag[certType] = true;
			switch (certType) {
				case 1:
					setImageViewWithBase64(responly.zp, ivFront);
					picNames[certType]=req.zmzp;
					model.downloadImage(req.fmzp);
					break;
				case 2:
					setImageViewWithBase64(responly.zp, ivBack);
					picNames[certType]=req.fmzp;
					if (!TextUtils.isEmpty(req.hkb_dr_zp)){
						model.downloadImage(req.hkb_dr_zp);
					}else {
						// Example: an adult without hkb_dr_zp is at slot 2; certType becomes 4,
						// grqmzp is requested, the increment below makes it 5, and the signature
						// response lands in case 5.
						certType = 4;
						model.downloadImage(req.grqmzp);
					}
					break;
				case 3:
					setImageViewWithBase64(responly.zp, ivBookAdult);
					picNames[certType]=req.hkb_dr_zp;
					model.downloadImage(req.hkb_xh_zp);
					break;
				case 4:
					setImageViewWithBase64(responly.zp, ivBookKid);
					picNames[certType]=req.hkb_xh_zp;
					model.downloadImage(req.grqmzp);
					break;
				case 5:
					setImageViewWithBase64(responly.zp, ivSignature);
					picNames[certType]=req.grqmzp;
					// Slot 5 ends the chain, so the loading dialog is hidden here.
					hideProgressDialog();
					break;
			}
			certType++;
		} else if (responly.getResult().equals("999996")) {
			hideProgressDialog();
			showCommonDialog();
		} else {
			hideProgressDialog();
			showToast(responly.getMsg());
		}
	}
	
	private void setImageViewWithBase64(String baseImg, ImageView imageView) {
		RequestOptions requestOptions= new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
		// BitmapUtil.stringToBitmap turns the base64 text into a Bitmap for Glide; caches are
		// skipped as in setImageView.
		Glide.with(CardApply4thActivity.this).load( BitmapUtil.stringToBitmap(baseImg)).apply(requestOptions).into(imageView);
	}
	/**
	 * 下载图片失败
	 *
	 * @param text 错误信息
	 */
	@Override
	public void ImageDownloadFail(String text) {
		// Ends the download chain: later slots stay unfilled and certType stays at the slot that
		// failed.
		hideProgressDialog();
		showToast(text);
	}
	
	/**
	 * 底部弹窗
	 */
	private void showBottomPopupWindow() {
		if (popWindow == null) {
			popWindow = new CommonPopWindow(this);
		}
		View view = LayoutInflater.from(this).inflate(R.layout.popup_window_bottom, null);
		popWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		popWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		popWindow.setContentView(view);
		popWindow.setBackgroundDrawable(new ColorDrawable());
		// 设置点击弹窗外隐藏自身
		popWindow.setOutsideTouchable(true);
		popWindow.setFocusable(true);
		// 设置背景颜色变化
		final WindowManager.LayoutParams lp = getWindow().getAttributes();
		// The window is dimmed to 0.7 while the popup shows; the dismiss listener restores 1.0, so
		// every way of closing, including a touch outside, undoes it.
		lp.alpha = 0.7f;
		getWindow().setAttributes(lp);
		
		TextView tvCamera = view.findViewById(R.id.tv_camera);
		TextView tvTakePhoto = view.findViewById(R.id.tv_take_photo);
		TextView tvCancel = view.findViewById(R.id.tv_cancel);
		// tvCamera leads to takePhoto and tvTakePhoto to choicePic; each dismisses first so the
		// dimming is restored before the next screen.
		tvCamera.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popWindow.dismiss();
				takePhoto();
			}
		});
		tvTakePhoto.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popWindow.dismiss();
				choicePic();
			}
		});
		tvCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popWindow.dismiss();
			}
		});
		
		popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				// 关闭时，恢复背景颜色
				WindowManager.LayoutParams lp = getWindow().getAttributes();
				lp.alpha = 1.0f;
				getWindow().setAttributes(lp);
			}
		});
		//设置弹窗的动画
		popWindow.setAnimationStyle(R.style.PopupBottomAnim);
		//显示弹窗的位置
		popWindow.showAtLocation(toolBar, Gravity.BOTTOM, 0, 0);
	}
	
	
	/**
	 * 拍照
	 */
	private void takePhoto() {
		// Slots 1 and 2 use the ID-card camera, whose result arrives with IDCardCamera.RESULT_CODE
		// and a request code equal to the type passed here. Other slots use the system camera,
		// writing to fileNames[certType] in the temp directory through the FileProvider so
		// onActivityResult can read the full-size file back from that fixed path.
		if (certType == 1) {
			IDCardCamera.create(this).openCamera(IDCardCamera.TYPE_IDCARD_FRONT);
		} else if (certType == 2) {
			IDCardCamera.create(this).openCamera(IDCardCamera.TYPE_IDCARD_BACK);
		} else {
			Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			String fileDir=Config.PATH_IMAGE_TEMP_PATH;
			String path = fileNames[certType];
			File file = new File(fileDir);
			if (!file.exists()) {//创建目录
				file.mkdirs();
			}
			//保存路径
			file = new File(fileDir, path);
			//指定路径
			openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "com.velroria.yuhuansmk.fileProvider", file));
			//数据返回
			startActivityForResult(openCameraIntent, REQUEST_CAMERA);
		}
	}
	
	/**
	 * 从相册选择
	 */
	private void choicePic() {
		// The chosen image comes back as a content Uri in the REQUEST_IMAGE branch.
		Intent pic = new Intent(Intent.ACTION_PICK, null);
		pic.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		startActivityForResult(pic, REQUEST_IMAGE);
	}
	
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The ID-card camera result is checked first, whatever the request code; every other
		// result goes through the switch on requestCode.
		if (resultCode == IDCardCamera.RESULT_CODE) {
			//获取图片路径，显示图片
			final String path = IDCardCamera.getImagePath(data);
			if (!TextUtils.isEmpty(path)) {
				if (requestCode == IDCardCamera.TYPE_IDCARD_FRONT) {
					try {
						File file = new File(path);
						if (file.exists() && file.length() > 0) {
							// Here the uploaded file is the camera's own path after
							// changeImageBitmap, while compImage still writes the compressed copy
							// that ImageUploadSuccess displays.
							BitmapUtil.changeImageBitmap(path);
							if (!compImage(path)) {
								return;
							}
							// Upload names are "1-" followed by StringUtils.getCurrentDate(), the
							// same pattern for every slot.
							picNames[certType] = "1" + "-" + StringUtils.getCurrentDate();
							showLoadDialog("加载中...");
							model.uploadImage(picNames[certType], path);
						} else {
							isPiontFlag[certType] = false;
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					
				} else if (requestCode == IDCardCamera.TYPE_IDCARD_BACK) {
					try {
						File file = new File(path);
						if (file.exists() && file.length() > 0) {
							BitmapUtil.changeImageBitmap(path);
							if (!compImage(path)) {
								return;
							}
							picNames[certType] = "1" + "-" + StringUtils.getCurrentDate();
							showLoadDialog("加载中...");
							model.uploadImage(picNames[certType], path);
						} else {
							isPiontFlag[certType] = false;
						}

					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		} else {
			switch (requestCode) {
				//拍照
				case REQUEST_CAMERA:
					// A cancelled capture leaves the slot's flag and name unchanged.
					if (resultCode != RESULT_OK) {
						break;
					}
					try {
						// path is the full-size capture from the system camera; compPath is where
						// compImage writes the reduced copy, and that copy is what gets uploaded.
						String path = Config.PATH_IMAGE_TEMP_PATH + fileNames[certType];
						String compPath = Config.PATH_IMAGE_TEMP_PATH + compImageNames[certType];
						File file = new File(path);
						if (file.exists() && file.length() > 0) {
							BitmapUtil.changeImageBitmap(path);
							if (!compImage(path)) {
								return;
							}
							picNames[certType] = "1" + "-" + StringUtils.getCurrentDate();
							showLoadDialog("加载中...");
							model.uploadImage(picNames[certType], compPath);
						} else {
							isPiontFlag[certType] = false;
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;
				//相册
				case REQUEST_IMAGE:
					try {

						// A provider that returns a cursor supplies the DATA column as the file
						// path; without a cursor the Uri's own path is used.
						if (data != null && (data.getData() != null)) {
							String picPath = "";

							Uri mImageCaptureUri = Uri.parse(data.getData().toString());

							//从 ContentProvider 获取数据
							Cursor cursor = getContentResolver()
									.query(mImageCaptureUri, null, null, null, null);
							if (cursor != null) {
								cursor.moveToFirst();
								for (int i = 0; i < cursor.getColumnCount(); i++) {
									//获取图片路径
									picPath = cursor
											.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
								}
							} else {
								picPath = mImageCaptureUri.getPath();
							}
							// Newer platforms leave the DATA column empty, so the picked image is
							// then copied through the ContentResolver into this slot's file.
							if (TextUtils.isEmpty(picPath)) {
								picPath = new File(getCacheDir(), fileNames[certType]).getPath();
								try (Source source = Okio.source(getContentResolver().openInputStream(mImageCaptureUri));
								     BufferedSink sink = Okio.buffer(Okio.sink(new File(picPath)))) {
									sink.writeAll(source);
								}
							}
							// compImage returns false for a missing or empty source or a failed
							// compression; then nothing is uploaded and the flag stays as it was.
							if (compImage(picPath)) {
								picPath = Config.PATH_IMAGE_TEMP_PATH + compImageNames[certType];
								File file = new File(picPath);
								if (file.exists() && file.length() > 0) {
									picNames[certType] = "1" + "-" + StringUtils.getCurrentDate();
									showLoadDialog("加载中...");
									model.uploadImage(picNames[certType], picPath);
								} else {
									isPiontFlag[certType] = false;
								}
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					
					break;

				// Runs for any result code, including a cancelled page. picNames[5] and
				// compImageNames[5] are set before the check, and only a non-empty value other
				// than "undefined" is uploaded; certType is still 5 from the click, so
				// picNames[certType] is the name just set.
				case requestCode_GetCardCert:
					try{
						String base64Str = SharePerfUtils.getString(getApplicationContext(), "handsignstr");
						picNames[5] = "1" + "-" + StringUtils.getCurrentDate();
						compImageNames[5] = base64Str;
						LogUtils.eTag("HandSign","手签成功并返回base64=="+base64Str);
						if (!TextUtils.isEmpty(base64Str) && !"undefined".equals(base64Str)) {
							showLoadDialog("加载中...");
							model.uploadImageWithbase64(picNames[certType], base64Str);
						}
					}catch (Exception e){
						e.printStackTrace();
					}
					break;
			}
		}
		
	}
	
	/**
	 * 压缩图片
	 *
	 * @param image 压缩的图片
	 */
	private boolean compImage(String image) {
		// Writes a copy scaled to at most 640 by 480 at quality 30, WEBP-encoded, into the temp
		// directory under compImageNames[certType], so the output name depends on certType.
		// Returns true only when that output exists and is non-empty; an IOException gives false.
		File imageFile = new File(image);
		if (!imageFile.exists() || imageFile.length() == 0) {
			return false;
		}
		try {
			File thumb = new Compressor(this)
					.setMaxWidth(640)
					.setMaxHeight(480)
					.setQuality(30)
					.setCompressFormat(Bitmap.CompressFormat.WEBP)
					.setDestinationDirectoryPath(Config.PATH_IMAGE_TEMP_PATH)
					.compressToFile(imageFile, compImageNames[certType]);
			if (!thumb.exists() || thumb.length() == 0) {
				return false;
			}
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}
	
	/**
	 * 删除存储在本地的图片
	 **/
	private void deletePhoto() {
		// Removes the two ID-card originals and their compressed copies; household-book and
		// signature files in the temp directory are left in place.
		String[] photosName = {"cert_front_photo.jpg", "cert_back_photo.jpg", "cert_front.jpg", "cert_back.jpg"};
		for (String path : photosName) {
			File file = new File(Config.PATH_IMAGE_TEMP_PATH + path);
			if (file.exists()) {
				file.delete();
			}
		}
	}
	
}
