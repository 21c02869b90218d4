package com.ixrelor.upi.uisdk.modules.transact.qr.generate;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.ixrelor.upi.uisdk.R;
import com.ixrelor.upi.uisdk.common.AmountFormatter;
import com.ixrelor.upi.uisdk.common.BaseActivity;
import com.ixrelor.upi.uisdk.common.LogUtil;
import com.ixrelor.upi.uisdk.common.UpiIntractor;
import com.ixrelor.upi.uisdk.common.data.models.response.banking.CoreData;
import com.ixrelor.upi.uisdk.modules.home.LandingActivity;
import com.ixrelor.upi.uisdk.modules.transact.bharatqr.BharatQrBuilder;

import java.util.HashMap;
import java.util.Map;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

/**
 * This activity class is to show generate qr details
 * <p>Implements {@link View.OnClickListener}
 *
 */
public class GenerateQrActivity extends BaseActivity implements View.OnClickListener, BaseActivity.PermissionCallback {

    public String logTag = this.getClass().getSimpleName();

    @BindView(R.id.selfVpaTextView)
    public TextView selfVpaTextView;
    @BindView(R.id.amountTextView)
    public TextView amountTextView;
    @BindView(R.id.qrImageView)
    public ImageView qrImageView;
    @BindView(R.id.submitImageView)
    public Button submitImageView;
    @BindView(R.id.qrImageLinearLayout)
    public LinearLayout qrImageLinearLayout;
    @BindView(R.id.nameTextView)
    public TextView nameTextView;

    @BindView(R.id.homeImageView)
    public ImageView homeImageView;

    @BindView(R.id.backImageView)
    public ImageView backImageView;
    @BindView(R.id.logOutImageView)
    public ImageView logOutImageView;
    @BindView(R.id.downloadImageView)
    public ImageView downloadImageView;
    @BindView(R.id.shareImageView)
    public ImageView shareImageView;

    /**
     * Holds the result of generateQrBitmap, which is null if encoding failed; onActivityResult
     * saves this bitmap directly instead of a view capture.
     */
    public Bitmap qrBitmap;


    /**
     * Read from the core_data extra and dereferenced before the try block, so the activity must be
     * started with it; userDetails gives the shown name and businessDetails fills the BharatQR
     * builder.
     */
    public CoreData coreData;
    public String cachedPath = null;
    /**
     * Both are appended to the plain UPI link as the orgid and sign parameters; the BharatQR path
     * does not use them.
     */
    public String sign, orgId;

    /**
     * Kept from onCreateOptionsMenu.
     */
    public Menu menu;

