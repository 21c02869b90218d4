/*
 * Drives the SDK from outside in Robolectric: registration through TrustScoreHelper, the
 * registration, monitoring and data-processing workers, the manifest's connectivity receiver and
 * the Room tables, against the stub servers started before each test. setUp installs a WorkManager
 * backed by an in-memory database and no schedulers, so unique work only has to be enqueued to be
 * seen, and run starts a worker directly on the background pool and waits for its result. Database
 * calls go through offMain, and await polls a condition for up to ten seconds. Preferences are
 * read straight from the file the SDK writes, so tests can check its keys.
 */
package com.cv.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;

import androidx.test.core.app.ApplicationProvider;
import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.Processor;
import androidx.work.impl.Scheduler;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.cv.sdk.job.worker.DataProcessingWorker;
import com.cv.sdk.job.worker.MonitoringWorker;
import com.cv.sdk.job.worker.RegistrationWorker;
import com.cv.sdk.repositories.database.SdkDatabase;
import com.cv.sdk.repositories.database.entity.DataPoint;
import com.cv.sdk.repositories.database.entity.SchedulerLogs;
import com.cv.sdk.repositories.database.entity.SyncLog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import stubs.CvSyncServer;
import stubs.Servers;
import xxxxx.Sdk;
import xxxxx.Storage;

@RunWith(RobolectricTestRunner.class)
public class TrustScoreSdkTest {
  /**
   * The end point the sdk/logs/scheduler data point carries once the SDK has synced its data
   * points; the uploads in these tests post there.
   */
  private static final String LOGS_END_POINT = "/v1/sync/scheduler-logs";

  private Application app;
  private ExecutorService background;
  private SharedPreferences prefs;
  private WorkDatabase workDatabase;

  @Before
  public void setUp() {
    app = ApplicationProvider.getApplicationContext();
    Servers.startAll(app);
    prefs = app.getSharedPreferences("trust_score_sdk", Context.MODE_PRIVATE);
    // One cached pool serves as WorkManager's executor, the workers' executor and offMain's
    // thread, and is shut down only in tearDown.
    background = Executors.newCachedThreadPool();
    // WorkManager set up as its test helper does (in-memory database), but with no scheduler:
    // enqueued work stays ENQUEUED for the test to see, and the test runs the workers itself.
    Configuration config = new Configuration.Builder().setExecutor(background).setTaskExecutor(Runnable::run).build();
    // The task executor runs each WorkManager task inline on the calling thread, so an enqueue is
    // stored before the call returns and the next assertion can read it.
    TaskExecutor taskExecutor = new WorkManagerTaskExecutor(config.getTaskExecutor());
    // The last argument asks for an in-memory database, so no work is carried from one test to the
    // next.
    workDatabase = WorkDatabase.create(app, config.getTaskExecutor(), true);
    List<Scheduler> none = Collections.emptyList();
    // With the delegate set, WorkManager.getInstance returns this instance both to the SDK and to
    // the test.
    WorkManagerImpl.setDelegate(new WorkManagerImpl(app, config, taskExecutor, workDatabase, none,
        new Processor(app, config, taskExecutor, workDatabase, none)));
  }

  @After
  public void tearDown() {
    // The delegate is cleared before the database closes, so later lookups do not reach a closed
    // database.
    WorkManagerImpl.setDelegate(null);
    workDatabase.close();
    background.shutdownNow();
  }

  @Test
  public void registerAnswersTheCallbackAndStartSchedulesTheRegistration() throws Exception {
    // Both callbacks answer before register returns, as the assertion right after shows: without
    // an API key the first gets false 400, with one the second gets true 200.
    List<String> results = new ArrayList<>();
    TrustScoreHelper helper = TrustScoreHelper.Factory.create(app);
    helper.register(new RegistrationParams().withPhoneNumber("9000000001").withLoginName("asha")
        .withCallback((success, code, message) -> results.add(success + " " + code)));
    helper.register(new RegistrationParams().withApiKey("key-register").withPhoneNumber("9000000001")
        .withLoginName("asha").withCallback((success, code, message) -> results.add(success + " " + code)));
    assertEquals(List.of("false 400", "true 200"), results);

    helper.start();
    // No scheduler runs it, so the work stays ENQUEUED.
    assertEquals(WorkInfo.State.ENQUEUED, uniqueWork("cv_registration").getState());
  }

