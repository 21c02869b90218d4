/*
 * Shares a bus e-ticket PDF, first downloading it through the system DownloadManager when it is
 * not already in the app's Documents folder. Two mechanisms watch the download. A broadcast
 * receiver shares the file when a completion broadcast reports success. A poll every four seconds
 * reads the download's status and gives up after repeated paused or pending results. The polling
 * steps share retriedCount and isEntered, and resetShareEvent clears both, unregisters the
 * receiver and removes the download.
 */
package com.ralnotec.bus.flutter_bridge;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;

import com.ralnotec.bus.R;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.utilities.scopes.CommonUtil;
import com.ralnotec.sdk.views.NuToast;
import com.ralnotec.sdk.vitallibs.utils.AndroidUtilities;
import com.ralnotec.sdk.vitallibs.utils.BasicUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class BusShareETicket {
    private static final String TAG = "BusShareETicket";
    /**
     * Caps the counted retries across consecutive paused or pending polls; both states share the
     * one count.
     */
    private static final int RETRIES_MAX_NUMBER = 3;

    /**
     * Kept so resetShareEvent can unregister it when polling gives up.
     */
    public BroadcastReceiver downloadEventReceiver;
    /**
     * Counts paused or pending polls in a row; a running result, success or reset sets it back to
     * 0.
     */
    public int retriedCount;
    /**
     * Marks that the first pending poll has been seen. That poll is not counted, and only success
     * or reset clear the flag.
     */
    public boolean isEntered;
    public Context context;

    public BusShareETicket(Context context) {
        this.context = context;
    }

    /**
     * method is used to check the status of the download with the given reference id
     */
    private void checkTheStatus(final String eTicketFileName, final String uri, final long referenceId) {
        DownloadManager dm = (DownloadManager) NucleiApplication.getInstanceContext().getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Query query = new DownloadManager.Query();
        // The filter names every DownloadManager status, so only the id narrows the query. A
        // download that has been removed returns no row, and polling stops.
        query.setFilterByStatus(DownloadManager.STATUS_FAILED | DownloadManager.STATUS_PAUSED |
                DownloadManager.STATUS_PENDING | DownloadManager.STATUS_RUNNING | DownloadManager.STATUS_SUCCESSFUL);
        query.setFilterById(referenceId);
        Cursor c = dm.query(query);
        if (c.moveToFirst()) {
            int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            switch (status) {
                case DownloadManager.STATUS_FAILED: {
                    Logger.log(TAG, "STATUS_FAILED - error");
                    // Failure ends polling, unregisters the receiver and removes the download.
                    resetShareEvent(dm, referenceId);
                    break;
                }
                case DownloadManager.STATUS_PAUSED: {
                    performStatusPausedOperation(dm, eTicketFileName, uri, referenceId);
                    break;
                }
                case DownloadManager.STATUS_PENDING: {
                    performStatusPendingOperation(dm, eTicketFileName, uri, referenceId);
                    break;
                }
                case DownloadManager.STATUS_RUNNING:
                    // A running download clears the retry count and is checked again in four
                    // seconds, so polling continues for as long as the download runs.
                    retriedCount = 0;
                    Logger.log(TAG, "STATUS_RUNNING - good");
                    manageDownloadProcess(eTicketFileName, uri, referenceId);
                    break;

                case DownloadManager.STATUS_SUCCESSFUL:
                    // Success only stops polling; the receiver does the sharing when the
                    // completion broadcast arrives.
                    retriedCount = 0;
                    isEntered = false;//reset condition for next download
                    Logger.log(TAG, "STATUS_SUCCESSFUL - done");
                    break;
            }
        }
        // The next poll runs later from its own subscription and opens its own cursor, so this
        // cursor is not reused.
        c.close();
    }

    /**
     * method is used to handle share e-ticket process
     *
     * @param eTicketFileName File name
     * @param uri File URI
     */
    private void manageDownloadProcess(final String eTicketFileName, final String uri, final long referenceId) {
        // Emits one value after four seconds on RxJava's default computation scheduler, switches
        // to the main thread, then runs checkTheStatus. Errors are ignored.
        final int delayedInSecond = 4;
        Observable.just(1)
                .delay(delayedInSecond, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object value) {
                        checkTheStatus(eTicketFileName, uri, referenceId);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * method is used to perform operation of paused status, for e-ticket process
     *
     * @param dm              DownloadManager instance
     * @param eTicketFileName File name
     * @param uri             File URI
     */
    private void performStatusPausedOperation(DownloadManager dm, String eTicketFileName, String uri, long referenceId) {
        Logger.log(TAG, "STATUS_PAUSED - error");
        // Trace from a zero count: polls that find paused at counts 0, 1 and 2 each add one and
        // poll again four seconds later. The fourth paused poll in a row, at count 3, resets and
        // shows the retry toast.
        if (retriedCount < RETRIES_MAX_NUMBER) {
            retriedCount++;
            manageDownloadProcess(eTicketFileName, uri, referenceId);
        } else {
            resetShareEvent(dm, referenceId);
            NuToast.show(R.string.nu_try_again_error_message);
        }
    }

    /**
     * method is used to perform operation of pending status, for e-ticket process
     *
     * @param dm              DownloadManager instance
     * @param eTicketFileName File name
     * @param uri             File URI
     */
    private void performStatusPendingOperation(DownloadManager dm, String eTicketFileName, String uri, long referenceId) {
        Logger.log(TAG, "STATUS_PENDING - timeout");
        // The first pending result only sets isEntered and polls again. After that, pending counts
        // like paused, so from a zero count the fifth pending poll in a row gives up.
        if (isEntered) {
            if (retriedCount < RETRIES_MAX_NUMBER) {
                retriedCount++;
                manageDownloadProcess(eTicketFileName, uri, referenceId);
            } else {
                resetShareEvent(dm, referenceId);
                NuToast.show(R.string.nu_try_again_error_message);
            }
        } else {
            isEntered = true;
            manageDownloadProcess(eTicketFileName, uri, referenceId);
        }
    }

    /**
     * method is used to share event, for e-ticket process
     */
    public void shareETicket(final String eTicketFileName, String uri) {

        // Both values are required; when either is null or empty the method returns with only a
        // log line.
        if (BasicUtils.isNullOrEmpty(eTicketFileName) || BasicUtils.isNullOrEmpty(uri)) {
            Logger.log("eticket data null or deeplink missing");
            return;
        }

        String mFileDirectory = context.getExternalFilesDir("Documents") + "/";
        // For fileName "ticket", the file checked is the app's external Documents folder plus
        // "/ticket.pdf". If that file exists, it is shared without downloading.
        File eTicketFile = new File(mFileDirectory + eTicketFileName + ".pdf");
        if (!eTicketFile.exists()) {
            // The download toast appears before the network check, so an offline device shows it
            // followed by the no-connection toast.
            NuToast.show(R.string.nu_download_started_msg);
            if (!AndroidUtilities.isNetworkConnectedOrConnecting(context.getApplicationContext())) {
                NuToast.show(NucleiApplication.getString(R.string.nu_no_internet_connection_msg));
                return;
            }
            String fileType = ".pdf";
            String mFileDir = "Documents";
            // The ".pdf" type and "Documents" folder match the path of eTicketFile, which is the
            // file the receiver shares. The returned id ties the receiver and the polls to this
            // download.
            long referenceId = CommonUtil.downloadFile(context, eTicketFileName, fileType, mFileDir, uri);
            // The receiver unregisters itself after the first broadcast, whether completion of this
            // download or low storage.
            downloadEventReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, final Intent intent) {
                    if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())
                            && intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != referenceId) {
                        return;
                    }
                    processIntentReceived(intent, eTicketFile);
                    unRegisterReceiver(this);
                }
            };
            // The receiver is registered before the first poll is scheduled, so it is already set
            // when any poll leads to resetShareEvent.
            registerReceiver(downloadEventReceiver);// listen for download completion or low storage
            manageDownloadProcess(eTicketFileName, uri, referenceId);
        } else {
            CommonUtil.shareFile(context, eTicketFile, "application/pdf", NucleiApplication.getString(R.string.nu_share_e_ticket_dailog_title));
        }
    }

    /**
     * method is used to process the incoming intent
     *
     * @param intent Intent object
     * @param mFile  File object
     */
    private void processIntentReceived(Intent intent, File mFile) {
        // A broadcast with no action is ignored, but the receiver still unregisters itself
        // afterwards.
        if (intent.getAction() == null) {
            return;
        }

        if (intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
            // Shares the file as PDF once the completion broadcast arrives for a successful
            // download. Low storage only shows a toast.
            if (isDownloadSuccessful(intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1))) {
                CommonUtil.shareFile(context, mFile, "application/pdf", NucleiApplication.getString(R.string.nu_share_e_ticket_dailog_title));
            }
        } else if (intent.getAction().equals(Intent.ACTION_DEVICE_STORAGE_LOW)) {
            NuToast.show(NucleiApplication.getString(R.string.nu_low_device_memory));
        }
    }

    /**
     * Re-reads the download's status by id because the completion broadcast carries no status. A
     * missing row gives false, and the finally block closes the cursor even if reading throws.
     */
    private boolean isDownloadSuccessful(long referenceId) {
        DownloadManager dm = (DownloadManager) NucleiApplication.getInstanceContext().getSystemService(Context.DOWNLOAD_SERVICE);
        Cursor c = dm.query(new DownloadManager.Query().setFilterById(referenceId));
        try {
            return c.moveToFirst() && c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL;
        } finally {
            c.close();
        }
    }

    /**
     * @param broadcastReceiver instance BroadcastReceiver
     */
    private void registerReceiver(BroadcastReceiver broadcastReceiver) {
        // Receives completions for downloads of any id plus the device storage-low broadcast; the
        // receiver itself filters completions by id.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        intentFilter.addAction(Intent.ACTION_DEVICE_STORAGE_LOW);
        context.registerReceiver(broadcastReceiver, intentFilter);
    }

    /**
     * method is calls to unregister the given broadcast receiver instance
     */
    private void unRegisterReceiver(BroadcastReceiver broadcastReceiver) {
        if (broadcastReceiver != null) {
            // unregisterReceiver throws IllegalArgumentException for a receiver that isn't
            // registered. That happens, for example, when a poll finds a failure after the
            // receiver has already unregistered itself on completion. That case is logged and
            // ignored.
            try {
                context.unregisterReceiver(broadcastReceiver);
            } catch (IllegalArgumentException e) {
                Logger.logException(e);
            }
        }
    }

    /**
     * method is used to reset the associated data, for e-ticket process
     *
     * @param dm DownloadManager instance
     */
    private void resetShareEvent(DownloadManager dm, long referenceId) {
        // Clears both counters so the next download starts fresh. DownloadManager.remove also
        // deletes any partial or complete file, and no caller of this method schedules another
        // poll.
        retriedCount = 0;
        isEntered = false;
        unRegisterReceiver(downloadEventReceiver);
        dm.remove(referenceId);
    }
}
