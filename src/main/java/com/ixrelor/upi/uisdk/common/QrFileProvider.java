package com.ixrelor.upi.uisdk.common;

import androidx.core.content.FileProvider;

/** The UPI SDK's own file provider (BaseActivity.FILE_PROVIDER), through which QR images are shared. */
public class QrFileProvider extends FileProvider {
}