  @Test
  public void registrationWorkerOnlineRegistersOnceSyncsAndSchedules() throws Exception {
    // The key is stored first so the worker can register against the stub server.
    register("key-registration");
    assertEquals(ListenableWorker.Result.success(), run(RegistrationWorker.class, Data.EMPTY));

    assertTrue(prefs.getBoolean("key14", false));
    assertTrue(prefs.getLong("key17", 0) > 0);
    // Registering also syncs the data points, so the scheduler data point is there with its end
    // point.
    assertEquals(LOGS_END_POINT, offMain(() -> database().getDataPointDao().get("sdk", "logs", "scheduler")).getSyncEndPoint());
    // uniqueWork also checks that each of these three names has exactly one work.
    assertEquals(WorkInfo.State.ENQUEUED, uniqueWork("cv_monitoring").getState());
    assertEquals(WorkInfo.State.ENQUEUED, uniqueWork("cv_upload_sdk_logs_scheduler").getState());
    assertEquals(WorkInfo.State.ENQUEUED, uniqueWork("cv_upload_observer").getState());

    // Registered only once: a later run keeps the first registration time.
    Storage.Companion.get(app).getPrefs().putLong("key17", 1234L);
    // Writing key17 through Storage and reading it back from prefs shows both refer to the same
    // file.
    assertEquals(ListenableWorker.Result.success(), run(RegistrationWorker.class, Data.EMPTY));
    assertEquals(1234L, prefs.getLong("key17", 0));
  }

  @Test
  public void registrationWorkerOfflineRetriesAndWritesNothing() throws Exception {
    // With no active network the device counts as offline.
    shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);