    public final void setUpUI() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bob_ui_activity_genrate_qr_one);
        setUpUI();

        // The raw collect_amount value is also reused later as the link's am parameter; only the
        // label shows the formatted form.
        if (getIntent().getExtras() != null && getIntent().getExtras().getString("collect_amount") != null) {
            amountTextView.setVisibility(View.VISIBLE);
            amountTextView.setText(AmountFormatter.format(getIntent().getExtras().getString("collect_amount")));
        } else {
            amountTextView.setVisibility(View.GONE);
        }


        // Unlike the check above, these reads call getExtras() without a null test, so the
        // activity must be launched with extras.
        String vpa = getIntent().getExtras().getString("vpa");
        String name = getIntent().getExtras().getString("user_name");
        boolean isBharatQr = getIntent().getExtras().getBoolean("BHARATQR");
        // Both default to empty strings, so a missing amount or remark still yields "&am=" and
        // "&tn=" with empty values.
        String amount = "", remark = "";

        if (getIntent().getExtras().getString("collect_amount") != null)
            amount = getIntent().getExtras().getString("collect_amount");
        if (getIntent().getExtras().getString("remark") != null)
            remark = getIntent().getExtras().getString("remark");

        coreData = getIntent().getExtras().getParcelable("core_data");
        nameTextView.setText(coreData.userDetails.name);
        sign = getIntent().getExtras().getString("sign");
        orgId = getIntent().getExtras().getString("orgid");
        try {
            String deeplink = ("");
            selfVpaTextView.setText(vpa);
            if (!isBharatQr) {
                // Name and remark are percent-encoded; of vpa, orgId and sign only spaces are, and
                // every other character goes into the link as given.
                deeplink = ("upi://pay?pa=" + vpa +
                        "&pn=" + Uri.encode(name) + "&mc=&tid=&tr=&tn=" + Uri.encode(remark) +
                        "&am=" + amount + "&mam=&cu=&url=&mode=02&purpose=00" +
                        "&orgid=" + orgId + "&sign=" + sign).replace(" ", "%20");
            } else {
                // These are read straight from the intent with defaults: STATIC_QR is false and
                // isUPI is true when absent.
                boolean isStatic = getIntent().getBooleanExtra("STATIC_QR", false);
                boolean isUPI = getIntent().getBooleanExtra("isUPI", true);
                String payIdBharat = getIntent().getStringExtra("BHARAT_PAYID");

                // Currency and country are fixed to INR and IN and the city is empty; the other
                // fields come from the extras and from businessDetails.
                BharatQrBuilder builder = new BharatQrBuilder();

                builder.payeeVpa = vpa;
                builder.merchantName = coreData.businessDetails.businessName;
                builder.amount = amount;
                builder.remark = remark;
                builder.merchantId = coreData.businessDetails.merchantId;
                builder.merchantType = coreData.businessDetails.merchantType;
                builder.currency = "INR";
                builder.countryCode = "IN";
                builder.merchantCity = "";
                builder.merchantPincode = coreData.businessDetails.merchantPincode;

                try {
                    deeplink = builder.buildQrString(
                            isStatic,
                            isUPI,
                            payIdBharat);
                    LogUtil.printObject(deeplink);

                } catch (Exception e) {
                    LogUtil.printException(e);
                    // Listeners are set before returning, so the buttons still respond when the
                    // BharatQR string cannot be built.
                    setListeners();
                    return;
                }

            }
            // A WriterException makes generateQrBitmap return null, which clears the image view;
            // any other exception goes to the outer catch, and listeners are still set afterwards.
            qrBitmap = generateQrBitmap(deeplink);
            qrImageView.setImageBitmap(qrBitmap);
        } catch (Exception ex) {
            LogUtil.printException(ex);
        }
        setListeners();
    }

    /**
     * Returns the power-of-two divisor that keeps the decoded height at or above newHeight.
     * Example: height 200 and newHeight 52 give halfHeight 100; 100/1 ≥ 52 doubles res to 2, and
     * 100/2 = 50 stops the loop, so the decode is 100 px tall. A height at or below newHeight
     * gives 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int newHeight) {
        int height = options.outHeight;
        int res = 1;
        if (height > newHeight) {
            int halfHeight = height / 2;
            while ((halfHeight / res) >= newHeight) {
                res *= 2;
            }
        }
        return res;
    }

    /**
     * Function to generate qr bitmap
     *
     * @param qrData the qr data
     * @return the bitmap
     */

    public Bitmap generateQrBitmap(String qrData) {

        // Level H is ZXing's highest error correction; it leaves room for the logo drawn over the
        // centre modules.
        Map<EncodeHintType, Object> hintMap = new HashMap<>();
        hintMap.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        QRCodeWriter qrCodeWriter = new QRCodeWriter();
        try {
            // Both sides are requested as R.integer.qr_dimens; the loops below use the matrix's
            // own size.
            BitMatrix bitMatrix = qrCodeWriter.encode(qrData, BarcodeFormat.QR_CODE, getResources().getInteger(R.integer.qr_dimens), getResources().getInteger(R.integer.qr_dimens), hintMap);
            int width = bitMatrix.getWidth();
            int height = bitMatrix.getHeight();
            Bitmap qr = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // Copies the matrix module by module: set bits become black pixels and clear bits
            // white.
            for (int x = 0; x < width; x++) {
                for (int y = 0; y < height; y++) {
                    qr.setPixel(x, y, bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }

            Bitmap bitmap;
            BitmapFactory.Options bmOptions = new BitmapFactory.Options();
            // The first decode only fills outWidth and outHeight without allocating pixels; that
            // height, with a 20 dp target, sets the sample size for the real decode.
            bmOptions.inJustDecodeBounds = true;
            BitmapFactory.decodeResource(getResources(), R.drawable.bob_ui_bob_black_white, bmOptions);
            bmOptions.inJustDecodeBounds = false;
            bmOptions.inSampleSize = calculateInSampleSize(bmOptions, dpToPx(20));
            bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bob_ui_bob_black_white, bmOptions);

            // The canvas wraps qr itself, so the logo is painted into the bitmap that is returned.
            Canvas canvas = new Canvas(qr);
            int canvasWidth = canvas.getWidth();
            int canvasHeight = canvas.getHeight();
            canvas.drawBitmap(qr, new Matrix(), null);
            // Centres the logo. Example: a 500 px canvas and a 100 px logo give an offset of 200.
            int centreX = (canvasWidth - bitmap.getWidth()) / 2;
            int centreY = (canvasHeight - bitmap.getHeight()) / 2;
            canvas.drawBitmap(bitmap, centreX, centreY, null);

            return qr;
        } catch (WriterException w) {
            LogUtil.printException(w);
            return null;
        }
    }

    public int dpToPx(float dp) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // densityDpi / 160f keeps the fractional scale. Example: 420 dpi gives 2.625, so 20 dp
        // becomes 52 px.
        return (int) (dp * (displayMetrics.densityDpi / 160f));
    }

    /**
     * Function to capture view
     *
     * @param view the view
     * @return the bitmap
     */
    public Bitmap captureView(View view) {
        // The bitmap takes the view's current size, so the view must already be laid out. Filling
        // it with white first makes transparent areas come out white in the shared or saved image.
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return returnedBitmap;
    }

    /**
     * Function to set listeners
     */
    public final void setListeners() {
        // All six views route to onClick, which switches on the view id.
        submitImageView.setOnClickListener(this);
        homeImageView.setOnClickListener(this);
        backImageView.setOnClickListener(this);
        logOutImageView.setOnClickListener(this);
        downloadImageView.setOnClickListener(this);
        shareImageView.setOnClickListener(this);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu items reuse the ids shareImageView and downloadImageView, so
        // onOptionsItemSelected runs the same share and save actions as the buttons.
        getMenuInflater().inflate(R.menu.bob_ui_qr_menu, menu);
        this.menu = menu;
        return super.onCreateOptionsMenu(menu);

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        if (item.getItemId() == android.R.id.home) {
            supportFinishAfterTransition();
            return true;
        }
        // After the share or download action, the call still falls through to super.
        if (item.getItemId() == R.id.shareImageView) {
            onPauseOnDemand();
            storeToCache(captureView(qrImageLinearLayout), selfVpaTextView.getText().toString());
        } else if (item.getItemId() == R.id.downloadImageView) {
            checkPermissionAndSave();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Function to check permission and save
     */
    public final void checkPermissionAndSave() {
        // Above Q the capture is saved without asking. Otherwise hasPermissions with request code
        // 104 either returns true and saves now, or the result later reaches
        // onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            onPauseOnDemand();
            saveImage(captureView(qrImageLinearLayout), selfVpaTextView.getText().toString());
        } else {
            if (hasPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 104, this)) {
                onPauseOnDemand();
                saveImage(captureView(qrImageLinearLayout), selfVpaTextView.getText().toString());
            }
        }
    }


    @Override
    public void onPermissionAllowed() {

    }

    @Override
    public void onPermissionDenied() {
        // Shown when the storage permission is refused, so the save does not happen.
        showToast(getResString(R.string.bob_ui_need_permission_for_action));
    }


    @Override
    public void onClick(View v) {
        // Submit and back both close the screen through the overridden onBackPressed.
        if (v.getId() == R.id.submitImageView || v.getId() == R.id.backImageView) {
            onBackPressed();
        } else if (v.getId() == R.id.homeImageView) {
            goToActivity(LandingActivity.class, true);
        } else if (v.getId() == R.id.logOutImageView) {
            // Event 101 is handed to the shared notifier; this activity does not finish itself
            // here.
            UpiIntractor.intentNotifier.onEventNotified(101);
        } else if (v.getId() == R.id.shareImageView) {
            onPauseOnDemand();
            storeToCache(captureView(qrImageLinearLayout), selfVpaTextView.getText().toString());
        } else if (v.getId() == R.id.downloadImageView) {
            checkPermissionAndSave();
        }
    }

    /**
     * supportFinishAfterTransition plays a shared-element return transition if one was set up, and
     * otherwise just finishes.
     */
    @Override
    public void onBackPressed() {
        supportFinishAfterTransition();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[],
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 104, the one from checkPermissionAndSave, is handled.
        switch (requestCode) {
            case 104: {
                // grantResults is empty when the permission request is cancelled
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    onPauseOnDemand();
                    // This path saves a capture of qrImageLinearLayout, as
                    // checkPermissionAndSave does.
                    saveImage(captureView(qrImageLinearLayout), selfVpaTextView.getText().toString());
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On Android R and later this checks all-files access; when granted it saves qrBitmap, the
        // QR with its logo only, without the name and amount text. On earlier versions it does
        // nothing.
        if (requestCode == 2296) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {
                    onPauseOnDemand();
                    saveImage(qrBitmap, selfVpaTextView.getText().toString());
                } else {
                    Toast toast = Toast.makeText(this, ("Allow permission for storage access!"), Toast.LENGTH_SHORT);
                    toast.show();
                }
            }
        }
    }
}
