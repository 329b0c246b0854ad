/*
 * Screen for editing a history record's note text and its attached photos. onCreate loads the
 * History by ID from myApp, and initView builds a thumbnail adapter, a pager adapter for full
 * images and the edit fragment. Fragments call back through setAdapter, remarkChanged,
 * setPagerViewAdapter, deleteImg and back. A camera or gallery pick returns in onActivityResult.
 * saveImg then rotates the image by its EXIF orientation and writes it to internalPrivateDir on a
 * worker thread, and appends it to the History's list on the UI thread. Each change is saved with
 * myApp.updateHistory, and onBackPressed hands the record's position back as the result.
 */
package com.fenravel.bbqpro.history.remark;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fenravel.bbqpro.BaseActivity;
import com.fenravel.bbqpro.R;
import com.fenravel.bbqpro.entity.History;
import com.fenravel.bbqpro.entity.RemarkImg;
import com.bumptech.glide.Glide;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class HistoryRemarkActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request code for the storage permission prompt, matched in onRequestPermissionsResult.
     */
    private static final int WRITE_STORAGE = 202;
    /**
     * chooseType values that record which source was picked, so a later permission grant under
     * request code 933 can start the same action.
     */
    private final int TYPE_CAMERA = 1;
    private final int TYPE_GALLERY = 2;
    
    
    private RemarkImgAdapter imgAdapter;
    private PagerAdapter galleryAdapter;
    private LayoutInflater inflater;
    private Uri imageUriTemp;
    private ProgressDialog progressDialog;
    private History mHistory;
    /**
     * Passed back unchanged in the result so the caller can find the edited record in its list.
     */
    private int historyPosition;// 在 record 里面的位置
    private PopupWindow popupWindowSelectPicture;
    LinearLayout root;
    /**
     * Zero means no source chosen yet, so the 933 branch starts nothing.
     */
    private int chooseType = 0;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_remark);
        // A missing extra defaults to position 0 and ID 0.
        historyPosition = getIntent().getIntExtra("extra_name_history_position", 0);
        long historyID = getIntent().getLongExtra("extra_name_history_id", 0);
        mHistory = myApp.getHistoryByID(historyID);
        root = findViewById(R.id.root);
        
        
        // 默认临时存放照片的文件路径
        imageUriTemp = Uri.parse("file://" + "/sdcard/" + "thermoPlus/temp");
        // Makes sure the parent folder of the default temp path exists. The camera path later
        // replaces imageUriTemp with a FileProvider URI.
        File file = new File(imageUriTemp.getPath());
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        initView();
        
    }
    
    private void initView() {
        inflater = LayoutInflater.from(this);
        imgAdapter = new RemarkImgAdapter(mHistory.getRemarkImgs(), internalPrivateDir);
        imgAdapter.setItemClickListener(new RemarkImgAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // A position equal to the image count lies past the last image, so that cell opens
                // the picture-source popup instead of the gallery.
                if (mHistory.getRemarkImgs().size() == position) {
                    View view = LayoutInflater.from(HistoryRemarkActivity.this).inflate(R.layout.popview_select_remark_image, null, false);
                    view.findViewById(R.id.tvCamera).setOnClickListener(HistoryRemarkActivity.this);
                    view.findViewById(R.id.tvGallery).setOnClickListener(HistoryRemarkActivity.this);
                    view.findViewById(R.id.tvCancel).setOnClickListener(HistoryRemarkActivity.this);
                    // The last argument makes the popup focusable, so it takes touches and can be
                    // dismissed by back or an outside tap.
                    popupWindowSelectPicture = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                    popupWindowSelectPicture.setContentView(view);
                    // Dims the window while the popup is shown; the dismiss listener sets it back
                    // to 1.
                    setAlpha(0.5f);
                    popupWindowSelectPicture.setAnimationStyle(android.R.style.Animation_InputMethod);
                    popupWindowSelectPicture.showAtLocation(root, Gravity.BOTTOM, 0, 0);
                    popupWindowSelectPicture.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            setAlpha(1f);
                        }
                    });
                } else {
                    // The gallery fragment is added over the edit fragment and put on the back
                    // stack, so back returns to editing.
                    getSupportFragmentManager().beginTransaction()
                            .add(R.id.container, RemarkGalleryFragment.newInstance(position))
                            .addToBackStack(null).commit();
                }
                
            }
        });
        // The edit fragment is added once without a back stack entry and stays the base page of
        // the container.
        getSupportFragmentManager().beginTransaction().add(R.id.container, new RemarkEditFragment()).commit();
        Log.i(TAG, "initView: ");
        // One shared pager adapter serves full-size images straight from the History's list, so it
        // stays in step with the thumbnail adapter.
        galleryAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return mHistory.getRemarkImgs().size();
            }
            
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View view = inflater.inflate(R.layout.remark_gallery_item, null);
                // Each page loads its file by image name from internalPrivateDir, where saveImg
                // writes.
                Glide.with(container).load(new File(internalPrivateDir, mHistory.getRemarkImgs().get(position).getImgName())).into((ImageView) view.findViewById(R.id.ivRemark));
                container.addView(view);
                return view;
            }
            
            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
            
            @Override
            public int getItemPosition(@NonNull Object object) {
                // POSITION_NONE makes every page rebuild on notifyDataSetChanged, so adding or
                // deleting an image shifts pages to match the list.
                return POSITION_NONE;
            }
            
            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        };
        
    }
    
    
    /**
     * Called by the edit fragment so its RecyclerView uses the activity-owned thumbnail adapter.
     */
    void setAdapter(RecyclerView vgImgs) {
        vgImgs.setAdapter(imgAdapter);
    }
    
    /**
     * Every remark change is written at once through myApp.
     */
    void remarkChanged(String remark) {
        mHistory.setRemark(remark);
        myApp.updateHistory(mHistory);
    }
    
    /**
     * The adapter is set first so the requested page index exists when the current item is set.
     */
    void setPagerViewAdapter(ViewPager vp, int position) {
        vp.setAdapter(galleryAdapter);
        vp.setCurrentItem(position);
    }
    
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvCamera) {
            // Without storage permission the tap only asks for it; a grant under WRITE_STORAGE
            // starts nothing, so the user taps Camera again.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_STORAGE);
            } else {
                // Set before the camera check so the 933 permission branch knows to open the
                // camera.
                chooseType = TYPE_CAMERA;
                if (popupWindowSelectPicture != null) {
                    popupWindowSelectPicture.dismiss();
                }
                // When checkCameraPermission returns false nothing starts here; only a grant under
                // request code 933 launches it.
                if (checkCameraPermission()) {
                    Log.i(TAG, "onClick: camera");
                    // The timestamp gives each capture its own file in externalPubDir.
                    File fileUri = new File(externalPubDir, "cache_image_" + System.currentTimeMillis() + ".jpg");
                    // The camera gets a FileProvider content URI, which every supported version
                    // (API 24 up) needs.
                    imageUriTemp = FileProvider.getUriForFile(getApplicationContext(), file_provider, fileUri);
                    Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // Lets the camera app write its photo into the content URI.
                    cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUriTemp);
                    // Request code 631 marks a camera result in onActivityResult.
                    startActivityForResult(cameraIntent, 631);
                }
            }
        } else if (v.getId() == R.id.tvGallery) {
            chooseType = TYPE_GALLERY;
            if (popupWindowSelectPicture != null) {
                popupWindowSelectPicture.dismiss();
            }
            // The gallery pick also waits for checkCameraPermission, and a grant under 933 resumes
            // it through chooseType.
            if (checkCameraPermission()) {
                // Request code 632 marks a gallery result in onActivityResult.
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 632);
            }
        } else if (v.getId() == R.id.tvCancel) {
            if (popupWindowSelectPicture != null) {
                popupWindowSelectPicture.dismiss();
            }
        }
    }
    
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case WRITE_STORAGE:
                // A grant does nothing further; a denial that still allows a rationale shows a
                // toast.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    Toast.makeText(this, "we need permission to save photo in your phone.", Toast.LENGTH_SHORT).show();
                }
                break;
            // Resumes the action recorded in chooseType once the permission behind request code
            // 933 is granted, using the same launch steps as onClick.
            case 933:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (chooseType == TYPE_CAMERA) {
                        File fileUri = new File(externalPubDir, "cache_image_" + System.currentTimeMillis() + ".jpg");
                        imageUriTemp = FileProvider.getUriForFile(getApplicationContext(), file_provider, fileUri);
                        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUriTemp);
                        startActivityForResult(cameraIntent, 631);
                    } else if (chooseType == TYPE_GALLERY) {
                        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 632);
                    }
                }
                break;
        }
    }
    
    History getHistory() {
        return mHistory;
    }
    
    private void saveImg(Uri uri) {
        // A null URI, such as from a gallery result with no data, returns before any dialog is
        // shown.
        if (uri == null) {
            return;
        }
        // The dialog is always dismissed in the finally block, whether the save worked or failed.
        progressDialog = ProgressDialog.show(HistoryRemarkActivity.this, "", getString(R.string.save_image_now), true);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String remarkImgName;
                    Bitmap copyBit;
                    
                    ExifInterface exifInterface;
                    // EXIF is read through a content resolver file descriptor.
                    try (ParcelFileDescriptor pfd = getContentResolver().openFileDescriptor(uri, "r")) {
                        exifInterface = new ExifInterface(pfd.getFileDescriptor());
                    }
                    // A missing tag defaults to 1 (normal), which leaves degree at 0 and no
                    // rotation.
                    int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);
                    int degree = 0;
                    switch (orientation) {
                        case ExifInterface.ORIENTATION_ROTATE_90:
                            degree = 90;
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_180:
                            degree = 180;
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_270:
                            degree = 270;
                            break;
                    }
                    Log.i(TAG, "saveImg: " + degree);
                    Matrix matrix = new Matrix();
                    // With ORIENTATION_ROTATE_90, a 4000x3000 bitmap comes out 3000x4000 from
                    // createBitmap below.
                    matrix.postRotate(degree);
                    Bitmap originalBit;
                    try (InputStream inputStream = getContentResolver().openInputStream(uri)) {
                        originalBit = BitmapFactory.decodeStream(inputStream);
                    }
                    // An undecodable stream is turned into an IOException, so the catch and
                    // finally handle it like a read error.
                    if (originalBit == null) {
                        throw new IOException("Unable to decode image");
                    }
                    // x y 两个坐标属性是用来限制裁剪的图片起始点的 宽度和高度是用来控制裁剪图片的宽度和高度例如：宽度裁剪为100 0~100 个像素点
                    copyBit = Bitmap.createBitmap(originalBit, 0, 0, originalBit.getWidth(), originalBit.getHeight(), matrix, false);
                    // The file name is the history ID followed by the current millis, so ID 12 at
                    // time 5000 gives "125000".
                    remarkImgName = "" + mHistory.getHistoryID() + System.currentTimeMillis();
                    saveBitmap(copyBit, Uri.fromFile(new File(internalPrivateDir, remarkImgName)));
                    RemarkImg remarkImg = new RemarkImg(mHistory.getHistoryID(), remarkImgName);
                    // The image record is stored in myApp before the in-memory list is updated.
                    myApp.addRemarkImg(remarkImg);
                    // The image is added to the shared list on the UI thread here, which is why
                    // both adapters are notified in finally.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The History's image list is changed only on the UI thread, where
                            // both adapters read it.
                            mHistory.getRemarkImgs().add(remarkImg);
                            myApp.updateHistory(mHistory);
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // Posted after the add runnable from the same worker thread, so it runs after
                    // the image is in the list.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            imgAdapter.notifyDataSetChanged();
                            galleryAdapter.notifyDataSetChanged();
                            progressDialog.dismiss();
                        }
                    });
                }
                
            }
        }).start();
    }
    
    void deleteImg(ViewPager vp) {
        int currentItem = vp.getCurrentItem();
        // Removes the image on the pager's current page from the list, from myApp and from the
        // saved History.
        RemarkImg remarkImg = mHistory.getRemarkImgs().get(currentItem);
        mHistory.getRemarkImgs().remove(currentItem);
        myApp.deleteRemarkImg(remarkImg);
        myApp.updateHistory(mHistory);
        // The pager adapter returns POSITION_NONE, so every page is rebuilt after the removal.
        vp.getAdapter().notifyDataSetChanged();
        imgAdapter.notifyDataSetChanged();
        // Deleting the last image leaves the gallery through onBackPressed.
        if (mHistory.getRemarkImgs().size() == 0) {
            onBackPressed();
        }
    }
    
    void back() {
        onBackPressed();
    }
    
    @Override
    public void onBackPressed() {
        // Every back path here, including back() and deleteImg, sets RESULT_OK with the record's
        // position.
        Intent data = new Intent();
        data.putExtra("extra_name_history_position", historyPosition);
        setResult(RESULT_OK, data);
        super.onBackPressed();
    }
    
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        
        // Cancelled or failed picks are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 相册
                case 632:
                    // The gallery returns the chosen image's URI in the intent data.
                    Uri uri = data.getData();
                    saveImg(uri);
                    break;
                // 相机
                case 631:
                    Log.i(TAG, "onActivityResult: camera");
                    // The camera writes to the URI placed in imageUriTemp before launch, so that
                    // URI is read back here.
                    saveImg(imageUriTemp);
                    break;
            }
        }
    }
}