    assertEquals(ListenableWorker.Result.retry(), run(RegistrationWorker.class, Data.EMPTY));
    assertFalse(prefs.contains("key14"));
    assertFalse(prefs.contains("key17"));
  }

  @Test
  public void monitoringWorkerSyncsAtMostEvery45MinutesAndTracksItsRun() throws Exception {
    long now = System.currentTimeMillis();
    // key17 is 44 minutes back and key18 unset: the run succeeds but neither syncs nor writes
    // key18, and the data point is still missing.
    Storage.Companion.get(app).getPrefs().putLong("key17", now - 44 * 60_000L);
    assertEquals(ListenableWorker.Result.success(), run(MonitoringWorker.class, Data.EMPTY));
    assertFalse(prefs.contains("key18"));
    assertNull(offMain(() -> database().getDataPointDao().get("sdk", "logs", "scheduler")));

    // With key18 46 minutes back the 45-minute gap has passed, so the run syncs, moves key18 to
    // now or later and creates the data point.
    Storage.Companion.get(app).getPrefs().putLong("key18", now - 46 * 60_000L);
    assertEquals(ListenableWorker.Result.success(), run(MonitoringWorker.class, Data.EMPTY));
    assertTrue(prefs.getLong("key18", 0) >= now);
    assertEquals(LOGS_END_POINT, offMain(() -> database().getDataPointDao().get("sdk", "logs", "scheduler")).getSyncEndPoint());

    // After the two runs there are two scheduler logs, the later one from the monitoring task;
    // getSchedulerLogsAfter(0) returns them all.
    List<SchedulerLogs> tracked = offMain(() -> database().getDataSyncLogDao().getSchedulerLogsAfter(0));
    assertEquals(2, tracked.size());
    assertEquals("Scheduled Monitoring Task", tracked.get(1).getTask());
  }

  @Test
  public void dataProcessingWorkerUploadsThenRetriesKeepingTheErrorAndTheObserverReRuns() throws Exception {
    register("key-upload");
    // sync runs off the main thread as it touches Room; it stores the data points the uploads
    // need.
    offMain(() -> { Sdk.Companion.get(app).sync(); return null; });
    // Without input it only registers the observer of retryable uploads.
    assertEquals(ListenableWorker.Result.success(), run(DataProcessingWorker.class, Data.EMPTY));

    // Counted first, as earlier steps may already have posted to the end point.
    int before = CvSyncServer.received(LOGS_END_POINT).size();
    assertEquals(ListenableWorker.Result.success(), run(DataProcessingWorker.class, logsDataPoint()));
    List<?> received = CvSyncServer.received(LOGS_END_POINT);
    // This run leads to two posts at the end point, the newest holding the Data Processing Task
    // log, and a success leaves LAST_ERROR unset.
    assertEquals(before + 2, received.size());
    assertTrue(received.get(received.size() - 1).toString().contains("Data Processing Task"));
    assertFalse(prefs.contains(Storage.LAST_ERROR));

    // A second upload at once is rate-limited: the worker retries and keeps the error, and the
    // observer runs the upload again later.
    assertEquals(ListenableWorker.Result.retry(), run(DataProcessingWorker.class, logsDataPoint()));
    // The kept error begins with the status code.
    assertTrue(prefs.getString(Storage.LAST_ERROR, "").startsWith("429"));
    SyncLog log = offMain(() -> database().getDataSyncLogDao().get("sdk", "logs", "scheduler", LOGS_END_POINT));
    // One failed try so far, and canRetry stays true as 429 counts as retryable.
    assertEquals(1, log.getSyncRetryCount());
    assertTrue(log.getCanRetry());
    // The retry work may appear after the worker returns, so the test polls for it.
    await(() -> !WorkManager.getInstance(app).getWorkInfosForUniqueWork("cv_retry_sdk_logs_scheduler").get().isEmpty());
  }

  @Test
  public void dataProcessingWorkerFailsOnAFinalError() throws Exception {
    register("key-final");
    offMain(() -> {
      // A data point whose end point the stub server answers with 404, as the assertions below
      // show.
      database().getDataPointDao().insertAll(List.of(new DataPoint("sdk", "logs", "retired", 1,
          "/v1/sync/retired", false, 60, 0, 0, 0, false, false, null, "", false, "", 30, 3,
          false, false, false, false, false)));
      return null;
    });
    Data input = new Data.Builder().putString("data_category", "sdk").putString("data_type", "logs")
        .putString("data_sub_type", "retired").build();

    // A 404 is final: the worker fails, canRetry is false and, unlike the 429 case, LAST_ERROR
    // stays unset.
    assertEquals(ListenableWorker.Result.failure(), run(DataProcessingWorker.class, input));
    SyncLog log = offMain(() -> database().getDataSyncLogDao().get("sdk", "logs", "retired", "/v1/sync/retired"));
    assertEquals(404, log.getStatusCode());
    assertFalse(log.getCanRetry());
    assertFalse(prefs.contains(Storage.LAST_ERROR));
  }

  @Test
  public void receiverFlushesEveryDataPoint() throws Exception {
    // The receiver can only flush data points that a sync has already stored.
    offMain(() -> { Sdk.Companion.get(app).sync(); return null; });

    // Delivered as the system does to the receiver that the manifest names for the broadcast
    // (Robolectric registers no manifest receivers when it reads the binary manifest).
    Intent broadcast = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
    // The manifest names exactly one receiver for the connectivity broadcast; it is built with its
    // no-argument constructor and called directly.
    List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(broadcast, 0);
    assertEquals(1, receivers.size());
    ((BroadcastReceiver) Class.forName(receivers.get(0).activityInfo.name).getDeclaredConstructor().newInstance())
        .onReceive(app, broadcast);

    // The flush work for the scheduler data point may appear after onReceive returns, so the test
    // polls for it.
    await(() -> !WorkManager.getInstance(app).getWorkInfosForUniqueWork("cv_flush_sdk_logs_scheduler").get().isEmpty());
  }

  @Test
  public void databaseKeepsEveryColumnOfDataPointsAndSyncLogs() throws Exception {
    // Every column gets a value, so a column that the tables lose or swap makes the round trip
    // unequal; assertEquals relies on the entities' equals.
    DataPoint point = new DataPoint("device", "info", "build", 7, "/v1/sync/build", true, 120, 5, 900,
        2, false, true, "build.json", "POST", true, "linear", 45, 4, false, true, false, true, false);
    // The SyncLog includes a null, so a nullable column is checked too.
    SyncLog log = new SyncLog("device", "info", "build", "/v1/sync/build", "/data/build.json", true, 11,
        2, false, true, false, 12, 3, "timeout", null, 503, 1024, 13, 14, true, false, "{}", true);
    offMain(() -> {
      database().getDataPointDao().insertAll(List.of(point));
      database().getDataSyncLogDao().insert(log);
      return null;
    });

    assertEquals(point, offMain(() -> database().getDataPointDao().get("device", "info", "build")));
    assertEquals(List.of(point), offMain(() -> database().getDataPointDao().getAll()));
    assertEquals(log, offMain(() -> database().getDataSyncLogDao().get("device", "info", "build", "/v1/sync/build")));
  }

  private void register(String apiKey) {
    // A failed registration fails the test with the callback's message.
    TrustScoreHelper.Factory.create(app).register(new RegistrationParams().withApiKey(apiKey)
        .withCallback((success, code, message) -> assertTrue(message, success)));
  }

  /**
   * The three keys name the data point the worker is to upload.
   */
  private static Data logsDataPoint() {
    return new Data.Builder().putString("data_category", "sdk").putString("data_type", "logs")
        .putString("data_sub_type", "scheduler").build();
  }

  private SdkDatabase database() {
    return Storage.Companion.get(app).getDatabase();
  }

  private WorkInfo uniqueWork(String name) throws Exception {
    List<WorkInfo> work = WorkManager.getInstance(app).getWorkInfosForUniqueWork(name).get();
    assertEquals(1, work.size());
    return work.get(0);
  }

  /** Runs a worker as WorkManager does: on its background executor, with its parameters. */
  private ListenableWorker.Result run(Class<? extends ListenableWorker> type, Data input) throws Exception {
    // A random work id, the given input, no tags, run attempt 0 and the shared background pool as
    // executor.
    WorkerParameters parameters = new WorkerParameters(UUID.randomUUID(), input, Collections.emptyList(),
        new WorkerParameters.RuntimeExtras(), 0, background, new WorkManagerTaskExecutor(background),
        WorkerFactory.getDefaultWorkerFactory(), null, null);
    ListenableWorker worker = WorkerFactory.getDefaultWorkerFactory()
        .createWorkerWithDefaultFallback(app, type.getName(), parameters);
    // A worker that has not finished within 30 seconds fails the test with a TimeoutException.
    return worker.startWork().get(30, TimeUnit.SECONDS);
  }

  /** Room refuses the main thread, on which Robolectric runs the test. */
  private <T> T offMain(Callable<T> call) throws Exception {
    return background.submit(call).get(30, TimeUnit.SECONDS);
  }

  /**
   * Polls every 20 ms for up to 10 s; unlike MconnectSession.await it does not run the main
   * looper, and an exception from the condition ends the test.
   */
  private static void await(Callable<Boolean> condition) throws Exception {
    long end = System.currentTimeMillis() + 10_000;
    while (!condition.call()) {
      if (System.currentTimeMillis() > end) {
        fail("timed out");
      }
      Thread.sleep(20);
    }
  }
}
