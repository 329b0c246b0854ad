package com.fenravel.bbqpro;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.fenravel.bbqpro.utils.Utils;

import java.io.IOException;
import java.io.InputStream;

/**
 * Base of the P side's screens. It hands every screen the shared MyApp, the preferences file that
 * the P side reads (named after the package), the picture directories and the FileProvider
 * authority, and the helpers for taking, cropping and storing pictures.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Request code of the camera permission. Subclasses reopen the chosen picker when the answer
     * for this code arrives in onRequestPermissionsResult.
     */
    private static final int REQ_CAMERA_PERMISSION = 933;
    /**
     * Request code of the crop screen. Subclasses read the cropped picture in onActivityResult
     * under this code.
     */
    private static final int REQ_IMAGE_CROP = 634;

    /**
     * The subclass's simple name, so each screen logs under its own tag.
     */
    protected String TAG = getClass().getSimpleName();
    protected MyApp myApp;
    protected SharedPreferences mSharedPreferences;
    protected SharedPreferences.Editor mEditor;
    /**
     * Directory for camera shots and copies of picked pictures before they are cropped. It is the
     * app's own pictures directory on external storage, which needs no storage permission and is
     * covered by the FileProvider paths.
     */
    protected String externalPubDir;
    /**
     * The app's private files directory, where the channel and remark pictures are kept. Readers
     * such as MemoriesAdapter look for the pictures in getFilesDir() by name.
     */
    protected String internalPrivateDir;
    /**
     * Authority of the app's FileProvider, for content URIs handed to the camera.
     */
    protected String file_provider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Filled before super.onCreate, so fragments restored there already find them.
        myApp = MyApp.getInstance();
        mSharedPreferences = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        mEditor = mSharedPreferences.edit();
        externalPubDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES).getPath();
        internalPrivateDir = getFilesDir().getPath();
        file_provider = getString(R.string.file_provider);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Same as the E side's screens: resources are loaded in the language chosen in the app.
        Configuration configuration = newBase.getResources().getConfiguration();
        configuration.setLocale(MyApp.getInstance().getAppCustomArea());
        Configuration newConfig = new Configuration(configuration);
        super.attachBaseContext(newBase.createConfigurationContext(newConfig));
    }

    /**
     * Dims the whole window, e.g. to 0.5 while a popup shows and back to 1 when it is dismissed.
     */
    protected void setAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * True when the camera permission is already granted. Otherwise it is requested under
     * REQ_CAMERA_PERMISSION (933) and false is returned; the caller continues in
     * onRequestPermissionsResult.
     */
    protected boolean checkCameraPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQ_CAMERA_PERMISSION);
        return false;
    }

    /**
     * Decodes the picture behind uri (a content or file URI) and stores it at destination, a file
     * URI. Returns destination, or null when the picture cannot be read or written.
     */
    protected Uri convertUri(Uri uri, Uri destination) {
        try {
            InputStream is = getContentResolver().openInputStream(uri);
            Bitmap bitmap = BitmapFactory.decodeStream(is);
            is.close();
            return saveBitmap(bitmap, destination);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Opens the system crop screen on uri with a square frame. The cropped picture is written back
     * to uri, and the result arrives in onActivityResult under REQ_IMAGE_CROP (634).
     */
    protected void startImageCrop(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // A content URI from the FileProvider is only readable and writable with these grants.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        startActivityForResult(intent, REQ_IMAGE_CROP);
    }

    /**
     * Writes bm as a PNG to the file behind the file URI uri. Returns uri, or null when bm is null
     * or writing fails.
     */
    protected Uri saveBitmap(Bitmap bm, Uri uri) {
        return Utils.saveBitmap(bm, uri);
    }
}
