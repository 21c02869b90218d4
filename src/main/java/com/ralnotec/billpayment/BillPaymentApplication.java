/*
 * Keeps one process-wide holder for the bill-payment dependency graph. initialize must run before
 * getInstance, which returns null until then; later initialize calls keep the first instance and
 * its graph.
 */
package com.ralnotec.billpayment;

import com.ralnotec.billpayment.di.BillPaymentGraph;

public class BillPaymentApplication {

  private static final String TAG = "BillPaymentApplication";

  private final BillPaymentGraph component;
  private static BillPaymentApplication instance;

  private BillPaymentApplication() {
    this.component = BillPaymentGraph.Initializer.initialize();
  }

  public static BillPaymentApplication getInstance() {
    return instance;
  }

  public static void initialize() {
    if (instance == null) {
      instance = new BillPaymentApplication();
    }
  }

  public BillPaymentGraph getComponent() {
    return component;
  }
}
