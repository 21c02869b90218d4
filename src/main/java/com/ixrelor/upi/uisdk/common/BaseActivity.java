package com.ixrelor.upi.uisdk.common;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base screen of the UPI UI SDK: binds the screen's views (ButterKnife) when its layout is set,
 * asks for permissions on behalf of a {@link PermissionCallback}, and saves or shares images.
 */
public class BaseActivity extends AppCompatActivity {

    /** Authority of the SDK's file provider (manifest), through which shared images are handed on. */
    public static final String FILE_PROVIDER = "com.renvatra.bob.upi.fileprovider";

    public interface PermissionCallback {
        void onPermissionAllowed();

        void onPermissionDenied();
    }

    public Unbinder unbinder;
    public PermissionCallback permissionCallback;
    /** Set before the screen hands the user to another app (share) or to storage on purpose. */
    public boolean pausedOnDemand;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        pausedOnDemand = false;
    }

    @Override
    protected void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }

    public void onPauseOnDemand() {
        pausedOnDemand = true;
    }

    /** True when every permission is granted; otherwise asks for them under requestCode. */
    public boolean hasPermissions(String[] permissions, int requestCode, PermissionCallback callback) {
        permissionCallback = callback;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, permissions, requestCode);
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionCallback == null) {
            return;
        }
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            permissionCallback.onPermissionAllowed();
        } else {
            permissionCallback.onPermissionDenied();
        }
    }

    /** Saves the image as name.png in the app's pictures folder and tells the user where. */
    public void saveImage(Bitmap bitmap, String name) {
        File file = writePng(getExternalFilesDir(Environment.DIRECTORY_PICTURES), bitmap, name);
        if (file != null) {
            showToast("Saved to " + file.getAbsolutePath());
        }
    }

    /** Writes the image into the cache and offers it to other apps through the share sheet. */
    public void storeToCache(Bitmap bitmap, String name) {
        File file = writePng(new File(getCacheDir(), "qr"), bitmap, name);
        if (file == null) {
            return;
        }
        Uri uri = androidx.core.content.FileProvider.getUriForFile(this, FILE_PROVIDER, file);
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/png");
        share.putExtra(Intent.EXTRA_STREAM, uri);
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(share, name));
    }

    private File writePng(File dir, Bitmap bitmap, String name) {
        if (dir == null || bitmap == null || (!dir.isDirectory() && !dir.mkdirs())) {
            showToast("The image could not be written");
            return null;
        }
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file;
        } catch (IOException e) {
            LogUtil.printException(e);
            showToast("The image could not be written");
            return null;
        }
    }

    /** Opens the given screen; with finishCurrent this one closes. */
    public void goToActivity(Class<?> activityClass, boolean finishCurrent) {
        Intent intent = new Intent(this, activityClass);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        if (finishCurrent) {
            finish();
        }
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public String getResString(int resId) {
        return getResources().getString(resId);
    }
}
